/*
 * Shows one page of ActivityDetailRebuildBean items from the fragment arguments in a four-column
 * grid and reports taps, with the tapped view, through GiftClickListener. The adapter's default
 * background flag stays on until the first tap and is off from then on.
 */
package com.melvifen.by.mvp.view.fragment.live;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_data.bean.ActivityDetailRebuildBean;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.BlindBoxListNewAdapter;
import com.melvifen.by.mvvm.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ChatBindBoxListNewFragment extends BaseFragment {

    private RecyclerView mGiftRv;
    private GiftClickListener mGiftClickListener;

    /**
     * The Bundle cast needs an ArrayList of Parcelable beans; the listener is not in the Bundle,
     * so after recreation through the public constructor taps are not reported.
     */
    public static ChatBindBoxListNewFragment newInstance(List<ActivityDetailRebuildBean> bagList, GiftClickListener giftClickListener) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("gift", (ArrayList<? extends Parcelable>) bagList);
        ChatBindBoxListNewFragment fragment = new ChatBindBoxListNewFragment(giftClickListener);
        fragment.setArguments(args);
        return fragment;
    }

    private ChatBindBoxListNewFragment(GiftClickListener giftClickListener) {
        mGiftClickListener = giftClickListener;
    }
    /**
     * Public no-argument constructor the fragment framework needs when it recreates the fragment.
     */
    public ChatBindBoxListNewFragment() {
    }

    @Override
    protected void initView() {
        mGiftRv = (RecyclerView) bindViewById(R.id.gift_rv);
    }

    @Override
    protected void initData() {
        Bundle data = getArguments();
        ArrayList<ActivityDetailRebuildBean> bagList = data.getParcelableArrayList("gift");
        BlindBoxListNewAdapter adapter = new BlindBoxListNewAdapter(mContext, bagList);
        mGiftRv.setAdapter(adapter);
        mGiftRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Set before any tap; the handler below turns it off on the first tap, before the listener
        // is called.
        adapter.setDefaultBg(true);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            adapter.setDefaultBg(false);
            ActivityDetailRebuildBean dataBean = (ActivityDetailRebuildBean) adapter1.getItem(position);
            if (mGiftClickListener != null) {
                mGiftClickListener.click(view, dataBean);
            }
        });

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
        void click(View View, ActivityDetailRebuildBean bagList);
    }
}
