/*
 * Renders a picker grid of images and videos from FileBean entries, choosing each tile's look by
 * getType. Type 0 is the add button, 1 an image, and 2 a video, which shows its thumbnail plus a
 * video marker. Taps on the delete badge go out through the base adapter's child-click listener
 * for the host to handle.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.FileBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class ImageVideoListAdapter extends MyBaseQuickAdapter<FileBean, BaseViewHolder> {
    public ImageVideoListAdapter(Context context, List<FileBean> data) {
        super(context, R.layout.item_add_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {
        // Types other than 0, 1 and 2 match no case, so a recycled view keeps whatever image and
        // badges its previous item set.
        switch (item.getType()) {
            // add button
            case 0:
                ((ImageView) helper.getView(R.id.item_img)).setImageResource(R.drawable.icon_add_img_video);
                helper.setVisible(R.id.iv_del, false);
                helper.setVisible(R.id.is_video_type_iv, false);
                break;
            // image
            case 1:
                PicUtils.showPic(mContext, (helper.<ImageView>getView(R.id.item_img)), item.getUrl(), 0);
                helper.setVisible(R.id.iv_del, true);
                helper.setVisible(R.id.is_video_type_iv, false);
                break;
            // video
            case 2:
                // A video is loaded the same way as an image; only the video marker tells the two
                // tiles apart.
                PicUtils.showPic(mContext, (helper.<ImageView>getView(R.id.item_img)), item.getUrl(), 0);
                helper.setVisible(R.id.iv_del, true);
                helper.setVisible(R.id.is_video_type_iv, true);
                break;
        }
        helper.addOnClickListener(R.id.iv_del);
    }
}
