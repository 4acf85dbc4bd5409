/*
 * Keeps one floating magnet view in a lazily created singleton and carries it between activities'
 * content frames. add() builds the view from the application context using the stored layout id,
 * icon and layout params. attach() moves the view into a frame and remembers that frame weakly;
 * detach() takes it out and forgets the frame. remove() drops the reference and takes the view off
 * screen on the main thread. The layout id, icon and params set before add() shape the view it
 * builds. listener() only reaches a view that already exists, so call order matters.
 */
package com.melvifen.by.mvvm.widget.floatball;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.melvifen.by.R;
import com.melvifen.by.widget.FloatingMagnetView;

import java.lang.ref.WeakReference;

/**
 * The floating ball of the room the user left without exiting; a tap returns to the room.
 * One instance (get()) keeps the view across activities: each activity attaches its content
 * frame on start and detaches it on stop, and the view moves with it.
 */
public class FloatingView implements IFloatingView {

    /**
     * Volatile, so the double-checked locking in get() publishes a fully built instance to other
     * threads.
     */
    private static volatile FloatingView mInstance;

    /**
     * Null until add() or customView(view) sets it, and null again after remove(); most methods
     * check it before use.
     */
    private FloatingMagnetView mEnFloatingView;
    /**
     * Held weakly so a finished activity's frame is not kept alive by this singleton; read through
     * getContainer.
     */
    private WeakReference<FrameLayout> mContainer;
    private int mLayoutId = R.layout.en_floating_view;
    /**
     * Stays 0 until icon() is called; setIconImage ignores 0 and leaves the layout's own image.
     */
    private int mIconRes;
    /**
     * Filled by getParams, so add() has params even if layoutParams() is never called.
     */
    private ViewGroup.LayoutParams mLayoutParams = getParams();

    private FloatingView() {
    }

    public static FloatingView get() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // racing threads from each creating one.
        if (mInstance == null) {
            synchronized (FloatingView.class) {
                if (mInstance == null) {
                    mInstance = new FloatingView();
                }
            }
        }
        return mInstance;
    }

    /**
     * Removal is posted to the main thread; the listener hears of it first.
     */
    @Override
    public FloatingView remove() {
        final FloatingMagnetView view;
        // The reference is swapped out under the lock, so an add() right after remove() sees null
        // and builds a fresh view while the old one is still being removed.
        synchronized (this) {
            view = mEnFloatingView;
            mEnFloatingView = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (view == null) {
                return;
            }
            view.onRemove();
            // The container is read when the posted task runs, not when remove() was called. The
            // view is taken out only if it is attached to a window at that point.
            if (ViewCompat.isAttachedToWindow(view) && getContainer() != null) {
                getContainer().removeView(view);
            }
        });
        return this;
    }

    /**
     * Creates the view once and adds it to the attached container, if any.
     */
    @Override
    public FloatingView add() {
        synchronized (this) {
            // A repeated add() is a no-op while a view exists; the stored icon and params are not
            // reapplied here.
            if (mEnFloatingView != null) {
                return this;
            }
            EnFloatingView enFloatingView = new EnFloatingView(EnContext.get(), mLayoutId);
            enFloatingView.setIconImage(mIconRes);
            enFloatingView.setLayoutParams(mLayoutParams);
            mEnFloatingView = enFloatingView;
            // With no frame attached yet, the view is only created; a later attach() puts it on
            // screen.
            if (getContainer() != null) {
                getContainer().addView(enFloatingView);
            }
        }
        return this;
    }

    @Override
    public FloatingView attach(Activity activity) {
        attach(getActivityRoot(activity));
        return this;
    }

    @Override
    public FloatingView attach(FrameLayout container) {
        if (container != null && mEnFloatingView != null) {
            // Already inside this frame: return early, leaving the remembered container as it is.
            if (mEnFloatingView.getParent() == container) {
                return this;
            }
            // A view may have only one parent, and addView throws if it already has one, so the
            // view leaves its old frame first.
            if (mEnFloatingView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
            }
            container.addView(mEnFloatingView);
        }
        // The frame is recorded even when no view exists yet, so a later add() places the view
        // there.
        mContainer = new WeakReference<>(container);
        return this;
    }

    @Override
    public FloatingView detach(Activity activity) {
        detach(getActivityRoot(activity));
        return this;
    }

    @Override
    public FloatingView detach(FrameLayout container) {
        if (mEnFloatingView != null && container != null && ViewCompat.isAttachedToWindow(mEnFloatingView)) {
            container.removeView(mEnFloatingView);
        }
        // The frame is cleared only if it is the one remembered. Example: B's onStart attaches and
        // moves the view into B's frame, then A's onStop detaches A's frame. A is not the current
        // frame, so B stays remembered, and removeView on A does nothing because the view is no
        // longer its child.
        if (getContainer() == container) {
            mContainer = null;
        }
        return this;
    }

    @Override
    public FloatingMagnetView getView() {
        return mEnFloatingView;
    }

    @Override
    public FloatingView icon(int res) {
        mIconRes = res;
        // A view supplied through customView(FloatingMagnetView) may not be an EnFloatingView;
        // then the icon is only stored for a later add().
        if (mEnFloatingView instanceof EnFloatingView) {
            ((EnFloatingView) mEnFloatingView).setIconImage(res);
        }
        return this;
    }

    @Override
    public FloatingView customView(FloatingMagnetView floatingView) {
        // Only the reference is swapped: the view is not added to a frame and gets no icon or
        // params. A later add() returns early because the field is non-null, and attach() is what
        // places it.
        mEnFloatingView = floatingView;
        return this;
    }

    /**
     * Takes effect for the next view add() creates.
     */
    @Override
    public FloatingView customView(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        // Stored for views that add() builds later, and applied to the current view at once.
        mLayoutParams = params;
        if (mEnFloatingView != null) {
            mEnFloatingView.setLayoutParams(params);
        }
        return this;
    }

    /**
     * Applies to the current view; set it after add().
     */
    @Override
    public FloatingView listener(MagnetViewListener magnetViewListener) {
        if (mEnFloatingView != null) {
            mEnFloatingView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    private FrameLayout getContainer() {
        return mContainer == null ? null : mContainer.get();
    }

    /**
     * Bottom right, a little above the bottom edge.
     */
    private static FrameLayout.LayoutParams getParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        // setMargins takes pixels, so these are 13 px left and 500 px bottom. Top and right keep
        // the new params' default of 0.
        params.setMargins(13, params.topMargin, params.rightMargin, 500);
        return params;
    }

    private static FrameLayout getActivityRoot(Activity activity) {
        if (activity == null) {
            return null;
        }
        try {
            // android.R.id.content is the frame that holds the activity's content layout. Any
            // exception, such as a null window, yields null, and attach and detach treat null as
            // no frame.
            return activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            return null;
        }
    }
}
