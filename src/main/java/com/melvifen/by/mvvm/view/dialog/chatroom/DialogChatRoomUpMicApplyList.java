package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.MicroInfo;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.melvifen.by.R;
import com.melvifen.by.databinding.DialogChatUpMicApplyListLayoutBinding;
import com.melvifen.by.mvvm.adapter.ApplyUpMicListDialogAdapter;
import com.melvifen.by.mvvm.bean.ChatRoomApplyUpMicList;
import com.melvifen.by.mvvm.modelview.ChatUpMicApplyListViewModel;
import com.melvifen.by.mvvm.view.activity.chatroom.VoiceChatRoomFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页申请上麦列表弹框
 */
public class DialogChatRoomUpMicApplyList extends BottomSheetDialogFragment implements View.OnClickListener {

    private Activity mContext;

    private DialogChatUpMicApplyListLayoutBinding mBinding;

    private ChatRoomUpMicApplyOperateListener operateListener;

    private ChatUpMicApplyListViewModel mViewModel;

    private DialogChatRoomUpChoiseMicApplyList dialogChatRoomUpChoiseMicApplyList;

    private List<ChatRoomApplyUpMicList.ListBean> list = new ArrayList<>();

    private ApplyUpMicListDialogAdapter adapter;

    private int pageIndex = 1;
    private int pageSize = 10;

    private int agreeOrReject;

    private int roomId;

    private int showType = 0; // 1：显示撤销申请按钮
    private int chatRoomType = 0;

    private int radioMode = 1;

    private List<MicroInfo> allMicroList;

    public static String selectUserId;

    private LocalUserUtils mLocalUserUtils;

    private boolean isSelfHost;

    public DialogChatRoomUpMicApplyList(Activity context) {
        this.mContext = context;
        mLocalUserUtils = new LocalUserUtils();
    }

    /**
     * Used when the system recreates the dialog, e.g. when the phone is turned. The setters' values
     * stay unset, and the dialog goes with the room page it was shown on.
     */
    public DialogChatRoomUpMicApplyList() {
        mLocalUserUtils = new LocalUserUtils();
    }

    public interface ChatRoomUpMicApplyOperateListener {

        /**
         * 同意上麦
         * @param position
         * @param userId
         */
        void agreeUpMic(int position, String userId);


        /**
         * 撤销申请
         */
        void cancelMyselfApply();
    }

    public void setOperateListener(ChatRoomUpMicApplyOperateListener operateListener) {
        this.operateListener = operateListener;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setChatRoomType(int chatRoomType) {
        this.chatRoomType = chatRoomType;
    }

    public void setRadioMode(int radioMode) {
        this.radioMode = radioMode;
    }

    public void setAllMicroList(List<MicroInfo> allMicroList) {
        this.allMicroList = allMicroList;
        if (allMicroList != null){
            if (allMicroList.get(0).getUid() == mLocalUserUtils.getUid()){
                isSelfHost = true;
            } else {
                isSelfHost = false;
            }
        } else {
            isSelfHost = false;
        }
    }

    private void setAdapter(ChatRoomApplyUpMicList infoList) {
        list.clear();
        list.addAll(infoList.getData());
        adapter = new ApplyUpMicListDialogAdapter(list, showType, chatRoomType);
        adapter.setSelfHost(isSelfHost);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mBinding.mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectUserId = list.get(position).getUserId();
                switch (view.getId()) {
                    case R.id.agree_apply_tv:
                        //相亲模式下需判断当前阶段
                        if (VoiceChatRoomFragment.chatRoomInfoData.getChatType() == 3){
                            //该阶段不允许上麦
                            if (VoiceChatRoomFragment.chatRoomInfoData.getBlindDateType().intValue() == 3){
                                ToastUtils.showToastShort("当前阶段无法申请上麦");
                            } else {
                                createChooseUpMicListDialog();
                                dialogChatRoomUpChoiseMicApplyList.setChatRoomType(chatRoomType);
                                dialogChatRoomUpChoiseMicApplyList.setRadioMode(radioMode);
                                dialogChatRoomUpChoiseMicApplyList.setAllMicroList(allMicroList);
                                dialogChatRoomUpChoiseMicApplyList.show(getFragmentManager(),"");
                            }
                        } else {
                            createChooseUpMicListDialog();
                            dialogChatRoomUpChoiseMicApplyList.setChatRoomType(chatRoomType);
                            dialogChatRoomUpChoiseMicApplyList.setRadioMode(radioMode);
                            dialogChatRoomUpChoiseMicApplyList.setAllMicroList(allMicroList);
                            dialogChatRoomUpChoiseMicApplyList.show(getFragmentManager(),"");
                        }
                        break;
                    case R.id.refuse_apply_tv:
                        agreeOrReject = 2;
                        mViewModel.agreeOrRejectMicrophone(roomId, list.get(position).getUserId(), agreeOrReject);
                        break;
                }

            }
        });
    }

    /**
     * 选择麦位弹窗
     */
    private void createChooseUpMicListDialog() {
        if (dialogChatRoomUpChoiseMicApplyList == null) {
            dialogChatRoomUpChoiseMicApplyList = new DialogChatRoomUpChoiseMicApplyList(mContext);
        }

        dialogChatRoomUpChoiseMicApplyList.setOperateListener(new DialogChatRoomUpChoiseMicApplyList.ChooseUpMicApplyOperateListener() {
            @Override
            public void onChoosePosition(int position) {
                if (operateListener != null) {
                    operateListener.agreeUpMic(position, selectUserId);
                    dialogChatRoomUpChoiseMicApplyList.dismiss();
                }
            }
        });
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    protected void hideInputKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager)(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NiceDialogStyle);
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.windowAnimations = R.style.BottomAnimation;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_chat_up_mic_apply_list_layout, null, false);
        mBinding.cancelTv.setOnClickListener(this);
        if (showType == 1) {
            mBinding.cancelTv.setVisibility(View.VISIBLE);
        } else {
            mBinding.cancelTv.setVisibility(View.GONE);
        }
        mViewModel = new ChatUpMicApplyListViewModel(requireActivity().getApplication());
        mViewModel.getAgreeOrRejectMicrophoneMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                applyForMicrophoneList();
            }
        });
        mViewModel.getSetApplyForMicrophoneMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    if (operateListener != null) {
                        operateListener.cancelMyselfApply();
                    }
                }
                if (dialogChatRoomUpChoiseMicApplyList != null) {
                    dialogChatRoomUpChoiseMicApplyList.dismiss();
                }
                dismiss();
            }
        });
        applyForMicrophoneList();
        dialog.setContentView(mBinding.getRoot());
        View mView = mBinding.getRoot();
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) mView.getParent());
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setPeekHeight(QMUIDisplayHelper.dp2px(getContext(), 0));
        return dialog;
    }

    public void applyForMicrophoneList() {
        mViewModel.applyForMicrophoneList(roomId, pageIndex, pageSize);
        mViewModel.getApplyUpMicListMutableLiveData().observe(this, new Observer<ChatRoomApplyUpMicList>() {
            @Override
            public void onChanged(ChatRoomApplyUpMicList infoList) {
                setAdapter(infoList);
            }
        });
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, DialogChatRoomUpMicApplyList.class);
        switch (v.getId()) {
            case R.id.cancel_tv:
                //自己撤销申请
                mViewModel.applyForMicrophone(roomId,mLocalUserUtils.getUid(),2);
                break;
            default:
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (dialogChatRoomUpChoiseMicApplyList != null) {
            // Also runs when the screen goes after saving its state, e.g. when the phone is turned.
            dialogChatRoomUpChoiseMicApplyList.dismissAllowingStateLoss();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
