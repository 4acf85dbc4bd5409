/*
 * Queues super blind-box win announcements and shows each one as a floating banner with both
 * users' names and avatars, the box name and the gift name. startShowRoomBlindBoxGift appends to
 * superBlindBoxGiftBeans, and isShowRoomSuperBlindBoxGift keeps only one banner on screen. The end
 * callback unbinds and discards the FloatingScreenAnim, removes the head and starts the next
 * message, so each banner gets a new animator. Tapping the banner's room button for a different
 * room asks ChatRoomItemLiveModelView about access. Depending on the result, it either opens that
 * room and finishes this activity or asks for a password in DialogSetLockRoom.
 */
package com.melvifen.by.mvvm.utils.chatroom;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.RoomLockInfo;
import com.p.component_data.bean.chatShowBlidBoxGiftBean;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.anim.FloatScreenBean;
import com.melvifen.by.mvvm.anim.FloatingScreenAnim;
import com.melvifen.by.mvvm.modelview.ChatRoomItemLiveModelView;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;

import java.util.ArrayList;
import java.util.List;

/**
 * 注释：超级盲盒中奖横幅的控制
 */
public class GiftChatRoomSuperBlindBoxHorizontalAnimationUtils extends BaseAnimotion {
    /**
     * FIFO queue whose index 0 is the announcement on screen, or the next one to show.
     */
    private List<chatShowBlidBoxGiftBean> superBlindBoxGiftBeans = null;
    private Activity mContext;
    /**
     * The current room's id; a banner tap uses it to decide whether to navigate.
     */
    private int mRoomid;
    private FloatingScreenAnim mShowAllBlindBoxGiftAnim;
    private boolean isShowRoomSuperBlindBoxGift;//是否在显示全服超级盲盒动画
    private FrameLayout parentView;
    private CountDownTimer mStartRoomGiftCountDown;
    private FragmentManager fragmentManager;
    private LifecycleOwner owner;

    //构造方法。
    public GiftChatRoomSuperBlindBoxHorizontalAnimationUtils(Activity mContext, FrameLayout parentView, int mRoomid, LifecycleOwner owner, FragmentManager fragmentManager) {
        //初始化对象
        this.mContext = mContext;
        superBlindBoxGiftBeans = new ArrayList<chatShowBlidBoxGiftBean>();
        this.parentView = parentView;
        this.mRoomid = mRoomid;
        this.fragmentManager = fragmentManager;
        this.owner = owner;
    }

    //全服盲盒礼物公告
    public void startShowRoomBlindBoxGift(chatShowBlidBoxGiftBean msg) {
        superBlindBoxGiftBeans.add(msg);
        // The list is non-empty after the add, so only the flag decides whether display starts now
        // or the message waits for endAnimal.
        if (superBlindBoxGiftBeans.size() > 0) {//第一条添加的时候调用
            if (!isShowRoomSuperBlindBoxGift) {
                startShowAllBlindBoxGift(superBlindBoxGiftBeans.get(0));
            }
        }
    }

    //显示-全服盲盒中奖公告
    private void startShowAllBlindBoxGift(chatShowBlidBoxGiftBean giftMsg) {
        // Returns without setting the flag, so the message stays queued and the next add will try
        // to show index 0 again.
        if (mContext == null) {
            return;
        }
        isShowRoomSuperBlindBoxGift = true;
        // The stop time passed here is overwritten below with the computed pause.
        FloatScreenBean mFloatScreenBean = new FloatScreenBean(10000L, 0, 100);
        // The pause is at least 10 s, and a longer duration from the message wins. A duration of
        // 25 gives 25000 ms; a duration of 5 still gives 10000 ms.
        int suspendTime = 10;
        if (giftMsg.getDuration() > suspendTime) {
            suspendTime = giftMsg.getDuration();
        }
        mFloatScreenBean.setStopTime(suspendTime * 1000);
        LayoutInflater factory = LayoutInflater.from(mContext);//引入布局文件
        View view = XMLParseInstrumentation.inflate(factory, R.layout.gift_all_super_blind_box_layout, null);

        HorizontalScrollView mHorizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.mHorizontalScrollView);
        RelativeLayout radioRl = (RelativeLayout) view.findViewById(R.id.content_rl);
        final LinearLayout scrollView = (LinearLayout) view.findViewById(R.id.scroll_view);

        TextView sendName_tv = (TextView) view.findViewById(R.id.sendName_tv);
        TextView receiveName_tv = (TextView) view.findViewById(R.id.receiveName_tv);
        ImageView sendName_img_iv = (ImageView) view.findViewById(R.id.sendName_img_iv);
        ImageView receiveName_img_iv = (ImageView) view.findViewById(R.id.receiveName_img_iv);
        TextView blind_box_type = (TextView) view.findViewById(R.id.blind_box_type);
        TextView blind_box_name_tv = (TextView) view.findViewById(R.id.blind_box_name_tv);
        radioRl.setBackgroundResource(R.drawable.icon_super_blind_box_gift_bg);
        if (TextUtils.isEmpty(giftMsg.getSendUserName())) {

        }
        sendName_tv.setText(giftMsg.getSendUserName());
        receiveName_tv.setText(giftMsg.getReceiveUserName());
        PicUtils.showPicWithCircle(mContext, sendName_img_iv, giftMsg.getSendUserHeadPortrait(), 0);
        PicUtils.showPicWithCircle(mContext, receiveName_img_iv, giftMsg.getReceiveUserHeadPortrait(), 0);
        // The box name followed by a fixed suffix forms the label shown before the gift name.
        StringBuilder createNickNameSB = new StringBuilder(giftMsg.getBoxName());
        createNickNameSB.append(" 开出了");
        blind_box_type.setText(createNickNameSB.toString());
        blind_box_name_tv.setText(giftMsg.getGiftName());

        // A tap acts only when the announced room differs from mRoomid; for another room it starts
        // the access check.
        view.findViewById(R.id.to_room_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, GiftChatRoomSuperBlindBoxHorizontalAnimationUtils.class);
                if (giftMsg.getRoomId() == mRoomid) {

                } else {
                    checkRoomLock(giftMsg.getRoomId());
                }
                MethodInfo.onClickEventEnd();
            }
        });
        // endAnimal sets this field to null after every banner, so in practice each banner creates
        // and binds a new instance.
        if (mShowAllBlindBoxGiftAnim == null) {
            mShowAllBlindBoxGiftAnim = new FloatingScreenAnim();
            mShowAllBlindBoxGiftAnim.bindActivity(mContext);
        }
        mShowAllBlindBoxGiftAnim.addFloatingScreen(mFloatScreenBean, view, mContext, false);


        // This listener has no startAnimal override; scrolling is scheduled directly below
        // instead.
        mShowAllBlindBoxGiftAnim.setOnEndAnimalListner(new FloatingScreenAnim.OnEndAnimalListner() {
            @Override
            public void endAnimal() {//动画关闭
                isShowRoomSuperBlindBoxGift = false;
                // Unbinding and clearing the field before showing the next message makes that call
                // build a new animator.
                mShowAllBlindBoxGiftAnim.unBindActivity();
                mShowAllBlindBoxGiftAnim = null;
                // Guards against cleanView having emptied the queue before this callback ran.
                if (superBlindBoxGiftBeans.size() > 0) {
                    superBlindBoxGiftBeans.remove(0);
                    if (superBlindBoxGiftBeans.size() > 0) {
                        startShowAllBlindBoxGift(superBlindBoxGiftBeans.get(0));
                    }
                }
            }
        });
        int finalSuspendTime = suspendTime;
        // Posted so the measured widths exist. Content at least half the screen wide scrolls,
        // pausing for the same suspend time in seconds.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                if (scrollView.getMeasuredWidth() >= ScreenUtil.getScreenWidth(mContext) / 2) {
                    startScroll(scrollView.getMeasuredWidth(), scrollView, mHorizontalScrollView.getMeasuredWidth(), finalSuspendTime);
                }
            }
        });
    }

    /**
     * Created on the first tap, with its observer registered only once. Later taps reuse it and
     * only issue a new request.
     */
    private ChatRoomItemLiveModelView mChatRoomItemLiveModelView;
    /**
     * Read by the observer when a result arrives, so the navigation goes to the room most recently
     * requested.
     */
    private int mCheckRoomId;

    private void checkRoomLock(int roomId) {
        if (mChatRoomItemLiveModelView == null) {
            mChatRoomItemLiveModelView = new ChatRoomItemLiveModelView(mContext.getApplication());
            mChatRoomItemLiveModelView.getCheckRoomAccessMutableLiveData().observe(owner, new Observer<RoomLockInfo>() {
                @Override
                public void onChanged(RoomLockInfo mRoomLockInfo) {
                    if (mRoomLockInfo != null) {
                        // With access, BanyouApplication.roomId is reset to 0, the gallery
                        // activity opens for the checked room, and the current activity finishes.
                        if (mRoomLockInfo != null && mRoomLockInfo.isAccess()) {
                            BanyouApplication.roomId = 0;
                            NewChatRoomGalleryActivity.newStart(mContext, mCheckRoomId);
                            NewChatRoomGalleryActivity.isStart = false;
                            mContext.finish();
                        } else {
                            // Without access, a password dialog opens. The typed text must equal
                            // the password in the returned RoomLockInfo exactly; otherwise a toast
                            // is shown and no navigation happens.
                            DialogSetLockRoom mDialogSetLockRoom = new DialogSetLockRoom();
                            mDialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
                                @Override
                                public void getPasswordString(String password) {
                                    if (mRoomLockInfo.getPassword().equals(password)) {
                                        BanyouApplication.roomId = 0;
                                        NewChatRoomGalleryActivity.newStart(mContext, mCheckRoomId);
                                        NewChatRoomGalleryActivity.isStart = false;
                                        mContext.finish();

                                    } else {
                                        ToastUtils.showToastLong("密码错误，请重试");
                                    }
                                }
                            });
                            mDialogSetLockRoom.show(fragmentManager);
                        }
                    }
                }
            });
        }
        // Stored before the request so the observer sees the right room when the result comes
        // back.
        mCheckRoomId = roomId;
        // The result is delivered through the LiveData observed above and not returned here.
        mChatRoomItemLiveModelView.checkRoomAccess(roomId);
    }

    //退出该界面时候，清空掉View
    public void cleanView() {
        // Cancels and drops the countdown if one is held.
        if (mStartRoomGiftCountDown != null) {
            mStartRoomGiftCountDown.cancel();
            mStartRoomGiftCountDown = null;
        }
        // The queue and flag are reset only when a banner animator exists; if none is bound,
        // queued messages remain.
        if (mShowAllBlindBoxGiftAnim != null) {
            mShowAllBlindBoxGiftAnim.unBindActivity();
            mShowAllBlindBoxGiftAnim = null;
            isShowRoomSuperBlindBoxGift = false;
            superBlindBoxGiftBeans.clear();
        }
    }
}
