/*
 * Queues room gift announcements and shows them one at a time as floating banners inside the given
 * parent layout. Each banner shows the sender, receiver, gift image and count. Scrolling starts
 * from the animation-start callback, and a scanning light effect is re-run on a CountDownTimer.
 * One FloatingScreenAnim is created lazily and kept for every banner; its listener is replaced per
 * banner. The end callback dequeues the finished gift and shows the next one. cleanView cancels
 * the timer, unbinds the animator and drops the queue.
 */
package com.melvifen.by.mvvm.utils.chatroom;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beauney.scanning.library.ScanningRoundView;
import com.p.component_data.bean.ChatShowRoomGiftBean;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.anim.FloatScreenBean;
import com.melvifen.by.mvvm.anim.FloatingScreenAnim;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftChatRoomHorizontalAnimationUtils extends BaseAnimotion{
    private Activity mContext;
    private FrameLayout parentView;
    /**
     * Set while a banner is on screen and cleared in the end callback; it gates addRoomGiftMsg so
     * only one banner runs.
     */
    private boolean isShowRoomGift;
    /**
     * Waiting gifts in arrival order; the head is the one being shown and is removed when its
     * animation ends.
     */
    private List<ChatShowRoomGiftBean> roomGiftBeans = null;
    private FloatingScreenAnim mShowRoomGiftAnim;
    /**
     * Timer that re-triggers the scanning effect for the current banner; at most one is kept here
     * at a time.
     */
    private CountDownTimer mStartRoomGiftCountDown;

    public GiftChatRoomHorizontalAnimationUtils(Activity context, FrameLayout parentView) {
        this.mContext = context;
        roomGiftBeans = new ArrayList<>();
        this.parentView = parentView;
    }

    /**
     * 添加礼物消息
     * @param roomGiftBean
     */
    public void addRoomGiftMsg(ChatShowRoomGiftBean roomGiftBean) {
        // Appending first makes this gift the head when the queue was empty; otherwise it waits
        // its turn.
        roomGiftBeans.add(roomGiftBean);
        if (roomGiftBeans.size() > 0 && !isShowRoomGift) {
            startShowRoomGift(roomGiftBeans.get(0));
        }
    }

    /**
     * 加载礼物动画
     * @param roomGiftBean
     */
    private void startShowRoomGift(ChatShowRoomGiftBean roomGiftBean) {
        // Returning leaves the flag false with the gift still queued, so the next add retries.
        if (mContext == null){
            return;
        }
        isShowRoomGift = true;
        FloatScreenBean floatBean = new FloatScreenBean(10000,0,400);
        // The hold time is never below 10 seconds: duration 3 gives 10000 ms, duration 20 gives
        // 20000 ms.
        int suspendTime = 10;
        if (roomGiftBean.getDuration() > suspendTime) {
            suspendTime = roomGiftBean.getDuration();
        }
        floatBean.setStopTime(suspendTime * 1000);
        View view = LayoutInflater.from(mContext).inflate(R.layout.gift_layout,null);
        ScanningRoundView scanning_view = view.findViewById(R.id.scanning_view);
        HorizontalScrollView mHorizontalScrollView = view.findViewById(R.id.mHorizontalScrollView);
        LinearLayout scrollView = view.findViewById(R.id.scrollView);
        TextView sendName_tv = view.findViewById(R.id.sendName_tv);
        TextView receiveName_tv = view.findViewById(R.id.receiveName_tv);
        ImageView sendName_img_iv = view.findViewById(R.id.sendName_img_iv);
        ImageView receiveName_img_iv = view.findViewById(R.id.receiveName_img_iv);
        ImageView gift_img_iv = view.findViewById(R.id.gift_img_iv);
        LinearLayout layout_content = view.findViewById(R.id.layout_content);
        TextView giftCount_tv = view.findViewById(R.id.giftCount_tv);

        if (!TextUtils.isEmpty(roomGiftBean.getSendUserName())) {

        }
        sendName_tv.setText(roomGiftBean.getSendUserName());
        receiveName_tv.setText(roomGiftBean.getReceiveUserName());
        // Count with the unit suffix, e.g. 3 becomes "3个".
        giftCount_tv.setText(roomGiftBean.getGiftCount() + "个");
        PicUtils.showHeadPic(mContext, sendName_img_iv, roomGiftBean.getSendUserHeadPortrait(),0);
        PicUtils.showHeadPic(mContext, receiveName_img_iv, roomGiftBean.getReceiveUserHeadPortrait(),0);
        PicUtils.showPic(mContext, gift_img_iv, roomGiftBean.getGiftImg(),0);

        // Created once and bound to parentView. The end callback does not release it, so later
        // banners reuse it until cleanView.
        if (mShowRoomGiftAnim == null) {
            mShowRoomGiftAnim = new FloatingScreenAnim();
            mShowRoomGiftAnim.bindActivity(mContext,parentView);
        }
        mShowRoomGiftAnim.addFloatingScreen(floatBean, view, mContext, false);
        int finalSuspendTime = suspendTime;
        // Replaced for every banner so the callbacks act on this banner's views and hold time.
        mShowRoomGiftAnim.setOnEndAnimalListner(new FloatingScreenAnim.OnEndAnimalListner() {            @Override
        public void startAnimal() {
            //这里是动画开始
            if (scrollView.getMeasuredWidth() >= ScreenUtil.getScreenWidth(mContext) / 2) {
                // Views are laid out once the animation starts. Scrolling runs only when the
                // content is at least half the screen wide, e.g. 600 px of content on a 1080 px
                // screen.
                startScroll(scrollView.getMeasuredWidth(), scrollView, mHorizontalScrollView.getMeasuredWidth(), finalSuspendTime);
            }
        }

            @Override
            public void endAnimal() {
                // Clear the flag, drop the finished head and start the next gift if any remain.
                isShowRoomGift = false;
                if (roomGiftBeans.size() > 0) {
                    roomGiftBeans.remove(0);
                    if (roomGiftBeans.size() > 0) {
                        startShowRoomGift(roomGiftBeans.get(0));
                    }
                }
            }
        });

        // Stop the previous banner's timer so it no longer re-runs its scanning effect.
        if(mStartRoomGiftCountDown != null){
            mStartRoomGiftCountDown.cancel();
        }

        // The 500 ms delay lets the banner lay out. A zero content width means layout has not
        // happened yet, so the effect is skipped for this banner.
        scanning_view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(layout_content.getMeasuredWidth() == 0){
                    return;
                }
                ViewGroup.LayoutParams params = scanning_view.getLayoutParams();
                // Stretch the scanning overlay to the content width so the light sweeps the whole
                // banner.
                params.width = layout_content.getMeasuredWidth();
                scanning_view.setLayoutParams(params);
                // Restarts the scanning effect every 5 seconds until the hold time has elapsed.
                mStartRoomGiftCountDown = new CountDownTimer(finalSuspendTime * 1000, 5000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        scanning_view.start();
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                mStartRoomGiftCountDown.start();
                // Run the effect once right away rather than waiting for the first tick.
                scanning_view.start();
            }
        },500);

    }

    /**
     * The queue is cleared and the flag reset only when an animator exists; an idle instance keeps
     * its queue.
     */
    public void cleanView(){
        if(mStartRoomGiftCountDown != null){
            mStartRoomGiftCountDown.cancel();
            mStartRoomGiftCountDown = null;
        }
        if(mShowRoomGiftAnim != null){
            mShowRoomGiftAnim.unBindActivity();
            mShowRoomGiftAnim = null;
            isShowRoomGift = false;
            roomGiftBeans.clear();
        }
    }
}
