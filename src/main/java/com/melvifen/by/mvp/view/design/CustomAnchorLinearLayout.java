/*
 * A titled three-column grid of hosts, inflated from layout_live_linear. initView inflates the
 * layout and binds a CustomAnchorListAdapter to mHostsBeans. Each setter then clears and refills
 * that list in place before notifying the adapter.
 */
package com.melvifen.by.mvp.view.design;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_data.bean.GameLiveBean;
import com.p.component_data.bean.NearbyPlayWithAnchorInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.CustomAnchorListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播列表
 */
public class CustomAnchorLinearLayout extends LinearLayout {
    private ImageView mImgMore;
    private TextView mTvTitle;
    private RecyclerView mRecyclerView;
    /**
     * Filled in place by the setters, then announced to the adapter with notifyDataSetChanged.
     */
    private List<GameLiveBean> mHostsBeans;
    private CustomAnchorListAdapter mCustomAnchorListAdapter;

    public CustomAnchorLinearLayout(Context context) {
        this(context, null);
    }

    public CustomAnchorLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomAnchorLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_linear, this, true);
        mTvTitle = findViewById(R.id.tv_live_title);
        mImgMore = findViewById(R.id.img_more);
        mRecyclerView = findViewById(R.id.ll_live_rv);

        mHostsBeans = new ArrayList<>();
        // Three columns, so seven items fill two full rows and put one item on a third.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mCustomAnchorListAdapter = new CustomAnchorListAdapter(getContext(), mHostsBeans);
        mCustomAnchorListAdapter.bindToRecyclerView(mRecyclerView);
    }

    public void setTvTitle(String title) {
        // A null or empty title is shown as an empty string.
        mTvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    /**
     * The list must not be null, and its items replace the current ones.
     */
    public void setNewData(List<GameLiveBean> list) {
        mHostsBeans.clear();
        mHostsBeans.addAll(list);
        mCustomAnchorListAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the contents with one new GameLiveBean for each entry, so three entries give three
     * grid cells. The list must not be null.
     */
    public void setNetData(List<NearbyPlayWithAnchorInfo.DataBean.PlayHostsBean> list) {
        mHostsBeans.clear();
        for (int i = 0; i < list.size(); i++) {
            GameLiveBean gameLiveBean = new GameLiveBean();
            mHostsBeans.add(gameLiveBean);
        }
        mCustomAnchorListAdapter.notifyDataSetChanged();
    }

}
