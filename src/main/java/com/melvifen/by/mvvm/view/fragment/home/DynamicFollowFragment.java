/*
 * Shows one paged feed of posts: the follow feed when type is 0, the square when it is 1, and a
 * circle's feed when type holds a circle id above 1. initViews wires the adapter, LiveData
 * observers and click handlers, and fires the first request. getData sends page and pageSize
 * through DynamicFollowModelView, and each list result comes back through a LiveData observer into
 * setData, which reads the isRefresh flag set before the request. Likes, follows and sound
 * playback update the local DynamicBean and refresh its row. The "more" and share dialogs call
 * back into report, share, delete, selectPy, selected and selectedUsers, which act on the post
 * saved in mSelectListBean by the last child click.
 */
package com.melvifen.by.mvvm.view.fragment.home;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.CommentBean;
import com.p.component_data.bean.DynamicBean;
import com.p.component_data.bean.FollowBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentDynamicFollowBinding;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.view.activity.PictureActivity;
import com.melvifen.by.mvp.view.activity.ReportActivity;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvp.view.design.MoreOperationDialog;
import com.melvifen.by.mvp.view.design.ShareDialog;
import com.melvifen.by.mvp.view.fragment.friend.InviteDialog;
import com.melvifen.by.mvvm.adapter.DynamicFollowAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.CircleDetailBean;
import com.melvifen.by.mvvm.bean.DynamicFollowBean;
import com.melvifen.by.mvvm.event.ChatRoomLoadingFinshingEvent;
import com.melvifen.by.mvvm.event.DynamicEvent;
import com.melvifen.by.mvvm.event.RefreshDynmicListEvent;
import com.melvifen.by.mvvm.modelview.DynamicFollowModelView;
import com.melvifen.by.mvvm.utils.BitmapProviderFactory;
import com.melvifen.by.mvvm.utils.ImageCompressParams;
import com.melvifen.by.mvvm.utils.MediaHelper;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.Utils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.dynamic.CirlceThemeActivity;
import com.melvifen.by.mvvm.view.activity.home.DynamicDetailsActivity;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Handles pull-to-refresh and adapter load-more for one feed, and takes the callbacks of the
 * more-operation, share and invite dialogs it opens. On circle pages the adapter holds a header
 * row, so a data index i is adapter row i + 1; every notifyItemChanged below adds that offset when
 * type > 1.
 */
public class DynamicFollowFragment extends MyBaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener
        , MoreOperationDialog.OperationCallback, InviteDialog.SelectCardCallback, ShareDialog.ShareCallback {

    /**
     * Bundle key for the feed type or circle id, read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle key for the circle name, read into cirName.
     */
    private static final String ARG_PARAM2 = "param2";

    //0关注，1广场，大于1为圈子id
    private int type;
    /**
     * Set in onCreateView; refreshDynamic checks it for null, because it can be called before the
     * view exists.
     */
    private FragmentDynamicFollowBinding mBinding;
    private DynamicFollowAdapter mDynamicFollowAdapter;
    private DynamicFollowModelView mModelView;
    private String cirName;
    /**
     * Chooses how the next list result is applied: true replaces the list, false appends to it. It
     * must be set before getData, because setData reads it only when the response arrives.
     */
    private boolean isRefresh;
    /**
     * Next page to request. A refresh resets it to 1, and setData adds one after each response, so
     * a refresh asks for page 1 and the following load-more asks for page 2.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Request parameters reused by every getData call; currentPage and pageSize are overwritten
     * each time.
     */
    Map<String, Object> mParam = new HashMap<>();
    private View mLayoutEmpty;
    /**
     * Post last touched by a child click. The share, report and delete callbacks and the
     * share-count observer all act on it.
     */
    private DynamicBean mSelectListBean;
    /**
     * Like debounce window in milliseconds: a second tap on the same row within it does not toggle
     * the like again.
     */
    private long duration = 1000L;
    private MsgSendController mMsgSendController = new MsgSendController();
    /**
     * Data index of the post whose "more" dialog is open; delete removes this index from the
     * adapter.
     */
    private int moreItemPos = -1;
    /**
     * Last time, in milliseconds, that each data index was tapped while liked, used for the like
     * debounce.
     */
    HashMap<Integer, Long> lastClickTimeMap = new LinkedHashMap<>();
    protected boolean isInit = false;
    protected boolean isLoad = false;

    /**
     * Sets type directly. onCreate overwrites it only when arguments were set, so this value holds
     * only for instances built without newInstance.
     */
    public DynamicFollowFragment(int type) {
        this.type = type;
    }

    /**
     * No-argument constructor used by newInstance.
     */
    public DynamicFollowFragment() {

    }

    /**
     * Puts the type and circle name into the arguments bundle, so onCreate restores them whenever
     * it runs with arguments.
     */
    public static DynamicFollowFragment newInstance(int type, String param2) {
        DynamicFollowFragment fragment = new DynamicFollowFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads type and circle name back from the arguments when they exist; otherwise the
     * constructor value of type stays.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
            cirName = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Inflates the data-binding layout, then builds the list and its observers in initViews before
     * returning the root view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dynamic_follow, container, false);
        initViews();
        isInit = true;
        // Created after initViews; only the circle header's click handler in setHeadViewData uses
        // it, and only when the user taps.
        mProgressDialog = new EnterChatRoomProgressDialog(getActivity());
        return mBinding.getRoot();
    }

    private View mHeadView;
    /**
     * Shown while the chat-room gallery opens, and dismissed when ChatRoomLoadingFinshingEvent
     * arrives.
     */
    private EnterChatRoomProgressDialog mProgressDialog;

    /**
     * Runs once per view creation. It builds the adapter, adds the circle header on circle pages,
     * registers every LiveData observer and click listener, and starts loading page 1.
     */
    @Override
    public void initViews() {
        super.initViews();
        // Header fields are looked up in the fragment's root layout, which contains layoutHead,
        // not in the header row added to the adapter.
        mHeadView =mBinding.getRoot();
        mLayoutEmpty = XMLParseInstrumentation.inflate(getLayoutInflater(), R.layout.layout_empty_view, null, false);
        mModelView = new DynamicFollowModelView(getActivity().getApplication());
        mDynamicFollowAdapter = new DynamicFollowAdapter(getContext(), R.layout.item_dynamic_follow, new ArrayList<>());
        mBinding.superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(getActivity()));
        mBinding.rvList.setAdapter(mDynamicFollowAdapter);
        // Circle pages only: adds a header row to the adapter, which shifts every data row down by
        // one, and asks for the circle's details for the top area.
        if (type > 1) {
            LinearLayout headView = (LinearLayout) XMLParseInstrumentation.inflate(getLayoutInflater(), R.layout.head_circle_tab, null, false);
            TextView tv_hot = headView.findViewById(R.id.tv_hot);
            tv_hot.getPaint().setFakeBoldText(true);
            mDynamicFollowAdapter.addHeaderView(headView);
            Map<String, Object> params = new HashMap<>();
            params.put("circleId", type);
            mModelView.circleDetail(params);
            mDynamicFollowAdapter.setCircle(true);
            mBinding.layoutHead.setVisibility(View.VISIBLE);
        }

        // Fills the top area from the circle details when the response code is 0; other codes
        // leave it unchanged.
        mModelView.getCircleDetailBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<CircleDetailBean>() {
            @Override
            public void onChanged(CircleDetailBean circleDetailBean) {
                if (circleDetailBean.getCode() == 0) {
                    setHeadViewData(circleDetailBean.getData());
                }
            }
        });

        // Initial load: page 1 in refresh mode, so setData replaces the adapter's empty list. The
        // list observer is registered further down, and LiveData delivers the latest value once
        // that observer is active.
        page = 1;
        isRefresh = true;
        getData();

        // Opens the detail screen for the tapped post. "pos" is the adapter row, which includes
        // the header row on circle pages: data index 2 is sent as 3.
        mDynamicFollowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_DYNAMIC_CONTENT_MODULE_BUTTON);
                Intent intent = new Intent(getActivity(), DynamicDetailsActivity.class);
                intent.putExtra("id", mDynamicFollowAdapter.getItem(position).getId());
                intent.putExtra("pos", type > 1 ? position + 1 : position);
                startActivity(intent);
            }
        });

        // A share succeeded on the server, so the share count of the post in mSelectListBean goes
        // up by one in memory.
        mModelView.getShareLiveData().observe(getViewLifecycleOwner(), new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    mSelectListBean.setShareCount(mSelectListBean.getShareCount() + 1);
                }
            }
        });

        // A follow response with relationship 0 is ignored. Otherwise the post at mCollectPosition
        // takes the returned relationship and its row is redrawn.
        mModelView.getFollowBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<FollowBean>() {
            @Override
            public void onChanged(FollowBean followBean) {
                if (followBean.getUserRelationship() != 0) {
                    mDynamicFollowAdapter.getData().get(mCollectPosition).setUserRelationship(followBean.getUserRelationship());
                    if (type > 1) {
                        mDynamicFollowAdapter.notifyItemChanged(mCollectPosition + 1);
                    } else {
                        mDynamicFollowAdapter.notifyItemChanged(mCollectPosition);
                    }
                }
            }
        });

        // One handler for every clickable child of a post row. It first builds the request params
        // and the image list for the post and saves the post as mSelectListBean.
        mDynamicFollowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                Map<String, Object> params = new HashMap<>();
                final DynamicBean item = (DynamicBean) mDynamicFollowAdapter.getItem(position);
                params.put("dynamicId", item.getId());
                params.put("followUserId", item.getUid());
                ArrayList<String> list = new ArrayList<>();
                // imgs is a comma-separated string; "a,b,c" becomes [a, b, c], and an empty or
                // null value leaves the list empty.
                if (!TextUtils.isEmpty(item.getImgs())) {
                    list = new ArrayList<>(Arrays.asList(item.getImgs().split(",")));
                }
                mSelectListBean = item;

                switch (view.getId()) {
                    case R.id.iv_one:
                        PictureActivity.start(getActivity(), list, 0);
                        break;
                    // Remembers the row for delete. It passes two flags to the dialog: whether the
                    // post's uid equals the stored user id, and whether the stored user id equals
                    // the circle owner.
                    case R.id.iv_right://更多
                        moreItemPos = position;
                        MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_DYNAMIC_MORE_BUTTON);
                        MoreOperationDialog.with(getActivity()).initDialog(item.getUid().equals(SPUserUtils.getString("cmi_user_id"))
                            , SPUserUtils.getString("cmi_user_id").equals(item.getCircleOwner())).setOperationCallback(DynamicFollowFragment.this).show(getChildFragmentManager());
                        break;
                    case R.id.tv_name://跳转到个人页面
                        UserDetailsActivity.neStart(getActivity(), item.getUid());
                        break;
                    // Toggles the like in memory at once and sends zan or unZan. The row is
                    // redrawn before any server reply arrives.
                    case R.id.layout_zan://点赞
                        MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_DYNAMIC_LIKE_BUTTON);
                        Long lastTime = lastClickTimeMap.get(position);

                        // Toggles only when the row has no recorded tap or its last one is older
                        // than duration. Example: a like at t=0 records 0; a tap at t=600 does not
                        // toggle, but because the post is still liked it records 600 and plays the
                        // animation again; a tap at t=1700 is 1100 ms later, so it unlikes.
                        if (lastTime == null || (System.currentTimeMillis() - lastTime) > duration) {//不在有效期
                            if (item.getIsZan() == 0) {//点赞
                                mModelView.zan(params);
                                item.setIsZan(1);
                                item.setZanCount(item.getZanCount() + 1);
                            } else {//取消点赞
                                mModelView.unZan(params);
                                item.setIsZan(0);
                                item.setZanCount(item.getZanCount() - 1);
                            }
                            if (type > 1) {
                                mDynamicFollowAdapter.notifyItemChanged(position + 1);
                            } else {
                                mDynamicFollowAdapter.notifyItemChanged(position);
                            }
                        }

                        // Only a liked post records the time and launches the animation, so an
                        // unlike neither plays it nor refreshes the timestamp.
                        if (item.getIsZan() == 1) {
                            //记录时间并播放点赞动画
                            lastClickTimeMap.put(position, System.currentTimeMillis());
                            int locations[] = new int[2];
                            int[] location1 = new int[2];
                            view.getLocationOnScreen(locations);
                            mBinding.superLikeLayout.getLocationOnScreen(location1);
                            // x is the center of the tapped view on screen. y is the view's center
                            // measured from the top of the like layout. Example: a view at screen
                            // (300, 900), 60 by 40 in size, with the layout top at 200, gives x =
                            // 330 and y = 900 − 200 + 20 = 720.
                            int x = locations[0] + view.getWidth() / 2;
                            int y = locations[1] - location1[1] + view.getHeight() / 2;
                            mBinding.superLikeLayout.launch(x, y);
                        }
                        break;
                    // Remembers the row so the follow observer can update it. A relationship of 1
                    // or 2 calls addAttention; any other value calls cancelAttention.
                    case R.id.tv_collect://关注
                        mCollectPosition = position;
                        if (item.getUserRelationship() == 1 || item.getUserRelationship() == 2) {
                            mModelView.addAttention(params);
                        } else {
                            mModelView.cancelAttention(params);
                        }
                        break;
                    // Requires login. It saves the post again from the adapter and opens the share
                    // dialog, whose selectPy callback leads on to the invite dialog.
                    case R.id.layout_share://分享
                        if (!isLogin())
                            return;
                        MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_DYNAMIC_SHARE_BUTTON);
                        mSelectListBean = (DynamicBean) adapter.getItem(position);
                        ShareDialog.with(getContext()).initDialog().setShareCallback(DynamicFollowFragment.this).show(getChildFragmentManager());
                        break;
                    // Each iv_type_N_k view is image k in a layout that shows N images, and it
                    // opens the picture viewer at index k − 1 of the split imgs list.
                    case R.id.iv_type_1:
                        PictureActivity.start(getActivity(), list, 0);
                        break;
                    case R.id.iv_type_2:
                        PictureActivity.start(getActivity(), list, 1);
                        break;
                    case R.id.iv_type_3_1:
                        PictureActivity.start(getActivity(), list, 0);
                        break;
                    case R.id.iv_type_3_2:
                        PictureActivity.start(getActivity(), list, 1);
                        break;
                    case R.id.iv_type_3_3:
                        PictureActivity.start(getActivity(), list, 2);
                        break;
                    case R.id.iv_type_4_1:
                        PictureActivity.start(getActivity(), list, 0);
                        break;
                    case R.id.iv_type_4_2:
                        PictureActivity.start(getActivity(), list, 1);
                        break;
                    case R.id.iv_type_4_3:
                        PictureActivity.start(getActivity(), list, 2);
                        break;
                    case R.id.iv_type_4_4:
                        PictureActivity.start(getActivity(), list, 3);
                        break;
                    case R.id.iv_type_5_1:
                        PictureActivity.start(getActivity(), list, 0);
                        break;
                    case R.id.iv_type_5_2:
                        PictureActivity.start(getActivity(), list, 1);
                        break;
                    case R.id.iv_type_5_3:
                        PictureActivity.start(getActivity(), list, 2);
                        break;
                    case R.id.iv_type_5_4:
                        PictureActivity.start(getActivity(), list, 3);
                        break;
                    case R.id.iv_type_5_5:
                        PictureActivity.start(getActivity(), list, 4);
                        break;
                    case R.id.iv_type_6_1:
                        PictureActivity.start(getActivity(), list, 0);
                        break;
                    case R.id.iv_type_6_2:
                        PictureActivity.start(getActivity(), list, 1);
                        break;
                    case R.id.iv_type_6_3:
                        PictureActivity.start(getActivity(), list, 2);
                        break;
                    case R.id.iv_type_6_4:
                        PictureActivity.start(getActivity(), list, 3);
                        break;
                    case R.id.iv_type_6_5:
                        PictureActivity.start(getActivity(), list, 4);
                        break;
                    case R.id.iv_type_6_6:
                        PictureActivity.start(getActivity(), list, 5);
                        break;
                    case R.id.iv_type_7_1:
                        PictureActivity.start(getActivity(), list, 0);
                        break;
                    case R.id.iv_type_7_2:
                        PictureActivity.start(getActivity(), list, 1);
                        break;
                    case R.id.iv_type_7_3:
                        PictureActivity.start(getActivity(), list, 2);
                        break;
                    case R.id.iv_type_7_4:
                        PictureActivity.start(getActivity(), list, 3);
                        break;
                    case R.id.iv_type_7_5:
                        PictureActivity.start(getActivity(), list, 4);
                        break;
                    case R.id.iv_type_7_6:
                        PictureActivity.start(getActivity(), list, 5);
                        break;
                    case R.id.iv_type_7_7:
                        PictureActivity.start(getActivity(), list, 6);
                        break;
                    case R.id.iv_type_8_1:
                        PictureActivity.start(getActivity(), list, 0);
                        break;
                    case R.id.iv_type_8_2:
                        PictureActivity.start(getActivity(), list, 1);
                        break;
                    case R.id.iv_type_8_3:
                        PictureActivity.start(getActivity(), list, 2);
                        break;
                    case R.id.iv_type_8_4:
                        PictureActivity.start(getActivity(), list, 3);
                        break;
                    case R.id.iv_type_8_5:
                        PictureActivity.start(getActivity(), list, 4);
                        break;
                    case R.id.iv_type_8_6:
                        PictureActivity.start(getActivity(), list, 5);
                        break;
                    case R.id.iv_type_8_7:
                        PictureActivity.start(getActivity(), list, 6);
                        break;
                    case R.id.iv_type_8_8:
                        PictureActivity.start(getActivity(), list, 7);
                        break;
                    case R.id.iv_type_9_1:
                        PictureActivity.start(getActivity(), list, 0);
                        break;
                    case R.id.iv_type_9_2:
                        PictureActivity.start(getActivity(), list, 1);
                        break;
                    case R.id.iv_type_9_3:
                        PictureActivity.start(getActivity(), list, 2);
                        break;
                    case R.id.iv_type_9_4:
                        PictureActivity.start(getActivity(), list, 3);
                        break;
                    case R.id.iv_type_9_5:
                        PictureActivity.start(getActivity(), list, 4);
                        break;
                    case R.id.iv_type_9_6:
                        PictureActivity.start(getActivity(), list, 5);
                        break;
                    case R.id.iv_type_9_7:
                        PictureActivity.start(getActivity(), list, 6);
                        break;
                    case R.id.iv_type_9_8:
                        PictureActivity.start(getActivity(), list, 7);
                        break;
                    case R.id.iv_type_9_9:
                        PictureActivity.start(getActivity(), list, 8);
                        break;
                    // Opens the circle screen for the tapped post's circle id.
                    case R.id.layout_select_circle:
                        Intent intent = new Intent(getActivity(), CirlceThemeActivity.class);
                        intent.putExtra("circleId", mSelectListBean.getCircleId());
                        getActivity().startActivity(intent);
                        break;
                    // Plays the post's own audio. Before the new row is marked as playing, the row
                    // held in mPosition has its playing flag cleared and is redrawn, and the
                    // completion listener clears the flag on this row.
                    case R.id.play_sound_iv:
                        if (DynamicFollowFragment.this.mPosition != -1) {
                            ((DynamicBean) adapter.getData().get(DynamicFollowFragment.this.mPosition)).setPlaying(false);
                            if (DynamicFollowFragment.this.type > 1) {
                                adapter.notifyItemChanged(DynamicFollowFragment.this.mPosition + 1);
                            } else {
                                adapter.notifyItemChanged(DynamicFollowFragment.this.mPosition);
                            }
                        }
                        // mPosition is shared with the voice-comment case below, so it holds
                        // whichever row started playing last.
                        DynamicFollowFragment.this.mPosition = position;
                        ((DynamicBean) adapter.getData().get(position)).setPlaying(true);
                        if (DynamicFollowFragment.this.type > 1) {
                            adapter.notifyItemChanged(position + 1);
                        } else {
                            adapter.notifyItemChanged(position);
                        }
                        // When playback finishes, the listener clears the flag on the data index
                        // captured at tap time and redraws that row.
                        MediaHelper.playSound(item.getAudio(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                ((DynamicBean) adapter.getData().get(position)).setPlaying(false);
                                if (DynamicFollowFragment.this.type > 1) {
                                    adapter.notifyItemChanged(position + 1);
                                } else {
                                    adapter.notifyItemChanged(position);
                                }
                            }
                        });
                        break;
                    // Plays the voice of the post's first comment. It clears the playing flag on
                    // the first comment of the row in mPosition, then marks and plays the first
                    // comment of this row.
                    case R.id.layout_play_voice:
                        if (DynamicFollowFragment.this.mPosition != -1) {
                            List<?> previousComments = ((DynamicBean) adapter.getData().get(DynamicFollowFragment.this.mPosition)).getCommentList();
                            if (!previousComments.isEmpty()) {
                                ((CommentBean) previousComments.get(0)).setPlaying(false);
                            }
                            if (type > 1) {
                                adapter.notifyItemChanged(DynamicFollowFragment.this.mPosition + 1);
                            } else {
                                adapter.notifyItemChanged(DynamicFollowFragment.this.mPosition);
                            }
                        }
                        // The flag is set on the first comment of the tapped row, and its URL is
                        // what gets played.
                        DynamicFollowFragment.this.mPosition = position;
                        ((CommentBean) ((DynamicBean) adapter.getData().get(position)).getCommentList().get(0)).setPlaying(true);
                        if (type > 1) {
                            adapter.notifyItemChanged(position + 1);
                        } else {
                            adapter.notifyItemChanged(position);
                        }
                        MediaHelper.playSound(((CommentBean) item.getCommentList().get(0)).getUrl(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                ((CommentBean) ((DynamicBean) adapter.getData().get(position)).getCommentList().get(0)).setPlaying(false);
                                if (type > 1) {
                                    adapter.notifyItemChanged(position + 1);
                                } else {
                                    adapter.notifyItemChanged(position);
                                }
                            }
                        });
                        break;
                }
            }
        });


        // Pull-to-refresh comes from the refresh layout, which has load-more turned off; paging
        // comes from the adapter's load-more listener instead.
        mBinding.refresh.setOnRefreshListener(this);
        mBinding.refresh.setEnableLoadMore(false);
        mDynamicFollowAdapter.setOnLoadMoreListener(this);
        // Every list response goes to setData with the isRefresh value current when it arrives.
        mModelView.getMutableLiveData().observe(getViewLifecycleOwner(), new Observer<DynamicFollowBean>() {
            @Override
            public void onChanged(DynamicFollowBean dynamicFollowBean) {
                setData(isRefresh, dynamicFollowBean.getPage().getList());
            }
        });

    }

    /**
     * Data index of the row whose audio or voice comment was started last; −1 means none yet.
     */
    private int mPosition = -1;
    /**
     * Data index of the row whose follow button was last tapped; the follow observer writes the
     * returned relationship to it.
     */
    private int mCollectPosition = -1;

    //圈子界面头部
    private void setHeadViewData(final CircleDetailBean.DataBean data) {
        // Fills the circle header from the details response. The cover URL gets a size suffix
        // chosen by Utils.isSimulator and is written back into data before loading. The enter-room
        // area is shown only when isEncryption is 0, and tapping it shows the progress dialog and
        // opens the gallery for that circle.
        TextView tv_name = mHeadView.findViewById(R.id.tv_name);
        LinearLayout layout_circle = mHeadView.findViewById(R.id.layout_circle);
        TextView tv_dynamic_count = mHeadView.findViewById(R.id.tv_dynamic_count);
        TextView tv_collect_count = mHeadView.findViewById(R.id.tv_collect_count);
        TextView tv_hot = mHeadView.findViewById(R.id.tv_hot);
        ImageView iv_img = mHeadView.findViewById(R.id.iv_img);
        tv_name.setText(data.getCircleName());
        tv_name.getPaint().setFakeBoldText(true);
        tv_dynamic_count.setText(data.getDynamicCount() + "条动态");
        tv_collect_count.setText(data.getCollectCount() + "名成员");
        tv_hot.setText("热度：" + data.getHot());
        // Writes the suffixed URL back into data, so calling this again on the same bean adds a
        // second suffix.
        String headUrlFinal = Utils.isSimulator() ?
                data.getCover() + ImageCompressParams.HEAD_PHOTO_SIMULATOR : data.getCover() + ImageCompressParams.HEAD_PHOTO_PHONE;
        data.setCover(headUrlFinal);
        PicUtils.showPic(iv_img, data.getCover());
        if (data.getIsEncryption() == 0) {
            layout_circle.setVisibility(View.VISIBLE);
        }
        addClick(layout_circle, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                EnterChatRoomProgressDialog.show(mProgressDialog, getActivity());
                NewChatRoomGalleryActivity.newStart(getActivity(), data.getCircleId());
            }
        });
    }

    /**
     * Closes the progress dialog opened by the circle header click once the chat room has finished
     * loading.
     */
    @Subscribe
    public void chatRoomLoadingFinshingEvent(ChatRoomLoadingFinshingEvent event) {
        EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
    }

    /**
     * Applies one page of results. It increments page, appends a size suffix to each avatar URL
     * (50 on a simulator, 100 on a device), then replaces or appends rows, updates load-more and
     * stops the refresh spinner.
     */
    private void setData(boolean isRefresh, List<DynamicBean> list) {
        // Runs for every response, empty ones included, so a refresh that asked for page 1 leaves
        // page at 2 for the next load-more.
        page++;

        // Avatar URLs are changed on the beans themselves before the adapter gets them; a null
        // list skips this step.
        if (list != null) {
            for (DynamicBean bean : list) {
                String headUrlFinal = Utils.isSimulator() ?
                        bean.getHeadPortrait() + "?x-oss-process=image/resize,m_fill,h_50,h_50" : bean.getHeadPortrait() + "?x-oss-process=image/resize,m_fill,h_100,h_100";
                bean.setHeadPortrait(headUrlFinal);
            }
        }

        // A null list counts as size 0, so an empty or null page both end load-more.
        int size = list == null ? 0 : list.size();
        // A refresh replaces all rows, turns load-more back on and shows the empty layout only
        // when the first page has no posts. An empty load-more page adds nothing.
        if (isRefresh) {
            mDynamicFollowAdapter.setNewData(list);
            mDynamicFollowAdapter.setEnableLoadMore(true);
            mBinding.layoutEmpty.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        } else {
            if (size > 0) {
                mDynamicFollowAdapter.addData(list);
            }
        }
        // An empty page tells the adapter there is nothing more to load; any non-empty page lets
        // it ask again.
        if (size == 0) {
            mDynamicFollowAdapter.loadMoreEnd();
        } else {
            mDynamicFollowAdapter.loadMoreComplete();
        }
        mBinding.refresh.finishRefresh();
        // Resets the flag, so any later response is appended unless a refresh sets it again.
        this.isRefresh = false;
    }

    /**
     * Pull-to-refresh handler: starts again from page 1 and replaces the list when the reply
     * comes.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        getData();
    }

    /**
     * Sends the current page and pageSize with the feed type. The result arrives asynchronously
     * through getMutableLiveData.
     */
    public void getData() {
        mParam.put("currentPage", page);
        mParam.put("pageSize", pageSize);
        mModelView.getList(mParam, type);
    }

    /**
     * Adapter load-more: asks for the page that setData advanced to last, in append mode.
     */
    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        getData();
    }

    /**
     * Invite dialog callback for one user: sends the saved post to that user and reports the
     * share.
     */
    @Override
    public void selected(String userName) {
        sendShare(userName);
    }

    /**
     * Invite dialog callback for several users. It sends one message per name, then reports a
     * single share, which adds one to the share count when the server returns 0.
     */
    @Override
    public void selectedUsers(List<String> userNames) {
        // Picks the preview: the video URL if it is set, otherwise an image taken from imgs by
        // PicUtils.getImgInList, otherwise the author's avatar.
        String imgUrl = !TextUtils.isEmpty(mSelectListBean.getVideo()) ? mSelectListBean.getVideo() : !TextUtils.isEmpty(mSelectListBean.getImgs()) ? PicUtils.getImgInList(mSelectListBean.getImgs()) : mSelectListBean.getHeadPortrait();
        for (String userName : userNames) {
            mMsgSendController.sendDynamicMsg(userName, mSelectListBean.getId(), mSelectListBean.getNickname(), mSelectListBean.getContent(), imgUrl);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", mSelectListBean.getId());
        mModelView.dynamicShareCallback(params);
    }

    /**
     * Same preview choice as selectedUsers, for a single recipient, followed by one share report.
     */
    private void sendShare(String userName) {
        String imgUrl = !TextUtils.isEmpty(mSelectListBean.getVideo()) ? mSelectListBean.getVideo() : !TextUtils.isEmpty(mSelectListBean.getImgs()) ? PicUtils.getImgInList(mSelectListBean.getImgs()) : mSelectListBean.getHeadPortrait();
        mMsgSendController.sendDynamicMsg(String.valueOf(userName), mSelectListBean.getId(), mSelectListBean.getNickname(), mSelectListBean.getContent(), imgUrl);

        //分享动态
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", mSelectListBean.getId());
        mModelView.dynamicShareCallback(params);


    }

    /**
     * Syncs a post changed elsewhere. The scan keeps the last data index whose id matches, and the
     * event is ignored when no row has that id.
     */
    @Subscribe
    public void refreshDynmicListEvent(RefreshDynmicListEvent event) {
        int id = event.getListBean().getId();
        int position = -1;
        for (int i = 0; i < mDynamicFollowAdapter.getData().size(); i++) {
            if (mDynamicFollowAdapter.getData().get(i).getId() == id) {
                position = i;
            }
        }
        if (position < 0) {
            return;
        }
        // Event type 0 replaces the item in place with the event's bean. Type 1 removes it.
        if (event.type == 0) {
            mDynamicFollowAdapter.getData().set(position, event.getListBean());
            // The data index is turned into an adapter row here, because circle pages have a
            // header row.
            mDynamicFollowAdapter.notifyItemChanged(type > 1 ? position + 1 : position);
        } else if (event.type == 1) {
            // Removes by data index; the adapter accounts for its own header row.
            mDynamicFollowAdapter.remove(position);
        }
    }

    /**
     * After a successful login the list reloads through the refresh layout, which calls onRefresh.
     */
    @Override
    public void reLogin(boolean isLoginSuccess) {
        if (isLoginSuccess) {
            mBinding.refresh.autoRefresh();
        }
    }

    /**
     * Logs a page event for the follow and square feeds only; circle feeds log nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (type == 0 || type == 1)
            MobclickAgentUtils.onEventPageObject(getContext(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, type == 0 ? MobclickAgentUtils.PAGE_COMMUNITY_PAGE_TOP_FOLLOW_ACTION : MobclickAgentUtils.PAGE_COMMUNITY_PAGE_TOP_SQUARE_ACTION);
    }

    /**
     * Logs the same page event as onResume, again only when type is 0 or 1.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (type == 0 || type == 1)
            MobclickAgentUtils.onEventPageObject(getContext(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, type == 0 ? MobclickAgentUtils.PAGE_COMMUNITY_PAGE_TOP_FOLLOW_ACTION : MobclickAgentUtils.PAGE_COMMUNITY_PAGE_TOP_SQUARE_ACTION);
    }

    /**
     * A new post was published; only the follow feed (type 0) reloads.
     */
    @Subscribe
    public void publicDynamic(DynamicEvent dynamicEvent) {
        if (type == 0) {
            mBinding.refresh.autoRefresh();
        }
    }

    /**
     * Scrolls to the top and triggers a refresh. It does nothing when the view has not been
     * created yet.
     */
    public void refreshDynamic() {
        if (mBinding == null) {
            return;
        }

        mBinding.rvList.smoothScrollToPosition(0);
        mBinding.refresh.autoRefresh();
    }

    /**
     * Requires login, then opens the report screen for the author of the post saved in
     * mSelectListBean.
     */
    @Override
    public void report() {
        if (!isLogin())
            return;
        ReportActivity.newStart(getActivity(), 1, mSelectListBean.getUid(), mSelectListBean.getNickname());
    }

    /**
     * "More" dialog share option: requires login and opens the same share dialog as the share
     * button.
     */
    @Override
    public void share() {
        if (!isLogin())
            return;
        MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_DYNAMIC_SHARE_BUTTON);
        ShareDialog.with(getContext()).initDialog().setShareCallback(DynamicFollowFragment.this).show(getChildFragmentManager());
    }

    /**
     * Asks for confirmation. On confirm it sends the delete request and removes row moreItemPos at
     * once, without waiting for the server reply.
     */
    @Override
    public void delete() {
        ConfirmDialog.with(getActivity())
                .setTitle("提示")
                .setContent("确定删除该动态?")
                .setConfirmCallback(new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void confirm() {
                        Map<String, Object> params1 = new HashMap<>();
                        params1.put("dynamicId", mSelectListBean.getId());
                        mModelView.deleteDynamic(params1);
                        mDynamicFollowAdapter.remove(moreItemPos);
                    }

                    @Override
                    public void cancel() {

                    }
                }).initDialog().show(getChildFragmentManager());
    }


    @Override
    public void selectPy() {
        // Opens the invite dialog with this fragment as callback, which calls selected or
        // selectedUsers with the chosen recipients.
        InviteDialog.with(getActivity()).initDialog().setSelectCardCallback(this).show(getChildFragmentManager());
    }

    @Override
    public void selectQQ() {

    }

    @Override
    public void selectWx() {

    }

    @Override
    public void selectWxFriendGroup() {

    }

    @Override
    public void selectLink() {

    }
}
