/*
 * Displays one picture in a zoomable PhotoView and closes the hosting activity when the picture is
 * tapped. getInstance stores the source under "picture", initData loads it with Glide, and
 * setListener turns taps into a finish call.
 */
package com.melvifen.by.mvp.view.fragment;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding3.view.RxView;
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.photoview.view.PhotoView;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.base.BaseFragment;

import java.util.concurrent.TimeUnit;

public class PictureItemFragment extends BaseFragment {

    private PhotoView mPhotoView;

    public static PictureItemFragment getInstance(String picture) {
        PictureItemFragment fragment = new PictureItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("picture", picture);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_picture_item;
    }

    @Override
    protected void initView() {
        mPhotoView = (PhotoView) bindViewById(R.id.photo_view);
    }

    @Override
    protected void initData() {
        // Without arguments nothing is loaded and the view stays empty.
        if (getArguments() == null) {
            return;
        }

        String img = "" + getArguments().getString("picture");

        // Loading through the application context ties the request to the app rather than to this
        // fragment; the black colour shows until the bitmap arrives.
        Glide.with(BanyouApplication.getInstance().getApplicationContext())
                .asBitmap()
                .load(img)
                .placeholder(R.color.main_black)
                .into(mPhotoView);
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected void setListener() {
        // throttleFirst passes only the first tap in each 2-second window, so a double tap
        // finishes the activity once.
        addDisPosable(RxView.clicks(mPhotoView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    mActivity.finish();
                }));
    }
}
