/*
 * Pages a list of gift groups through a ViewPager. Each page is a RecyclerView grid of four
 * columns backed by a NewLiveGiftAdapter for that page's gifts. The page view is itself the key
 * object returned from instantiateItem, which is why removal and isViewFromObject compare the view
 * directly.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.p.component_base.utils.LogUtils;
import com.p.component_data.bean.GiftListInfo;
import com.melvifen.by.R;

import java.util.List;

public class GiftPageAdapter extends PagerAdapter {

    private Context mContext;
    private List<List<GiftListInfo.DataBean>> mGiftPages;


    public GiftPageAdapter(Context context, List<List<GiftListInfo.DataBean>> listData) {
        mGiftPages = listData;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null page list yields zero pages, so the pager shows nothing instead of throwing.
        return mGiftPages == null ? 0 : mGiftPages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent and added to the container by hand below. The root of gift_child
        // must be a RecyclerView for the cast.
        RecyclerView giftRv = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.gift_child, null);
        List<GiftListInfo.DataBean> giftList = mGiftPages.get(position);
        LogUtils.e("Gift", "giftsize-->" + giftList.size());
        giftRv.setAdapter(new NewLiveGiftAdapter(mContext, giftList));
        giftRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        container.addView(giftRv);
        return giftRv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the RecyclerView returned by instantiateItem, so it can be removed from
        // the container directly.
        container.removeView((RecyclerView) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
