/*
 * Shows the waiting screen of a quick game match and talks to the matching logic only through
 * FastMatchingEvent on the default EventBus. It posts status 2 when minimized into a floating
 * window, status 3 on cancel and status 4 with the updated game id list. It reacts to incoming
 * status 1, which carries waited seconds, game ids and whether to show extra room types, and to
 * status 3, which closes the screen. initViews builds the list adapter and the scan animations.
 * initData reads the game id extra, loads the game menu and drops the current game from it. The
 * current game id and the launching activity are kept in static fields.
 */
package com.melvifen.by.mvvm.view.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.GameTypeInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityFastMatchingRoomBinding;
import com.melvifen.by.mvvm.adapter.DialogMatchRoomTypeListAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.event.ChatRoomLoadingFinshingEvent;
import com.melvifen.by.mvvm.event.FastMatchingEvent;
import com.melvifen.by.mvvm.modelview.GameChatRoomViewModel;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogCancelMatchingRoom;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FastMatchingRoomActivity extends MyBaseActivity {

    private ActivityFastMatchingRoomBinding binding;
    /**
     * Static and set in initData from the "gameId" extra. The item click listener parses it with
     * Long.parseLong, so it must hold a numeric id.
     */
    public static String mGameId;
    private LocalUserUtils mLocalUserUtils;
    /**
     * Static reference to whichever activity last launched this screen through startActivity.
     */
    public static Activity mActivity;
    private DialogMatchRoomTypeListAdapter adapter;
    private EnterChatRoomProgressDialog mProgressDialog;
    private GameChatRoomViewModel mGameChatRoomViewModel;
    /**
     * Game ids currently being matched, replaced both by item clicks and by incoming status-1
     * events. They are used to flag menu entries as matching.
     */
    private List<Long> gameIds = new ArrayList<>();
    /**
     * Backing list handed to the adapter at construction and refilled in place when the game menu
     * loads.
     */
    private List<GameTypeInfo> list = new ArrayList<>();
    /**
     * Menu list with the current game removed. It stays null until the first menu response, and
     * status-1 events skip restoring the option panel while it is null.
     */
    private List<GameTypeInfo> gameTypeInfos;
    private int seconds = 0;

    /**
     * A null index starts the screen normally. Otherwise the index is used as the request code for
     * startActivityForResult.
     */
    public static void startActivity(Activity activity, String game_id, Integer index) {
        Intent intent = new Intent(activity, FastMatchingRoomActivity.class);
        intent.putExtra("gameId", game_id);
        mActivity = activity;
        if (index == null)
            activity.startActivity(intent);
        else
            activity.startActivityForResult(intent, index);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fast_matching_room;
    }

    @Override
    protected void initViews() {
        mLocalUserUtils = new LocalUserUtils();
        // The page event is logged with a null click both here on open and again in onDestroy.
        MobclickAgentUtils.onEventClickObject(this, MobclickAgentUtils.PAGE_GAME_MATCHING_PAGE_ACTION, null);

        mGameChatRoomViewModel = new GameChatRoomViewModel(this);

        // Created here but only ever dismissed in this class, when a ChatRoomLoadingFinshingEvent
        // arrives.
        mProgressDialog = new EnterChatRoomProgressDialog(getActivity());

        binding = (ActivityFastMatchingRoomBinding) dataBinding;

        setAnimation();

        adapter = new DialogMatchRoomTypeListAdapter(list);
        LinearLayoutManager mLinearLayoutManage = new LinearLayoutManager(this);
        mLinearLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        binding.mRecyclerView.setLayoutManager(mLinearLayoutManage);
        binding.mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an entry toggles its matching flag.
                boolean matching = ((GameTypeInfo) adapter.getData().get(position)).isMatching();
                if (matching) {
                    ((GameTypeInfo) adapter.getData().get(position)).setMatching(false);
                } else {
                    ((GameTypeInfo) adapter.getData().get(position)).setMatching(true);
                }
                // The id list always starts with the current game, followed by every flagged
                // entry. With mGameId "5" and entries 7 and 9 flagged, the list posted with status
                // 4 is [5, 7, 9].
                List<Long> ids = new ArrayList<>();
                ids.add(Long.parseLong(mGameId));
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (((GameTypeInfo) adapter.getData().get(i)).isMatching()) {
                        ids.add(Long.parseLong(((GameTypeInfo) adapter.getData().get(i)).getGameId()));
                    }
                }
                // Only the toggled row is redrawn, since no other entry's flag changes.
                adapter.notifyItemChanged(position);
                gameIds = ids;
                FastMatchingEvent fastMatchingEvent = new FastMatchingEvent();
                fastMatchingEvent.setMatchStatus(4);
                fastMatchingEvent.setGameIds(ids);
                EventBus.getDefault().post(fastMatchingEvent);
                MobclickAgentUtils.onEventClickObject(FastMatchingRoomActivity.this, MobclickAgentUtils.PAGE_GAME_MATCHING_PAGE_ACTION,
                        MobclickAgentUtils.CLICK_GAME_MATCHING_PAGE_INCREASE_MATCH_BUTTON);
            }
        });
    }

    @Override
    protected void initData() {
        mGameId = getIntent().getStringExtra("gameId");
        PicUtils.showPic(binding.headImgCiv, mLocalUserUtils.getHeadPortrait());
        mGameChatRoomViewModel.getGameMenuListMutableLiveData().observe(this, new Observer<List<GameTypeInfo>>() {
            @Override
            public void onChanged(List<GameTypeInfo> gameTypeInfoList) {

                // Clearing first keeps repeated menu responses from stacking duplicate rows.
                FastMatchingRoomActivity.this.list.clear();
                // Drops the entry for the game already being matched, so it is never offered as an
                // extra room type. This edits the list delivered by the LiveData.
                for (int i = 0; i < gameTypeInfoList.size(); i++) {
                    if (TextUtils.equals(gameTypeInfoList.get(i).getGameId(), mGameId)) {
                        gameTypeInfoList.remove(i);
                    }
                }
                // gameTypeInfos and the adapter list share the same GameTypeInfo objects, so flags
                // later set through gameTypeInfos show in the adapter rows.
                gameTypeInfos = gameTypeInfoList;
                FastMatchingRoomActivity.this.list.addAll(gameTypeInfos);
                adapter.setNewData(FastMatchingRoomActivity.this.list);
            }
        });
        // The menu result arrives through the observer registered just above, which is why the
        // observer is set up before this call.
        mGameChatRoomViewModel.getNewGameMenu("0");
    }

    @Override
    protected void setListener() {
        binding.minificationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, FastMatchingRoomActivity.class);
                showMiniWindow();
                MethodInfo.onClickEventEnd();
            }
        });
        // From the title-bar cancel button, "more room types" reveals the option panel together
        // with this same button, and "cancel" stops matching.
        binding.titleBarCancelMatchRoomTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, FastMatchingRoomActivity.class);
                DialogCancelMatchingRoom.with(getActivity(), new DialogCancelMatchingRoom.OnMoreSelectRoomTypeListener() {
                    @Override
                    public void moreRoomTypeListener() {
                        binding.selectOtherRoomLl.setVisibility(View.VISIBLE);
                        binding.titleBarCancelMatchRoomTv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void cancel() {
                        stopMatching();
                    }

                }).showDialog(getSupportFragmentManager());
                MethodInfo.onClickEventEnd();
            }
        });
        // The bottom cancel button reveals the option panel only if it is hidden, and leaves the
        // title-bar button untouched.
        binding.cancelMatchRoomTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, FastMatchingRoomActivity.class);
                DialogCancelMatchingRoom.with(getActivity(), new DialogCancelMatchingRoom.OnMoreSelectRoomTypeListener() {
                    @Override
                    public void moreRoomTypeListener() {
                        if (binding.selectOtherRoomLl.getVisibility() != View.VISIBLE) {
                            binding.selectOtherRoomLl.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void cancel() {
                        stopMatching();
                    }

                }).showDialog(getSupportFragmentManager());
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * 取消匹配
     */
    private void stopMatching() {
        MobclickAgentUtils.onEventClickObject(FastMatchingRoomActivity.this, MobclickAgentUtils.PAGE_GAME_MATCHING_PAGE_ACTION,
                MobclickAgentUtils.CLICK_GAME_MATCHING_PAGE_CANCEL_MATCH_BUTTON);
        // Status 3 asks the matching side to cancel. This screen itself closes only when a
        // status-3 event reaches CtFastMatchingEvent.
        FastMatchingEvent fastMatchingEvent = new FastMatchingEvent();
        fastMatchingEvent.setMatchStatus(3);
        EventBus.getDefault().post(fastMatchingEvent);

    }

    /**
     * 最小化按钮小悬浮窗
     */
    private void showMiniWindow() {
        // The floating window needs the overlay permission. Without it the screen stays open and
        // the system overlay settings page is opened instead.
        if (PermissionUtils.checkPermission(this)) {
            MobclickAgentUtils.onEventClickObject(FastMatchingRoomActivity.this, MobclickAgentUtils.PAGE_GAME_MATCHING_PAGE_ACTION,
                    MobclickAgentUtils.CLICK_GAME_MATCHING_PAGE_STOW_MATCH_BUTTON);
            FastMatchingEvent fastMatchingEvent = new FastMatchingEvent();
            fastMatchingEvent.setMatchStatus(2);
            // Passes on whether the extra room-type panel was open, so a later status-1 event can
            // reopen it.
            fastMatchingEvent.setShowMore(this.binding.selectOtherRoomLl.getVisibility() == View.VISIBLE);
            EventBus.getDefault().post(fastMatchingEvent);
            finish();
        } else {
            ToastUtil.toastShortMessage("这里需要您同意悬浮框权限！");
            //若没有权限，提示获取.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            startActivity(intent);
        }

    }

    @Subscribe
    public void chatRoomLoadingFinshingEvent(ChatRoomLoadingFinshingEvent chatRoomLoadingFinshingEvent) {
        EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
    }

    @Subscribe
    public void CtFastMatchingEvent(FastMatchingEvent fastMatchingModel) {
        // Status 1 is a progress tick that carries the current ids, the waited seconds and the
        // showMore flag.
        if (fastMatchingModel.getMatchStatus() == 1) {
            this.gameIds = fastMatchingModel.getGameIds();
            seconds = fastMatchingModel.getSeconds();
            // The label is updated only up to 40 seconds; later ticks still store the ids and
            // seconds but leave the text unchanged. Seconds below 10 get a leading zero: 7 gives
            // "00:07" and 25 gives "00:25".
            if (seconds <= 40) {
                binding.waitingMatchingCallTimeTv.setVisibility(View.VISIBLE);
                binding.waitingMatchingCallTimeTv.setText("已等待 00:" + (seconds < 10 ? "0" + seconds : seconds));
                // The panel is restored only once: when showMore is set, the panel is GONE rather
                // than merely invisible, and the menu has loaded.
                if (fastMatchingModel.isShowMore() && binding.selectOtherRoomLl.getVisibility() == View.GONE
                        && gameTypeInfos != null) {
                    binding.selectOtherRoomLl.setVisibility(View.VISIBLE);
                    binding.titleBarCancelMatchRoomTv.setVisibility(View.VISIBLE);

                    // Flags every menu entry whose id appears in the received ids. Entries that
                    // are not in the ids keep whatever flag they already had.
                    for (int i = 0; i < gameTypeInfos.size(); i++) {
                        for (int j = 0; j < gameIds.size(); j++) {
                            if (TextUtils.equals(gameTypeInfos.get(i).getGameId(), String.valueOf(gameIds.get(j)))) {
                                gameTypeInfos.get(i).setMatching(true);
                            }
                        }
                    }

                    // The adapter switches to gameTypeInfos, which holds the same entries as the
                    // list given to it at construction.
                    adapter.setNewData(gameTypeInfos);
                }
            }
        } else if (fastMatchingModel.getMatchStatus() == 3) {
            // A status-3 event closes the screen, whether it was posted here by stopMatching or by
            // another component.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Runs the same scan animation on three views, started at 0, 1000 and 1500 ms, so they pulse
     * in a staggered way. Each view gets its own Animation instance.
     */
    private void setAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_scan);
        binding.ivScan1.startAnimation(animation);

        final Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.anim_scan);
        binding.ivScan2.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.ivScan2.startAnimation(animation1);

            }
        }, 1000);

        final Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.anim_scan);
        binding.ivScan3.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.ivScan3.startAnimation(animation2);
            }
        }, 1500);
    }

    /**
     * Back does not close the screen directly. It minimizes into the floating window, or opens the
     * overlay settings when the permission is missing.
     */
    @Override
    public void onBackPressed() {
        showMiniWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MobclickAgentUtils.onEventClickObject(this, MobclickAgentUtils.PAGE_GAME_MATCHING_PAGE_ACTION, null);
    }

}
