/*
 * Lets the room choose two members for an in-room PK and a duration, then asks the view model to
 * start it with their user IDs. The seat list comes from setMicData and later from
 * changeMicroCallBack. Its first entry is the host seat, shown in a separate row, and the rest
 * fill SelectPKAdapter. Selection is kept in four places that must agree: selectCount for host
 * plus seats, capped at two, isCheckHostMic for the host, each MicroInfo's checked flag, and
 * selectIndexList for picked seat positions. A MsgReceivedController is registered with the IM
 * message manager while the view exists, and among its callbacks only changeMicroCallBack does
 * anything here. setMicData must run before onCreateView, because changeHostMicro reads
 * hostMicroInfo.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.InputDanmuDialog;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.MicroInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.melvifen.by.R;
import com.melvifen.by.databinding.DialogNewRoomPkLayoutBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.presenter.MsgReceivedController;
import com.melvifen.by.mvp.view.fragment.chatroom.CtGiftReceivedInfo;
import com.melvifen.by.mvp.view.gift.LiveGiftMsg;
import com.melvifen.by.mvvm.adapter.SelectPKAdapter;
import com.melvifen.by.mvvm.adapter.SelectPkTimeAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.SelectPkTimeBean;
import com.melvifen.by.mvvm.modelview.DialogPkRoomViewModel;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PkRoomFragment extends MyBaseFragment implements View.OnClickListener, CtMsgCallback {

    private DialogNewRoomPkLayoutBinding mBinding;
    private DialogPkRoomViewModel mViewModel;
    private int roomId;
    private SelectPKAdapter mSelectPKAdapter;
    private SelectPkTimeAdapter mSelectPkTimeAdapter;
    private MsgReceivedController msgReceivedController;
    /**
     * Picks so far, host included; taps never raise it above two.
     */
    private int selectCount = 0;
    /**
     * Seat at index 0 of the list given to setMicData or changeMicroCallBack.
     */
    private MicroInfo hostMicroInfo;
    private boolean isCheckHostMic;
    private int duration;
    /**
     * After setMicData this is a subList view, so checked flags written here also change the
     * caller's list.
     */
    private List<MicroInfo> microInfos = new ArrayList<>();
    /**
     * Picked seat positions stored as strings, so remove(String) drops a value instead of removing
     * by index.
     */
    private List<String> selectIndexList = new ArrayList<>();

    public PkRoomFragment(int roomId) {
        this.roomId = roomId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment outlives its view, so picks from an earlier view are cleared and every
        // retained seat is unchecked.
        selectCount = 0;
        isCheckHostMic = false;
        selectIndexList.clear();
        if (microInfos != null) {
            for (MicroInfo microInfo : microInfos) {
                microInfo.setChecked(false);
            }
        }
        mBinding = (DialogNewRoomPkLayoutBinding) getDataBinding(R.layout.dialog_new_room_pk_layout);
        msgReceivedController = new MsgReceivedController(getActivity(), this);
        // Added once per view creation and removed in onDestroyView, so the listener lives as long
        // as the view.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgReceivedController);
        mViewModel = new DialogPkRoomViewModel(getActivity().getApplication());
        // On a successful start the result is reported and the host dialog is closed.
        mViewModel.getMstartInternalPkLiveData().observe(getViewLifecycleOwner(), pkInfo -> {
            if (startRoomPKCallBack != null) {
                startRoomPKCallBack.startSuccess(pkInfo);
            }
            if (cancelDialog != null) {
                cancelDialog.cancel();
            }
        });
        mBinding.hostMicLl.setOnClickListener(this);
        mBinding.startRoomPkTv.setOnClickListener(this);
        mBinding.cancleTv.setOnClickListener(this);
        mSelectPKAdapter = new SelectPKAdapter(R.layout.item_select_pk, new ArrayList<>());
        mBinding.rvSelectPk.setAdapter(mSelectPKAdapter);
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PkRoomFragment.class);
                hideInputKeyboard(mBinding.etTheme);
                MethodInfo.onClickEventEnd();
            }
        });
        mSelectPKAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.head_img_iv:
                        MicroInfo microInfo = microInfos.get(position);
                        // Unchecking always drops below two, so seats become selectable again and
                        // the host indicator is shown.
                        if (microInfo.isChecked()) {
                            microInfo.setChecked(false);
                            mSelectPKAdapter.showSelect(true);
                            selectCount--;
                            mBinding.ivSelect.setVisibility(View.VISIBLE);
                            // position+"" makes this a remove by value; remove(position) would
                            // drop the entry at that index instead.
                            selectIndexList.remove(position+"");
                        } else {
                            // A third pick is ignored; the seat stays unchecked and only the
                            // redraw below runs.
                            if (selectCount < 2) {
                                microInfo.setChecked(true);
                                selectCount++;
                                selectIndexList.add(position+"");
                                // At two picks the seat list stops offering selection, and the
                                // host indicator is hidden unless the host is one of the two.
                                if (selectCount >= 2) {
                                    mSelectPKAdapter.showSelect(false);
                                    if (!isCheckHostMic) {
                                        mBinding.ivSelect.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                        }
                        mSelectPKAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });


        mSelectPkTimeAdapter = new SelectPkTimeAdapter(R.layout.item_select_pk_set_time, new ArrayList<>());
        mSelectPkTimeAdapter.setNewData(mViewModel.getSetTime());
         // Starts at 1 instead of the first option's duration, so start passes the zero check
         // before any option is tapped.
         duration =1;
        mBinding.rvSelectTime.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvSelectTime.setAdapter(mSelectPkTimeAdapter);
        mSelectPkTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SelectPkTimeBean> data = adapter.getData();
                for (SelectPkTimeBean datum : data) {
                    datum.setSelect(false);
                }
                data.get(position).setSelect(true);
                duration = data.get(position).getDuration();
                // The fourth option opens a number input capped at 60; larger values only toast
                // and keep the tapped option's duration.
                if (position == 3) {
                    InputDanmuDialog.with(getActivity())
                            .setType(InputDanmuDialog.SET_PK_TIME_TYPE)
                            .setInputDialogCallback(new InputDanmuDialog.InputDialogCallback() {
                                @Override
                                public void onTextSend(String content) {
                                    if (Integer.parseInt(content) > 60) {
                                        ToastUtils.showToastShort("PK时间不能大于60分钟");
                                        return;
                                    }
                                    data.get(position).setText(content+"分钟");
                                    duration = Integer.parseInt(content);
                                    adapter.notifyDataSetChanged();
                                }
                            })
                            .show(getChildFragmentManager());
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Needs hostMicroInfo already set by setMicData, or this throws.
        changeHostMicro();
        // Shows the seats given before the view existed, with the checked flags cleared above.
        mSelectPKAdapter.setNewData(microInfos);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgReceivedController);
    }

    protected void hideInputKeyboard(View editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private void changeHostMicro() {
        // A non-empty host uid means the host seat is occupied: avatar, name, tappable row and
        // visible indicator. Otherwise a placeholder name is shown, the row is disabled and the
        // indicator is reset to unselected and hidden.
        if (!TextUtils.isEmpty(hostMicroInfo.getUid())) {
            PicUtils.showPicWithCircle(getActivity(), mBinding.hostHeadIv, hostMicroInfo.getHeadPortrait(), R.drawable.icon_pk_no_person);
            mBinding.hostNameTv.setText(hostMicroInfo.getNickname());
            mBinding.hostMicLl.setEnabled(true);
            mBinding.ivSelect.setVisibility(View.VISIBLE);
        } else {
            PicUtils.showPicWithCircle(getActivity(), mBinding.hostHeadIv, hostMicroInfo.getHeadPortrait(), R.drawable.icon_pk_no_person);
            mBinding.hostNameTv.setText("无");
            mBinding.hostMicLl.setEnabled(false);
            mBinding.ivSelect.setImageResource(R.drawable.unselect_pk);
            mBinding.ivSelect.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        MethodInfo.onClickEventEnter(view, PkRoomFragment.class);
        switch (view.getId()) {
            case R.id.cancle_tv:
                if (cancelDialog != null) {
                    cancelDialog.cancel();
                }
                break;
            case R.id.hostMicLl:
                // Host toggle follows the same rules as a seat: unpicking always frees a slot, and
                // picking only happens while fewer than two are chosen.
                if (isCheckHostMic) {
                    mBinding.ivSelect.setImageResource(R.drawable.unselect_pk);
                    selectCount--;
                    isCheckHostMic = false;
                    mSelectPKAdapter.showSelect(true);
                } else if (selectCount < 2) {
                    selectCount++;
                    isCheckHostMic = true;
                    mBinding.ivSelect.setImageResource(R.drawable.select_privacy);
                    if (selectCount >= 2) {
                        mSelectPKAdapter.showSelect(false);
                        mSelectPKAdapter.notifyDataSetChanged();
                    }
                }
                mSelectPKAdapter.notifyDataSetChanged();
                break;
            case R.id.start_room_pk_tv:
                String theme = mBinding.etTheme.getText().toString();
                if (TextUtils.isEmpty(theme)) {
                    theme = "快选出本厅谁才是真正的魅力王！";
                }
                if (duration == 0) {
                    ToastUtils.showToastLong("请选择PK时间");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                List<String> uIds = new ArrayList<>();
                // The host uid comes first, then checked seats in seat order.
                if (isCheckHostMic) {
                    uIds.add(hostMicroInfo.getUid());
                }
                for (int i = 0; i < microInfos.size(); i++) {
                    if (microInfos.get(i).isChecked()) {
                        uIds.add(microInfos.get(i).getUid());
                    }
                }

                // Fewer than two picks is refused; more picks are not checked for here.
                if (uIds.size() < 2) {
                    ToastUtils.showToastLong("请选择两位成员进行pk");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // Request body holds the room, theme, duration in minutes and the list of user
                // IDs.
                Map<String, Object> map = new HashMap<>();
                map.put("roomId", roomId);
                map.put("theme", theme);
                map.put("duration", duration);
                map.put("idList", uIds);
                mViewModel.startInternalPk(map);
                break;

        }
        MethodInfo.onClickEventEnd();
    }

    public void setMicData(ArrayList<MicroInfo> microList) {
        // Expects at least one entry, the host, and later entries become the seat list.
        this.hostMicroInfo = microList.get(0);
        this.microInfos = microList.subList(1, microList.size());
        // A non-null adapter means the view already exists, so all picks are reset and redrawn
        // here; otherwise onCreateView does this reset itself.
        if (mSelectPKAdapter != null) {
            selectCount = 0;
            isCheckHostMic = false;
            selectIndexList.clear();
            mBinding.ivSelect.setImageResource(R.drawable.unselect_pk);
            changeHostMicro();
            mSelectPKAdapter.showSelect(true);
            for (MicroInfo microInfo : microInfos) {
                microInfo.setChecked(false);
            }
            mSelectPKAdapter.setNewData(microInfos);
        }
    }

    @Override
    public void requestSeat(CustomMessage msg) {

    }

    @Override
    public void responseSeat(CustomMessage msg) {

    }

    @Override
    public void controllerMic(CustomMessage msg) {

    }

    @Override
    public void setSilence(long time) {

    }

    @Override
    public void getSilence(CustomMessage msg) {

    }

    @Override
    public void adminSet(CustomMessage msg) {

    }

    @Override
    public void inviteMicCallBack(CustomMessage msg) {

    }

    @Override
    public void changeMicro(ArrayList<MicroInfo> msg) {

    }

    /**
     * Ignored before the view exists and for other rooms. A seat stays picked only if its position
     * was picked and it still has a user. Otherwise the position is dropped from selectIndexList.
     * The host stays picked only while the host mic has a user.
     */
    @Override
    public void changeMicroCallBack(ArrayList<MicroInfo> microInfos, int roomId) {
        if (mBinding != null && roomId == this.roomId) {
            // The same host-first split as setMicData, and the host row is redrawn for the new
            // occupant.
            this.hostMicroInfo = microInfos.get(0);
            this.microInfos = microInfos.subList(1, microInfos.size());
            changeHostMicro();
            if (mSelectPKAdapter != null) {
                // The count is rebuilt from scratch: the host counts only if it was picked and is
                // still occupied. With seats 0 and 2 picked and seat 2 now empty, seat 0 stays
                // checked, "2" is dropped and selectCount ends at 1.
                isCheckHostMic = isCheckHostMic && !TextUtils.isEmpty(hostMicroInfo.getUid());
                selectCount = isCheckHostMic ? 1 : 0;
                for (int i = 0; i < this.microInfos.size(); i++) {
                    if (selectIndexList.contains(i+"") && !TextUtils.isEmpty(this.microInfos.get(i).getUid())) {
                        this.microInfos.get(i).setChecked(true);
                        selectCount++;
                    } else {
                        this.microInfos.get(i).setChecked(false);
                        selectIndexList.remove(i+"");
                    }
                }

                // Selection reopens whenever a vacated seat brings the count below two.
                mSelectPKAdapter.showSelect(selectCount < 2);
                mSelectPKAdapter.setNewData(this.microInfos);
                mSelectPKAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void receivedGiftMsg(LiveGiftMsg msg, List<CtGiftReceivedInfo> ctGiftReceivedInfos) {

    }

    @Override
    public void updateMemberInfo(List<V2TIMGroupMemberFullInfo> roomMemberList) {

    }

    @Override
    public void getOutRoomMsg(CustomMessage msg) {

    }

    @Override
    public void receivedCustomImage(CustomMessage message) {

    }

    @Override
    public void receivedCustomText(CustomMessage message) {

    }

    @Override
    public void chatActivityPictureMessage(JSONObject titleJsonObject) {

    }

    private CancelDialog cancelDialog;

    /**
     * The host dialog closes through this after cancel or a successful start.
     */
    public void setCancelDialog(CancelDialog cancelDialog) {
        this.cancelDialog = cancelDialog;
    }

    public interface CancelDialog {
        void cancel();
    }

    private startRoomPKCallBack startRoomPKCallBack;

    public interface startRoomPKCallBack {
        void startSuccess(BaseData baseData);
    }
}
