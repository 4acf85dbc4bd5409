/*
 * Shows one ranking board as a list, with the first three entries in a header and the rest as
 * rows. The board type and list type come from the fragment arguments. The view model loads the
 * ranking, and an observer fills the header, the rows and a bottom panel with the viewer's own
 * position. Tapping a room entry asks the view model for access, then either opens the chat room
 * or asks for a password. Scrolling posts one shared event with the total scroll distance in dp,
 * tagged with the list type.
 */
package com.melvifen.by.mvvm.view.fragment.ranking;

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

public class SuperStarRanListFragment extends MyBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate; they carry type and listType.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private int type;
    private int listType;
    FragmentRankingListBinding binding;
    private AppRankingListViewModel viewModel;
    private HomeRankingListAdapter adapter;
    private View mHeadView;
    /**
     * Header views for places one to three; they are looked up in addHeadView and stay null until
     * it runs.
     */
    private ImageView rankingOneHeadImg, rankingTwoHeadImg, rankingThreeHeadImg;
    private TextView rankingOneNickNameTv, rankingTwoNickNameTv, rankingThreeNickNameTv, refreshTimeTv;
    private ImageView ivHeadBg;
    /**
     * Picks room mode or user mode. In room mode entries show cover and theme, attention means
     * collecting the room, and head taps check the room lock. In user mode entries show portrait
     * and nickname, and attention means following the user.
     */
    private boolean isRoom;
    /**
     * Room last tapped or reported by the adapter; startActivity and the password check both use
     * it.
     */
    private int roomId;
    /**
     * Latest access result from the view model; the password listener compares the entered text
     * against its password.
     */
    private RoomLockInfo mRoomLockInfo;
    private DialogSetLockRoom dialogSetLockRoom;
    /**
     * One event instance is reused for every scroll post, so subscribers see its fields change in
     * place.
     */
    private final RankScrollyEvent event = new RankScrollyEvent();
    /**
     * Running sum of vertical scroll in pixels; for example 30px down then 10px up leaves 20.
     */
    private int totalDy = 0;

    public static SuperStarRanListFragment newInstance(int type, int listType) {
        SuperStarRanListFragment fragment = new SuperStarRanListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        args.putInt(ARG_PARAM2, listType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
            listType = getArguments().getInt(ARG_PARAM2);
        }
        // Called after the arguments are read, so any listener set up in the base class can
        // already see type and listType.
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

        viewModel = new AppRankingListViewModel((AppCompatActivity) getActivity(), binding);

        // The request starts before the observers below are registered; the result reaches the
        // observer once it is attached to the view lifecycle.
        viewModel.rankingListNew(type,listType);

        adapter = new HomeRankingListAdapter(getActivity(), R.layout.item_ranking_list_layout, new ArrayList<>(), listType);
        binding.mRecyclerView.setAdapter(adapter);
        // Must follow adapter creation, because it adds the header to the adapter and sets the
        // header view fields used on the next line.
        addHeadView();
        ivHeadBg.setImageResource(R.drawable.rank_head_bg1);
        adapter.setIsRoom(isRoom);
        dialogSetLockRoom = new DialogSetLockRoom(1);
        dialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
            @Override
            public void getPasswordString(String password) {
                // mRoomLockInfo is set by the access observer before that observer shows this
                // dialog, so it holds the result for the room being entered.
                if (mRoomLockInfo.getPassword().equals(password)) {
                    // 密码正确，转入聊天室
                    startActivity();
                } else {
                    ToastUtils.showToastLong("密码错误，请重试");
                }
            }
        });
        adapter.setOnLoadMoreListener(this);
        // When the adapter reports a room id, that room becomes the current target and its lock
        // state is requested.
        adapter.getRoomId().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                roomId = integer;
                // 检验锁房
                checkRoomLock(roomId);
            }
        });
        viewModel.getCheckRoomAccessMutableLiveData().observe(getViewLifecycleOwner(), new Observer<RoomLockInfo>() {
            @Override
            public void onChanged(RoomLockInfo roomLockInfo) {
                mRoomLockInfo = roomLockInfo;
                // With access the room opens at once; without it the dialog collects a password,
                // which the listener above checks.
                if (roomLockInfo.isAccess()) {
                    startActivity();
                } else {
                    // 需要输入房间密码
                    dialogSetLockRoom.show(getChildFragmentManager());
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter data, which holds only entries from the fourth
                // place on.
                RankingListBean rankingListBean = (RankingListBean) adapter.getData().get(position);
                roomId = rankingListBean.getRoomId();
                switch (view.getId()) {
                    case R.id.layout_attention:
                        // 收藏房间或关注用户
                        if (isRoom) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("roomid", rankingListBean.getRoomId());
                            viewModel.collectRoom(params);
                            // The flag is set locally right after the request is sent, without
                            // waiting for a reply, so the button updates at once.
                            rankingListBean.setIsCollect("1");
                        } else {
                            viewModel.addUserAttention(rankingListBean.getId());
                            rankingListBean.setIsFollow("1");
                        }
                        adapter.notifyDataSetChanged();
                        break;

                    case R.id.user_img_head:
                        if (isRoom) {
                            checkRoomLock(roomId);
                        } else {
                            // In user mode a tap on an anonymous entry ends here; other user taps
                            // also do nothing further.
                            if (rankingListBean.getIsAnonymous() == 1) return;
                        }
                        break;
                }
            }
        });
        viewModel.getAppRankingListBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<AppRankingListBean>() {
            @Override
            public void onChanged(AppRankingListBean response) {
                List<RankingListBean> dataList = response.getDataList();
                PankingInfoBean rankingListDto = response.getRankingListDto();
                // Each cover and portrait URL gets a compression suffix, which depends on whether
                // the device is a simulator. The room and user branches append the same values.
                for (RankingListBean item : dataList) {
                    if (isRoom) {
                        if (Utils.isSimulator()) {
                            item.setCover(item.getCover() + ImageCompressParams.HEAD_PHOTO_SIMULATOR);
                            item.setHeadPortrait(item.getHeadPortrait() + ImageCompressParams.HEAD_PHOTO_SIMULATOR);
                        } else {
                            item.setCover(item.getCover() + ImageCompressParams.HEAD_PHOTO_PHONE);
                            item.setHeadPortrait(item.getHeadPortrait() + ImageCompressParams.HEAD_PHOTO_PHONE); //真机
                        }
                    } else {
                        if (Utils.isSimulator()) {
                            item.setCover(item.getCover() + ImageCompressParams.HEAD_PHOTO_SIMULATOR);
                            item.setHeadPortrait(item.getHeadPortrait() + ImageCompressParams.HEAD_PHOTO_SIMULATOR);
                        } else {
                            item.setCover(item.getCover() + ImageCompressParams.HEAD_PHOTO_PHONE);
                            item.setHeadPortrait(item.getHeadPortrait() + ImageCompressParams.HEAD_PHOTO_PHONE); //真机
                        }
                    }
                }

                // Places one to three go to the header. For example, with two entries the third
                // name is hidden.
                serRankInfo(dataList, rankingOneHeadImg, rankingOneNickNameTv, 1);
                serRankInfo(dataList, rankingTwoHeadImg, rankingTwoNickNameTv, 2);
                serRankInfo(dataList, rankingThreeHeadImg, rankingThreeNickNameTv, 3);
                // Rows start at index 3, so a list of ten adds seven rows. With three or fewer
                // entries nothing is added.
                if (dataList.size() > 3) {
                    adapter.addData(dataList.subList(3, dataList.size()));
                }

                // The viewer's panel shows only when the response has a ranking record with a
                // nickname; otherwise the whole bottom panel is hidden.
                if (rankingListDto != null && rankingListDto.getNickName() != null) {
                    PicUtils.showHeadPic(getContext(), binding.userImgHead, rankingListDto.getHeadPortrait(), R.drawable.ranking_default_head);
                    binding.tvMyName.setText("我");
                    binding.tvMyName.getPaint().setFakeBoldText(true);

                    // The count is converted through Double and truncated to an int, so 12.9 shows
                    // as 12.
                    binding.numberTv.setText(new Double(rankingListDto.getScount()).intValue() + "");
                    // A null sort number means off the board, and the gap shown is the distance to
                    // get onto it. First place hides the gap line. Any other place shows the
                    // distance to the entry above.
                    if (rankingListDto.getSortNumber() == null) {
                        binding.isInListTv.setText("未上榜");
                        binding.numberStringTv.setText("距离上榜差" + StringUtils.intToKToIntW(rankingListDto.getDistance()));
                    } else {
                        if (rankingListDto.getSortNumber() == 1) {
                            binding.isInListTv.setText("第" + rankingListDto.getSortNumber() + "名");
                            binding.numberStringTv.setVisibility(View.GONE);
                        } else {
                            binding.isInListTv.setText("第" + rankingListDto.getSortNumber() + "名");
                            binding.numberStringTv.setText("距离上一名还差" + StringUtils.intToKToIntW(rankingListDto.getDistance()));
                        }
                    }
                } else {
                    binding.bottomContentRl.setVisibility(View.GONE);
                }

                // 设置已经加载数据完成
                adapter.loadMoreEnd();

                // Every post converts the running pixel total to dp and tags it with listType, so
                // listeners can tell which board scrolled.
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

    // 检查房间是否加锁
    private void checkRoomLock(int roomId) {
        // The answer arrives through the access LiveData observed in onCreateView, not as a return
        // value.
        viewModel.checkRoomAccess(roomId);
    }

    // 转入聊天室
    private void startActivity() {
        // Entering a room other than the app's current one first tears down the current session.
        // It removes the floating view, clears the live flag, posts an exit event and stops
        // background music. Re-entering the same room skips this teardown.
        if (BanyouApplication.roomId != roomId) {
            FloatingView.get().remove();
            SPUserUtils.putBoolean("isShowLive", false);
            EventBus.getDefault().post(new ExitChatRoomEvent());
            BackgroundMusicUtils.getInstance(getActivity()).stopBackGroundMusic();
        }
        // The rank event is posted before the gallery activity is started, and it carries the
        // target room id.
        RankToChatRoomEvent rankEvent = new RankToChatRoomEvent();
        rankEvent.roomid = roomId;
        EventBus.getDefault().post(rankEvent);
        NewChatRoomGalleryActivity.newStart(getActivity(), roomId);
    }

    /**
     * ranking is 1-based and selects dataList.get(ranking - 1). When the list is shorter, only the
     * name view is hidden and no click is attached.
     */
    private void serRankInfo(List<RankingListBean> dataList, ImageView headImg, TextView nameTv, int ranking) {
        // Bold is applied even when the name ends up hidden.
        nameTv.getPaint().setFakeBoldText(true);
        if (dataList.size() >= ranking) {
            RankingListBean bean = dataList.get(ranking - 1);
            if (isRoom) {
                PicUtils.showHeadPic(getContext(), headImg, bean.getCover(), R.drawable.ranking_default_head);
                nameTv.setText(StringUtils.stringSub(bean.getTheme()));
            } else {
                PicUtils.showHeadPic(getContext(), headImg, bean.getHeadPortrait(), R.drawable.ranking_default_head);
                nameTv.setText(StringUtils.stringSub(bean.getNickName()));
            }
            addClick(headImg, new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    // The tap stores this entry's room as the target; only room mode goes on to
                    // check the lock.
                    roomId = bean.getRoomId();
                    if (isRoom) {
                        checkRoomLock(roomId);
                    }
                }
            });
        } else {
            nameTv.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter's load-more callback does nothing, and each result calls loadMoreEnd, so the
     * list never pages.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Returns raw pixels, unlike the dp value carried in the scroll event.
     */
    public int getScrollY() {
        return totalDy;
    }

    public void addHeadView() {
        // Inflated without a parent, then attached as the adapter's header. The view lookups below
        // depend on that inflated layout.
        mHeadView = getLayoutInflater().inflate(R.layout.head_rank, null);
        adapter.addHeaderView(mHeadView);

        refreshTimeTv = mHeadView.findViewById(R.id.refresh_time_tv);
        // The refresh time view is made visible here, but nothing in this fragment sets its text.
        refreshTimeTv.setVisibility(View.VISIBLE);

        ivHeadBg = mHeadView.findViewById(R.id.iv_head_bg);

        rankingOneHeadImg = mHeadView.findViewById(R.id.ranking_one_head_img);
        rankingOneNickNameTv = mHeadView.findViewById(R.id.ranking_one_nickName_tv);
        rankingTwoHeadImg = mHeadView.findViewById(R.id.ranking_two_head_img);
        rankingTwoNickNameTv = mHeadView.findViewById(R.id.ranking_two_nickName_tv);
        rankingThreeHeadImg = mHeadView.findViewById(R.id.ranking_three_head_img);
        rankingThreeNickNameTv = mHeadView.findViewById(R.id.ranking_three_nickName_tv);
    }
}
