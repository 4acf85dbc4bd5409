/*
 * Shows a gemstone list from the fragment arguments in a four-column grid with single selection
 * and reports the tapped item, kept in bean, through GiftClickListener.
 */
package com.melvifen.by.mvp.view.fragment.live;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_data.bean.GemstoneBean;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.ChatRoomGemstoneAdapter;
import com.melvifen.by.mvvm.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ChatGemstoneFragment extends BaseFragment {

    private RecyclerView mGiftRv;
    private ChatRoomGemstoneAdapter adapter;
    private GemstoneBean bean;
    private GiftClickListener mGiftClickListener;

    /**
     * The Bundle cast needs an ArrayList of Parcelable GemstoneBean; the listener is kept only in
     * a field and is lost when the fragment is recreated.
     */
    public static ChatGemstoneFragment newInstance(List<GemstoneBean> emojis, GiftClickListener giftClickListener) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("gift", (ArrayList<? extends Parcelable>) emojis);
        ChatGemstoneFragment fragment = new ChatGemstoneFragment(giftClickListener);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Needed by the fragment framework for recreation; instances made this way have no listener.
     */
    public ChatGemstoneFragment() {
    }
    private ChatGemstoneFragment(GiftClickListener giftClickListener) {
        mGiftClickListener = giftClickListener;
    }

    @Override
    protected void initView() {
        mGiftRv = (RecyclerView) bindViewById(R.id.gift_rv);
    }

    @Override
    protected void initData() {
        Bundle data = getArguments();
        // Same key that newInstance wrote the list under.
        ArrayList<GemstoneBean> emojis = data.getParcelableArrayList("gift");
        adapter = new ChatRoomGemstoneAdapter(mContext, emojis);
        mGiftRv.setAdapter(adapter);
        mGiftRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Unchecks every item, checks the tapped one and redraws the whole grid, so at most one
        // gemstone is checked at a time; bean keeps the last tapped item.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            bean = (GemstoneBean) adapter1.getItem(position);
            for (int i=0;i<adapter1.getData().size();i++){
                ((GemstoneBean) adapter1.getItem(i)).setChecked(false);
            }
            ((GemstoneBean) adapter1.getItem(position)).setChecked(true);
            adapter1.notifyDataSetChanged();
            if (mGiftClickListener != null) {
                mGiftClickListener.click(view,bean);
            }
        });

    }

    public interface GiftClickListener {
        void click(View View,GemstoneBean bean);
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
}
