/*
 * Shows mic seats as head pictures. Seat 0 carries a host label, the other seats carry their seat
 * number, and a selected seat shows a check icon and alternate backgrounds on the label and
 * number. Taps on a row's root view are reported as child clicks of the base adapter.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeImageView;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.MicroInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class PersonalMicAdapter extends MyBaseQuickAdapter<MicroInfo, BaseViewHolder> {
    private List<MicroInfo> list;
    private Context mContext;

    public PersonalMicAdapter(Context context, List<MicroInfo> list) {
        super(context, R.layout.item_personal_mic, list);
        this.list = list;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MicroInfo item) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ShapeImageView ivHead = holder.getView(R.id.iv_head);
        TextView tvHostLabel = holder.getView(R.id.tv_host_label);
        TextView tvNumber = holder.getView(R.id.tv_number);
        ImageView ivSelect = holder.getView(R.id.iv_select);
        // isSelect drives three views: this check icon and the backgrounds of the host label and
        // the number below.
        ivSelect.setVisibility(list.get(position).isSelect() ? View.VISIBLE : View.GONE);
        PicUtils.showHeadPic(mContext, ivHead, list.get(position).getHeadPortrait(), R.drawable.ic_default_play_with);
        tvHostLabel.setVisibility(list.get(position).getPos() == 0 ? View.VISIBLE : View.GONE);
        tvHostLabel.setBackground(mContext.getDrawable(list.get(position).isSelect() ? R.drawable.shape_716b3b_101f21 : R.drawable.shape_0b1d31_1e415f_5_radius));
        // Shows the seat number from getPos, not the list position; for example pos 3 shows 3. Pos
        // 0 hides the number and shows the host label instead.
        tvNumber.setText(String.valueOf(list.get(position).getPos()));
        tvNumber.setVisibility(list.get(position).getPos() == 0 ? View.GONE : View.VISIBLE);
        tvNumber.setBackground(mContext.getDrawable(list.get(position).isSelect() ? R.drawable.ic_selected_mic : R.drawable.ic_unselect_mic));
        // Registering ll_root as a child view sends its taps to the base adapter's
        // item-child-click listener, not to an item click listener.
        holder.addOnClickListener(R.id.ll_root);
    }
}
