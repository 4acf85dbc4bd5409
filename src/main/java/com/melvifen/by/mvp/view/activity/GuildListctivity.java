/*
 * Shows a paged list of guilds plus a card for the user's own guild. http sends the current page
 * number and size to the view model. A single observer registered in initData clears the list on
 * page 1, appends each page, advances the page counter while more pages remain and turns load-more
 * on or off. The own-guild card shows a cover and name and stores an id that is passed as
 * "guildId" to GuildDetailActivity. A receiver for the "_BACK" action hides the card.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.GuildListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.GuildListAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.modelview.ChatRoomItemLiveModelView;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuildListctivity extends MyBaseActivity {

    private CustomTitleBar customTitleBar;
    private ChatRoomItemLiveModelView mChatRoomItemLiveModelView;
    private RecyclerView guild_re;
    private LinearLayout layout_bg;
    private SmartRefreshLayout layout_refresh;
    private GuildListAdapter guildListAdapter;
    private List<GuildListBean.DataBean.GuildListBeans.ListBean> dataBeans = new ArrayList<>();
    /**
     * pageIndex is the next page to request, and the observer advances it only after a page
     * arrives. For example, with totalPage 3: page 1 arrives and pageIndex becomes 2; page 2
     * arrives and it becomes 3; page 3 arrives, 3 > 3 is false, load-more is turned off and
     * pageIndex stays 3.
     */
    private int pageIndex = 1, pageSize = 10;
    private RelativeLayout search_content;
    private ImageView guild_head_image;
    /**
     * Taken from the own guild's getShowUserId and sent as the "guildId" extra. It is 0 until a
     * response with an own guild arrives.
     */
    private int MyguildId;
    private TextView guild_look;
    /**
     * Lets onDestroy skip unregisterReceiver when registration never happened.
     */
    private boolean receiverRegistered;

    public static void startActivity(Activity activity, Integer requestCode) {
        Intent intent = new Intent(activity, GuildListctivity.class);
        if (requestCode == null) activity.startActivity(intent);
        else activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews() {
        customTitleBar = (CustomTitleBar) bindViewById(R.id.mCustomTitleBar);
        guild_re = (RecyclerView) bindViewById(R.id.guild_re);
        layout_bg = (LinearLayout) bindViewById(R.id.my_guild_bg);
        layout_refresh = (SmartRefreshLayout) bindViewById(R.id.layout_refresh);
        search_content = (RelativeLayout) bindViewById(R.id.search_content);
        guild_look = (TextView) findViewById(R.id.guild_look);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_guild_listctivity;
    }

    @Override
    protected void initData() {
        // The receiver is registered before the first request, so a "_BACK" broadcast can hide the
        // card at any point afterwards.
        mChatRoomItemLiveModelView = new ChatRoomItemLiveModelView(getActivity().getApplication());
        IntentFilter intentFilter1 = new IntentFilter("com.example.ACTION_REFRESH_FRIENDS_BACK");
        getActivity().registerReceiver(refreshReceiver1, intentFilter1);
        receiverRegistered = true;
        Log.i("destroyACTION", "onDestroy: com.example.ACTION_REFRESH_FRIENDS注册成功2");
        // The adapter keeps the dataBeans reference; the observer changes that list in place and
        // calls notifyDataSetChanged.
        guildListAdapter = new GuildListAdapter(getActivity(), R.layout.item_guildlist, dataBeans);
        guild_re.setAdapter(guildListAdapter);
        guild_re.setLayoutManager(new LinearLayoutManager(mContext));
        layout_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                http();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the observer clear the old rows before appending the
                // fresh first page.
                pageIndex = 1;
                http();
            }
        });


        mChatRoomItemLiveModelView.mgetguilddateList().observe(this, new Observer<GuildListBean>() {
            @Override
            public void onChanged(GuildListBean guildListBean) {
                // Both animations are stopped on every response, whichever gesture started the
                // request.
                layout_refresh.finishLoadMore();
                layout_refresh.finishRefresh();
                if (pageIndex == 1) {
                    dataBeans.clear();
                }
                for (int i = 0; i < guildListBean.getData().getGuildList().getList().size(); i++) {
                    dataBeans.add(guildListBean.getData().getGuildList().getList().get(i));
                }
                guildListAdapter.notifyDataSetChanged();
                if (guildListBean.getData().getGuildList().getTotalPage() > pageIndex) {
                    pageIndex++;
                    layout_refresh.setEnableLoadMore(true);
                } else {
                    layout_refresh.setEnableLoadMore(false);
                }
                // A null own guild hides the card; MyguildId then keeps whatever value it had
                // before.
                if (guildListBean.getData().getMyGuild() != null) {
                    layout_bg.setVisibility(View.VISIBLE);
                    ImageView guild_head_image = (ImageView) findViewById(R.id.guild_head_image);
                    PicUtils.showPicWithRound(mContext, guild_head_image, guildListBean.getData().getMyGuild().getMyGuildCover(), 20, 0);
                    TextView guild_name = (TextView) findViewById(R.id.guild_name);
                    guild_name.setText(guildListBean.getData().getMyGuild().getMyGuildName());
                    MyguildId = guildListBean.getData().getMyGuild().getShowUserId();

                } else {
                    layout_bg.setVisibility(View.GONE);
                }
            }
        });
        // The first request is made only after the observer is attached, so the first page is not
        // missed.
        http();
        guild_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, GuildListctivity.class);
                Intent intent = new Intent(getActivity(), GuildDetailActivity.class);
                // Sends the last stored own-guild id, which GuildDetailActivity reads in getList
                // with a default of 0.
                intent.putExtra("guildId", MyguildId);
                Log.i("MyguildId", "onClick: " + MyguildId);
                startActivity(intent);
                MethodInfo.onClickEventEnd();
            }
        });
        search_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, GuildListctivity.class);
                // Opens the guild search screen without a request code, so no result comes back.
                SearchGuildActivity.startActivity(getActivity(), null);
                MethodInfo.onClickEventEnd();
            }
        });

    }

    @Override
    protected void setListener() {
        customTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Hides the own-guild card when a "_BACK" broadcast arrives, without reloading the list.
     */
    private BroadcastReceiver refreshReceiver1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            layout_bg.setVisibility(View.GONE);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if initData registered the receiver, then clears the flag.
        if (receiverRegistered) {
            getActivity().unregisterReceiver(refreshReceiver1);
            receiverRegistered = false;
            Log.i("destroyACTION", "onDestroy: com.example.ACTION_REFRESH_FRIENDSback广播销毁成功");
        }
    }


    /**
     * Sends pageIndex and pageSize as map entries. The reply is delivered to the observer in
     * initData, not returned here.
     */
    private void http() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        mChatRoomItemLiveModelView.getGuildList(map);

    }

}
