/*
 * Builds a bottom sheet that asks for an order-taking start hour and then an end hour in one list,
 * and reports both through SelectOrderTimeCallback. Callers chain with(),
 * setSelectOrderTimeCallback() and initDialog() before show(), which does nothing until
 * initDialog() has created the NiceDialog. The pick state lives in locals of convertView, and the
 * callback field is read at tap time, so it may be set before or after initDialog().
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
import java.util.List;
import java.util.Locale;

/**
 * Picks the hours a skill takes orders: a start hour, then an end hour after it. The callback gets
 * the start and the range as "HH:00-HH:00".
 */
public class OrderTimeDialog {
    private NiceDialog mNiceDialog;
    private Context mContext;
    private SelectOrderTimeCallback mCallback;

    public static OrderTimeDialog with(Context context) {
        return new OrderTimeDialog(context);
    }

    private OrderTimeDialog(Context context) {
        this.mContext = context;
    }

    public OrderTimeDialog setSelectOrderTimeCallback(SelectOrderTimeCallback callback) {
        this.mCallback = callback;
        return this;
    }

    /**
     * The range is inclusive at both ends and zero-padded with Locale.US, so the digits stay ASCII
     * in any device locale: hours(22, 24) gives "22:00", "23:00" and "24:00".
     */
    private static List<String> hours(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int h = from; h <= to; h++) {
            list.add(String.format(Locale.US, "%02d:00", h));
        }
        return list;
    }

    public OrderTimeDialog initDialog() {
        mNiceDialog = NiceDialog.init();
        mNiceDialog.setLayoutId(R.layout.dialog_modify_attribute)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        TextView title = holder.getView(R.id.dialog_attribute_parent_name);
                        RecyclerView recyclerView = holder.getView(R.id.dialog_attribute_parent_rv);
                        title.setText("开始时间");
                        // These are 24 entries, "00:00" to "23:00", so an item's position equals
                        // its hour; the end list below relies on that.
                        List<String> starts = hours(0, 23);
                        ModifyPriceOrTimeAdapter adapter = new ModifyPriceOrTimeAdapter(mContext, new ArrayList<>(starts));
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        recyclerView.setAdapter(adapter);
                        // A one-element array lets the click lambda change the start it captures;
                        // null means the first tap hasn't happened yet.
                        String[] start = new String[1];
                        adapter.setOnItemClickListener((a, view, position) -> {
                            String picked = (String) a.getItem(position);
                            if (start[0] == null) {
                                start[0] = picked;
                                title.setText("结束时间");
                                // The ends begin one hour after the start, so a range can't be
                                // empty: picking "09:00" (position 9) lists "10:00" to "24:00",
                                // and a second tap on "18:00" sends ("09:00", "09:00-18:00").
                                adapter.setNewData(hours(position + 1, 24));
                            } else {
                                if (mCallback != null) mCallback.selectOrderTime(start[0], start[0] + "-" + picked);
                                dialog.dismiss();
                            }
                        });
                        // Confirm only closes the sheet; no callback runs unless both hours were
                        // tapped.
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

    public interface SelectOrderTimeCallback {
        void selectOrderTime(String startTime, String time);
    }
}
