/*
 * The chained lifecycle and configuration contract for the red-blue PK floating panel, typed to
 * RedBluePkFloatingView so calls can be chained on it; getView returns the underlying
 * FloatingMagnetView instead.
 */
package com.melvifen.by.mvvm.widget.floatball;

import com.melvifen.by.widget.FloatingMagnetView;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface IRedBlueFloatingView {

    RedBluePkFloatingView remove();

    RedBluePkFloatingView add();

    RedBluePkFloatingView attach(Activity activity);

    RedBluePkFloatingView attach(FrameLayout frameLayout);

    RedBluePkFloatingView detach(Activity activity);

    RedBluePkFloatingView detach(FrameLayout frameLayout);

    FloatingMagnetView getView();

    RedBluePkFloatingView icon(int res);

    RedBluePkFloatingView customView(FloatingMagnetView floatingView);

    RedBluePkFloatingView customView(int layoutId);

    RedBluePkFloatingView layoutParams(ViewGroup.LayoutParams params);

    RedBluePkFloatingView listener(MagnetViewListener magnetViewListener);
}
