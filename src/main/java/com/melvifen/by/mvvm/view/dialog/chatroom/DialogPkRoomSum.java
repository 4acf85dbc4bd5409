/*
 * Shows a bottom sheet that lets the user pick among up to three PK modes, each a child fragment
 * in a ViewPager under a row of clickable headers. onCreateDialog decides which tabs exist from
 * the room's chat type, the user's role and who sits on the first mic. It adds each title and
 * fragment to titleList and list in the same order, so one index means the same tab in both. Page
 * swipes and header clicks both go through changeTitleStyle to highlight the active header, and
 * each child fragment gets a callback that dismisses the whole sheet.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.VoiceRoomConfig;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.melvifen.by.R;
import com.melvifen.by.databinding.DialogPkBinding;

import java.util.ArrayList;
import java.util.List;

public class DialogPkRoomSum extends BottomSheetDialogFragment implements View.OnClickListener {
    private DialogPkBinding mBinding;
    /**
     * Child pages in tab order, kept parallel to titleList, which holds the header text for the
     * page at the same index.
     */
    private List<Fragment> list = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    private PkRoomFragment pkRoomFragment;    //单人PK
    private PkRoomAndRoomFragment pkRoomAndRoomFragment;  //跨厅PK
    private PkRedAndBlueFragment pkRedAndBlueFragment;   //红蓝PK
    private ConnectMicPkFragment connectMicPkFragment;  //连麦PK
    private Context mContext;
    private ChatRoomInfo.DataBean roomInfo;
    /**
     * Copied from roomInfo in the constructor; the child fragments receive it only when
     * onCreateDialog builds them.
     */
    private int roomId;
    private List<MicroInfo> microList;

    public DialogPkRoomSum(Context context, ChatRoomInfo.DataBean roomInfo, List<MicroInfo> microList) {
        this.mContext = context;
        this.roomInfo = roomInfo;
        this.roomId = roomInfo.getRoomid();
        this.microList = microList;
    }

    /**
     * Takes effect only if called before the dialog is created, because fragments built earlier
     * already hold the old id.
     */
    public void setRoomId(int id) {
        roomId = id;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.NiceDialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Inflated without a parent; it becomes the sheet's content in setContentView further
        // down.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_pk, null, false);
        mBinding.clRoomPk.setOnClickListener(this);
        mBinding.clRoomToRoomPk.setOnClickListener(this);
        mBinding.clRedBluePk.setOnClickListener(this);
        mBinding.clLianmaiPk.setOnClickListener(this);


        // Chat types other than 4 get the single-room tab. For type 4 the mic-link tab appears
        // only when the mic list has an entry, the local user is on the first mic, and the role
        // passes isMoreSuperAdmin; the isEmpty check guards get(0). The branches exclude each
        // other, so at most one of these two tabs is added.
        if (roomInfo.getChatType() != 4) {
            titleList.add("单人PK");
            mBinding.clRoomPk.setVisibility(View.VISIBLE);
            pkRoomFragment = new PkRoomFragment(roomId);
            // The cast succeeds only if the caller passed an ArrayList.
            pkRoomFragment.setMicData((ArrayList<MicroInfo>) microList);
            pkRoomFragment.setCancelDialog(new PkRoomFragment.CancelDialog() {
                @Override
                public void cancel() {
                    dismiss();
                }
            });
            list.add(pkRoomFragment);
        } else if (roomInfo.getChatType() == 4 && !microList.isEmpty() && new LocalUserUtils().getUid().equals(microList.get(0).getUid()) && VoiceRoomConfig.isMoreSuperAdmin(VoiceRoomConfig.getRoleType(roomInfo.getRole()))) {
            titleList.add("连麦PK");
            mBinding.clLianmaiPk.setVisibility(View.VISIBLE);
            connectMicPkFragment = new ConnectMicPkFragment(mContext, roomId);
            connectMicPkFragment.setCancelDialog(new ConnectMicPkFragment.CancelDialog() {
                @Override
                public void cancel() {
                    dismiss();
                }
            });
            list.add(connectMicPkFragment);
        }

        // The cross-room tab depends on the role alone, for every chat type.
        if (VoiceRoomConfig.isMoreSuperAdmin(VoiceRoomConfig.getRoleType(roomInfo.getRole()))) {
            mBinding.clRoomToRoomPk.setVisibility(View.VISIBLE);
            titleList.add("跨厅PK");
            pkRoomAndRoomFragment = new PkRoomAndRoomFragment(roomId);
            pkRoomAndRoomFragment.setCancelDialog(new PkRoomAndRoomFragment.CancelDialog() {
                @Override
                public void cancel() {
                    dismiss();
                }
            });
            list.add(pkRoomAndRoomFragment);
        }

        // Red-blue needs both a chat type other than 4 and the admin role. Example: type 1 with a
        // passing role gives [单人PK, 跨厅PK, 红蓝PK]; type 4 with the user on mic 0 and a passing role
        // gives [连麦PK, 跨厅PK].
        if (roomInfo.getChatType() != 4 && VoiceRoomConfig.isMoreSuperAdmin(VoiceRoomConfig.getRoleType(roomInfo.getRole()))) {
            mBinding.clRedBluePk.setVisibility(View.VISIBLE);
            titleList.add("红蓝PK");
            pkRedAndBlueFragment = new PkRedAndBlueFragment(roomId);
            pkRedAndBlueFragment.setCancelDialog(new PkRedAndBlueFragment.CancelDialog() {
                @Override
                public void cancel() {
                    dismiss();
                }
            });
            list.add(pkRedAndBlueFragment);
        }

        // Page 0 is shown first, so its title is highlighted before any page-change event fires.
        changeTitleStyle(titleList.get(0));
        mBinding.viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        mBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Maps the position back to its title because changeTitleStyle selects by name,
                // not by index.
                changeTitleStyle(titleList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mBinding.viewpager.setCurrentItem(0);
        // The branches add at most three pages, so a limit of 3 keeps every page's fragment alive
        // while swiping between them.
        mBinding.viewpager.setOffscreenPageLimit(3);
        dialog.setContentView(mBinding.getRoot());
        // The content root's parent is the sheet container that carries the behavior, so this
        // lookup must follow setContentView.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) mBinding.getRoot().getParent());
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }

        });
        // Opens fully expanded; with a peek height of 0 the collapsed state shows none of the
        // sheet.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setPeekHeight(QMUIDisplayHelper.dp2px(getContext(), 0));

        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Replaces the window's enter and exit animation with BottomAnimation.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.BottomAnimation;
    }

    /**
     * Colors the matching header c_111111 and the rest c_6A6B66, and shows only its underline:
     * view1 for 单人PK, view2 for 连麦PK, view3 for 跨厅PK, view4 for 红蓝PK. A title outside these four
     * leaves the headers unchanged.
     */
    private void changeTitleStyle(String title) {
        switch (title) {
            case "单人PK":
                mBinding.tvRoomPkTitle.setTextColor(getResources().getColor(R.color.c_111111));
                mBinding.tvRoomToRoomTitle.setTextColor(getResources().getColor(R.color.c_6A6B66));
                mBinding.tvLianmaiTitle.setTextColor(getResources().getColor(R.color.c_6A6B66));
                mBinding.tvRedBlueTitle.setTextColor(getResources().getColor(R.color.c_6A6B66));

                mBinding.view1.setVisibility(View.VISIBLE);
                mBinding.view2.setVisibility(View.INVISIBLE);
                mBinding.view3.setVisibility(View.INVISIBLE);
                mBinding.view4.setVisibility(View.INVISIBLE);
                break;
            case "跨厅PK":
                mBinding.tvRoomPkTitle.setTextColor(getResources().getColor(R.color.c_6A6B66));
                mBinding.tvRoomToRoomTitle.setTextColor(getResources().getColor(R.color.c_111111));
                mBinding.tvLianmaiTitle.setTextColor(getResources().getColor(R.color.c_6A6B66));
                mBinding.tvRedBlueTitle.setTextColor(getResources().getColor(R.color.c_6A6B66));

                mBinding.view1.setVisibility(View.INVISIBLE);
                mBinding.view2.setVisibility(View.INVISIBLE);
                mBinding.view3.setVisibility(View.VISIBLE);
                mBinding.view4.setVisibility(View.INVISIBLE);
                break;
            case "连麦PK":
                mBinding.tvRoomPkTitle.setTextColor(getResources().getColor(R.color.c_6A6B66));
                mBinding.tvRoomToRoomTitle.setTextColor(getResources().getColor(R.color.c_6A6B66));
                mBinding.tvLianmaiTitle.setTextColor(getResources().getColor(R.color.c_111111));
                mBinding.tvRedBlueTitle.setTextColor(getResources().getColor(R.color.c_6A6B66));

                mBinding.view1.setVisibility(View.INVISIBLE);
                mBinding.view2.setVisibility(View.VISIBLE);
                mBinding.view3.setVisibility(View.INVISIBLE);
                mBinding.view4.setVisibility(View.INVISIBLE);
                break;
            case "红蓝PK":
                mBinding.tvRoomPkTitle.setTextColor(getResources().getColor(R.color.c_6A6B66));
                mBinding.tvRoomToRoomTitle.setTextColor(getResources().getColor(R.color.c_6A6B66));
                mBinding.tvLianmaiTitle.setTextColor(getResources().getColor(R.color.c_6A6B66));
                mBinding.tvRedBlueTitle.setTextColor(getResources().getColor(R.color.c_111111));

                mBinding.view1.setVisibility(View.INVISIBLE);
                mBinding.view2.setVisibility(View.INVISIBLE);
                mBinding.view3.setVisibility(View.INVISIBLE);
                mBinding.view4.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Every path through the switch reaches onClickEventEnd, so each enter call is paired with
        // an end.
        MethodInfo.onClickEventEnter(v, DialogPkRoomSum.class);
        switch (v.getId()) {
            case R.id.cl_room_pk:
                // Restyles at once; if the page then changes, onPageSelected calls
                // changeTitleStyle again with the same title.
                changeTitleStyle("单人PK");
                mBinding.viewpager.setCurrentItem(titleList.indexOf("单人PK"));
                break;
            case R.id.cl_lianmai_pk:
                changeTitleStyle("连麦PK");
                mBinding.viewpager.setCurrentItem(titleList.indexOf("连麦PK"));
                break;
            case R.id.cl_red_blue_pk:
                changeTitleStyle("红蓝PK");
                // indexOf turns the title into its page position, e.g. 红蓝PK is index 2 in [单人PK,
                // 跨厅PK, 红蓝PK].
                mBinding.viewpager.setCurrentItem(titleList.indexOf("红蓝PK"));
                break;
            case R.id.cl_room_to_room_pk:
                changeTitleStyle("跨厅PK");
                mBinding.viewpager.setCurrentItem(titleList.indexOf("跨厅PK"));
                break;
        }
        MethodInfo.onClickEventEnd();
    }
}
