/*
 * Shows one image: getInstance stores its path under "img", and once the base class has inflated
 * the layout and bound the ImageView, initData loads the image through PicUtils.
 */
package com.melvifen.by.mvp.view.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.utils.PicUtils;

public class PictureDetailsFragment extends BaseFragment {

    private ImageView mImgPicture;

    public static PictureDetailsFragment getInstance(String pic_details) {
        PictureDetailsFragment fragment = new PictureDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("img", pic_details);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_picture_details;
    }

    @Override
    protected void initView() {
        mImgPicture = (ImageView) bindViewById(R.id.pic_img_details);
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // Needs arguments, so the fragment must come from getInstance; the concatenation turns a
        // missing "img" value into the text "null" rather than a null reference.
        String path = "" + getArguments().getString("img");
        PicUtils.showPic(mContext, mImgPicture, path, 0);


    }
}
