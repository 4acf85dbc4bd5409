/*
 * Shows one gift ranking, whose type comes from the arguments: the first three entries fill a
 * header view and the rest go into a list adapter. onCreateView builds the view model and adapter,
 * requests the ranking and observes three LiveData streams: the ranking list, the room id emitted
 * by the adapter, and the room-access result. Picking an entry triggers an access check; if access
 * is granted the chat room opens, otherwise a password dialog compares the typed text with the
 * password from that check. Scrolling adds up the vertical offset and posts it in dp, together
 * with the type, on the EventBus.
 */
package com.melvifen.by.mvvm.view.fragment.ranking;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.RankingGiftListBean;
import com.p.component_data.bean.RoomLockInfo;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentRankingListBinding;
import com.melvifen.by.mvvm.adapter.HomeRankingGiftListAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.event.ExitChatRoomEvent;
import com.melvifen.by.mvvm.event.RankScrollyEvent;
import com.melvifen.by.mvvm.event.RankToChatRoomEvent;
import com.melvifen.by.mvvm.modelview.AppRankingListViewModel;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.ImageCompressParams;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.mvvm.utils.Utils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;
import com.melvifen.by.mvvm.widget.floatball.FloatingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RankingGiftListFragment extends MyBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Key under which newInstance stores the ranking type; onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Ranking type from the arguments, 0 if there are none; it goes to the adapter and the view
     * model and is sent as text with each scroll event.
     */
    private int type;
    FragmentRankingListBinding binding;
    private AppRankingListViewModel viewModel;
    private HomeRankingGiftListAdapter adapter;
    private View mHeadView;
    private ImageView ivHeadBg;
    private ImageView rankingOneHeadImg;
    private TextView rankingOneNickNameTv;
    private TextView rankingOneGiftNameTv;
    private ImageView rankingTwoHeadImg;
    private TextView rankingTwoNickNameTv;
    private TextView rankingTwoGiftNameTv;
    private ImageView rankingThreeHeadImg;
    private TextView rankingThreeNickNameTv;
    private TextView rankingThreeGiftNameTv;
    /**
     * Room id last emitted by the adapter; both the access check and startActivity use it.
     */
    private int roomId;
    /**
     * Set by the access observer before the password dialog can be shown, so the dialog's listener
     * always compares against the latest check result.
     */
    private RoomLockInfo mRoomLockInfo;
    /**
     * Not assigned in this class, so it keeps its default false when handed to the adapter and
     * read in serRankInfo.
     */
    private boolean isRoom;
    /**
     * Activity given to the factory; getRankData uses it to build a view model if onCreateView has
     * not built one yet.
     */
    private Activity activity;
    /**
     * One event object is reused for every scroll post, so subscribers receive the same instance
     * with updated fields.
     */
    private final RankScrollyEvent event = new RankScrollyEvent();
    /**
     * Running sum of every dy reported to the scroll listener, in pixels; scrolls of 30 and then
     * -10 leave it at 20.
     */
    private int totalDy = 0;
    private DialogSetLockRoom dialogSetLockRoom;

    public RankingGiftListFragment() {
    }

    public RankingGiftListFragment(Activity activity) {
        this.activity = activity;
    }

    /**
     * The type goes into the arguments Bundle, but the Activity is kept only in the instance
     * field.
     */
    public static RankingGiftListFragment newInstance(int param1, Activity activity) {
        RankingGiftListFragment fragment = new RankingGiftListFragment(activity);
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
        }
        setLister();
    }


    @Override
    public void setLister() {
        super.setLister();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ranking_list, container, false);
        // Built before getRankData runs, so that call uses this binding-aware view model instead
        // of its Activity-only fallback.
        viewModel = new AppRankingListViewModel((AppCompatActivity) getActivity(), binding);
        // The result arrives later through the ranking LiveData observed below.
        getRankData();
        adapter = new HomeRankingGiftListAdapter(getActivity(), R.layout.item_ranking_list_layout, new ArrayList<>(), type);
        binding.mRecyclerView.setAdapter(adapter);
        // Must run after the adapter exists, because addHeadView attaches the header to it and
        // caches the header views that serRankInfo fills.
        addHeadView();
        adapter.setIsRoom(isRoom);
        // A single dialog instance is created here and reused for every locked room.
        dialogSetLockRoom = new DialogSetLockRoom(1);
        dialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
            @Override
            public void getPasswordString(String passwordStr) {
                // The typed text is compared with the password from the last access check; a match
                // opens the room just as granted access would.
                if (mRoomLockInfo.getPassword().equals(passwordStr)) {
                    startActivity();
                } else {
                    ToastUtils.showToastLong("密码错误，请重试");
                }
            }
        });
        adapter.setOnLoadMoreListener(this);
        // The adapter emits a room id when an entry is picked, and each emission starts an access
        // check for that room.
        adapter.getRoomId().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                roomId = integer;
                checkRoomLock(roomId);
            }
        });
        viewModel.getCheckRoomAccessMutableLiveData().observe(getViewLifecycleOwner(), new Observer<RoomLockInfo>() {
            @Override
            public void onChanged(RoomLockInfo roomLockInfo) {
                mRoomLockInfo = roomLockInfo;
                // Granted access opens the room directly; otherwise the password dialog is shown.
                if (roomLockInfo.isAccess()) {
                    startActivity();
                } else {
                    dialogSetLockRoom.show(getChildFragmentManager());
                }
            }
        });
        //设置送礼物排名列表
        viewModel.getGetRankingGiftListMutableLiveData().observe(getViewLifecycleOwner(), new Observer<List<RankingGiftListBean>>() {
            @Override
            public void onChanged(List<RankingGiftListBean> giftListBeans) {
                //将头像拼接
                for (RankingGiftListBean giftListBean : giftListBeans) {
                    // Every head-portrait URL is changed in place by appending a suffix, one for
                    // emulators and another for phones, before the header and the list read it.
                    if (Utils.isSimulator()) { //判断是否是模拟器
                        //模拟器
                        giftListBean.setHeadPortrait(giftListBean.getHeadPortrait() + ImageCompressParams.HEAD_PHOTO_SIMULATOR);
                    } else {
                        //手机
                        giftListBean.setHeadPortrait(giftListBean.getHeadPortrait() + ImageCompressParams.HEAD_PHOTO_PHONE);
                    }
                }
                //设置前3排名信息
                serRankInfo(giftListBeans, rankingOneHeadImg, rankingOneNickNameTv, rankingOneGiftNameTv, 1);
                // serRankInfo reads index i - 1, so ranks 1, 2 and 3 map to list positions 0, 1
                // and 2.
                serRankInfo(giftListBeans, rankingTwoHeadImg, rankingTwoNickNameTv, rankingTwoGiftNameTv, 2);
                serRankInfo(giftListBeans, rankingThreeHeadImg, rankingThreeNickNameTv, rankingThreeGiftNameTv, 3);
                //大于3时
                if (giftListBeans.size() > 3) {
                    // With 10 entries the header takes positions 0 to 2 and the list is replaced
                    // by the other 7; with 3 or fewer entries the list data is left as it was.
                    adapter.getData().clear();
                    adapter.addData(giftListBeans.subList(3, giftListBeans.size()));
                }
                //底部自己排名设置隐藏
                binding.bottomContentRl.setVisibility(View.GONE);
                //列表滑动到底部样式
                adapter.loadMoreEnd();

                // On each scroll, dy is added to totalDy, the total is converted to dp and posted
                // with the type as a string (type 2 becomes "2"), which RankingGiftTypeFragment
                // uses for filtering.
                binding.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // 记录下当前页面滚动的距离
                        totalDy = totalDy + dy;
                        event.mDpScrollY = QMUIDisplayHelper.px2dp(getContext(), totalDy);
                        event.setType(type + "");
                        EventBus.getDefault().post(event);
                    }
                });
            }
        });
        return binding.getRoot();
    }

    /**
     * Called from onCreateView and by the parent page when it is selected; every call asks the
     * view model again for this type's ranking.
     */
    public void getRankData() {
        if (viewModel == null) {
            viewModel = new AppRankingListViewModel(activity);
        }
        viewModel.giftWallRankingList(type);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 检测房间权限
     */
    private void checkRoomLock(int roomId) {
        viewModel.checkRoomAccess(roomId);
    }

    private void startActivity() {
        // When the chosen room differs from BanyouApplication.roomId, the floating view is
        // removed, the live flag is cleared, an exit event is posted and background music stops
        // before the new room opens.
        if (BanyouApplication.roomId != roomId) {
            FloatingView.get().remove();
            SPUserUtils.putBoolean("isShowLive", false);
            EventBus.getDefault().post(new ExitChatRoomEvent());
            BackgroundMusicUtils.getInstance(getActivity()).stopBackGroundMusic();
        }

        // Subscribers get the room id first; then the gallery activity starts for the same id.
        RankToChatRoomEvent event = new RankToChatRoomEvent();
        event.roomid = roomId;
        EventBus.getDefault().post(event);
        NewChatRoomGalleryActivity.newStart(getActivity(), roomId);
    }


    /**
     * 根据对应的排名设置排名信息
     */
    private void serRankInfo(List<RankingGiftListBean> giftListBeans, ImageView rankingOneHeadImg, TextView rankingOneNickNameTv,
                             TextView rankingOneGiftNameTv, int i) {
        // The nickname is set to bold on every call, whether or not this rank has data.
        rankingOneNickNameTv.getPaint().setFakeBoldText(true);
        // Rank i exists only when the list has at least i entries; with 2 entries, rank 3 hides
        // only its nickname view, and its image and gift text keep whatever they showed before.
        if (giftListBeans.size() >= i) {
            RankingGiftListBean giftListBean = giftListBeans.get(i - 1);
            if (isRoom) {
                PicUtils.showHeadPic(getContext(), rankingOneHeadImg, giftListBean.getHeadPortrait(), R.drawable.ranking_default_head);
                rankingOneNickNameTv.setText(StringUtils.stringSub(giftListBean.getNickName()));
                // The gift text joins the name, "*" and the count, so a gift name "Rose" with
                // count 5 gives "Rose*5" before StringUtils.stringSub is applied.
                rankingOneGiftNameTv.setText(StringUtils.stringSub(giftListBean.getGiftName() + "*" + giftListBean.getGiftCount()));
            } else {
                PicUtils.showHeadPic(getContext(), rankingOneHeadImg, giftListBean.getHeadPortrait(), R.drawable.ranking_default_head);
                rankingOneNickNameTv.setText(StringUtils.stringSub(giftListBean.getNickName()));
                rankingOneGiftNameTv.setText(StringUtils.stringSub(giftListBean.getGiftName() + "*" + giftListBean.getGiftCount()));
            }
        } else {
            //隐藏信息
            rankingOneNickNameTv.setVisibility(View.GONE);
        }
    }

    /**
     * Returns pixels; the parent converts the value to dp itself.
     */
    public int getScrollY() {
        return totalDy;
    }

    public void addHeadView() {
        // Inflated without a parent and attached through addHeaderView; the views found in it are
        // kept in fields for serRankInfo.
        mHeadView = XMLParseInstrumentation.inflate(getLayoutInflater(), R.layout.head_rank_gift, null);
        adapter.addHeaderView(mHeadView);
        ivHeadBg = mHeadView.findViewById(R.id.iv_head_bg);
        rankingOneHeadImg = mHeadView.findViewById(R.id.ranking_one_head_img);
        rankingOneNickNameTv = mHeadView.findViewById(R.id.ranking_one_nickName_tv);
        rankingOneGiftNameTv = mHeadView.findViewById(R.id.ranking_one_giftName_tv);

        rankingTwoHeadImg = mHeadView.findViewById(R.id.ranking_two_head_img);
        rankingTwoNickNameTv = mHeadView.findViewById(R.id.ranking_two_nickName_tv);
        rankingTwoGiftNameTv = mHeadView.findViewById(R.id.ranking_two_giftName_tv);

        rankingThreeHeadImg = mHeadView.findViewById(R.id.ranking_three_head_img);
        rankingThreeNickNameTv = mHeadView.findViewById(R.id.ranking_three_nickName_tv);
        rankingThreeGiftNameTv = mHeadView.findViewById(R.id.ranking_three_giftName_tv);
    }

    /**
     * Left empty because the whole ranking arrives in one response and loadMoreEnd is called once
     * it is shown.
     */
    @Override
    public void onLoadMoreRequested() {

    }
}
