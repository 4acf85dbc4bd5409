/*
 * Shows album photos, one URL per cell. Each is loaded into img_iv through
 * PicUtils.showPicWithRound, with 10 and 0 as its extra arguments.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class UserEditPhotoAlbumAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> {

    public UserEditPhotoAlbumAdapter(Context mContext, List<String> mData) {
        super(mContext, R.layout.item_edti_mine_pic_layout, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, String picUrl) {
        ImageView mImageView = helper.getView(R.id.img_iv);

        PicUtils.showPicWithRound(mContext,mImageView,picUrl,10,0);

    }
}
