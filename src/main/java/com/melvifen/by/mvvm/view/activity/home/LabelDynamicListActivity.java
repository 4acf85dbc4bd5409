/*
 * Shows a paged, pull-to-refresh list of dynamic posts for one label, whose id and name arrive as
 * Intent extras set by newStart. initViews wires the RecyclerView adapter, the refresh layout and
 * LiveData observers on DynamicFollowModelView. initData reads the extras and asks for the first
 * page through getData, and each result reaches the list observer, which replaces or appends rows
 * and advances currentPage. Row child clicks are dispatched by view id to follow, like, share,
 * voice playback, picture viewing and a more-operations dialog. Several fields (mSelectListBean,
 * moreItemPos, mCollectPosition, mPosition) carry the row chosen by a click into later dialog
 * callbacks and observer results, so they always hold whichever row was clicked last.
 */
package com.melvifen.by.mvvm.view.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.DynamicBean;
import com.p.component_data.bean.FollowBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityLabelDynamicListBinding;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.view.activity.PictureActivity;
import com.melvifen.by.mvp.view.activity.ReportActivity;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvp.view.design.MoreOperationDialog;
import com.melvifen.by.mvp.view.fragment.friend.InviteDialog;
import com.melvifen.by.mvvm.adapter.DynamicFollowAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.DynamicFollowBean;
import com.melvifen.by.mvvm.event.RefreshDynmicListEvent;
import com.melvifen.by.mvvm.modelview.DynamicFollowModelView;
import com.melvifen.by.mvvm.utils.MediaHelper;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.Utils;
import com.melvifen.by.mvvm.view.activity.dynamic.CirlceThemeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 标签动态列表
 */

public class LabelDynamicListActivity extends MyBaseActivity implements MoreOperationDialog.OperationCallback, InviteDialog.SelectCardCallback {

    private ActivityLabelDynamicListBinding binding;
    private DynamicFollowModelView mModelView;
    private DynamicFollowAdapter mDynamicFollowAdapter;
    /**
     * Next page to request, starting at 1; the list observer uses it to choose replace versus
     * append, and onRefresh resets it to 1.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Last like-click time per adapter position, used to drop a second like click on the same row
     * within duration; keys are positions rather than post ids, so after a refresh a different
     * post at that position shares the entry.
     */
    HashMap<Integer, Long> lastClickTimeMap = new LinkedHashMap<>();
    /**
     * Like-click throttle window in milliseconds: a second click 800 ms after the last one on that
     * row is dropped, one at 1200 ms goes through.
     */
    private long duration = 1000L;
    /**
     * Row last touched by any child click or share; report, share, delete, selected and
     * selectedUsers all read from it.
     */
    private DynamicBean mSelectListBean;
    /**
     * Adapter position of the row whose more button opened MoreOperationDialog; delete() removes
     * this position.
     */
    private int moreItemPos;
    private MsgSendController mMsgSendController = new MsgSendController();
    /**
     * Label whose posts are listed, read in initData; -1 when the extra is absent.
     */
    private int labelId;

    /**
     * Starts this screen for one label; the extra keys must match the ones read in initData.
     */
    public static void newStart(Context mContext, int labelId, String labelName) {
        Intent starter = new Intent(mContext, LabelDynamicListActivity.class);
        starter.putExtra("labelId", labelId);
        starter.putExtra("labelName", labelName);
        mContext.startActivity(starter);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_label_dynamic_list;
    }

    @Override
    protected void initViews() {
        // dataBinding is filled by the base class from the layout returned by getContentView, and
        // this cast assumes it is that layout's binding.
        binding = (ActivityLabelDynamicListBinding) dataBinding;
        MobclickAgentUtils.onEventClickObject(this, MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_DYNAMIC_LABEL_BUTTON);
        mModelView = new DynamicFollowModelView(this.getApplication());
        // The adapter starts empty; rows arrive only through the list observer below.
        mDynamicFollowAdapter = new DynamicFollowAdapter(LabelDynamicListActivity.this, R.layout.item_dynamic_follow, new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(LabelDynamicListActivity.this);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.mRecyclerView.setLayoutManager(manager);
        binding.mRecyclerView.setAdapter(mDynamicFollowAdapter);
        // Shown by the adapter whenever the list holds no rows, for example when the first page
        // comes back empty.
        mDynamicFollowAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_view, null, false));
        binding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more requests whatever currentPage the list observer left, which is already
                // one past the last page loaded.
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 so the observer replaces the list instead of
                // appending to it.
                currentPage = 1;
                getData();
            }
        });
        mModelView.getLabelDynamicListMutableLiveData().observe(LabelDynamicListActivity.this, new Observer<DynamicFollowBean>() {
            @Override
            public void onChanged(DynamicFollowBean bean) {
                // Both spinners stop on every result, including a non-zero code, so a failed
                // request does not leave the layout spinning; a non-zero code leaves the rows and
                // currentPage unchanged.
                binding.mSmartRefreshLayout.finishRefresh();
                binding.mSmartRefreshLayout.finishLoadMore();
                if (bean.getCode() == 0) {
                    // Each avatar URL gets an image resize query appended, with 50 on a simulator
                    // and 100 otherwise; the changed URL stays in the bean and is later used as
                    // the share preview fallback.
                    for (DynamicBean dynamicBean : bean.getPage().getList()) {
                        if (Utils.isSimulator()) {
                            dynamicBean.setHeadPortrait(dynamicBean.getHeadPortrait() + "?x-oss-process=image/resize,m_fill,h_50,h_50");
                        } else {
                            dynamicBean.setHeadPortrait(dynamicBean.getHeadPortrait() + "?x-oss-process=image/resize,m_fill,h_100,h_100");
                        }
                    }
                    // currentPage still holds the page just requested: page 1 replaces the data,
                    // any later page appends.
                    if (currentPage == 1) {
                        mDynamicFollowAdapter.setNewData(bean.getPage().getList());
                    } else {
                        mDynamicFollowAdapter.addData(bean.getPage().getList());
                    }
                    // With totalPage 3: after page 1 currentPage becomes 2, after page 2 it
                    // becomes 3, and after page 3 the test 3 < 3 fails, so load more is switched
                    // off and currentPage stays 3 until a refresh.
                    if (currentPage < bean.getPage().getTotalPage()) {
                        binding.mSmartRefreshLayout.setEnableLoadMore(true);
                        mDynamicFollowAdapter.loadMoreEnd();
                        currentPage++;
                    } else {
                        mDynamicFollowAdapter.loadMoreComplete();
                        binding.mSmartRefreshLayout.setEnableLoadMore(false);
                    }
                }
            }
        });

        //用户添加订阅消息回调
        mModelView.getFollowBeanMutableLiveData().observe(this, new Observer<FollowBean>() {
            // Follow result handler. A relationship of 0 is ignored; any other value is written to
            // the row at mCollectPosition, the last follow click, so it assumes the list has not
            // shifted since that click.
            @Override
            public void onChanged(FollowBean followBean) {
                if (followBean.getUserRelationship() != 0) {
                    mDynamicFollowAdapter.getData().get(mCollectPosition).setUserRelationship(followBean.getUserRelationship());
                    mDynamicFollowAdapter.notifyItemChanged(mCollectPosition);
                }
            }
        });

        //条目点击
        mDynamicFollowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_DYNAMIC_CONTENT_MODULE_BUTTON);
                // Opens the detail screen with the post id and its adapter position.
                Intent starter = new Intent(getActivity(), DynamicDetailsActivity.class);
                starter.putExtra("id", mDynamicFollowAdapter.getItem(position).getId());
                starter.putExtra("pos", position);
                startActivity(starter);
            }
        });
        //条目子控件点击
        mDynamicFollowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // requestMap and imageList are built on every child click, though only the follow,
                // like and picture cases read them.
                Map<String, Object> requestMap = new HashMap<>();
                DynamicBean item = mDynamicFollowAdapter.getItem(position);
                requestMap.put("dynamicId", item.getId());
                requestMap.put("followUserId", item.getUid());
                ArrayList<String> imageList = new ArrayList<>();
                if (!TextUtils.isEmpty(item.getImgs())) {
                    // imgs is a comma-separated list; each picture case below passes the tapped
                    // tile's index in this list to PictureActivity.
                    imageList = new ArrayList<>(Arrays.asList(item.getImgs().split(",")));
                }
                // Recorded before the switch so the dialog callbacks and the circle case act on
                // the tapped row.
                mSelectListBean = item;
                switch (view.getId()) {
                    //更多操作
                    case R.id.iv_right:
                        // Kept for delete(), which runs later from the dialog callback.
                        moreItemPos = position;
                        MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_DYNAMIC_MORE_BUTTON);
                        // The two flags tell the dialog whether the post's author and whether its
                        // circle owner match the user id stored under cmi_user_id; the dialog
                        // answers through report, share and delete.
                        MoreOperationDialog.with(getActivity()).initDialog(item.getUid().equals(SPUserUtils.getString("cmi_user_id")), item.getCircleOwner().equals(SPUserUtils.getString("cmi_user_id"))).setOperationCallback(LabelDynamicListActivity.this).show(getSupportFragmentManager());
                        break;
                    //用户昵称
                    case R.id.tv_name:
                        UserDetailsActivity.neStart(getActivity(), item.getUid());
                        break;
                    //订阅点击
                    case R.id.tv_collect:
                        // The follow observer writes the server's answer to the row at this
                        // position.
                        mCollectPosition = position;
                        // Relationship values 1 and 2 send addAttention; any other value sends
                        // cancelAttention.
                        if (item.getUserRelationship() == 1 || item.getUserRelationship() == 2) {
                            mModelView.addAttention(requestMap);
                        } else {
                            mModelView.cancelAttention(requestMap);
                        }
                        break;
                    //点赞
                    case R.id.layout_zan:
                        MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_DYNAMIC_LIKE_BUTTON);
                        // A click on the same row within duration of the last recorded one returns
                        // early, sending no request and changing no count.
                        Long lastClickTime = lastClickTimeMap.get(position);
                        if (lastClickTime != null && System.currentTimeMillis() - lastClickTime <= duration) {
                            return;
                        }
                        // 记录点击时间，防止重复点击
                        lastClickTimeMap.put(position, System.currentTimeMillis());
                        // The row is flipped locally at once without waiting for the server: isZan
                        // toggles between 0 and 1 and zanCount moves by one, so a post at 5 likes
                        // shows 6 after liking and 5 again after unliking.
                        if (item.getIsZan() == 0) {
                            mModelView.zan(requestMap);
                            item.setIsZan(1);
                            item.setZanCount(item.getZanCount() + 1);
                        } else {
                            mModelView.unZan(requestMap);
                            item.setIsZan(0);
                            item.setZanCount(item.getZanCount() - 1);
                        }
                        mDynamicFollowAdapter.notifyItemChanged(position);
                        break;
                    //分享
                    case R.id.layout_share:
                        // Only runs when isLogin() returns true.
                        if (isLogin()) {
                            MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_DYNAMIC_SHARE_BUTTON);
                            // Read again from the adapter at the same position, so it refers to
                            // the same row as item.
                            mSelectListBean = (DynamicBean) adapter.getItem(position);
                            InviteDialog.with(getActivity()).initDialog().setSelectCardCallback(LabelDynamicListActivity.this).show(getSupportFragmentManager());
                        }
                        break;
                    //所属圈子
                    case R.id.layout_select_circle:
                        Intent intent = new Intent(getActivity(), CirlceThemeActivity.class);
                        // mSelectListBean was set to item above, so this opens the circle of the
                        // tapped post.
                        intent.putExtra("circleId", mSelectListBean.getCircleId());
                        getActivity().startActivity(intent);
                        break;
                    // Plays the voice clip of the post's first comment, so the tapped row needs at
                    // least one comment for get(0).
                    case R.id.layout_play_voice:
                        // mPosition is -1 while no row has been played; otherwise that row's
                        // playing flag is cleared first so only one row shows as playing. A row
                        // whose post audio played may have no comment to clear.
                        if (mPosition != -1 && !((DynamicBean) adapter.getData().get(mPosition)).getCommentList().isEmpty()) {
                            ((DynamicBean) adapter.getData().get(mPosition)).getCommentList().get(0).setPlaying(false);
                            adapter.notifyItemChanged(mPosition);
                        }
                        // Remembered so the next voice tap can clear this row's flag; completion
                        // clears it through the captured position.
                        mPosition = position;
                        ((DynamicBean) adapter.getData().get(position)).getCommentList().get(0).setPlaying(true);
                        adapter.notifyItemChanged(position);
                        // When playback finishes, the first comment at the captured position is
                        // marked not playing and its row redrawn.
                        MediaHelper.playSound(item.getCommentList().get(0).getUrl(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                ((DynamicBean) adapter.getData().get(position)).getCommentList().get(0).setPlaying(false);
                                adapter.notifyItemChanged(position);
                            }
                        });
                        break;
                    // Single-picture layout opens the viewer at the first image.
                    case R.id.iv_one:
                        PictureActivity.start(getActivity(), imageList, 0);
                        break;
                    // For the n-picture layouts, tile iv_type_n_k opens the viewer at index k-1;
                    // for example iv_type_4_3 opens at 2 and iv_type_9_9 at 8.
                    case R.id.iv_type_1:
                        PictureActivity.start(getActivity(), imageList, 0);
                        break;
                    case R.id.iv_type_2:
                        PictureActivity.start(getActivity(), imageList, 1);
                        break;
                    case R.id.iv_type_3_1:
                        PictureActivity.start(getActivity(), imageList, 0);
                        break;
                    case R.id.iv_type_3_2:
                        PictureActivity.start(getActivity(), imageList, 1);
                        break;
                    case R.id.iv_type_3_3:
                        PictureActivity.start(getActivity(), imageList, 2);
                        break;
                    case R.id.iv_type_4_1:
                        PictureActivity.start(getActivity(), imageList, 0);
                        break;
                    case R.id.iv_type_4_2:
                        PictureActivity.start(getActivity(), imageList, 1);
                        break;
                    case R.id.iv_type_4_3:
                        PictureActivity.start(getActivity(), imageList, 2);
                        break;
                    case R.id.iv_type_4_4:
                        PictureActivity.start(getActivity(), imageList, 3);
                        break;
                    case R.id.iv_type_5_1:
                        PictureActivity.start(getActivity(), imageList, 0);
                        break;
                    case R.id.iv_type_5_2:
                        PictureActivity.start(getActivity(), imageList, 1);
                        break;
                    case R.id.iv_type_5_3:
                        PictureActivity.start(getActivity(), imageList, 2);
                        break;
                    case R.id.iv_type_5_4:
                        PictureActivity.start(getActivity(), imageList, 3);
                        break;
                    case R.id.iv_type_5_5:
                        PictureActivity.start(getActivity(), imageList, 4);
                        break;
                    case R.id.iv_type_6_1:
                        PictureActivity.start(getActivity(), imageList, 0);
                        break;
                    case R.id.iv_type_6_2:
                        PictureActivity.start(getActivity(), imageList, 1);
                        break;
                    case R.id.iv_type_6_3:
                        PictureActivity.start(getActivity(), imageList, 2);
                        break;
                    case R.id.iv_type_6_4:
                        PictureActivity.start(getActivity(), imageList, 3);
                        break;
                    case R.id.iv_type_6_5:
                        PictureActivity.start(getActivity(), imageList, 4);
                        break;
                    case R.id.iv_type_6_6:
                        PictureActivity.start(getActivity(), imageList, 5);
                        break;
                    case R.id.iv_type_7_1:
                        PictureActivity.start(getActivity(), imageList, 0);
                        break;
                    case R.id.iv_type_7_2:
                        PictureActivity.start(getActivity(), imageList, 1);
                        break;
                    case R.id.iv_type_7_3:
                        PictureActivity.start(getActivity(), imageList, 2);
                        break;
                    case R.id.iv_type_7_4:
                        PictureActivity.start(getActivity(), imageList, 3);
                        break;
                    case R.id.iv_type_7_5:
                        PictureActivity.start(getActivity(), imageList, 4);
                        break;
                    case R.id.iv_type_7_6:
                        PictureActivity.start(getActivity(), imageList, 5);
                        break;
                    case R.id.iv_type_7_7:
                        PictureActivity.start(getActivity(), imageList, 6);
                        break;
                    case R.id.iv_type_8_1:
                        PictureActivity.start(getActivity(), imageList, 0);
                        break;
                    case R.id.iv_type_8_2:
                        PictureActivity.start(getActivity(), imageList, 1);
                        break;
                    case R.id.iv_type_8_3:
                        PictureActivity.start(getActivity(), imageList, 2);
                        break;
                    case R.id.iv_type_8_4:
                        PictureActivity.start(getActivity(), imageList, 3);
                        break;
                    case R.id.iv_type_8_5:
                        PictureActivity.start(getActivity(), imageList, 4);
                        break;
                    case R.id.iv_type_8_6:
                        PictureActivity.start(getActivity(), imageList, 5);
                        break;
                    case R.id.iv_type_8_7:
                        PictureActivity.start(getActivity(), imageList, 6);
                        break;
                    case R.id.iv_type_8_8:
                        PictureActivity.start(getActivity(), imageList, 7);
                        break;
                    case R.id.iv_type_9_1:
                        PictureActivity.start(getActivity(), imageList, 0);
                        break;
                    case R.id.iv_type_9_2:
                        PictureActivity.start(getActivity(), imageList, 1);
                        break;
                    case R.id.iv_type_9_3:
                        PictureActivity.start(getActivity(), imageList, 2);
                        break;
                    case R.id.iv_type_9_4:
                        PictureActivity.start(getActivity(), imageList, 3);
                        break;
                    case R.id.iv_type_9_5:
                        PictureActivity.start(getActivity(), imageList, 4);
                        break;
                    case R.id.iv_type_9_6:
                        PictureActivity.start(getActivity(), imageList, 5);
                        break;
                    case R.id.iv_type_9_7:
                        PictureActivity.start(getActivity(), imageList, 6);
                        break;
                    case R.id.iv_type_9_8:
                        PictureActivity.start(getActivity(), imageList, 7);
                        break;
                    case R.id.iv_type_9_9:
                        PictureActivity.start(getActivity(), imageList, 8);
                        break;
                    //播放语音
                    case R.id.play_sound_iv:
                        // Post-level audio uses the post's own playing flag, unlike the comment
                        // audio case above, but shares mPosition with it, so starting one kind of
                        // clip clears the flag set for the other kind only at the field each case
                        // reads.
                        if (mPosition != -1) {
                            ((DynamicBean) adapter.getData().get(mPosition)).setPlaying(false);
                            adapter.notifyItemChanged(mPosition);
                        }
                        mPosition = position;
                        ((DynamicBean) adapter.getData().get(position)).setPlaying(true);
                        adapter.notifyItemChanged(position);
                        // Plays the post's audio URL; on completion the flag at the captured
                        // position is cleared and that row redrawn.
                        MediaHelper.playSound(item.getAudio(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                ((DynamicBean) adapter.getData().get(position)).setPlaying(false);
                                adapter.notifyItemChanged(position);
                            }
                        });
                        break;
                }
            }
        });

    }

    @Override
    protected void setListener() {

    }

    /**
     * Position of the last follow click, read by the follow observer.
     */
    private int mCollectPosition;
    /**
     * Row whose audio was last started, or -1 before any; shared by both voice cases.
     */
    private int mPosition = -1;

    @Override
    protected void initData() {
        // Read before getData, which sends labelId; initViews must have run first, since getData
        // uses mModelView and this method uses binding.
        labelId = getIntent().getIntExtra("labelId", -1);
        String labelName = getIntent().getStringExtra("labelName");
        binding.mCustomTitleBar.setCenterText(labelName);
        // The back button finishes the screen; the right button does nothing.
        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Requests page 1; the result reaches the list observer set up in initViews.
        getData();
    }

    /**
     * Requests page currentPage of labelId with pageSize rows; the answer arrives later through
     * the list LiveData, not as a return value.
     */
    private void getData() {
        mModelView.getLabelDynamicList(labelId, currentPage, pageSize);
    }

    @Override
    public void report() {
        if (isLogin()) {
            ReportActivity.newStart(getActivity(), 1, mSelectListBean.getUid(), mSelectListBean.getNickname());
        }
    }

    @Override
    public void share() {
        if (isLogin()) {
            MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_DYNAMIC_SHARE_BUTTON);
            InviteDialog.with(getActivity()).initDialog().setSelectCardCallback(this).show(getSupportFragmentManager());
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
                        Map<String, Object> requestMap = new HashMap<>();
                        requestMap.put("dynamicId", mSelectListBean.getId());
                        mModelView.deleteDynamic(requestMap);
                        mDynamicFollowAdapter.remove(moreItemPos);
                    }

                    @Override
                    public void cancel() {

                    }
                }).initDialog().show(getSupportFragmentManager());
    }

    @Subscribe
    public void refreshDynmicListEvent(RefreshDynmicListEvent event) {
        int dynamicId = event.getListBean().getId();
        int pos = -1;
        // Scans every row, so if ids repeat the last match wins; a post not in this list leaves
        // pos at -1 and the event is ignored.
        for (int i = 0; i < mDynamicFollowAdapter.getData().size(); i++) {
            if (mDynamicFollowAdapter.getData().get(i).getId() == dynamicId) {
                pos = i;
            }
        }
        if (pos < 0) return;
        //刷新
        if (event.type == 0) {
            mDynamicFollowAdapter.getData().set(pos, event.getListBean());
            mDynamicFollowAdapter.notifyItemChanged(pos);
        } else if (event.type == 1) {//删除
            if (pos >= 0) {
                mDynamicFollowAdapter.remove(pos);
            }
        }
    }

    @Override
    public void selected(String id) {
        sendShare(id);
    }

    @Override
    public void selectedUsers(List<String> userIds) {
        String img;
        // The preview image falls back from the video, to one image picked from imgs by PicUtils,
        // to the author's avatar carrying the resize query added by the list observer.
        if (!TextUtils.isEmpty(mSelectListBean.getVideo())) {
            img = mSelectListBean.getVideo();
        } else if (!TextUtils.isEmpty(mSelectListBean.getImgs())) {
            img = PicUtils.getImgInList(mSelectListBean.getImgs());
        } else {
            img = mSelectListBean.getHeadPortrait();
        }
        for (String id : userIds) {
            mMsgSendController.sendDynamicMsg(id, mSelectListBean.getId(), mSelectListBean.getNickname(), mSelectListBean.getContent(), img);
        }
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("dynamicId", mSelectListBean.getId());
        mModelView.dynamicShareCallback(requestMap);
    }

    /**
     * Same as selectedUsers for one recipient: it picks the preview the same way, sends one
     * message and reports the share once.
     */
    private void sendShare(String id) {
        String img;
        if (!TextUtils.isEmpty(mSelectListBean.getVideo())) {
            img = mSelectListBean.getVideo();
        } else if (!TextUtils.isEmpty(mSelectListBean.getImgs())) {
            img = PicUtils.getImgInList(mSelectListBean.getImgs());
        } else {
            img = mSelectListBean.getHeadPortrait();
        }
        mMsgSendController.sendDynamicMsg(id, mSelectListBean.getId(), mSelectListBean.getNickname(), mSelectListBean.getContent(), img);
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("dynamicId", mSelectListBean.getId());
        mModelView.dynamicShareCallback(requestMap);
    }
}
