/*
 * Shows a bottom sheet whose single list first offers fixed prices and then, after a price is
 * tapped, the units, and reports the pair through SelectPriceAndUnitCallback. Callers chain
 * with(), the callback setter and initDiloag() before show(), which does nothing until the
 * NiceDialog exists. The chosen price is held in a local of convertView, and the callback is read
 * at tap time, so it can be set after initDiloag().
 */
package com.melvifen.by.mvp.view.design;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.ModifyPriceOrTimeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks a skill's price, then its unit. The second tap hands both to the callback and closes the
 * dialog; the confirm button closes it without a choice.
 */
public class PriceDialog {
    /**
     * Prices are strings shown as they are; the list order is also the index that the first tap is
     * read back with.
     */
    private static final List<String> PRICES = Arrays.asList("5", "10", "20", "30", "50", "100", "200");
    private static final List<String> UNITS = Arrays.asList("局", "半小时", "小时");

    private NiceDialog mNiceDialog;
    private Context mContext;
    private SelectPriceAndUnitCallback mCallback;

    public static PriceDialog with(Context context) {
        return new PriceDialog(context);
    }

    private PriceDialog(Context context) {
        this.mContext = context;
    }

    public PriceDialog setSelectPriceAndUnitCallback(SelectPriceAndUnitCallback callback) {
        this.mCallback = callback;
        return this;
    }

    public PriceDialog initDiloag() {
        mNiceDialog = NiceDialog.init();
        mNiceDialog.setLayoutId(R.layout.dialog_modify_attribute)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        TextView title = holder.getView(R.id.dialog_attribute_parent_name);
                        RecyclerView recyclerView = holder.getView(R.id.dialog_attribute_parent_rv);
                        title.setText("价格");
                        // The adapter gets a copy, so replacing its data with the units later
                        // never touches the shared PRICES list.
                        ModifyPriceOrTimeAdapter adapter = new ModifyPriceOrTimeAdapter(mContext, new ArrayList<>(PRICES));
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        recyclerView.setAdapter(adapter);
                        // An empty slot means the list still shows prices; once it is filled, the
                        // next tap is read as a unit.
                        String[] price = new String[1];
                        adapter.setOnItemClickListener((a, view, position) -> {
                            if (price[0] == null) {
                                price[0] = PRICES.get(position);
                                title.setText("单位");
                                adapter.setNewData(new ArrayList<>(UNITS));
                            } else {
                                // Both values come from the constants by position, which matches
                                // because the adapter shows them in the same order: tapping "20"
                                // (position 2) then "小时" (position 2) sends ("20", "小时").
                                if (mCallback != null) mCallback.selectPriceAndUnit(price[0], UNITS.get(position));
                                dialog.dismiss();
                            }
                        });
                        // Confirm closes without reporting, even after a price alone was picked.
                        holder.setOnClickListener(R.id.dialog_tv_confirm, v -> dialog.dismiss());
                    }
                })
                .setGravity(Gravity.BOTTOM);
        return this;
    }

    public void show(FragmentManager fragmentManager) {
        if (mNiceDialog != null)
            mNiceDialog.show(fragmentManager);
    }

    public interface SelectPriceAndUnitCallback {
        void selectPriceAndUnit(String price, String unit);
    }
}
