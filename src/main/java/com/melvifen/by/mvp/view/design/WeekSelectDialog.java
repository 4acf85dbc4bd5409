/*
 * Shows a bottom-sheet grid of the seven weekdays in which taps toggle days, and confirm reports
 * the picked days through ISelectTime and closes the sheet. Callers chain with(),
 * setISelectTimeListener() and initDiloag() before show(), which does nothing until the NiceDialog
 * exists. The day beans are built fresh in convertView and shared with the adapter, so the toggle
 * flags live in that list and are read back in order on confirm.
 */
package com.melvifen.by.mvp.view.design;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.adapter.ModifyWeekAdapter;
import com.melvifen.by.mvvm.bean.ModifyWeekBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the weekdays a skill takes orders. Taps toggle a day; confirm hands the callback the days
 * as text ("周一,周三") and as the series sent to the server (their numbers, Monday = 1: "1,3").
 */
public class WeekSelectDialog {
    /**
     * The array index plus one is the number sent to the server, so the order from Monday to
     * Sunday must stay.
     */
    private static final String[] DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private NiceDialog mNiceDialog;
    private Context mContext;
    private ISelectTime mISelectTime;
    private static WeekSelectDialog instance = null;

    public static WeekSelectDialog with(Context context) {
        instance = new WeekSelectDialog(context);
        return instance;
    }

    private WeekSelectDialog(Context context) {
        this.mContext = context;
    }

    public WeekSelectDialog setISelectTimeListener(ISelectTime listener) {
        this.mISelectTime = listener;
        return this;
    }

    public WeekSelectDialog initDiloag() {
        mNiceDialog = NiceDialog.init();
        mNiceDialog.setLayoutId(R.layout.dialog_modify_attribute)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        TextView title = holder.getView(R.id.dialog_attribute_parent_name);
                        RecyclerView recyclerView = holder.getView(R.id.dialog_attribute_parent_rv);
                        title.setText("接单周期");
                        List<ModifyWeekBean> days = new ArrayList<>();
                        for (String day : DAYS) {
                            ModifyWeekBean bean = new ModifyWeekBean();
                            bean.week = day;
                            days.add(bean);
                        }
                        ModifyWeekAdapter adapter = new ModifyWeekAdapter(R.layout.item_user_skill, days);
                        // Four columns put the seven days in two rows, four then three.
                        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener((a, view, position) -> {
                            // This flips the bean the adapter shows and rebinds only that cell;
                            // tapping a day twice unselects it.
                            days.get(position).isSelect = !days.get(position).isSelect;
                            adapter.notifyItemChanged(position);
                        });
                        holder.setOnClickListener(R.id.dialog_tv_confirm, v -> {
                            StringBuilder week = new StringBuilder();
                            StringBuilder series = new StringBuilder();
                            // Walking the list in day order makes the result independent of tap
                            // order: tapping 周三 then 周一 still gives "周一,周三" and "1,3".
                            for (int i = 0; i < days.size(); i++) {
                                if (!days.get(i).isSelect) continue;
                                // Both builders grow together, so checking one decides the
                                // separator for both; the first selected day gets none.
                                if (series.length() > 0) {
                                    week.append(',');
                                    series.append(',');
                                }
                                week.append(DAYS[i]);
                                series.append(i + 1);
                            }
                            // With no day selected, both strings are empty and are still passed to
                            // the listener.
                            if (mISelectTime != null) mISelectTime.selectTime(week.toString(), series.toString());
                            dialog.dismiss();
                        });
                    }
                })
                .setGravity(Gravity.BOTTOM);
        return this;
    }

    public void show(FragmentManager fragmentManager) {
        if (mNiceDialog != null)
            mNiceDialog.show(fragmentManager);
    }

    public interface ISelectTime {
        void selectTime(String week, String series);
    }
}
