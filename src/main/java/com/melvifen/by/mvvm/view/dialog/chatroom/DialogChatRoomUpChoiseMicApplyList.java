/*
 * Shows a bottom sheet where the user picks one seat before going up to the microphone, and
 * reports the chosen seat index to a listener. The seat list is handed in through setters,
 * mirrored into the fragment arguments, and read back in onCreate. onCreateDialog then inflates
 * the layout and fills a four-column grid from that list. Seat 0 and, in room type 2, the last
 * seat get their own header views. The grid tap handler and onClick share choosePosition and the
 * choose flags on the seat objects, and keep exactly one seat marked. Commit passes choosePosition
 * to ChooseUpMicApplyOperateListener.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.app.Activity;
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
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.opensource.svgaplayer.SVGAParser;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.ChooseUpMicroInfo;
import com.p.component_data.bean.MicroInfo;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.melvifen.by.R;
import com.melvifen.by.databinding.DialogChatUpChooseMicApplyListLayoutBinding;
import com.melvifen.by.mvvm.adapter.ApplyUpChooseMicListDialogAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Only the cancel button dismisses the sheet from this code; commit reports the choice and leaves
 * the sheet open.
 */
public class DialogChatRoomUpChoiseMicApplyList extends BottomSheetDialogFragment implements View.OnClickListener {


    private DialogChatUpChooseMicApplyListLayoutBinding mBinding;
    /**
     * Seat data indexed by seat number: index 0 drives the main header, the last index drives the
     * boss header in room type 2, and indices 1..8 (or 1..size-1 in room type 4) fill the grid.
     */
    private List<MicroInfo> allMicroList;
    /**
     * Only the values 2, 3 and 4 of chatRoomType change behaviour here; radioMode matters only
     * together with room type 4.
     */
    private int chatRoomType, radioMode;
    private ApplyUpChooseMicListDialogAdapter adapter;
    /**
     * Grid rows for the adapter; each wraps one element of allMicroList together with that
     * element's index as micPosition.
     */
    private List<ChooseUpMicroInfo> list = new ArrayList<>();
    private ChooseUpMicApplyOperateListener operateListener;
    /**
     * Seat index to report on commit: -1 means nothing picked, 0 the main seat,
     * allMicroList.size() - 1 the boss seat, and grid seats use their micPosition, which starts at
     * 1 so it never collides with 0.
     */
    private int choosePosition = -1;
    /**
     * Used for Glide, resources and the confirm dialog; onCreate overwrites it with the hosting
     * activity, so the constructor value only matters before that.
     */
    private Activity mContext;
    private LocalUserUtils mLocalUserUtils;
    /**
     * Delegates to the no-argument constructor first so the argument bundle exists before any
     * setter writes to it.
     */
    public DialogChatRoomUpChoiseMicApplyList(Activity context) {
        this();
        mContext = context;
    }

    /**
     * Used when the system recreates the sheet, e.g. when the phone is turned. The setters keep
     * their values in the arguments too, so the recreated sheet shows the same seats.
     */
    public DialogChatRoomUpChoiseMicApplyList() {
        mLocalUserUtils = new LocalUserUtils();
        setArguments(new Bundle());
    }

    /**
     * Setters write both the field and the argument bundle; onCreate reloads the fields from the
     * bundle, so each must be called before the sheet is created or its value reads back as 0 or
     * null.
     */
    public void setChatRoomType(int chatRoomType) {
        this.chatRoomType = chatRoomType;
        getArguments().putInt("chatRoomType", chatRoomType);
    }

    public void setRadioMode(int radioMode) {
        this.radioMode = radioMode;
        getArguments().putInt("radioMode", radioMode);
    }

    /**
     * The list is cast to Serializable to fit the bundle, so a list type that does not implement
     * Serializable throws ClassCastException here.
     */
    public void setAllMicroList(List<MicroInfo> allMicroList) {
        this.allMicroList = allMicroList;
        getArguments().putSerializable("allMicroList", (Serializable) allMicroList);
    }

    /**
     * Kept only in the field, not in the arguments, so a recreated sheet has no listener until
     * this is called again.
     */
    public void setOperateListener(ChooseUpMicApplyOperateListener operateListener) {
        this.operateListener = operateListener;
    }

    /**
     * 普通显示dialog
     *
     * @param isShowTitle
     * @param title
     * @param content
     * @param cancelText
     * @param confirmText
     * @param callback
     */
    private void showConfirmDialog(int isShowTitle, String title, String content, String cancelText,
                                           String confirmText, final ConfirmDialog.ConfirmCallback callback) {
        // Builds a ConfirmDialog with the given texts and callback and shows it through the host
        // activity's support fragment manager, so getActivity() must be non-null when called.
        ConfirmDialog.with(mContext)
                .setTitleVisibility(isShowTitle)
                .setConfirmCallback(callback)
                .setTitle(title)
                .setContent(content)
                .setCancelText(cancelText)
                .setConfirmText(confirmText)
                .initDialog()
                .show(getActivity().getSupportFragmentManager());
    }

    /**
     * Created afresh on each setAdapter call with mContext.
     */
    SVGAParser svgaParser = null;

    /**
     * Rebuilds the grid rows, attaches a 4-column GridLayoutManager and the adapter, and installs
     * the tap handler that moves the selection onto a grid seat. It needs mBinding inflated and
     * allMicroList set.
     */
    private void setAdapter() {
        // Clearing first keeps a repeated call from appending a second copy of every seat.
        list.clear();
        svgaParser = new SVGAParser(mContext);
        //麦序数据
        setChangeMicPositionData();
        adapter = new ApplyUpChooseMicListDialogAdapter(list);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        mBinding.mRecyclerView.setLayoutManager(layoutManager);
        mBinding.mRecyclerView.setAdapter(adapter);
        // A tap on a grid seat always takes the selection away from the main and boss headers, so
        // they are reset to their unselected look before the grid flags change.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Grid position equals the index into list, which is one less than the seat's
                // index in allMicroList.
                MicroInfo micInfo = list.get(position).getMicroInfo();
                // The main header goes back to the occupied view when seat 0 has a uid and to the
                // empty/locked view otherwise; only visibility changes, so text and icon set
                // earlier by showMain stay.
                if (!allMicroList.isEmpty() && !TextUtils.isEmpty(allMicroList.get(0).getUid())) {
                    //主位是否有人
                    mBinding.rlHaveHead.setVisibility(View.VISIBLE);
                    mBinding.rlSelect.setVisibility(View.GONE);
                    mBinding.rlUnselect.setVisibility(View.GONE);
                } else {
                    mBinding.rlHaveHead.setVisibility(View.GONE);
                    mBinding.rlSelect.setVisibility(View.GONE);
                    mBinding.rlUnselect.setVisibility(View.VISIBLE);
                }
                // The boss choose flag is cleared before the isEmpty check, so this line needs a
                // non-empty list.
                if (chatRoomType == 2) {
                    allMicroList.get(allMicroList.size() - 1).setChoose(false);
                    //老板位是否有人
                    if (!allMicroList.isEmpty() && !TextUtils.isEmpty(allMicroList.get(allMicroList.size() - 1).getUid())) {
                        mBinding.rlHaveHeadBoss.setVisibility(View.VISIBLE);
                        mBinding.rlSelectBoss.setVisibility(View.GONE);
                        mBinding.rlUnselectBoss.setVisibility(View.GONE);
                    } else {
                        mBinding.rlHaveHeadBoss.setVisibility(View.GONE);
                        mBinding.rlSelectBoss.setVisibility(View.GONE);
                        mBinding.rlUnselectBoss.setVisibility(View.VISIBLE);
                    }
                }
                // All three branches (occupied, locked with status 2, empty) apply the same steps,
                // so any seat in the grid can be picked whatever its state.
                if (!TextUtils.isEmpty(micInfo.getUid())) {
                    // Example: tapping grid position 2 gives list.get(2).getMicPosition() = 3, so
                    // choosePosition becomes 3, the index of that seat in allMicroList.
                    choosePosition = list.get(position).getMicPosition();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChoose(false);
                    }
                    list.get(position).setChoose(true);
                    allMicroList.get(0).setChoose(false);
                    // Clearing every grid flag before setting the tapped one keeps at most one
                    // grid seat marked; the refresh redraws all cells from those flags.
                    adapter.notifyDataSetChanged();
                    // In room type 3 the seat at index 9 is outside the grid, so its choose flag
                    // is cleared here; the size guard avoids IndexOutOfBounds for shorter lists.
                    if (chatRoomType == 3 && allMicroList.size() > 9) {
                        allMicroList.get(9).setChoose(false);
                    }
                } else if (micInfo.getSeatStatus() == 2) {
                    //麦位是否上锁，是否有人
                    choosePosition = list.get(position).getMicPosition();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChoose(false);
                    }
                    list.get(position).setChoose(true);
                    allMicroList.get(0).setChoose(false);
                    adapter.notifyDataSetChanged();
                    if (chatRoomType == 3 && allMicroList.size() > 9) {
                        allMicroList.get(9).setChoose(false);
                    }

                } else {
                    choosePosition = list.get(position).getMicPosition();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChoose(false);
                    }
                    list.get(position).setChoose(true);
                    allMicroList.get(0).setChoose(false);
                    adapter.notifyDataSetChanged();
                    if (chatRoomType == 3 && allMicroList.size() > 9) {
                        allMicroList.get(9).setChoose(false);
                    }
                }
            }
        });
    }

    /**
     * Sets which sections are visible for the room type, fills list, then draws the main header
     * and, in room type 2, the boss header.
     */
    private void setChangeMicPositionData() {
        mBinding.bossHeadRl.setVisibility(chatRoomType == 2 ? View.VISIBLE : View.GONE);
        mBinding.view.setVisibility(chatRoomType == 2 ? View.VISIBLE : View.GONE);
        // The grid is hidden only for room type 4 with radioMode 0; it is still filled, so a tap
        // handler exists but has no visible cells.
        mBinding.mRecyclerView.setVisibility(chatRoomType == 4 && radioMode == 0 ? View.GONE : View.VISIBLE);
        // Room type 4 takes every seat after index 0, so a list of 9 gives length 8 and seats
        // 1..8; other types always take 8 seats, so allMicroList needs at least 9 entries.
        int length = chatRoomType == 4 ? allMicroList.size() - 1 : 8;
        for (int i = 0; i < length; i++) {
            ChooseUpMicroInfo micInfo = new ChooseUpMicroInfo();
            micInfo.setMicPosition(i + 1);
            micInfo.setMicroInfo(allMicroList.get(i + 1));
            list.add(micInfo);
        }
        showMain(allMicroList.get(0));
        if (chatRoomType == 2) {
            showBoss(allMicroList.get(allMicroList.size() - 1));
        }
    }
    /**
     * Resolves a color resource to its ARGB int through mContext's resources.
     */
    public int getIntColor(int color) {
        return mContext.getResources().getColor(color);
    }

    /**
     * Draws seat 0's header from its status, portrait and choose flag. Occupancy is judged here by
     * the portrait URL, while the click handlers judge it by uid.
     */
    private void showMain(MicroInfo micInfo) {
        //需要显示回当前麦位的上锁状态展示
        if (micInfo.getLockMicrophone() == 1) {
            micInfo.setSeatStatus(2);
        }
        // Only statuses 0 and 2 are handled; any other value leaves the header views as the layout
        // defines them.
        switch (micInfo.getSeatStatus()) {
            // Status 0 splits on whether a portrait URL exists: with one, the avatar is loaded;
            // without one, the empty-seat icon is shown.
            case 0:
                //麦序的状态是否有人，根据不同的人，就需要展示不同的状态
                if (!TextUtils.isEmpty(micInfo.getHeadPortrait())) {
                    //麦位有人
                    mBinding.rlHaveHead.setVisibility(View.VISIBLE);
                    // The "已上位" label set just below is replaced with "已上坐" when the seat is not
                    // chosen, and hidden along with rlHaveHead when it is.
                    mBinding.rlSelect.setVisibility(View.GONE);
                    mBinding.rlUnselect.setVisibility(View.GONE);
                    mBinding.userName.setText("已上位");
                    mBinding.userName.setTextColor(getIntColor(R.color.white));
                    // The 24.5 dp radius is half of the 49 dp override size, and circleCrop is
                    // applied too, so the avatar ends up round.
                    RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(dip2px(mContext, 24.5f)));
                    // URLs ending in .gif are loaded with asGif so the animation plays; everything
                    // else loads as a still image with the same size and crop.
                    if (micInfo.getHeadPortrait().endsWith(".gif")) {
                        Glide.with(mContext)
                                .asGif()
                                .load("" + micInfo.getHeadPortrait())
                                .override(dip2px(mContext, 49), dip2px(mContext, 49))
                                .apply(requestOptions)
                                .circleCrop()
                                .into(mBinding.userHead);
                    } else {
                        Glide.with(mContext)
                                .load("" + micInfo.getHeadPortrait())
                                .override(dip2px(mContext, 49), dip2px(mContext, 49))
                                .apply(requestOptions)
                                .circleCrop()
                                .into(mBinding.userHead);
                    }
                    // A chosen seat swaps the avatar view for the selected view labelled as seat
                    // 0.
                    if (micInfo.isChoose()) {
                        //麦位被选中
                        mBinding.rlSelect.setVisibility(View.VISIBLE);
                        mBinding.tvSelect.setText("0号位");
                        mBinding.rlHaveHead.setVisibility(View.GONE);
                    } else {
                        mBinding.rlSelect.setVisibility(View.GONE);
                        mBinding.userName.setText("已上坐");
                        mBinding.rlHaveHead.setVisibility(View.VISIBLE);
                    }
                } else {
                    //麦位空麦
                    if (micInfo.isChoose()) {
                        //麦位被选中
                        mBinding.rlSelect.setVisibility(View.VISIBLE);
                        mBinding.rlUnselect.setVisibility(View.GONE);
                        mBinding.tvSelect.setText("0号位");
                    } else {
                        // The unselected empty view sets its icon and label here, since a previous
                        // locked state may have left the lock icon and "已上锁" text in place.
                        mBinding.rlSelect.setVisibility(View.GONE);
                        mBinding.rlUnselect.setVisibility(View.VISIBLE);
                        mBinding.ivUnselect.setImageResource(R.mipmap.ic_unclicked_head);
                        mBinding.ivUnselect.setVisibility(View.VISIBLE);
                        mBinding.tvUncollect.setText("0号位");
                    }
                }
                break;

            // Status 2 (locked, including seats forced to 2 by the lock flag above) shows the lock
            // icon and text in the unselected view.
            case 2:
                mBinding.rlHaveHead.setVisibility(View.GONE);
                mBinding.rlSelect.setVisibility(View.GONE);
                mBinding.rlUnselect.setVisibility(View.VISIBLE);
                mBinding.userName.setTextColor(getIntColor(R.color.white));
                mBinding.tvUncollect.setText("已上锁");
                mBinding.ivUnselect.setImageResource(R.mipmap.ic_lock_head);
                break;
        }
    }

    /**
     * Same logic as showMain for the boss header, labelled "老板位".
     */
    private void showBoss(MicroInfo micInfo) {
        //需要显示回当前麦位的上锁状态展示
        if (micInfo.getLockMicrophone() == 1) {
            micInfo.setSeatStatus(2);
        }
        switch (micInfo.getSeatStatus()) {
            case 0:
                if (!TextUtils.isEmpty(micInfo.getHeadPortrait())) {
                    //麦位有人
                    mBinding.rlHaveHeadBoss.setVisibility(View.VISIBLE);
                    mBinding.rlSelectBoss.setVisibility(View.GONE);
                    mBinding.rlUnselectBoss.setVisibility(View.GONE);
                    mBinding.userNameBoss.setText("已上位");
                    mBinding.userNameBoss.setTextColor(getIntColor(R.color.white));
                    RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(dip2px(mContext, 24.5f)));
                    // Unlike showMain there is no GIF branch and no circleCrop, only the
                    // rounded-corner transform.
                    Glide.with(mContext).load("" + micInfo.getHeadPortrait())
                            .override(dip2px(mContext, 49), dip2px(mContext, 49))
                            .apply(requestOptions)
                            .into(mBinding.userHeadBoss);
                    if (micInfo.isChoose()) {
                        mBinding.rlSelectBoss.setVisibility(View.VISIBLE);
                        mBinding.tvSelectBoss.setText("老板位");
                        mBinding.rlHaveHeadBoss.setVisibility(View.GONE);
                    } else {
                        mBinding.rlSelectBoss.setVisibility(View.GONE);
                        mBinding.userNameBoss.setText("已上坐");
                        mBinding.rlHaveHeadBoss.setVisibility(View.VISIBLE);
                    }
                } else {
                    //麦位空麦
                    if (micInfo.isChoose()) {
                        mBinding.rlSelectBoss.setVisibility(View.VISIBLE);
                        mBinding.rlUnselectBoss.setVisibility(View.GONE);
                        mBinding.tvSelectBoss.setText("老板位");
                    } else {
                        mBinding.rlSelectBoss.setVisibility(View.GONE);
                        mBinding.rlUnselectBoss.setVisibility(View.VISIBLE);
                        mBinding.ivUnselectBoss.setImageResource(R.mipmap.ic_unclicked_head);
                        mBinding.ivUnselectBoss.setVisibility(View.VISIBLE);
                        mBinding.tvUncollectBoss.setText("老板位");
                    }
                }
                break;

            case 2:
                mBinding.rlHaveHeadBoss.setVisibility(View.GONE);
                mBinding.rlSelectBoss.setVisibility(View.GONE);
                mBinding.rlUnselectBoss.setVisibility(View.VISIBLE);
                mBinding.userNameBoss.setTextColor(getIntColor(R.color.white));
                mBinding.tvUncollectBoss.setText("已上锁");
                mBinding.ivUnselectBoss.setImageResource(R.mipmap.ic_lock_head);
                break;
        }
    }


    /**
     * Converts dp to whole pixels using the display density, rounding to nearest. Example: 49 dp
     * at density 2.75 gives 134.75 + 0.5 = 135.25, cast to 135 px; 24.5 dp at density 3.0 gives
     * 73.5 + 0.5 = 74 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Hides the soft keyboard for the window that holds the given view; the activity must be
     * attached because the service is taken from it.
     */
    protected void hideInputKeyboard(View viewById) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(viewById.getWindowToken(), 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set in onCreate, before onCreateDialog builds the dialog, for the theme to
        // apply.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.NiceDialogStyle);
        // The sheet builds its views with the activity it is shown in.
        mContext = requireActivity();
        chatRoomType = getArguments().getInt("chatRoomType");
        radioMode = getArguments().getInt("radioMode");
        allMicroList = (List<MicroInfo>) getArguments().getSerializable("allMicroList");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists by now because onCreateDialog has already run, so its window
        // attributes can be changed.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.BottomAnimation;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflates the layout without a parent, wires the buttons and grid, then sets the content
        // and expands the sheet.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        mBinding =
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_chat_up_choose_mic_apply_list_layout, null, false);
        // Each of the four clickable views routes to onClick, which switches on the view id.
        mBinding.cancelTv.setOnClickListener(this);
        mBinding.hostHeadRl.setOnClickListener(this);
        mBinding.bossHeadRl.setOnClickListener(this);
        mBinding.commitTv.setOnClickListener(this);
        // setAdapter must run after the binding is inflated, since it writes to the binding views
        // and the grid.
        setAdapter();
        dialog.setContentView(mBinding.getRoot());
        // The behavior is looked up on the root's parent, which exists only after setContentView
        // has placed the root inside the sheet container.
        final BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) mBinding.getRoot().getParent());
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // Opens fully expanded; the peek height of 0 px means a collapsed state shows nothing.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        //此处单位为px
        mBehavior.setPeekHeight(QMUIDisplayHelper.dp2px(getContext(), 0));
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Every exit from onClick, including the early return on commit, calls onClickEventEnd to
        // close this enter call.
        MethodInfo.onClickEventEnter(v, DialogChatRoomUpChoiseMicApplyList.class);
        switch (v.getId()) {
            // Commit with nothing picked shows a toast and returns; otherwise the index goes to
            // the listener.
            case R.id.commit_tv:
                //麦序默认没有选中
                if (choosePosition == -1) {
                    ToastUtils.showToastLong("请选择麦位");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // With no listener set, commit does nothing, and the choose flags are only cleared
                // when a listener received the index.
                if (operateListener != null) {
                    operateListener.onChoosePosition(choosePosition);
                    allMicroList.get(0).setChoose(false);
                    if (chatRoomType == 2) {
                        allMicroList.get(allMicroList.size() - 1).setChoose(false);
                    }
                }
                break;
            // Clears the header choose flags so a later sheet built from the same seat objects
            // starts unselected, then closes the sheet.
            case R.id.cancelTv:
                allMicroList.get(0).setChoose(false);
                if (chatRoomType == 2) {
                    allMicroList.get(allMicroList.size() - 1).setChoose(false);
                }
                dismiss();
                break;
            // The main header toggles: a first tap selects seat 0 and clears all grid flags;
            // tapping again while choosePosition is 0 deselects and sets it back to -1.
            case R.id.host_head_rl:
                if (!allMicroList.isEmpty()) {
                    MicroInfo micInfo = allMicroList.get(0);
                    if (!TextUtils.isEmpty(micInfo.getUid())) {
                        // Any other selection, including -1 or a grid seat, counts as "not on seat
                        // 0", so a tap here always moves the selection to seat 0.
                        if (choosePosition != 0) {
                            choosePosition = 0;
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setChoose(false);
                            }
                            allMicroList.get(choosePosition).setChoose(true);
                            adapter.notifyDataSetChanged();
                            mBinding.rlHaveHead.setVisibility(View.GONE);
                            mBinding.rlSelect.setVisibility(View.VISIBLE);

                        } else {
                            // When deselecting an occupied seat, only rlHaveHead and rlSelect
                            // change, because the occupied state never shows rlUnselect.
                            allMicroList.get(choosePosition).setChoose(false);
                            choosePosition = -1;
                            mBinding.rlHaveHead.setVisibility(View.VISIBLE);
                            mBinding.rlSelect.setVisibility(View.GONE);
                        }
                    } else if (micInfo.getSeatStatus() == 2) {
                        //需要判断是否有人，是否锁麦
                        //是否处于选中状态
                        if (choosePosition != 0) {
                            choosePosition = 0;
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setChoose(false);
                            }
                            allMicroList.get(choosePosition).setChoose(true);
                            adapter.notifyDataSetChanged();
                            mBinding.rlHaveHead.setVisibility(View.GONE);
                            mBinding.rlSelect.setVisibility(View.VISIBLE);
                            mBinding.rlUnselect.setVisibility(View.GONE);
                        } else {
                            allMicroList.get(choosePosition).setChoose(false);
                            choosePosition = -1;
                            // Locked and empty seats share the same views on deselect; the lock
                            // icon and text drawn by showMain keep them apart.
                            mBinding.rlHaveHead.setVisibility(View.GONE);
                            mBinding.rlSelect.setVisibility(View.GONE);
                            mBinding.rlUnselect.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //是否处于选中状态
                        if (choosePosition != 0) {
                            choosePosition = 0;
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setChoose(false);
                            }
                            allMicroList.get(0).setChoose(true);
                            adapter.notifyDataSetChanged();
                            mBinding.rlHaveHead.setVisibility(View.GONE);
                            mBinding.rlSelect.setVisibility(View.VISIBLE);
                            mBinding.rlUnselect.setVisibility(View.GONE);
                        } else {
                            allMicroList.get(choosePosition).setChoose(false);
                            choosePosition = -1;
                            mBinding.rlHaveHead.setVisibility(View.GONE);
                            mBinding.rlSelect.setVisibility(View.GONE);
                            mBinding.rlUnselect.setVisibility(View.VISIBLE);
                        }
                    }
                    // In room type 2, selecting or deselecting the main seat always clears the
                    // boss flag and returns the boss header to its unselected look for its state.
                    if (chatRoomType == 2) {
                        MicroInfo mBoss = allMicroList.get(allMicroList.size() - 1);
                        mBoss.setChoose(false);
                        if (!TextUtils.isEmpty(mBoss.getUid())) {
                            mBinding.rlHaveHeadBoss.setVisibility(View.VISIBLE);
                            mBinding.rlSelectBoss.setVisibility(View.GONE);
                        } else if (mBoss.getSeatStatus() == 2) {
                            mBinding.rlHaveHeadBoss.setVisibility(View.GONE);
                            mBinding.rlSelectBoss.setVisibility(View.GONE);
                            mBinding.rlUnselectBoss.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.rlHaveHeadBoss.setVisibility(View.GONE);
                            mBinding.rlSelectBoss.setVisibility(View.GONE);
                            mBinding.rlUnselectBoss.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            // Mirrors the main-header toggle for the last seat. Example: with 10 seats, the first
            // tap sets choosePosition to 9 and the second sets it back to -1.
            case R.id.boss_head_rl:
                if (!allMicroList.isEmpty()) {
                    MicroInfo mBoss = allMicroList.get(allMicroList.size() - 1);
                    if (!TextUtils.isEmpty(mBoss.getUid())) {
                        if (choosePosition != allMicroList.size() - 1) {
                            choosePosition = allMicroList.size() - 1;
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setChoose(false);
                            }
                            allMicroList.get(choosePosition).setChoose(true);
                            adapter.notifyDataSetChanged();
                            mBinding.rlHaveHeadBoss.setVisibility(View.GONE);
                            mBinding.rlSelectBoss.setVisibility(View.VISIBLE);

                        } else {
                            allMicroList.get(choosePosition).setChoose(false);
                            choosePosition = -1;
                            mBinding.rlHaveHeadBoss.setVisibility(View.VISIBLE);
                            mBinding.rlSelectBoss.setVisibility(View.GONE);
                        }
                    } else if (mBoss.getSeatStatus() == 2) {
                        //需要判断是否有人，是否锁麦
                        //是否处于选中状态
                        if (choosePosition != allMicroList.size() - 1) {
                            choosePosition = allMicroList.size() - 1;
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setChoose(false);
                            }
                            allMicroList.get(choosePosition).setChoose(true);
                            adapter.notifyDataSetChanged();
                            mBinding.rlHaveHeadBoss.setVisibility(View.GONE);
                            mBinding.rlSelectBoss.setVisibility(View.VISIBLE);
                            mBinding.rlUnselectBoss.setVisibility(View.GONE);
                        } else {
                            allMicroList.get(choosePosition).setChoose(false);
                            choosePosition = -1;
                            mBinding.rlHaveHeadBoss.setVisibility(View.GONE);
                            mBinding.rlSelectBoss.setVisibility(View.GONE);
                            mBinding.rlUnselectBoss.setVisibility(View.VISIBLE);

                        }
                    } else {
                        //是否处于选中状态
                        if (choosePosition != allMicroList.size() - 1) {
                            //不处于
                            choosePosition = allMicroList.size() - 1;
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setChoose(false);
                            }
                            allMicroList.get(choosePosition).setChoose(true);
                            adapter.notifyDataSetChanged();
                            mBinding.rlHaveHeadBoss.setVisibility(View.GONE);
                            mBinding.rlSelectBoss.setVisibility(View.VISIBLE);
                            mBinding.rlUnselectBoss.setVisibility(View.GONE);
                        } else {
                            allMicroList.get(choosePosition).setChoose(false);
                            choosePosition = -1;
                            mBinding.rlHaveHeadBoss.setVisibility(View.GONE);
                            mBinding.rlSelectBoss.setVisibility(View.GONE);
                            mBinding.rlUnselectBoss.setVisibility(View.VISIBLE);

                        }
                    }
                    // Picking the boss seat always drops the main seat's flag and redraws its
                    // header as unselected.
                    allMicroList.get(0).setChoose(false);
                    MicroInfo mHost = allMicroList.get(0);
                    if (!TextUtils.isEmpty(mHost.getUid())) {
                        mBinding.rlHaveHead.setVisibility(View.VISIBLE);
                        mBinding.rlSelect.setVisibility(View.GONE);
                    } else if (mHost.getSeatStatus() == 2) {
                        //需要判断是否有人，是否锁麦
                        mBinding.rlHaveHead.setVisibility(View.GONE);
                        mBinding.rlSelect.setVisibility(View.GONE);
                        mBinding.rlUnselect.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.rlHaveHead.setVisibility(View.GONE);
                        mBinding.rlSelect.setVisibility(View.GONE);
                        mBinding.rlUnselect.setVisibility(View.VISIBLE);
                    }

                }

                break;
        }
        MethodInfo.onClickEventEnd();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives the seat index on commit, using the same numbering as choosePosition (0 main, grid
     * seats from 1, last index boss); it is never called with -1.
     */
    public interface ChooseUpMicApplyOperateListener {
        void onChoosePosition(int position);
    }

}
