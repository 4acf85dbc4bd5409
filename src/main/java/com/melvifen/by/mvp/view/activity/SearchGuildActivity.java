/*
 * Searches guilds by name and shows the matches as a paged list. The keyboard's search action
 * stores the name, resets paging to the first page and calls http, which asks the model view for
 * one page. Results come back through the model view's LiveData, which initData observes. That
 * observer stops the refresh and load-more indicators, replaces the list on page 1 or appends to
 * it otherwise, and advances pageIndex while more pages remain. Pull to refresh and load more send
 * requests only after a name has been searched.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_data.bean.GuildListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.GuildListAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.modelview.ChatRoomItemLiveModelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchGuildActivity extends MyBaseActivity {
    private EditText editText;//搜索框
    private TextView cancel_tv;//取消
    private String guildName;
    private ChatRoomItemLiveModelView mChatRoomItemLiveModelView;
    private RecyclerView guild_re;
    /**
     * pageIndex is the next page to request. The result observer advances it, so load more asks
     * for the page after the last one shown.
     */
    private int pageIndex = 1, pageSize = 10;
    private SmartRefreshLayout smartRefreshLayout;
    private GuildListAdapter guildListAdapter;
    /**
     * The adapter shares this list and is only notified of changes, so entries must be changed in
     * this list itself.
     */
    private List<GuildListBean.DataBean.GuildListBeans.ListBean> dataBeans = new ArrayList<>();

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search_guild;
    }

    @Override
    protected void initData() {
        mChatRoomItemLiveModelView = new ChatRoomItemLiveModelView(getActivity().getApplication());
        guildListAdapter = new GuildListAdapter(getActivity(), R.layout.item_guildlist, dataBeans);
        guild_re.setAdapter(guildListAdapter);
        guild_re.setLayoutManager(new LinearLayoutManager(mContext));
        // The observer is bound to the activity lifecycle, so results arrive only while the
        // activity is started.
        mChatRoomItemLiveModelView.mgetguilddateList().observe(this, new Observer<GuildListBean>() {
            @Override
            public void onChanged(GuildListBean guildListBean) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
                // A page 1 result comes from a new search or a refresh, so it replaces the old
                // entries instead of adding to them.
                if (pageIndex == 1) {
                    dataBeans.clear();
                }
                for (int i = 0; i < guildListBean.getData().getGuildList().getList().size(); i++) {
                    dataBeans.add(guildListBean.getData().getGuildList().getList().get(i));
                }
                guildListAdapter.notifyDataSetChanged();
                // Example: with totalPage 3, the page 1 result moves pageIndex to 2 and load more
                // fetches page 2. After page 3 arrives, 3 > 3 is false, so load more is turned off
                // and pageIndex stays at 3.
                if (guildListBean.getData().getGuildList().getTotalPage() > pageIndex) {
                    pageIndex++;
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }

            }
        });
    }

    @Override
    protected void setListener() {
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, SearchGuildActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // guildName stays null until the first search. Before that, the indicator is just
                // stopped and nothing is requested.
                if (guildName != null) {
                    http();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (guildName != null) {
                    // mCurrentPage is reset along with pageIndex. Refresh restarts from page 1, so
                    // the observer clears the old list.
                    mCurrentPage = 1;
                    pageIndex = 1;
                    http();
                } else {
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Empty text gives an empty name, not null, so it is still sent. Returning false
                // leaves the editor's default handling of the action in place.
                guildName = editText.getText().toString();
                mCurrentPage = 1;
                pageIndex = 1;
                http();
            }
            return false;
        });
    }

    /*
     * 按公会名分页请求公会列表
     * */
    private void http() {
        // A new model view is created only if none exists yet; initData normally creates it first.
        if (mChatRoomItemLiveModelView == null) {
            mChatRoomItemLiveModelView = new ChatRoomItemLiveModelView(getApplication());
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("guildName", guildName);
        mChatRoomItemLiveModelView.getGuildList(params);
    }

    public static void startActivity(Activity context, Integer requestCode) {
        Intent intent = new Intent(context, SearchGuildActivity.class);
        // With a null request code the screen is started plainly. Otherwise the caller gets a
        // result callback for that code.
        if (requestCode == null) {
            context.startActivity(intent);
        } else {
            context.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void initViews() {
        cancel_tv = findViewById(R.id.cancel_tv);
        smartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        editText = findViewById(R.id.search_ed_input);
        guild_re = findViewById(R.id.mRecyclerView);
    }
}
