package com.melvifen.by.mvvm.widget.floatball;

import android.content.Context;
import android.widget.ImageView;

import com.melvifen.by.R;
import com.melvifen.by.widget.FloatingMagnetView;

/**
 * A floating magnet view showing the given layout; an ImageView with id icon in it takes the
 * icon.
 */
public class EnFloatingView extends FloatingMagnetView {

    private final ImageView mIcon;

    public EnFloatingView(Context context, int layoutId) {
        super(context, layoutId);
        mIcon = findViewById(R.id.icon);
    }

    public void setIconImage(int resId) {
        if (mIcon != null && resId != 0) {
            mIcon.setImageResource(resId);
        }
    }
}
