/*
 * Queues platform-wide broadcast messages and shows them one at a time as floating banners over an
 * activity. addRoomGiftMsg appends to allGiftBeans and starts a banner only when none is on
 * screen. startShowRoomGift builds a layout for the message type, fills it, starts an alpha-video
 * background, a timer that replays a scanning effect, and a floating-screen animation. When that
 * animation ends, its callback removes the head of the queue and shows the next message. Tapping a
 * banner runs checkRoomLock, which asks a view model for access before opening the room, and
 * cleanView stops the timer, detaches the background video and empties the queue.
 */
package com.melvifen.by.mvvm.utils.chatroom;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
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

import com.beauney.scanning.library.ScanningRoundView;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.ChatShowAllGiftBean;
import com.p.component_data.bean.RoomLockInfo;
import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.controller.PlayerController;
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType;
import com.ss.ugc.android.alpha_player.model.DataSource;
import com.ss.ugc.android.alpha_player.model.ScaleType;
import com.ss.ugc.android.alpha_player.player.DefaultSystemPlayer;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.anim.FloatScreenBean;
import com.melvifen.by.mvvm.anim.FloatingScreenAnim;
import com.melvifen.by.mvvm.modelview.ChatRoomItemLiveModelView;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.SavaRawStarMp4Utils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GiftChatRoomAllHorizontalAnimationUtils extends BaseAnimotion {
    /**
     * mPlayerController plays the level video for blind-date notices and is released and rebuilt
     * for each notice. giftBgMp4PlayerController plays the gift background, is created once, and
     * is reattached to each new banner.
     */
    private PlayerController mPlayerController,giftBgMp4PlayerController;
    /**
     * Holds the theme of the most recent blind-date notice passed to startShowRoomGift.
     */
    public String themes;
    private SavaRawStarMp4Utils  savaRawStarMp4Utils;
    /**
     * First-in, first-out queue of pending broadcasts. While isShowAllGift is true, the element at
     * index 0 is the message on screen; endAnimal removes it.
     */
    private List<ChatShowAllGiftBean> allGiftBeans = null;
    private Activity mContext;
    private   LifecycleOwner owner;
    private FragmentManager fragmentManager;
    private FrameLayout parentView;
    private CountDownTimer startShowCountDown;
    /**
     * Directory that level videos are copied into from assets, and that startVideoGift reads them
     * back from.
     */
    private  String baseURl = "/storage/emulated/0/";
    /**
     * Set when a banner starts and cleared when its floating animation ends or cleanView runs;
     * addRoomGiftMsg checks it so that only one banner runs at a time.
     */
    private boolean isShowAllGift;
    /**
     * Created and bound to the activity for the first banner, then shared by later ones; cleanView
     * unbinds it and sets it to null, so the next banner binds a fresh one.
     */
    private FloatingScreenAnim mShowAllGiftAnim;
    private ChatRoomItemLiveModelView mChatRoomItemLiveModelView;
    private RelativeLayout radioGiftBgRl;
    /**
     * The access observer is registered only once, so it cannot capture each call's argument; it
     * reads this field, which is set just before each request.
     */
    private int checkRoomId;//最近一次校验的房间id
    /**
     * owner is used to observe access results and to drive the background player, and
     * fragmentManager shows the password dialog. Nothing is displayed until addRoomGiftMsg is
     * called.
     */
    public GiftChatRoomAllHorizontalAnimationUtils(Activity activity, FrameLayout frameLayout, LifecycleOwner owner, FragmentManager fragmentManager) {
        mContext = activity;
        allGiftBeans = new ArrayList<>();
        parentView = frameLayout;
        savaRawStarMp4Utils=new SavaRawStarMp4Utils(mContext);
        this.owner=owner;
        this.fragmentManager=fragmentManager;
    }

    /**
     * 设置礼物传递信息
     */
    public void addRoomGiftMsg(ChatShowAllGiftBean allGiftBean){
        // The message is queued first. If a banner is already showing, the endAnimal chain will
        // reach it later; otherwise the head of the queue is shown, which is this message when the
        // queue was empty.
        allGiftBeans.add(allGiftBean);
        if (allGiftBeans.size()>0&&isShowAllGift==false){
            startShowRoomGift(allGiftBeans.get(0));
        }

    }
    /**
     * 展示全局礼物信息
     */
    private void startShowRoomGift(ChatShowAllGiftBean chatShowAllGiftBean) {
        // Without an activity, nothing is shown; cleanView clears the queue only if a floating
        // animation was already created.
        if (mContext == null) {
            cleanView();
            return;
        }
        // Set before the type branches so that calls to addRoomGiftMsg made meanwhile only
        // enqueue.
        isShowAllGift=true;
        // The stop time given here is overwritten in each branch with the display duration.
        FloatScreenBean lightFloatScreenBean = new FloatScreenBean(10000, 0, 50);
        // Display duration in seconds, with a floor of 10: a duration of 4 gives 10 and 25 gives
        // 25. It becomes the floating stop time and the timer length, both multiplied by 1000 to
        // get milliseconds, and it is also passed to startScroll.
        int SuspendTime=chatShowAllGiftBean.getDuration()<=10?10:chatShowAllGiftBean.getDuration();
        // The message type picks the layout and content: a gift barrage in this branch, a
        // blind-date notice in the next.
        if (chatShowAllGiftBean.getmType().equals("platformMessageGiftBarrage")) {
            lightFloatScreenBean.setStopTime(SuspendTime*1000);
            LayoutInflater mInflater = LayoutInflater.from(BanyouApplication.getInstance());
            // Inflated with no parent; the floating animation attaches the view later.
            View showRoomGiftView = mInflater.inflate(R.layout.gift_all_super_layout, null);
            HorizontalScrollView mHorizontalScrollView = showRoomGiftView.findViewById(R.id.mHorizontalScrollView);
            // This field is reassigned for each banner so that the background video attaches to
            // the current banner's container; cleanView detaches from whichever container was
            // assigned last.
            radioGiftBgRl = showRoomGiftView.findViewById(R.id.radio_rl);
            LinearLayout scrollView = showRoomGiftView.findViewById(R.id.scroll_view);
            ScanningRoundView scanning_view = showRoomGiftView.findViewById(R.id.scanning_view);
            TextView sendNameTv = showRoomGiftView.findViewById(R.id.sendName_tv);
            TextView receiveNameTv = showRoomGiftView.findViewById(R.id.receiveName_tv);
            ImageView sendNameImgIv = showRoomGiftView.findViewById(R.id.sendName_img_iv);
            ImageView receiveNameImgIv = showRoomGiftView.findViewById(R.id.receiveName_img_iv);
            TextView moneyTv = showRoomGiftView.findViewById(R.id.money_tv);
            TextView giftNameTv = showRoomGiftView.findViewById(R.id.gift_name_tv);
            TextView giftCountTv = showRoomGiftView.findViewById(R.id.gift_count_tv);
            TextView roomNameTv = showRoomGiftView.findViewById(R.id.room_name);
            roomNameTv .setText(new StringBuilder(chatShowAllGiftBean.getShowRoomId()).append(":").append(chatShowAllGiftBean.getTheme()).toString());
            if (TextUtils.isEmpty(chatShowAllGiftBean.getSendUserName())) {
            }
            sendNameTv.setText(chatShowAllGiftBean.getSendUserName());
            receiveNameTv.setText(chatShowAllGiftBean.getReceiveUserName());
            PicUtils.showHeadPic(mContext,sendNameImgIv ,chatShowAllGiftBean.getSendUserHeadPortrait(),0);
            PicUtils.showHeadPic(mContext,receiveNameImgIv ,chatShowAllGiftBean.getReceiveUserHeadPortrait(),0);

            // The price gets a fixed unit suffix and the name a fixed prefix; a count of 3 is
            // shown as "x3".
            moneyTv.setText(chatShowAllGiftBean.getGiftPrice() + " 星钻");
            giftNameTv.setText("的"+chatShowAllGiftBean.getGiftName());
            giftCountTv.setText("x"+chatShowAllGiftBean.getGiftCount());
            // The background video starts only after the copy reports completion through this
            // callback. The controller is built on the first callback and reused afterwards.
            savaRawStarMp4Utils.copygiftBgMp4ToSdcard(new SavaRawStarMp4Utils.FinishCopy() {
                @Override
                public void finishLinsentner() {
                    if (giftBgMp4PlayerController==null){
                        giftBgMp4PlayerController = new PlayerController(mContext,owner,AlphaVideoViewType.GL_TEXTURE_VIEW,new DefaultSystemPlayer());
                    }
                    giftBgMp4PlayerController.attachAlphaView(radioGiftBgRl);
                    DataSource  dataSource = new DataSource();
                    dataSource.baseDir = savaRawStarMp4Utils.getBasePath();
                    dataSource.setPortPath(savaRawStarMp4Utils.getGiftBgMP4Name());
                    dataSource.setLandPath(savaRawStarMp4Utils.getGiftBgMP4Name());
                    dataSource.setLandScaleType(ScaleType.ScaleAspectFill);
                    dataSource.setPortScaleType(ScaleType.ScaleAspectFill);
                    // Looping keeps the background running for the whole display time.
                    dataSource.setLoopingJava(true);
                    giftBgMp4PlayerController.start(dataSource);
                }
            });

            // Cancelling the previous timer leaves a single timer that replays the scanning
            // effect.
            if (startShowCountDown != null) {
                startShowCountDown.cancel();
            }
            // Counts down SuspendTime seconds in 5-second steps and restarts the scanning sweep on
            // each tick; a 10-second duration gives ticks about 5 s apart.
            startShowCountDown = new CountDownTimer(SuspendTime*1000, 5000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    scanning_view.start();
                }
                @Override
                public void onFinish() {
                }
            };
            startShowCountDown.start();
            // Starts the sweep at once instead of waiting for the timer's first tick.
            scanning_view.start();
            // The tap sends getRoomId to checkRoomLock; getShowRoomId is used only for the label.
            showRoomGiftView.findViewById(R.id.to_room_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkRoomLock(chatShowAllGiftBean.getRoomId());
                }
            });
            // Bound to the activity once and reused for every later banner until cleanView.
            if (mShowAllGiftAnim == null) {
                mShowAllGiftAnim = new FloatingScreenAnim();
                mShowAllGiftAnim.bindActivity(mContext);
            }
            mShowAllGiftAnim.addFloatingScreen(lightFloatScreenBean, showRoomGiftView, mContext, false);
            // The listener is replaced for each banner, so endAnimal always works on the current
            // head of the queue.
            mShowAllGiftAnim.setOnEndAnimalListner(new FloatingScreenAnim.OnEndAnimalListner() {
                @Override
                public void startAnimal() {
                    // Posting defers the width check until after layout, when the measured widths
                    // are set.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            //内容宽度达到半屏时滚动显示
                            if (scrollView.getMeasuredWidth() >= ScreenUtil.getScreenWidth(mContext)/2) {
                                // Scrolls only when the content is at least half the screen width:
                                // on a 1080 px screen, content of 540 px or more scrolls and
                                // narrower content stays still.
                                startScroll(scrollView.getMeasuredWidth(),scrollView,mHorizontalScrollView.getMeasuredWidth(),SuspendTime);
                            }
                        }
                    });
                }

                @Override
                public void endAnimal() {
                    // Cleared before the next message starts; the recursive call sets it again.
                    isShowAllGift=false;
                    if (allGiftBeans.size()>0){
                        // Index 0 is the message that just finished, because banners are always
                        // started from get(0).
                        allGiftBeans.remove(0);
                        if (allGiftBeans.size()>0){
                            // Each finished banner starts the next one, so the chain keeps going
                            // until the queue is empty.
                            startShowRoomGift(allGiftBeans.get(0));//进行展示下一个全局广播
                        }
                    }
                }
            });
        }else if (chatShowAllGiftBean.getmType().equals("platformMessageBlindDateAllNotice")){
            lightFloatScreenBean.setStopTime(SuspendTime*1000);
            LayoutInflater mInflater = LayoutInflater.from(BanyouApplication.getInstance());
            View showRoomGiftView = mInflater.inflate(R.layout.gift_blind_data, null);
            HorizontalScrollView mHorizontalScrollView = showRoomGiftView.findViewById(R.id.mHorizontalScrollView);
            radioGiftBgRl = showRoomGiftView.findViewById(R.id.radio_rl);
            LinearLayout scrollView = showRoomGiftView.findViewById(R.id.scroll_view);
            ScanningRoundView scanning_view = showRoomGiftView.findViewById(R.id.scanning_view);
            TextView sendNameTv = showRoomGiftView.findViewById(R.id.sendName_tv);
            TextView receiveNameTv = showRoomGiftView.findViewById(R.id.receiveName_tv);
            ImageView sendNameImgIv = showRoomGiftView.findViewById(R.id.sendName_img_iv);
            ImageView receiveNameImgIv = showRoomGiftView.findViewById(R.id.receiveName_img_iv);
            TextView roomNameTv = showRoomGiftView.findViewById(R.id.room_name);
            themes= chatShowAllGiftBean.getTheme();
            // Label is the theme, then " id:", then the shown room id; theme "Music" with id 1234
            // gives "Music id:1234".
            roomNameTv.setText(new StringBuilder(chatShowAllGiftBean.getTheme()).append(" id:").append(chatShowAllGiftBean.getShowRoomId()).toString());
            if (TextUtils.isEmpty(chatShowAllGiftBean.getManNickName())) {
            }
            sendNameTv.setText(chatShowAllGiftBean.getManNickName());
            receiveNameTv.setText(chatShowAllGiftBean.getWomanNickName());
            // Unlike the gift branch, these avatars are loaded through the circle-cropping helper.
            PicUtils.showPicWithCircle(mContext,sendNameImgIv ,chatShowAllGiftBean.getManHeadPortrait(),0);
            PicUtils.showPicWithCircle(mContext,receiveNameImgIv ,chatShowAllGiftBean.getWomanHeadPortrait(),0);
            String mp4Name="";
            // Levels 2 to 6 each pick a bundled video with a matching number; for example, level 4
            // picks p4.mp4. Other levels leave the name unset.
            switch (chatShowAllGiftBean.getLevel()){
                case 2:
                  mp4Name="p2.mp4";
                    break;
                case 3:
                    mp4Name="p3.mp4";
                    break;
                case 4:
                    mp4Name="p4.mp4";
                    break;
                case 5:
                    mp4Name="p5.mp4";
                    break;
                case 6:
                    mp4Name="p6.mp4";
                    break;
            }

            // The asset is copied to baseURl only when no file exists there yet, so later notices
            // reuse the copy. An IOException is only logged, and playback is still attempted.
            AssetManager asset = BanyouApplication.getInstance().getAssets();
            try {
                InputStream    is = asset.open(mp4Name);
                File f = new File(baseURl+mp4Name);
                if (!f.exists()) {
                    CopyFile(is, baseURl+mp4Name);
                }
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Releases the previous notice's controller so that only one level player is alive.
            // The cast requires the activity to implement LifecycleOwner; otherwise a
            // ClassCastException is thrown.
            if (mPlayerController != null) {
                mPlayerController.release();
            }
            mPlayerController = new PlayerController(BanyouApplication.getInstance(), (LifecycleOwner) mContext, AlphaVideoViewType.GL_TEXTURE_VIEW, new DefaultSystemPlayer());
            // These callbacks only log; they do not affect queue or banner state.
            mPlayerController.setPlayerAction(new IPlayerAction() {
                @Override
                public void startAction() {
                    Log.e("SvgaBannerAdapter", "startAction");

                }

                @Override
                public void endAction() {
                }

                @Override
                public void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType) {
                    Log.e("SvgaBannerAdapter", "call onVideoSizeChanged(), videoWidth " + videoWidth + "videoHeight" + videoHeight + " scaleType " + scaleType);
                }
            });
            mPlayerController.setMonitor(new IMonitor() {
                @Override
                public void monitor(boolean lowMemory, String playId, int code, int monitorPoint, String message) {
                    Log.e("SvgaBannerAdapter", "monitor------" + message);
                }
            });
            // The view is attached before startVideoGift, so the video renders inside this
            // banner's container.
            mPlayerController.attachAlphaView(radioGiftBgRl);
            startVideoGift(mp4Name);
            if (startShowCountDown != null) {
                startShowCountDown.cancel();
            }
            // Same timer as in the gift branch: the scanning sweep restarts about every 5 s for
            // SuspendTime seconds.
            startShowCountDown = new CountDownTimer(SuspendTime*1000, 5000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    scanning_view.start();
                }

                @Override
                public void onFinish() {

                }
            };
            startShowCountDown.start();
            scanning_view.start();
            showRoomGiftView.findViewById(R.id.to_room_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkRoomLock(chatShowAllGiftBean.getRoomId());

                }
            });

            if (mShowAllGiftAnim == null) {
                mShowAllGiftAnim = new FloatingScreenAnim();
                mShowAllGiftAnim.bindActivity(mContext);
            }
            mShowAllGiftAnim.addFloatingScreen(lightFloatScreenBean, showRoomGiftView, mContext, false);
            // Same end handling as the gift branch: remove the finished head and start the next
            // queued message.
            mShowAllGiftAnim.setOnEndAnimalListner(new FloatingScreenAnim.OnEndAnimalListner() {
                @Override
                public void startAnimal() {
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            //内容宽度达到半屏时滚动显示
                            if (scrollView.getMeasuredWidth() >= ScreenUtil.getScreenWidth(mContext)/2) {
                                    startScroll(scrollView.getMeasuredWidth(),scrollView,mHorizontalScrollView.getMeasuredWidth(),SuspendTime);
                            }
                        }
                    });

                }

                @Override
                public void endAnimal() {
                    isShowAllGift=false;
                    if (allGiftBeans.size()>0){
                        allGiftBeans.remove(0);
                        if (allGiftBeans.size()>0){
                            startShowRoomGift(allGiftBeans.get(0));//进行展示下一个全局广播
                        }
                    }
                }
            });
        }


    }


    /**
     * 播放宣传片
     * mp4Name
     */
    private void startVideoGift(String mp4Name) {
        // Expects mPlayerController to be built and attached already, as startShowRoomGift does
        // just before calling this; the file is read from baseURl, where the asset was copied.
        DataSource dataSource = new DataSource();
        dataSource.baseDir = baseURl;//设置宣传片存放资源目录
        dataSource.setPortPath(mp4Name);
        dataSource.setLandPath(mp4Name);
        // Fit-center scaling keeps the whole level video visible; the gift background uses aspect
        // fill instead.
        dataSource.setLandScaleType(ScaleType.ScaleAspectFitCenter);
        dataSource.setPortScaleType(ScaleType.ScaleAspectFitCenter);
        dataSource.setLoopingJava(true);
        mPlayerController.start(dataSource);
        Log.e("SvgaBannerAdapter", "-----mp4Name-----" + mp4Name);
        Log.e("mPlayerController", "-----start");
    }

    /**复制assets下面的文件为新的文件
     *
     * @param oldFile  assets中资源文件
     * @param newPath  在sdcard被复制到的目录的路径
     */
    public  void CopyFile(InputStream oldFile, String newPath) {

        // Copies the stream to newPath in 1 KiB chunks and closes both streams in the finally
        // block, including when a write fails.
        try {
            int byteread = 0;

            InputStream inStream = null;//读入原文件
            FileOutputStream fs = null;

            // createNewFile creates only the file, so the parent directory must already exist.
            File f = new File(newPath);//在指定路径创建资源
            if (!f.exists()) {
                f.createNewFile();
            }

            inStream = oldFile;
            fs = new FileOutputStream(newPath);//写入到指定目录
            byte[] buffer = new byte[1024];

            try {
                // The loop stops when read returns -1 at end of stream, or 0.
                while ((byteread = inStream.read(buffer)) > 0) {
                    //读多少写多少
                    fs.write(buffer, 0, byteread);
                }
            } finally {
                inStream.close();
                fs.close();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // Deletes the partial file so that the exists check in startShowRoomGift does not
            // later reuse a truncated copy.
            new File(newPath).delete();
        }
    }

    /**
     * 房间加密   弹框
     */
    private void checkRoomLock(int mRoomId) {
        // Recorded for the observer, which opens whichever room was requested last.
        checkRoomId = mRoomId;
        // The view model and its observer are created once, on the first tap; later taps only send
        // a new request.
        if (mChatRoomItemLiveModelView==null){
            mChatRoomItemLiveModelView=new ChatRoomItemLiveModelView(mContext.getApplication());
            mChatRoomItemLiveModelView.getCheckRoomAccessMutableLiveData().observe(owner, new Observer<RoomLockInfo>() {
                @Override
                public void onChanged(RoomLockInfo mRoomLockInfo) {
                    // With access granted, the static roomId is reset to 0, the target room opens,
                    // and the current activity finishes.
                    if (mRoomLockInfo!=null){
                        if (mRoomLockInfo!=null&&mRoomLockInfo.isAccess()){
                            BanyouApplication.roomId = 0;
                            NewChatRoomGalleryActivity.newStart(mContext, checkRoomId);
                            NewChatRoomGalleryActivity.isStart = false;

                            mContext.finish();
                        }else {
                            // Without access, a password dialog is shown, and the entered text is
                            // compared with the password in the returned lock info.
                            DialogSetLockRoom mDialogSetLockRoom = new DialogSetLockRoom();
                            mDialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
                                @Override
                                public void getPasswordString(String passwordString) {

                                    if (mRoomLockInfo.getPassword().equals(passwordString)) {
                                        BanyouApplication.roomId = 0;
                                        NewChatRoomGalleryActivity.newStart(mContext, checkRoomId);
                                        NewChatRoomGalleryActivity.isStart = false;

                                        mContext.finish();
                                    } else {
                                        // On a mismatch, only a toast is shown and no navigation
                                        // happens.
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
        // Starts the request; the result comes back asynchronously through the LiveData observer
        // above.
        mChatRoomItemLiveModelView.checkRoomAccess(mRoomId);

    }

    /**
     * Does nothing unless a floating animation exists. It cancels the timer, detaches the
     * background video from the last banner container, resets the showing flag, drops all queued
     * messages, and unbinds the animation.
     */
    public void cleanView(){
        if (mShowAllGiftAnim!=null){
            if (startShowCountDown!=null){
                startShowCountDown.cancel();
                startShowCountDown=null;
            }
            if (giftBgMp4PlayerController!=null){
                giftBgMp4PlayerController.detachAlphaView(radioGiftBgRl);
            }
            isShowAllGift=false;
            allGiftBeans.clear();
            mShowAllGiftAnim.unBindActivity();
            mShowAllGiftAnim=null;
        }
    }
}
