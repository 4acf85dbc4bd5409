/*
 * Loads a room's dynamic emoji list and shows it as swipeable pages of ten, each page a
 * SmallEmojiFragment in the binding's view pager, with an indicator. getDynamicExpressionList
 * sends the request, and a success result flows into setViewPager. setViewPager rebuilds the
 * shared fragments list and installs a new adapter on the host fragment's child fragment manager.
 * A failed request changes nothing.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.SmallEmojiBean;
import com.melvifen.by.databinding.FragmentPopEmojiBinding;
import com.melvifen.by.mvvm.adapter.ViewPagerAdapter;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.view.fragment.chatroom.SmallEmojiFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopEmojiModeView extends ViewModel {
    private Activity mContext;
    private FragmentPopEmojiBinding binding;
    private ChatRoomModel chatRoomModel;
    private List<Fragment> fragments;
    private Fragment fragment;

    public PopEmojiModeView(Activity mContext, FragmentPopEmojiBinding binding, Fragment fragment) {
        this.mContext = mContext;
        this.binding = binding;
        chatRoomModel = new ChatRoomModel();
        fragments = new ArrayList<>();
        this.fragment = fragment;
    }

    public void getDynamicExpressionList(int roomid) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomid);
        chatRoomModel.dynamicExpressionList(map, new MySubscriber() {
            @Override
            public void next(BaseData result) {
                // Only code 0 builds pages, and the result is then cast to SmallEmojiBean, so a
                // success response must be of that type.
                if (result.getCode() == 0) {
                    setViewPager((SmallEmojiBean) result);
                }
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    private void setViewPager(SmallEmojiBean bean) {
        try {
            // One page per ten items, rounded up. For example, 23 items give 3 pages covering 0–10,
            // 10–20 and 20–23. An empty list still gives one page, backed by an empty sublist.
            int pageCount = Math.max(1, (bean.getData().size() + 9) / 10);
            // Clearing first means a repeated call replaces the old pages instead of adding to
            // them.
            fragments.clear();
            for (int i = 0; i < pageCount; i++) {
                int startIndex = 10;
                // The upper bound is capped at the list size, so the last page never reads past
                // the end. subList gives a view backed by the response list, not a copy.
                List<SmallEmojiBean.DataBean> pageList = bean.getData().subList(i * startIndex, (i + 1) * startIndex < bean.getData().size() ? (i + 1) * startIndex : bean.getData().size());
                SmallEmojiFragment smallEmojiFragment = new SmallEmojiFragment(pageList);
                fragments.add(smallEmojiFragment);
            }
            // The child fragment manager is used because the page fragments live inside the host
            // fragment.
            binding.viewpager.setAdapter(new ViewPagerAdapter(fragment.getChildFragmentManager(), fragments));
            binding.indicator.setViewPager(binding.viewpager);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
