/*
 * One on-screen gift banner: it shows the sender, the receiver or receivers, the gift picture and
 * an "xN" combo count, and asks its listener to play its exit after three quiet seconds. The root
 * layout calls setGiftOutAnimListener once with this banner's slot index. It then calls
 * setLiveGiftMsg to show a new message, isSameSenderAndGift to test a repeat, and updateGiftMsg to
 * add that repeat to the combo. A non-null setLiveGiftMsg and every updateGiftMsg end in sendMsg,
 * which restarts a Handler timer whose Runnable passes the stored index to startOutAnim. The shown
 * message doubles as the slot's busy flag: null means free.
 */
package com.melvifen.by.mvp.view.gift;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.utils.LogUtils;
import com.p.component_data.bean.CustomGiftMsg;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;

/**
 * description: 礼物布局
 */
public class GiftItemLayout extends FrameLayout {
    private TextView sendName;
    private TextView receiveName;
    private GiftCountTextView tvSendMoment;
    private ImageView sendNameImgIv;
    private ImageView receiveNameImgIv;
    private TextView singleGiftTv;
    private ImageView mImgGift;

    /**
     * The message on display; GiftRootLayout reads it through getLiveGiftMsg, and null there means
     * the slot is free.
     */
    private LiveGiftMsg mLiveGiftMsg;
    private Context mContext;
    /**
     * Bound to the Looper of the thread that builds the view, so the exit callback runs on that
     * thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Running combo total shown as "x" plus this value, e.g. 3 and then a repeat of 2 shows x5.
     */
    private long sendMoment;
    /**
     * Slot number handed back to startOutAnim: 0 for the first banner, 1 for the second.
     */
    private int index;

    private GiftOutAnimListener mGiftOutAnimListener;

    public GiftItemLayout(Context context) {
        super(context);
        initView(context);
    }

    public GiftItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GiftItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        // Inflates the banner layout with this FrameLayout as parent, so the lookups below find
        // views inside it.
        XMLParseInstrumentation.inflate(context.getApplicationContext(),
                R.layout.custom_gift_anim, this);

        sendNameImgIv = findViewById(R.id.sendName_img_iv);
        singleGiftTv = findViewById(R.id.single_gift_tv);
        receiveNameImgIv = findViewById(R.id.receiveName_img_iv);
        sendName = findViewById(R.id.user_name);
        mImgGift = findViewById(R.id.img_gift);
        tvSendMoment = findViewById(R.id.send_moment);
        receiveName = findViewById(R.id.receiveName_tv);
    }

    public void setGiftOutAnimListener(GiftOutAnimListener giftOutAnimListener, int index) {
        this.mGiftOutAnimListener = giftOutAnimListener;
        this.index = index;
    }

    public LiveGiftMsg getLiveGiftMsg() {
        return mLiveGiftMsg;
    }

    /**
     * A null message only marks the slot free: no view is redrawn and no timer starts, so the old
     * content stays until the root layout hides it.
     */
    public void setLiveGiftMsg(LiveGiftMsg liveGiftMsg) {
        this.mLiveGiftMsg = liveGiftMsg;
        if (liveGiftMsg == null) {
            return;
        }
        StringBuffer sbReceiveName = new StringBuffer();
        // When no single receiver name is set, the names from the receiver list are joined with no
        // separator (A and B become "AB") and written back into the message.
        if (TextUtils.isEmpty(mLiveGiftMsg.getReceiveName())) {
            for (int i = 0; liveGiftMsg.getList() != null && i < liveGiftMsg.getList().size(); i++) {
                sbReceiveName.append(liveGiftMsg.getList().get(i).getReceiveName());
            }
            mLiveGiftMsg.setReceiveName(sbReceiveName.toString());
        }
        sendName.setText(mLiveGiftMsg.getSendUserName());
        // More than one receiver shows the multi-mic label and hides the receiver avatar and name;
        // one or none shows the single-receiver label and a name passed through
        // StringUtils.stringSub with 5.
        if (liveGiftMsg.getList() != null && liveGiftMsg.getList().size() > 1) {
            singleGiftTv.setText("多麦赠送");
            receiveNameImgIv.setVisibility(View.GONE);
            receiveName.setText("");
        } else {
            singleGiftTv.setText("送给");
            receiveNameImgIv.setVisibility(View.VISIBLE);
            String name = StringUtils.stringSub(liveGiftMsg.getReceiveName(), 5);
            receiveName.setText(name);
        }
        // A new message starts the count at its own sendMoment instead of adding to the old total.
        sendMoment = liveGiftMsg.getSendMoment();
        tvSendMoment.setText("x" + sendMoment);

        if (mContext != null) {
            // Blind-box gifts show the box image rather than the gift image.
            if (liveGiftMsg.isBlindBox()) {
                Glide.with(mContext.getApplicationContext())
                        .load(liveGiftMsg.getBoxImg())
                        .into(mImgGift);
            } else {
                Glide.with(mContext.getApplicationContext())
                        .load(liveGiftMsg.getGiftImg())
                        .into(mImgGift);
            }
            PicUtils.showHeadPic(mContext.getApplicationContext(), sendNameImgIv, liveGiftMsg.getSendUserHeadPortrait(), R.drawable.default_head);
            PicUtils.showHeadPic(mContext.getApplicationContext(), receiveNameImgIv, liveGiftMsg.getReceiveHeadPortrait(), R.drawable.default_head);
        }
        // Starts the three-second countdown to the exit callback.
        sendMsg();
    }

    public void updateGiftMsg(LiveGiftMsg liveGiftMsg) {
        // 同一个人同一礼物连送
        StringBuffer sbReceiveName = new StringBuffer();
        if (TextUtils.isEmpty(liveGiftMsg.getReceiveName())) {
            for (int i = 0; liveGiftMsg.getList() != null && i < liveGiftMsg.getList().size(); i++) {
                sbReceiveName.append(liveGiftMsg.getList().get(i).getReceiveName());
            }
            liveGiftMsg.setReceiveName(sbReceiveName.toString());
        }
        // Adds first, then overwrites if the gift id differs: with x3 shown, a repeat of 2 of the
        // same gift shows x5, while a different gift of 2 shows x2 and replaces the stored message
        // and image.
        sendMoment += liveGiftMsg.getSendMoment();
        if (mLiveGiftMsg.getGiftId() != liveGiftMsg.getGiftId()) {
            sendMoment = liveGiftMsg.getSendMoment();
            this.mLiveGiftMsg = liveGiftMsg;
            if (mContext != null) {
                Glide.with(mContext.getApplicationContext())
                        .load(liveGiftMsg.getGiftImg())
                        .into(mImgGift);
            }
        }

        tvSendMoment.setText("x" + sendMoment);
        sendMsg();
    }

    public boolean isSameSenderAndGift(LiveGiftMsg liveGiftMsg) {
        // Matches only when gift id and sender id are equal and the receiver names are equal too,
        // after the same list-joining fill as setLiveGiftMsg; TextUtils.equals counts two null
        // sender ids as equal.
        if (mLiveGiftMsg.getGiftId() == liveGiftMsg.getGiftId() && TextUtils.equals(mLiveGiftMsg.getSendUserId(), liveGiftMsg.getSendUserId())) {
            LogUtils.e("LiveGiftId", "mLiveId=" + mLiveGiftMsg.getGiftId() + ",nLiveId=" + liveGiftMsg.getGiftId());
            StringBuffer sbReceiveName = new StringBuffer();
            if (TextUtils.isEmpty(liveGiftMsg.getReceiveName())) {
                for (int i = 0; liveGiftMsg.getList() != null && i < liveGiftMsg.getList().size(); i++) {
                    sbReceiveName.append(liveGiftMsg.getList().get(i).getReceiveName());
                }
                liveGiftMsg.setReceiveName(sbReceiveName.toString());
            }
            if (mLiveGiftMsg.getReceiveName().equals((liveGiftMsg.getReceiveName()))) {
                return true;
            }
        }
        return false;
    }

    public void sendMsg() {
        // Removing first keeps at most one exit pending, so each combo update moves the exit to
        // three seconds after the latest message.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, 3000);
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Reports this banner's slot; the listener decides whether the banner leaves or takes
            // a queued message.
            mGiftOutAnimListener.startOutAnim(index);
        }
    };

}
