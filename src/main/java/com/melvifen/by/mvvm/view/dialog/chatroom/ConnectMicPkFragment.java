/*
 * Provides a panel for setting up a connect-mic PK. The user types a target room id or fetches one
 * through the view model, then picks a PK duration (preset 5 or custom up to 30) and a punishment
 * duration (preset 3 or custom up to 10). A confirm dialog then sends everything as one map to
 * DialogConnectMicRoomViewModel. Results come back through two LiveData observers registered in
 * initViewModel: one fills the room id field, the other forwards the start-PK result to
 * startRoomPKCallBack and closes the host. The host closes only through the CancelDialog set with
 * setCancelDialog, so without it cancel and success leave the panel open.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.ConfirmNewDialog;
import com.p.component_base.nicedialog.InputDanmuDialog;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.CommStringBean;
import com.melvifen.by.R;
import com.melvifen.by.databinding.DialogConnectMicPkLayoutBinding;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.modelview.DialogConnectMicRoomViewModel;

import java.util.HashMap;
import java.util.Map;

public class ConnectMicPkFragment extends MyBaseFragment implements View.OnClickListener {
    private float alpha = 0.2f;
    private float noAlpha = 1.0f;

    private DialogConnectMicPkLayoutBinding mBinding;
    private DialogConnectMicRoomViewModel mViewModel;
    /**
     * A value of 0 means custom was picked but no accepted value entered yet; the start handler
     * refuses to submit while either duration is 0.
     */
    private int lianmaiDuration = 5;//连麦时间，单位分钟
    private int punishmentDuration = 3;//惩罚时间，单位分钟
    private Context mContext;
    /**
     * Sent both with the random-station request and under the key "roomId" in the apply request.
     */
    private int roomId;

    /**
     * The passed Context is kept apart from the fragment's own context and is what
     * ConfirmNewDialog is built with.
     */
    public ConnectMicPkFragment(Context context, int roomId) {
        this.mContext = context;
        this.roomId = roomId;
    }

    /**
     * Only the fields are reset; labels and highlights change only when onCreateView runs or a
     * duration button is tapped, so an open view keeps showing its last values.
     */
    public void setRoomId(int roomId) {
        this.roomId = roomId;
        lianmaiDuration = 5;
        punishmentDuration = 3;
    }

    protected void hideInputKeyboard(View v) {
        // Needs the fragment attached, since getActivity supplies the system service.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 隐藏键盘
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_connect_mic_pk_layout,
                null, false);
        // Observers are registered before any click listener, so a random-station or start result
        // cannot arrive with nothing listening.
        initViewModel();
        mBinding.tvTitle.getPaint().setFakeBoldText(true);
        // Labels are built from the current fields, so after setRoomId a recreated view shows the
        // presets 5 and 3.
        mBinding.connectMicDurationTv.setText(lianmaiDuration + "分钟");
        mBinding.punishDurationTv.setText(punishmentDuration + "分钟");
        mBinding.startConnectMicPkTv.setOnClickListener(this);
        mBinding.connectMicDurationTv.setOnClickListener(this);
        mBinding.punishDurationTv.setOnClickListener(this);
        mBinding.getRandomRadioStationTv.setOnClickListener(this);
        mBinding.connectMicDurationCustomTv.setOnClickListener(this);
        mBinding.punishDurationCustomTv.setOnClickListener(this);
        mBinding.cancleTv.setOnClickListener(this);
        return mBinding.getRoot();
    }

    private void initViewModel() {
        // Built directly with the Application rather than through a provider, so each call to
        // onCreateView gets a new instance with its own observers.
        mViewModel = new DialogConnectMicRoomViewModel(getActivity().getApplication());
        mViewModel.getMstartInternalPkLiveData().observe(getViewLifecycleOwner(), new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (startRoomPKCallBack != null) {
                    startRoomPKCallBack.startSuccess(baseData);
                }
                // The keyboard is hidden before closing so it does not stay open over whatever is
                // shown after the panel goes.
                if (cancelDialog != null) {
                    hideInputKeyboard(mBinding.connectMicRoomIdEdt);
                    cancelDialog.cancel();
                }
            }
        });

        mViewModel.getGetRandomRadioStationLiveData().observe(getViewLifecycleOwner(), new Observer<CommStringBean>() {
            @Override
            public void onChanged(CommStringBean commStringBean) {
                // Null or empty data leaves whatever the user already typed in the room id field.
                if (!TextUtils.isEmpty(commStringBean.getData())) {
                    mBinding.connectMicRoomIdEdt.setText(commStringBean.getData());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, ConnectMicPkFragment.class);
        switch (v.getId()) {
            case R.id.cancle_tv:
                if (cancelDialog != null) {
                    hideInputKeyboard(mBinding.connectMicRoomIdEdt);
                    cancelDialog.cancel();
                }
                break;
            case R.id.connect_mic_duration_custom_tv://连麦时长自定义点击
                // Zeroing first blocks submission until a number is accepted, while the highlight
                // moves to custom at once even if the later input is rejected.
                lianmaiDuration = 0;
                mBinding.connectMicDurationTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_6a6b66));
                mBinding.connectMicDurationCustomTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

                mBinding.connectMicDurationTv.setBackgroundResource(R.drawable.shape_ffffff_4_radius_aph3);
                mBinding.connectMicDurationCustomTv.setBackgroundResource(R.drawable.shape_a283f9_7b4dfd_8_radius);
                InputDanmuDialog.with(getActivity())
                        .setType(InputDanmuDialog.SET_CONNECT_MIC_TIME_TYPE)
                        .setInputDialogCallback(inputStr -> {
                            // Any value of 30 or less passes, including 0, which keeps submission
                            // blocked. For example, "45" shows a toast and leaves the duration at
                            // 0; "20" stores 20 and the custom label becomes "20分钟".
                            if (Integer.parseInt(inputStr) > 30) {
                                ToastUtils.showToastShort("连麦PK时间不能大于30分钟");
                                return;
                            }
                            lianmaiDuration = Integer.parseInt(inputStr);
                            mBinding.connectMicDurationCustomTv.setText(lianmaiDuration + "分钟");
                        })
                        .show(getChildFragmentManager());
                break;
            case R.id.connect_mic_duration_tv:
                // The preset restores 5 and puts back the custom label text, which undoes any
                // earlier custom value shown.
                lianmaiDuration = 5;
                mBinding.connectMicDurationTv.setText(lianmaiDuration + "分钟");
                mBinding.connectMicDurationTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                mBinding.connectMicDurationCustomTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_6a6b66));

                mBinding.connectMicDurationTv.setBackgroundResource(R.drawable.shape_a283f9_7b4dfd_8_radius);
                mBinding.connectMicDurationCustomTv.setBackgroundResource(R.drawable.shape_ffffff_4_radius_aph3);
                mBinding.connectMicDurationCustomTv.setText("自定义");
                break;
            case R.id.getRandomRadioStationTv:
                // No field changes here; the result arrives through the random-station observer,
                // which writes it into the room id field.
                mViewModel.getRandomRadioStation(roomId);
                break;
            case R.id.punish_duration_custom_tv://惩罚时长自定义点击
                punishmentDuration = 0;
                mBinding.punishDurationTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_6a6b66));
                mBinding.punishDurationCustomTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

                mBinding.punishDurationTv.setBackgroundResource(R.drawable.shape_ffffff_4_radius_aph3);
                mBinding.punishDurationCustomTv.setBackgroundResource(R.drawable.shape_a283f9_7b4dfd_8_radius);

                InputDanmuDialog.with(getActivity())
                        .setType(InputDanmuDialog.SET_CONNECT_PUNISH_TIME_TYPE)
                        .setInputDialogCallback(inputStr -> {
                            // The cap here is 10. For example, "12" is rejected and
                            // punishmentDuration stays at its sentinel 0; "6" stores 6.
                            if (Integer.parseInt(inputStr) > 10) {
                                ToastUtils.showToastShort("惩罚时间不能大于10分钟");
                                return;
                            }
                            punishmentDuration = Integer.parseInt(inputStr);
                            mBinding.punishDurationCustomTv.setText(punishmentDuration + "分钟");
                        })
                        .show(getChildFragmentManager());
                break;
            case R.id.punish_duration_tv:
                punishmentDuration = 3;
                mBinding.punishDurationTv.setText(punishmentDuration + "分钟");
                mBinding.punishDurationTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                mBinding.punishDurationCustomTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_6a6b66));

                mBinding.punishDurationTv.setBackgroundResource(R.drawable.shape_a283f9_7b4dfd_8_radius);
                mBinding.punishDurationCustomTv.setBackgroundResource(R.drawable.shape_ffffff_4_radius_aph3);
                mBinding.punishDurationCustomTv.setText("自定义");
                break;
            case R.id.start_connect_mic_pk_tv:
                // 申请连麦pk
                String applyRoomId = mBinding.connectMicRoomIdEdt.getText().toString();
                // Checks run in order: room id, then PK duration, then punishment duration. Each
                // early return calls onClickEventEnd itself because it skips the call at the end
                // of the method.
                if (TextUtils.isEmpty(applyRoomId)) {
                    ToastUtils.showToastLong("请设置本次连麦pk对象");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                if (lianmaiDuration == 0) {
                    ToastUtils.showToastLong("请设置本次连麦时长");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                if (punishmentDuration == 0) {
                    ToastUtils.showToastLong("请设置本次连麦惩罚时长");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // Nothing is sent until the user confirms, and cancel does nothing. applyRoomId is
                // fixed at tap time, but the two durations are read from the fields when confirm
                // runs.
                ConfirmNewDialog.with(mContext)
                        .setConfirmCallback(new ConfirmNewDialog.ConfirmCallback() {
                            @Override
                            public void confirm() {
                                // The map keys are the request parameter names; applyRoomId goes
                                // as a String, the other three as ints.
                                Map<String, Object> hashMap = new HashMap<>();
                                hashMap.put("applyRoomId", applyRoomId);
                                hashMap.put("lianmaiDuration", lianmaiDuration);
                                hashMap.put("punishmentDuration", punishmentDuration);
                                hashMap.put("roomId", roomId);
                                mViewModel.applyConnectMicPk(hashMap);
                            }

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
            default:
                break;
        }
        // Closes the click event opened at the top for every path that reaches the end of the
        // switch.
        MethodInfo.onClickEventEnd();
    }

    /**
     * Receives the BaseData posted by the start-PK LiveData, before the host is asked to close.
     */
    public interface startRoomPKCallBack {
        void startSuccess(BaseData baseModel);
    }

    private startRoomPKCallBack startRoomPKCallBack;

    /**
     * Hook from the host for closing the panel's container; it is used both by the cancel tap and
     * after a start-PK result.
     */
    public interface CancelDialog {
        void cancel();
    }

    private CancelDialog cancelDialog;

    public void setCancelDialog(CancelDialog cancelDialog) {
        this.cancelDialog = cancelDialog;
    }

}
