/*
 * Shows a bottom sheet where the user picks a rival room and a PK duration, then sends a
 * cross-room PK request. The search button sends the typed room ID to the view model. The found
 * room's ID is kept in applyRoomId, and its theme and cover are shown. The duration comes from a
 * horizontal list of presets, and the fourth entry asks for a custom number of minutes. The start
 * button needs a nonzero duration and a found room, sends roomId, theme, duration and applyRoomId
 * through the view model, passes the result to the registered callback and dismisses.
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
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.InputDanmuDialog;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.SearchRoomIdBean;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.melvifen.by.R;
import com.melvifen.by.databinding.DialogPkRoomAndRoomBinding;
import com.melvifen.by.mvvm.adapter.SelectPkTimeAdapter;
import com.melvifen.by.mvvm.bean.SelectPkTimeBean;
import com.melvifen.by.mvvm.modelview.DialogPkRoomAndRoomViewModel;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogPKRoomAndRoom extends BottomSheetDialogFragment implements View.OnClickListener {

    private Context mContext;
    /**
     * Own room ID, sent as roomId in the PK request and kept across recreation through the
     * saved-state bundle.
     */
    private int roomId;
    /**
     * PK length as sent in the request, taken from the tapped preset or from the custom input in
     * minutes; start is refused while it is 0.
     */
    private int duration;
    /**
     * Rival room ID. It is 0 until a search result arrives and is reset to 0 when the apply result
     * comes back; start is refused while it is 0.
     */
    private int applyRoomId;

    /**
     * Used when the framework recreates the fragment; roomId then comes from saved state in
     * onCreate, and mContext stays null.
     */
    public DialogPKRoomAndRoom() {
    }

    /**
     * DialogPKRoomAndRoom
     * Dialog初始化
     * 传入RoomId
     *
     * @param context Dialog进行实际创建的上下文
     * @param roomId  当前房间ID
     */
    public DialogPKRoomAndRoom(Context context, int roomId) {
        mContext = context;
        this.roomId = roomId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     * 隐藏键盘
     *
     * @param view 控件view
     */
    protected void hideInputKeyboard(View view) {
        // Needs an attached activity, because getActivity() returns null once the fragment is
        // detached.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the field, because an instance rebuilt through the empty
        // constructor would otherwise keep roomId 0.
        if (savedInstanceState != null) {
            roomId = savedInstanceState.getInt("roomId", roomId);
        }
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.NiceDialogStyle);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("roomId", roomId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the dialog exists, so its window is there to take the slide animation style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.BottomAnimation;
    }

    private DialogPkRoomAndRoomBinding mBinding;
    private DialogPkRoomAndRoomViewModel mViewModel;
    private SelectPkTimeAdapter mSelectPkTimeAdapter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Inflated without a parent; setContentView attaches it further down.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_pk_room_and_room, null, false);
        mBinding.tvTitle.getPaint().setFakeBoldText(true);
        mViewModel = new DialogPkRoomAndRoomViewModel(getActivity().getApplication());
        mBinding.cancelTv.setOnClickListener(this);
        mBinding.startRoomPkTv.setOnClickListener(this);
        mBinding.searchRoomIdTv.setOnClickListener(this);
        // Tapping any empty part of the sheet closes the soft keyboard opened for the theme field.
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, DialogPKRoomAndRoom.class);
                hideInputKeyboard(mBinding.etTheme);
                MethodInfo.onClickEventEnd();
            }
        });
        mSelectPkTimeAdapter = new SelectPkTimeAdapter(R.layout.item_select_pk_set_time, new ArrayList<>());
        mSelectPkTimeAdapter.setNewData(mViewModel.getSetTime());
        // The first preset's duration becomes the default, so the user can start without tapping a
        // preset; getSetTime must return at least one entry.
        duration = mViewModel.getSetTime().get(0).getDuration();
        mBinding.rvSelectTime.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvSelectTime.setAdapter(mSelectPkTimeAdapter);
        mSelectPkTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every flag is cleared and then only the tapped entry is marked.
                List<SelectPkTimeBean> datas = adapter.getData();
                for (SelectPkTimeBean bean : datas) {
                    bean.setSelect(false);
                }
                datas.get(position).setSelect(true);
                duration = datas.get(position).getDuration();
                // The fourth entry (index 3) opens an input dialog for custom minutes; until its
                // callback runs, duration holds that entry's own preset value.
                if (position == 3) {
                    InputDanmuDialog.with(getActivity())
                            .setType(InputDanmuDialog.SET_ROOM_VS_ROOM_PK_TIME_TYPE)
                            .setInputDialogCallback(value -> {
                                // Values over 180 get a toast and leave the label and duration
                                // unchanged. For example, 200 is refused, while 90 gives the label
                                // "90分钟" and a duration of 90.
                                if (Integer.parseInt(value) > 180) {
                                    ToastUtils.showToastShort("PK时间不能大于180分钟");
                                    return;
                                }
                                datas.get(position).setText(value + "分钟");
                                duration = Integer.parseInt(value);
                                adapter.notifyDataSetChanged();
                            })
                            .show(getChildFragmentManager());
                }
                // Redraws the list right away for the new selection; the custom callback redraws
                // it again with the new label.
                adapter.notifyDataSetChanged();
            }
        });

        dialog.setContentView(mBinding.getRoot());
        // The root's parent is the sheet container created by setContentView, so this lookup must
        // come after that call.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) mBinding.getRoot().getParent());
        //状态改变监听
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        // Opens fully expanded, and a peek height of 0 px leaves no partly open resting height.
        mDialogBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        //修改popup高度
        mDialogBehavior.setPeekHeight(QMUIDisplayHelper.dp2px(getContext(), 0));
        return dialog;
    }


    /**
     * Lets the caller react to the apply response, which is passed on as received.
     */
    public interface startRoomPKCallBack {
        void startSuccess(BaseData startRoomPkBean);
    }

    private startRoomPKCallBack startRoomPKCallBack;

    public void setStartRoomPKCallBack(startRoomPKCallBack startRoomPKCallBack) {
        this.startRoomPKCallBack = startRoomPKCallBack;
    }

    @Override
    public void onClick(View view) {
        // Each early return below also calls onClickEventEnd, so every enter call is matched by
        // one end call.
        MethodInfo.onClickEventEnter(view, DialogPKRoomAndRoom.class);
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.search_roomId_tv:
                // This local shadows the field; the request further down reads this.roomId
                // explicitly.
                String roomId = mBinding.etPkRoomId.getText().toString();

                if (TextUtils.isEmpty(roomId)) {
                    ToastUtils.showToastLong("请输入PK厅的ID");
                    MethodInfo.onClickEventEnd();
                    return;
                }

                // The result arrives through LiveData bound to this fragment's lifecycle, and
                // setSearchRoomInfo stores the found room as the PK target.
                mViewModel.searchRoom(roomId);
                mViewModel.getSearchRoomLiveData().observe(this, new Observer<SearchRoomIdBean>() {
                    @Override
                    public void onChanged(SearchRoomIdBean searchRoomIdBean) {
                        setSearchRoomInfo(searchRoomIdBean);
                    }
                });
                break;
            case R.id.start_room_pk_tv:
                // 发起PK
                String theme = mBinding.etTheme.getText().toString();

                // An empty theme falls back to a default title instead of blocking the request.
                if (TextUtils.isEmpty(theme))
                    theme = "跨厅大作战！";

                if (duration == 0) {
                    ToastUtils.showToastLong("请选择PK时间");
                    MethodInfo.onClickEventEnd();
                    return;
                }

                if (applyRoomId == 0) {
                    ToastUtils.showToastLong("请设置本次PK对象");
                    MethodInfo.onClickEventEnd();
                    return;
                }

                Map<String, Object> params = new HashMap<>();
                params.put("roomId", this.roomId);
                params.put("theme", theme);
                params.put("duration", duration);
                params.put("applyRoomId", applyRoomId);
                mViewModel.applyForPk(params);
                mViewModel.getApplyForPkLiveData().observe(this, new Observer<BaseData>() {
                    @Override
                    public void onChanged(BaseData baseData) {
                        // Each emitted result clears the target, hands the data to the callback
                        // when one is set, and closes the sheet.
                        applyRoomId = 0;
                        if (startRoomPKCallBack != null){
                            startRoomPKCallBack.startSuccess(baseData);
                        }
                        dismiss();
                    }
                });

                break;
        }
        MethodInfo.onClickEventEnd();
    }

    private void setSearchRoomInfo(SearchRoomIdBean searchRoomIdBean) {
        // The found room's ID becomes the target that the start button requires, and its theme and
        // cover fill the panel made visible here.
        applyRoomId = searchRoomIdBean.getData().getRoomId();
        mBinding.searchRoomLl.setVisibility(View.VISIBLE);
        mBinding.roomThemeTv.setText(searchRoomIdBean.getData().getTheme());
        PicUtils.showPic(getContext(), mBinding.coverIv, searchRoomIdBean.getData().getCover(), 0);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Closes the keyboard whenever the sheet goes away, whatever closed it.
        hideInputKeyboard(mBinding.etTheme);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
