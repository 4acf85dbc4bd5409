package com.melvifen.by.mvvm.view.activity.chatroom;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.lifecycle.Observer;

import com.beauney.scanning.library.ScanningRoundView;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.NoblePlatformBarrageBean;
import com.p.component_data.bean.RoomLockInfo;
import com.p.component_data.bean.chatShowBlidBoxGiftBean;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvvm.anim.FloatScreenBean;
import com.melvifen.by.mvvm.anim.FloatingScreenAnim;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.modelview.ChatRoomItemLiveModelView;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;
import java.util.List;

public class VoiceChatRoomFragment extends BaseChatRoomFragment  implements TRTCVoiceRoomDelegate, CtMsgCallback {

    private int mRoomid;

    private ChatRoomItemLiveModelView mChatRoomItemLiveModelView;

    private List<chatShowBlidBoxGiftBean> roomBlindBoxGiftBeans;
    private List<chatShowBlidBoxGiftBean> superBlindBoxGiftBeans;
    private List<NoblePlatformBarrageBean> vipUpdateBeans;

    private boolean isShowRoomBlindBoxGift;
    private boolean isShowRoomSuperBlindBoxGift;
    private boolean isShowVipUpdate;

    private ObjectAnimator anim;  // 属性动画
    private boolean isCancel;  // 是否取消动画
    private FloatingScreenAnim mShowRoomBlindBoxGiftAnim;
    private FloatingScreenAnim mShowAllBlindBoxGiftAnim;
    private FloatingScreenAnim mShowVipUpdate;

    private CountDownTimer mStartShowVipCountDown;

    private View view1;

    //判断密码是否正确
    private void checkRoomLock(int roomId) {
        if (mChatRoomItemLiveModelView == null) {
            mChatRoomItemLiveModelView = new ChatRoomItemLiveModelView(getActivity().getApplication());
            mChatRoomItemLiveModelView.getCheckRoomAccessMutableLiveData().observe(this, new Observer<RoomLockInfo>() {
                @Override
                public void onChanged(RoomLockInfo mRoomLockInfo) {
                    if (mRoomLockInfo != null) {
                        if (mRoomLockInfo != null && mRoomLockInfo.isAccess()) {
                            //不需要密码 或者用户有权限
                            BanyouApplication.roomId = 0;
                            NewChatRoomGalleryActivity.newStart(getContext(), roomId);
                            NewChatRoomGalleryActivity.isStart = false;
                            getActivity().finish();
                        } else {
                            //弹出输入密码弹窗
                            DialogSetLockRoom room = new DialogSetLockRoom();
                            room.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
                                @Override
                                public void getPasswordString(String password) {
                                    if (mRoomLockInfo.getPassword().equals(password)) {
                                        BanyouApplication.roomId = 0;
                                        NewChatRoomGalleryActivity.newStart(getContext(), roomId);
                                        NewChatRoomGalleryActivity.isStart = false;
                                        getActivity().finish();
                                    } else {
                                        ToastUtils.showToastLong("密码错误，请重试");
                                    }
                                }
                            });
                            room.show(getChildFragmentManager());
                        }
                    }
                }
            });
        }
        mChatRoomItemLiveModelView.checkRoomAccess(roomId);
    }

    private void startShowRoomBlindBoxGift(chatShowBlidBoxGiftBean giftMsg) {
        isShowRoomBlindBoxGift = true;
        FloatScreenBean floatScreenBean = new FloatScreenBean (10000L, 0, 200);
        int suspendTime = 10;
        if (giftMsg.getDuration() > 10) suspendTime = giftMsg.getDuration();
        floatScreenBean.setStopTime(suspendTime * 1000);
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View view = XMLParseInstrumentation.inflate(layoutInflater, R.layout.gift_all_super_blind_box_layout, null);
        HorizontalScrollView mHorizontalScrollView = view.findViewById(R.id.mHorizontalScrollView);
        RelativeLayout content_rl = view.findViewById(R.id.content_rl);
        LinearLayout scroll_view = view.findViewById(R.id.scroll_view);

        TextView sendName_tv = view.findViewById(R.id.sendName_tv);
        TextView receiveName_tv = view.findViewById(R.id.receiveName_tv);
        ImageView sendName_img_iv = view.findViewById(R.id.sendName_img_iv);
        ImageView receiveName_img_iv = view.findViewById(R.id.receiveName_img_iv);
        TextView blind_box_type = view.findViewById(R.id.blind_box_type);
        TextView blind_box_name_tv = view.findViewById(R.id.blind_box_name_tv);
        content_rl.setBackgroundResource(R.drawable.icon_super_blind_box_gift_bg);
        TextUtils.isEmpty(giftMsg.getSendUserName());
        sendName_tv.setText(giftMsg.getSendUserName());
        receiveName_tv.setText(giftMsg.getReceiveUserName());
        PicUtils.showPicWithCircle(getContext(), sendName_img_iv, giftMsg.getSendUserHeadPortrait(), 0);
        PicUtils.showPicWithCircle(getContext(), receiveName_img_iv, giftMsg.getReceiveUserHeadPortrait(), 0);
        blind_box_type.setText(giftMsg.getBoxName() + " 开出了");
        blind_box_name_tv.setText(giftMsg.getGiftName());
        view.findViewById(R.id.to_room_tv).setVisibility(View.GONE);
        if (mShowRoomBlindBoxGiftAnim == null) {
            mShowRoomBlindBoxGiftAnim = new FloatingScreenAnim();
            mShowRoomBlindBoxGiftAnim.bindActivity(getActivity());
        }
        mShowRoomBlindBoxGiftAnim.addFloatingScreen(floatScreenBean,view,getActivity(),false);

        int finalSuspendTime = suspendTime;
        mShowRoomBlindBoxGiftAnim.setOnEndAnimalListner(new FloatingScreenAnim.OnEndAnimalListner() {
            @Override
            public void endAnimal() {
                isShowRoomBlindBoxGift = false;
                mShowRoomBlindBoxGiftAnim.unBindActivity();
                mShowRoomBlindBoxGiftAnim = null;
                if (!roomBlindBoxGiftBeans.isEmpty()) {
                    roomBlindBoxGiftBeans.remove(0);
                    if (!roomBlindBoxGiftBeans.isEmpty()) {
                        startShowRoomBlindBoxGift(roomBlindBoxGiftBeans.get(0));
                    }
                }
            }
        });
        scroll_view.post(new Runnable() {
            @Override
            public void run() {
                if (scroll_view.getMeasuredWidth() >= ScreenUtil.getScreenWidth(getContext())/2) {
                    startScroll(scroll_view.getMeasuredWidth(), scroll_view,mHorizontalScrollView.getMeasuredWidth(), finalSuspendTime);
                }
            }
        });
    }

    private void startShowAllBlindBoxGift(chatShowBlidBoxGiftBean giftMsg) {
        isShowRoomSuperBlindBoxGift = true;
        FloatScreenBean floatScreenBean = new FloatScreenBean (10000L, 0, 100);
        int suspendTime = 10;
        if (giftMsg.getDuration() > 10) {
            suspendTime = giftMsg.getDuration();
        }
        floatScreenBean.setStopTime(suspendTime * 1000);
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View view = XMLParseInstrumentation.inflate(layoutInflater, R.layout.gift_all_super_blind_box_layout, null);
        HorizontalScrollView mHorizontalScrollView = view.findViewById(R.id.mHorizontalScrollView);
        RelativeLayout content_rl = view.findViewById(R.id.content_rl);
        LinearLayout scroll_view = view.findViewById(R.id.scroll_view);

        TextView sendName_tv = view.findViewById(R.id.sendName_tv);
        TextView receiveName_tv = view.findViewById(R.id.receiveName_tv);
        ImageView sendName_img_iv = view.findViewById(R.id.sendName_img_iv);
        ImageView receiveName_img_iv = view.findViewById(R.id.receiveName_img_iv);
        TextView blind_box_type = view.findViewById(R.id.blind_box_type);
        TextView blind_box_name_tv = view.findViewById(R.id.blind_box_name_tv);
        content_rl.setBackgroundResource(R.drawable.icon_super_blind_box_gift_bg);
        TextUtils.isEmpty(giftMsg.getSendUserName());
        sendName_tv.setText(giftMsg.getSendUserName());
        receiveName_tv.setText(giftMsg.getReceiveUserName());
        PicUtils.showPicWithCircle(getContext(), sendName_img_iv, giftMsg.getSendUserHeadPortrait(), 0);
        PicUtils.showPicWithCircle(getContext(), receiveName_img_iv, giftMsg.getReceiveUserHeadPortrait(), 0);
        blind_box_type.setText(giftMsg.getBoxName() + " 开出了");
        blind_box_name_tv.setText(giftMsg.getGiftName());
        view.findViewById(R.id.to_room_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, VoiceChatRoomFragment.class);
                if (giftMsg.getRoomId() == mRoomid) {
                    MethodInfo.onClickEventEnd();
                    return;
                }

                checkRoomLock(giftMsg.getRoomId());
                MethodInfo.onClickEventEnd();
            }
        });

        if (mShowAllBlindBoxGiftAnim == null) {
            mShowAllBlindBoxGiftAnim = new FloatingScreenAnim();
            mShowAllBlindBoxGiftAnim.bindActivity(getActivity());
        }
        mShowAllBlindBoxGiftAnim.addFloatingScreen(floatScreenBean,view,getActivity(),false);
        int finalSuspendTime = suspendTime;

        mShowAllBlindBoxGiftAnim.setOnEndAnimalListner(new FloatingScreenAnim.OnEndAnimalListner() {
            @Override
            public void endAnimal() {
                isShowRoomSuperBlindBoxGift = false;
                mShowAllBlindBoxGiftAnim.unBindActivity();
                mShowAllBlindBoxGiftAnim = null;
                if (!superBlindBoxGiftBeans.isEmpty()) {
                    superBlindBoxGiftBeans.remove(0);
                    if (!superBlindBoxGiftBeans.isEmpty()) {
                        startShowAllBlindBoxGift(superBlindBoxGiftBeans.get(0));
                    }
                }
            }

        });
        scroll_view.post(new Runnable() {
            @Override
            public void run() {
                if (scroll_view.getMeasuredWidth() >= ScreenUtil.getScreenWidth(getContext())/2) {
                    startScroll(scroll_view.getMeasuredWidth(), scroll_view,mHorizontalScrollView.getMeasuredWidth(), finalSuspendTime);
                }
            }
        });
    }

    private void startShowVipUpdate(NoblePlatformBarrageBean bean) {
        isShowVipUpdate = true;
        FloatScreenBean floatScreenBean = new FloatScreenBean (10000L, 0, 100);
        int suspendTime = 10;
        if (bean.getDuration() > 10) {
            suspendTime = bean.getDuration();
        }
        long stopTime = suspendTime * 1000;
        floatScreenBean.setStopTime(stopTime);
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View view = XMLParseInstrumentation.inflate(layoutInflater, R.layout.update_vip_layout, null);
        HorizontalScrollView mHorizontalScrollView = view.findViewById(R.id.mHorizontalScrollView);
        RelativeLayout content_rl = view.findViewById(R.id.content_rl);
        LinearLayout scroll_view = view.findViewById(R.id.scroll_view);

        TextView sendName_tv = view.findViewById(R.id.sendName_tv);
        ImageView sendName_img_iv = view.findViewById(R.id.sendName_img_iv);
        TextView type_name_tv = view.findViewById(R.id.type_name_tv);
        ImageView type_img_iv = view.findViewById(R.id.type_img_iv);

        sendName_tv.setText(bean.getUserName());
        ScanningRoundView scanningView = view.findViewById(R.id.scanning_view);
        PicUtils.showPicWithCircle(getContext(), sendName_img_iv,bean.getUserHeadPortrait(), 0);
        PicUtils.showPic(getContext(), type_img_iv, bean.getNobleImage());
        type_name_tv.setText("升级" + bean.getNobleName());
        switch (bean.getBgType()) {
            case 5:
                content_rl.setBackgroundResource(R.drawable.icon_vip_bg1);
                break;
            case 6:
                content_rl.setBackgroundResource(R.drawable.icon_vip_bg2);
                break;
            case 7:
                content_rl.setBackgroundResource(R.drawable.icon_vip_bg3);
                break;
        }
        if (mShowVipUpdate == null) {
            mShowVipUpdate = new FloatingScreenAnim();
            mShowVipUpdate.bindActivity(getActivity());
        }

        if (mStartShowVipCountDown != null) {
            mStartShowVipCountDown.cancel();
        }
        scanningView.start();
        mStartShowVipCountDown = new CountDownTimer(stopTime,3000) {
            @Override
            public void onTick(long l) {
                scanningView.start();
            }

            @Override
            public void onFinish() {
                scanningView.stop();
            }
        };

        mStartShowVipCountDown.start();
        scanningView.start();
        mShowVipUpdate.addFloatingScreen(floatScreenBean,view,getActivity(),false);
        int finalSuspendTime = suspendTime;
        mShowVipUpdate.setOnEndAnimalListner(new FloatingScreenAnim.OnEndAnimalListner() {
            @Override
            public void endAnimal() {
                isShowVipUpdate = false;
                if (!vipUpdateBeans.isEmpty()) {
                    vipUpdateBeans.remove(0);
                    if (!vipUpdateBeans.isEmpty()) {
                        startShowVipUpdate(vipUpdateBeans.get(0));
                    }
                }
            }

            @Override
            public void startAnimal() {
                scroll_view.post(new Runnable() {
                    @Override
                    public void run() {
                        startScroll(scroll_view.getMeasuredWidth(), scroll_view,mHorizontalScrollView.getMeasuredWidth(), finalSuspendTime);
                    }
                });
            }
        });


    }

    private void startScroll(float scrollWidth, LinearLayout scroll_view,float starPoint, int suspendTime) {
        if (scrollWidth == 0) {
            return;
        }
        Log.e("suspendTime", "suspendTime----" + suspendTime);
        showAnimator(scrollWidth, scroll_view, starPoint, suspendTime, suspendTime/10);
    }

    private void showAnimator(float scrollWidth, LinearLayout mLl, float starPoint, int suspendTime, int times) {
        // 初始化一个属性动画
        anim = ObjectAnimator.ofFloat(mLl , "translationX",  starPoint, -scrollWidth);

        anim.setDuration(10000);
        anim.setRepeatCount(1);  // 重复播放次数
        //  匀速的插值器
        anim.setInterpolator(new LinearInterpolator());
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (times>1) {
                    if (!isCancel) {
                        showAnimator(scrollWidth, mLl, starPoint,suspendTime, times - 1);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.start();  // 动画开始
    }

}
