/*
 * Renders a grid of picked images from plain URL strings, where the special entry "add" draws the
 * add-picture tile instead of a picture. Delete taps are not handled here; they go out through the
 * base adapter's child-click listener.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class ImageListAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> {
    public ImageListAdapter(Context context, List<String> data) {
        super(context, R.layout.item_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The "add" tile has no delete badge. Every other entry is loaded as an image location
        // with no placeholder (0) and shows the badge.
        if ("add".equals(item)) {
            ((ImageView) helper.getView(R.id.item_img)).setImageResource(R.drawable.ic_add_pic);
            helper.setVisible(R.id.iv_del, false);
        } else {
            PicUtils.showPic(mContext, (helper.<ImageView>getView(R.id.item_img)), item, 0);
            helper.setVisible(R.id.iv_del, true);
        }
        helper.addOnClickListener(R.id.iv_del);
    }
}
