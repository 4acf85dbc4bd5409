/*
 * A bottom sheet with two tabs showing the boss lists of the two PK sides in one shared
 * RecyclerView. The lists are supplied by the host (left through the constructor or setter, right
 * through its setter) before the sheet is shown. Tapping a tab moves the indicator and text
 * colours, rebinds the list with a new adapter, and swaps in an empty view when the list has no
 * items. The send button calls the host's callback and then closes the sheet.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_data.bean.StartRadioStationApplyForPkBean;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.melvifen.by.R;
import com.melvifen.by.databinding.DialogConnectMicPkSendGiftBossListLayoutBinding;
import com.melvifen.by.mvvm.adapter.ChatConnectMicPkBossListDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogConnectMicPkSendGiftBossListRoom extends BottomSheetDialogFragment implements View.OnClickListener {
    private Context mContext;
    private DialogConnectMicPkSendGiftBossListLayoutBinding mBinding;
    /**
     * Both lists start empty, so a side the host never supplies shows the empty view.
     */
    private List<StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean> leftBossList = new ArrayList<>();
    private List<StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean> rightBossList = new ArrayList<>();
    private int roomId;
    /**
     * Set by the host. The send button only acts while this is non-null.
     */
    private SendGiftOnClick mSendGiftOnClick;

    public SendGiftOnClick getmSendGiftOnClick() {
        return mSendGiftOnClick;
    }

    public void setSendGiftOnClick(SendGiftOnClick mSendGiftOnClick) {
        this.mSendGiftOnClick = mSendGiftOnClick;

    }

    /**
     * Stored for the host. The dialog itself never reads it.
     */
    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public List<StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean> getLeftBossList() {
        return leftBossList;
    }

    public void setLeftBossList(List<StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean> leftBossList) {
        this.leftBossList = leftBossList;
    }

    public List<StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean> getRightBossList() {
        return rightBossList;
    }

    public void setRightBossList(List<StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean> rightBossList) {
        this.rightBossList = rightBossList;
    }

    protected void hideInputKeyboard(View v) {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public DialogConnectMicPkSendGiftBossListRoom() {
    }

    /**
     * The left list arrives here. The right list must be given through setRightBossList before the
     * sheet is shown or a tab is tapped.
     */
    public DialogConnectMicPkSendGiftBossListRoom(Context context, List<StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean> leftBossList) {
        mContext = context;
        this.leftBossList = leftBossList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is built so that the shared dialog style applies.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NiceDialogStyle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.BottomAnimation;  // 添加动画
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_connect_mic_pk_send_gift_boss_list_layout, null, false);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The sheet always opens on the left tab, with its empty state decided by the left list's
        // size.
        setLeftBossListView(View.VISIBLE, View.GONE, R.color.c_ffffff_90, R.color.c_6a6b66, leftBossList, leftBossList.size() == 0);
        mBinding.leftBossListRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, DialogConnectMicPkSendGiftBossListRoom.class);
                setLeftBossListView(View.VISIBLE, View.GONE, R.color.c_ffffff_90, R.color.c_6a6b66, leftBossList, leftBossList.size() == 0);
                MethodInfo.onClickEventEnd();
            }
        });
        mBinding.rightBossListRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, DialogConnectMicPkSendGiftBossListRoom.class);
                // Unlike the left tab, this one also treats a null right list as empty, so the
                // empty view is shown instead of rows.
                setLeftBossListView(View.GONE, View.VISIBLE, R.color.c_6a6b66, R.color.c_ffffff_90, rightBossList, rightBossList == null || rightBossList.size() == 0);
                MethodInfo.onClickEventEnd();
            }
        });

        mBinding.sendGiftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, DialogConnectMicPkSendGiftBossListRoom.class);
                // Without a callback the tap does nothing and the sheet stays open. With one, the
                // callback runs first and then the sheet closes.
                if (mSendGiftOnClick != null) {
                    mSendGiftOnClick.sendOnClick();
                    dismiss();
                }
                MethodInfo.onClickEventEnd();
            }
        });
        dialog.setContentView(mBinding.getRoot());

        // The root only has the sheet container as its parent after setContentView, so this lookup
        // must follow that call.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) mBinding.getRoot().getParent());
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        // The sheet opens expanded with a peek height of 0, so the collapsed state shows none of
        // it.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setPeekHeight(QMUIDisplayHelper.dp2px(getContext(), 0));
        return dialog;
    }

    /**
     * Draws either tab, despite its name. For the right tab the callers pass GONE and VISIBLE for
     * the two indicators, c_6a6b66 for the left label and c_ffffff_90 for the right label, plus
     * the right list and its emptiness.
     */
    private void setLeftBossListView(int leftBossListView, int rightBossListView, int leftBossListTvColor,
                                    int rightBossListTvColor, List<StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean> mBossList, boolean isEmptyData) {
        mBinding.leftBossListView.setVisibility(leftBossListView);
        mBinding.rightBossListView.setVisibility(rightBossListView);
        mBinding.leftBossListTv.setTextColor(ContextCompat.getColor(getContext(), leftBossListTvColor));
        mBinding.rightBossListTv.setTextColor(ContextCompat.getColor(getContext(), rightBossListTvColor));
        // A new adapter is made on every tab switch, so a list replaced through a setter after the
        // sheet is shown appears on the next tab tap.
        mBinding.mRecyclerView.setAdapter(new ChatConnectMicPkBossListDialogAdapter(mBossList));

        //暂无数据
        if (isEmptyData) {
            mBinding.bossListContentLl.setVisibility(View.GONE);
            mBinding.emptyViewLl.setVisibility(View.VISIBLE);
        } else {
            mBinding.bossListContentLl.setVisibility(View.VISIBLE);
            mBinding.emptyViewLl.setVisibility(View.GONE);
        }


    }

    @Override
    public void onClick(View v) {
        // Nothing in this class registers this listener. It only brackets a click with the enter
        // and end calls.
        MethodInfo.onClickEventEnter(v, DialogConnectMicPkSendGiftBossListRoom.class);
        MethodInfo.onClickEventEnd();
    }

    /**
     * Implemented by the host to run the send-gift action before the sheet closes.
     */
    public interface SendGiftOnClick {
        void sendOnClick();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
