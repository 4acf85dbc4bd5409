/*
 * Chained contract for showing, placing and configuring the ranking floating panel; every method
 * except getView returns the implementation, which ActivityRankingFloatingView does by returning
 * this.
 */
package com.melvifen.by.mvvm.widget.floatball;

import com.melvifen.by.widget.FloatingMagnetView;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface IActivityRankingFloatingView {

    ActivityRankingFloatingView remove();

    ActivityRankingFloatingView add();

    /**
     * In ActivityRankingFloatingView the container is stored even before a panel exists, so a
     * later add() places the view there.
     */
    ActivityRankingFloatingView attach(Activity activity);

    ActivityRankingFloatingView attach(FrameLayout frameLayout);

    ActivityRankingFloatingView detach(Activity activity);

    ActivityRankingFloatingView detach(FrameLayout frameLayout);

    FloatingMagnetView getView();

    ActivityRankingFloatingView icon(int res);

    ActivityRankingFloatingView customView(FloatingMagnetView floatingView);

    ActivityRankingFloatingView customView(int layoutId);

    ActivityRankingFloatingView layoutParams(ViewGroup.LayoutParams params);

    ActivityRankingFloatingView listener(MagnetViewListener magnetViewListener);
}
