/*
 * The same chained lifecycle and configuration contract as the ranking panel, typed to
 * FloatingView so each call returns that class; only getView returns the FloatingMagnetView
 * itself.
 */
package com.melvifen.by.mvvm.widget.floatball;

import com.melvifen.by.widget.FloatingMagnetView;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface IFloatingView {

    FloatingView remove();

    FloatingView add();

    FloatingView attach(Activity activity);

    FloatingView attach(FrameLayout frameLayout);

    FloatingView detach(Activity activity);

    FloatingView detach(FrameLayout frameLayout);

    FloatingMagnetView getView();

    FloatingView icon(int res);

    FloatingView customView(FloatingMagnetView floatingView);

    FloatingView customView(int layoutId);

    FloatingView layoutParams(ViewGroup.LayoutParams params);

    FloatingView listener(MagnetViewListener magnetViewListener);
}
