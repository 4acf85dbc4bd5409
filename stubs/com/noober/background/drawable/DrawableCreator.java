// Stand-in for BackgroundLibrary's DrawableCreator (com.noober.background): the builder members the
// app calls make a GradientDrawable.
package com.noober.background.drawable;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class DrawableCreator {
    private DrawableCreator() {
    }

    public static final class Builder {
        private int mSolidColor = Color.TRANSPARENT;
        private float mCornersRadius;

        public Builder setSolidColor(int color) {
            mSolidColor = color;
            return this;
        }

        /** The corner radius in pixels, as the app's dp2px gives it. */
        public Builder setCornersRadius(int radius) {
            mCornersRadius = radius;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(mSolidColor);
            drawable.setCornerRadius(mCornersRadius);
            return drawable;
        }
    }
}
