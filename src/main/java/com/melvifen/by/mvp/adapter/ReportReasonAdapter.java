/*
 * Lists report reasons, each with a check box, and allows one selection. Tapping a row stores that
 * item as mSelectItem and tells the OnSelectChangedListener if one is set. It then rebinds every
 * row so only the stored item shows checked.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.ReportReason;
import com.melvifen.by.R;

import java.util.List;

public class ReportReasonAdapter extends MyBaseQuickAdapter<ReportReason, BaseViewHolder> {
    private ReportReason mSelectItem;
    private OnSelectChangedListener         mSelectCallback;

    public ReportReasonAdapter(Context context, List<ReportReason> list) {
        super(context, R.layout.item_report_reason, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReportReason item) {
        helper.setText(R.id.tv_item_name, TextUtils.isEmpty(item.getItem()) ? "" : item.getItem());
        CheckBox checkBox = helper.getView(R.id.report_reason_sel_check);
        // Compared by reference, so a new list of equal but different objects shows no row
        // checked.
        if (mSelectItem == item){
            // Both branches set the box because a recycled row would otherwise keep the checked
            // state of the row it showed before.
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }
        helper.getView(R.id.ll_report_reason_item).setOnClickListener(v -> {
            mSelectItem = item;
            if (mSelectCallback != null) {
                mSelectCallback.onSelectChanged(item);
            }
            // A full refresh is needed because the previously checked row's position is not
            // tracked and must be unchecked too.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void setOnSelectChangedListener(OnSelectChangedListener callback) {
        this.mSelectCallback = callback;
    }

    /**
     * Fired on every tap, including a tap on the row that is already selected.
     */
    public interface OnSelectChangedListener {
        void onSelectChanged(ReportReason item);
    }
}
