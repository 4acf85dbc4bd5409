/*
 * Lets the user choose a PK duration, find another room by its ID and then ask the view model to
 * start a room-versus-room PK. onCreateView builds the binding and the view model and wires two
 * observers. The search result records applyRoomId and shows that room's theme and cover. The
 * apply result clears applyRoomId, reports success through startRoomPKCallBack and closes the host
 * dialog through CancelDialog. onClick handles cancel, search and start. Start needs a non-zero
 * duration and a found room, and roomId comes from the constructor and survives recreation through
 * the saved instance state.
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
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.InputDanmuDialog;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.SearchRoomIdBean;
import com.melvifen.by.R;
import com.melvifen.by.databinding.DialogPkRoomAndRoomBinding;
import com.melvifen.by.mvvm.adapter.SelectPkTimeAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.SelectPkTimeBean;
import com.melvifen.by.mvvm.modelview.DialogPkRoomAndRoomViewModel;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发起房间与房间PK
 */
public class PkRoomAndRoomFragment extends MyBaseFragment implements View.OnClickListener {

    private DialogPkRoomAndRoomBinding mBinding;
    private DialogPkRoomAndRoomViewModel mViewModel;
    private SelectPkTimeAdapter mSelectPkTimeAdapter;
    /**
     * Own room, sent as "roomId" in the apply request; restored from the saved bundle in
     * onCreateView.
     */
    private int roomId;
    /**
     * Zero means no opponent has been found yet; setSearchRoomInfo fills it and a successful apply
     * resets it to zero.
     */
    private int applyRoomId;
    /**
     * Chosen PK length in minutes, first taken from the first time option and then from the tapped
     * option or the custom input.
     */
    private int duration;

    public PkRoomAndRoomFragment() {
    }

    public PkRoomAndRoomFragment(int myRoomId) {
        this.roomId = myRoomId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only roomId is kept; after recreation applyRoomId starts at zero and duration is read
        // again from the first time option, so the user must search again.
        outState.putInt("roomId", roomId);
    }

    protected void hideInputKeyboard(View editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; onCreateView returns this root as the fragment
        // view.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_pk_room_and_room, null, false);
        if (savedInstanceState != null) {
            // The current field value is the fallback when the key is absent.
            roomId = savedInstanceState.getInt("roomId", roomId);
        }
        mViewModel = new DialogPkRoomAndRoomViewModel(getActivity().getApplication());
        mViewModel.getSearchRoomLiveData().observe(getViewLifecycleOwner(), roomInfo ->{
            setSearchRoomInfo(roomInfo);
        });
        mViewModel.getApplyForPkLiveData().observe(getViewLifecycleOwner(), apply -> {
            // Clearing the opponent means any later start must be preceded by a new search.
            applyRoomId = 0;
            if (startRoomPKCallBack != null) {
                startRoomPKCallBack.startSuccess(apply);
            }
            if (cancelDialog != null) {
                cancelDialog.cancel();
            }
        });
        mBinding.cancelTv.setOnClickListener(this);
        mBinding.startRoomPkTv.setOnClickListener(this);
        mBinding.searchRoomIdTv.setOnClickListener(this);
        // Tapping empty space on the root hides the keyboard opened for the theme field.
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PkRoomAndRoomFragment.class);
                hideInputKeyboard(mBinding.etTheme);
                MethodInfo.onClickEventEnd();
            }
        });

        mSelectPkTimeAdapter = new SelectPkTimeAdapter(R.layout.item_select_pk_set_time, new ArrayList<>());
        mSelectPkTimeAdapter.setNewData(mViewModel.getSetTime());
        // Lets start work without tapping a time option; getSetTime must return at least one entry
        // or get(0) throws.
        duration = mViewModel.getSetTime().get(0).getDuration();
        mBinding.rvSelectTime.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvSelectTime.setAdapter(mSelectPkTimeAdapter);
        mSelectPkTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every option is unmarked, then only the tapped one is marked and
                // its duration taken.
                List<SelectPkTimeBean> data = adapter.getData();
                for (SelectPkTimeBean datum : data) {
                    datum.setSelect(false);
                }
                data.get(position).setSelect(true);
                duration = data.get(position).getDuration();

                // The fourth option (index 3) also opens a number input; values above 180 only
                // show a toast, so duration keeps the tapped option's value. Entering 90 relabels
                // the option with 90 plus the minute suffix and sets duration to 90.
                if (position == 3) {
                    InputDanmuDialog.with(getActivity())
                            .setType(InputDanmuDialog.SET_ROOM_VS_ROOM_PK_TIME_TYPE)
                            .setInputDialogCallback(new InputDanmuDialog.InputDialogCallback() {
                                @Override
                                public void onTextSend(String content) {
                                    if (Integer.parseInt(content) > 180) {
                                        ToastUtils.showToastShort("PK时间不能大于180分钟");
                                        return;
                                    }
                                    data.get(position).setText(content + "分钟");
                                    duration = Integer.parseInt(content);
                                    adapter.notifyDataSetChanged();
                                }
                            })
                            .show(getChildFragmentManager());
                }
                // Redraws the new marks at once; the input callback redraws again after a custom
                // value is accepted.
                adapter.notifyDataSetChanged();
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View view) {
        MethodInfo.onClickEventEnter(view, PkRoomAndRoomFragment.class);
        switch (view.getId()) {
            case R.id.cancel_tv:
                if (cancelDialog != null) {
                    cancelDialog.cancel();
                }
                break;
            case R.id.search_roomId_tv:
                String pkRoomId = mBinding.etPkRoomId.getText().toString();
                if (TextUtils.isEmpty(pkRoomId)) {
                    ToastUtils.showToastLong("请输入PK厅的ID");
                    // Each early return ends the click tracking itself, because the shared
                    // onClickEventEnd at the end of onClick is skipped.
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // The typed text is passed as is; the answer arrives through the search observer.
                mViewModel.searchRoom(pkRoomId);
                break;
            case R.id.start_room_pk_tv:
                String theme = mBinding.etTheme.getText().toString();
                if (TextUtils.isEmpty(theme)) {
                    // A blank theme is replaced by a fixed default rather than blocking the
                    // request.
                    theme = "跨厅大作战！";
                }
                if (duration == 0) {
                    ToastUtils.showToastLong("请选择PK时间");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // Starting without a successful search is refused.
                if (applyRoomId == 0) {
                    ToastUtils.showToastLong("请设置本次PK对象");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // Request body holds both room IDs, the theme and the duration in minutes.
                Map<String, Object> map = new HashMap<>();
                map.put("roomId", roomId);
                map.put("theme", theme);
                map.put("duration", duration);
                map.put("applyRoomId", applyRoomId);

                mViewModel.applyForPk(map);
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    private void setSearchRoomInfo(SearchRoomIdBean roomInfo) {
        // Assumes the search response carries data; its room ID becomes the PK opponent.
        applyRoomId = roomInfo.getData().getRoomId();
        mBinding.searchRoomLl.setVisibility(View.VISIBLE);
        mBinding.roomThemeTv.setText(roomInfo.getData().getTheme());
        PicUtils.showPic(getContext(), mBinding.coverIv, roomInfo.getData().getCover(), 0);
    }

    private CancelDialog cancelDialog;

    /**
     * The host dialog closes through this after cancel or after a successful apply.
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
