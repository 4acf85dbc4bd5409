// Stand-in for TIMCommon's GlideEngine (Tencent chat UI kit, com.tencent.qcloud.tuikit.timcommon.component.impl):
// loads an image into a view through Glide, with rounded corners.
package com.tencent.qcloud.tuikit.timcommon.component.impl;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;

public class GlideEngine {
    /** radius is in pixels; listener hears how the load went. */
    public static void loadCornerImageWithoutPlaceHolder(ImageView imageView, String url, RequestListener<Drawable> listener, float radius) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, Math.round(radius))))
                .listener(listener)
                .into(imageView);
    }
}
