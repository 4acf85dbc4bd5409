/*
 * A bottom sheet that shows the room's seated users in a grid and lets the local user mark one
 * other seat as their choice. The caller passes the seat list and a listener before showing it.
 * onCreateDialog inflates the layout and builds the grid adapter over microInfos. A tap stores one
 * selected index, and Cancel or Commit reports positions through the listener, with index 0 always
 * sent as 9. While resumed, a broadcast receiver rebuilds the grid adapter from the current list.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.ChatBlindDateStateSwitch;
import com.p.component_data.bean.MicroInfo;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.melvifen.by.R;
import com.melvifen.by.databinding.DialogChooseLikeMicInfoLayoutBinding;
import com.melvifen.by.mvvm.adapter.ChooseLikeMicDownUserDialogAdapter;
import com.melvifen.by.mvvm.adapter.ChooseLikeUserDialogAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DialogChooseLikeMicInfoList extends BottomSheetDialogFragment implements View.OnClickListener {

    private Activity mContext;
    private DialogChooseLikeMicInfoLayoutBinding mBinding;
    /**
     * The grid's backing list. Indices in it are the seat positions sent to the listener, and the
     * adapter is built over this same list object.
     */
    private List<MicroInfo> microInfos = new ArrayList<>();
    private List<MicroInfo> leftMicrolist = new ArrayList<>();
    private List<MicroInfo> rightMicroList = new ArrayList<>();
    private List<ChatBlindDateStateSwitch.DataBean.AppChatBlindDateAudienceDtoListBean> micDownUserList = new ArrayList<>();
    private MicroInfo bossMicroInfo;
    private ChooseLikeUserDialogAdapter leftMicroAdapter;
    private ChooseLikeUserDialogAdapter rightMicroAdapter;
    private ChooseLikeMicDownUserDialogAdapter downUserDialogAdapter;
    /**
     * -2 means nothing is chosen. Commit refuses to act while it is -2, and it goes back to -2
     * after a commit and on dismiss.
     */
    private int selectLikeMicPosition = -2;
    /**
     * Static, so every instance shares it and it keeps its last value between dialogs. Each button
     * click rescans for the local uid, but if no seat matches, the earlier value stays.
     */
    public static int selfMicPosition;
    private int micDownUserId;
    private ChatRoomBlindDateSelectLikeUserOperateListener likeUserOperateListener;
    private BottomSheetBehavior<View> mBottomSheetBehavior;
    private LocalUserUtils mLocalUserUtils;
    private int roomId;

    public DialogChooseLikeMicInfoList(Activity context) {
        mContext = context;
        mLocalUserUtils = new LocalUserUtils();
    }

    public void setLikeUserOperateListener(ChatRoomBlindDateSelectLikeUserOperateListener likeUserOperateListener) {
        this.likeUserOperateListener = likeUserOperateListener;
    }

    public void setBossMicroInfo(MicroInfo bossMicroInfo) {
        this.bossMicroInfo = bossMicroInfo;
    }

    /**
     * The caller's list is copied into the owned list. Unlike setMicDownUserList there is no null
     * check, so callers must pass a list.
     */
    public void setMicroInfos(List<MicroInfo> microInfos) {
        //设置麦上人员
        this.microInfos.clear();
        this.microInfos.addAll(microInfos);
        Log.i("8888888888888888888", "setMicroInfos: " + this.microInfos);
    }

    public void setMicDownUserList(List<ChatBlindDateStateSwitch.DataBean.AppChatBlindDateAudienceDtoListBean> micDownUserList) {
        //设置麦下人员
        this.micDownUserList.clear();
        // A null argument leaves the list empty.
        if (micDownUserList != null) {
            this.micDownUserList.addAll(micDownUserList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume. The flag lets onDestroy unregister only when a registration
        // happened.
        IntentFilter intentFilter = new IntentFilter("com.example.ACTION_REFRESH_FRIENDS_DAILY");
        getActivity().registerReceiver(refreshReceiver, intentFilter);
        receiverRegistered = true;
    }

    private void setNewAllMicroAdapter() {
    }

    /**
     * Builds a fresh adapter over microInfos. It runs when the dialog is created and again on each
     * refresh broadcast.
     */
    private void setAdapter() {
        Log.i("8888888888888888888", "setMicroInfos: " + microInfos.size() + microInfos);
        leftMicroAdapter = new ChooseLikeUserDialogAdapter(microInfos);
        leftMicroAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the local user's own seat is ignored, so nobody can choose themselves.
            if (Objects.equals(microInfos.get(position).getUid(), mLocalUserUtils.getUid())) {
                return;
            }
            // All flags are cleared first so only one seat stays marked. For example, tapping
            // index 2 and then index 5 leaves only 5 marked, and selectLikeMicPosition becomes 5.
            for (int i = 0; i < microInfos.size(); i++) {
                microInfos.get(i).setSelectLike(false);
            }
            selectLikeMicPosition = position;
            microInfos.get(position).setSelectLike(true);
            leftMicroAdapter.setNewData(microInfos);
        });
        // A four-column vertical grid.
        mBinding.girlMicRv.setLayoutManager(new StaggeredGridLayoutManager(4, RecyclerView.VERTICAL));
        mBinding.girlMicRv.setAdapter(leftMicroAdapter);
    }

    protected void hideInputKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NiceDialogStyle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateDialog, so getDialog() returns the sheet built there.
        getDialog().getWindow().getAttributes().windowAnimations =
                R.style.BottomAnimation;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_choose_like_mic_info_layout, null, false);
        // Posted so it runs after setContentView below has placed the root inside the sheet's
        // parent, whose CoordinatorLayout params hold the BottomSheetBehavior. It then replaces
        // the callback and peek height set later in this method. On a 1920 px display the peek
        // height becomes 960.
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) mBinding.getRoot().getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                CoordinatorLayout.Behavior bh = params.getBehavior();
                mBottomSheetBehavior = (BottomSheetBehavior) bh;
                mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
                int screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
                mBottomSheetBehavior.setPeekHeight(screenHeight / 2);
                parent.setBackgroundColor(Color.TRANSPARENT);
            }
        });
        mBinding.bossLayout.setVisibility(View.GONE);
        mBinding.cancelTv.setOnClickListener(this);
        mBinding.commitTv.setOnClickListener(this);
        setAdapter();
        dialog.setContentView(mBinding.getRoot());
        // setContentView must run first, because the parent only exists after it. This is the same
        // behavior object that the posted runnable later reconfigures.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) mBinding.getRoot().getParent());
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });//BottomSheetBehavior监听回调
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);//改变弹窗状态
        bottomSheetBehavior.setPeekHeight(QMUIDisplayHelper.dp2px(getContext(), 0));//弹窗默认高度
        return dialog;
    }

    /**
     * Dialog的Behavior处理类
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // newState是当前的状态，具体状态有以下几个
            // STATE_DRAGGING = 1;  用户拖拽
            // STATE_SETTLING = 2;  自动滚动
            // STATE_EXPANDED = 3;  完全展开的
            // STATE_COLLAPSED = 4; 折叠的
            // STATE_HIDDEN = 5;    如果 app:behavior_hideable="true" 启用的话，bottomsheet可以完全隐藏
            // STATE_HALF_EXPANDED = 6 折叠和展开的中间状态
            //  用户拖拽时折叠弹窗
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                // Any drag forces the sheet to collapse straight away. Once the posted peek height
                // is in place, that means half the screen height.
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };


    @Override
    public void onClick(View v) {
        // Every exit path is bracketed by onClickEventEnd, including the early return at the
        // missing-choice toast.
        MethodInfo.onClickEventEnter(v, DialogChooseLikeMicInfoList.class);
        switch (v.getId()) {
            case R.id.cancel_tv:
                if (likeUserOperateListener != null) {
                    // After the loop, selfMicPosition holds the last index whose uid matches the
                    // local user.
                    for (int i = 0; i < microInfos.size(); i++) {
                        if (microInfos.get(i).getUid().equals(mLocalUserUtils.getUid())) {
                            selfMicPosition = i;
                        }
                    }
                    Log.i("7777777777777777777777", "onClick: " + microInfos);
                    // Index 0 is reported as 9. A user at index 0 sends cancelLikeMicPosition(9),
                    // and one at index 3 sends 3. Without a listener, the dialog still dismisses.
                    if (selfMicPosition == 0) {
                        likeUserOperateListener.cancelLikeMicPosition(9);
                    } else {
                        likeUserOperateListener.cancelLikeMicPosition(selfMicPosition);
                    }
                }
                dismiss();
                break;
            case R.id.commit_tv:
                // With no seat chosen, a toast is shown and the dialog stays open.
                if (selectLikeMicPosition == -2) {
                    ToastUtils.showToastLong("请选择心动麦位");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // Unlike the cancel branch, the listener is not checked here, so it must be set
                // before Commit is used.
                for (int i = 0; i < microInfos.size(); i++) {
                    if (microInfos.get(i).getUid().equals(mLocalUserUtils.getUid())) {
                        selfMicPosition = i;
                    }
                }
                // The uid at index 0, sent only when the chosen seat is index 0.
                String selectUserId = microInfos.get(0).getUid();
                Log.i("88888888888", "onClicklog: " + selectUserId + microInfos);
                // If the local user sits at 0, their position is sent as 9 and the static field
                // also becomes 9. Otherwise, if the chosen seat is 0, it is sent as 9. For
                // example, self at 2 and choice at 0 sends (2, 9, uid of index 0). Commit does not
                // dismiss the dialog.
                if (selfMicPosition == 0) {
                    selfMicPosition = 9;
                    likeUserOperateListener.selectLikeMicPosition(9, selectLikeMicPosition, microInfos.get(selectLikeMicPosition).getUid());
                } else if (selectLikeMicPosition == 0) {
                    selectLikeMicPosition = 9;
                    likeUserOperateListener.selectLikeMicPosition(selfMicPosition, selectLikeMicPosition, selectUserId);

                    Log.i("888888888888888888", "onClick1: " + selfMicPosition + selectLikeMicPosition + selectUserId);
                } else {
                    likeUserOperateListener.selectLikeMicPosition(selfMicPosition, selectLikeMicPosition, microInfos.get(selectLikeMicPosition).getUid());
                    Log.i("888888888888888888", "onClick1111: " + selfMicPosition + selectLikeMicPosition + microInfos.get(selectLikeMicPosition).getUid());
                }
                // The stored index is cleared, but the item's selectLike flag stays set in
                // microInfos.
                selectLikeMicPosition = -2;
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Cleared so that reopening the dialog requires a fresh tap.
        selectLikeMicPosition = -2;
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered only here, and only once onResume has registered it.
        if (receiverRegistered) {
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }

    /**
     * Set only in onResume.
     */
    private boolean receiverRegistered;
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The grid is rebuilt from the current microInfos.
            setAdapter();
        }
    };

    /**
     * Positions are list indices, except that index 0 is always sent as 9.
     */
    public interface ChatRoomBlindDateSelectLikeUserOperateListener {
        void selectLikeMicPosition(int selfMicPosition, int selectLikeMicPosition, String MicUid);

        void cancelLikeMicPosition(int selfMicPosition);
    }
}
