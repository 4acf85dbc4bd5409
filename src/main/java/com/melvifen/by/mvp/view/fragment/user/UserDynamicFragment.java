/*
 * Shows a paged list of one user's posts, with pull-to-refresh, adapter-driven load-more, likes,
 * follows, audio playback, image viewing, sharing, reporting and deletion. initView reads the uid
 * argument and builds the adapter once. initData and each pull-to-refresh reset the page to 1 and
 * request through http, whose presenter replies reach setData, which replaces or appends rows and
 * advances mCurrentPage. Row clicks record the tapped bean in mSelectListBean, and moreItemPos for
 * the more menu; the later dialog callbacks act on those fields, so a row must be tapped before a
 * dialog opens. mPosition tracks the row last marked as playing audio and is kept in step when
 * rows are replaced or removed.
 */
package com.melvifen.by.mvp.view.fragment.user;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.CommenDynamic;
import com.p.component_data.bean.DynamicBean;
import com.p.component_data.bean.DynamicListInfo;
import com.p.component_data.bean.HotDynamicListInfo;
import com.p.component_data.event.HomeRecommendEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.GetAnchorDynamicContract;
import com.melvifen.by.mvp.contract.GetDynamicContract;
import com.melvifen.by.mvp.contract.ZanDynamicContract;
import com.melvifen.by.mvp.presenter.DynamicPresenter;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.view.activity.AddDynamicActivity;
import com.melvifen.by.mvp.view.activity.PictureActivity;
import com.melvifen.by.mvp.view.activity.ReportActivity;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvp.view.design.MoreOperationDialog;
import com.melvifen.by.mvp.view.design.ShareDialog;
import com.melvifen.by.mvp.view.fragment.friend.InviteDialog;
import com.melvifen.by.mvvm.adapter.DynamicFollowAdapter;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.event.DynamicEvent;
import com.melvifen.by.mvvm.modelview.DynamicFollowModelView;
import com.melvifen.by.mvvm.utils.MediaHelper;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.activity.home.DynamicDetailsActivity;
import com.melvifen.by.mvvm.widget.SuperLikeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view for three presenter contracts and as the callback target for the adapter's
 * load-more, the more-operations menu, the share dialog and the invite dialog, so every dialog
 * result comes back to a method here.
 */
public class UserDynamicFragment extends BaseFragment implements GetDynamicContract.GetDynamicView,
        ZanDynamicContract.ZanDynamicView,GetAnchorDynamicContract.GetAnchorDynamicView,
        BaseQuickAdapter.RequestLoadMoreListener,
        MoreOperationDialog.OperationCallback,
        ShareDialog.ShareCallback,
        InviteDialog.SelectCardCallback {

    private RecyclerView mRvDynamic;
    private DynamicFollowAdapter mDynamicFollowAdapter;
    private TextView mZanView;
    private DynamicPresenter mDynamicPresenter;
    /**
     * Request codes chosen in http: GET_DYNAMIC fetches a page, and the other two send a like or
     * unlike for mSelectListBean.
     */
    private final int GET_DYNAMIC = 0x00;
    private final int ZAN_DYNAMIC = 0x04;
    private final int CANCEL_ZAN_DYNAMIC = 0x05;
    private View mLayoutEmpty;
    private int mDynamicId = -1;
    /**
     * The row last tapped in the list. Share, report, delete, invite and the like requests in http
     * all read it, so a row click must set it first.
     */
    private DynamicBean mSelectListBean;
    /**
     * True while the next page reply should replace the list, false when it should be appended;
     * the refresh listener and load-more set it.
     */
    private boolean isRefresh;
    private SmartRefreshLayout layout_refresh;
    private DynamicFollowModelView mModelView;
    /**
     * Time of the last accepted or repeated like tap, keyed by adapter position, used to ignore
     * toggles that come within duration of it.
     */
    HashMap<Integer,Long> lastClickTimeMap = new LinkedHashMap<>();
    /**
     * Debounce window for the like button, in milliseconds.
     */
    private long duration = 1*1000;
    /**
     * Adapter position of the row whose more menu was opened, -1 until one is; delete removes this
     * row.
     */
    private int moreItemPos = -1;
    /**
     * Builds the fragment with the profile owner's uid in its arguments; initView reads it back,
     * so the fragment should be created here rather than with a bare constructor.
     */
    public static UserDynamicFragment newInstance(String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        UserDynamicFragment userDynamicFragment = new UserDynamicFragment();
        userDynamicFragment.setArguments(bundle);
        return userDynamicFragment;
    }

    private String mUid;
    private boolean isMySelf;

    @Override
    protected void initView() {
        isNeedLoading = true;
        // getArguments returns null for a fragment made without arguments, so this line depends on
        // newInstance.
        mUid = getArguments().getString("uid");
        superLikeLayout = (SuperLikeLayout) mView.findViewById(R.id.super_like_layout);
        // The user is viewing their own profile when the stored current-user id equals the uid
        // argument; this flag picks the empty view and the userId sent in http.
        isMySelf = SPUserUtils.getString("cmi_user_id").equals(mUid);
        mRvDynamic = (RecyclerView) mView.findViewById(R.id.user_dynamic_rv);
        mModelView = new DynamicFollowModelView(getActivity().getApplication());
        layout_refresh = (SmartRefreshLayout) mView.findViewById(R.id.layout_refresh);
        // Inflated without a parent; initAdapter wires it in as the adapter's empty view.
        mLayoutEmpty = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_dynamic, null, false);
        // Creates the adapter with an empty list, so the load-more listener on the next line has
        // an adapter to attach to before any data arrives.
        bindData(new ArrayList<>());
        mDynamicFollowAdapter.setOnLoadMoreListener(this);
        // Paging is done by the adapter's load-more, so the refresh layout only handles
        // pull-to-refresh.
        layout_refresh.setEnableLoadMore(false);
        layout_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mCurrentPage = 1;
                isRefresh = true;
                // Load-more stays off while a refresh runs, and setData turns it on again once the
                // first page is in.
                mDynamicFollowAdapter.setEnableLoadMore(false);
                // A fresh presenter, so the page of a load-more still in flight is dropped.
                mDynamicPresenter = null;
                http(GET_DYNAMIC);
            }
        });
        isLoadComplete = false;

    }


    @Override
    protected int setLayout() {
        return R.layout.fragment_user_dynamic;
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        mCurrentPage = 1;
        isRefresh = true;
        // autoRefresh runs the refresh listener set in initView, which sends the first page
        // request.
        layout_refresh.autoRefresh();
    }

    /**
     * The presenter is created on first use and anew at each refresh. The like and unlike requests
     * need mSelectListBean set beforehand.
     */
    private void http(int method) {
        if(mDynamicPresenter == null){
            // The local copy is what the callback compares with mDynamicPresenter; once a refresh
            // nulls the field and a new presenter is made, replies from the old one fail that
            // identity check.
            DynamicPresenter presenter = mDynamicPresenter = new DynamicPresenter(this,this);
            // Only the current presenter's pages reach the list: a refresh drops the presenter.
            mDynamicPresenter.setGetAnchorDynamicView(info -> { if (presenter == mDynamicPresenter) reAnchorDynamic(info); });
        }
        Map<String, Object> map = new HashMap<>();
        // Every request carries the stored token, whatever the method.
        map.put("token", SPUserUtils.getString("cmi_userToken"));
        switch (method) {
            case GET_DYNAMIC:
                // mCurrentPage is 1 after a refresh and setData advances it after each reply, so a
                // load-more asks for the next page.
                map.put("currentPage", mCurrentPage);
                map.put("pageSize", mPageSize);
                // Both branches make the same request and differ only in userId: the uid argument
                // for another user, the local user's uid for one's own profile.
                if(!isMySelf) {//他人动态
                    map.put("userId", mUid);
                    mDynamicPresenter.getAnchorDynamic(map);
                }else { //自己动态
                    map.put("userId", new LocalUserUtils().getUid());
                    mDynamicPresenter.getAnchorDynamic(map);
                }
                break;
            case ZAN_DYNAMIC:
                map.put("dynamicId", mSelectListBean.getId());
                mDynamicPresenter.zanDyanmic(map);
                break;
            case CANCEL_ZAN_DYNAMIC:
                map.put("dynamicId", mSelectListBean.getId());
                mDynamicPresenter.cancelZanDynamic(map);
                break;
        }
    }

    /**
     * Creates and wires the adapter on the first call only; later calls do nothing, so list
     * changes go through setData.
     */
    private void bindData(List<DynamicBean> list) {
        if (mDynamicFollowAdapter == null) {
            mDynamicFollowAdapter = new DynamicFollowAdapter(getActivity(), R.layout.item_dynamic_follow, list);
            mRvDynamic.setAdapter(mDynamicFollowAdapter);
            initAdapter();
        }
    }

    private void initAdapter() {
        // On one's own profile the empty view's publish area opens the post editor; on another
        // user's profile, publish and tips are hidden and only a no-posts message is shown.
        if (isMySelf) {
            mLayoutEmpty.findViewById(R.id.layout_pulish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, AddDynamicActivity.class));
                }
            });
        } else {
            mLayoutEmpty.findViewById(R.id.layout_pulish).setVisibility(View.GONE);
            mLayoutEmpty.findViewById(R.id.layout_tips).setVisibility(View.GONE);
            TextView emptyView = mLayoutEmpty.findViewById(R.id.tv_dynamic);
            emptyView.setText("暂无动态");
        }
        mRvDynamic.setAdapter(mDynamicFollowAdapter);
        // The empty view shows whenever the adapter has no rows, for example after a refresh that
        // returns an empty page.
        mDynamicFollowAdapter.setEmptyView(mLayoutEmpty);
        mRvDynamic.setLayoutManager(new LinearLayoutManager(mContext));
        mDynamicFollowAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommenDynamic commenDynamic = (CommenDynamic) adapter.getItem(position);
            mDynamicId = commenDynamic.getDynamicId();
        });
        // Handles clicks on child views inside a row; the view id chooses the action, and every
        // click first records the row in mSelectListBean.
        mDynamicFollowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> map = new HashMap<>();
                DynamicBean item = mDynamicFollowAdapter.getItem(position);
                // The same map serves the follow, like and unlike requests sent through
                // mModelView.
                map.put("dynamicId", item.getId());
                map.put("followUserId", item.getUid());
                ArrayList<String> imagList = new ArrayList<>();
                // imgs is a comma-separated list, so "a,b,c" gives three entries; an empty or null
                // value leaves the list empty.
                if (!TextUtils.isEmpty(item.getImgs())) {
                    imagList = new ArrayList<>(Arrays.asList(item.getImgs().split(",")));
                }
                mSelectListBean = item;

                switch (view.getId()) {
                    case R.id.tv_collect:
                        mModelView.addAttention(map);
                        // The row is marked as followed locally right after the request is sent,
                        // without waiting for its result.
                        item.setIsFollow(1);
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.layout_share:
                        if (isLogin()) {
                            MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_DYNAMIC_SHARE_BUTTON);
                            // The share dialog callbacks below act on this bean once a target is
                            // picked.
                            mSelectListBean = (DynamicBean) adapter.getItem(position);
                            ShareDialog.with(mContext)
                                    .initDialog()
                                    .setShareCallback(UserDynamicFragment.this)
                                    .show(getChildFragmentManager());
                        }
                        break;
                    case R.id.layout_zan:
                        MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_DYNAMIC_LIKE_BUTTON);
                        Long lastClickTime = lastClickTimeMap.get(position);
                        // A toggle is accepted on the first tap at this position, or when more
                        // than duration has passed since the recorded time; a tap 400 ms after the
                        // last recorded one is ignored.
                        if(lastClickTime == null || System.currentTimeMillis()-lastClickTime>duration){
                            // Flag and count change locally along with the request, so the row
                            // updates at once.
                            if (item.getIsZan() == 0) {
                                mModelView.zan(map);
                                item.setIsZan(1);
                                item.setZanCount(item.getZanCount() + 1);
                            } else {
                                mModelView.unZan(map);
                                item.setIsZan(0);
                                item.setZanCount(item.getZanCount() - 1);
                            }
                            mDynamicFollowAdapter.notifyItemChanged(position);
                        }
                        // While the row ends up liked, each tap refreshes the recorded time and
                        // replays the animation, so rapid taps on a liked row keep pushing the
                        // window forward and never unlike it; an unlike records no time.
                        if(item.getIsZan() == 1){
                            lastClickTimeMap.put(position,System.currentTimeMillis());
                            int[] start_location = new int[2];
                            int[] end_location = new int[2];
                            view.getLocationOnScreen(start_location);
                            superLikeLayout.getLocationOnScreen(end_location);
                            // X is the tapped view's horizontal centre on screen, and Y is its
                            // centre relative to the animation layout's top; a 40x20 view at
                            // screen (100, 500) with the layout top at 80 gives (120, 430).
                            int endX = start_location[0]+view.getWidth()/2;
                            int endY = start_location[1]-end_location[1]+view.getHeight()/2;
                            superLikeLayout.launch(endX,endY);
                        }
                        break;
                    case R.id.iv_one:
                        // The image ids encode layout and slot: iv_type_N_k sits in the N-image
                        // layout and opens the viewer at index k-1, while iv_one opens index 0.
                        PictureActivity.start(getActivity(), imagList, 0);
                        break;
                    case R.id.play_sound_iv:
                        // Clears the previous row's playing flag first, so only the newly tapped
                        // row stays marked.
                        if (mPosition != -1) {
                            mDynamicFollowAdapter.getData().get(mPosition).setPlaying(false);
                            adapter.notifyItemChanged(mPosition);
                        }
                        mPosition = position;
                        mDynamicFollowAdapter.getData().get(mPosition).setPlaying(true);
                        adapter.notifyItemChanged(mPosition);
                        // The completion listener uses the captured position, so it clears the row
                        // that started playing even if mPosition has since moved to another row.
                        MediaHelper.playSound(item.getAudio(),new MediaPlayer.OnCompletionListener(){
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                mDynamicFollowAdapter.getData().get(position).setPlaying(false);
                                adapter.notifyItemChanged(position);
                            }
                        });
                        break;
                    case R.id.layout_play_voice:
                        // clearPlaying resets both the row flag and its first comment's flag,
                        // covering whichever of the two audio kinds was playing.
                        if (mPosition != -1) {
                            clearPlaying(mPosition);
                            adapter.notifyItemChanged(mPosition);
                        }
                        mPosition = position;
                        // The voice control plays the first comment's audio, so this row is
                        // expected to have at least one comment.
                        mDynamicFollowAdapter.getData().get(mPosition).getCommentList().get(0).setPlaying(true);
                        adapter.notifyItemChanged(mPosition);
                        MediaHelper.playSound(item.getCommentList().get(0).getUrl(),new MediaPlayer.OnCompletionListener(){
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                mDynamicFollowAdapter.getData().get(position).getCommentList().get(0).setPlaying(false);
                                adapter.notifyItemChanged(position);
                            }
                        });
                        break;
                    case R.id.iv_type_1:
                        PictureActivity.start(getActivity(), imagList, 0);
                        break;
                    case R.id.iv_type_2:
                        PictureActivity.start(getActivity(), imagList, 1);
                        break;
                    case R.id.iv_type_3_1:
                        PictureActivity.start(getActivity(), imagList, 0);
                        break;
                    case R.id.iv_type_3_2:
                        PictureActivity.start(getActivity(), imagList, 1);
                        break;
                    case R.id.iv_type_3_3:
                        PictureActivity.start(getActivity(), imagList, 2);
                        break;
                    case R.id.iv_type_4_1:
                        PictureActivity.start(getActivity(), imagList, 0);
                        break;
                    case R.id.iv_type_4_2:
                        PictureActivity.start(getActivity(), imagList, 1);
                        break;
                    case R.id.iv_type_4_3:
                        PictureActivity.start(getActivity(), imagList, 2);
                        break;
                    case R.id.iv_type_4_4:
                        PictureActivity.start(getActivity(), imagList, 3);
                        break;
                    case R.id.iv_type_5_1:
                        PictureActivity.start(getActivity(), imagList, 0);
                        break;
                    case R.id.iv_type_5_2:
                        PictureActivity.start(getActivity(), imagList, 1);
                        break;
                    case R.id.iv_type_5_3:
                        PictureActivity.start(getActivity(), imagList, 2);
                        break;
                    case R.id.iv_type_5_4:
                        PictureActivity.start(getActivity(), imagList, 3);
                        break;
                    case R.id.iv_type_5_5:
                        PictureActivity.start(getActivity(), imagList, 4);
                        break;
                    case R.id.iv_type_6_1:
                        PictureActivity.start(getActivity(), imagList, 0);
                        break;
                    case R.id.iv_type_6_2:
                        PictureActivity.start(getActivity(), imagList, 1);
                        break;
                    case R.id.iv_type_6_3:
                        PictureActivity.start(getActivity(), imagList, 2);
                        break;
                    case R.id.iv_type_6_4:
                        PictureActivity.start(getActivity(), imagList, 3);
                        break;
                    case R.id.iv_type_6_5:
                        PictureActivity.start(getActivity(), imagList, 4);
                        break;
                    case R.id.iv_type_6_6:
                        PictureActivity.start(getActivity(), imagList, 5);
                        break;
                    case R.id.iv_type_7_1:
                        PictureActivity.start(getActivity(), imagList, 0);
                        break;
                    case R.id.iv_type_7_2:
                        PictureActivity.start(getActivity(), imagList, 1);
                        break;
                    case R.id.iv_type_7_3:
                        PictureActivity.start(getActivity(), imagList, 2);
                        break;
                    case R.id.iv_type_7_4:
                        PictureActivity.start(getActivity(), imagList, 3);
                        break;
                    case R.id.iv_type_7_5:
                        PictureActivity.start(getActivity(), imagList, 4);
                        break;
                    case R.id.iv_type_7_6:
                        PictureActivity.start(getActivity(), imagList, 5);
                        break;
                    case R.id.iv_type_7_7:
                        PictureActivity.start(getActivity(), imagList, 6);
                        break;
                    case R.id.iv_type_8_1:
                        PictureActivity.start(getActivity(), imagList, 0);
                        break;
                    case R.id.iv_type_8_2:
                        PictureActivity.start(getActivity(), imagList, 1);
                        break;
                    case R.id.iv_type_8_3:
                        PictureActivity.start(getActivity(), imagList, 2);
                        break;
                    case R.id.iv_type_8_4:
                        PictureActivity.start(getActivity(), imagList, 3);
                        break;
                    case R.id.iv_type_8_5:
                        PictureActivity.start(getActivity(), imagList, 4);
                        break;
                    case R.id.iv_type_8_6:
                        PictureActivity.start(getActivity(), imagList, 5);
                        break;
                    case R.id.iv_type_8_7:
                        PictureActivity.start(getActivity(), imagList, 6);
                        break;
                    case R.id.iv_type_8_8:
                        PictureActivity.start(getActivity(), imagList, 7);
                        break;
                    case R.id.iv_type_9_1:
                        PictureActivity.start(getActivity(), imagList, 0);
                        break;
                    case R.id.iv_type_9_2:
                        PictureActivity.start(getActivity(), imagList, 1);
                        break;
                    case R.id.iv_type_9_3:
                        PictureActivity.start(getActivity(), imagList, 2);
                        break;
                    case R.id.iv_type_9_4:
                        PictureActivity.start(getActivity(), imagList, 3);
                        break;
                    case R.id.iv_type_9_5:
                        PictureActivity.start(getActivity(), imagList, 4);
                        break;
                    case R.id.iv_type_9_6:
                        PictureActivity.start(getActivity(), imagList, 5);
                        break;
                    case R.id.iv_type_9_7:
                        PictureActivity.start(getActivity(), imagList, 6);
                        break;
                    case R.id.iv_type_9_8:
                        PictureActivity.start(getActivity(), imagList, 7);
                        break;
                    case R.id.iv_type_9_9:
                        PictureActivity.start(getActivity(), imagList, 8);
                        break;
                    case R.id.iv_right:
                        // Remembered so that delete knows which row to remove after the menu
                        // closes.
                        moreItemPos = position;
                        MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_DYNAMIC_MORE_BUTTON);
                        // The menu gets two flags, both checked against the stored user id:
                        // whether the current user wrote the post, and whether they own its
                        // circle.
                        MoreOperationDialog.with(getActivity())
                                .initDialog(item.getUid().equals(SPUserUtils.getString("cmi_user_id")),SPUserUtils.getString("cmi_user_id").equals(item.getCircleOwner()))
                                .setOperationCallback(UserDynamicFragment.this)
                                .show(getChildFragmentManager());
                        break;
                    case R.id.tv_name:
                        UserDetailsActivity.neStart(getActivity(),item.getUid());
                        break;
                }
            }
        });
        // A tap on the row body opens the post's detail screen by its id.
        mDynamicFollowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_DYNAMIC_CONTENT_MODULE_BUTTON);
                DynamicBean commenDynamic = (DynamicBean) adapter.getItem(position);
                DynamicDetailsActivity.newStart(getActivity(), commenDynamic.getId());
            }
        });
    }

    private void zanDynamic(CommenDynamic commenDynamic) {
        http(ZAN_DYNAMIC);
        commenDynamic.setIsZan(1);
        commenDynamic.setZanCount(commenDynamic.getZanCount() + 1);
        mZanView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_zan_yes), null, null, null);
        mZanView.setText(String.valueOf(commenDynamic.getZanCount()));
    }

    private void cancelZanDynamic(CommenDynamic commenDynamic) {
        http(CANCEL_ZAN_DYNAMIC);
        commenDynamic.setIsZan(0);
        mZanView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_zan), null, null, null);
        commenDynamic.setZanCount(commenDynamic.getZanCount() - 1);
        if (commenDynamic.getZanCount() == 0) {
            mZanView.setText("点赞");
        } else {

            mZanView.setText(String.valueOf(commenDynamic.getZanCount()));
        }
    }

    @Override
    public void reDynamic(DynamicListInfo dynamicListInfo) {
        // Copies the page into a new list, so the adapter holds its own list apart from the
        // response bean.
        List<DynamicBean> dynamicList =  new ArrayList( dynamicListInfo.getData().getDynamicList());
        Log.e("hello",""+dynamicList.size());
        setData(isRefresh, dynamicList);

    }

    @Override
    public void reHotDynamic(HotDynamicListInfo dynamicListInfo) {

    }

    /**
     * Posts HomeRecommendEvent on EventBus after a like sent through http succeeds;
     * cancelZanSuccess does the same after an unlike.
     */
    @Override
    public void zanSuccess(BaseData baseData) {
        EventBus.getDefault().post(new HomeRecommendEvent());
    }

    @Override
    public void cancelZanSuccess(BaseData baseData) {
        EventBus.getDefault().post(new HomeRecommendEvent());
    }

    @Override
    public void reAnchorDynamic(DynamicListInfo dynamicListInfo) {
        // Reached through the presenter callback set in http, which passes on only replies from
        // the current presenter.
        List<DynamicBean> dynamicList =  new ArrayList(dynamicListInfo.getData().getDynamicList());
        setData(isRefresh, dynamicList);
    }

    /**
     * Each reply advances mCurrentPage: a refresh asks for page 1 and leaves 2, and the following
     * load-more asks for 2 and leaves 3.
     */
    private void setData(boolean isRefresh, List<DynamicBean> data) {
        mCurrentPage++;
        // A null page counts as empty, which ends load-more below.
        int size = data == null ? 0 : data.size();

        if (isRefresh) {
            // The old playing index points into the replaced list, so it is reset.
            mPosition = -1;
            mDynamicFollowAdapter.setNewData(data);
            // Re-attaches and rewires the adapter if the RecyclerView has none.
            if(mRvDynamic.getAdapter()==null){
                mRvDynamic.setAdapter(mDynamicFollowAdapter);
                initAdapter();
            }
            // Turns load-more back on after the refresh listener switched it off.
            mDynamicFollowAdapter.setEnableLoadMore(true);
        } else {
            // An empty load-more page adds nothing; size still decides below whether paging ends.
            if (size > 0) {
                mDynamicFollowAdapter.addData(data);
            }
        }

        // A short page means there are no more pages: with a page size of 10, a page of 7 calls
        // loadMoreEnd, while a page of 10 lets the adapter ask again.
        if (size < mPageSize) {
            mDynamicFollowAdapter.loadMoreEnd();

        } else {
            mDynamicFollowAdapter.loadMoreComplete();
        }
        // Stops the pull-to-refresh indicator on both refresh and load-more replies.
        layout_refresh.finishRefresh();

    }

    @Override
    protected void initRefresh(int status, OnRefreshLoadMoreListener listener) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The reply will be appended; the last setData has already advanced mCurrentPage.
        isRefresh = false;
        http(GET_DYNAMIC);
    }

    /**
     * A DynamicEvent on EventBus reloads the list from page 1 through the refresh listener.
     */
    @Subscribe
    public void dynamicEvent(DynamicEvent event){
        layout_refresh.autoRefresh();
    }

    @Override
    public void report() {
        // Reports the author of the row last tapped, passing that author's uid and nickname.
        if(isLogin()){
            ReportActivity.newStart(getActivity(),1,mSelectListBean.getUid(),mSelectListBean.getNickname());
        }
    }

    @Override
    public void share() {
        // Same share path as the row's share button; the target comes back through the ShareDialog
        // callbacks.
        if(isLogin()) {
            MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_DYNAMIC_SHARE_BUTTON);
            ShareDialog.with(mContext).initDialog().setShareCallback(UserDynamicFragment.this).show(getChildFragmentManager());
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
                        //调用删除接口
                        Map<String, Object> map = new HashMap<>();
                        // The delete request is sent and the row removed locally, without waiting
                        // for the result.
                        map.put("dynamicId",mSelectListBean.getId());
                        mModelView.deleteDynamic(map);
                        // Keeps mPosition on the same item after the removal: deleting the playing
                        // row clears it, and deleting a row above it shifts it up, so playing 5
                        // and deleting 2 leaves 4.
                        if (moreItemPos == mPosition) {
                            mPosition = -1;
                        } else if (moreItemPos < mPosition) {
                            mPosition--;
                        }
                        mDynamicFollowAdapter.remove(moreItemPos);
                    }

                    @Override
                    public void cancel() {

                    }
                }).initDialog().show(getChildFragmentManager());
    }

    @Override
    public void selectWx() {

    }

    @Override
    public void selectQQ() {

    }

    /**
     * Opens the invite dialog to pick in-app recipients; its picks come back to selected or
     * selectedUsers.
     */
    @Override
    public void selectPy() {
        InviteDialog.with(getActivity())
                .initDialog()
                .setSelectCardCallback(this)
                .show(getChildFragmentManager());
    }

    @Override
    public void selectWxFriendGroup() {

    }

    @Override
    public void selectLink() {

    }

    @Override
    public void selected(String uid) {
        sendShare(uid);
    }

    /**
     * Picks a preview for the message: the video if there is one, else an image taken from imgs by
     * PicUtils, else the author's head portrait. It then sends one message and reports the share.
     */
    private void sendShare(String uid) {
        String uri = "";
        if(!TextUtils.isEmpty(mSelectListBean.getVideo())) {
            uri = mSelectListBean.getVideo();
        } else if(!TextUtils.isEmpty(mSelectListBean.getImgs())){
            uri = PicUtils.getImgInList(mSelectListBean.getImgs());
        }else{
            uri = mSelectListBean.getHeadPortrait();
        }
        mMsgSendController.sendDynamicMsg(uid, mSelectListBean.getDynamicId(), mSelectListBean.getNickname(), mSelectListBean.getContent(), uri);
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicId",mSelectListBean.getId());
        mModelView.dynamicShareCallback(map);
    }

    @Override
    public void selectedUsers(List<String> uidList) {
        String uri = "";
        if(!TextUtils.isEmpty(mSelectListBean.getVideo())) {
            uri = mSelectListBean.getVideo();
        } else if(!TextUtils.isEmpty(mSelectListBean.getImgs())){
            uri = PicUtils.getImgInList(mSelectListBean.getImgs());
        }else{
            uri = mSelectListBean.getHeadPortrait();
        }
        // Sends one message per picked uid but reports the share once for the whole batch; an
        // empty list sends nothing and still reports it.
        for (String uid : uidList){
            mMsgSendController.sendDynamicMsg(uid, mSelectListBean.getDynamicId(), mSelectListBean.getNickname(), mSelectListBean.getContent(), uri);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicId",mSelectListBean.getId());
        mModelView.dynamicShareCallback(map);
    }

    /**
     * Sends the in-app share messages built in sendShare and selectedUsers.
     */
    private MsgSendController mMsgSendController = new MsgSendController();
    /**
     * Adapter position of the row marked as playing audio, or -1 for none; a refresh resets it and
     * delete shifts it.
     */
    private int mPosition = -1;
    /**
     * Animation layout found in initView; like taps launch their effect on it.
     */
    private SuperLikeLayout superLikeLayout;

    /**
     * The comment list may be null or empty, so its first entry is cleared only when present.
     */
    private void clearPlaying(int pos) {
        DynamicBean bean = mDynamicFollowAdapter.getData().get(pos);
        bean.setPlaying(false);
        if (bean.getCommentList() != null && !bean.getCommentList().isEmpty()) {
            bean.getCommentList().get(0).setPlaying(false);
        }
    }
}
