// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no registry
// serves in this package: a layout around one content child. Pulling the content down at its top past the
// header calls the refresh listener (autoRefresh() does the same); pulling it up at its end, or a list in it
// scrolling to its end, calls the load-more listener while load-more is on. A spinner shows in the space
// the content leaves until finishRefresh()/finishLoadMore(). Written from this app's callers.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;
    private static final float DRAG_RATE = 0.5f;

    private final int mTouchSlop;
    private final int mHeaderHeight;
    private final ProgressBar mHeader;
    private final ProgressBar mFooter;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mContent;
    private ValueAnimator mAnimator;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private int mState = IDLE;
    private float mInitialX;
    private float mInitialY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // One height of 60dp serves both the header and the footer in this stub, as the spinner
        // space and as the pull distance that starts a refresh or load. At the 0.5 drag rate, that
        // is about 120dp of finger travel past the touch slop. The library sizes its header and
        // its footer on their own, with the header larger by default.
        mHeaderHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeader = newSpinner(context, Gravity.TOP);
        mFooter = newSpinner(context, Gravity.BOTTOM);
    }

    private ProgressBar newSpinner(Context context, int gravity) {
        ProgressBar spinner = new ProgressBar(context);
        int size = mHeaderHeight / 2;
        LayoutParams params = new LayoutParams(size, size, gravity | Gravity.CENTER_HORIZONTAL);
        params.topMargin = params.bottomMargin = (mHeaderHeight - size) / 2;
        spinner.setLayoutParams(params);
        spinner.setVisibility(GONE);
        return spinner;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
            RecyclerView list = findList(mContent);
            if (list != null) {
                list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // the list has come to its end: ask for more
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
        addView(mHeader);
        addView(mFooter);
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    // ---- RefreshLayout ----

    @Override
    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
    }

    @Override
    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    /** Switches load-more on too, unless setEnableLoadMore has been called. */
    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
    }

    @Override
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
    }

    @Override
    public boolean autoRefresh() {
        if (mState != IDLE || !mEnableRefresh) {
            return false;
        }
        mState = REFRESHING;
        animateOffset(mHeaderHeight);
        // after the caller's own set-up has run, as the opening header would
        mHandler.post(() -> {
            if (mState == REFRESHING && mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        });
        return true;
    }

    @Override
    public void finishRefresh() {
        finishRefresh(true);
    }

    @Override
    public void finishRefresh(boolean success) {
        // The success flag is ignored in this stub, and the header starts closing at once. The
        // library hands the flag to its header, which can show the outcome before the header
        // closes.
        if (mState == REFRESHING) {
            mState = IDLE;
            animateOffset(0);
        }
    }

    @Override
    public void finishLoadMore() {
        finishLoadMore(true);
    }

    public void finishLoadMore(boolean success) {
        // As with finishRefresh, success is ignored here and the footer closes at once, whereas
        // the library passes the result on to its footer.
        if (mState == LOADING) {
            mState = IDLE;
            animateOffset(0);
        }
    }

    private void startRefresh() {
        mState = REFRESHING;
        animateOffset(mHeaderHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (mState != IDLE && mState != PULL_UP || !mEnableLoadMore) {
            return;
        }
        mState = LOADING;
        animateOffset(-mHeaderHeight);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    // ---- the pull ----

    private void setOffset(float offset) {
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
        mHeader.setVisibility(offset > 0 ? VISIBLE : GONE);
        mFooter.setVisibility(offset < 0 ? VISIBLE : GONE);
    }

    private float getOffset() {
        return mContent == null ? 0 : mContent.getTranslationY();
    }

    private void animateOffset(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(getOffset(), target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(animation -> setOffset((float) animation.getAnimatedValue()));
        mAnimator.start();
    }

    /** Starts a pull when the finger has moved far enough up or down where the content can't scroll on. */
    private boolean startPull(MotionEvent ev) {
        float dy = ev.getY() - mInitialY;
        float dx = ev.getX() - mInitialX;
        if (mContent == null || Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        float x = mInitialX - mContent.getLeft();
        float y = mInitialY - mContent.getTop() - mContent.getTranslationY();
        if (dy > 0 && mEnableRefresh && !canScroll(mContent, -1, x, y) && !barFolded()) {
            mState = PULL_DOWN;
            mInitialY += mTouchSlop;
            return true;
        }
        if (dy < 0 && mEnableLoadMore && !canScroll(mContent, 1, x, y)) {
            mState = PULL_UP;
            mInitialY -= mTouchSlop;
            return true;
        }
        return false;
    }

    /** Whether an app bar in the CoordinatorLayout this layout lies in, however deep, is not fully open: it opens first. */
    private boolean barFolded() {
        ViewParent parent = getParent();
        while (parent instanceof View && !(parent instanceof CoordinatorLayout)) {
            parent = parent.getParent();
        }
        if (!(parent instanceof CoordinatorLayout)) {
            return false;
        }
        CoordinatorLayout coordinator = (CoordinatorLayout) parent;
        for (int i = 0; i < coordinator.getChildCount(); i++) {
            if (coordinator.getChildAt(i) instanceof AppBarLayout && coordinator.getChildAt(i).getTop() < 0) {
                return true;
            }
        }
        return false;
    }

    /** Whether the view under (x, y), or one of its children there, can still scroll that way. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (direction < 0 && child instanceof AppBarLayout && child.getTop() < 0) {
                    return true; // a collapsed app bar above the list opens first, wherever the finger is
                }
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mState == REFRESHING || mState == LOADING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialX = ev.getX();
                mInitialY = ev.getY();
                mState = IDLE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mState == IDLE ? startPull(ev) : mState == PULL_DOWN || mState == PULL_UP;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mState == REFRESHING || mState == LOADING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialX = ev.getX();
                mInitialY = ev.getY();
                return mEnableRefresh || mEnableLoadMore;
            case MotionEvent.ACTION_MOVE:
                if (mState == IDLE) {
                    startPull(ev);
                }
                if (mState == PULL_DOWN) {
                    setOffset(Math.max(0, (ev.getY() - mInitialY) * DRAG_RATE));
                } else if (mState == PULL_UP) {
                    setOffset(Math.min(0, (ev.getY() - mInitialY) * DRAG_RATE));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == PULL_DOWN && getOffset() >= mHeaderHeight) {
                    startRefresh();
                } else if (mState == PULL_UP && -getOffset() >= mHeaderHeight) {
                    startLoadMore();
                } else if (mState == PULL_DOWN || mState == PULL_UP) {
                    mState = IDLE;
                    animateOffset(0);
                }
                return true;
            default:
                return true;
        }
    }
}
