/*
 * Runs a search screen whose content area switches between a hot-search fragment and a result
 * fragment, driven through the SearchCallback methods that the toolbar and the hot fragment call.
 * Confirming a search swaps in a new result fragment, echoes the key into the toolbar and records
 * it in a history list saved to preferences as one "&&"-joined string. Back and clear return to
 * the hot view. Only a back press from the hot view leaves the screen.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import com.p.component_base.utils.SPUserUtils;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.fragment.search.HotSearchFragment;
import com.melvifen.by.mvp.view.fragment.search.SearchCallback;
import com.melvifen.by.mvp.view.fragment.search.SearchResultFragment;
import com.melvifen.by.mvp.view.fragment.search.SearchToolBar;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchCallback {
    private HotSearchFragment mHotSearchFragment;
    private SearchResultFragment mResultFragment;
    private SearchToolBar mSearchToolBar;
    private List<String> mHistoryList;
    /**
     * True while the hot fragment fills the content area. It starts false, so the first
     * showFragment call in initData builds that fragment.
     */
    private boolean isShowHot;
    /**
     * These values must match the case labels in showFragment.
     */
    private final String HOT_FRA = "hot";
    private final String RESULT_FRA = "result";

    public static void newStart(Context mContext) {
        mContext.startActivity(new Intent(mContext, SearchActivity.class));
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        mSearchToolBar = findViewById(R.id.layout_search);
        /* 打开键盘 */
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        MobclickAgentUtils.onEventClickObject(this, MobclickAgentUtils.PAGE_HOME_PAGE_ACTION,
                MobclickAgentUtils.CLICK_HOME_PAGE_SEARCH_BUTTON);
    }

    @Override
    protected void setListener() {


    }

    @Override
    protected void initData() {
        // The toolbar needs its callback before any search can be confirmed, and showing the hot
        // view here is what first fills the content area.
        mSearchToolBar.setSearchCallback(this);
        showFragment(HOT_FRA, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void input() {

    }

    @Override
    public void search(String searchKey) {
        //确定点击事件,显示结果
        showFragment(RESULT_FRA, searchKey);
        mSearchToolBar.setSearch(searchKey);
        setHistory(searchKey);

    }

    @Override
    public void cancel() {
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void clear() {
        showFragment(HOT_FRA, null);
    }

    @Override
    public void onBackPressed() {
        // From the results, back returns to the hot view instead of closing; the default back
        // behaviour runs only from the hot view.
        if (!isShowHot) {
            showFragment(HOT_FRA, null);
        } else {
            super.onBackPressed();
        }
    }

    public void setHistory(String searchKey) {
        // History is read from preferences once, on the first search, by splitting on "&&". An
        // empty or missing value gives an empty list.
        if (mHistoryList == null) {
            String historyKeys = SPUserUtils.getString("searchHistory");
            mHistoryList = new ArrayList<>();
            if (!TextUtils.isEmpty(historyKeys)) {
                for (String key : historyKeys.split("&&")) {
                    mHistoryList.add(key);
                }
            }
        }

        // A repeated key is removed and then added at the front, so it moves to the top without a
        // duplicate. A new key first trims the list to nine entries: with ten stored, subList(9,
        // 10) is cleared and adding the key makes ten again.
        if (mHistoryList.contains(searchKey)) {
            mHistoryList.remove(searchKey); //去重
        } else if (mHistoryList.size() > 9) {
            mHistoryList.subList(9, mHistoryList.size()).clear(); //remove后面的数据
        }
        if (mHistoryList.isEmpty()) {
            mHistoryList.add(searchKey);
        } else {
            mHistoryList.add(0, searchKey);
        }

        // Puts "&&" between entries but not after the last, so ["b", "a"] becomes "b&&a", the form
        // the loader above splits.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mHistoryList.size(); i++) {
            sb.append(mHistoryList.get(i));
            if (i != mHistoryList.size() - 1)
                sb.append("&&");
            else break;
        }

        SPUserUtils.putString("searchHistory", sb.toString());

    }

    /**
     * 显示fragment
     *
     * @param type hot 热门fra  / result 结果fra
     * @param sk   搜索内容
     */
    public void showFragment(String type, String sk) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();

        switch (type) {
            case "result":
                // Each search builds a new result fragment for its key, which replaces any earlier
                // result.
                mResultFragment = SearchResultFragment.newInstance(sk);
                beginTransaction.replace(R.id.search_content, mResultFragment);
                isShowHot = false;
                break;
            case "hot":
                // A hot fragment that is already shown stays in place, so clear or back while it
                // is visible replaces nothing.
                if (!isShowHot) {
                    mHotSearchFragment = HotSearchFragment.newInstance().setSearchCallback(this);
                    beginTransaction.replace(R.id.search_content, mHotSearchFragment);
                    isShowHot = true;
                }
                break;
        }
        // The commit runs at once rather than being queued, so the visible fragment matches
        // isShowHot when this returns. It does not throw if the activity state has already been
        // saved.
        beginTransaction.commitNowAllowingStateLoss();
    }
}
