/*
 * Shows one banner page. getInstance stores the image and the link in the arguments, and initData
 * reads them back. initImageView then loads the image into the view that initView found.
 */
package com.melvifen.by.mvp.view.banner;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.utils.PicUtils;

/**
 * banner fragment
 */
public class BannerItemFragment extends BaseFragment {

    private String mImgUrl = null;
    private String mHttpUrl = null;
    private ImageView mImageView;
    /**
     * Static, so each getInstance call overwrites it for every instance of this class.
     */
    private static Context mContext;

    @Override
    protected int setLayout() {
        return R.layout.vp_banner_item;
    }

    @Override
    protected void setListener() {

    }

    /**
     * Creates a banner page for the given image and link.
     */
    public static BannerItemFragment getInstance(Context context,String img, String httpUrl){
        BannerItemFragment sf = new BannerItemFragment();
        Bundle bundle = new Bundle();
        mContext = context;
        bundle.putString("img", img);
        bundle.putString("httpUrl", httpUrl);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected void initView() {
        mImageView = (ImageView) bindViewById(R.id.img_banner);
    }

    @Override
    protected void initData() {
        mImgUrl = getArguments().getString("img");
        mHttpUrl = getArguments().getString("httpUrl");
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    /**
     * Does nothing until initView has found the image view, and the image url stays null until
     * initData has read the arguments.
     */
    public void initImageView(){
        if (mImageView != null) {
            PicUtils.showPic(mImageView,mImgUrl);
        }
    }
}
