/*
 * Shows a photo grid in which an empty string entry marks the add-photo slot. Entries with a URL
 * load with 24px rounded corners and show the delete icon. The empty entry cancels any Glide load
 * pending on the recycled view, so an earlier request cannot overwrite the add icon, and it hides
 * the delete icon.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;

import java.util.List;

public class UserPhotoAlbumAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> {


    public UserPhotoAlbumAdapter(Context context, List<String> data) {
        super(context, R.layout.item_mine_pic_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img_iv = helper.getView(R.id.img_iv);
        if (TextUtils.isEmpty(item)) {
            helper.setVisible(R.id.del_img_iv, false);
            Glide.with(mContext).clear(img_iv);
            img_iv.setImageResource(R.drawable.ic_add_pic);
        } else {
            Glide.with(mContext).asBitmap().load(item).apply(RequestOptions.bitmapTransform(new RoundedCorners(24))).into(img_iv);
            helper.setVisible(R.id.del_img_iv, true);
        }
        // The delete tap is registered on every row. On the add slot, the icon is only made
        // invisible.
        helper.addOnClickListener(R.id.del_img_iv);
    }
}
