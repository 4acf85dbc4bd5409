/*
 * Shows a large image that closes when tapped. The image is given a fixed width, and its height
 * follows the picture's aspect ratio. setUrl must be called before the dialog binds, because
 * convertView reads url to load the rounded image and again to fetch the bitmap whose size sets
 * the view's dimensions.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

/**
 * 查看特权
 */
public class DialogShowBigPrivilege extends NiceDialog {
    ImageView imageView;
    private String url;
    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni baseNiceDialog) {
        super.convertView(holder, baseNiceDialog);

        getView(holder);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogShowBigPrivilege.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        // Passes 10 and 0 through to the rounded loader as given; this call runs even when url is
        // empty.
        PicUtils.showPicWithRound(BanyouApplication.getInstance(), imageView,
                url, 10, 0);
        // This second load only measures the real bitmap; with an empty url the view keeps the
        // size it was inflated with.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(BanyouApplication.getInstance())
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Skips resizing once the dialog is no longer attached, since
                            // getResources needs an attached fragment.
                            if (isAdded()) {
                                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                layoutParams.width = (int) getResources().getDimension(R.dimen.dp_300);
                                // Height keeps the aspect ratio. If dp_300 resolves to 900 pixels
                                // and the bitmap is 600 by 400, the height becomes 900 × 400 / 600
                                // = 600.
                                layoutParams.height = (int) (layoutParams.width * resource.getHeight() * 1.0f / resource.getWidth());
                                imageView.setLayoutParams(layoutParams);
                            }
                        }
                    });
        }
    }

    private void getView(ViewHolder holder) {
        imageView = holder.getView(R.id.img);
    }
    public void setUrl(String url){
        this.url = url;
    }
    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        return super.show(manager);
    }

    @Override
    public int intLayoutId() {
        return R.layout.room_big_privilege_layout;
    }
}
