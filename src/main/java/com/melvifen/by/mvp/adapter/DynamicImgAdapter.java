/*
 * Binds one picture URL per grid cell into item_dynamic_img, with a placeholder drawable while it
 * loads. A tap on the picture is reported as a child click, so the owning list's listener gets
 * that picture's position and can open a viewer there.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class DynamicImgAdapter extends MyBaseQuickAdapter<String , BaseViewHolder> {
    public DynamicImgAdapter(Context mContext, List<String> data) {
        super(mContext, R.layout.item_dynamic_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        String img = "" + item;
        PicUtils.showPic(mContext, (ImageView) helper.getView(R.id.item_dynamic_img), img,R.drawable.ic_default_play_with);
        helper.addOnClickListener(R.id.item_dynamic_img);

    }
}
