/*
 * Callbacks set on a FloatingMagnetView through setMagnetViewListener for removal, click, movement
 * and cancelled touches, each receiving the view involved.
 */
package com.melvifen.by.mvvm.widget.floatball;

import com.melvifen.by.widget.FloatingMagnetView;
import android.view.MotionEvent;

public interface MagnetViewListener {

    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);

    void onMove(FloatingMagnetView magnetView, MotionEvent event);

    void onCancel(FloatingMagnetView magnetView, MotionEvent motionEvent);
}
