/*
 * Base dialog fragment that inflates a layout chosen by the subclass, hands it to convertView
 * through a ViewHolder, and sizes, places and dims its window from fields set by chained setters.
 * These settings survive recreation: onSaveInstanceState writes them to the bundle and onCreate
 * reads them back. In onStart the window parameters and a default animation for the gravity are
 * applied, and then the animation can be cleared so the dialog opens without one. onResume puts it
 * back 500 ms later so the exit still animates. Dismissal goes through a guarded dismiss and ends
 * in the subclass's dismissCallBack.
 */
package com.p.component_base.nicedialog;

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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.R;
import com.p.component_base.utils.DisplayUtil;

import java.util.Objects;

/**
 * Subclasses supply intLayoutId, convertView and dismissCallBack; every setter returns this so
 * calls can chain before show.
 */
public abstract class BaseNiceDialogNoAni extends DialogFragment {

    //宽度 0=默认（屏幕宽度减去两侧边距） Dimen（dp）=xxdp -1=自适应
    private int width;

    //高度 0=自适应 Dimen（dp）=xxdp -1=全屏
    private int height;

    //距离边线（屏幕）
    private int margin;

    //背景透明度 0-1
    private float dimAmount = 0.5f;

    //显示位置
    private int gravity = Gravity.CENTER;

    //是否外部点击取消 默认可以
    private boolean outCancel = true;

    //主题
    protected int theme = R.style.NiceDialogStyle;

    //布局文件id
    protected int layoutId;

    //自定义动画资源id
    private int animStyle;

    private boolean isCLoseStartAni;//是否关闭dialog打开的动画

    /**
     * Bound to the Looper of the thread that constructs the dialog, and used only for the delayed
     * animation restore in onResume.
     */
    private Handler handler;

    public void setCLoseStartAni(boolean isCLoseStartAni) {
        this.isCLoseStartAni = isCLoseStartAni;
    }

    /**
     * Bundle keys shared by onSaveInstanceState and onCreate; changing a key in one place but not
     * the other makes that value read back as 0, 0f or false.
     */
    private static final String MARGIN = "margin";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String DIM = "dim_amount";
    private static final String GRAVITY = "gravity";
    private static final String CANCEL = "out_cancel";
    private static final String THEME = "theme";
    private static final String ANIM = "anim_style";
    private static final String LAYOUT = "layout_id";


    public BaseNiceDialogNoAni() {
        handler = new Handler();
        // This style is replaced in onCreate, which calls setStyle again with STYLE_NO_TITLE and
        // initTheme().
        this.setStyle(R.style.dialog_soft_input, theme);
    }

    //子类重新，可以外部修改
    public int initTheme() {
        return theme;
    }



    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        // Runs after onStart, so if onStart cleared the window animation to open without one, this
        // sets animStyle back and dismissal animates again.
        handler.postDelayed(() -> {
            if (getDialog() != null && getDialog().getWindow() != null)
                getDialog().getWindow().setWindowAnimations(animStyle);
        }, 500);
        ActivityInfo.endOnResumeFragment(getActivity(), this);
    }


    @Override
    public void onDestroy() {
        if (handler != null) {
            //销毁前清除所有Runnable，防止延迟500ms恢复动画时界面已销毁
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        // initTheme can be overridden, so a subclass decides the theme here; it is read before any
        // saved theme is restored below.
        this.setStyle(STYLE_NO_TITLE, initTheme());

        if (savedInstanceState != null) {
            //内存重启时调用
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(this.getClass().getName());
        // The window may not exist yet; animStyle here is whatever a setter or the restored state
        // gave, possibly 0 before initParams picks a default.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(animStyle);
        }
        // The subclass value always replaces any layoutId restored from the bundle.
        layoutId = intLayoutId();
        View view = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate(inflater, layoutId, container, false) : inflater.inflate(layoutId, container, false);
        // Subclasses bind their views through the holder before the view is returned to the
        // fragment.
        convertView(ViewHolder.create(view), this);
        ActivityInfo.endTraceFragment(this.getClass().getName());
        return view;
    }

    //    载入布局,子类去实现
    public abstract int intLayoutId();


    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        // initParams calls setWindowAnimations itself, so it must run before the isCLoseStartAni
        // check or it would undo the cleared animation.
        initParams();
        initSoftInputListener();
        if (getDialog() != null && getDialog().getWindow() != null) {
            if (isCLoseStartAni) {
                getDialog().getWindow().setWindowAnimations(0);
            }
        }
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }


    //内存重启时保存数据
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


    //设置样式
    private void initParams() {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            // Gravity 0 leaves the window's existing gravity in place.
            if (gravity != 0) {
                params.gravity = gravity;
            }
            // A default animation is picked only when none was set, and matching is exact: BOTTOM
            // | CENTER_HORIZONTAL hits no case and leaves animStyle at 0.
            switch (gravity) {
                case Gravity.CENTER:
                    if (animStyle == 0) {
                        animStyle = R.style.DialogScaleAnim;
                    }
                    break;
                case Gravity.BOTTOM:
                    if (animStyle == 0) {
                        animStyle = R.style.BottomAnimation;
                    }
                    break;
                case Gravity.TOP:
                    if (animStyle == 0) {
                        animStyle = R.style.TopAnimation;
                    }
                    break;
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
            }

            // Example: a screen width of 1080 px and a margin that converts to 45 px give 1080 − 2
            // × 45 = 990 px; -1 wraps content, and any other value is treated as dp.
            if (width == 0) {
                params.width = DisplayUtil.getScreenWidth(getContext()) - 2 * DisplayUtil.dp2px(getContext(), margin);
            } else if (width == -1) {
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                params.width = DisplayUtil.dp2px(getContext(), width);
            }

            if (height == 0) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else if (height == -1) {
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                params.height = DisplayUtil.dp2px(Objects.requireNonNull(getContext()), height);
            }
            if (animStyle != -1) {
                window.setWindowAnimations(animStyle);
            }
            window.setAttributes(params);
        }


        // Applied on every onStart, so a setOutCancel change takes effect the next time the dialog
        // starts.
        setCancelable(outCancel);
    }

    //设置边距
    public BaseNiceDialogNoAni setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    //宽度
    public BaseNiceDialogNoAni setWidth(int width) {
        this.width = width;
        return this;
    }

    //高度
    public BaseNiceDialogNoAni setHeight(int height) {
        this.height = height;
        return this;
    }

    //设置背景灰度
    public BaseNiceDialogNoAni setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    //设置显示位置
    public BaseNiceDialogNoAni setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    //设置是否外部点击取消
    public BaseNiceDialogNoAni setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    //设置动画资源
    public BaseNiceDialogNoAni setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    //启动
    @SuppressWarnings("UnusedReturnValue")
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Removes any earlier attachment of this same instance, then shows it with the class name
        // as tag. A failure, such as committing after state is saved, is caught and printed, and
        // this is still returned.
        try {
            manager
                    .beginTransaction()
                    .remove(this)
                    .commit();
            super.show(manager, this.getClass().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }


    /**
     * 按下对话框时，若有焦点控件则隐藏软键盘
     */
    private void initSoftInputListener() {
        // Returning false leaves the touch unconsumed, so normal touch handling continues after
        // the keyboard is hidden.
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Only ACTION_DOWN is handled, so one press hides the keyboard once; the token
                // check skips the call when the focused view has no window.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getDialog().getCurrentFocus() != null && getDialog().getCurrentFocus().getWindowToken() != null)
                        imm.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The subclass hook runs after the framework dismissal for any dismissal of the dialog,
        // including back press and outside touch.
        dismissCallBack();
    }

    @Override
    public void dismiss() {
        // A call made before attach, after the activity starts finishing, or while the dialog is
        // not showing is silently ignored; dismissAllowingStateLoss avoids an exception when state
        // is already saved.
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && getDialog().isShowing()) {
            super.dismissAllowingStateLoss();
        }
    }

    protected abstract void dismissCallBack();//dismiss回调


    //   转换，显示，子类去实现
    public abstract void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog);


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Paired ActivityInfo start and end calls wrap the super call here, as in the other
        // lifecycle overrides.
        ActivityInfo.startOnHiddenChanged(getActivity(), this,hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this,hidden);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(), this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this,isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this,isVisibleToUser);
    }
}
