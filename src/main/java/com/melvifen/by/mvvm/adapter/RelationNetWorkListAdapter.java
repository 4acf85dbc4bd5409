/*
 * Binds relation category cards, each showing a title, an icon and a member count. One selected
 * card is drawn at full opacity and the rest are faded to 0.4. The caller marks a card through
 * setSelectPosition, which rebinds every row, and convert compares that index with each holder's
 * adapter position. Cards whose quantity is not above zero stay invisible but keep their slot.
 * Each visible card's root layout is told the current width of the RecyclerView.
 */
package com.melvifen.by.mvvm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.RelationShipBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.widget.HMatrixTranslateLayout;

import java.util.List;

public class RelationNetWorkListAdapter extends BaseQuickAdapter<RelationShipBean, BaseViewHolder> {
    /**
     * The value -1 matches no adapter position, so no card is highlighted until setSelectPosition
     * is called.
     */
    private int selectPosition = -1;

    RecyclerView recyclerView;

    public RelationNetWorkListAdapter(@Nullable List<RelationShipBean> data, RecyclerView view) {
        super(R.layout.item_bottom_relation_arc, data);
        this.recyclerView = view;

    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RelationShipBean item) {
        // Every bind starts invisible so that a recycled holder cannot keep showing an earlier
        // item. INVISIBLE, unlike GONE, still reserves the card's space.
        helper.itemView.setVisibility(View.INVISIBLE);
        if (item != null &&item.getQuantity()>0) {
            helper.itemView.setVisibility(View.VISIBLE);
            ((HMatrixTranslateLayout) helper.itemView).setParentWidth(recyclerView.getWidth());
            TextView nickNameTv = helper.getView(R.id.nickName_tv);
            ImageView headIcon = helper.getView(R.id.head_img_civ);
            TextView personTv = helper.getView(R.id.count_person_number_tv);

            nickNameTv.setText(item.getTitle());
            PicUtils.showHeadPic(mContext, headIcon, item.getIcon(), R.drawable.ic_default_play_with);
            personTv.setText(item.getQuantity() + "人");
            if (selectPosition == helper.getAdapterPosition()) {
                nickNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_111111));
                personTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6b66));
                headIcon.setAlpha(1f);
                nickNameTv.setAlpha(1f);
                personTv.setAlpha(1f);
            } else {
                nickNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_989A96));
                personTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_989A96));
                headIcon.setAlpha(0.4f);
                nickNameTv.setAlpha(0.4f);
                personTv.setAlpha(0.4f);
            }
        }
    }
}
