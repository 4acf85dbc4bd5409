/*
 * Bottom sheet for starting a PK contest between two people in a room. The caller supplies the mic
 * list through setMicData before showing it: the first entry is the host mic, shown on its own,
 * and the rest fill a selectable seat list. Host and seat picks share one selectCount capped at
 * two, and a horizontal time list sets duration, with one entry opening a text input for a custom
 * value. The start button packs the picked uids with roomId, theme and duration into a request on
 * DialogPkRoomViewModel. When its LiveData emits, startRoomPKCallBack is told and the sheet
 * closes.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.p.component_base.nicedialog.InputDanmuDialog;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.MicroInfo;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.melvifen.by.R;
import com.melvifen.by.databinding.DialogNewRoomPkLayoutBinding;
import com.melvifen.by.mvvm.adapter.SelectPKAdapter;
import com.melvifen.by.mvvm.adapter.SelectPkTimeAdapter;
import com.melvifen.by.mvvm.bean.SelectPkTimeBean;
import com.melvifen.by.mvvm.modelview.DialogPkRoomViewModel;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogPkRoom extends BottomSheetDialogFragment implements View.OnClickListener {

    private BottomSheetBehavior mBehavior;
    private DialogNewRoomPkLayoutBinding mBinding;
    private SelectPKAdapter mSelectPKAdapter;
    private SelectPkTimeAdapter mSelectPkTimeAdapter;

    private Context mContext;

    /**
     * Seats after the host. After setMicData this is a subList view of the caller's list, so
     * checked flags are written onto the caller's own MicroInfo objects.
     */
    private List<MicroInfo> microInfos = new ArrayList<>();

    /**
     * First entry of the mic list. onCreateDialog reads it without a null check, so setMicData
     * must run before the dialog is created.
     */
    private MicroInfo hostMicroInfo;

    private float alpha = 0.2f;
    private float noAlpha = 1.0f;

    /**
     * Number of chosen participants, host included. The click handlers keep it between 0 and 2,
     * and it is reset together with isCheckHostMic whenever the dialog or the mic data is rebuilt.
     */
    private int selectCount = 0;
    private int roomId;


    /**
     * PK length in minutes as sent in the request. It is set to 1 when the dialog is built and is
     * overwritten by taps on the time list.
     */
    private int duration;

    private startRoomPKCallBack startRoomPKCallBack;

    private DialogPkRoomViewModel mViewModel;

    private boolean isCheckHostMic;

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     * The stored context is used to load the host avatar image.
     */
    public DialogPkRoom(Context context, int roomId) {
        this.mContext = context;
        this.roomId = roomId;
    }

    /**
     * Called when the sheet's root is tapped and on dismiss, to close the keyboard the theme field
     * may have opened.
     */
    protected void hideInputKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NiceDialogStyle);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sets the enter and exit animation on the window attributes; the dialog and its window
        // exist by this point.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        params.windowAnimations = R.style.BottomAnimation;

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Clears earlier selections, so reopening the same fragment starts with nothing picked.
        selectCount = 0;
        isCheckHostMic = false;
        if (microInfos != null) {
            for (MicroInfo microInfo : microInfos) {
                microInfo.setChecked(false);
            }
        }
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_new_room_pk_layout, null, false);
        mBinding.tvTitle.getPaint().setFakeBoldText(true);

        mViewModel = new DialogPkRoomViewModel(getActivity().getApplication());

        // Uses this fragment as lifecycle owner. A successful start passes the response to the
        // callback and then closes the sheet.
        mViewModel.getMstartInternalPkLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (startRoomPKCallBack != null) {
                    startRoomPKCallBack.startSuccess(baseData);
                }
                dismiss();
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
                hideInputKeyboard(mBinding.etTheme);
            }
        });

        mSelectPKAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.head_img_iv) {
                    // Seat toggle. Unchecking always frees a slot and re-enables picking. Checking
                    // is allowed only while fewer than two are picked, and reaching two disables
                    // further picks and hides the host marker unless the host is one of the two.
                    // Example: checking seats A and B gives selectCount 2, so showSelect(false)
                    // runs, and with the host unchecked ivSelect becomes invisible.
                    MicroInfo microInfo = microInfos.get(position);
                    if (microInfo.isChecked()) {
                        microInfo.setChecked(false);
                        mSelectPKAdapter.showSelect(true);
                        selectCount--;
                        if (!TextUtils.isEmpty(hostMicroInfo.getUid())) {
                            mBinding.ivSelect.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (selectCount < 2) {
                            microInfo.setChecked(true);
                            selectCount++;
                            if (selectCount >= 2) {
                                mSelectPKAdapter.showSelect(false);
                                if (!isCheckHostMic) {
                                    mBinding.ivSelect.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                    mSelectPKAdapter.notifyDataSetChanged();
                }
            }
        });

        mSelectPkTimeAdapter = new SelectPkTimeAdapter(R.layout.item_select_pk_set_time, new ArrayList<>());
        mSelectPkTimeAdapter.setNewData(mViewModel.getSetTime());
        duration = 1;

        mBinding.rvSelectTime.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvSelectTime.setAdapter(mSelectPkTimeAdapter);

        mSelectPkTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every item is cleared before the tapped one is marked, and its
                // duration is taken over.
                List<SelectPkTimeBean> data = adapter.getData();
                for (SelectPkTimeBean selectPkTimeBean : data) {
                    selectPkTimeBean.setSelect(false);
                }
                data.get(position).setSelect(true);
                duration = data.get(position).getDuration();
                // Position 3 is the custom entry. The typed value replaces both duration and the
                // item label only when it is 60 or less. For example, 45 gives duration 45, while
                // 75 shows a toast and keeps the duration the item already set. Input that is not
                // a number makes parseInt throw.
                if (position == 3) {
                    InputDanmuDialog.with(getActivity())
                            .setType(InputDanmuDialog.SET_PK_TIME_TYPE)
                            .setInputDialogCallback(time -> {
                                if (Integer.parseInt(time) > 60) {
                                    ToastUtils.showToastShort("PK时间不能大于60分钟");
                                } else {
                                    data.get(position).setText(time + "分钟");
                                    duration = Integer.parseInt(time);
                                    adapter.notifyDataSetChanged();
                                }
                            }).show(getChildFragmentManager());
                }
                adapter.notifyDataSetChanged();
            }
        });

        dialog.setContentView(mBinding.getRoot());
        // The parent of the content view is the sheet container the behavior belongs to, so this
        // must come after setContentView. Forcing the expanded state with a zero peek height opens
        // the sheet fully and leaves no partly open resting position.
        mBehavior = BottomSheetBehavior.from((View) mBinding.getRoot().getParent());

        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBehavior.setPeekHeight(QMUIDisplayHelper.dp2px(getContext(), 0));

        // An empty host uid means no one is on the host mic. The host row is then disabled and its
        // marker hidden, so only seats can be picked.
        if (!TextUtils.isEmpty(hostMicroInfo.getUid())) {
            PicUtils.showHeadPic(mContext, mBinding.hostHeadIv, hostMicroInfo.getHeadPortrait(), R.drawable.icon_pk_no_person);
            mBinding.hostNameTv.setText(hostMicroInfo.getNickname());
            mBinding.hostMicLl.setEnabled(true);
            mBinding.ivSelect.setVisibility(View.VISIBLE);
        } else {
            PicUtils.showHeadPic(mContext, mBinding.hostHeadIv, hostMicroInfo.getHeadPortrait(), R.drawable.icon_pk_no_person);
            mBinding.hostNameTv.setText("无");
            mBinding.hostMicLl.setEnabled(false);
            mBinding.ivSelect.setImageResource(R.drawable.unselect_pk);
            mBinding.ivSelect.setVisibility(View.INVISIBLE);
        }

        // Hands the seat list, already unchecked above, to the adapter.
        mSelectPKAdapter.setNewData(microInfos);

        return dialog;
    }


    public interface startRoomPKCallBack {
        void startSuccess(BaseData baseData);
    }

    public void setStartRoomPKCallBack(startRoomPKCallBack startRoomPKCallBack) {
        this.startRoomPKCallBack = startRoomPKCallBack;
    }

    public void setMicData(ArrayList<MicroInfo> microInfo) {
        // Index 0 is always treated as the host, and an empty list makes get(0) throw. If the view
        // already exists, the selection state and the adapter are reset here at once; otherwise
        // onCreateDialog resets them later.
        hostMicroInfo = microInfo.get(0);
        microInfos = microInfo.subList(1, microInfo.size());
        if (mSelectPKAdapter != null) {
            selectCount = 0;
            isCheckHostMic = false;
            mBinding.ivSelect.setImageResource(R.drawable.unselect_pk);
            for (MicroInfo mMicroInfo : microInfos) {
                mMicroInfo.setChecked(false);
            }
            mSelectPKAdapter.setNewData(microInfos);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_tv:
                dismiss();
                break;
            case R.id.hostMicLl:
                // The host toggle shares the seats' counter. Unchecking frees a slot. Checking
                // takes a slot only while fewer than two are picked, and if it makes two, seat
                // picking is disabled.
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
                //开始厅内PK
                String theme = mBinding.etTheme.getText().toString();
                // An empty theme falls back to a fixed default text.
                if (TextUtils.isEmpty(theme)) {
                    theme = "快选出本厅谁才是真正的魅力王！";
                }
                // A duration of 0 stops the request with a toast; the initial value of 1 passes
                // this check.
                if (duration == 0) {
                    ToastUtils.showToastLong("请选择PK时间");
                    return;
                }

                List<Integer> list = new ArrayList<>();
                // String uids are parsed to Integer, host first and then the checked seats in list
                // order. A uid that is not a number throws NumberFormatException.
                if (isCheckHostMic) {
                    list.add(new Integer(hostMicroInfo.getUid()));
                }
                for (int i = 0; i < microInfos.size(); i++) {
                    if (microInfos.get(i).isChecked()) {
                        list.add(new Integer(microInfos.get(i).getUid()));
                    }
                }

                // Fewer than two picks stops the request with a toast. The counter caps picks at
                // two, so a sent list holds exactly two ids.
                if (list.size() < 2) {
                    ToastUtils.showToastLong("请选择两位成员进行pk");
                    return;
                }
                // The keys roomId, theme, duration and idList form the start request. The result
                // arrives through the LiveData observed in onCreateDialog.
                Map<String, Object> map = new HashMap<>();
                map.put("roomId", roomId);
                map.put("theme", theme);
                map.put("duration", duration);
                map.put("idList", list);
                mViewModel.startInternalPk(map);
                break;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Closes any keyboard still open from the theme field when the sheet goes away.
        hideInputKeyboard(mBinding.etTheme);
        Log.e("onDismiss", "onDismiss");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
