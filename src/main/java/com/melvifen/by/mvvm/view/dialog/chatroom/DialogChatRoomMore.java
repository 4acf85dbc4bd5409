/*
 * A menu dialog that slides up from the bottom and lists actions for a voice chat room. Which
 * actions appear depends on the user's role, the room's settings and the flags passed in through
 * the setters. When the dialog's view is built, convertView calls getData to make the list of
 * entries. It then splits the entries into one or two MoreFragment pages inside a ViewPager with a
 * dot indicator. When a page reports a chosen entry code, the dialog puts that code on its own
 * LiveData and closes. The setters and room info must be set before the dialog is shown, because
 * getData reads them only when the view is built.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.os.Bundle;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.VoiceRoomConfig;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.adapter.ViewPagerAdapter;
import com.melvifen.by.mvvm.bean.MoreChatRoomTypeBean;
import com.melvifen.by.mvvm.view.activity.chatroom.VoiceChatRoomFragment;
import com.melvifen.by.mvvm.view.fragment.chatroom.MoreFragment;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class DialogChatRoomMore extends BaseNiceDialogNoAni {

    /**
     * Outside code observes this to get the integer code of the tapped entry. Its value comes from
     * the MoreFragment pages' own LiveData.
     */
    private MutableLiveData<Integer> mIntegerMutableLiveData = new MutableLiveData<>();
    private ChatRoomInfo.DataBean roomInfo;
    private LocalUserUtils mLocalUserUtils;
    private ArrayList<MoreChatRoomTypeBean> mMoreChatRoomTypeBeans;
    private List<Fragment> mFragments;
    private int role;
    private int speakerNum;
    private boolean isUpMic;
    private boolean isOnTheWheat;
    private boolean isHostUpMic;

    private ViewPager mViewPager;
    private CircleIndicator mCircleIndicator;
    private int isOpenMusicMode;

    /**
     * With this constructor roomInfo stays null, so setRoomInfo must be called before showing, or
     * getData fails on its first roomInfo access.
     */
    public DialogChatRoomMore() {
    }

    public DialogChatRoomMore(ChatRoomInfo.DataBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    public MutableLiveData<Integer> getIntegerMutableLiveData() {
        return mIntegerMutableLiveData;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRoomInfo(ChatRoomInfo.DataBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    public int getSpeakerNum() {
        return speakerNum;
    }

    public void setSpeakerNum(int speakerNum) {
        this.speakerNum = speakerNum;
    }

    public boolean isUpMic() {
        return isUpMic;
    }

    public void setUpMic(boolean upMic) {
        isUpMic = upMic;
    }

    public boolean isHostUpMic() {
        return isHostUpMic;
    }

    public void setHostUpMic(boolean hostUpMic) {
        isHostUpMic = hostUpMic;
    }

    public void setOpenMusicMode(int openMusicMode) {
        isOpenMusicMode = openMusicMode;
    }

    public void setOnTheWheat(boolean onTheWheat) {
        isOnTheWheat = onTheWheat;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_chat_room_more;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
        mFragments = new ArrayList<>();
        // This must exist before getData runs, because getData compares its uid with the host
        // mic's uid.
        if (mLocalUserUtils == null) {
            mLocalUserUtils = new LocalUserUtils();
        }
        getData();

        // With 13 entries, page one gets indices 0 to 9 and page two gets 10 to 12. Anything past
        // index 10 goes on page two, so 25 entries would put 15 on it.
        if (mMoreChatRoomTypeBeans.size() > 10) {
            //超过10个分两页展示
            MoreFragment moreFragment = new MoreFragment();
            Bundle arguments = new Bundle();
            ArrayList<MoreChatRoomTypeBean> tempMoreChatRoomTypeBeans = new ArrayList<>();
            // subList returns a List view, not an ArrayList, so it is copied into a real ArrayList
            // for putParcelableArrayList.
            tempMoreChatRoomTypeBeans.addAll(mMoreChatRoomTypeBeans.subList(0, 10));
            arguments.putParcelableArrayList("data", tempMoreChatRoomTypeBeans);
            moreFragment.setArguments(arguments);
            mFragments.add(moreFragment);
            // Using the dialog as the lifecycle owner stops this observation when the dialog is
            // destroyed. Each page forwards the code and then dismisses the dialog.
            moreFragment.getIntegerMutableLiveData().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    mIntegerMutableLiveData.setValue(integer);
                    dismiss();
                }
            });

            MoreFragment moreFragment1 = new MoreFragment();
            Bundle arguments1 = new Bundle();
            ArrayList<MoreChatRoomTypeBean> tempMoreChatRoomTypeBeans1 = new ArrayList<>();
            tempMoreChatRoomTypeBeans1.addAll(mMoreChatRoomTypeBeans.subList(10, mMoreChatRoomTypeBeans.size()));
            arguments1.putParcelableArrayList("data", tempMoreChatRoomTypeBeans1);
            moreFragment1.setArguments(arguments1);
            mFragments.add(moreFragment1);
            moreFragment1.getIntegerMutableLiveData().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    mIntegerMutableLiveData.setValue(integer);
                    dismiss();
                }
            });

        } else {
            //10个以内只用一页
            MoreFragment moreFragment = new MoreFragment();
            Bundle arguments = new Bundle();
            mFragments.add(moreFragment);
            // getData always adds the favourite and gift-effect entries, so this single page is
            // never empty.
            arguments.putParcelableArrayList("data", mMoreChatRoomTypeBeans);
            moreFragment.setArguments(arguments);
            moreFragment.getIntegerMutableLiveData().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    mIntegerMutableLiveData.setValue(integer);
                    dismiss();
                }
            });
        }


        mViewPager = (ViewPager) holder.getView(R.id.viewpager);
        // The child fragment manager is used because these pages live inside the dialog fragment,
        // not the activity.
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), mFragments));
        mCircleIndicator = (CircleIndicator) holder.getView(R.id.circleIndicator);
        // This call comes after setAdapter so the indicator can read the page count.
        mCircleIndicator.setViewPager(mViewPager);


    }

    @Override
    protected void dismissCallBack() {

    }

    /**
     * Entries appear in the order they are added here. The first constructor argument is the code
     * that gets sent to observers. Codes 3, 4 and 16 can each be added by more than one branch
     * when their conditions overlap. The optional fourth argument carries the entry's current
     * state, such as the encryption flag or music mode.
     */
    private void getData() {
        mMoreChatRoomTypeBeans = new ArrayList<>();
        // The entry with code 17 needs both a positive speakerNum and a noble level of 5 or more.
        if (speakerNum > 0 && roomInfo.getNobleLevel() >= 5) {
            mMoreChatRoomTypeBeans.add(new MoreChatRoomTypeBean(17, "喇叭", R.drawable.icon_speak));
        }
        // This reads static fields of VoiceChatRoomFragment, so those must already be filled in.
        // It applies only when the chat type is 3, the local user holds the host mic, and the role
        // is not an admin role.
        if (VoiceChatRoomFragment.chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(VoiceChatRoomFragment.mHostMic.getUid()) && !VoiceRoomConfig.isAdmin(role)) {
            mMoreChatRoomTypeBeans.add(new MoreChatRoomTypeBean(3, "清理公屏", R.drawable.ic_clear_all_msg));
            mMoreChatRoomTypeBeans.add(new MoreChatRoomTypeBean(4, "计数器清零", R.drawable.ic_restart_count));
            mMoreChatRoomTypeBeans.add(new MoreChatRoomTypeBean(16, "音乐", R.drawable.icon_music, roomInfo.getIsEncryption()));

        }
        if (VoiceRoomConfig.isHost(role) && 1 == roomInfo.getType()) {
            //房主
            mMoreChatRoomTypeBeans.add(new MoreChatRoomTypeBean(15, "房间推荐", R.drawable.ic_chat_room_recommend));
        }
        if (VoiceRoomConfig.isMoreAdmin(role)) {
            mMoreChatRoomTypeBeans.add(new MoreChatRoomTypeBean(1, "房间管理", R.drawable.ic_chat_room_manager));
            // This is nested inside the isMoreAdmin check, so code 20 also needs that role check
            // to pass.
            if (VoiceRoomConfig.isMoreSuperAdmin(role) && roomInfo.isProgram()) {
                mMoreChatRoomTypeBeans.add(new MoreChatRoomTypeBean(20, "节目单", R.drawable.ic_chat_room_program));
            }
            mMoreChatRoomTypeBeans.add(new MoreChatRoomTypeBean(3, "清理公屏", R.drawable.ic_clear_all_msg));
            // Chat type 4 rooms get code 3 but not the counter reset, code 4.
            if (roomInfo.getChatType() != 4) {
                mMoreChatRoomTypeBeans.add(new MoreChatRoomTypeBean(4, "计数器清零", R.drawable.ic_restart_count));
            }


        }

        // Code 6 appears only in password rooms. Its state comes from the encryption flag.
        if (VoiceRoomConfig.isMoreAdmin(role) && roomInfo.getIsPasswordRoom() != 0) {
            mMoreChatRoomTypeBeans.add(new MoreChatRoomTypeBean(6, "房间上锁", R.drawable.icon_unlock, roomInfo.getIsEncryption()));
        }

        if (VoiceRoomConfig.isAdmin(role)) {
            // Admins get code 16 only while isUpMic is set.
            if (isUpMic) {
                mMoreChatRoomTypeBeans.add(new MoreChatRoomTypeBean(16, "音乐", R.drawable.icon_music, roomInfo.getIsEncryption()));
            }
        }

        if (isOnTheWheat) {
            // Code 18 reports isOpenMusicMode as its state, which is passed in through
            // setOpenMusicMode.
            mMoreChatRoomTypeBeans.add(new MoreChatRoomTypeBean(18, "音乐模式", R.drawable.icon_music, isOpenMusicMode));
        }

        if (roomInfo.getIsGameRoom() != 1) {
            VoiceRoomConfig.isMoreAdmin(role);
        }
        // Code 7 is left out for chat types 2 and 3 and for game rooms.
        if (VoiceRoomConfig.isMoreSuperAdmin(role) && roomInfo.getChatType() != 3 &&
                roomInfo.getChatType() != 2 && roomInfo.getIsGameRoom() != 1) {
            mMoreChatRoomTypeBeans.add(new MoreChatRoomTypeBean(7, "激情PK", R.drawable.icon_room_pk));
        }


        if (VoiceRoomConfig.isMoreSuperAdmin(role)) {
            // Code 9 is left out for chat types 2, 3 and 4. Code 10 below is added for any role
            // that passes isMoreSuperAdmin.
            if (roomInfo.getChatType() != 3 && roomInfo.getChatType() != 4 && roomInfo.getChatType() != 2) {
                mMoreChatRoomTypeBeans.add(new MoreChatRoomTypeBean(9, "房内排行榜", R.drawable.ic_room_rank, roomInfo.getAuction()));
            }
            mMoreChatRoomTypeBeans.add(new MoreChatRoomTypeBean(10, "活动", R.drawable.ic_room_activity));


        }


        // Both branches use code 11. Only the label and icon change with the favourite state, so
        // whoever handles the code must check that state.
        if (roomInfo.getIsCollection() == 1) {
            //已收藏
            mMoreChatRoomTypeBeans.add(new MoreChatRoomTypeBean(11, "取消收藏", R.drawable.chat_room_collect));
        } else {
            mMoreChatRoomTypeBeans.add(new MoreChatRoomTypeBean(11, "收藏", R.drawable.chat_room_un_collect));
        }

        // Always added last, with the room's gift-effect flag as its state.
        mMoreChatRoomTypeBeans.add(new MoreChatRoomTypeBean(19, "礼物动效", R.drawable.ic_open_animation_effects, roomInfo.getIsOpenGiftEffect()));

    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // The height and gravity are applied to the dialog that super.show returns, so they take
        // effect on every show.
        return super.show(manager).setHeight(210).setGravity(Gravity.BOTTOM);
    }

}
