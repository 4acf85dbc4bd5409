/*
 * Base for fragment-hosted dialogs whose size, position, dimming, animation and cancelability are
 * set through chained setters before show(FragmentManager). Subclasses supply the layout via
 * intLayoutId, bind views in convertView and react to dismissal in dismissCallBack. The settings
 * are plain fields written to the instance bundle and read back in onCreate, so they survive
 * recreation; onStart then copies them into the window's layout params through initParams and
 * installs a touch listener that hides the keyboard. Lifecycle overrides are bracketed by matching
 * ActivityInfo start and end calls.
 */
package com.melvifen.by.mvvm.view.dialog.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.DisplayUtil;
import com.melvifen.by.R;

import java.util.Objects;

public abstract class BaseNiceDialog extends DialogFragment {
    /**
     * Bundle keys under which the settings below are saved and restored across recreation.
     */
    private static final String MARGIN = "margin";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String DIM = "dim_amount";
    private static final String THEME = "theme";
    private static final String CANCEL = "out_cancel";
    private static final String ANIM = "anim_style";
    private static final String LAYOUT = "layout_id";
    private static final String GRAVITY = "gravity";
    /**
     * Horizontal margin in dp on each side; it is used only when width is 0.
     */
    private int margin;
    /**
     * Width in dp; 0 means screen width minus both margins, and -1 means wrap content.
     */
    private int width;
    /**
     * Height in dp; 0 means wrap content, and -1 means match parent.
     */
    private int height;
    private float dimAmount = 0.5f;
    private int gravity = Gravity.CENTER;
    private boolean outCancel = true;
    protected int theme = R.style.NiceDialogStyle;
    /**
     * 0 means initParams picks a default from gravity; -1 means initParams leaves the window
     * animations untouched.
     */
    private int animStyle;
    protected int layoutId;
    /**
     * Runs the delayed animation update posted in onResume; its callbacks are removed in
     * onDestroy.
     */
    private Handler handler = new Handler();
    public BaseNiceDialog() {
        // onCreate calls setStyle again with STYLE_NO_TITLE and initTheme(), which replaces these
        // values before the dialog is built.
        setStyle(R.style.dialog_soft_input, theme);
    }
    /**
     * Subclasses override this to choose the theme passed to setStyle in onCreate.
     */
    public int initTheme(){
        return theme;

    }
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the superclass has handled the dismissal, so subclasses react only once the
        // dialog is already gone.
        dismissCallBack();
    }



    protected abstract void dismissCallBack();

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        // Window animations are applied again 500 ms after resume; the null checks cover a dialog
        // or window that no longer exists by then.
        handler.postDelayed(() -> {
            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().getWindow().setWindowAnimations(animStyle);
            }
        }, 500);
        ActivityInfo.endOnResumeFragment(getActivity(), this);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        // initTheme runs before the bundle is read, so it sees theme as it stood at construction,
        // not the restored value.
        setStyle(DialogFragment.STYLE_NO_TITLE, initTheme());
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt(MARGIN);
            width = savedInstanceState.getInt(WIDTH);
            height = savedInstanceState.getInt(HEIGHT);
            dimAmount = savedInstanceState.getFloat(DIM);
            gravity = savedInstanceState.getInt(GRAVITY);
            outCancel = savedInstanceState.getBoolean(CANCEL);
            theme = savedInstanceState.getInt(THEME);
            animStyle = savedInstanceState.getInt(ANIM);
            layoutId = savedInstanceState.getInt(LAYOUT);
        }
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(animStyle);
        }
        // The subclass layout always overrides the value restored from the bundle.
        layoutId = intLayoutId();
        View view;
        if (inflater instanceof LayoutInflater) {
            view = XMLParseInstrumentation.inflate(inflater, layoutId, container, false);
        } else {
            view = inflater.inflate(layoutId, container, false);
        }

        // Subclasses find and bind their views here; it runs once per view creation, before the
        // view is returned.
        convertView(ViewHolder.create(view), this);
        ActivityInfo.endTraceFragment(getClass().getName());
        return view;
    }

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        // Settings are applied on every start, so setters called after the dialog has started take
        // effect only at the next onStart.
        initParams();
        initSoftInputListener();
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(MARGIN, margin);
        outState.putInt(WIDTH, width);
        outState.putInt(HEIGHT, height);
        outState.putFloat(DIM, dimAmount);
        outState.putInt(GRAVITY, gravity);
        outState.putBoolean(CANCEL, outCancel);
        outState.putInt(THEME, theme);
        outState.putInt(ANIM, animStyle);
        outState.putInt(LAYOUT, layoutId);
    }

    private void initParams() {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = dimAmount;
            // NO_GRAVITY keeps the window's own gravity; any other value is applied as given.
            if ((gravity != Gravity.NO_GRAVITY)) {
                lp.gravity = gravity;
            }
            // Only these exact gravity values match; for example TOP | CENTER_HORIZONTAL hits no
            // case and leaves animStyle at 0. An animStyle that is already set is never replaced.
            switch (gravity) {
                case Gravity.LEFT:
                case Gravity.TOP | Gravity.LEFT:
                case Gravity.BOTTOM | Gravity.LEFT:
                    if (animStyle == 0) {
                        animStyle = R.style.LeftAnimation;
                    }
                    break;
                case Gravity.RIGHT:
                case Gravity.TOP | Gravity.RIGHT:
                case Gravity.BOTTOM | Gravity.RIGHT:
                    if (animStyle == 0) {
                        animStyle = R.style.RightAnimation;
                    }
                    break;
                case Gravity.TOP:
                    if (animStyle == 0) {
                        animStyle = R.style.TopAnimation;
                    }
                    break;
                case Gravity.BOTTOM:
                    if (animStyle == 0) {
                        animStyle = R.style.BottomAnimation;
                    }
                    break;
                case Gravity.CENTER:
                    if (animStyle == 0) {
                        animStyle = R.style.DialogScaleAnim;
                    }
                    break;
            }
            if (width == 0) {
                // Example: margin 16 at density 3 gives 48 px per side, so a 1080 px screen yields
                // 1080 - 96 = 984 px.
                lp.width = DisplayUtil.getScreenWidth(getContext()) - 2 * DisplayUtil.dp2px(getContext(), margin);
            } else if(width==-1){
                lp.width =WindowManager.LayoutParams.WRAP_CONTENT;
            }else {
                lp.width = DisplayUtil.dp2px(getContext(), width);
            }
            if (height == 0) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else if(height==-1){
                lp.height =WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                lp.height = DisplayUtil.dp2px(Objects.requireNonNull(getContext()), height);
            }
            if (animStyle != -1) {
                window.setWindowAnimations(animStyle);
            }
            window.setAttributes(lp);
        }
        // outCancel is passed to setCancelable on every start.
        setCancelable(outCancel);
    }

    /**
     * The setters only store values and return this for chaining; the values act at the next
     * onStart and are saved with the instance state.
     */
    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseNiceDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseNiceDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    /**
     * Removing this fragment first clears any earlier add of the same instance before it is shown,
     * with the class name as tag. Any exception, such as one thrown after the host has saved its
     * state, is printed and swallowed, and this is returned either way.
     */
    public BaseNiceDialog show(FragmentManager manager) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this).commit();
            super.show(manager, getClass().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    private void initSoftInputListener() {
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // On a touch-down that reaches the decor view's listener, the keyboard is hidden
                // from the focused view; returning false leaves the event unconsumed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getDialog().getCurrentFocus() != null
                        && getDialog().getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void dismiss() {
        // The dialog is dismissed only when the fragment is added, its activity is not finishing
        // and the dialog is showing; otherwise the call does nothing. dismissAllowingStateLoss
        // avoids an exception when the host has already saved its state.
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && getDialog().isShowing()) {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // This override, onPause and setUserVisibleHint only wrap the superclass call in matching
        // ActivityInfo start and end calls, as onCreate, onStart and onResume do.
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(), this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }
}
