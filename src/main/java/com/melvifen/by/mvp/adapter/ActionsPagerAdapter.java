/*
 * Turns a flat list of actions into ViewPager pages. getCount gives the number of pages, and
 * instantiateItem builds a GridView for one slice of the list and adds it to the container.
 * destroyItem removes that GridView again.
 */
package com.melvifen.by.mvp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.p.component_data.bean.InputAction;

import java.util.List;

/**
 * Pages the gift actions of the chat input, eight to a page in a four-column grid. A tap runs the
 * tapped action's click listener.
 */
public class ActionsPagerAdapter extends PagerAdapter {
    private static final int COLUMNS = 4;
    private static final int PAGE_SIZE = 8;

    private final ViewPager mViewPager;
    private final List<InputAction> mActions;

    public ActionsPagerAdapter(ViewPager viewPager, List<InputAction> actions) {
        this.mViewPager = viewPager;
        this.mActions = actions;
    }

    @Override
    public int getCount() {
        // Ceiling division: 9 actions give (9 + 7) / 8 = 2 pages, 8 actions give 1, and an empty
        // list gives 0.
        return (mActions.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int start = position * PAGE_SIZE;
        // For page 1 of 9 actions, the slice runs from start 8 to min(16, 9) = 9, which is one
        // action. subList reads through to mActions, so that list must not change size while pages
        // exist.
        List<InputAction> page = mActions.subList(start, Math.min(start + PAGE_SIZE, mActions.size()));
        GridView gridView = new GridView(mViewPager.getContext());
        gridView.setNumColumns(COLUMNS);
        // Each cell takes its action's listener, a View.OnClickListener.
        gridView.setAdapter(new GiftListAdapter(mViewPager.getContext(), page) {
            @Override
            public View getView(int i, View convertView, ViewGroup viewGroup) {
                View cell = super.getView(i, convertView, viewGroup);
                // The listener is set on every call, so whatever cell super returns carries the
                // listener of the action now at i.
                cell.setOnClickListener(page.get(i).getOnClickListener());
                return cell;
            }
        });
        container.addView(gridView);
        return gridView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
