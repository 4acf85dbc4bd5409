/*
 * Binds room background images to a grid. Only the first position carries a review-status badge
 * and a replace button. Later positions show only an in-use badge, and any entry whose background
 * is "add" becomes a plain add tile. Visibility is set on every branch so recycled rows pick up
 * the current item's state.
 */
package com.melvifen.by.mvvm.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.BackgroundImgList;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

/**
 * Describe:背景图片
 */
public class BackgroundImgListAdapter extends MyBaseQuickAdapter<BackgroundImgList.DataBean, BaseViewHolder> {
    public BackgroundImgListAdapter(Context context) {
        super(context, R.layout.item_backbround_img_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BackgroundImgList.DataBean item) {
        ImageView mImageView = helper.getView(R.id.mImageView);
        // The "add" entry shows a local drawable instead of loading a URL.
        if ("add".equals(item.getBackground())) {
            mImageView.setImageResource(R.drawable.add_room_back);
        } else {
            PicUtils.showPic(mContext, mImageView, item.getBackground(), 0);
        }
        if (helper.getAdapterPosition() == 0) {
            // Status 1 is approved and 0 is under review and not replaceable. Any other status
            // shows replaceable and hides iv_status.
            if (item.getStatus() == 1) {
                helper.setVisible(R.id.iv_status, true);
                helper.setImageResource(R.id.iv_status, R.drawable.pass_room_back);//已通过
                helper.setImageResource(R.id.iv_can_replace, R.drawable.can_replace);//可替换
            } else if (item.getStatus() == 0) {
                helper.setImageResource(R.id.iv_status, R.drawable.examine_room_back);//审核中
                helper.setVisible(R.id.iv_status, true);
                helper.setImageResource(R.id.iv_can_replace, R.drawable.uncan_replace);//不可替换
            } else {
                helper.setVisible(R.id.iv_status, false);
                helper.setImageResource(R.id.iv_can_replace, R.drawable.can_replace);//可替换
            }
            ImageView iv_can_replace = helper.getView(R.id.iv_can_replace);
            // The button is enabled again before the selection check so a recycled first row that
            // was selected earlier becomes tappable again.
            helper.addOnClickListener(R.id.iv_can_replace);
            iv_can_replace.setEnabled(true);
            // Selection overrides the status icons set above. A selected first item shows 使用中 and
            // a disabled, not-replaceable button, whatever its review status.
            if (item.isSelected()) {
                iv_can_replace.setEnabled(false);
                helper.setVisible(R.id.iv_status, true);
                helper.setImageResource(R.id.iv_can_replace, R.drawable.uncan_replace);//不可替换
                helper.setImageResource(R.id.iv_status, R.drawable.use_room_back);//使用中
            }
            helper.setVisible(R.id.iv_can_replace, true);
        } else {
            // Positions after the first never show the replace button.
            helper.setVisible(R.id.iv_can_replace, false);
            if (item.isSelected()) {
                helper.setVisible(R.id.iv_status, true);
                helper.setImageResource(R.id.iv_status, R.drawable.use_room_back);//使用中
            } else {
                helper.setVisible(R.id.iv_status, false);
            }
        }
        // Runs last, so an add tile hides both badges whatever the branches above set. For
        // example, an add entry at position 0 still ends with no status or replace icon.
        if ("add".equals(item.getBackground())) {
            helper.setVisible(R.id.iv_status, false);
            helper.setVisible(R.id.iv_can_replace, false);
        }
    }
}
