// Stand-in for EasyFloat 2.x (com.lzf.easyfloat.EasyFloat), which no registry serves: floating windows kept by
// tag. A float shows the given view in the window of the activity it was made for (ShowPattern
// CURRENT_ACTIVITY with an activity), or else over the app's screens as an overlay window, which needs
// the overlay permission (without it the float is not made and createdResult says so). A FOREGROUND float
// hides while the app is in the background or a filtered activity is on top. It can be dragged, and with
// SidePattern.RESULT_HORIZONTAL comes to rest at the nearer side. Written from this app's callers.
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EasyFloat {

    private static final String DEFAULT_TAG = "default";
    private static final Map<String, FloatWindow> FLOATS = new HashMap<>();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private static String key(String tag) {
        return tag == null ? DEFAULT_TAG : tag;
    }

    /** Shows again a float hidden with hide(tag). */
    public static void show(String tag) {
        FloatWindow window = FLOATS.get(key(tag));
        if (window != null) {
            window.setWanted(true);
        }
    }

    public static void hide(String tag) {
        FloatWindow window = FLOATS.get(key(tag));
        if (window != null) {
            window.setWanted(false);
        }
    }

    /** Takes the float away for good; the tag is free again. */
    public static void dismiss(String tag) {
        FloatWindow window = FLOATS.remove(key(tag));
        if (window != null) {
            window.dismiss();
        }
    }

    public static boolean isShow() {
        return isShow(null);
    }

    public static boolean isShow(String tag) {
        FloatWindow window = FLOATS.get(key(tag));
        return window != null && window.isShowing();
    }

    public static class Builder {

        private final Context context;
        private View layout;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
        private boolean immersionStatusBar;
        private String tag;
        private boolean dragEnable = true;
        private final Set<String> filter = new HashSet<>();
        private int gravity = Gravity.TOP | Gravity.LEFT;
        private int offsetX;
        private int offsetY;
        private OnFloatCallbacks callbacks;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(View layoutView) {
            layout = layoutView;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        /** true lets the float go up under the status bar. */
        public Builder setImmersionStatusBar(boolean immersionStatusBar) {
            this.immersionStatusBar = immersionStatusBar;
            return this;
        }

        public Builder setTag(String floatTag) {
            tag = floatTag;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        /** The float hides while one of these activities is on top. */
        public Builder setFilter(Class<?>... clazz) {
            for (Class<?> c : clazz) {
                filter.add(c.getName());
            }
            return this;
        }

        public Builder setGravity(int gravity, int offsetX) {
            return setGravity(gravity, offsetX, 0);
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public void show() {
            String key = key(tag);
            String failure = null;
            boolean inActivity = showPattern == ShowPattern.CURRENT_ACTIVITY && context instanceof Activity;
            if (layout == null) {
                failure = "no layout was set";
            } else if (FLOATS.containsKey(key)) {
                failure = "a float with the tag " + key + " is already there";
            } else if (!inActivity && !Settings.canDrawOverlays(context)) {
                failure = "the app may not draw over other apps";
            }
            if (failure != null) {
                if (callbacks != null) {
                    callbacks.createdResult(false, failure, layout);
                }
                return;
            }
            FloatWindow window = new FloatWindow(this, key, inActivity);
            FLOATS.put(key, window);
            if (callbacks != null) {
                callbacks.createdResult(true, null, layout);
            }
            window.setWanted(true);
        }
    }

    private static class FloatWindow implements Application.ActivityLifecycleCallbacks {

        private final Builder config;
        private final String key;
        private final WindowManager windowManager;
        private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        private final Application application;
        private final DragFrame frame;
        private boolean wanted;
        private boolean allowed = true;
        private Activity lastResumed;

        FloatWindow(Builder config, String key, boolean inActivity) {
            this.config = config;
            this.key = key;
            Context context = config.context;
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            application = (Application) context.getApplicationContext();
            params.type = inActivity ? WindowManager.LayoutParams.TYPE_APPLICATION
                    : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | (config.immersionStatusBar ? WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS : 0);
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.TOP | Gravity.LEFT;

            frame = new DragFrame(context, this);
            if (config.layout.getParent() instanceof ViewGroup) {
                ((ViewGroup) config.layout.getParent()).removeView(config.layout);
            }
            frame.addView(config.layout);
            frame.setVisibility(View.GONE);
            frame.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            DisplayMetrics screen = context.getResources().getDisplayMetrics();
            Rect place = new Rect();
            Gravity.apply(config.gravity, frame.getMeasuredWidth(), frame.getMeasuredHeight(),
                    new Rect(0, 0, screen.widthPixels, screen.heightPixels), config.offsetX, config.offsetY, place);
            params.x = place.left;
            params.y = place.top;
            windowManager.addView(frame, params);

            if (context instanceof Activity) {
                lastResumed = (Activity) context;
                allowed = !isFiltered(lastResumed);
            }
            application.registerActivityLifecycleCallbacks(this);
        }

        boolean isShowing() {
            return frame.getVisibility() == View.VISIBLE && frame.isAttachedToWindow();
        }

        void setWanted(boolean wanted) {
            this.wanted = wanted;
            update();
        }

        private void update() {
            // Every pattern but CURRENT_ACTIVITY acts like FOREGROUND here. In EasyFloat, ALL_TIME
            // also stays up while the app is in the background, and BACKGROUND shows only then.
            boolean visible = wanted && (allowed || config.showPattern == ShowPattern.CURRENT_ACTIVITY);
            if (visible == (frame.getVisibility() == View.VISIBLE)) {
                return;
            }
            frame.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (config.callbacks != null) {
                if (visible) {
                    config.callbacks.show(config.layout);
                } else {
                    config.callbacks.hide(config.layout);
                }
            }
        }

        void dismiss() {
            application.unregisterActivityLifecycleCallbacks(this);
            if (frame.isAttachedToWindow()) {
                windowManager.removeViewImmediate(frame);
            }
            if (config.callbacks != null) {
                config.callbacks.dismiss();
            }
        }

        private boolean isFiltered(Activity activity) {
            return config.filter.contains(activity.getClass().getName());
        }

        /** Snaps to the nearer side once a drag ends, if the side pattern says so. */
        void dragEnded() {
            if (config.sidePattern == SidePattern.RESULT_HORIZONTAL) {
                int screenWidth = config.context.getResources().getDisplayMetrics().widthPixels;
                // The window jumps to the side here, where EasyFloat slides it there with an
                // animation.
                params.x = params.x + frame.getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - frame.getWidth();
                windowManager.updateViewLayout(frame, params);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            lastResumed = activity;
            allowed = !isFiltered(activity);
            update();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // the app has gone to the background
            if (activity == lastResumed) {
                allowed = false;
                update();
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // a float in an activity's window goes with the activity
            if (activity == config.context && params.type == WindowManager.LayoutParams.TYPE_APPLICATION
                    && FLOATS.get(key) == this) {
                FLOATS.remove(key);
                dismiss();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }

    /** Holds the float's view; a touch that moves past the slop drags the window instead of reaching the view. */
    private static class DragFrame extends FrameLayout {

        private final FloatWindow owner;
        private final int touchSlop;
        private float downX;
        private float downY;
        private int startX;
        private int startY;
        private boolean dragging;

        DragFrame(Context context, FloatWindow owner) {
            super(context);
            this.owner = owner;
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (owner.config.callbacks != null) {
                owner.config.callbacks.touchEvent(owner.config.layout, ev);
            }
            return owner.config.dragEnable && track(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!owner.config.dragEnable) {
                return false;
            }
            track(ev);
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragging) {
                owner.params.x = startX + (int) (ev.getRawX() - downX);
                owner.params.y = startY + (int) (ev.getRawY() - downY);
                owner.windowManager.updateViewLayout(this, owner.params);
                if (owner.config.callbacks != null) {
                    owner.config.callbacks.drag(owner.config.layout, ev);
                }
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                if (dragging) {
                    dragging = false;
                    owner.dragEnded();
                    if (owner.config.callbacks != null) {
                        owner.config.callbacks.dragEnd(owner.config.layout);
                    }
                }
            }
            return true;
        }

        /** Whether the touch has become a drag. */
        private boolean track(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    startX = owner.params.x;
                    startY = owner.params.y;
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.hypot(ev.getRawX() - downX, ev.getRawY() - downY) > touchSlop) {
                        dragging = true;
                    }
                    break;
                default:
                    break;
            }
            return dragging;
        }
    }
}
