package com.melvifen.by.mvp.view.fragment.live;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_data.bean.GiftListInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.NewLiveGiftAdapter;
import com.melvifen.by.mvvm.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the gift panel, gifts in a 4-column grid. Clicks are only forwarded; the panel
 * highlights the chosen view and keeps the selection across pages.
 */
public class LiveGiftFragment extends BaseFragment {
    private RecyclerView mGiftRv;
    private GiftClickListener mGiftClickListener;

    /**
     * gifts must be an ArrayList. The listener is held by this instance only, not in the
     * arguments.
     */
    public static LiveGiftFragment newInstance(List<GiftListInfo.DataBean> gifts, GiftClickListener giftClickListener) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("gift", (ArrayList<? extends Parcelable>) gifts);
        LiveGiftFragment fragment = new LiveGiftFragment(giftClickListener);
        fragment.setArguments(args);
        return fragment;
    }

    private LiveGiftFragment(GiftClickListener giftClickListener) {
        mGiftClickListener = giftClickListener;
    }

    @Override
    protected void initView() {
        mGiftRv = (RecyclerView) bindViewById(R.id.gift_rv);
    }

    @Override
    protected void initData() {
        ArrayList<GiftListInfo.DataBean> gifts = getArguments().getParcelableArrayList("gift");
        NewLiveGiftAdapter adapter = new NewLiveGiftAdapter(mContext, gifts);
        mGiftRv.setAdapter(adapter);
        mGiftRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter.setOnItemClickListener((adapter1, view, position) ->
                mGiftClickListener.click(view, (GiftListInfo.DataBean) adapter1.getItem(position)));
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
        void click(View view, GiftListInfo.DataBean gift);
    }
}
