/*
 * Full-screen, transparent dialog that loads an image from a URL into a zoomable PhotoView;
 * tapping the image or the background dismisses it. setUrl must be called before show, because the
 * URL is read only once, in onCreate.
 */
package com.melvifen.by.mvvm.view.activity.chatroom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.melvifen.by.R;

public class ShowActivityImageActivity extends Dialog {

    private String url;

    public ShowActivityImageActivity(Context context) {
        super(context);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_activity_image);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Both dimensions are set to match the parent, so with the transparent background the
        // dialog covers the whole screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        PhotoView imageView = (PhotoView) findViewById(R.id.iv_image);
        findViewById(R.id.layout_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowActivityImageActivity.this.dismiss();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowActivityImageActivity.this.dismiss();
            }
        });


        //加载图片
        Glide.with(getContext().getApplicationContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The request runs through the application context, so it is tied to the app
                // rather than to this dialog. The loaded bitmap is set on the view after a 100 ms
                // delay instead of immediately.
                imageView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(resource);
                    }
                },100);
            }
        });
    }

}
