/*
 * Shows one ranking board: a header with the top three entries, a list with the rest, and a bottom
 * bar with the current user's place. onCreate reads the period code and list type from the
 * arguments, and onCreateView creates the view model and requests the list with them. When the
 * list arrives, image URLs get a size suffix, the first three entries fill the header and the rest
 * go to the adapter. A tap on a room stores roomId and asks the view model to check access. The
 * access result either enters the room or shows a password dialog, and vertical scroll is summed
 * in totalDy and posted over EventBus.
 */
package com.melvifen.by.mvvm.view.fragment.ranking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.AppRankingListBean;
import com.p.component_data.bean.PankingInfoBean;
import com.p.component_data.bean.RankingListBean;
import com.p.component_data.bean.RoomLockInfo;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentRankingListBinding;
import com.melvifen.by.mvvm.adapter.HomeRankingListAdapter;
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

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RankingListFragment extends MyBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    FragmentRankingListBinding binding;
    /**
     * Bundle keys: ARG_PARAM1 carries the period code that ends up in type, ARG_PARAM2 the list
     * type.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private AppRankingListViewModel viewModel;
    private int listType;  //榜单类型：1财富榜；2魅力榜；3派对榜
    private HomeRankingListAdapter adapter;
    /**
     * Set to true only when listType is 3. The adapter and header then show room cover and theme
     * instead of user head and nickname, and taps go to room entry instead of follow.
     */
    private boolean isRoom;

    private View mHeadView;

    private ImageView ivHeadBg;

    private ImageView rankingOneHeadImg;
    private TextView rankingOneNickNameTv;
    private ImageView rankingTwoHeadImg;
    private TextView rankingTwoNickNameTv;
    private ImageView rankingThreeHeadImg;
    private TextView rankingThreeNickNameTv;

    /**
     * Latest access result from the view model. The password callback compares input against its
     * password; the dialog is only shown from the access observer right after this is assigned.
     */
    private RoomLockInfo mRoomLockInfo;
    /**
     * Period code passed with listType to getRankingList; RankingTypeFragment passes 1, 4 and 2
     * for its three tabs.
     */
    private int type;
    /**
     * One event object is reused for every scroll post, so subscribers receive the same instance
     * with updated fields.
     */
    private final RankScrollyEvent event = new RankScrollyEvent();
    /**
     * Running sum of vertical scroll deltas in pixels, read by getScrollY.
     */
    private int totalDy = 0;

    public RankingListFragment() {
        // Required empty public constructor
    }

    /**
     * param1 becomes type and param2 becomes listType, e.g. the second tab of RankingTypeFragment
     * calls newInstance(4, listType).
     */
    public static RankingListFragment newInstance(int param1, int param2) {
        RankingListFragment fragment = new RankingListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both stay 0, so getRankingList gets (0, 0) and none of the header
        // background branches match.
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
            listType = getArguments().getInt(ARG_PARAM2);
        }
        setLister();
    }

    @Override
    public void setLister() {
        super.setLister();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ranking_list, container, false);
        // Reset so a recreated view does not carry the scroll total of the previous one.
        totalDy = 0;
        // The view model is created per view, so every view creation requests the list again.
        viewModel = new AppRankingListViewModel((AppCompatActivity) getActivity(), binding);
        viewModel.getRankingList(type, listType);

        // The adapter starts empty; rows arrive only through the list observer below.
        adapter = new HomeRankingListAdapter(getActivity(), R.layout.item_ranking_list_layout, new ArrayList<>(), listType);
        binding.mRecyclerView.setAdapter(adapter);
        // Must run after the adapter exists, since it adds the header to it, and before the
        // listType branch, which uses the ivHeadBg it looks up.
        addHeadView();
        if (listType == 3) {
            isRoom = true;
            adapter.setIsRoom(true);
            ivHeadBg.setImageResource(R.drawable.rank_head_bg2);
        } else if (listType == 1) {
            ivHeadBg.setImageResource(R.drawable.rank_head_money_bg);
        } else if (listType == 2) {
            ivHeadBg.setImageResource(R.drawable.rank_head_bg1);
        }

        // For list types 1 and 2 this passes the default false, as isRoom is only set to true
        // above.
        adapter.setIsRoom(isRoom);
        dialogSetLockRoom = new DialogSetLockRoom(1);
        dialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
            @Override
            public void getPasswordString(String pswStr) {
                // Compares against the password from the last access result; a match enters the
                // same way as granted access.
                if (mRoomLockInfo.getPassword().equals(pswStr)) {
                    startActivity();
                } else {
                    ToastUtils.showToastLong("密码错误，请重试");
                }
            }
        });
        adapter.setOnLoadMoreListener(this);

        // Room ids emitted by the adapter go through the same access check as taps handled here.
        adapter.getRoomId().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer roomId) {
                RankingListFragment.this.roomId = roomId;
                checkRoomLock(RankingListFragment.this.roomId);
            }
        });
        // A null result is ignored; granted access enters the room directly, otherwise the
        // password dialog asks for the room password.
        viewModel.getCheckRoomAccessMutableLiveData().observe(getViewLifecycleOwner(), new Observer<RoomLockInfo>() {
            @Override
            public void onChanged(RoomLockInfo roomLockInfo) {
                mRoomLockInfo = roomLockInfo;
                if (mRoomLockInfo != null) {
                    if (roomLockInfo.isAccess()) {
                        startActivity();
                    } else {
                        dialogSetLockRoom.show(getChildFragmentManager());
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RankingListBean bean = (RankingListBean) adapter.getData().get(position);
                // Stored before the switch so startActivity, reached later through the access
                // observer, enters this row's room.
                roomId = bean.getRoomId();
                switch (view.getId()) {
                    case R.id.layout_attention:
                        // Rooms are collected with the map key "roomid", users are followed by id.
                        // The bean is marked "1" at once and all rows are redrawn without waiting
                        // for the server.
                        if (isRoom) {
                            Map<String, Object> mRoomTotalMap = new HashMap<>();
                            mRoomTotalMap.put("roomid", bean.getRoomId());
                            viewModel.collectRoom(mRoomTotalMap);
                            bean.setIsCollect("1");
                        } else {
                            viewModel.addUserAttention(bean.getId());
                            bean.setIsFollow("1");
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.user_img_head:
                        if (!isRoom) {
                            // Taps on anonymous users' avatars are ignored.
                            if (bean.getIsAnonymous() == 1) {
                                return;
                            }
                            switch (listType) {
                                case 1:
                                    break;
                                case 2:
                                    break;
                            }
                        } else {
                            checkRoomLock(roomId);
                        }
                        break;
                }
            }
        });
        viewModel.getAppRankingListBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<AppRankingListBean>() {
            @Override
            public void onChanged(AppRankingListBean appRankingListBean) {
                List<RankingListBean> dataBeanList = appRankingListBean.getDataList();
                PankingInfoBean bean = appRankingListBean.getRankingListDto();
                // Each entry gets the simulator or phone size suffix on both cover and head URLs;
                // the room and user branches apply the same suffixes.
                for (RankingListBean mBean : dataBeanList) {
                    if (!isRoom) {
                        if (Utils.isSimulator()) {
                            mBean.setCover(mBean.getCover() + ImageCompressParams.HEAD_PHOTO_SIMULATOR);
                            mBean.setHeadPortrait(mBean.getHeadPortrait() + ImageCompressParams.HEAD_PHOTO_SIMULATOR);
                        } else {
                            mBean.setCover(mBean.getCover() + ImageCompressParams.HEAD_PHOTO_PHONE);
                            mBean.setHeadPortrait(mBean.getHeadPortrait() + ImageCompressParams.HEAD_PHOTO_PHONE);
                        }
                    } else {
                        if (Utils.isSimulator()) {
                            mBean.setCover(mBean.getCover() + ImageCompressParams.HEAD_PHOTO_SIMULATOR);
                            mBean.setHeadPortrait(mBean.getHeadPortrait() + ImageCompressParams.HEAD_PHOTO_SIMULATOR);
                        } else {
                            mBean.setCover(mBean.getCover() + ImageCompressParams.HEAD_PHOTO_PHONE);
                            mBean.setHeadPortrait(mBean.getHeadPortrait() + ImageCompressParams.HEAD_PHOTO_PHONE);
                        }
                    }
                }
                // The fourth argument is the 1-based place; serRankInfo reads index place − 1.
                serRankInfo(dataBeanList, rankingOneHeadImg, rankingOneNickNameTv, 1);
                serRankInfo(dataBeanList, rankingTwoHeadImg, rankingTwoNickNameTv, 2);
                serRankInfo(dataBeanList, rankingThreeHeadImg, rankingThreeNickNameTv, 3);
                // Entries from index 3 on go to the list, e.g. 10 entries put indexes 0–2 in the
                // header and 7 rows in the adapter; three or fewer add no rows.
                if (dataBeanList.size() > 3) {
                    adapter.addData(dataBeanList.subList(3, dataBeanList.size()));
                }
                // The bottom bar is filled only when the user's own entry has a nickname;
                // otherwise it is hidden.
                if (bean != null && bean.getNickName() != null) {
                    PicUtils.showPic(binding.userImgHead, bean.getHeadPortrait(), R.drawable.ranking_default_head);
                    binding.tvMyName.setText("我");
                    binding.tvMyName.getPaint().setFakeBoldText(true);
                    // The score is truncated to an integer, e.g. 1234.9 shows as "1234".
                    binding.numberTv.setText("" + (new Double(bean.getScount()).intValue()));
                    // Default "not ranked" text, overwritten below if the user's id is found in
                    // the list.
                    binding.isInListTv.setText("未上榜");
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        RankingListBean rankingListBean = dataBeanList.get(i);
                        // For a match at index i the place is i + 1. First place hides the gap
                        // text; others show the previous entry's score minus their own, e.g.
                        // scores 500 and 420 at indexes 0 and 1 give place 2 and a gap of 80.
                        if (bean.getId().equals(rankingListBean.getId())) {
                            if (i == 0) {
                                binding.isInListTv.setText("第" + (i + 1) + "名");
                                binding.numberStringTv.setVisibility(View.GONE);
                            } else {
                                binding.isInListTv.setText("第" + (i + 1) + "名");
                                double a = dataBeanList.get(i - 1).getScount() - bean.getScount();
                                binding.numberStringTv.setText("距离上一名还差" + StringUtils.intToKToIntW(a));
                            }
                        }
                    }
                    // If still unranked, the gap is the last entry's score minus the user's, e.g.
                    // 300 − 120 = 180; an empty list leaves the gap text untouched.
                    if (binding.isInListTv.getText().equals("未上榜")) {
                        if (!dataBeanList.isEmpty()) {
                            double a = dataBeanList.get(dataBeanList.size() - 1).getScount() - bean.getScount();
                            binding.numberStringTv.setText("距离上榜差" + StringUtils.intToKToIntW(a));
                        }
                    }
                } else {
                    binding.bottomContentRl.setVisibility(View.GONE);
                }
                // The whole board arrives in one response and onLoadMoreRequested does nothing, so
                // the adapter is put in its end state.
                adapter.loadMoreEnd();

                // Each scroll adds dy to totalDy, converts the sum to dp and tags the event with
                // listType as a string so RankingTypeFragment can ignore other boards.
                binding.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        totalDy += dy;
                        event.mDpScrollY = QMUIDisplayHelper.px2dp(getContext(), totalDy);
                        event.setType(listType + "");
                        EventBus.getDefault().post(event);
                    }
                });

            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private int roomId;

    /**
     * The result comes back asynchronously through the access LiveData observed in onCreateView.
     */
    private void checkRoomLock(int roomId) {
        viewModel.checkRoomAccess(roomId);
    }

    private DialogSetLockRoom dialogSetLockRoom;

    //进入房间
    private void startActivity() {
        // Entering a room other than the one stored in the application first removes the floating
        // ball, clears "isShowLive", posts an exit event and stops background music; re-entering
        // the same room skips this.
        if (BanyouApplication.roomId != (roomId)) {
            //移除悬浮球
            FloatingView.get().remove();
            SPUserUtils.putBoolean("isShowLive",false);
            EventBus.getDefault().post(new ExitChatRoomEvent());
            BackgroundMusicUtils.getInstance(getActivity()).stopBackGroundMusic();
        }
        RankToChatRoomEvent rankToChatRoomEvent=new RankToChatRoomEvent();
        rankToChatRoomEvent.roomid=roomId;
        EventBus.getDefault().post(rankToChatRoomEvent);
        NewChatRoomGalleryActivity.newStart(getActivity(),roomId);
    }

    /**
     * Fills header slot i (1-based) from entry i − 1 when the list has at least i entries,
     * otherwise hides the nickname, e.g. two entries hide slot 3. The click handler captures the
     * bean, so roomId is set from it at tap time.
     */
    private void serRankInfo(List<RankingListBean> dataBeanList, ImageView headImg, TextView nickName, int i) {
        nickName.getPaint().setFakeBoldText(true);
        if (dataBeanList.size() >= i) {
            RankingListBean bean = dataBeanList.get(i - 1);
            if (isRoom) {
                PicUtils.showHeadPic(getContext(), headImg, bean.getCover(), R.drawable.ranking_default_head);
                nickName.setText(StringUtils.stringSub(bean.getTheme()));
            } else {
                PicUtils.showHeadPic(getContext(), headImg, bean.getHeadPortrait(), R.drawable.ranking_default_head);
                nickName.setText(StringUtils.stringSub(bean.getNickName()));
            }
            addClick(headImg, (Consumer<Object>) o -> {
                roomId = bean.getRoomId();
                if (isRoom) {
                    checkRoomLock(roomId);
                } else {
                    switch (listType) {
                        case 1:

                            break;
                        case 2:

                            break;
                    }
                }
            });
        } else {
            nickName.setVisibility(View.GONE);
        }
    }

    /**
     * Pixels, not dp; RankingTypeFragment reads this when a page is selected.
     */
    public int getScrollY() {
        return totalDy;
    }

    @Override
    public void onLoadMoreRequested() {

    }

    public void addHeadView() {
        // Inflated with a null parent and added as the adapter's header; the views found below are
        // cached in fields used by onCreateView and the list observer.
        mHeadView = XMLParseInstrumentation.inflate(getLayoutInflater(), R.layout.head_rank, null);
        adapter.addHeaderView(mHeadView);
        ivHeadBg = mHeadView.findViewById(R.id.iv_head_bg);
        rankingOneHeadImg = mHeadView.findViewById(R.id.ranking_one_head_img);
        rankingOneNickNameTv = mHeadView.findViewById(R.id.ranking_one_nickName_tv);
        rankingTwoHeadImg = mHeadView.findViewById(R.id.ranking_two_head_img);
        rankingTwoNickNameTv = mHeadView.findViewById(R.id.ranking_two_nickName_tv);
        rankingThreeHeadImg = mHeadView.findViewById(R.id.ranking_three_head_img);
        rankingThreeNickNameTv = mHeadView.findViewById(R.id.ranking_three_nickName_tv);
        TextView tvUpdateTime = mHeadView.findViewById(R.id.refresh_time_tv);
        // INVISIBLE still keeps its space, so the margins are zeroed to shrink the gap it leaves.
        tvUpdateTime.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) tvUpdateTime.getLayoutParams();
        mLayoutParams.bottomMargin = 0;
        mLayoutParams.topMargin = 0;
        tvUpdateTime.setLayoutParams(mLayoutParams);
    }

}
