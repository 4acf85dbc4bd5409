/*
 * Shows a bag list from the fragment arguments in a four-column grid with single selection and
 * reports each tapped item through GiftClickListener. After a bag gift is sent, an EventBus event
 * lowers the matching item's count in place.
 */
package com.melvifen.by.mvp.view.fragment.live;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_data.bean.BagListInfo;
import com.p.component_data.event.sendBagGiftSuccessEvent;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.ChatRoomBagAdapter;
import com.melvifen.by.mvvm.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ChatBagFragment extends BaseFragment {
    private RecyclerView mGiftRv;
    private ChatRoomBagAdapter adapter;
    private BagListInfo.DataBean bean;
    private GiftClickListener mGiftClickListener;

    /**
     * The Bundle cast needs an ArrayList of Parcelable beans. The listener is kept only in a
     * field, so a copy the system recreates through the public constructor reports no clicks.
     */
    public static ChatBagFragment newInstance(List<BagListInfo.DataBean> bagList, GiftClickListener giftClickListener) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("gift", (ArrayList<? extends Parcelable>) bagList);
        ChatBagFragment fragment = new ChatBagFragment(giftClickListener);
        fragment.setArguments(args);
        return fragment;
    }

    private ChatBagFragment(GiftClickListener giftClickListener) {
        mGiftClickListener = giftClickListener;
    }

    public ChatBagFragment() {
    }

    @Override
    protected void initView() {
        mGiftRv = (RecyclerView) bindViewById(R.id.gift_rv);
    }

    @Override
    protected void initData() {
        Bundle data = getArguments();
        ArrayList<BagListInfo.DataBean> bagList = data.getParcelableArrayList("gift");
        adapter = new ChatRoomBagAdapter(mContext, bagList);
        mGiftRv.setAdapter(adapter);
        mGiftRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Single selection: every item is unchecked, then the tapped one checked, and the whole
        // grid redrawn so the old highlight clears.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            bean = (BagListInfo.DataBean) adapter1.getItem(position);
            for (int i = 0; i < adapter1.getData().size(); i++) {
                ((BagListInfo.DataBean) adapter1.getItem(i)).setChecked(false);
            }
            ((BagListInfo.DataBean) adapter1.getItem(position)).setChecked(true);
            adapter1.notifyDataSetChanged();
            if (mGiftClickListener != null) {
                mGiftClickListener.click(view, bean);
            }
        });

    }

    /**
     * Finds the first item whose id equals the sent bean's id and subtracts its use count times
     * the number of recipients; e.g. count 10, use count 2 and three recipients leaves 4. Only
     * that row is redrawn, and an unknown id changes nothing.
     */
    @Subscribe
    public void sendBagGiftSuccessEvent(sendBagGiftSuccessEvent event) {
        if(adapter.getData()==null)return;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if(adapter.getData().get(i).getId().equals(event.getBagBean().getId())){
                adapter.getData().get(i).setCount(adapter.getData().get(i).getCount()-event.getBagBean().getUseCount()*event.getSendPersonCount());
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.gift_child;
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected void setListener() {

    }

    public interface GiftClickListener {
        void click(View View, BagListInfo.DataBean bean);
    }
}
