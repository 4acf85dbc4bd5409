/*
 * Loads an image URL into an ImageView by passing the view, its own context and the URL to
 * PicUtils.showPic.
 */
package com.melvifen.by.mvvm.bindadapter;

import android.widget.ImageView;

import com.melvifen.by.mvvm.utils.PicUtils;

public class ImageViewBindUtils {

    public void loadImage(ImageView view, String url) {
        PicUtils.showPic(view.getContext(), view, url);
    }

    public void loadImage(ImageView view, String url, int drawable) {
    }

}
