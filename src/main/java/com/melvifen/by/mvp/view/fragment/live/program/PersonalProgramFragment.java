/*
 * Shows the personal program lists of the users on the room's mic seats and lets the viewer order
 * a program or book one through the monopoly flow. setMicList supplies the filtered seat list
 * before the view is built, onCreate registers the message listener and the ViewModel observers,
 * and initView wires three lists: seats, program types and program details. Picking a seat reloads
 * that user's programs; each ViewModel result opens a dialog or refreshes the lists. Seat-change
 * messages for this room rebuild the seat list in place and keep or reset the selected user.
 */
package com.melvifen.by.mvp.view.fragment.live.program;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.utils.LogUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.MicroInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.PersonProgramDetailAdapter;
import com.melvifen.by.mvp.adapter.PersonalMicAdapter;
import com.melvifen.by.mvp.adapter.ProgramTypeAdapter;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.presenter.MsgReceivedController;
import com.melvifen.by.mvp.view.fragment.chatroom.CtGiftReceivedInfo;
import com.melvifen.by.mvp.view.gift.LiveGiftMsg;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.bean.HallProgramBean;
import com.melvifen.by.mvvm.bean.PersonalProgramBean;
import com.melvifen.by.mvvm.bean.ProgramDetailBean;
import com.melvifen.by.mvvm.bean.ProgramMonopolyBean;
import com.melvifen.by.mvvm.modelview.ProgramViewModel;
import com.melvifen.by.onclick.ButtonDelayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 个人节目单
 */
public class PersonalProgramFragment extends BaseFragment implements CtMsgCallback {

    private static final String ARG_PARAM1 = "roomId";
    private int roomId;
    private RecyclerView rvMic;
    private RecyclerView rvType;
    private RecyclerView rvDetail;
    private TextView tvMicProgram;

    /**
     * Filled side by side in the programs observer, one type name per program, so an index into
     * the detail list is also an index into the type list; both lists are shared with their
     * adapters and must be cleared and refilled, never replaced.
     */
    private List<String> typeList = new ArrayList<>();
    private List<HallProgramBean> programBeanList = new ArrayList<>();
    private ProgramTypeAdapter programTypeAdapter;
    private PersonProgramDetailAdapter personprogramDetailAdapter;
    private ProgramViewModel programViewModel;

    /**
     * Index of the first visible detail item, reused as the highlighted type index.
     */
    private int currentPosition = 0;
    private MsgReceivedController mMsgController;
    private List<MicroInfo> microInfos;
    /**
     * Seat user whose programs are shown; set to the first seat in initView and when the selection
     * is lost, and cleared to null when no seats remain.
     */
    private MicroInfo selectUser;
    private PersonalMicAdapter personalMicAdapter;

    private DialogOrderConfirmation dialogOrderConfirmation;
    private DialogProgramExplain dialogProgramExplain;
    private DialogMonopoly dialogMonopoly;
    /**
     * Program whose monopoly button was tapped, kept until the monopoly list arrives so the dialog
     * knows which program it is for.
     */
    private HallProgramBean selectMonopoly;

    /**
     * The room id travels in the arguments so it survives re-creation; onCreate reads it back and
     * changeMicroCallBack uses it to ignore other rooms.
     */
    public static PersonalProgramFragment newInstance(int roomId) {
        PersonalProgramFragment fragment = new PersonalProgramFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, roomId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be called before initView, which hands this list to the seat adapter and selects its
     * first entry. The copy drops the local user, entries whose isUnionPlayer is not 1 and entries
     * with an empty uid (the filter runs only on API 24+), then clears every selection flag on the
     * shared MicroInfo objects.
     */
    public PersonalProgramFragment setMicList(List<MicroInfo> microInfos) {
        List<MicroInfo> datas = new ArrayList<>(microInfos);
        if (Build.VERSION.SDK_INT >= 24) {
            datas.removeIf(data -> mLocalUserUtils.getUid().equals(data.getUid()) || (data.getIsUnionPlayer() != 1) || TextUtils.isEmpty(data.getUid()));
        }
        for (MicroInfo data : datas) {
            data.setSelect(false);
        }
        this.microInfos = datas;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            roomId = getArguments().getInt(ARG_PARAM1);
        }
        // Registered here and removed in onDestroy, so seat changes reach changeMicroCallBack for
        // the whole life of the fragment.
        mMsgController = new MsgReceivedController(mContext, this);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgController);

        // Built directly rather than through a provider, so it belongs to this fragment instance;
        // it must exist before initView, which requests the first seat's programs.
        programViewModel = new ProgramViewModel(BanyouApplication.getInstance());
        programViewModel.getUserPersonProgrammeMutableLiveData().observe(this, new Observer<List<PersonalProgramBean>>() {
            @Override
            public void onChanged(List<PersonalProgramBean> personalProgramBeans) {
                // Both lists are emptied on every result, so an empty or unmatched response leaves
                // empty type and detail lists.
                typeList.clear();
                programBeanList.clear();

                if (personalProgramBeans == null || personalProgramBeans.isEmpty()) {
                    bindViewById(R.id.ll_detail).setVisibility(View.GONE);
                    bindViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
                } else {
                    bindViewById(R.id.ll_detail).setVisibility(View.VISIBLE);
                    bindViewById(R.id.layout_empty).setVisibility(View.GONE);

                    // The response can hold several users; only the entry whose programUserId
                    // matches the selected seat is shown. If none matches, the lists stay empty
                    // while the detail layout remains visible.
                    int index = -1;
                    for (int i = 0; i < personalProgramBeans.size(); i++) {
                        if (selectUser.getUid().equals(personalProgramBeans.get(i).getProgramUserId())) {
                            index = i;
                            break;
                        }
                    }
                    if (index != -1) {
                        if (personalProgramBeans.get(index).getPrograms() != null && !personalProgramBeans.get(index).getPrograms().isEmpty()) {
                            programBeanList.addAll(personalProgramBeans.get(index).getPrograms());
                            for (HallProgramBean hallProgramBean : personalProgramBeans.get(index).getPrograms()) {
                                typeList.add(hallProgramBean.getTypeName());
                            }
                        }
                    }
                }
                programTypeAdapter.notifyDataSetChanged();
                personprogramDetailAdapter.notifyDataSetChanged();
            }
        });
        programViewModel.getProgrammeDetailsMutableLiveData().observe(this, new Observer<ProgramDetailBean>() {
            @Override
            public void onChanged(ProgramDetailBean programDetailBean) {
                if (dialogOrderConfirmation != null) {
                    dialogOrderConfirmation = null;
                }
                // Program details arrive only after tapping order, so each result builds a fresh
                // confirmation dialog with type 1 for the selected seat user and all seats in the
                // room.
                dialogOrderConfirmation = DialogOrderConfirmation.with(mContext)
                        .setProgramDetailBean(programDetailBean).setType(1).setRoomId(roomId);
                dialogOrderConfirmation.setMicroInfo(selectUser);
                dialogOrderConfirmation.setMicroInfos(microInfos);
                dialogOrderConfirmation.showDialog(getChildFragmentManager());
            }
        });
        programViewModel.getProgramMonopolyMutableLiveData().observe(this, new Observer<List<ProgramMonopolyBean>>() {
            @Override
            public void onChanged(List<ProgramMonopolyBean> programMonopolyBeans) {
                if (dialogMonopoly != null) {
                    dialogMonopoly = null;
                }
                // Each monopoly list result builds a new dialog for the program stored in
                // selectMonopoly.
                dialogMonopoly = DialogMonopoly.with(mContext)
                        .setMicroInfo(selectUser)
                        .setProgramBean(selectMonopoly)
                        .setProgramMonopolyBeanList(programMonopolyBeans)
                        .setRoomId(roomId);
                dialogMonopoly.setOnClickListener(new DialogMonopoly.OnClickListener() {
                    @Override
                    public void onClickMonopoly(Map<String, Object> monopoly) {
                        // The order is sent only when ButtonDelayUtil.isFastClick() returns true.
                        // The uids of all filtered seats are added under microUserIds before the
                        // map goes to createOrder.
                        if (ButtonDelayUtil.isFastClick()) {
                            List<String> microUserIds = new ArrayList<>();
                            for (MicroInfo microInfo : microInfos) {
                                microUserIds.add(microInfo.getUid());
                            }
                            monopoly.put("microUserIds", microUserIds);
                            programViewModel.createOrder(monopoly);
                        }
                    }
                });
                dialogMonopoly.showDialog(getChildFragmentManager());
            }
        });
        programViewModel.getCreateOrderMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // After an order is created the monopoly dialog closes and the selected user's
                // programs are reloaded, so booking state shown in the list updates.
                if (dialogMonopoly != null){
                    dialogMonopoly.dismiss();
                    dialogMonopoly = null;
                }
                programViewModel.getUserPersonProgramme(selectUser.getUid());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgController);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_personal_program;
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        rvMic = bindViewById(R.id.rv_mic);
        rvType = bindViewById(R.id.rv_type);
        rvDetail = bindViewById(R.id.rv_detail);
        tvMicProgram = bindViewById(R.id.tv_mic_program);

        // The seat adapter keeps the same list object as microInfos, which is why
        // changeMicroCallBack edits that list in place.
        rvMic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        personalMicAdapter = new PersonalMicAdapter(mContext, microInfos);
        rvMic.setAdapter(personalMicAdapter);
        if (microInfos != null && !microInfos.isEmpty()) {
            selectUser = microInfos.get(0);
            programViewModel.getUserPersonProgramme(selectUser.getUid());
            // The label is "主持" for seat position 0 and "<pos>号位" otherwise, followed by the
            // nickname and "的节目单"; for example, position 3 with nickname A gives "3号位A的节目单".
            tvMicProgram.setText((microInfos.get(0).getPos() == 0 ? "主持" : selectUser.getPos() + "号位") + selectUser.getNickname() + "的节目单");
            microInfos.get(0).setSelect(true);
            personalMicAdapter.notifyItemChanged(0);
        }
        personalMicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one seat may be flagged: every flagged item is cleared and refreshed first,
                // then the tapped one is flagged and its programs are requested, and the observer
                // redraws the lists.
                selectUser = microInfos.get(position);
                personprogramDetailAdapter.setMicroInfo(selectUser);

                for (int i = 0; i < microInfos.size(); i++) {
                    if (microInfos.get(i).isSelect()) {
                        microInfos.get(i).setSelect(false);
                        personalMicAdapter.notifyItemChanged(i);
                    }
                }
                microInfos.get(position).setSelect(true);
                personalMicAdapter.notifyItemChanged(position);
                tvMicProgram.setText((microInfos.get(position).getPos() == 0 ? "主持" : microInfos.get(position).getPos() + "号位") + microInfos.get(position).getNickname() + "的节目单");
                programViewModel.getUserPersonProgramme(microInfos.get(position).getUid());
            }
        });
        rvType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvDetail.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        programTypeAdapter = new ProgramTypeAdapter(mContext, typeList);
        personprogramDetailAdapter = new PersonProgramDetailAdapter(mContext, programBeanList);
        // selectUser may still be null here when no seats were supplied.
        personprogramDetailAdapter.setMicroInfo(selectUser);
        personprogramDetailAdapter.setOnItemClickListener(new PersonProgramDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int childPosition) {
                int id = view.getId();
                // position picks the program group and childPosition the entry inside it; the
                // explain icon shows that entry's play info, titled with its name.
                if (id == R.id.iv_explain) {
                    if (dialogProgramExplain != null) {
                        dialogProgramExplain = null;
                    }
                    dialogProgramExplain = DialogProgramExplain.with(mContext)
                            .setContent(programBeanList.get(position).getProgramPersonProgrammes().get(childPosition).getPlayInfo())
                            .setTitle(programBeanList.get(position).getProgramPersonProgrammes().get(childPosition).getName());
                    dialogProgramExplain.showDialog(getChildFragmentManager());
                } else if (id == R.id.tv_order) {
                    // If a program offers monopoly, is not itself a monopoly, and the selected
                    // seat is the host at position 0, direct ordering is replaced by a notice. Any
                    // other case requests the entry's details with type 1, which leads to the
                    // confirmation dialog.
                    if (programBeanList.get(position).isHasMonopoly() && !programBeanList.get(position).isMonopoly()
                            && selectUser.getPos() == 0){
                        if (dialogProgramExplain != null) {
                            dialogProgramExplain = null;
                        }
                        dialogProgramExplain = DialogProgramExplain.with(mContext)
                                .setContent("请向主持人了解该节目价格，该节目不支持直接点单").setTitle("点单说明");
                        dialogProgramExplain.showDialog(getChildFragmentManager());
                    }else {
                        programViewModel.getProgrammeDetails(1, programBeanList.get(position).getProgramPersonProgrammes().get(childPosition).getId());
                    }
                }
            }

            @Override
            public void onMonopolyClick(View view, int position) {
                // The monopoly list request takes no arguments, so the tapped program is stored
                // for the observer that builds the dialog.
                selectMonopoly = programBeanList.get(position);
                programViewModel.getProgramMonopoly();
            }
        });
        rvType.setAdapter(programTypeAdapter);
        rvDetail.setAdapter(personprogramDetailAdapter);

        programTypeAdapter.setOnItemClickListener(new ProgramTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvDetail.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                // The scroll listener highlights the type of the first visible detail item, but
                // the last few details may never reach the top of the list. For those the
                // highlight is set directly. With 8 types, tapping index 4 or later sets it;
                // tapping index 2 only scrolls.
                if (position >= typeList.size() - 5) {
                    programTypeAdapter.selectedPosition = position;
                    programTypeAdapter.notifyDataSetChanged();
                    layoutManager.scrollToPositionWithOffset(position, 0);
                } else {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        rvDetail.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // Keeps the type list in step with the detail list: the first visible detail index
                // becomes the highlighted type and the type list is scrolled to it whenever its
                // own first visible item differs.
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvDetail.getLayoutManager();
                LinearLayoutManager typeLayoutManager = (LinearLayoutManager) rvType.getLayoutManager();
                if (layoutManager == null || typeLayoutManager == null) {
                    return;
                }
                currentPosition = layoutManager.findFirstVisibleItemPosition();
                //左侧类型列表跟随右侧详情列表滚动
                LogUtils.e("TAG", "onScrollChange: " + currentPosition);
                if (typeLayoutManager.findFirstVisibleItemPosition() > currentPosition) {
                    typeLayoutManager.scrollToPositionWithOffset(currentPosition, 0);
                } else if (typeLayoutManager.findFirstVisibleItemPosition() < currentPosition) {
                    typeLayoutManager.scrollToPositionWithOffset(currentPosition, 0);
                }
                //滑到底部时选中最后一个类型
                if (!rvDetail.canScrollVertically(1)) {
                    // At the bottom of the detail list the last type is highlighted, even if its
                    // item is not the first visible; with no types this gives -1.
                    currentPosition = typeList.size() - 1;
                }
                programTypeAdapter.selectedPosition = currentPosition;
                programTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void changeMicro(ArrayList<MicroInfo> userArray) {
    }


    /**
     * Seat updates for other rooms are ignored. The selected user is looked up by uid before
     * filtering, so the new MicroInfo for that user keeps the selection flag.
     */
    @Override
    public void changeMicroCallBack(ArrayList<MicroInfo> userArray, int room) {
        if (roomId != room) {
            return;
        }
        boolean isSelect = false;
        if (selectUser != null) {
            for (MicroInfo data : userArray) {
                if (selectUser.getUid().equals(data.getUid())) {
                    isSelect = true;
                    data.setSelect(true);
                    break;
                }
            }
        }
        // Positions are set from the unfiltered order, so pos is the seat index (0 for the host)
        // even after other seats are removed.
        for (int i = 0; i < userArray.size(); i++) {
            userArray.get(i).setPos(i);
        }
        // The list is rebuilt in place because the seat adapter holds this same list; the same
        // filter as setMicList then removes the local user, non-union players and empty uids.
        microInfos.clear();
        if (Build.VERSION.SDK_INT >= 24) {
            userArray.removeIf(data -> mLocalUserUtils.getUid().equals(data.getUid()) || (data.getIsUnionPlayer() != 1) || TextUtils.isEmpty(data.getUid()));
        }
        microInfos.addAll(userArray);
        personalMicAdapter.notifyDataSetChanged();
        // If the selected user is no longer in the incoming seat list, the first remaining seat
        // takes over and its programs load. With no seats left, the selection is cleared and both
        // program lists are emptied.
        if (!isSelect && !microInfos.isEmpty()) {
            selectUser = microInfos.get(0);
            personprogramDetailAdapter.setMicroInfo(selectUser);
            microInfos.get(0).setSelect(true);
            personalMicAdapter.notifyItemChanged(0);
            tvMicProgram.setText((selectUser.getPos() == 0 ? "主持" : selectUser.getPos() + "号位") + selectUser.getNickname() + "的节目单");
            programViewModel.getUserPersonProgramme(microInfos.get(0).getUid());
        } else if (!isSelect) {
            selectUser = null;
            typeList.clear();
            programBeanList.clear();
            programTypeAdapter.notifyDataSetChanged();
            personprogramDetailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only seat changes matter to this screen, so every other message callback from the controller
     * does nothing.
     */
    @Override
    public void receivedCustomText(CustomMessage message) {

    }

    @Override
    public void adminSet(CustomMessage message) {

    }

    @Override
    public void getSilence(CustomMessage message) {

    }

    @Override
    public void setSilence(long mutedTime) {

    }

    @Override
    public void receivedGiftMsg(LiveGiftMsg msg, List<CtGiftReceivedInfo> pushInfoList) {

    }

    @Override
    public void receivedCustomImage(CustomMessage message) {

    }

    @Override
    public void requestSeat(CustomMessage message) {

    }

    @Override
    public void responseSeat(CustomMessage message) {

    }

    @Override
    public void controllerMic(CustomMessage message) {

    }

    @Override
    public void inviteMicCallBack(CustomMessage message) {

    }

    @Override
    public void ocMic(CustomMessage message) {

    }

    @Override
    public void chatActivityPictureMessage(JSONObject object) {

    }

    @Override
    public void getOutRoomMsg(CustomMessage imCmd) {

    }

    @Override
    public void updateMemberInfo(List<V2TIMGroupMemberFullInfo> data) {

    }

}
