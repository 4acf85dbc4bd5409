// Stand-in for UltraViewPager (com.tmall.ultraviewpager.UltraViewPager); the served one takes a support-library
// PagerAdapter, the callers pass androidx ones. A ViewPager around the given adapter that can loop (the
// adapter's pages repeat, page n of the loop being page n % count of the adapter), turn pages by itself,
// and show a row of dots for the current page. Only horizontal scrolling, which the callers ask for.
// Written from this app's callers.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class UltraViewPager extends FrameLayout {

    public enum ScrollMode {
        HORIZONTAL, VERTICAL
    }

    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    // how many times the adapter's pages repeat in a loop
    private static final int LOOP_REPEAT = 400;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PagerAdapter adapter;
    private LoopAdapter loopAdapter;
    private boolean infiniteLoop;
    private int autoScrollInterval;
    private UltraViewPagerIndicator indicator;

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            int count = loopAdapter == null ? 0 : loopAdapter.getCount();
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next < count ? next : 0, next < count);
            }
            handler.postDelayed(this, autoScrollInterval);
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.invalidate();
                }
            }
        });
    }

    /** Pages scroll horizontally, the only mode the callers use. */
    public void setScrollMode(ScrollMode scrollMode) {
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        loopAdapter = new LoopAdapter();
        viewPager.setAdapter(loopAdapter);
        goToLoopMiddle();
        if (indicator != null) {
            indicator.requestLayout();
        }
    }

    public void setInfiniteLoop(boolean enable) {
        if (infiniteLoop == enable) {
            return;
        }
        infiniteLoop = enable;
        refresh();
    }

    /** Turns to the next page every intervalInMillis ms, until a finger is on the pager. */
    public void setAutoScroll(int intervalInMillis) {
        autoScrollInterval = intervalInMillis;
        handler.removeCallbacks(autoScroll);
        if (intervalInMillis > 0) {
            handler.postDelayed(autoScroll, intervalInMillis);
        }
    }

    /** Picks up a change in the adapter's data. */
    public void refresh() {
        if (loopAdapter != null) {
            loopAdapter.notifyDataSetChanged();
            if (viewPager.getCurrentItem() == 0) {
                goToLoopMiddle();
            }
        }
        if (indicator != null) {
            indicator.requestLayout();
            indicator.invalidate();
        }
    }

    public UltraViewPagerIndicator initIndicator() {
        if (indicator != null) {
            removeView(indicator);
        }
        indicator = new UltraViewPagerIndicator(getContext(), this);
        return indicator;
    }

    public UltraViewPagerIndicator getIndicator() {
        return indicator;
    }

    /** The number of the adapter's pages, which the dots stand for. */
    int getRealCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    /** The adapter's page now shown. */
    int getRealCurrentItem() {
        int count = getRealCount();
        return count == 0 ? 0 : viewPager.getCurrentItem() % count;
    }

    private void goToLoopMiddle() {
        int count = getRealCount();
        if (infiniteLoop && count > 1) {
            viewPager.setCurrentItem(count * LOOP_REPEAT / 2, false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoScrollInterval > 0) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(autoScroll);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                setAutoScroll(autoScrollInterval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Repeats the adapter's pages while looping; each page of the loop is the adapter's page at position % count. */
    private class LoopAdapter extends PagerAdapter {

        LoopAdapter() {
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            int count = adapter.getCount();
            return infiniteLoop && count > 1 ? count * LOOP_REPEAT : count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return adapter.instantiateItem(container, position % adapter.getCount());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            int count = adapter.getCount();
            adapter.destroyItem(container, count == 0 ? position : position % count, object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void startUpdate(ViewGroup container) {
            adapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            adapter.finishUpdate(container);
        }
    }
}
