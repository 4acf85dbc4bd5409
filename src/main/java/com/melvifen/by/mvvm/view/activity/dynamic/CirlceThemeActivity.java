/*
 * Shows one circle's page: a collapsing header filled from the circle detail request, and a
 * pull-to-refresh, paged list of the circle's posts with likes, follows, voice playback, image
 * viewing, sharing, reporting and deletion. initViews reads circleId from the intent and asks
 * DynamicFollowModelView for the detail. Through autoRefresh it also asks for page 1 of the posts.
 * Results arrive on LiveData observers that fill the header, wire the publish button and feed
 * setData. Refresh and load-more both go through getData and share page and isRefresh, so setData
 * knows whether to replace the list or append to it. Each row child click stores the row's bean in
 * mSelectListBean, and some also store its index in moreItemPos or mCollectPosition; the later
 * dialog callbacks read those fields.
 */
package com.melvifen.by.mvvm.view.activity.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.AppBarStateChangeListener;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.CommentBean;
import com.p.component_data.bean.DynamicBean;
import com.p.component_data.bean.FollowBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityCircleThemeBinding;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.view.activity.AddDynamicActivity;
import com.melvifen.by.mvp.view.activity.PictureActivity;
import com.melvifen.by.mvp.view.activity.ReportActivity;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvp.view.design.MoreOperationDialog;
import com.melvifen.by.mvp.view.fragment.friend.InviteDialog;
import com.melvifen.by.mvvm.adapter.DynamicFollowAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.CircleDetailBean;
import com.melvifen.by.mvvm.bean.DynamicFollowBean;
import com.melvifen.by.mvvm.event.ChatRoomLoadingFinshingEvent;
import com.melvifen.by.mvvm.event.ManageCircleEvent;
import com.melvifen.by.mvvm.modelview.DynamicFollowModelView;
import com.melvifen.by.mvvm.utils.MediaHelper;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.home.DynamicDetailsActivity;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CirlceThemeActivity extends MyBaseActivity
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MoreOperationDialog.OperationCallback, InviteDialog.SelectCardCallback {

    /**
     * Request parameters reused by every getData call; each call overwrites the same three keys
     * instead of building a new map.
     */
    private Map<String, Object> mParam = new HashMap<>();
    /**
     * Next page to request, counting from 1. onRefresh resets it to 1 and setData increments it
     * after every response, so once page 1 arrives it is 2 and the next load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Sent with each list request and also used by setData as the threshold: a response with fewer
     * rows than this ends paging.
     */
    private int pageSize = 10;
    private DynamicFollowAdapter mDynamicFollowAdapter;
    private DynamicFollowModelView mModelView;
    private View mLayoutEmpty;
    /**
     * Set by onRefresh and cleared by setData and onLoadMoreRequested; tells setData to replace
     * the list rather than append to it.
     */
    private boolean isRefresh;
    private ActivityCircleThemeBinding mBinding;
    /**
     * Time of the last counted like tap, keyed by data position; the like case uses it to ignore a
     * second toggle within duration milliseconds.
     */
    HashMap<Integer, Long> lastClickTimeMap = new LinkedHashMap<>();
    /**
     * Written by the tv_collect case and read by the follow-result observer to find the row to
     * update.
     */
    private int mCollectPosition; //这是我本人要关注的圈子和用户里面的位置
    private TextView tvTitle;
    /**
     * -1 when the intent carries no circleId extra; every detail and list request sends this
     * value.
     */
    private int circleId;
    /**
     * Copied from the circle detail; only 0 lets the enter-room button appear when the header
     * collapses. It holds the int default 0 until the detail arrives.
     */
    private int isEncryption;
    /**
     * Data position of the row whose more button was tapped last; the confirm step in delete
     * removes this position from the adapter.
     */
    private int moreItemPos = -1;
    private LinearLayout layoutBack;
    private MsgSendController mMsgSendController = new MsgSendController();
    /**
     * Bean of the row touched by the latest child click of any kind; report, delete, sendShare and
     * selectedUsers all act on it.
     */
    private DynamicBean mSelectListBean;
    /**
     * Like-tap throttle window in milliseconds.
     */
    private long duration = 1000;
    private EnterChatRoomProgressDialog mProgressDialog;
    /**
     * Data position of the row whose voice or audio was started last, so the next play can clear
     * that row's playing flag; -1 until something is played.
     */
    private int mPosition = -1;

    /**
     * From the canJumpRoom extra, true when absent; when false, neither room entry opens the chat
     * room.
     */
    private boolean canJump;

    /**
     * Fills the toolbar title and the header from the circle detail and wires the header's room
     * entry, which opens the chat room for the detail's circle id only when canJump is set.
     */
    private void setHeadViewData(CircleDetailBean.DataBean data) {
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setText(StringUtils.stringSub(data.getCircleName()));
        mBinding.tvName.setText(data.getCircleName());
        mBinding.tvName.getPaint().setFakeBoldText(true);
        mBinding.tvDynamicCount.setText(data.getDynamicCount() + "条动态");
        mBinding.tvCollectCount.setText(data.getCollectCount() + "名成员");
        mBinding.tvHot.setText("热度：" + data.getHot());
        PicUtils.showPic(mBinding.ivImg, data.getCover());
        PicUtils.showPic(mBinding.imagePhoto, data.getCover());
        // This only makes the entry visible and never hides it, so for an encrypted circle the
        // layout's initial visibility stays.
        if (data.getIsEncryption() == 0)
            mBinding.layoutCircle.setVisibility(View.VISIBLE);
        isEncryption = data.getIsEncryption();
        addClick(mBinding.layoutCircle, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (canJump) {
                    // The dialog stays up until chatRoomLoadingFinshingEvent dismisses it.
                    mProgressDialog.show(mProgressDialog, getActivity());
                    NewChatRoomGalleryActivity.newStart(getActivity(), data.getCircleId());
                }
            }
        });
    }

    /**
     * Closes the progress dialog shown by the room entries when a ChatRoomLoadingFinshingEvent is
     * delivered to this subscriber through EventBus.
     */
    @Subscribe
    public void chatRoomLoadingFinshingEvent(ChatRoomLoadingFinshingEvent event) {
        mProgressDialog.dissmiss(mProgressDialog);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_circle_theme;
    }

    @Override
    protected void initViews() {
        // Portrait is requested on every API level except 26 and 27, where the orientation is left
        // as declared.
        if (Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mProgressDialog = new EnterChatRoomProgressDialog(getActivity());
        // The generic binding is cast to the generated type for activity_circle_theme; every
        // mBinding use below depends on this cast.
        mBinding = (ActivityCircleThemeBinding) dataBinding;
        MobclickAgentUtils.onEventClickObject(this, MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION,
                MobclickAgentUtils.CLICK_DYNAMIC_CIRCLE_BUTTON);
        circleId = getIntent().getIntExtra("circleId", -1);

        canJump = getIntent().getBooleanExtra("canJumpRoom", true);

        tvTitle = findViewById(R.id.toolbar_tv_title);
        layoutBack = findViewById(R.id.layout_back);
        // The enter button either opens the chat room for circleId or, when jumping is not
        // allowed, just closes this page.
        addClick(mBinding.layoutEnterRoom, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (canJump) {
                    mProgressDialog.show(mProgressDialog, getActivity());
                    NewChatRoomGalleryActivity.newStart(getActivity(), circleId);
                } else {
                    finish();
                }
            }
        });
        addClick(layoutBack, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        mModelView = new DynamicFollowModelView(getApplication());
        // The adapter starts empty; only setData supplies rows.
        mDynamicFollowAdapter = new DynamicFollowAdapter(getActivity(),
                R.layout.item_dynamic_follow, new ArrayList<DynamicBean>());
        LinearLayout head = (LinearLayout) getLayoutInflater().inflate(
                R.layout.head_circle_tab, null, false);
        TextView tvHot = head.findViewById(R.id.tv_hot);
        tvHot.getPaint().setFakeBoldText(true);
        // The header takes adapter position 0, so data position p is drawn at adapter position p +
        // 1. This is why every notifyItemChanged here adds 1, and why p + 1 is passed as pos.
        mDynamicFollowAdapter.addHeaderView(head);
        mDynamicFollowAdapter.setCircle(true);
        mBinding.refresh.setOnRefreshListener(this);


        // When a collect request returns code 0, a ManageCircleEvent is posted on the default
        // EventBus; any other code does nothing here.
        mModelView.getCollectMLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    EventBus.getDefault().post(new ManageCircleEvent());
                }
            }
        });

        // A non-zero relationship is written into the row at mCollectPosition and that row is
        // redrawn at mCollectPosition + 1; a zero value leaves the row as it was.
        mModelView.getFollowBeanMutableLiveData().observe(this, new Observer<FollowBean>() {
            @Override
            public void onChanged(FollowBean followBean) {
                if (followBean.getUserRelationship() != 0) {
                    mDynamicFollowAdapter.getData().get(mCollectPosition).setUserRelationship(followBean.getUserRelationship());
                    mDynamicFollowAdapter.notifyItemChanged(mCollectPosition + 1);
                }
            }
        });
        // The detail is requested before its observers are added; LiveData hands its latest value
        // to observers once the activity is started, so the result still reaches both observers.
        getDetail();
        // First of two observers on the same detail LiveData: this one fills the header, and the
        // one registered later wires the publish button.
        mModelView.getCircleDetailBeanMutableLiveData().observe(this, new Observer<CircleDetailBean>() {
            @Override
            public void onChanged(CircleDetailBean bean) {

                if (bean.getCode() == 0) {
                    setHeadViewData(bean.getData());
                }
            }
        });

        mDynamicFollowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION,
                        MobclickAgentUtils.CLICK_DYNAMIC_CONTENT_MODULE_BUTTON);
                Intent intent = new Intent(getActivity(), DynamicDetailsActivity.class);
                // The detail screen gets the post id and the adapter position, which is the data
                // position plus one.
                intent.putExtra("id", mDynamicFollowAdapter.getItem(position).getId());
                intent.putExtra("pos", position + 1);
                startActivity(intent);
            }
        });
        mDynamicFollowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Post id and author id, sent by the follow and like requests below.
                Map<String, Object> map = new HashMap<>();
                DynamicBean bean = mDynamicFollowAdapter.getItem(position);
                map.put("dynamicId", bean.getId());
                map.put("followUserId", bean.getUid());
                ArrayList<String> imgList = new ArrayList<>();
                // imgs is a comma-separated string, so "a.jpg,b.jpg" gives two entries; an empty
                // or null string leaves imgList empty.
                if (!TextUtils.isEmpty(bean.getImgs()))
                    imgList = new ArrayList<>(Arrays.asList(bean.getImgs().split(",")));
                // Recorded for every child click, so dialogs opened from this row later act on
                // this post.
                mSelectListBean = bean;
                switch (view.getId()) {
                    case R.id.iv_one:
                        PictureActivity.start(getActivity(), imgList, 0);
                        break;
                    case R.id.layout_play_voice:
                        // Before this row is marked, the previous row's first comment is set not
                        // playing, but only when mPosition is still inside the list and that row
                        // has comments.
                        if (mPosition != -1 && mPosition < adapter.getData().size()
                                && !((DynamicBean) adapter.getData().get(mPosition)).getCommentList().isEmpty()) {
                            ((CommentBean) ((DynamicBean) adapter.getData().get(mPosition)).getCommentList().get(0)).setPlaying(false);
                            adapter.notifyItemChanged(mPosition + 1);
                        }
                        mPosition = position;
                        ((CommentBean) ((DynamicBean) adapter.getData().get(position)).getCommentList().get(0)).setPlaying(true);
                        adapter.notifyItemChanged(position + 1);
                        // Plays the first comment's url; on completion the flag is cleared on the
                        // row at the position captured when the row was tapped.
                        MediaHelper.playSound(((CommentBean) bean.getCommentList().get(0)).getUrl(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                ((CommentBean) ((DynamicBean) adapter.getData().get(position)).getCommentList().get(0)).setPlaying(false);
                                adapter.notifyItemChanged(position + 1);
                            }
                        });
                        break;
                    // Each iv_type_N_k case opens the picture viewer on imgList starting at index
                    // k - 1; for example iv_type_3_2 starts at index 1, and iv_type_9_9 starts at
                    // index 8.
                    case R.id.iv_type_1:
                        PictureActivity.start(getActivity(), imgList, 0);
                        break;
                    case R.id.iv_type_2:
                        PictureActivity.start(getActivity(), imgList, 1);
                        break;
                    case R.id.iv_type_3_1:
                        PictureActivity.start(getActivity(), imgList, 0);
                        break;
                    case R.id.iv_type_3_2:
                        PictureActivity.start(getActivity(), imgList, 1);
                        break;
                    case R.id.iv_type_3_3:
                        PictureActivity.start(getActivity(), imgList, 2);
                        break;
                    case R.id.iv_type_4_1:
                        PictureActivity.start(getActivity(), imgList, 0);
                        break;
                    case R.id.iv_type_4_2:
                        PictureActivity.start(getActivity(), imgList, 1);
                        break;
                    case R.id.iv_type_4_3:
                        PictureActivity.start(getActivity(), imgList, 2);
                        break;
                    case R.id.iv_type_4_4:
                        PictureActivity.start(getActivity(), imgList, 3);
                        break;
                    case R.id.iv_type_5_1:
                        PictureActivity.start(getActivity(), imgList, 0);
                        break;
                    case R.id.iv_type_5_2:
                        PictureActivity.start(getActivity(), imgList, 1);
                        break;
                    case R.id.iv_type_5_3:
                        PictureActivity.start(getActivity(), imgList, 2);
                        break;
                    case R.id.iv_type_5_4:
                        PictureActivity.start(getActivity(), imgList, 3);
                        break;
                    case R.id.iv_type_5_5:
                        PictureActivity.start(getActivity(), imgList, 4);
                        break;
                    case R.id.iv_type_6_1:
                        PictureActivity.start(getActivity(), imgList, 0);
                        break;
                    case R.id.iv_type_6_2:
                        PictureActivity.start(getActivity(), imgList, 1);
                        break;
                    case R.id.iv_type_6_3:
                        PictureActivity.start(getActivity(), imgList, 2);
                        break;
                    case R.id.iv_type_6_4:
                        PictureActivity.start(getActivity(), imgList, 3);
                        break;
                    case R.id.iv_type_6_5:
                        PictureActivity.start(getActivity(), imgList, 4);
                        break;
                    case R.id.iv_type_6_6:
                        PictureActivity.start(getActivity(), imgList, 5);
                        break;
                    case R.id.iv_type_7_1:
                        PictureActivity.start(getActivity(), imgList, 0);
                        break;
                    case R.id.iv_type_7_2:
                        PictureActivity.start(getActivity(), imgList, 1);
                        break;
                    case R.id.iv_type_7_3:
                        PictureActivity.start(getActivity(), imgList, 2);
                        break;
                    case R.id.iv_type_7_4:
                        PictureActivity.start(getActivity(), imgList, 3);
                        break;
                    case R.id.iv_type_7_5:
                        PictureActivity.start(getActivity(), imgList, 4);
                        break;
                    case R.id.iv_type_7_6:
                        PictureActivity.start(getActivity(), imgList, 5);
                        break;
                    case R.id.iv_type_7_7:
                        PictureActivity.start(getActivity(), imgList, 6);
                        break;
                    case R.id.iv_type_8_1:
                        PictureActivity.start(getActivity(), imgList, 0);
                        break;
                    case R.id.iv_type_8_2:
                        PictureActivity.start(getActivity(), imgList, 1);
                        break;
                    case R.id.iv_type_8_3:
                        PictureActivity.start(getActivity(), imgList, 2);
                        break;
                    case R.id.iv_type_8_4:
                        PictureActivity.start(getActivity(), imgList, 3);
                        break;
                    case R.id.iv_type_8_5:
                        PictureActivity.start(getActivity(), imgList, 4);
                        break;
                    case R.id.iv_type_8_6:
                        PictureActivity.start(getActivity(), imgList, 5);
                        break;
                    case R.id.iv_type_8_7:
                        PictureActivity.start(getActivity(), imgList, 6);
                        break;
                    case R.id.iv_type_8_8:
                        PictureActivity.start(getActivity(), imgList, 7);
                        break;
                    case R.id.iv_type_9_1:
                        PictureActivity.start(getActivity(), imgList, 0);
                        break;
                    case R.id.iv_type_9_2:
                        PictureActivity.start(getActivity(), imgList, 1);
                        break;
                    case R.id.iv_type_9_3:
                        PictureActivity.start(getActivity(), imgList, 2);
                        break;
                    case R.id.iv_type_9_4:
                        PictureActivity.start(getActivity(), imgList, 3);
                        break;
                    case R.id.iv_type_9_5:
                        PictureActivity.start(getActivity(), imgList, 4);
                        break;
                    case R.id.iv_type_9_6:
                        PictureActivity.start(getActivity(), imgList, 5);
                        break;
                    case R.id.iv_type_9_7:
                        PictureActivity.start(getActivity(), imgList, 6);
                        break;
                    case R.id.iv_type_9_8:
                        PictureActivity.start(getActivity(), imgList, 7);
                        break;
                    case R.id.iv_type_9_9:
                        PictureActivity.start(getActivity(), imgList, 8);
                        break;
                    case R.id.layout_share:
                        // Without login nothing happens; with login the tap is tracked and
                        // InviteDialog opens, and its choice returns through selected or
                        // selectedUsers.
                        if (isLogin()) {
                            MobclickAgentUtils.onEventClickObject(CirlceThemeActivity.this, MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION,
                                    MobclickAgentUtils.CLICK_DYNAMIC_SHARE_BUTTON);
                            // Reads the same row again through the adapter, so the share acts on
                            // this post.
                            mSelectListBean = (DynamicBean) adapter.getItem(position);
                            InviteDialog.with(getActivity())
                                    .initDialog()
                                    .setSelectCardCallback(CirlceThemeActivity.this)
                                    .show(getSupportFragmentManager());
                        }
                        break;
                    case R.id.iv_right:
                        // Kept so that delete removes this row once the user confirms.
                        moreItemPos = position;
                        MoreOperationDialog.with(getActivity())
                                .initDialog(bean.getUid().equals(SPUserUtils.getString("cmi_user_id")),bean.getCircleOwner().equals(SPUserUtils.getString("cmi_user_id")))
                                .setOperationCallback(CirlceThemeActivity.this)
                                .show(getSupportFragmentManager());
                        break;
                    case R.id.tv_collect:
                        mCollectPosition = position;
                        //关注
                        if (bean.getUserRelationship() == 1 || bean.getUserRelationship() == 2) {
                            // A relationship of 1 or 2 sends addAttention, and every other value
                            // sends cancelAttention; the follow observer then updates the row at
                            // mCollectPosition.
                            mModelView.addAttention(map);
                        } else {
                            mModelView.cancelAttention(map);
                        }
                        break;
                    case R.id.tv_name:
                        UserDetailsActivity.neStart(getActivity(), bean.getUid());
                        break;
                    case R.id.layout_zan:
                        // A tap toggles only when this row has no stored time or the stored time
                        // is more than 1000 ms old. Example: like at t=0, which stores 0; a tap at
                        // 600 ms does not toggle but, since the post is still liked, stores 600; a
                        // tap at 1700 ms sees 1100 > 1000 and unlikes.
                        Long lastClick = lastClickTimeMap.get(Integer.valueOf(position));
                        //第一次进来，为空
                        if ((lastClick == null) || (System.currentTimeMillis() - lastClick > duration)) {
                            // The local like state and count flip at once, without waiting for the
                            // server: like adds 1, unlike subtracts 1, and the row is redrawn at
                            // position + 1.
                            if (bean.getIsZan() == 0) {
                                mModelView.zan(map);
                                bean.setIsZan(1);
                                bean.setZanCount(bean.getZanCount() + 1);
                            } else {
                                mModelView.unZan(map);
                                bean.setIsZan(0);
                                bean.setZanCount(bean.getZanCount() - 1);
                            }
                            mDynamicFollowAdapter.notifyItemChanged(position+1);
                        }

                        if (bean.getIsZan() == 1) {  //点赞后才会出现大拇指
                            // The time is stored only while liked, so each tap on a liked post
                            // restarts the window and replays the animation, while an unlike
                            // stores nothing and the next tap toggles at once.
                            lastClickTimeMap.put(Integer.valueOf(position), System.currentTimeMillis());
                            //保存 大拇指 和 被点击的布局（点赞收藏等文字Layout） 的坐标
                            int[] btnLocation = new int[2];
                            int[] superLikeLocation = new int[2];
                            view.getLocationOnScreen(btnLocation);
                            //保存超级大拇指 布局的距离
                            mBinding.superLikeLayout.getLocationOnScreen(superLikeLocation);
                            // x stays in screen coordinates and y is made relative to
                            // superLikeLayout's top; a 100x60 view at screen (40, 900) with the
                            // layout's top at 200 gives centerX 90 and centerY 730.
                            int centerX = btnLocation[0] + view.getWidth() / 2;
                            int centerY = btnLocation[1] - superLikeLocation[1] + view.getHeight() / 2;
                            mBinding.superLikeLayout.launch(centerX, centerY);
                        }
                        break;

                    case R.id.play_sound_iv:
                        // Plays the post's own audio and keeps the playing flag on the DynamicBean
                        // itself. mPosition is shared with the comment-voice case, and this branch
                        // clears the post-level flag of that row whichever kind was played there.
                        if (mPosition != -1 && mPosition < adapter.getData().size()) {
                            ((DynamicBean) adapter.getData().get(mPosition)).setPlaying(false);
                            adapter.notifyItemChanged(mPosition + 1);
                        }
                        mPosition = position;
                        ((DynamicBean) adapter.getData().get(position)).setPlaying(true);
                        adapter.notifyItemChanged(position + 1);
                        MediaHelper.playSound(bean.getAudio(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                ((DynamicBean) adapter.getData().get(position)).setPlaying(false);
                                adapter.notifyItemChanged(position + 1);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });

        // The refresh layout's own load-more is turned off; paging runs through the adapter's
        // load-more listener set below, which calls onLoadMoreRequested.
        mBinding.refresh.setEnableLoadMore(false);
        mBinding.recycler.setAdapter(mDynamicFollowAdapter);
        mDynamicFollowAdapter.setOnLoadMoreListener(this);

        mModelView.getMutableLiveData().observe(this, new Observer<DynamicFollowBean>() {
            @Override
            public void onChanged(DynamicFollowBean bean) {
                // Every list response goes to setData with the current isRefresh; a null list is
                // treated there as zero rows.
                setData(isRefresh, bean.getPage().getList());
            }
        });
        // Second observer on the detail LiveData: it picks the publish button image and installs
        // its click, again on each successful detail result.
        mModelView.getCircleDetailBeanMutableLiveData().observe(this, new Observer<CircleDetailBean>() {
            @Override
            public void onChanged(CircleDetailBean bean) {
                if (bean.getCode() == 0) {
                    CircleDetailBean.DataBean dataBean = bean.getData();
                    if (dataBean.getIsCollection() == 1) {
                        mBinding.ivPulishDynamic.setImageResource(R.drawable.join_pulish);
                    }
                    // 已加入则发布动态，否则先加入圈子
                    addClick(mBinding.ivPulishDynamic, new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // dataBean is read at click time, so after a join here the next tap
                            // opens the post editor for this circle.
                            if (dataBean.getIsCollection() == 1) {
                                Intent intent = new Intent(getActivity(), AddDynamicActivity.class);
                                intent.putExtra("circleId", dataBean.getCircleId());
                                startActivity(intent);
                            } else {
                                // Joining sends collectRoom with roomid set to the circle id and
                                // marks the bean as joined locally, without waiting for the
                                // collect result.
                                Map<String, Object> map = new HashMap<>();
                                map.put("roomid", dataBean.getCircleId());
                                mModelView.collectRoom(map);
                                mBinding.ivPulishDynamic.setImageResource(R.drawable.join_pulish);
                                dataBean.setIsCollection(1);
                            }
                        }
                    });
                }
            }
        });

        // Shown by the adapter after a refresh returns no rows; setData installs it.
        mLayoutEmpty = getLayoutInflater().inflate(R.layout.empty_dynamic, null, false);

        // autoRefresh triggers onRefresh, which resets page to 1 and loads the first page.
        mBinding.refresh.autoRefresh();
    }

    /**
     * Requests the detail for circleId; the result arrives on the circle detail LiveData that both
     * observers in initViews watch.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("circleId", circleId);
        mModelView.circleDetail(map);
    }

    /**
     * Puts one page of posts into the adapter and updates paging and refresh state.
     */
    private void setData(boolean isRefresh, List<DynamicBean> list) {
        // Incremented on every response, refresh or not, so page always names the next page to ask
        // for.
        page++;
        final int size = list == null ? 0 : list.size();
        // A refresh replaces all rows, turns adapter load-more back on after any earlier
        // loadMoreEnd, and installs the empty view.
        if (isRefresh) {
            mDynamicFollowAdapter.setNewData(list);
            mDynamicFollowAdapter.setEnableLoadMore(true);
            mDynamicFollowAdapter.setEmptyView(mLayoutEmpty);
        } else {
            // An empty or null load-more page adds nothing, but still reaches the paging check
            // below.
            if (size > 0) {
                mDynamicFollowAdapter.addData(list);
            }
        }
        // With pageSize 10, a response of 7 rows (or a null list, counted as 0) calls loadMoreEnd
        // and stops paging; a full 10 calls loadMoreComplete so the next scroll can request
        // another page.
        if (size < pageSize) {
            mDynamicFollowAdapter.loadMoreEnd();
        } else {
            mDynamicFollowAdapter.loadMoreComplete();
        }
        // Also called after load-more responses, so the pull spinner is stopped whichever request
        // came back.
        mBinding.refresh.finishRefresh();
        this.isRefresh = false;
    }

    public void getData() {
        // mParam keeps its keys between calls, so each request carries the current circleId, page
        // and pageSize.
        mParam.put("circleId", circleId);
        mParam.put("currentPage", page);
        mParam.put("pageSize", pageSize);
        mModelView.getList(mParam, circleId);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {

        // Restyles the toolbar by collapse state. Expanded shows the cover photo with white back
        // icon and title and hides the enter button. Collapsed hides the photo, uses a white bar
        // with dark title and shows the enter button only for unencrypted circles. Any state in
        // between keeps white icons on a translucent bar.
        mBinding.appbarlayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                if (state == State.EXPANDED) {
                    //展开状态
                    Log.e("state", "展开状态");
                    mBinding.layoutEnterRoom.setVisibility(View.INVISIBLE);
                    mBinding.titleRl.setBackground(null);
                    mBinding.imagePhoto.setVisibility(View.VISIBLE);
                    mBinding.toolbarImgLeft.setImageResource(R.drawable.white_left_back);
                    mBinding.toolbarTvTitle.setTextColor(ContextCompat.getColor(CirlceThemeActivity.this,R.color.white));
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    Log.e("state", "折叠状态");
                    // isEncryption is still 0 before the detail arrives, so a collapse before then
                    // also shows the button.
                    if (isEncryption == 0) {
                        mBinding.layoutEnterRoom.setVisibility(View.VISIBLE);
                    }
                    mBinding.toolbarImgLeft.setImageResource(R.drawable.icon_white_back);
                    mBinding.toolbarTvTitle.setTextColor(ContextCompat.getColor(CirlceThemeActivity.this,R.color.c_111111));
                    mBinding.imagePhoto.setVisibility(View.GONE);
                    mBinding.titleRl.setBackgroundColor(ContextCompat.getColor(CirlceThemeActivity.this,R.color.white));
                } else {
                    //中间状态
                    Log.e("state", "中间状态");
                    mBinding.toolbarImgLeft.setImageResource(R.drawable.white_left_back);
                    mBinding.toolbarTvTitle.setTextColor(ContextCompat.getColor(CirlceThemeActivity.this,R.color.white));
                    mBinding.imagePhoto.setVisibility(View.GONE);
                    mBinding.titleRl.setBackgroundColor(ContextCompat.getColor(CirlceThemeActivity.this,R.color.c_ffffff_20));
                }

            }
        });
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void report() {
        if (isLogin())
            ReportActivity.newStart(getActivity(), 1, mSelectListBean.getUid(), mSelectListBean.getNickname());
    }

    @Override
    public void share() {
        if (isLogin()) {
            MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION,
                    MobclickAgentUtils.CLICK_DYNAMIC_SHARE_BUTTON);
            InviteDialog.with(getActivity())
                    .initDialog()
                    .setSelectCardCallback(this)
                    .show(getSupportFragmentManager());
        }
    }

    @Override
    public void delete() {
        ConfirmDialog.with(getActivity())
                .setTitle("提示")
                .setContent("确定删除该动态?")
                .setConfirmCallback(new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void confirm() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("dynamicId", mSelectListBean.getId());
                        mModelView.deleteDynamic(map);
                        mDynamicFollowAdapter.remove(moreItemPos);
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .initDialog().show(getSupportFragmentManager());
    }

    @Override
    public void selected(String userId) {
        sendShare(userId);
    }

    /**
     * The preview is the video when one is set, otherwise the image that PicUtils.getImgInList
     * picks from imgs, otherwise the author's head portrait. One message is sent, then one share
     * count request for the post.
     */
    private void sendShare(String userId) {
        String photo = !TextUtils.isEmpty(mSelectListBean.getVideo()) ? mSelectListBean.getVideo() :
                !TextUtils.isEmpty(mSelectListBean.getImgs()) ? PicUtils.getImgInList(mSelectListBean.getImgs())
                        : mSelectListBean.getHeadPortrait();
        mMsgSendController.sendDynamicMsg(userId, mSelectListBean.getId(), mSelectListBean.getNickname(), mSelectListBean.getContent(), photo);
        //分享统计
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicId", mSelectListBean.getId());
        mModelView.dynamicShareCallback(map);
    }

    @Override
    public void selectedUsers(List<String> userIds) {
        String photo = !TextUtils.isEmpty(mSelectListBean.getVideo()) ? mSelectListBean.getVideo() :
                !TextUtils.isEmpty(mSelectListBean.getImgs()) ? PicUtils.getImgInList(mSelectListBean.getImgs())
                        : mSelectListBean.getHeadPortrait();
        for (String userId : userIds) {
            mMsgSendController.sendDynamicMsg(userId, mSelectListBean.getId(), mSelectListBean.getNickname(), mSelectListBean.getContent(), photo);
        }
        //分享统计
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicId", mSelectListBean.getId());
        mModelView.dynamicShareCallback(map);
    }
}
