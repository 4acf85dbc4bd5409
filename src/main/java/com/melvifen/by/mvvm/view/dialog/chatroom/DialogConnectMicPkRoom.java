/*
 * A bottom sheet where a room sets up a link-mic PK. The user enters the opponent room id or
 * fetches one at random through the view model, picks a link duration (preset 5 or custom, at most
 * 30 minutes) and a punishment duration (preset 3 or custom, at most 10 minutes), then confirms in
 * a second dialog. Confirming sends a map of both room ids and both durations through the view
 * model. The result comes back on live data, is passed to the registered callback, and closes the
 * sheet. The sender roomId is kept across recreation in the saved-instance bundle.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.ConfirmNewDialog;
import com.p.component_base.nicedialog.InputDanmuDialog;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.CommStringBean;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.melvifen.by.R;
import com.melvifen.by.databinding.DialogConnectMicPkLayoutBinding;
import com.melvifen.by.mvvm.modelview.DialogConnectMicRoomViewModel;

import java.util.HashMap;
import java.util.Map;

public class DialogConnectMicPkRoom extends BottomSheetDialogFragment implements View.OnClickListener {
    private Context mContext;
    private float alpha = (float)0.2;
    private float noAlpha = (float)1.0;
    private DialogConnectMicPkLayoutBinding mBinding;
    private startRoomPKCallBack startRoomPKCallBack;
    private DialogConnectMicRoomViewModel mViewModel;
    private int roomId;
    /**
     * Link duration in minutes, 5 by default. A value of 0 means the custom option was picked but
     * no valid number has been entered yet, and the start button refuses to continue in that
     * state.
     */
    private int lianmaiDuration = 5;
    /**
     * Punishment duration in minutes, 3 by default. It follows the same 0-means-unset rule as the
     * link duration, and custom entries above 10 are rejected.
     */
    private int punishmentDuration = 3;




    /**
     * Besides storing the sender room, this resets both durations to their presets. The duration
     * labels are only written from these fields in onCreateDialog and in the click handlers.
     */
    public void setRoomId(int roomId) {
        this.roomId = roomId;
        lianmaiDuration = 5;
        punishmentDuration = 3;
    }

    /**
     * Uses the activity's input manager and the token of the given view's window. onDismiss passes
     * the room id field, so a keyboard opened while typing there closes together with the sheet.
     */
    protected void hideInputKeyboard(View v) {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * A fragment recreated by the framework comes through this constructor, so roomId is then read
     * back from the saved state in onCreate.
     */
    public DialogConnectMicPkRoom() {
    }

    public DialogConnectMicPkRoom(Context context,int roomId){
        mContext = context;
        this.roomId = roomId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The current roomId is the fallback for getInt, so a bundle without the key leaves the
        // field unchanged.
        if (savedInstanceState != null) {
            roomId = savedInstanceState.getInt("roomId", roomId);
        }
        // The style has to be applied here, before onCreateDialog builds the dialog, or it would
        // not take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NiceDialogStyle);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("roomId", roomId);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context passed to the constructor wins, and the attached context only fills the gap
        // after recreation.
        if (mContext == null) {
            mContext = context;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.BottomAnimation;  // 添加动画
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The base class builds a BottomSheetDialog, which is what makes this cast hold.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The layout is inflated with no parent because setContentView below attaches it to the
        // sheet.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_connect_mic_pk_layout, null, false);
        // The view model's observers write into mBinding, so the binding has to exist before they
        // are registered.
        initViewModel();

        /**
         * 字体加粗
         */
        mBinding.tvTitle.getPaint().setFakeBoldText(true);
        // The labels show the preset values, 5 and 3 minutes, unless setRoomId or a click changed
        // the fields first.
        mBinding.connectMicDurationTv.setText(lianmaiDuration+"分钟");
        mBinding.punishDurationTv.setText(punishmentDuration+ "分钟");
        // Every clickable view routes into onClick below, which switches on the view id.
        mBinding.startConnectMicPkTv.setOnClickListener(this);
        mBinding.connectMicDurationTv.setOnClickListener(this);
        mBinding.punishDurationTv.setOnClickListener(this);
        mBinding.getRandomRadioStationTv.setOnClickListener(this);
        mBinding.connectMicDurationCustomTv.setOnClickListener(this);
        mBinding.punishDurationCustomTv.setOnClickListener(this);
        mBinding.cancleTv.setOnClickListener(this);
        dialog.setContentView(mBinding.getRoot());

        // The root only has the sheet container as its parent after setContentView, so this lookup
        // must come after that call.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) mBinding.getRoot().getParent());
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }
            @Override public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        // With the sheet opened expanded and a peek height of 0, the collapsed state shows none of
        // the sheet.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setPeekHeight(QMUIDisplayHelper.dp2px(getContext(),0));
        return dialog;
    }


    private void initViewModel() {
        // Each call creates a new view model bound to the application, so every onCreateDialog
        // starts with fresh live data.
        mViewModel = new DialogConnectMicRoomViewModel(getActivity().getApplication());

        // The observer is tied to this fragment's lifecycle. Every apply result is sent to the
        // callback if one is set, and the sheet closes whether or not a callback exists.
        mViewModel.getMstartInternalPkLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (startRoomPKCallBack!=null){
                    startRoomPKCallBack.startSuccess(baseData);
                }
                dismiss();
            }
        });

        /**
         * 获取对应的随机电台
         */
        mViewModel.getGetRandomRadioStationLiveData().observe(this, new Observer<CommStringBean>() {
            @Override
            public void onChanged(CommStringBean commStringBean) {
                // An empty random-station answer leaves whatever the user typed in place. A
                // non-empty one overwrites the field.
                if(!TextUtils.isEmpty(commStringBean.getData())) {
                   mBinding.connectMicRoomIdEdt.setText(commStringBean.getData());
                }
            }
        });

    }

    /**
     * Implemented by the host to receive the apply result before the sheet closes.
     */
    public interface startRoomPKCallBack{
        void startSuccess(BaseData mBaseData);
    }

    public void setStartRoomPKCallBack(startRoomPKCallBack mCallBack){
        this.startRoomPKCallBack = mCallBack;
    }



    @Override
    public void onClick(View v) {
        // Every path out of this method calls onClickEventEnd, including the three early returns
        // in the start case, so each enter call gets a matching end.
        MethodInfo.onClickEventEnter(v, DialogConnectMicPkRoom.class);
        switch (v.getId()){
            //连麦时长自定义
            case R.id.connect_mic_duration_custom_tv:
                // The duration is zeroed straight away, so start stays blocked until the input
                // dialog returns an accepted number. The highlight moves from the preset to the
                // custom option.
                lianmaiDuration = 0;
                mBinding.connectMicDurationTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_6a6b66));
                mBinding.connectMicDurationCustomTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                mBinding.connectMicDurationTv.setBackgroundResource(R.drawable.shape_ffffff_4_radius_aph3);
                mBinding.connectMicDurationCustomTv.setBackgroundResource(R.drawable.shape_a283f9_7b4dfd_8_radius);
                InputDanmuDialog.with(getActivity())
                        .setType(InputDanmuDialog.SET_CONNECT_MIC_TIME_TYPE)
                        .setInputDialogCallback(input -> {
                            // An entry of 45 shows the toast and returns, so the duration stays 0
                            // and the label still reads its previous text. An entry of 30 is
                            // accepted and the label becomes 30 minutes.
                            if (Integer.parseInt(input)>30){
                                ToastUtils.showToastShort("连麦PK时间不能大于30分钟");
                                return;
                            }
                            lianmaiDuration = Integer.parseInt(input);
                            mBinding.connectMicDurationCustomTv.setText(lianmaiDuration +"分钟");
                        }).show(getChildFragmentManager())
                ;
                break;

            //连麦时长5分钟
            case R.id.connect_mic_duration_tv:
                // Returning to the preset restores 5 minutes, swaps the highlight back and resets
                // the custom label to its placeholder.
                lianmaiDuration = 5;
                mBinding.connectMicDurationTv.setText(lianmaiDuration+"分钟");
                mBinding.connectMicDurationTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                mBinding.connectMicDurationCustomTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_6a6b66));
                mBinding.connectMicDurationTv.setBackgroundResource(R.drawable.shape_a283f9_7b4dfd_8_radius);
                mBinding.connectMicDurationCustomTv.setBackgroundResource(R.drawable.shape_ffffff_4_radius_aph3);
                mBinding.connectMicDurationCustomTv.setText("自定义");
                break;
            //获取随机电台
            case R.id.getRandomRadioStationTv:
                // The answer arrives asynchronously in the random-station observer, which fills
                // the room id field.
                mViewModel.getRandomRadioStation(roomId);
                break;
            //惩罚时长自定义
            case R.id.punish_duration_custom_tv:
                // Works like the custom link duration: the value is zeroed until an accepted entry
                // comes back, and entries above 10 are rejected.
                punishmentDuration = 0;
                mBinding.punishDurationTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_6a6b66));
                mBinding.punishDurationCustomTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                mBinding.punishDurationTv.setBackgroundResource(R.drawable.shape_ffffff_4_radius_aph3);
                mBinding.punishDurationCustomTv.setBackgroundResource(R.drawable.shape_a283f9_7b4dfd_8_radius);
                InputDanmuDialog.with(getActivity())
                        .setType(InputDanmuDialog.SET_CONNECT_PUNISH_TIME_TYPE)
                        .setInputDialogCallback(input -> {
                            if (Integer.parseInt(input) > 10) {
                                ToastUtils.showToastShort("惩罚时间不能大于10分钟");
                                return;
                            }
                            punishmentDuration =  Integer.parseInt(input);
                            mBinding.punishDurationCustomTv.setText(punishmentDuration + "分钟");
                        }).show(getChildFragmentManager());

                break;
            //惩罚时长3分钟
            case R.id.punish_duration_tv:
                // Restores the 3-minute preset and clears the custom label, in the same way as the
                // link-duration preset.
                punishmentDuration = 3;
                mBinding.punishDurationTv.setText(punishmentDuration + "分钟");
                mBinding.punishDurationTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                mBinding.punishDurationCustomTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_6a6b66));
                mBinding.punishDurationTv.setBackgroundResource(R.drawable.shape_a283f9_7b4dfd_8_radius);
                mBinding.punishDurationCustomTv.setBackgroundResource(R.drawable.shape_ffffff_4_radius_aph3);
                mBinding.punishDurationCustomTv.setText("自定义");
                break;
            case R.id.start_connect_mic_pk_tv:
                //开始pk
                String applyRoomId = mBinding.connectMicRoomIdEdt.getText().toString();
                if (TextUtils.isEmpty(applyRoomId)){
                    ToastUtils.showToastLong("请设置本次连麦pk对象");
                    MethodInfo.onClickEventEnd();
                    return;
                }

                // Only the custom buttons set a duration to 0, so these checks catch a custom
                // choice whose input was rejected or never entered.
                if (lianmaiDuration==0){
                    ToastUtils.showToastLong("请设置本次连麦时长");
                    MethodInfo.onClickEventEnd();
                    return;
                }

                if (punishmentDuration==0){
                    ToastUtils.showToastLong("请设置本次连麦惩罚时长");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // Built from the Context given to the constructor (or the attached one after
                // recreation), not getContext().
                ConfirmNewDialog confirmNewDialog = ConfirmNewDialog.with(mContext);
                confirmNewDialog
                        .setConfirmCallback(new ConfirmNewDialog.ConfirmCallback() {
                            @Override
                            public void confirm() {
                                // applyRoomId is the text captured when start was tapped. The two
                                // durations and roomId are fields read when confirm runs, so they
                                // carry any change made while the confirmation was open.
                                Map<String,Object> mApplyInternalPkVo = new HashMap<>();
                                //接收方 房间号
                                mApplyInternalPkVo.put("applyRoomId",applyRoomId);
                                //开始连麦时长（内部pk持续时长，单位分钟）
                                mApplyInternalPkVo.put("lianmaiDuration",lianmaiDuration);
                                //惩罚时长（，单位分钟）
                                mApplyInternalPkVo.put("punishmentDuration",punishmentDuration);
                                //发送方房间号
                                mApplyInternalPkVo.put("roomId",roomId);
                                // The response arrives through the start-internal-PK live data
                                // observed in initViewModel, which forwards it to the callback and
                                // dismisses the sheet.
                                mViewModel.applyConnectMicPk(mApplyInternalPkVo);
                            }

                            // Cancelling only closes the confirmation, and the sheet keeps its
                            // current choices.
                            @Override
                            public void cancel() {
                            }
                        })
                        .setTitle("")
                        .setTitleVisibility(View.INVISIBLE)
                        .setContent(getString(R.string.connect_mic_pk_tips))
                        .initDialog()
                        .show(getChildFragmentManager());
                break;
            case R.id.cancle_tv:
                dismiss();
                break;
            default:
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base dismissal so the keyboard does not stay up once the sheet is gone.
        hideInputKeyboard(mBinding.connectMicRoomIdEdt);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
