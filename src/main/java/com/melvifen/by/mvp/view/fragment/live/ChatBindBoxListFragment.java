/*
 * Shows one page of blind box beans from the fragment arguments in a four-column grid and passes
 * each tap, with the tapped view, to GiftClickListener. Unlike the bag and gemstone pages it keeps
 * no selection state, since BlindBoxGiftFragment highlights the view it receives.
 */
package com.melvifen.by.mvp.view.fragment.live;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_data.bean.BlindBoxList;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.BlindBoxListAdapter;
import com.melvifen.by.mvvm.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ChatBindBoxListFragment extends BaseFragment {
    private RecyclerView mGiftRv;
    private GiftClickListener mGiftClickListener;

    /**
     * The Bundle cast needs an ArrayList of Parcelable beans; the listener is kept only in a
     * field, so a copy recreated through the public constructor reports no clicks.
     */
    public static ChatBindBoxListFragment newInstance(List<BlindBoxList.DataBean> bagList, GiftClickListener giftClickListener) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("gift", (ArrayList<? extends Parcelable>) bagList);
        ChatBindBoxListFragment fragment = new ChatBindBoxListFragment(giftClickListener);
        fragment.setArguments(args);
        return fragment;
    }

    public ChatBindBoxListFragment() {
    }

    private ChatBindBoxListFragment(GiftClickListener giftClickListener) {
        mGiftClickListener = giftClickListener;
    }

    @Override
    protected void initView() {
        mGiftRv = (RecyclerView) bindViewById(R.id.gift_rv);
    }

    @Override
    protected void initData() {
        Bundle data = getArguments();
        // Reads the page back under the same key newInstance wrote it to.
        ArrayList<BlindBoxList.DataBean> bagList = data.getParcelableArrayList("gift");
        BlindBoxListAdapter adapter = new BlindBoxListAdapter(mContext, bagList);
        mGiftRv.setAdapter(adapter);
        mGiftRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The clicked view is passed along so the caller can change its background.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            BlindBoxList.DataBean dataBean = (BlindBoxList.DataBean) adapter1.getItem(position);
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
        void click(View View, BlindBoxList.DataBean bagList);
    }
}
