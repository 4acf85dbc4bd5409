/*
 * Shows saved search keywords as tappable chips and can clear them. getHistory reads one
 * "&&"-joined string from SPUserUtils under SEARCH_HISTORY, splits it, and inflates one TextView
 * per non-empty keyword into the FlowLayout. Tapping a chip hands its keyword to the
 * SearchCallback. The delete icon stores "" and reruns getHistory. The views must be bound in
 * initView before getHistory or the listeners use them, and setSearchCallback must be called
 * before any chip is tapped.
 */
package com.melvifen.by.mvp.view.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.basedesign.FlowLayout;
import com.p.component_base.utils.SPUserUtils;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HotSearchFragment extends BaseFragment {

    /**
     * Preference key for the whole history string; HotSearchRelationFragment uses a different key,
     * so the two histories stay apart.
     */
    public static final String SEARCH_HISTORY = "searchHistory";//搜索历史

    private RelativeLayout mRlHistory;
    private ImageView mImgDeleteHistory;
    private FlowLayout mFlowLayout;
    private List<String> mHistoryKeywords;

    private SearchCallback mSearchCallback;

    public static HotSearchFragment newInstance() {
        Bundle bundle = new Bundle();
        HotSearchFragment fragment = new HotSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public HotSearchFragment setSearchCallback(SearchCallback callback) {
        mSearchCallback = callback;
        return this;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_hot_search;
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected void initView() {
        mRlHistory = bindViewById(R.id.search_rl_history);
        mImgDeleteHistory = bindViewById(R.id.search_img_delete);
        mFlowLayout = bindViewById(R.id.search_history_flow);
    }

    @Override
    protected void initData() {
        getHistory();
    }

    /**
     * Rebuilds mHistoryKeywords from storage on each call; a missing or empty string takes the
     * else branch and hides the history block.
     */
    private void getHistory() {
        String historyStr = SPUserUtils.getString(SEARCH_HISTORY);
        mHistoryKeywords = new ArrayList<>();
        if (!TextUtils.isEmpty(historyStr)) {
            List<String> tmpKeywordList = new ArrayList<>();
            // "&&" holds no regex metacharacters, so it splits literally; trailing empty pieces
            // are dropped, and inner ones ("a&&&&b" gives "a", "", "b") are skipped by
            // addTvHistory.
            for (String keyword : historyStr.split("&&")) {
                tmpKeywordList.add(keyword);
            }
            mHistoryKeywords.addAll(tmpKeywordList);
            for (String text : mHistoryKeywords) {
                addTvHistory(text);
            }
        }else{
            mRlHistory.setVisibility(View.GONE);
        }
    }

    private void addTvHistory(final String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        TextView view = (TextView) LayoutInflater.from(mContext)
                .inflate(R.layout.layout_search_tv_history, mFlowLayout, false);
        view.setText(content);
        // throttleFirst passes the first tap and drops further taps for two seconds, so a quick
        // burst starts one search.
        addDisPosable(RxView.clicks(view)
                .throttleFirst(2,TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    mSearchCallback.search(content);
                }));
        mFlowLayout.addView(view);
    }

    @Override
    protected void setListener() {
        // Writing "" makes the following getHistory read an empty value and take its hide branch.
        addDisPosable(RxView.clicks(mImgDeleteHistory).subscribe(aVoid -> {
            SPUserUtils.putString(SEARCH_HISTORY, "");
            getHistory();
        }));
    }
}
