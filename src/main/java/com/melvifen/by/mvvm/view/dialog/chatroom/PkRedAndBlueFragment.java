/*
 * Lets a host start a red-versus-blue PK in a room. The user picks a duration from a horizontal
 * list supplied by ChatRoomRedBluePkViewModel, can type a theme, and confirms. The fourth option
 * opens a numeric input dialog for a custom length of up to 180. Confirming sends roomId, theme
 * and duration to startCampPk and observes getStartPkLiveData. Each result is passed to
 * startRedBluePKCallBack, after which the host's CancelDialog closes the panel.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.InputDanmuDialog;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.R;
import com.melvifen.by.databinding.DialogPkRedAndBlueBinding;
import com.melvifen.by.mvvm.adapter.SelectPkTimeAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.SelectPkTimeBean;
import com.melvifen.by.mvvm.modelview.ChatRoomRedBluePkViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PkRedAndBlueFragment extends MyBaseFragment implements View.OnClickListener {

    private DialogPkRedAndBlueBinding mBinding;
    private CancelDialog cancelDialog;
    private SelectPkTimeAdapter mSelectPkTimeAdapter;
    private ChatRoomRedBluePkViewModel mViewModel;
    /**
     * PK length sent with the request. It is seeded from the first option in onCreateView() and
     * overwritten by item clicks or the custom input; a value of 0 blocks the start.
     */
    private int duration;//pk时长

    /**
     * Read from the arguments in onCreate(); it stays 0 when the fragment has none.
     */
    private int roomId;

    protected void hideInputKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private startRedBluePKCallBack startRoomPKCallBack;

    /**
     * No-argument constructor for system recreation. It sets no arguments, so roomId stays 0.
     */
    public PkRedAndBlueFragment() {
    }

    /**
     * roomId is kept in the arguments, so a fragment the system recreates starts the PK in the
     * same room.
     */
    public PkRedAndBlueFragment(int roomId) {
        Bundle args = new Bundle();
        args.putInt("roomId", roomId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            roomId = getArguments().getInt("roomId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent and not attached, because the framework attaches the returned
        // root view itself.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_pk_red_and_blue, null, false);
        // A new view model is constructed each time the view is created, so the LiveData observed
        // in onClick() belongs to this view.
        mViewModel = new ChatRoomRedBluePkViewModel(getActivity().getApplication());
        mBinding.cancelTv.setOnClickListener(this);
        mBinding.startRoomPkTv.setOnClickListener(this);
        // A tap on blank space hides the keyboard opened for the theme field.
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PkRedAndBlueFragment.class);
                hideInputKeyboard(mBinding.etTheme);
                MethodInfo.onClickEventEnd();
            }
        });

        mSelectPkTimeAdapter = new SelectPkTimeAdapter(R.layout.item_select_pk_set_time, new ArrayList<SelectPkTimeBean>());
        mSelectPkTimeAdapter.setNewData(mViewModel.getSetTime());
        // getSetTime() must return at least one option, since the first option's duration becomes
        // the default.
        duration = mViewModel.getSetTime().get(0).getDuration();
        mBinding.rvSelectTime.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvSelectTime.setAdapter(mSelectPkTimeAdapter);
        mSelectPkTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every item is cleared, then the tapped one is marked and its
                // duration taken.
                List<SelectPkTimeBean> data = adapter.getData();
                for (SelectPkTimeBean e : data) {
                    e.setSelect(false);
                }
                data.get(position).setSelect(true);
                duration = data.get(position).getDuration();
                // Position 3 is the custom option. Its own duration is taken first, and the
                // dialog's callback replaces it later. Entering 45 labels the item 45分钟 and sets
                // duration to 45; entering 200 shows a toast and leaves both unchanged.
                if (position == 3) {
                    InputDanmuDialog.with(getActivity())
                            .setType(InputDanmuDialog.SET_ROOM_VS_ROOM_PK_TIME_TYPE)
                            .setInputDialogCallback(s -> {
                                if (Integer.parseInt(s) > 180) {
                                    ToastUtils.showToastShort("PK时间不能大于180分钟");
                                    return;
                                }
                                data.get(position).setText(s + "分钟");
                                duration = Integer.parseInt(s);
                                adapter.notifyDataSetChanged();
                            })
                            .show(getChildFragmentManager());
                }
                // Refreshes the list at once so the new selection shows before any custom value
                // comes back.
                adapter.notifyDataSetChanged();
            }
        });

        return mBinding.getRoot();
    }


    @Override
    public void onClick(View view) {
        MethodInfo.onClickEventEnter(view, PkRedAndBlueFragment.class);
        switch (view.getId()) {
            // Cancel only asks the host to close the panel; nothing is sent.
            case R.id.cancel_tv://取消
                if (cancelDialog != null)
                    cancelDialog.cancel();
                break;
            case R.id.start_room_pk_tv://确定
                String theme = mBinding.etTheme.getText().toString();
                // An empty theme falls back to a default title, so only a duration of 0 stops the
                // request.
                if (TextUtils.isEmpty(theme)) theme = "今日最佳魅力王";
                if (duration == 0) {
                    ToastUtils.showToastLong("请选择PK时间");
                    // onClickEventEnd is called before the early return so the enter call is still
                    // paired with an end call.
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // roomId, theme and duration are passed to startCampPk as map entries under these
                // keys.
                Map<String, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("roomId", roomId);
                stringObjectMap.put("theme", theme);
                stringObjectMap.put("duration", duration);
                mViewModel.startCampPk(stringObjectMap);
                // Observed with this fragment as lifecycle owner. Each emitted BaseData goes to
                // the start callback first, then the host closes the panel.
                mViewModel.getStartPkLiveData().observe(this, new Observer<BaseData>() {
                    @Override
                    public void onChanged(BaseData campPkLiveData) {
                        if (startRoomPKCallBack != null)
                            startRoomPKCallBack.startSuccess(campPkLiveData);
                        if (cancelDialog != null)
                            cancelDialog.cancel();
                    }
                });
                break;

        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Set by the host. Both the cancel button and a successful start go through it, and neither
     * closes anything while it is null.
     */
    public void setCancelDialog(CancelDialog cancelDialog) {
        this.cancelDialog = cancelDialog;
    }

    public interface CancelDialog {
        void cancel();

    }

    public interface startRedBluePKCallBack {
        void startSuccess(BaseData campPkLiveData);

    }
}
