/*
 * Works the same way as HotSearchFragment, but for relationship searches: the keywords live under
 * their own preference key. getHistory turns that stored "&&"-joined string into one chip per
 * non-empty keyword inside the FlowLayout. A tap on a chip forwards the keyword to the
 * SearchCallback set through setSearchCallback. The delete icon empties the stored value and
 * reloads it, which hides the history section. Views bound in initView are needed by both
 * getHistory and setListener.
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

public class HotSearchRelationFragment extends BaseFragment {

    /**
     * Kept separate from HotSearchFragment.SEARCH_HISTORY, so clearing one history leaves the
     * other intact.
     */
    public static final String SEARCH_HISTORY = "searchRelationHistory";//搜索历史

    private RelativeLayout mRlHistory;
    private ImageView mImgDeleteHistory;
    private FlowLayout mFlowLayout;
    private List<String> mHistoryKeywords;

    private SearchCallback mSearchCallback;

    public static HotSearchRelationFragment newInstance() {
        Bundle bundle = new Bundle();
        HotSearchRelationFragment fragment = new HotSearchRelationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public HotSearchRelationFragment setSearchCallback(SearchCallback callback) {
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
     * Creates a fresh keyword list each time; when nothing is stored, the surrounding history
     * layout is set to GONE instead.
     */
    private void getHistory() {
        String historyStr = SPUserUtils.getString(SEARCH_HISTORY);
        mHistoryKeywords = new ArrayList<>();
        if (!TextUtils.isEmpty(historyStr)) {
            List<String> tmpKeywordList = new ArrayList<>();
            // Literal split on "&&"; for "x&&&&y" it yields "x", "", "y", and the empty middle
            // piece is later ignored by addTvHistory.
            for (String keyword : historyStr.split("&&")) {
                tmpKeywordList.add(keyword);
            }
            mHistoryKeywords.addAll(tmpKeywordList);
            for (final String text : mHistoryKeywords) {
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
        // Within any two-second window only the first click is delivered, so repeated taps do not
        // fire repeated searches.
        addDisPosable(RxView.clicks(view)
                .throttleFirst(2,TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    mSearchCallback.search(content);
                }));
        mFlowLayout.addView(view);
    }

    @Override
    protected void setListener() {
        // After the stored value becomes "", getHistory finds it empty and hides the history
        // section.
        addDisPosable(RxView.clicks(mImgDeleteHistory).subscribe(aVoid -> {
            SPUserUtils.putString(SEARCH_HISTORY, "");
            getHistory();
        }));
    }
}
