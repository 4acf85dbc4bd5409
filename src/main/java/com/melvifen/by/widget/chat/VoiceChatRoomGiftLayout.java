/*
 * Queues chat room gift effects and plays them one at a time, as SVGA animations or MP4 videos,
 * from files downloaded into a cddd folder under the FileDownloader root and named by the URL's
 * last path segment. setGiftEffects feeds three lists: giftEffects is the download queue whose
 * head is mCurrentLiveGiftMsg, waitEffects holds gifts whose URL is already queued, and
 * playEffects holds ready gifts with the one on screen at its head. setGift reuses giftEffects as
 * a show queue gated by isShowGiftAnim. The queueTarget listener moves finished downloads into
 * playEffects and chains the next download, while animation end callbacks and SVGA decode errors
 * call playEffectsSize to start the next gift.
 */
package com.melvifen.by.widget.chat;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.ToastUtils;
import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.controller.PlayerController;
import com.ss.ugc.android.alpha_player.model.DataSource;
import com.ss.ugc.android.alpha_player.model.ScaleType;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.CommGiftAnimLayoutBinding;
import com.melvifen.by.mvp.view.gift.LiveGiftMsg;
import com.melvifen.by.mvvm.utils.GiftsUtils;
import com.melvifen.by.mvvm.widget.giftView.GiftVideoView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 语音直播间礼物layout
 */
public class VoiceChatRoomGiftLayout extends ConstraintLayout {

    /**
     * Hosts the alpha player's view for MP4 gifts whose shadow type is not 1; setGiftEffects
     * treats a non-empty container as an animation still on screen.
     */
    private FrameLayout videoContentView;
    /**
     * Hosts SVGA binding roots and the GiftVideoView used for shadow type 1 MP4s; each end
     * callback removes its own child, and a non-empty container blocks a fresh start in
     * setGiftEffects.
     */
    private FrameLayout svgaContentView;
    /**
     * Replaced by every setGift and setGiftEffects call and released and nulled by cleanView, so
     * MP4s of other shadow types need a controller from a later call after cleanView.
     */
    private PlayerController mPlayerController; // mp4播放
    /**
     * Non-null only while an SVGA animation is attached; end and error callbacks null it so a late
     * callback finds nothing to remove.
     */
    private CommGiftAnimLayoutBinding giftAnimLayoutBinding;
    private SVGAParser mSvgaParser;
    private GiftVideoView mGiftVideoView;
    /**
     * Set by showGiftAnim and cleared by end, error, monitor and warn callbacks and by cleanView;
     * setGift starts a show only while it is false, and setGiftEffects ignores it.
     */
    private boolean isShowGiftAnim;
    /**
     * Its head is the gift whose file is downloading and matches mCurrentLiveGiftMsg; in the
     * setGift path it also holds gifts waiting to be shown.
     */
    private List<LiveGiftMsg> giftEffects; // 挤压队列
    /**
     * Gifts whose files are on disk, in play order; the head stays here while on screen and
     * playEffectsSize drops it when it finishes.
     */
    private List<LiveGiftMsg> playEffects; // 挤压队列
    /**
     * Gifts whose effect URL matches an entry already in giftEffects; they skip their own download
     * and join playEffects when that download completes.
     */
    private List<LiveGiftMsg> waitEffects; // 挤压队列
    /**
     * Gift tied to the current download or show; queueTarget reads this field, not the task, to
     * learn which gift finished.
     */
    private LiveGiftMsg mCurrentLiveGiftMsg;
    /**
     * Failed download counts keyed by gift id as a string, so messages sharing an id share one
     * count.
     */
    private Map<String, Integer> downloadFailMap = new HashMap<>();

    public VoiceChatRoomGiftLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public VoiceChatRoomGiftLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VoiceChatRoomGiftLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor routes here; inflation must come before the two lookups, and the lists
     * must exist before any setGift or setGiftEffects call.
     */
    private void initViews() {
        inflate(getContext(), R.layout.comm_chat_room_gift_layout, this);
        videoContentView = findViewById(R.id.video_content_fl);
        svgaContentView = findViewById(R.id.svga_content_fl);
        giftEffects = new ArrayList<>();
        playEffects = new ArrayList<>();
        waitEffects = new ArrayList<>();
    }

    public void setGiftEffects(LiveGiftMsg liveGiftMsg, PlayerController playerController) {
        this.mPlayerController = playerController;
        String url = liveGiftMsg.getGiftEffect();
        if (!TextUtils.isEmpty(url)) {
            // For "a/b/rose.svga" the path becomes root/cddd/rose.svga, so different URLs ending
            // in the same file name share one file on disk.
            String savePath = FileDownloadUtils.getDefaultSaveRootPath() + File.separator
                    + "cddd" + File.separator + url.split("/")[url.split("/").length - 1];
            boolean fileIsExists = GiftsUtils.fileIsExists(savePath);
            if (fileIsExists) { // 文件已下载
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LogUtils.saveLog("加入到播放队列" + liveGiftMsg.getGiftName());
                }
                // An already downloaded gift skips the download queue and goes straight to the
                // play queue.
                playEffects.add(liveGiftMsg);
                // When this is the first queued entry, leftover SVGA views are removed and the
                // alpha view is detached so the emptiness check below can pass.
                if (playEffects.size() == 1) {
                    svgaContentView.removeAllViews();
                    playerController.detachAlphaView(videoContentView);
                }
                // Playback starts only when this is the sole entry and nothing is on screen.
                // Otherwise a finishing animation calls playEffectsSize, which plays the next entry.
                if (playEffects.size() == 1 && svgaContentView.getChildCount() == 0 && videoContentView.getChildCount() == 0) {
                    playLocalEffect(playEffects.get(0).getGiftEffect(), playEffects.get(0).getShadowType());
                }
            } else { // 文件未下载
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LogUtils.saveLog("加入到下载队列" + liveGiftMsg.getGiftName());
                }
                // A gift whose URL is already in the download queue waits in waitEffects instead
                // of starting a second download of the same file.
                boolean isSameEffects = false;
                if (!giftEffects.isEmpty()) {
                    for (LiveGiftMsg msg : giftEffects) {
                        if (msg.getGiftEffect().equals(liveGiftMsg.getGiftEffect())) {
                            isSameEffects = true;
                            waitEffects.add(liveGiftMsg);
                            break;
                        }
                    }
                }
                if (!isSameEffects) {
                    giftEffects.add(liveGiftMsg);
                }
                // A download starts here when giftEffects holds one entry after this step; later
                // entries are reached by completed or error chaining through queueTarget.
                if (giftEffects.size() == 1) {
                    mCurrentLiveGiftMsg = liveGiftMsg;
                    FileDownloader.getImpl().create(url)
                            .setPath(savePath)
                            .setListener(queueTarget)
                            .start();
                }
            }
        }
    }

    /**
     * Each call appends to giftEffects; the head is shown at once only while no show is running,
     * otherwise the finishing animation's playEffectsSize picks it up.
     */
    public void setGift(LiveGiftMsg liveGiftMsg, PlayerController playerController) {
        this.mPlayerController = playerController;
        String url = liveGiftMsg.getGiftEffect();
        if (!TextUtils.isEmpty(url)) {
            giftEffects.add(liveGiftMsg);
            Log.e("isShowGiftAnim", "isShowGiftAnim----" + isShowGiftAnim + "----" + giftEffects.size());
            if (!isShowGiftAnim) {
                showGiftAnim(giftEffects.get(0));
            }
        }
    }

    /**
     * The flag is set before posting, so setGift calls made before the post runs only queue; the
     * download or play itself happens later on the UI thread through the view's message queue.
     */
    private void showGiftAnim(LiveGiftMsg liveGiftMsg) {
        setStopShowGift(true);
        mCurrentLiveGiftMsg = liveGiftMsg;
        videoContentView.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(liveGiftMsg.getGiftEffect())) {
                    try {
                        if (GiftsUtils.isSDCardEnable()) {
                            downGift(liveGiftMsg.getGiftEffect());
                        } else {
                            downGift(liveGiftMsg.getGiftEffect());
                        }
                    } catch (Exception e) {
                        setStopShowGift(false);
                        ToastUtils.showToastShort("礼物播放错误！");
                        e.printStackTrace();
                    }
                } else {
                    setStopShowGift(false);
                }
            }
        });
    }

    private void setStopShowGift(boolean b) {
        isShowGiftAnim = b;
    }

    /**
     * When the file exists the gift leaves giftEffects and plays now; otherwise the download
     * starts, and queueTarget.completed moves the gift into playEffects and plays it.
     */
    private void downGift(final String url) {
        FileDownloader.setup(BanyouApplication.getInstance());
        String savePath = FileDownloadUtils.getDefaultSaveRootPath()
                + File.separator + "cddd" + File.separator + url.split("/")[url.split("/").length - 1];
        if (GiftsUtils.fileIsExists(savePath)) {
            giftEffects.remove(mCurrentLiveGiftMsg);
            // Shadow type 1 plays MP4s through GiftVideoView and other types through the alpha
            // player; SVGA files play the same way in both branches.
            if (mCurrentLiveGiftMsg.getShadowType() == 1) {
                showGiftAnimation(savePath);
            } else {
                String[] split = url.split("/");
                showGiftMP4Animation(savePath, split[split.length - 1]);
            }
        } else {
            FileDownloader.getImpl().create(url)
                    .setPath(savePath)
                    .setListener(queueTarget)
                    .start();
        }
    }

    /**
     * The ".mp4" check picks the renderer: such paths play in a GiftVideoView inside
     * svgaContentView, and anything else is decoded as SVGA; both finish through playEffectsSize.
     */
    private void showGiftAnimation(String uri) {
        try {
            if (!TextUtils.isEmpty(uri)) {
                if (uri.contains(".mp4")) {
                    // The view is nulled in its end listener, so each video gets a fresh instance
                    // with a new listener.
                    if (mGiftVideoView == null) {
                        mGiftVideoView = new GiftVideoView(BanyouApplication.getInstance());
                        mGiftVideoView.setScaleType(GiftVideoView.SCALE_TYPE_CENTER_CROP);
                    }
                    if (mGiftVideoView != null) {
                        svgaContentView.addView(mGiftVideoView);
                    }
                    // Advancing first is harmless because the next start is posted, so this
                    // removal runs before the next gift is attached.
                    mGiftVideoView.setOnVideoEndedListener(new GiftVideoView.OnVideoEndedListener() {
                        @Override
                        public void onVideoEnded() {
                            playEffectsSize();
                            svgaContentView.removeView(mGiftVideoView);
                            mGiftVideoView = null;
                        }
                    });
                    mGiftVideoView.setVideoFromSD(uri);
                } else {
                    if (mSvgaParser == null) {
                        mSvgaParser = new SVGAParser(getContext());
                    }
                    // Inflated unattached and added by hand into svgaContentView; the field keeps
                    // it so the callbacks and cleanView can remove it.
                    giftAnimLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                            R.layout.comm_gift_anim_layout, null, false);
                    svgaContentView.addView(giftAnimLayoutBinding.getRoot());
                    giftAnimLayoutBinding.giftAnim1.setCallback(new SVGACallback() {
                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onFinished() {
                            // The null check covers cleanView having already removed the binding.
                            if (giftAnimLayoutBinding != null) {
                                giftAnimLayoutBinding.giftAnim1.setVisibility(View.GONE);
                                giftAnimLayoutBinding.giftAnim1.clear();
                                svgaContentView.removeView(giftAnimLayoutBinding.getRoot());
                                giftAnimLayoutBinding = null;
                            }
                            playEffectsSize();
                        }

                        @Override
                        public void onRepeat() {
                        }

                        @Override
                        public void onStep(int i, double v) {

                        }
                    });
                    // The stream stays open through the asynchronous decode; onComplete closes it
                    // after the drawable is set.
                    BufferedInputStream bis = new BufferedInputStream(new FileInputStream(new File(uri)));
                    if (mSvgaParser == null) {
                        mSvgaParser = new SVGAParser(getContext());
                    }
                    mSvgaParser.decodeFromInputStream(bis, uri, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            LogUtils.e("BaseDownloadTask", "decodeFromInputStream");
                            if (svgaVideoEntity != null) {
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                if (giftAnimLayoutBinding != null) {
                                    giftAnimLayoutBinding.giftAnim1.setImageDrawable(drawable);
                                    giftAnimLayoutBinding.giftAnim1.startAnimation();
                                }
                                try {
                                    bis.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    setStopShowGift(false);
                                    ToastUtils.showToastShort("礼物播放错误！");
                                }
                            }
                        }

                        @Override
                        public void onError() {
                            // A failed decode still calls playEffectsSize so the queue moves on to
                            // the next gift.
                            if (giftAnimLayoutBinding != null) {
                                svgaContentView.removeView(giftAnimLayoutBinding.getRoot());
                                giftAnimLayoutBinding = null;
                            }
                            playEffectsSize();
                        }
                    }, true, null, "");
                }
            } else {
                setStopShowGift(false);
            }
        } catch (FileNotFoundException e) {
            // A missing file clears the flag so setGift can start again, and a toast reports the
            // failure.
            setStopShowGift(false);
            ToastUtils.showToastShort("礼物播放错误！");
            e.printStackTrace();
        }
    }


    /**
     * Used for shadow types other than 1: MP4s go to the alpha player by file name, other files
     * take the same SVGA path as showGiftAnimation, but a decode error also shows a toast and an
     * empty uri leaves the flag unchanged.
     */
    private void showGiftMP4Animation(String uri, String fileName) {
        try {
            if (!TextUtils.isEmpty(uri)) {
                if (uri.contains(".mp4")) {
                    // Only the file name is passed; startVideoGift joins it with the same cddd
                    // base directory the download wrote to.
                    showMp4(fileName);
                } else {
                    if (mSvgaParser == null) {
                        mSvgaParser = new SVGAParser(getContext());
                    }
                    giftAnimLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                            R.layout.comm_gift_anim_layout, null, false);
                    svgaContentView.addView(giftAnimLayoutBinding.getRoot());
                    giftAnimLayoutBinding.giftAnim1.setCallback(new SVGACallback() {
                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onFinished() {
                            if (giftAnimLayoutBinding != null) {
                                giftAnimLayoutBinding.giftAnim1.setVisibility(View.GONE);
                                giftAnimLayoutBinding.giftAnim1.clear();
                                svgaContentView.removeView(giftAnimLayoutBinding.getRoot());
                                giftAnimLayoutBinding = null;
                            }
                            playEffectsSize();
                        }

                        @Override
                        public void onRepeat() {
                        }

                        @Override
                        public void onStep(int i, double v) {

                        }
                    });
                    BufferedInputStream bis = new BufferedInputStream(new FileInputStream(new File(uri)));
                    if (mSvgaParser == null) {
                        mSvgaParser = new SVGAParser(getContext());
                    }
                    mSvgaParser.decodeFromInputStream(bis, uri, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            Log.e("BaseDownloadTask", "decodeFromInputStream");
                            if (svgaVideoEntity != null) {
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                if (giftAnimLayoutBinding != null) {
                                    giftAnimLayoutBinding.giftAnim1.setImageDrawable(drawable);
                                    giftAnimLayoutBinding.giftAnim1.startAnimation();
                                }
                                try {
                                    bis.close();
                                } catch (IOException e) {
                                    setStopShowGift(false);
                                    ToastUtils.showToastShort("礼物播放错误！");
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError() {
                            ToastUtils.showToastShort("礼物播放错误！");
                            if (giftAnimLayoutBinding != null) {
                                svgaContentView.removeView(giftAnimLayoutBinding.getRoot());
                                giftAnimLayoutBinding = null;
                            }
                            playEffectsSize();
                        }
                    }, true, null, "");
                }
            }
        } catch (FileNotFoundException e) {
            setStopShowGift(false);
            e.printStackTrace();
        }
    }

    /**
     * Wires the player callbacks, attaches the alpha view and starts the video; without a
     * controller only a log line is written.
     */
    private void showMp4(String fileName) {

        if (getContext() == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LogUtils.saveLog("播放mp4 context 为空");
            }
            return;
        }
        if (mPlayerController != null) {
            mPlayerController.setPlayerAction(new IPlayerAction() {
                @Override
                public void startAction() {
                    Log.e("mPlayerController", "startAction");
                }

                @Override
                public void endAction() {
                    // Detaching before advancing leaves videoContentView empty for the next MP4
                    // attach and for the emptiness check in setGiftEffects.
                    Log.e("mPlayerController", "endAction");
                    if (mPlayerController != null) {
                        mPlayerController.detachAlphaView(videoContentView);
                    }
                    playEffectsSize();
                }

                @Override
                public void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType) {
                    Log.e("mPlayerController", "call onVideoSizeChanged(), videoWidth " + videoWidth + "videoHeight" + videoHeight + " scaleType " + scaleType);
                }
            });
            mPlayerController.setMonitor(new IMonitor() {
                @Override
                public void monitor(boolean b, String s, int i, int i1, String s1) {
                    Log.e("mPlayerController", "monitor------" + s1);
                    // Any monitor report clears the show flag whatever its arguments, letting
                    // setGift start the next gift.
                    setStopShowGift(false);
                }
            });
            // The alpha view must be attached before start so the video has a surface to render
            // into.
            mPlayerController.attachAlphaView(videoContentView);
            startVideoGift(fileName);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LogUtils.saveLog("播放mp4 mPlayerController 为空");
            }
        }
    }

    /**
     * Shared by every download in this view; it learns the finished gift from mCurrentLiveGiftMsg,
     * which the chaining below keeps at the head of giftEffects.
     */
    final FileDownloadListener queueTarget = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void completed(BaseDownloadTask task) {

            String path = task.getPath();
            File file = new File(path);
            boolean fileIsExists = file.exists();
            // A completion reported without a file on disk is logged and ignored, with no queue
            // changes.
            if (!fileIsExists) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LogUtils.saveLog("下载失败" + mCurrentLiveGiftMsg.getGiftName());
                }
                return;
            }
            LogUtils.e("BaseDownloadTask", "completed" + mCurrentLiveGiftMsg.getGiftName());
            // The play queue size before this completion decides below whether playback must be
            // started here.
            int queuedBefore = playEffects.size();

            // Gifts waiting on the same URL enter playEffects ahead of the downloaded gift itself.
            List<String> sameEntities = new ArrayList<>();
            for (LiveGiftMsg liveMsg : waitEffects) {
                if (liveMsg.getGiftEffect().equals(mCurrentLiveGiftMsg.getGiftEffect())) {
                    playEffects.add(liveMsg);
                    sameEntities.add(liveMsg.getGiftEffect());
                }
            }
            // One waiting entry is removed per collected string, so every match goes: with
            // waitEffects [A, B, A] and A downloaded, sameEntities is [A, A], the first pass
            // leaves [B, A] and the second leaves [B].
            for (String giftEffect : sameEntities) {
                LiveGiftMsg liveGiftMsg = null;
                for (LiveGiftMsg msg : waitEffects) {
                    if (msg.getGiftEffect().equals(giftEffect)) {
                        liveGiftMsg = msg;
                        break;
                    }
                }
                if (liveGiftMsg != null) {
                    waitEffects.remove(liveGiftMsg);
                }
            }

            // The head of giftEffects is the finished download, so removing index 0 retires it
            // after its failure count is reset and it joins the play queue.
            if (giftEffects.size() > 0) {
                downloadFailMap.remove(mCurrentLiveGiftMsg.getGiftId() + "");
                playEffects.add(mCurrentLiveGiftMsg);
                giftEffects.remove(0);
                // Starts playback only if the play queue was empty before this download finished.
                // Otherwise a finishing animation reaches it through playEffectsSize.
                if (queuedBefore == 0) {
                    playLocalEffect(playEffects.get(0).getGiftEffect(), playEffects.get(0).getShadowType());
                }
                // Chains the next download; its completion or error runs this listener again.
                if (giftEffects.size() > 0) {
                    mCurrentLiveGiftMsg = giftEffects.get(0);
                    String[] split = mCurrentLiveGiftMsg.getGiftEffect().split("/");
                    String savePath = FileDownloadUtils.getDefaultSaveRootPath()
                            + File.separator + "cddd" + File.separator + split[split.length - 1];
                    FileDownloader.getImpl().create(mCurrentLiveGiftMsg.getGiftEffect())
                            .setPath(savePath)
                            .setListener(queueTarget)
                            .start();
                }
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // Count trace: the first error reads 0, re-queues and stores 1; the sixth reads 5 and
            // stores 6; the seventh reads 6 and drops the gift, so a gift gets up to seven
            // attempts.
            Integer integer = downloadFailMap.get(mCurrentLiveGiftMsg.getGiftId() + "");
            integer = integer == null ? 0 : integer;
            if (integer >= 6) {
                int findIndex = -1;
                for (int i = 0; i < waitEffects.size(); i++) {
                    LiveGiftMsg msg = waitEffects.get(i);
                    if (msg.getGiftEffect().equals(mCurrentLiveGiftMsg.getGiftEffect())) {
                        findIndex = i;
                        break;
                    }
                }
                // Past the limit the failed gift is not re-added; a waiting gift with the same
                // URL, if any, moves to the end of giftEffects to retry that URL with a cleared
                // count.
                if (findIndex != -1) {
                    giftEffects.add(waitEffects.get(findIndex));
                    waitEffects.remove(findIndex);
                    downloadFailMap.remove(mCurrentLiveGiftMsg.getGiftId() + "");
                }
            } else {
                // Below the limit the failed gift goes to the back, so other queued gifts download
                // before its retry, and its count rises by one.
                giftEffects.add(mCurrentLiveGiftMsg);
                integer += 1;
                downloadFailMap.put(mCurrentLiveGiftMsg.getGiftId() + "", integer);
            }
            // Removes the failed head; the re-added copy or promoted waiting gift stays at the
            // back.
            giftEffects.remove(0);

            if (giftEffects.size() > 0) {
                mCurrentLiveGiftMsg = giftEffects.get(0);
                String[] split = mCurrentLiveGiftMsg.getGiftEffect().split("/");
                String savePath = FileDownloadUtils.getDefaultSaveRootPath()
                        + File.separator + "cddd" + File.separator + split[split.length - 1];
                FileDownloader.getImpl().create(mCurrentLiveGiftMsg.getGiftEffect())
                        .setPath(savePath)
                        .setListener(queueTarget)
                        .start();
            }
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            // Only the show flag is cleared here; the queues are left unchanged.
            setStopShowGift(false);
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {
        }
    };

    private void startVideoGift(String fileName) {

        DataSource dataSource = new DataSource();
        // baseDir ends with a separator so appending the file name gives the path the download
        // wrote; both orientations use the same file and aspect fill.
        dataSource.baseDir = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator;
        dataSource.setPortPath(fileName);
        dataSource.setLandPath(fileName);
        dataSource.setLandScaleType(ScaleType.ScaleAspectFill);
        dataSource.setPortScaleType(ScaleType.ScaleAspectFill);
        mPlayerController.start(dataSource);
    }

    /**
     * Each branch clears giftEffects and the flag, while playEffects, waitEffects and
     * downloadFailMap keep their entries; releasing the controller means MP4s for other shadow
     * types need one from the next setGift or setGiftEffects call.
     */
    public void cleanView() {
        if (mPlayerController != null) {
            giftEffects.clear();
            mPlayerController.detachAlphaView(videoContentView);
            mPlayerController.release();
            mPlayerController = null;
            setStopShowGift(false);
        }
        if (giftAnimLayoutBinding != null) {
            giftEffects.clear();
            setStopShowGift(false);
            giftAnimLayoutBinding.giftAnim1.clear();
            try {
                svgaContentView.removeView(giftAnimLayoutBinding.getRoot());
            } catch (Exception e) {
                setStopShowGift(false);
            }
            giftAnimLayoutBinding = null;
        }
        if (mGiftVideoView != null) {
            giftEffects.clear();
            setStopShowGift(false);
            mGiftVideoView.stop();
            svgaContentView.removeView(mGiftVideoView);
            mGiftVideoView = null;
        }
    }

    /**
     * Posting defers the start to the UI thread queue, so a caller inside a finish or download
     * callback removes its own views first; type 1 goes to showGiftAnimation and any other type to
     * showGiftMP4Animation.
     */
    private void playLocalEffect(String effect, int type){
        videoContentView.post(new Runnable() {
            @Override
            public void run() {
                String[] split = effect.split("/");
                String savePath = FileDownloadUtils.getDefaultSaveRootPath()
                        + File.separator + "cddd" + File.separator + split[split.length - 1];
                if (type == 1) {
                    showGiftAnimation(savePath);
                } else {
                    String[] split2 = effect.split("/");
                    showGiftMP4Animation(savePath, split2[split2.length - 1]);
                }
            }
        });
    }

    /**
     * Drops the finished head and starts the next one. This must run exactly once per finished
     * animation, or the queue skips or repeats entries. A gift that setGift showed is not in the
     * play queue; when it finishes, the next gift setGift queued is shown, unless that one is the
     * download in flight, which completed plays.
     */
    private void playEffectsSize(){
        // The flag is cleared first so a setGift arriving after this sees no show running.
        setStopShowGift(false);
        if((!playEffects.isEmpty())){
            playEffects.remove(0);
            if (!playEffects.isEmpty()) {
                playLocalEffect(playEffects.get(0).getGiftEffect(), playEffects.get(0).getShadowType());
            }
        } else if (!giftEffects.isEmpty() && giftEffects.get(0) != mCurrentLiveGiftMsg) {
            showGiftAnim(giftEffects.get(0));
        }
    }
}
