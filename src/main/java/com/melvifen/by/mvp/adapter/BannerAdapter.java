/*
 * Feeds a ViewPager with banner pages: each page is inflated from a layout, shows its item's cover
 * image, and reports taps by position to an optional listener. The pager calls instantiateItem to
 * build and attach a page and destroyItem to detach it. isViewFromObject links the two by using
 * the page view itself as the key object. The click handler reads the listener field at tap time,
 * so a listener set after pages are built still receives taps.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.banner.BannerItem;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private Context mContext;
    private List<BannerItem> mBannerItems;
    private SelectBannerListener mBannerListener;

    public interface SelectBannerListener {
        void select(int position);
    }

    public void setBannerListener(SelectBannerListener bannerListener) {
        this.mBannerListener = bannerListener;
    }

    public BannerAdapter(Context context, List<BannerItem> bannerItems) {
        this.mContext = context;
        this.mBannerItems = bannerItems;
    }

    @Override
    public int getCount() {
        // Both branches give the list size, so an empty list yields 0; the list passed to the
        // constructor must not be null.
        return mBannerItems.isEmpty() ? 0 : mBannerItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The page is inflated with no parent and attached to the container further down; the cast
        // below assumes banner_child has a LinearLayout root.
        View default_linearLayout = XMLParseInstrumentation.inflate(LayoutInflater.from
                (container.getContext()), R.layout.banner_child, null);
        LinearLayout linearLayout = (LinearLayout) default_linearLayout;
        ImageView imageView = linearLayout.findViewById(R.id.img_banner);
        String url = mBannerItems.get(position).getBannerCover();
        PicUtils.showPic(mContext, imageView, url, R.drawable.ic_default_play_with);
        // The position is captured when the page is built, so the listener gets the index of the
        // item that page shows.
        linearLayout.setOnClickListener(v -> {
            if (mBannerListener != null) {
                mBannerListener.select(position);
            }
        });
        // The same view is returned as the key object that the pager later passes to
        // isViewFromObject and destroyItem.
        container.addView(linearLayout);
        return linearLayout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((LinearLayout) object);
    }
}
