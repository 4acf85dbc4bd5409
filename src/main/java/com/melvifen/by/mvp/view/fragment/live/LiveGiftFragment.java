package com.melvifen.by.mvp.view.fragment.live;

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
    private List<GiftListInfo.DataBean> mGifts;
    private GiftClickListener mGiftClickListener;

    /**
     * The page's gifts and the listener are held by this instance only, like the panel that
     * builds the pages.
     */
    public static LiveGiftFragment newInstance(List<GiftListInfo.DataBean> gifts, GiftClickListener giftClickListener) {
        return new LiveGiftFragment(gifts, giftClickListener);
    }

    public LiveGiftFragment() {
        mGifts = new ArrayList<>();
    }

    private LiveGiftFragment(List<GiftListInfo.DataBean> gifts, GiftClickListener giftClickListener) {
        mGifts = gifts;
        mGiftClickListener = giftClickListener;
    }

    @Override
    protected void initView() {
        mGiftRv = (RecyclerView) bindViewById(R.id.gift_rv);
    }

    @Override
    protected void initData() {
        NewLiveGiftAdapter adapter = new NewLiveGiftAdapter(mContext, mGifts);
        mGiftRv.setAdapter(adapter);
        mGiftRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (mGiftClickListener != null) {
                mGiftClickListener.click(view, (GiftListInfo.DataBean) adapter1.getItem(position));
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
        void click(View view, GiftListInfo.DataBean gift);
    }
}
