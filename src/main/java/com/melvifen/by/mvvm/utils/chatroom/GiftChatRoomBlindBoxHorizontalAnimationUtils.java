/*
 * Queues blind-box gift announcements and shows them one at a time as floating banners over the
 * activity. The public entry appends to the list and starts a banner only when none is running.
 * The private builder inflates the banner, fills it with names, avatars, box and gift text, and
 * hands it to a freshly created FloatingScreenAnim. That animation's end callback drops the head
 * of the list and shows the next entry, so while the flag is set the head is the banner on screen.
 * cleanView tears the animator down and empties the queue.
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

import com.p.component_data.bean.chatShowBlidBoxGiftBean;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.anim.FloatScreenBean;
import com.melvifen.by.mvvm.anim.FloatingScreenAnim;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftChatRoomBlindBoxHorizontalAnimationUtils extends BaseAnimotion {

    /**
     * Activity used to inflate and host banners; when it is null no banner is built.
     */
    private Activity mContext;
    private FrameLayout parentView;
    /**
     * True from the moment a banner is handed to the animator until its end callback runs; it
     * keeps banners from overlapping.
     */
    private boolean isShowRoomBlindBoxGift;
    /**
     * Pending beans in arrival order; the head stays in the list while it is displayed and is
     * removed only in the end callback.
     */
    private List<chatShowBlidBoxGiftBean> roomBlindBoxGiftBeans = null;
    private FloatingScreenAnim mShowRoomBlindBoxGiftAnim;
    private CountDownTimer mStartRoomGiftCountDown;

    public GiftChatRoomBlindBoxHorizontalAnimationUtils(Activity context, FrameLayout parentView) {
        this.mContext = context;
        roomBlindBoxGiftBeans = new ArrayList<>();
        this.parentView = parentView;
    }


    /**
     * 开启盲盒
     * @param bean
     */
    public void startShowRoomBlindBoxGift(chatShowBlidBoxGiftBean bean) {
        // Appending before the check makes the new bean the head when the queue was empty;
        // otherwise it waits for the running banner to end.
        roomBlindBoxGiftBeans.add(bean);
        if (roomBlindBoxGiftBeans.size() > 0 && !isShowRoomBlindBoxGift) {
            startShowStarGift(roomBlindBoxGiftBeans.get(0));
        }
    }

    /**
     * 开启盲盒
     * @param bean
     */
    private void startShowStarGift(chatShowBlidBoxGiftBean bean) {
        // Returning here leaves the flag false and the bean queued, so a later add retries from
        // the head.
        if (mContext == null){
            return;
        }

        isShowRoomBlindBoxGift = true;
        FloatScreenBean floatBean = new FloatScreenBean(10000,0,200);
        // The hold time is at least 10 seconds: duration 4 gives 10000 ms, duration 15 gives 15000
        // ms.
        int suspendTime = 10;
        if (bean.getDuration() > suspendTime) {
            suspendTime = bean.getDuration();
        }
        floatBean.setStopTime(suspendTime * 1000);
        View view = LayoutInflater.from(mContext).inflate(R.layout.gift_all_super_blind_box_layout,null);
        HorizontalScrollView mHorizontalScrollView = view.findViewById(R.id.mHorizontalScrollView);
        RelativeLayout layout_content = view.findViewById(R.id.content_rl);
        LinearLayout scrollView = view.findViewById(R.id.scroll_view);
        TextView sendName_tv = view.findViewById(R.id.sendName_tv);
        TextView receiveName_tv = view.findViewById(R.id.receiveName_tv);
        ImageView sendName_img_iv = view.findViewById(R.id.sendName_img_iv);
        ImageView receiveName_img_iv = view.findViewById(R.id.receiveName_img_iv);
        TextView blindBoxTypeTv = view.findViewById(R.id.blind_box_type);
        TextView blindBoxNameTv = view.findViewById(R.id.blind_box_name_tv);

        layout_content.setBackgroundResource(R.drawable.icon_super_blind_box_gift_bg);
        if (!TextUtils.isEmpty(bean.getSendUserName())) {

        }

        sendName_tv.setText(bean.getSendUserName());
        receiveName_tv.setText(bean.getReceiveUserName());
        PicUtils.showPicWithCircle(mContext, sendName_img_iv, bean.getSendUserHeadPortrait(),0);
        PicUtils.showPicWithCircle(mContext, receiveName_img_iv, bean.getReceiveUserHeadPortrait(),0);
        // Renders as the box name followed by " 开出了" (opened), with the gift name on the next
        // view.
        blindBoxTypeTv.setText(new StringBuilder(bean.getBoxName()).append(" 开出了").toString());
        blindBoxNameTv.setText(bean.getGiftName());
        view.findViewById(R.id.to_room_tv).setVisibility(View.GONE);

        // Always null at this point after a finished banner, because the end callback discards the
        // animator; each banner therefore binds a new one.
        if (mShowRoomBlindBoxGiftAnim == null) {
            mShowRoomBlindBoxGiftAnim = new FloatingScreenAnim();
            mShowRoomBlindBoxGiftAnim.bindActivity(mContext);
        }
        mShowRoomBlindBoxGiftAnim.addFloatingScreen(floatBean, view, mContext, false);
        mShowRoomBlindBoxGiftAnim.setOnEndAnimalListner(new FloatingScreenAnim.OnEndAnimalListner() {
            @Override
            public void endAnimal() {
                // Clear the flag and release the animator before chaining, so the recursive call
                // below creates and binds a fresh one.
                isShowRoomBlindBoxGift = false;
                mShowRoomBlindBoxGiftAnim.unBindActivity();
                mShowRoomBlindBoxGiftAnim = null;
                // Remove the finished head, then show the new head if one is waiting.
                if (roomBlindBoxGiftBeans.size() > 0) {
                    roomBlindBoxGiftBeans.remove(0);
                    if (roomBlindBoxGiftBeans.size() > 0) {
                        startShowStarGift(roomBlindBoxGiftBeans.get(0));
                    }
                }
            }

        });

        // Copied into a final local so the posted Runnable can read it.
        int finalSuspendTime = suspendTime;
        // Posted so it runs after layout; before that, the measured widths are 0.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // Scrolls only when the content is at least half the screen width, e.g. on a 1080
                // px screen 600 px scrolls and 500 px does not.
                if (scrollView.getMeasuredWidth() >= ScreenUtil.getScreenWidth(mContext) / 2) {
                    startScroll(scrollView.getMeasuredWidth(), scrollView, mHorizontalScrollView.getMeasuredWidth(), finalSuspendTime);
                }
            }
        });

    }

    /**
     * Resets the flag and clears the queue only when an animator exists; if nothing is showing,
     * queued beans are kept.
     */
    public void cleanView(){
        if(mStartRoomGiftCountDown != null){
            mStartRoomGiftCountDown.cancel();
            mStartRoomGiftCountDown = null;
        }
        if(mShowRoomBlindBoxGiftAnim != null){
            mShowRoomBlindBoxGiftAnim.unBindActivity();
            mShowRoomBlindBoxGiftAnim = null;
            isShowRoomBlindBoxGift = false;
            roomBlindBoxGiftBeans.clear();
        }
    }
}
