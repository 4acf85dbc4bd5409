/*
 * A titled two-column grid of live rooms with an empty-state label, inflated from
 * layout_live_linear. initView sends title clicks to an optional OnTitleListener and item clicks
 * to LiveAudienceActivity. setNewData replaces the items and shows the empty label for a null or
 * empty list, while addData appends without changing that label.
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
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.GameLiveListAdapter;
import com.melvifen.by.mvp.view.activity.LiveAudienceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播列表
 */
public class CustomLiveLinearLayout extends LinearLayout {
    private ImageView mImgMore;
    private LinearLayout mLlTitle;
    private RecyclerView mRecyclerView;
    private TextView mTvTitle,mTvEmpty;
    private List<GameLiveBean> mHostsBeans;
    /**
     * May stay null, because the title click checks it before calling.
     */
    private OnTitleListener mOnTitleListener;
    private GameLiveListAdapter mGameLiveListAdapter;

    public CustomLiveLinearLayout(Context context) {
        this(context, null);
    }

    public CustomLiveLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLiveLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_linear, this, true);
        mTvTitle = findViewById(R.id.tv_live_title);
        mTvEmpty = findViewById(R.id.tv_live_empty);
        mLlTitle = findViewById(R.id.ll_live_title);

        mLlTitle.setOnClickListener(v -> {
            if (mOnTitleListener!=null){
                mOnTitleListener.onListener();
            }
        });

        mRecyclerView = findViewById(R.id.ll_live_rv);
        mHostsBeans = new ArrayList<>();
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mGameLiveListAdapter = new GameLiveListAdapter(getContext(), mHostsBeans);
        mGameLiveListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the viewer screen with the tapped room's id and cover image.
            GameLiveBean bean = (GameLiveBean) adapter.getItem(position);
            LiveAudienceActivity.newStart(getContext(), bean.getRoomid(), bean.getCover());
        });
        mGameLiveListAdapter.bindToRecyclerView(mRecyclerView);
    }

    public void setTvTitle(String title){
        mTvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    public void setNewData(List<GameLiveBean> list){
        // The empty label depends only on the new list: null or empty shows it, and anything else
        // hides it.
        if (list == null || list.isEmpty()){
            mTvEmpty.setVisibility(VISIBLE);
        }else {
            mTvEmpty.setVisibility(GONE);
        }
        mHostsBeans.clear();
        // A null list still clears the grid, which leaves it empty under the visible empty label.
        if (list != null) {
            mHostsBeans.addAll(list);
        }
        mGameLiveListAdapter.notifyDataSetChanged();
    }
    /**
     * Appends after the existing items. The list must not be null, and the empty label is not
     * updated here.
     */
    public void addData(List<GameLiveBean> list){
        mHostsBeans.addAll(list);
        mGameLiveListAdapter.notifyDataSetChanged();
    }

    public void setOnTitleListener(OnTitleListener onTitleListener) {
        this.mOnTitleListener = onTitleListener;
    }

    public interface OnTitleListener{
        void onListener();
    }
}
