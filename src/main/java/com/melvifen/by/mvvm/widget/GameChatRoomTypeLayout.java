/*
 * Shows a list of game types as swipeable pages of at most five items each, with a page indicator
 * below. setGameTypeData splits the list into pages, builds one GameTypeFragment per page behind
 * the ViewPager, and forwards item clicks to the SelectGameType callback. A page change listener
 * keeps the indicator's checked dot in step with the visible page. The child views are inflated in
 * every constructor, so setGameTypeData can be called any time after construction, and the
 * callback may be set before or after it.
 */
package com.melvifen.by.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.p.component_data.bean.GameTypeInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.CommenFragmentPagerAdapter;
import com.melvifen.by.mvp.view.fragment.GameTypeFragment;
import com.melvifen.by.mvvm.base.BaseFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GameChatRoomTypeLayout extends LinearLayout{

    private ViewPager mViewPager;
    private PageIndicatorView gameTypeIndicatorView;
    /**
     * Pages of game types, each inner list holding up to five entries; replaced on every non-empty
     * setGameTypeData call.
     */
    private List<List<GameTypeInfo>> mGifts = new ArrayList<>();
    private SelectGameType mSelectGameType;
    /**
     * Kept so a later setGameTypeData call can detach the old listener before adding its new one.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public void setSelectGameType(SelectGameType mSelectGameType) {
        this.mSelectGameType = mSelectGameType;
    }

    public GameChatRoomTypeLayout(Context context) {
        super(context);
        initViews();
    }

    public GameChatRoomTypeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GameChatRoomTypeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Caches the pager and indicator; both lookups rely on the inflated layout holding these ids.
     */
    private void initViews() {
        inflate(getContext(), R.layout.layout_game_chat_room, this);
        mViewPager = findViewById(R.id.gameTypeViewPager);
        gameTypeIndicatorView = findViewById(R.id.gameTypeIndicatorView);
    }

    /**
     * Example: 12 items give pages of 5, 5 and 2. Null or empty input leaves the pager, indicator
     * and pages as they were, and this is still returned for chaining.
     */
    public GameChatRoomTypeLayout setGameTypeData(List<GameTypeInfo> gifts, FragmentManager manager) {
        if (gifts != null && gifts.size() > 0){
            Iterator<GameTypeInfo> iterator = gifts.iterator();
            mGifts = new ArrayList<>();
            List<GameTypeInfo> goods = new ArrayList<>();
            while (iterator.hasNext()){
                GameTypeInfo g = iterator.next();
                goods.add(g);
                // Closes the page at five items and starts a fresh one.
                if (goods.size() == 5){
                    mGifts.add(goods);
                    goods = new ArrayList<>();
                }
            }
            // Keeps the last partial page; skipped when the count is an exact multiple of five, so
            // no empty page is added.
            if (goods.size() > 0){
                mGifts.add(goods);
            }
            List<BaseFragment> fragments = new ArrayList<>();

            for (int i = 0; i < mGifts.size(); i++) {
                BaseFragment fragment = GameTypeFragment.newInstance(0, mGifts.get(i))
                        .setItemOnClickListener(new GameTypeFragment.GameTypeOnItemOnClickListener() {
                            @Override
                            public void selectGameType(GameTypeInfo gameTypeInfo) {
                                // Read at click time, so a callback registered after the data is
                                // set is still used.
                                if (mSelectGameType != null){
                                    mSelectGameType.gameType(gameTypeInfo);
                                }
                            }
                        });
                fragments.add(fragment);
            }

            CommenFragmentPagerAdapter adapter = new CommenFragmentPagerAdapter(manager, null, fragments);
            mViewPager.setAdapter(adapter);
            // Without this removal each call would stack another listener on the pager.
            if (mPageChangeListener != null) {
                mViewPager.removeOnPageChangeListener(mPageChangeListener);
            }
            mPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    gameTypeIndicatorView.setCheckedIndex(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            mViewPager.addOnPageChangeListener(mPageChangeListener);
            // One dot per page; PageIndicatorView shows no dots for a single page.
            gameTypeIndicatorView.setCountSize(fragments.size());
        }
        return this;
    }

    public interface SelectGameType{
        void gameType(GameTypeInfo gameTypeInfo);
    }

}
