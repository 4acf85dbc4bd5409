/*
 * Shows a room's hall programmes in two linked lists: a type list and a detail list, both backed
 * by lists the view-model observer fills, plus a row of host avatars built from a filtered mic
 * list. onCreate registers an IM message listener, removed in onDestroy, and observes the view
 * model. initView wires the adapters and scroll links, and initData draws the hosts and requests
 * programmes for roomId. Tapping a type scrolls the details; scrolling the details moves and
 * highlights the type list. Detail items open an explanation dialog, or request details that then
 * open an order-confirmation dialog. Of the message callbacks only changeMicroCallBack acts,
 * redrawing hosts for this room.
 */
package com.melvifen.by.mvp.view.fragment.live.program;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.LogUtils;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.MicroInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ItemHostAvatarBinding;
import com.melvifen.by.mvp.adapter.HallProgramDetailAdapter;
import com.melvifen.by.mvp.adapter.ProgramTypeAdapter;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.presenter.MsgReceivedController;
import com.melvifen.by.mvp.view.fragment.chatroom.CtGiftReceivedInfo;
import com.melvifen.by.mvp.view.gift.LiveGiftMsg;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.bean.HallProgramBean;
import com.melvifen.by.mvvm.bean.ProgramDetailBean;
import com.melvifen.by.mvvm.modelview.ProgramViewModel;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewHallProgramFragment extends BaseFragment implements CtMsgCallback {

    /**
     * Argument key under which newInstance stores the room id.
     */
    private static final String ARG_PARAM1 = "roomId";

    /**
     * Read from the arguments in onCreate and stays 0 without them; it is used both for the
     * programme request and to filter mic callbacks.
     */
    private int roomId;
    /**
     * Replaced with a new dialog on every programme-details emission.
     */
    private DialogOrderConfirmation dialogOrderConfirmation;
    /**
     * Routes IM messages into this fragment's CtMsgCallback methods while registered.
     */
    private MsgReceivedController mMsgController;
    private DialogProgramExplain dialogProgramExplain;

    /**
     * Only roomId goes into the arguments. setContext and setMicList should be called on each new
     * instance: mContext is used in onCreate and by the adapters, and initData iterates
     * microInfos. Without them the attached context and an empty mic list are used.
     */
    public static NewHallProgramFragment newInstance(int roomId) {
        NewHallProgramFragment fragment = new NewHallProgramFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only if the fragment was not created through newInstance.
        if (getArguments() != null) {
            roomId = getArguments().getInt(ARG_PARAM1);
        }
        if (mContext == null) {
            mContext = getContext();
        }
        // Needs mContext, so it is created after the fallback above.
        mMsgController = new MsgReceivedController(mContext, this);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgController);
        // Constructed directly, so each onCreate gets a new view model that is not shared through
        // a ViewModelStore.
        programViewModel = new ProgramViewModel(BanyouApplication.getInstance());
        // Observed with this fragment as lifecycle owner, so data is delivered only while started,
        // when the views and adapters it touches exist, and observers are removed at destroy.
        programViewModel.getUserHallProgrammeMutableLiveData().observe(this, new Observer<List<HallProgramBean>>() {

            @Override
            public void onChanged(List<HallProgramBean> beans) {
                // Emissions are appended, not replacing earlier data; each bean adds one type
                // name, so type index i and detail index i name the same group, which the click
                // and scroll handlers rely on.
                if (beans != null && !beans.isEmpty()) {
                    bindViewById(R.id.ll_detail).setVisibility(View.VISIBLE);
                    bindViewById(R.id.layout_empty).setVisibility(View.GONE);
                    programBeanList.addAll(beans);
                    for (HallProgramBean bean : beans) {
                        typeList.add(bean.getTypeName());
                    }
                } else {
                    // An empty or null result shows the empty layout and leaves both lists as they
                    // were.
                    bindViewById(R.id.ll_detail).setVisibility(View.GONE);
                    bindViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
                }
                programTypeAdapter.notifyDataSetChanged();
                hallProgramDetailAdapter.notifyDataSetChanged();
            }
        });
        programViewModel.getProgrammeDetailsMutableLiveData().observe(this, new Observer<ProgramDetailBean>() {
            @Override
            public void onChanged(ProgramDetailBean bean) {
                if (dialogOrderConfirmation != null)
                    dialogOrderConfirmation = null;
                // Every details response builds a fresh dialog with type 0, the current roomId and
                // the current filtered mic list.
                dialogOrderConfirmation = DialogOrderConfirmation
                        .with(mContext)
                        .setProgramDetailBean(bean)
                        .setType(0)
                        .setRoomId(roomId);
                dialogOrderConfirmation.setMicroInfos(microInfos);
                // The child fragment manager ties the dialog to this fragment.
                dialogOrderConfirmation.showDialog(getChildFragmentManager());
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops IM callbacks from reaching this fragment after it is destroyed.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgController);
    }

    private ProgramViewModel programViewModel;
    private Context mContext;
    private LinearLayout llHosts;
    /**
     * Filtered mic list; setMicList and changeMicroCallBack both replace it, and changeMicroList
     * draws from it.
     */
    private List<MicroInfo> microInfos = new ArrayList<>();
    /**
     * Type names kept parallel to programBeanList; the adapters hold these same list instances, so
     * they are filled in place, never reassigned.
     */
    private List<String> typeList = new ArrayList<>();
    private List<HallProgramBean> programBeanList = new ArrayList<>();

    public NewHallProgramFragment setContext(Context context) {
        mContext = context;
        return this;
    }

    public NewHallProgramFragment setMicList(List<MicroInfo> micList) {
        // Works on a copy so removeIf does not change the caller's list.
        List<MicroInfo> infoList = new ArrayList<>(micList);
        // removeIf needs API 24; below that the unfiltered copy is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            infoList.removeIf(micro -> {
                // Drops the local user, entries whose getIsUnionPlayer is not 1, and entries with
                // an empty uid; mLocalUserUtils is set at construction, so it is ready here before
                // onCreate.
                if (mLocalUserUtils.getUid()
                        .equals(micro.getUid()) || micro.getIsUnionPlayer() != 1 || TextUtils.isEmpty(micro.getUid())) {
                    return true;
                }
                return false;
            });
        }
        microInfos = infoList;
        return this;
    }

    private RecyclerView rvType;
    private RecyclerView rvDetail;
    private ProgramTypeAdapter programTypeAdapter;
    private HallProgramDetailAdapter hallProgramDetailAdapter;

    @Override
    protected void initView() {
        llHosts = bindViewById(R.id.llHosts);
        rvType = bindViewById(R.id.rv_type);
        rvDetail = bindViewById(R.id.rv_detail);
        // Both lists scroll vertically, so their item positions can be matched one to one.
        rvType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvDetail.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Adapters share typeList and programBeanList with the observer, which fills them later.
        programTypeAdapter = new ProgramTypeAdapter(mContext, typeList);
        hallProgramDetailAdapter = new HallProgramDetailAdapter(mContext, programBeanList);
        hallProgramDetailAdapter.setOnItemClickListener(new HallProgramDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View item, int groupPosition, int childPosition) {
                // The clicked child view's id selects the action.
                int id = item.getId();
                if (id == R.id.iv_explain) {
                    if (dialogProgramExplain != null)
                        dialogProgramExplain = null;
                    // groupPosition picks the bean and childPosition its programme.
                    dialogProgramExplain = DialogProgramExplain.with(mContext)
                            .setContent(programBeanList.get(groupPosition).getProgramHallProgrammes().get(childPosition).getPlayInfo())
                            .setTitle(programBeanList.get(groupPosition).getProgramHallProgrammes().get(childPosition).getName());
                    dialogProgramExplain.showDialog(getChildFragmentManager());
                } else if (id == R.id.tv_order) {
                    // Requests details with type 0 and the programme id; the response reaches the
                    // details observer in onCreate, which opens the confirmation dialog.
                    programViewModel.getProgrammeDetails(0, programBeanList.get(groupPosition).getProgramHallProgrammes().get(childPosition).getId());
                }
            }

            @Override
            public void onMonopolyClick(View child, int groupPosition) {

            }
        });
        rvType.setAdapter(programTypeAdapter);
        rvDetail.setAdapter(hallProgramDetailAdapter);
        programTypeAdapter.setOnItemClickListener(new ProgramTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                LinearLayoutManager manager = (LinearLayoutManager) rvDetail.getLayoutManager();
                if (manager != null) {
                    // For the last five types (with 8 types, positions 3 to 7) the highlight is
                    // set here directly; for earlier ones it comes from the scroll listener, which
                    // reads the first visible detail item.
                    if (position >= typeList.size() - 5) {
                        programTypeAdapter.selectedPosition = position;
                        programTypeAdapter.notifyDataSetChanged();
                        manager.scrollToPositionWithOffset(position, 0);
                    } else {
                        manager.scrollToPositionWithOffset(position, 0);
                    }
                }
            }
        });

        rvDetail.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LinearLayoutManager manager = (LinearLayoutManager) rvDetail.getLayoutManager();
                LinearLayoutManager typeManager = (LinearLayoutManager) rvType.getLayoutManager();
                if (manager != null && typeManager != null) {
                    // The first visible detail group gives the type index, since the two lists are
                    // parallel.
                    currentPosition = manager.findFirstVisibleItemPosition();
                    LogUtils.e("TAG", "onScrollChange: " + currentPosition);
                    // Both branches scroll the type list to the same position; nothing moves when
                    // it already starts there.
                    if (typeManager.findFirstVisibleItemPosition() > currentPosition) {
                        typeManager.scrollToPositionWithOffset(currentPosition, 0);
                    } else if (typeManager.findFirstVisibleItemPosition() < currentPosition) {
                        typeManager.scrollToPositionWithOffset(currentPosition, 0);
                    }
                    // At the bottom of the detail list the last type is forced, since trailing
                    // groups may never become the first visible item.
                    if (!rvDetail.canScrollVertically(1)) {
                        currentPosition = typeList.size() - 1;
                    }
                    // Every scroll event re-highlights the type list.
                    programTypeAdapter.selectedPosition = currentPosition;
                    programTypeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_new_hall_program;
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
        // Uses llHosts, which is assigned in initView, so initView must have run first.
        changeMicroList();
        // The result arrives through the programmes observer set up in onCreate.
        programViewModel.getUserHallProgramme(roomId);
    }


    /**
     * Last type index derived from the detail list's scroll position.
     */
    private int currentPosition = 0;

    /**
     * Supplies the local user's uid for the mic-list filters.
     */
    private LocalUserUtils mLocalUserUtils = new LocalUserUtils();

    /**
     * No action is taken for this callback.
     */
    @Override
    public void changeMicro(ArrayList<MicroInfo> microInfoList) {

    }

    @Override
    public void changeMicroCallBack(ArrayList<MicroInfo> microInfoList, int idRoom) {
        // Mic updates for other rooms are ignored.
        if (roomId != idRoom) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Filters the passed list in place with the same rules as setMicList, but without
            // copying it.
            microInfoList.removeIf(micro -> {
                if (mLocalUserUtils.getUid().equals(micro.getUid()) || micro.getIsUnionPlayer() != 1 || TextUtils.isEmpty(micro.getUid())) {
                    return true;
                }
                return false;
            });
        }
        microInfos = microInfoList;
        changeMicroList();
    }

    private void changeMicroList() {
        // The host row is rebuilt from scratch on each call.
        llHosts.removeAllViews();
        for (MicroInfo info : microInfos) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_host_avatar, llHosts, false);
            ItemHostAvatarBinding itemBinding = DataBindingUtil.bind(view);
            if (itemBinding != null) {
                itemBinding.setHost(info);
                PicUtils.showHeadPic(getContext(), itemBinding.civHostAvatar, info.getHeadPortrait(), R.drawable.icon_default_head);
                itemBinding.executePendingBindings();
            }
            // Each avatar is a dp_32 square.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp_32), getResources().getDimensionPixelSize(R.dimen.dp_32));
            // Every avatar after the first gets the dp_m_8 dimension as its left margin.
            if (llHosts.getChildCount() > 0) {
                layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_m_8);
            }
            llHosts.addView(view, layoutParams);
        }
    }

    /**
     * This and the remaining message callbacks are empty, so these messages do not change this
     * screen.
     */
    @Override
    public void getSilence(CustomMessage customMessage) {

    }

    @Override
    public void adminSet(CustomMessage customMessage) {

    }

    @Override
    public void setSilence(long disableSpeakDuration) {

    }

    @Override
    public void updateMemberInfo(List<V2TIMGroupMemberFullInfo> info) {

    }

    @Override
    public void getOutRoomMsg(CustomMessage customMessage) {

    }

    @Override
    public void inviteMicCallBack(CustomMessage customMessage) {

    }

    @Override
    public void requestSeat(CustomMessage customMessage) {

    }

    @Override
    public void responseSeat(CustomMessage customMessage) {

    }

    @Override
    public void controllerMic(CustomMessage customMessage) {

    }

    @Override
    public void ocMic(CustomMessage customMessage) {

    }

    @Override
    public void receivedCustomText(CustomMessage customMessage) {

    }

    @Override
    public void receivedCustomImage(CustomMessage customMessage) {

    }

    @Override
    public void receivedGiftMsg(LiveGiftMsg giftMsg, List<CtGiftReceivedInfo> giftList) {

    }

    @Override
    public void chatActivityPictureMessage(JSONObject jsonObject) {

    }
}
