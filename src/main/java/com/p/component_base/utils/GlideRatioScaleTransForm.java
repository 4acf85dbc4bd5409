/*
 * A Glide target that sets the image view's height to match the bitmap's aspect ratio before
 * showing it.
 */
package com.p.component_base.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Shows a bitmap at the image view's width, with the view's height set to keep the bitmap's
 * aspect ratio.
 */
public class GlideRatioScaleTransForm extends BitmapImageViewTarget {

    public GlideRatioScaleTransForm(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Bitmap resource) {
        if (resource != null && resource.getWidth() > 0) {
            ImageView view = getView();
            // Before layout the view's width is 0, so the layout params width is used instead;
            // MATCH_PARENT and WRAP_CONTENT are negative, so resizing is skipped.
            int width = view.getWidth() > 0 ? view.getWidth() : view.getLayoutParams() != null ? view.getLayoutParams().width : 0;
            if (width > 0) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // An 800×600 bitmap in a 1080px-wide view gives 1080 × 600 / 800 = 810px.
                lp.height = (int) (width * (float) resource.getHeight() / resource.getWidth());
                view.setLayoutParams(lp);
            }
        }
        super.setResource(resource);
    }
}
