/*
 * Queues room-entry notices and shows them one at a time as a floating banner over a parent frame.
 * A notice added while nothing is showing starts the work at the head of the queue. Any .mp4
 * effect URLs of that head are first fetched into a local cache folder. Then a new banner is
 * inflated and filled with the user's name, levels, VIP badge and text, and its left and right
 * effects play either as MP4 through PlayerController or as SVGA decoded from the URL. The head
 * stays in the list until its floating animation ends; the end listener then tears the banner and
 * players down, removes the head and starts on the next one. Download callbacks compare against
 * the head so that late results for an old notice are ignored.
 */
package com.melvifen.by.mvvm.utils.chatroom;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.beauney.scanning.library.ScanningRoundView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_data.bean.JoinRoomBean;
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
import com.melvifen.by.mvvm.utils.GiftsUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.RankUtils;
import com.melvifen.by.mvvm.utils.ResIdUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Views are created and changed directly in this class, so Android requires its public methods to
 * be called on the main thread.
 */
public class JoinChatRoomlHorizontalAnimationUtils extends BaseAnimotion {

    /**
     * These view fields point into the banner that showJoinRoom inflates. They are reassigned for
     * every banner, and several are set to null when its animation ends.
     */
    private RelativeLayout contentView;
    private SVGAImageView leftSva;
    private SVGAImageView rightSva;
    private SVGAParser leftSVGAParser;
    private SVGAParser rightSVGAParser;
    private RelativeLayout leftMp4;
    private RelativeLayout rightMp4;
    private TextView descriptionTv;
    private TextView nameTv;
    private TextView contentTv;
    private ImageView wealthLevelIv;
    private ImageView glamourLevelIv;
    private ImageView urlIv;
    private FrameLayout parentView;
    /**
     * Created on the first banner and reused for later ones; cleanView unbinds it and drops it, so
     * the next banner binds a new one.
     */
    private FloatingScreenAnim mShowJoinRoomAnim;
    /**
     * Made together with the animator and reused; only its stop time changes from banner to
     * banner.
     */
    private FloatScreenBean screenBean;
    /**
     * True from the moment a banner starts being built until its end listener runs; addJoinRoomMsg
     * checks it so that a second banner is not started while one is on screen.
     */
    private boolean isShowJoinRoom;
    private View view1;
    private RankUtils mRankUtils;
    private Activity mContext;
    /**
     * FIFO queue of pending notices. Index 0 is the notice being downloaded or shown, and it is
     * removed only after its banner has finished.
     */
    private List<JoinRoomBean> joinRoomBeans = null;
    private LifecycleOwner owner;//生命周期管理

    /**
     * Keeps the activity and the frame that banners are added to; nothing is inflated or
     * downloaded until the first notice arrives.
     */
    public JoinChatRoomlHorizontalAnimationUtils(Activity context, FrameLayout parentView,LifecycleOwner owner) {
        mContext = context;
        this.parentView = parentView;
        joinRoomBeans = new ArrayList<>();
        this.owner = owner;
    }

    /**
     * Appends the notice and, if no banner is showing, works on the head of the queue, which is
     * not always this bean. Example: with an empty queue, A is added and becomes the head; B added
     * while A is on screen only waits until A's end listener picks it up.
     */
    public void addJoinRoomMsg(JoinRoomBean bean) {
        joinRoomBeans.add(bean);
        if (joinRoomBeans.size() > 0 && !isShowJoinRoom) {
            downJoinRoomMp4(joinRoomBeans.get(0));
        }

    }
    /**
     * Local file paths of the right and left MP4 effects for the notice being prepared, or null
     * while a download is still needed; set here and by the download callbacks.
     */
    private String specialEffectsUrl;
    private String leftSpecialEffectsUrl;
    /**
     * When true, a banner gets a 1000 ms stop time with its content hidden and no scanning sweep;
     * otherwise it gets 4000 ms with content visible. The end listener sets it back to false.
     */
    private boolean isFirstPlay = false;
    /**
     * Makes sure a notice's MP4 effects are on disk before it is shown. Each URL containing .mp4
     * maps to a cache path. A file already there is reused and a missing one becomes a download
     * task. Other effect URLs are not fetched here, because showJoinRoom decodes them straight
     * from the network. With no tasks the banner is shown at once.
     */
    private void downJoinRoomMp4(JoinRoomBean joinRoom) {
        final List<BaseDownloadTask> tasks = new ArrayList<>();
        if (!TextUtils.isEmpty(joinRoom.getLeftSpecialEffectsUrl()) && joinRoom.getLeftSpecialEffectsUrl().contains(".mp4")) {
            String url = joinRoom.getLeftSpecialEffectsUrl();
            // The path is the downloader's default save root, a fixed subfolder and the text after
            // the URL's last slash; for example, a URL ending in /fx/a.mp4 is stored as a.mp4 in
            // that folder. Two URLs with the same last segment share one file.
            String path = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator + url.split("/")[url.split("/").length - 1];
            if (GiftsUtils.fileIsExists(path)) {
                leftSpecialEffectsUrl = path;
            } else {
                tasks.add(FileDownloader.getImpl().create(joinRoom.getLeftSpecialEffectsUrl()).setPath(path)
                        .setTag("leftSpecialEffectsUrl"));
                // Cleared so that a path left over from an earlier notice is not taken for this
                // one's.
                leftSpecialEffectsUrl = null;
            }
        }
        if (!TextUtils.isEmpty(joinRoom.getSpecialEffectsUrl()) && joinRoom.getSpecialEffectsUrl().contains(".mp4")) {
            String url = joinRoom.getSpecialEffectsUrl();
            String path = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator + url.split("/")[url.split("/").length - 1];
            if (GiftsUtils.fileIsExists(path)) {
                specialEffectsUrl = path;
            } else {
                tasks.add(FileDownloader.getImpl().create(joinRoom.getSpecialEffectsUrl()).setPath(path).setTag("specialEffectsUrl"));
                specialEffectsUrl = null;
            }
        }

        if (tasks.size() > 0) {
            // All tasks share this one listener; only completed and error act, and each acts only
            // for the notice it was created for.
            FileDownloadQueueSet queueSet = new FileDownloadQueueSet(new FileDownloadListener() {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    // By the time a download finishes, cleanView may have emptied the queue or the
                    // end listener may have moved to another head; a result for a notice that is
                    // no longer index 0 is dropped.
                    if (joinRoomBeans.isEmpty() || joinRoomBeans.get(0) != joinRoom) {
                        return;
                    }
                    Log.e("completed", task.getPath());
                    if (task.getTag().equals("leftSpecialEffectsUrl")) {
                        leftSpecialEffectsUrl = task.getPath();
                    }
                    if (task.getTag().equals("specialEffectsUrl")) {
                        specialEffectsUrl = task.getPath();
                    }
                    // With both files queued, the banner waits for the right-side file. The tasks
                    // run one after another, left first, so the right completion normally comes
                    // last. Example: left completes, specialEffectsUrl is still null, and nothing
                    // is shown; right completes, its path is set, and the banner is shown.
                    if (tasks.size() == 2) {
                        if (!TextUtils.isEmpty(specialEffectsUrl)) {
                            showJoinRoom(joinRoom);
                        }
                    } else {
                        // With a single task, its completion alone is enough to show the banner.
                        showJoinRoom(joinRoom);
                    }
                }


                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    // Same stale-notice guard as in completed.
                    if (joinRoomBeans.isEmpty() || joinRoomBeans.get(0) != joinRoom) {
                        return;
                    }
                    // With one task, any failure still shows the banner, only without that effect.
                    // With two, a failure of the right task shows it, while a failure of the left
                    // task does not show it by itself.
                    if (tasks.size() != 2 || "specialEffectsUrl".equals(task.getTag())) {
                        showJoinRoom(joinRoom);
                    }
                }

                @Override
                protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void blockComplete(BaseDownloadTask task) {
                }

                @Override
                protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                }

                @Override
                protected void warn(BaseDownloadTask task) {

                }
            });
            // Progress callbacks are turned off, since the progress handler does nothing.
            queueSet.disableCallbackProgressTimes();
            // Each task gets one automatic retry before error is reported.
            queueSet.setAutoRetryTimes(1);
            // Tasks run in list order, left before right, which the two-task rule in completed
            // depends on.
            queueSet.downloadSequentially(tasks);
            queueSet.start();
        } else {
            // Every MP4 was already cached, or the notice has none, so there is nothing to wait
            // for.
            showJoinRoom(joinRoom);
        }
    }


    private ScanningRoundView mScanningView;
    private CountDownTimer mJoinCountDown;
    private ImageView ivNobleMedalLevel;

    /**
     * Builds a fresh banner for one notice, fills it, starts its side effects and hands it to the
     * floating animator. The end listener registered at the bottom does the teardown and moves the
     * queue on.
     */
    private void showJoinRoom(final JoinRoomBean joinRoomBean) {
        if (mContext == null) {
            return;
        }
        if (mShowJoinRoomAnim == null) {
            mShowJoinRoomAnim = new FloatingScreenAnim();
            mShowJoinRoomAnim.bindActivity(mContext, parentView);
            screenBean = new FloatScreenBean(10000, 0, ScreenUtil.getScreenHeight(BanyouApplication.getInstance()) / 2);
        }
        // Set before the view is built, so notices added from here on only queue up.
        isShowJoinRoom = true;
        // A new layout is inflated for every notice, so the view fields always refer to the
        // current banner.
        view1 = XMLParseInstrumentation.inflate(LayoutInflater.from(mContext), R.layout.join_room_layout, null);
        contentView = view1.findViewById(R.id.content_view);
        if (isFirstPlay) {
            screenBean.setStopTime(1000);
            contentView.setVisibility(View.GONE);
        } else {
            screenBean.setStopTime(4000);
            contentView.setVisibility(View.VISIBLE);
        }
        urlIv = view1.findViewById(R.id.url_iv);
        ivNobleMedalLevel = view1.findViewById(R.id.iv_nobleMedal_level);
        leftSva = view1.findViewById(R.id.left_sva);
        leftMp4 = view1.findViewById(R.id.left_mp4);
        rightSva = view1.findViewById(R.id.right_sva);
        rightMp4 = view1.findViewById(R.id.right_mp4);
        descriptionTv = view1.findViewById(R.id.description_tv);
        nameTv = view1.findViewById(R.id.name_tv);
        contentTv = view1.findViewById(R.id.content_tv);
        wealthLevelIv = view1.findViewById(R.id.iv_wealth_level);
        glamourLevelIv = view1.findViewById(R.id.iv_glamour_level);
        RelativeLayout contentLl = view1.findViewById(R.id.content_ll);
        // This cast requires content_ll's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) contentLl.getLayoutParams();
        ImageView ivVip = view1.findViewById(R.id.iv_vip);
        ivVip.setVisibility(joinRoomBean.getIsVip() == 1 ? View.VISIBLE : View.GONE);
        // The VIP badge is looked up by drawable name; for example, VIP level 3 looks up a
        // drawable named vip3.
        if (joinRoomBean.getIsVip() == 1) {
            ivVip.setImageResource(ResIdUtil.drawable(mContext, "vip" + joinRoomBean.getVipLevel()));
        }

        if (TextUtils.isEmpty(joinRoomBean.getNobleMedal())) {
            ivNobleMedalLevel.setVisibility(View.GONE);
        } else {
            ivNobleMedalLevel.setVisibility(View.VISIBLE);
            PicUtils.showPic(mContext, ivNobleMedalLevel, joinRoomBean.getNobleMedal());
        }

        // Version type 2 makes the banner 150 dp tall, and any other value 100 dp; the width is
        // always the screen width.
        if (joinRoomBean.getVersionType() == 2) {
            params2.height = ScreenUtil.getPxByDp(150);
            params2.width = ScreenUtil.getScreenWidth(mContext);
        } else {
            params2.height = ScreenUtil.getPxByDp(100);
            params2.width = ScreenUtil.getScreenWidth(mContext);
        }
        contentLl.setLayoutParams(params2);
        nameTv.setText(joinRoomBean.getNickname());
        // getUrl is first tried as a local drawable name. getIdentifier returns 0 when no such
        // drawable exists, and the value is then loaded as an image into urlIv with no banner
        // background. A found drawable becomes the banner background and urlIv is hidden.
        int resId = mContext.getResources().getIdentifier(joinRoomBean.getUrl(), "drawable", mContext.getApplicationInfo().packageName);
        if (resId == 0) {
            urlIv.setVisibility(View.VISIBLE);
            PicUtils.showPic(mContext, urlIv, joinRoomBean.getUrl(), 0);
            contentView.setBackground(null);
        } else {
            urlIv.setVisibility(View.GONE);
            // If applying the resource throws, the banner simply has no background instead of
            // failing as a whole.
            try {
                contentView.setBackgroundResource(resId);
            } catch (Exception e) {
                contentView.setBackground(null);
            }
        }
        mScanningView = view1.findViewById(R.id.scanning_view);
        // One second after the banner is built, the sweep view takes the banner's measured width.
        // A 6000 ms timer with 2000 ms steps then restarts the sweep on each tick, which is about
        // three runs.
        if (!isFirstPlay) {
            mScanningView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Any earlier timer is cancelled so that only one sweep timer runs at a time.
                    if (null != mJoinCountDown) {
                        mJoinCountDown.cancel();
                    }
                    if (null == mScanningView) {
                        return;
                    }
                    // The end listener sets contentView to null, so a banner that ended within the
                    // one-second delay is skipped.
                    if (null == contentView) {
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = mScanningView.getLayoutParams();
                    // After the delay the banner has been laid out, so its measured width is no
                    // longer 0.
                    layoutParams.width = contentView.getMeasuredWidth();
                    mScanningView.setLayoutParams(layoutParams);
                    mJoinCountDown = new CountDownTimer(6000, 2000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (null == mScanningView) {
                                return;
                            }
                            mScanningView.start();
                        }

                        @Override
                        public void onFinish() {
                        }
                    };
                    mJoinCountDown.start();
                }
            }, 1000);
        }


        if (mRankUtils == null) {
            mRankUtils = new RankUtils(BanyouApplication.getInstance());
        }
        // Each badge shows only for a positive value; the second argument to getLevelImg is 0 for
        // the wealth level and 1 for charm.
        if (joinRoomBean.getLevel() > 0) {
            view1.findViewById(R.id.layout_level).setVisibility(View.VISIBLE);
            wealthLevelIv.setImageResource(mRankUtils.getLevelImg(joinRoomBean.getLevel(), 0));
        } else {
            view1.findViewById(R.id.layout_level).setVisibility(View.GONE);
        }
        if (joinRoomBean.getCharm() > 0) {
            view1.findViewById(R.id.layout_glamour).setVisibility(View.VISIBLE);
            glamourLevelIv.setImageResource(mRankUtils.getLevelImg(joinRoomBean.getCharm(), 1));
        } else {
            view1.findViewById(R.id.layout_glamour).setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(joinRoomBean.getDescription())) {
            descriptionTv.setText("");
        } else {
            descriptionTv.setText(joinRoomBean.getDescription());
        }
        contentTv.setText(joinRoomBean.getContent());
        // An MP4 effect plays from the cache through the right player inside rightMp4. Any other
        // URL is treated as SVGA and decoded from the network into rightSva. Either box is 150 dp
        // square for version type 2 and 100 dp otherwise.
        if (!TextUtils.isEmpty(joinRoomBean.getSpecialEffectsUrl())) {
            if (joinRoomBean.getSpecialEffectsUrl().contains(".mp4")) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightMp4.getLayoutParams();
                if (joinRoomBean.getVersionType() == 2) {
                    params.height = ScreenUtil.getPxByDp(150);
                    params.width = ScreenUtil.getPxByDp(150);
                } else {
                    params.height = ScreenUtil.getPxByDp(100);
                    params.width = ScreenUtil.getPxByDp(100);
                }
                rightMp4.setLayoutParams(params);
                // Only the file name is passed, because the player resolves it against the cache
                // directory the download step wrote to.
                String[] split = joinRoomBean.getSpecialEffectsUrl().split("/");
                showRightJoinRoomMp4(split[split.length - 1], rightMp4);
            } else {
                if (rightSVGAParser == null)
                    rightSVGAParser = new SVGAParser(mContext);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightSva.getLayoutParams();
                if (joinRoomBean.getVersionType() == 2) {
                    params.height = ScreenUtil.getPxByDp(150);
                    params.width = ScreenUtil.getPxByDp(150);
                } else {
                    params.height = ScreenUtil.getPxByDp(100);
                    params.width = ScreenUtil.getPxByDp(100);
                }
                rightSva.setLayoutParams(params);
                // The right SVGA decode starts 500 ms after posting. The callback checks rightSva
                // because the end listener sets that field to null when a banner ends.
                rightSva.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            URL url = new URL(joinRoomBean.getSpecialEffectsUrl());
                            rightSVGAParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(SVGAVideoEntity videoItem) {
                                    SVGADrawable drawable = new SVGADrawable(videoItem);
                                    if (rightSva != null) {
                                        rightSva.setImageDrawable(drawable);
                                        rightSva.startAnimation();
                                    }
                                }

                                @Override
                                public void onError() {

                                }
                            }, null);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                    }
                }, 500);
            }
        } else {
            // With no right effect, the freshly inflated SVGA view is stopped and cleared.
            rightSva.stopAnimation();
            rightSva.clear();
        }
        if (!TextUtils.isEmpty(joinRoomBean.getLeftSpecialEffectsUrl())) {
            // Same layout and choice as the right side, except that the left SVGA decode starts
            // right away instead of after a delay.
            if (joinRoomBean.getLeftSpecialEffectsUrl().contains(".mp4")) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) leftMp4.getLayoutParams();
                if (joinRoomBean.getVersionType() == 2) {
                    params.height = ScreenUtil.getPxByDp(150);
                    params.width = ScreenUtil.getPxByDp(150);
                } else {
                    params.height = ScreenUtil.getPxByDp(100);
                    params.width = ScreenUtil.getPxByDp(100);
                }
                leftMp4.setLayoutParams(params);
                String[] split = joinRoomBean.getLeftSpecialEffectsUrl().split("/");
                showLeftJoinRoomMp4(split[split.length - 1], leftMp4);
            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) leftSva.getLayoutParams();
                if (joinRoomBean.getVersionType() == 2) {
                    params.height = ScreenUtil.getPxByDp(150);
                    params.width = ScreenUtil.getPxByDp(150);
                } else {
                    params.height = ScreenUtil.getPxByDp(100);
                    params.width = ScreenUtil.getPxByDp(100);
                }
                leftSva.setLayoutParams(params);
                if (leftSVGAParser == null)
                    leftSVGAParser = new SVGAParser(mContext);
                try {
                    URL url = new URL(joinRoomBean.getLeftSpecialEffectsUrl());
                    leftSVGAParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            if (leftSva != null) {
                                leftSva.setImageDrawable(drawable);
                                leftSva.startAnimation();
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    }, null);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        } else {
            leftSva.stopAnimation();
            leftSva.clear();
        }
        // Handing the view to the animator puts the banner on screen. The end listener is then set
        // on the shared animator, bound to this banner's bean through the closure.
        mShowJoinRoomAnim.addFloatingScreen(screenBean, view1, mContext, true);
        mShowJoinRoomAnim.setOnEndAnimalListner(new FloatingScreenAnim.OnEndAnimalListner() {
            @Override
            public void endAnimal() {
                if (mContext == null) {
                    return;
                }
                // The teardown removes the banner, drops its drawables, and sets the view fields
                // to null so that late SVGA and sweep callbacks find nothing. It then cancels the
                // sweep timer and releases both MP4 players, so the next banner creates new ones.
                parentView.removeView(view1);
                if (leftSva != null) {
                    leftSva.clear();
                    leftSva.setImageDrawable(null);
                }
                if (rightSva != null) {
                    rightSva.clear();
                    rightSva.setImageDrawable(null);
                }
                // Cleared before the queue moves on, so the next addJoinRoomMsg call may start a
                // banner again.
                isShowJoinRoom = false;
                contentView.setBackground(null);
                wealthLevelIv.setImageDrawable(null);
                glamourLevelIv.setImageDrawable(null);
                urlIv.setImageDrawable(null);
                contentView = null;
                wealthLevelIv = null;
                glamourLevelIv = null;
                leftSva = null;
                rightSva = null;
                view1 = null;
                urlIv = null;
                if (null != mJoinCountDown) {
                    mJoinCountDown.cancel();
                }

                if (null != leftMp4PlayerController) {
                    leftMp4PlayerController.detachAlphaView(leftMp4);
                    leftMp4PlayerController.release();
                    leftMp4PlayerController = null;
                }
                if (null != rightMp4PlayerController) {
                    rightMp4PlayerController.detachAlphaView(rightMp4);
                    rightMp4PlayerController.release();
                    rightMp4PlayerController = null;
                }

                // Asks for a garbage collection after the banner's images are dropped; the runtime
                // is free to ignore the request.
                Runtime.getRuntime().gc();
                isFirstPlay = false;
                // Only now is the finished head removed. If more notices remain, the new head goes
                // through the download step. Example: the queue is [A, B, C]; A ends and is
                // removed, B is downloaded and shown, and C waits.
                if (joinRoomBeans.size() > 0) {
                    joinRoomBeans.remove(0);
                    if (joinRoomBeans.size() > 0) {
                        downJoinRoomMp4(joinRoomBeans.get(0));
                    }
                }
            }
        });
    }

    /**
     * Created for the first left MP4 and released and set to null when each banner ends and in
     * cleanView.
     */
    private PlayerController leftMp4PlayerController;//第三方播放器

    /**
     * Attaches the left player to the given container and plays the named file from the cache
     * folder. The same file is used for landscape and portrait, scaled to fill with its aspect
     * kept. Its callbacks only log.
     */
    private void showLeftJoinRoomMp4(String fileName, RelativeLayout rl) {
        if (null == leftMp4PlayerController) {
            leftMp4PlayerController = new PlayerController(mContext, owner, AlphaVideoViewType.GL_TEXTURE_VIEW, new DefaultSystemPlayer());
            leftMp4PlayerController.setPlayerAction(new IPlayerAction() {
                @Override
                public void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType) {
                    Log.e("leftMp4PlayerController", "call onVideoSizeChanged(), videoWidth " + videoWidth + "videoHeight" + videoHeight + " scaleType " + scaleType);
                }

                @Override
                public void startAction() {
                    Log.e("leftMp4PlayerController", "startAction");
                }

                @Override
                public void endAction() {
                    Log.e("leftMp4PlayerController", "endAction");
                }
            });
            leftMp4PlayerController.setMonitor(new IMonitor() {
                @Override
                public void monitor(boolean success, String msg, int width, int height, String costType) {
                    Log.e("leftMp4PlayerController", "monitor------" + costType);
                }
            });
        }
        leftMp4PlayerController.attachAlphaView(rl);
        DataSource dataSource = new DataSource();
        // This base folder must match the path built in downJoinRoomMp4, or the player looks for
        // the file somewhere the download never wrote it.
        dataSource.baseDir = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator;
        dataSource.setLandPath(fileName);
        dataSource.setPortPath(fileName);
        Log.e("leftMp4PlayerController", "fileName------" + fileName);
        dataSource.setLandScaleType(ScaleType.ScaleAspectFill);
        dataSource.setPortScaleType(ScaleType.ScaleAspectFill);
        leftMp4PlayerController.start(dataSource);
    }

    private PlayerController rightMp4PlayerController;//第三方播放器

    /**
     * Mirror of showLeftJoinRoomMp4 for the right container, with callbacks that do nothing.
     */
    private void showRightJoinRoomMp4(String fileName, RelativeLayout rl) {
        if (null == rightMp4PlayerController) {
            rightMp4PlayerController = new PlayerController(mContext,owner, AlphaVideoViewType.GL_TEXTURE_VIEW, new DefaultSystemPlayer());
            rightMp4PlayerController.setPlayerAction(new IPlayerAction() {
                @Override
                public void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType) {
                }

                @Override
                public void startAction() {
                }

                @Override
                public void endAction() {
                }
            });
            rightMp4PlayerController.setMonitor(new IMonitor() {
                @Override
                public void monitor(boolean success, String msg, int width, int height, String costType) {

                }
            });
        }
        rightMp4PlayerController.attachAlphaView(rl);
        DataSource dataSource = new DataSource();
        // Same cache folder as the download step, for the same reason as on the left side.
        dataSource.baseDir = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator;
        dataSource.setLandPath(fileName);
        dataSource.setPortPath(fileName);
        dataSource.setLandScaleType(ScaleType.ScaleAspectFill);
        dataSource.setPortScaleType(ScaleType.ScaleAspectFill);
        rightMp4PlayerController.start(dataSource);

    }

    /**
     * Stops everything for this host. If an animator exists, it clears the SVGA views, unbinds the
     * animator and removes the current banner. The queue is then emptied, which makes any pending
     * download callbacks return early, and both MP4 players are released. A later addJoinRoomMsg
     * starts again with a new animator.
     */
    public void cleanView() {
        if(mShowJoinRoomAnim != null) {
            if (null != leftSva) {
                leftSva.clear();
            }
            if (null != rightSva) {
                rightSva.clear();
            }
            mShowJoinRoomAnim.unBindActivity();
            mShowJoinRoomAnim = null;
            isShowJoinRoom = false;
            parentView.removeView(view1);
        }
        // Emptied whether or not a banner was showing, so queued notices are dropped too.
        joinRoomBeans.clear();

        if (null != leftMp4PlayerController) {
            leftMp4PlayerController.detachAlphaView(leftMp4);
            leftMp4PlayerController.release();
            leftMp4PlayerController = null;
        }
        if (null != rightMp4PlayerController) {
            rightMp4PlayerController.detachAlphaView(rightMp4);
            rightMp4PlayerController.release();
            rightMp4PlayerController = null;
        }

    }


}
