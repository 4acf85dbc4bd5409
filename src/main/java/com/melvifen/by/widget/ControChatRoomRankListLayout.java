/*
 * Custom view with two slide-in ranking panels for a chat room: a host (glamour) list that uses
 * left-side animations and a boss (wealth) list that uses right-side animations. initView inflates
 * the layout, wires the four open and close icons to onClick and attaches one vertical
 * RecyclerView adapter per list. Callers push data through the two setters, which copy it into
 * lists owned by this view. onClick shows a panel with an enter animation, or plays an exit
 * animation and hides the panel once that animation ends.
 */
package com.melvifen.by.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_data.bean.ChatRoomInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.adapter.ChatRoomBossRankListAdapter;
import com.melvifen.by.mvvm.adapter.ChatRoomRankListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Des：包含直播间魅力和财富排行榜的自定义控件
 */
public class ControChatRoomRankListLayout extends ConstraintLayout implements View.OnClickListener {

    private ImageView rankGlamourIv, rankWealthIv, rankOffGlamourIv, rankOffWealthIv;
    private RecyclerView rankGlamourListRv, rankWealthListRv;
    private LinearLayout rankContentGlamourlL, rankContentWealthlL;

    /**
     * Backing list for the host adapter; setRankGlamourListRv refills this same list instead of
     * replacing it.
     */
    private List<ChatRoomInfo.DataBean.AuctionInfo.HostListBean> hostRankList = new ArrayList<>();
    /**
     * Field initializers run after the superclass constructor, so getContext() is already set
     * here, and they run before the constructor body calls initView to attach this adapter.
     */
    private ChatRoomRankListAdapter hostRankAdapter = new ChatRoomRankListAdapter(getContext());

    /**
     * Backing list for the boss adapter, refilled by setRankWealthListRv; it holds the same bean
     * type as the host list.
     */
    private List<ChatRoomInfo.DataBean.AuctionInfo.HostListBean> bossRankList = new ArrayList<>();
    private ChatRoomBossRankListAdapter bossRankAdapter = new ChatRoomBossRankListAdapter(getContext());

    public ControChatRoomRankListLayout(Context context) {
        super(context);
        initView(context);
    }

    public ControChatRoomRankListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ControChatRoomRankListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each constructor calls this after the field initializers have run, so both adapters exist
     * when they are attached below.
     */
    private void initView(Context context) {
        inflate(context, R.layout.include_rank_list_layout, this);
        rankGlamourIv = findViewById(R.id.on_glamour_rank_iv);
        rankWealthIv = findViewById(R.id.on_wealth_rank_iv);
        rankContentGlamourlL = findViewById(R.id.glamour_rank_lL);
        rankContentWealthlL = findViewById(R.id.wealth_rank_ll);
        rankGlamourListRv = findViewById(R.id.glamour_rank_rv);
        rankWealthListRv = findViewById(R.id.wealth_rank_rv);
        rankOffGlamourIv = findViewById(R.id.off_glamour_rank_iv);
        rankOffWealthIv = findViewById(R.id.off_wealth_rank_iv);

        // The open and close icons of both panels share this view's onClick, which tells them
        // apart by view id.
        rankGlamourIv.setOnClickListener(this);
        rankWealthIv.setOnClickListener(this);
        rankOffGlamourIv.setOnClickListener(this);
        rankOffWealthIv.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rankGlamourListRv.setLayoutManager(linearLayoutManager);
        rankGlamourListRv.setAdapter(hostRankAdapter);

        // A second layout manager is needed because a RecyclerView LayoutManager can be attached
        // to only one RecyclerView at a time.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rankWealthListRv.setLayoutManager(linearLayoutManager1);
        rankWealthListRv.setAdapter(bossRankAdapter);
    }

    /**
     * 设置主播排行榜
     */
    public void setRankGlamourListRv(List<ChatRoomInfo.DataBean.AuctionInfo.HostListBean> list) {
        // Clearing and then copying means a null list empties the panel, and later changes to the
        // caller's list do not alter this backing list.
        hostRankList.clear();
        if (list != null) {
            hostRankList.addAll(list);
        }
        hostRankAdapter.setNewData(hostRankList);
    }

    /**
     * 设置老板排行榜
     */
    public void setRankWealthListRv(List<ChatRoomInfo.DataBean.AuctionInfo.HostListBean> list) {
        // Same copy rule as the host list: passing null leaves the boss ranking empty.
        bossRankList.clear();
        if (list != null) {
            bossRankList.addAll(list);
        }
        bossRankAdapter.setNewData(bossRankList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.on_glamour_rank_iv:
                // The panel is made visible before the enter animation starts so that the
                // animation is drawn.
                rankContentGlamourlL.setVisibility(VISIBLE);
                rankContentGlamourlL.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.left_enter_anim));
                break;
            case R.id.off_glamour_rank_iv:
                // Clears any animation still attached, such as an unfinished enter animation,
                // before the exit animation replaces it.
                rankContentGlamourlL.clearAnimation();
                rankContentGlamourlL.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.left_exit_anim));
               // getAnimation returns the exit animation just started; the panel is set GONE only
               // when that animation ends, so it stays on screen while it slides out.
               rankContentGlamourlL.getAnimation().setAnimationListener(new Animation.AnimationListener() {
                   @Override
                   public void onAnimationStart(Animation animation) {

                   }

                   @Override
                   public void onAnimationEnd(Animation animation) {
                       rankContentGlamourlL.setVisibility(GONE);
                   }

                   @Override
                   public void onAnimationRepeat(Animation animation) {

                   }
               });
                break;
            case R.id.on_wealth_rank_iv:
                // Mirrors the glamour case, using right-side animations for the wealth panel.
                rankContentWealthlL.setVisibility(VISIBLE);
                rankContentWealthlL.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.right_enter_anim));
                break;
            case R.id.off_wealth_rank_iv:
                // Same order as the glamour close: clear, start the exit animation, then hide only
                // in onAnimationEnd.
                rankContentWealthlL.clearAnimation();
                rankContentWealthlL.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.right_exit_anim));
                rankContentWealthlL.getAnimation().setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        rankContentWealthlL.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
        }
    }

}
