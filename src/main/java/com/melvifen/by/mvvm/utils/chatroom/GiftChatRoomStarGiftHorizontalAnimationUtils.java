/*
 * Shows queued star-gift barrage messages one at a time as floating banners, each with a looping
 * alpha MP4 chosen by the message's barrage type. addRoomGiftMsg appends to starGiftBeans, and the
 * message at index 0 is the one on screen. isShowStarGift stops a second banner from starting
 * while one is visible. For each banner, startShowStarGift inflates a layout and fills its text
 * and icons. It then copies the MP4 through SavaRawStarMp4Utils, and only in that copy callback
 * does it start the shared PlayerController inside the banner's radioRl. When FloatingScreenAnim
 * reports the end, the head is removed and the next message is shown; cleanView detaches the
 * player and empties the queue.
 */
package com.melvifen.by.mvvm.utils.chatroom;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_data.bean.BarrageBean;
import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.controller.PlayerController;
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType;
import com.ss.ugc.android.alpha_player.model.DataSource;
import com.ss.ugc.android.alpha_player.model.ScaleType;
import com.ss.ugc.android.alpha_player.player.DefaultSystemPlayer;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.anim.FloatScreenBean;
import com.melvifen.by.mvvm.anim.FloatingScreenAnim;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.SavaRawStarMp4Utils;

import java.util.ArrayList;
import java.util.List;

public class GiftChatRoomStarGiftHorizontalAnimationUtils extends BaseAnimotion {

    private List<BarrageBean> starGiftBeans = null;
    private Activity mContext;
    private FloatingScreenAnim mShowStarGiftAnim;
    private PlayerController starGiftMp4PlayerController;
    private SavaRawStarMp4Utils savaRawStarMp4Utils;
    private boolean isShowStarGift;
    private RelativeLayout radioRl;
    private LifecycleOwner owner;

    public GiftChatRoomStarGiftHorizontalAnimationUtils(Activity mContext, LifecycleOwner owner) {
        //初始化对象
        this.mContext = mContext;
        // Acts as a FIFO queue: index 0 is the message being displayed, and it is removed only
        // when its banner's end callback fires.
        starGiftBeans = new ArrayList<BarrageBean>();
        savaRawStarMp4Utils = new SavaRawStarMp4Utils(this.mContext);
        this.owner = owner;

    }


    //添加礼物弹幕
    public void addRoomGiftMsg(BarrageBean msg) {
        starGiftBeans.add(msg);
        // The list was just added to, so it is never empty here and only the flag decides. While a
        // banner is showing, the new message waits and endAnimal picks it up later.
        if (starGiftBeans.size() > 0 && !isShowStarGift) {//第一条添加的时候调用
            // Index 0 is shown rather than msg because older messages may still be ahead of it.
            startShowStarGift(starGiftBeans.get(0));
        }
    }


    private void startShowStarGift(BarrageBean msg) {
        // cleanView only resets state when a FloatingScreenAnim already exists, so with no
        // activity and no earlier banner this call changes nothing.
        if (mContext == null) {
            cleanView();
            return;
        }
        // Set before any view work so that calls to addRoomGiftMsg during this banner only
        // enqueue.
        isShowStarGift = true;
        // The stop time given here is replaced below by a value derived from the barrage type.
        FloatScreenBean mFloatScreenBean = new FloatScreenBean(10000L, 0, 200);
        LayoutInflater factory = LayoutInflater.from(BanyouApplication.getInstance());
        // 引入布局文件
        View view = XMLParseInstrumentation.inflate(factory, R.layout.gift_star_get_layout, null);

        final HorizontalScrollView mHorizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.mHorizontalScrollView);
        // Kept in a field because the copy callback attaches the player to it and cleanView
        // detaches from it. Each new banner overwrites it with that banner's view.
        radioRl = (RelativeLayout) view.findViewById(R.id.radio_rl);
        final LinearLayout scrollView = (LinearLayout) view.findViewById(R.id.scroll_view);

        TextView sendName_tv = (TextView) view.findViewById(R.id.sendName_tv);
        ImageView gift_type_iv = (ImageView) view.findViewById(R.id.gift_type_iv);
        ImageView gift_img_iv = (ImageView) view.findViewById(R.id.gift_img_iv);
        TextView gift_name_tv = (TextView) view.findViewById(R.id.gift_name_tv);
        String fileName = null;
        StringBuilder sb = new StringBuilder();
        sb.append("天降鸿运,");
        sb.append(msg.getNickname());
        sb.append("在星际探索获得了");
        SpannableString spannableStringBuilder = new SpannableString(sb);
        // The colour span covers exactly the nickname, which starts right after the five-character
        // prefix. For a nickname "Ann" the span is 5 to 8.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_FFE500)), "天降鸿运,".length(), "天降鸿运,".length() + msg.getNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sendName_tv.setText(spannableStringBuilder);
        PicUtils.showPicWithCircle(mContext, gift_img_iv, msg.getGiftIcon(), R.drawable.ic_default_banner);
        // Barrage types 2 to 6 map to MP4 name indexes 0 to 4 and to matching type icons. Type 0
        // and any other value leave fileName null and the type icon unset.
        switch (msg.getBarrageType()) {
            case 0:
                break;
            case 6:
                gift_type_iv.setImageResource(R.drawable.icon_star_gift_type6);
                fileName = savaRawStarMp4Utils.getStarMp4Names()[4];
                break;
            case 5:
                gift_type_iv.setImageResource(R.drawable.icon_star_gift_type5);
                fileName = savaRawStarMp4Utils.getStarMp4Names()[3];
                break;
            case 4:
                gift_type_iv.setImageResource(R.drawable.icon_star_gift_type4);
                fileName = savaRawStarMp4Utils.getStarMp4Names()[2];
                break;
            case 3:
                gift_type_iv.setImageResource(R.drawable.icon_star_gift_type3);
                fileName = savaRawStarMp4Utils.getStarMp4Names()[1];
                break;
            case 2:
                gift_type_iv.setImageResource(R.drawable.icon_star_gift_type2);
                fileName = savaRawStarMp4Utils.getStarMp4Names()[0];
                break;
        }
        // Seconds the banner stays still, ten per barrage type. For example, type 4 gives 40 s, a
        // stop time of 40000 ms, and a pause value of 40 passed to startScroll.
        int suspendTime = msg.getBarrageType() * 10;
        int finalSuspendTime = suspendTime;
        mFloatScreenBean.setStopTime(suspendTime * 1000);
        String finalMp4FileName = fileName;
        // Playback waits for the copy to finish, because the player reads the file from the copy's
        // base directory.
        savaRawStarMp4Utils.copyMp4ToSdcard(finalMp4FileName, new SavaRawStarMp4Utils.FinishCopy() {
            @Override
            public void finishLinsentner() {
                // The controller is created once with this activity and lifecycle owner, then
                // reused for every later banner.
                if (starGiftMp4PlayerController == null) {
                    starGiftMp4PlayerController = new PlayerController(mContext, owner, AlphaVideoViewType.GL_TEXTURE_VIEW, new DefaultSystemPlayer());
                    starGiftMp4PlayerController.setPlayerAction(new IPlayerAction() {
                        @Override
                        public void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType) {
                            Log.e("startShowStarGift", "call onVideoSizeChanged(), videoWidth " + videoWidth + "videoHeight" + videoHeight + " scaleType " + scaleType);
                        }

                        @Override
                        public void startAction() {
                            Log.e("startShowStarGift", "startAction");
                        }

                        @Override
                        public void endAction() {
                            Log.e("startShowStarGift", "endAction");
                        }
                    });
                    starGiftMp4PlayerController.setMonitor(new IMonitor() {
                        @Override
                        public void monitor(boolean oneOff, String type, int value, int status, String errorMsg) {
                            Log.e("startShowStarGift", "monitor------" + errorMsg);
                        }
                    });
                }
                // Attaches the player to the current banner's container, which radioRl points to
                // after this banner was inflated.
                starGiftMp4PlayerController.attachAlphaView(radioRl);
                DataSource dataSource = new DataSource();
                // The same file is used for portrait and landscape with aspect fill. It loops so
                // it keeps playing for however long the banner stays up.
                dataSource.baseDir = savaRawStarMp4Utils.getBasePath();
                dataSource.setPortPath(finalMp4FileName);
                dataSource.setLandPath(finalMp4FileName);
                dataSource.setLandScaleType(ScaleType.ScaleAspectFill);
                dataSource.setPortScaleType(ScaleType.ScaleAspectFill);
                dataSource.setLoopingJava(true);
                starGiftMp4PlayerController.start(dataSource);
            }
        });
        gift_name_tv.setText(msg.getItemName());
        // A single FloatingScreenAnim is bound to the activity and reused until cleanView unbinds
        // it and sets it to null.
        if (mShowStarGiftAnim == null) {
            mShowStarGiftAnim = new FloatingScreenAnim();
            mShowStarGiftAnim.bindActivity(mContext);
        }
        mShowStarGiftAnim.addFloatingScreen(mFloatScreenBean, view, mContext, false);
        // The listener is set again for each banner so its callbacks capture this banner's scroll
        // views and pause time.
        mShowStarGiftAnim.setOnEndAnimalListner(new FloatingScreenAnim.OnEndAnimalListner() {
            @Override
            public void endAnimal() {//动画关闭
                isShowStarGift = false;
                // The size check matters because cleanView may have cleared the queue before the
                // end callback runs. After the head is removed, the next message, if any, is
                // shown.
                if (starGiftBeans.size() > 0) {
                    starGiftBeans.remove(0);
                    if (starGiftBeans.size() > 0) {
                        startShowStarGift(starGiftBeans.get(0));
                    }
                }
            }

            @Override
            public void startAnimal() {//动画开始
                // Posted so the widths are read after layout. Scrolling starts only when the
                // content is at least half the screen wide; on a 1080 px screen that means 540 px
                // or more.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (scrollView.getMeasuredWidth() >= ScreenUtil.getScreenWidth(mContext) / 2) {
                            startScroll(scrollView.getMeasuredWidth(), scrollView, mHorizontalScrollView.getMeasuredWidth(), finalSuspendTime);
                        }
                    }
                });
            }
        });
    }


    //退出该界面时候，清空掉View
    public void cleanView() {
        // Nothing is reset unless a banner animation exists. The player controller is detached but
        // stays in its field.
        if (mShowStarGiftAnim != null) {
            if (starGiftMp4PlayerController != null) {
                starGiftMp4PlayerController.detachAlphaView(radioRl);
            }

            isShowStarGift = false;
            starGiftBeans.clear();
            mShowStarGiftAnim.unBindActivity();
            mShowStarGiftAnim = null;
        }
    }
}
