/*
 * Collects popup settings through chained setters. apply() turns them into a PopupWindow: it
 * inflates the layout, makes the window focusable and closable by outside touches, and hands the
 * inflated view to the OnViewListener. Every show method first calls apply() if it never ran, then
 * shows the window and may darken the host activity by adding a black drawable to its root view's
 * overlay. onDismiss clears that overlay, so the dim goes away with the popup. Settings changed
 * after apply() reach the window only through another apply().
 */
package com.p.component_base.esy_pop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup window built by chaining: EasyPopup.create().setContentView(context, layoutId)
 * .setOnViewListener(...).apply(), then shown at or beside an anchor view. apply() inflates the
 * content again each time, so a reused instance shows fresh content. With the background dim
 * on, the activity behind is darkened while the popup shows.
 */
public class EasyPopup implements PopupWindow.OnDismissListener {

    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }

    /**
     * Vertical places for showAtAnchorView.
     */
    private static final int Y_CENTER = 0, Y_ABOVE = 1, Y_BELOW = 2, Y_ALIGN_TOP = 3, Y_ALIGN_BOTTOM = 4;
    /**
     * Horizontal places for showAtAnchorView.
     */
    private static final int X_CENTER = 0, X_LEFT = 1, X_RIGHT = 2, X_ALIGN_LEFT = 3, X_ALIGN_RIGHT = 4;

    private Context mContext;
    private int mLayoutId;
    /**
     * WRAP_CONTENT, a negative value, until a positive size is set. showAtAnchorView measures the
     * content for any size that is not positive.
     */
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private View mAnchorView;
    private int mAnimationStyle;
    private boolean mBackgroundDimEnable;
    /**
     * With the default value, the dim alpha is 255 × 0.7, truncated to 178.
     */
    private float mDimValue = 0.7f;
    private OnViewListener mOnViewListener;

    private PopupWindow mPopupWindow;
    private View mContentView;
    /**
     * The view whose overlay holds the dim. It is set by dimBackground and reset to null on
     * dismiss.
     */
    private ViewGroup mDimView;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
        return this;
    }

    public EasyPopup setContentView(Context context, int layoutId, int width, int height) {
        mWidth = width;
        mHeight = height;
        return setContentView(context, layoutId);
    }

    public EasyPopup setAnchorView(View anchorView) {
        mAnchorView = anchorView;
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        mAnimationStyle = animationStyle;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        mOnViewListener = listener;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        mBackgroundDimEnable = enable;
        return this;
    }

    /**
     * 0 (clear) to 1 (black).
     */
    public EasyPopup setDimValue(float dimValue) {
        mDimValue = dimValue;
        return this;
    }

    public EasyPopup setWidth(int width) {
        mWidth = width;
        return this;
    }

    public EasyPopup apply() {
        // A showing window is dismissed before being replaced, so its dismiss listener clears any
        // dim it added.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        // Inflated with no parent, so the layout root's XML layout_ sizes are ignored and
        // mWidth/mHeight size the window.
        mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        // The last argument makes the window focusable, so it receives key input such as the back
        // key.
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight, true);
        // A non-null background, here transparent, is set alongside outside-touchable so touches
        // outside close the window while the layout keeps its own look.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        // 0 means no style was set, so the PopupWindow keeps its default animation.
        if (mAnimationStyle != 0) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        mPopupWindow.setOnDismissListener(this);
        if (mOnViewListener != null) {
            // Runs after the window exists, so the listener can wire views to the popup it
            // receives, e.g. to call dismiss.
            mOnViewListener.initViews(mContentView, this);
        }
        return this;
    }

    public View getContentView() {
        return mContentView;
    }

    public void showAsDropDown() {
        showAsDropDown(mAnchorView);
    }

    public void showAsDropDown(View anchor) {
        ensureApplied();
        mPopupWindow.showAsDropDown(anchor);
        dimBackground();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        ensureApplied();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        dimBackground();
    }

    /**
     * Shows the popup beside the anchor: yGravity one of the Y_ places, xGravity one of the X_
     * places (e.g. Y_CENTER, X_RIGHT puts it right of the anchor, centred on it).
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity) {
        ensureApplied();
        // Measured before showing so the offsets know the popup's size. A positive set size is
        // used as is; otherwise the measured size is used.
        mContentView.measure(spec(mWidth), spec(mHeight));
        int popW = mWidth > 0 ? mWidth : mContentView.getMeasuredWidth();
        int popH = mHeight > 0 ? mHeight : mContentView.getMeasuredHeight();
        int anchorW = anchor.getWidth();
        int anchorH = anchor.getHeight();
        int x;
        switch (xGravity) {
            case X_LEFT:
                x = -popW;
                break;
            case X_RIGHT:
                x = anchorW;
                break;
            case X_ALIGN_LEFT:
                x = 0;
                break;
            case X_ALIGN_RIGHT:
                x = anchorW - popW;
                break;
            default:
                // Centred on the anchor. E.g. an anchor 100 wide and a popup 60 wide give x = 20.
                x = (anchorW - popW) / 2;
        }
        // showAsDropDown places the popup below the anchor; y moves it from there.
        int y;
        // E.g. with an anchor 40 high and a popup 100 high, Y_ABOVE gives -140, putting the
        // popup's bottom on the anchor's top. Y_CENTER gives -70, centring the popup on the
        // anchor.
        switch (yGravity) {
            case Y_ABOVE:
                y = -(anchorH + popH);
                break;
            case Y_BELOW:
                y = 0;
                break;
            case Y_ALIGN_TOP:
                y = -anchorH;
                break;
            case Y_ALIGN_BOTTOM:
                y = -popH;
                break;
            default:
                y = -(anchorH + popH) / 2;
        }
        mPopupWindow.showAsDropDown(anchor, x, y);
        dimBackground();
    }

    private static int spec(int size) {
        // A positive size is measured exactly. Non-positive values such as WRAP_CONTENT are
        // measured with no limit.
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        if (mDimView != null) {
            // Removes the dim drawable that dimBackground added.
            mDimView.getOverlay().clear();
            mDimView = null;
        }
    }

    private void ensureApplied() {
        if (mPopupWindow == null) {
            apply();
        }
    }

    private void dimBackground() {
        Activity activity = activity(mContext);
        // Dimming needs an Activity window. A disabled dim, a value of 0 or less, or a context
        // with no Activity shows no dim.
        if (!mBackgroundDimEnable || mDimValue <= 0 || activity == null) {
            return;
        }
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        ColorDrawable dim = new ColorDrawable(Color.BLACK);
        // Bounds are the root's size at show time, so the dim covers the window as it is currently
        // laid out.
        dim.setBounds(0, 0, root.getWidth(), root.getHeight());
        // Values above 1 are capped at full black. E.g. 0.5 gives alpha 127.
        dim.setAlpha((int) (255 * Math.min(mDimValue, 1f)));
        root.getOverlay().add(dim);
        mDimView = root;
    }

    private static Activity activity(Context context) {
        // Unwraps ContextWrapper layers until an Activity is found. Reaching a context that is not
        // a wrapper gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
