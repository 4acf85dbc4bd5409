// Stand-in for Banner 1.4 (com.youth.banner.Transformer): the page animations Banner.setBannerAnimation takes.
// Written from this app's callers, which use only the default sliding one.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** Pages slide as the ViewPager moves them, with no extra effect. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
