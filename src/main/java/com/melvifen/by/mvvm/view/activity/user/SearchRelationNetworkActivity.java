/*
 * Hosts a relation search screen that swaps one content container between a hot-search fragment
 * and a result fragment. The toolbar and the hot fragment call back into this activity through
 * SearchCallback. A search puts in a new result fragment built from the keyword, the target user
 * id and the isMyself flag, echoes the key into the toolbar and saves it in a stored history. The
 * isShowHot flag tracks which fragment is showing, so clear and back return to the hot list, and
 * back from the hot list leaves the screen.
 */
package com.melvifen.by.mvvm.view.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import com.p.component_base.utils.SPUserUtils;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.fragment.search.HotSearchRelationFragment;
import com.melvifen.by.mvp.view.fragment.search.SearchCallback;
import com.melvifen.by.mvp.view.fragment.search.SearchRelationResultFragment;
import com.melvifen.by.mvp.view.fragment.search.SearchToolBar;
import com.melvifen.by.mvvm.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchRelationNetworkActivity extends BaseActivity implements SearchCallback {

    /**
     * Extra keys written by newStart and read back in initView; the isMyself flag travels under
     * INTENT_TYPE.
     */
    private static final String INTENT_TYPE = "intentType";
    private static final String INTENT_USER_ID = "userId";
    private HotSearchRelationFragment mHotSearchFragment;
    private SearchRelationResultFragment mResultFragment;
    private SearchToolBar mSearchToolBar;
    private List<String> mHistoryList;
    private boolean isShowHot;
    private final String HOT_FRA = "hot";
    private final String RESULT_FRA = "result";
    //此用户是不是自己
    private boolean isMyself;
    private String userId;

    public static void newStart(Context context, String userId, boolean isMyself) {
        Intent intent = new Intent(context, SearchRelationNetworkActivity.class);
        intent.putExtra(INTENT_TYPE, isMyself);
        intent.putExtra(INTENT_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        isMyself = getIntent().getBooleanExtra(INTENT_TYPE, false);
        userId = getIntent().getStringExtra(INTENT_USER_ID);
        mSearchToolBar = findViewById(R.id.layout_search);
        mSearchToolBar.setHint("请输入用户ID、昵称、备注进行搜索");
        // Keeps the soft keyboard shown when the window gets focus, so typing can start at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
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
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // The callback is attached before the first fragment is shown; isShowHot starts false, so
        // this call installs the hot fragment.
        mSearchToolBar.setSearchCallback(this);
        showFragment(HOT_FRA, null);
    }


    @Override
    public void search(String key) {
        showFragment(RESULT_FRA, key);
        mSearchToolBar.setSearch(key);
        setHistory(key);
    }

    @Override
    public void input() {

    }

    @Override
    public void cancel() {
        if (!isFinishing())
            finish();
    }

    @Override
    public void clear() {
        showFragment(HOT_FRA, null);
    }

    @Override
    public void onBackPressed() {
        // From the result fragment, back returns to the hot list instead of closing; only when the
        // hot list already shows does back reach the default handling.
        if (!isShowHot)
            showFragment(HOT_FRA, null);
        else
            super.onBackPressed();
    }

    /**
     * Moves the key to the front of a most-recent-first history, capped at ten entries and stored
     * as one string joined by "&&".
     */
    public void setHistory(String result) {
        // The list is read from storage only on the first call and is kept in memory afterwards.
        if (mHistoryList == null) {
            String historyString = SPUserUtils.getString("searchRelationHistory");
            mHistoryList = new ArrayList<>();
            if (!TextUtils.isEmpty(historyString)) {
                String[] temp = historyString.split("&&");
                for (String item : temp)
                    mHistoryList.add(item);
            }
        }
        // A repeated key is removed and re-added at the front with no trimming, so the size stays
        // the same.
        if (mHistoryList.contains(result))
            mHistoryList.remove(result);
        else {
            // For a new key the list is cut to nine so the insert below makes ten; e.g. 12 stored
            // entries lose indexes 9 to 11, then the key goes in at index 0.
            if (mHistoryList.size() > 9) {
                int len = mHistoryList.size();
                mHistoryList.subList(9, len).clear();
            }
        }
        if (mHistoryList.isEmpty())
            mHistoryList.add(result);
        else
            mHistoryList.add(0, result);
        StringBuilder temp = new StringBuilder();
        // Joins the entries with "&&" and no trailing separator, e.g. [b, a] becomes "b&&a".
        for (int i = 0; i < mHistoryList.size(); i++) {
            temp.append(mHistoryList.get(i));
            if (i == mHistoryList.size() - 1)
                break;
            temp.append("&&");
        }
        SPUserUtils.putString("searchRelationHistory", temp.toString());
    }

    public void showFragment(String fraTag, String keyWord) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (fraTag) {
            case HOT_FRA:
                // Skips rebuilding when the hot fragment already shows; the empty transaction is
                // still committed below.
                if (!isShowHot) {
                    mHotSearchFragment = HotSearchRelationFragment.newInstance().setSearchCallback(this);
                    transaction.replace(R.id.search_content, mHotSearchFragment);
                    isShowHot = true;
                }
                break;
            case RESULT_FRA:
                // Each search builds a new result fragment even if one is already showing, so the
                // results always match the latest key.
                mResultFragment = SearchRelationResultFragment.newInstance(keyWord, userId, isMyself);
                transaction.replace(R.id.search_content, mResultFragment);
                isShowHot = false;
                break;
        }
        // Commits synchronously, so isShowHot matches what is on screen when this returns;
        // allowing state loss keeps calls made after the state is saved from throwing.
        transaction.commitNowAllowingStateLoss();
    }


}
