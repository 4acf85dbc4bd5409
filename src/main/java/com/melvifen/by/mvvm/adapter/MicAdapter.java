/*
 * Binds each seat record from a list of MicroInfo into one cell of a voice-room seat grid and
 * drives that cell's animations. convert first settles the seat status from the boss and lock
 * flags, then fills in the name, avatar, role badge and gift score. After that it shows the
 * selection overlays, the seat frame (an SVGA animation cached by URL, or a static picture) and a
 * one-shot entrance effect, which is cleared from the item once it has played. Speaking indicators
 * are driven separately: setUserTake is fed volume reports and calls upDataUserTake or
 * upDataUserTakeStop on the rows that are bound. setShowCover, setChatType and the shared SVGA
 * cache change what the next convert pass draws.
 */
package com.melvifen.by.mvvm.adapter;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.google.gson.Gson;
import com.hjq.shape.view.ShapeImageView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.utils.ScreenUtil;
import com.p.component_data.bean.MicroInfo;
import com.tencent.trtc.TRTCCloudDef;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.BitmapUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.mvvm.utils.TextFontUtils;
import com.melvifen.by.mvvm.widget.WhewView2;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

/**
 * 麦位适配器
 */


public class MicAdapter extends BaseQuickAdapter<MicroInfo, BaseViewHolder> {

    private int dataSum;
    /**
     * alpha is applied to empty open seats (status 0 with no head portrait), and noAlpha to every
     * other seat; while both are 1.0f the two cases look the same.
     */
    private float alpha = 1.0f;
    private float noAlpha = 1.0f;
    private FragmentActivity mFragmentActivity;

    /**
     * Set through setShowCover and read on every convert call to choose between the selected,
     * unselected and no-overlay states.
     */
    private boolean isShowGiftDialog = false;
    /**
     * Reassigned at the start of each convert call, so they always point at the covers of the
     * holder currently being bound, not at any fixed row.
     */
    private LinearLayout llCover, llCover1;
    /**
     * Maps a user uid to the seat pos where the one-shot selection animation last played, so
     * rebinding the same seat does not replay it; entries are removed on deselect and the whole
     * map is cleared when the overlay is hidden.
     */
    private Map<String, Integer> isShowPlayOneMap = new HashMap<>();
    // 座位框地址为key, 解析结果为value
    private Map<String, SVGAVideoEntity> svgaVideoEntityMap = new HashMap<>();
    /**
     * Shared by seat-frame decoding, entrance effects and speaking effects; results come back
     * through the per-call ParseCompletion.
     */
    private SVGAParser parser = new SVGAParser(BanyouApplication.getInstance());
    /**
     * Separate parsers for the looping selection ring and the one-shot selection effect, created
     * in the constructor.
     */
    private SVGAParser selectMicParser;
    private SVGAParser selectMicParser1;

    /**
     * Compared with 4 in convert, where it hides the gift-score layout; it should be set before
     * the rows are bound.
     */
    private int chatType;


    /**
     * Overwrites filePath, copying in 1 KB chunks until read reports end of stream. Both streams
     * are closed when copying ends, whether or not an exception occurs.
     */
    public void CopyFile(InputStream inputStream, String filePath) {
        try (InputStream source = inputStream;
             FileOutputStream fileOutputStream = new FileOutputStream(filePath)) {
            // Each pass reads up to 1024 bytes; a return of -1 at end of stream (or 0) ends the
            // loop.
            byte[] buffer = new byte[1024];
            int length;
            //读取之inputStream的数据到buffer字节数组中
            while ((length = inputStream.read(buffer)) > 0)
            {
                // Only the bytes read in this pass are written, so a short final chunk (for
                // example 300 of 1024) carries no stale bytes from the previous pass.
                fileOutputStream.write(buffer, 0, length);
            }

        } catch (FileNotFoundException e) {
            // Failures are only printed, so the method returns normally and the target file may be
            // missing or partly written.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * The activity is kept for reading display metrics and for Glide requests in convert; the two
     * selection parsers are created here once for all rows.
     */
    public MicAdapter(int layoutResId, @Nullable List<MicroInfo> data, FragmentActivity fragmentActivity) {
        super(layoutResId, data);
        mFragmentActivity = fragmentActivity;
        selectMicParser = new SVGAParser(BanyouApplication.getInstance());
        selectMicParser1 = new SVGAParser(BanyouApplication.getInstance());
    }

    /**
     * Takes effect only on rows bound after the call, because convert reads it while binding.
     */
    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    /**
     * Downloads url to path and shows the result as an APNG in imageView. The false argument tells
     * the downloader that path is the file itself, not a directory. Progress callbacks are limited
     * to 300 per task, and speed is sampled at most every 400 ms.
     */
    @SuppressLint("CheckResult")
    public void start_single(String url, String path, final ImageView imageView) {
        FileDownloader.getImpl()
                .create(url)
                .setPath(path, false)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(new FileDownloadSampleListener() {

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The percent is a floating-point division, so 512 of 2048 bytes logs
                        // 0.25; a totalBytes of 0 only makes the logged value infinite or NaN.
                        Log.d("feifei", "pending taskId:" + task.getId() + ",soFarBytes:" + soFarBytes + ",totalBytes:" + totalBytes + ",percent:" + (double)soFarBytes*1.0/totalBytes);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.d("feifei", "progress taskId:" + task.getId() + ",soFarBytes:" + soFarBytes + ",totalBytes:" + totalBytes + ",percent:" + (double)soFarBytes*1.0/totalBytes + ",speed:" + task.getSpeed());

                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                        // blockComplete runs off the main thread once the file is written, so the
                        // decoded drawable is handed to the view through post instead of being set
                        // directly.
                        APNGDrawable apngDrawable = APNGDrawable.fromFile(task.getPath());
                        imageView.post(() -> imageView.setImageDrawable(apngDrawable));
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Log.d("feifei", "completed taskId:" + task.getId() + ",isReuse:" + task.reuse());
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.d("feifei", "paused taskId:" + task.getId() + ",soFarBytes:" + soFarBytes + ",totalBytes:" + totalBytes + ",percent:" + (double)soFarBytes*1.0/totalBytes);

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Log.d("feifei", "error taskId:" + task.getId() + ",e:" + e.getLocalizedMessage());

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        Log.d("feifei", "warn taskId:" + task.getId());

                    }
                })
                .start();
    }

    @Override
    protected void convert(BaseViewHolder helper, MicroInfo item) {
        // Looked up on every bind because holders are recycled; the same cells are reused for
        // different seats.
        llCover = helper.getView(R.id.ll_cover);
        llCover1 = helper.getView(R.id.ll_cover1);
        TextView tv = helper.getView(R.id.mic_num_tv);
        // The badge shows the 1-based adapter position, so position 0 displays "1".
        tv.setText(String.valueOf(helper.getAdapterPosition() + 1));
        ShapeImageView shapeImageView = helper.getView(R.id.user_head);
        // Fallback label for a seat with no nickname, built from the 1-based layout position plus
        // the seat suffix.
        String userName = helper.getLayoutPosition() + 1 + "号麦位";
        // These writes change the model itself and persist after binding. The lock check runs
        // second, so a locked boss seat ends with status 2; if neither flag is 1, the status the
        // item already holds is kept.
        if (item.getBossLocation() == 1){ // 老板位
            item.setSeatStatus(1);
        }
        if (item.getLockMicrophone() == 1) { // 锁麦
            item.setSeatStatus(2);
        }
        if (item.getCloseMicrophone() == 1) { // 禁言
            // In this holder API setGone(id, true) makes the view VISIBLE and false makes it GONE,
            // so the mute icon shows only when closeMicrophone is 1.
            helper.setGone(R.id.mute_iv,true);
        }else {
            helper.setGone(R.id.mute_iv,false);
        }
        // Status 0 is an open seat, 1 a boss seat and 2 a locked seat. Any other value skips the
        // switch, so the name and avatar keep whatever the recycled holder showed before.
        switch (item.getSeatStatus()) {
            case 0:
                helper.setText(R.id.user_name, TextUtils.isEmpty(item.getNickname()) ? userName : item.getNickname());
                helper.setTextColor(R.id.user_name, getIntColor(R.color.white));
                if (!TextUtils.isEmpty(item.getNickname()) && !TextUtils.isEmpty(item.getNicknameColor())){
                    // nicknameColor must hold two colours separated by ';'. The first part becomes
                    // the gradient start and the second the end; a string with no second part
                    // fails at the sors[1] access.
                    String[] sors = item.getNicknameColor().split(";");
                    SpannableStringBuilder vipname = TextFontUtils.getRadiusGradientSpan(
                            TextUtils.isEmpty(item.getNickname()) ? userName : item.getNickname(),
                            sors[0],
                            sors[1]);
                    helper.setText(R.id.user_name, vipname);
                }


                // Placeholder only: if the seat has a head portrait, the avatar is replaced
                // further down.
                shapeImageView.setImageResource(R.drawable.ic_seat_no_person);
                shapeImageView.getShapeDrawableBuilder().setStrokeColor(
                        getIntColor(R.color.white)
                ).intoBackground();
                break;
            case 1:
                helper.setText(R.id.user_name, TextUtils.isEmpty(item.getNickname()) ? "老板位" : item.getNickname());
                helper.setTextColor(R.id.user_name, getIntColor(R.color.c_FFE779));

                if (!TextUtils.isEmpty(item.getNickname()) && !TextUtils.isEmpty(item.getNicknameColor())){
                    String[] sors = item.getNicknameColor().split(";");
                    SpannableStringBuilder vipname = TextFontUtils.getRadiusGradientSpan(
                            TextUtils.isEmpty(item.getNickname()) ? "老板位" : item.getNickname(),
                            sors[0],
                            sors[1]);
                    helper.setText(R.id.user_name, vipname);
                }

                
                // The boss seat gets a gold stroke and boss icon, and its views are set to full
                // alpha here as well as in the occupied branch below.
                shapeImageView.getShapeDrawableBuilder().setStrokeColor(
                        getIntColor(R.color.c_FFE779)
                ).intoBackground();
                shapeImageView.setImageResource(R.drawable.mic_boss);
                helper.setAlpha(R.id.wv, noAlpha);
                helper.setAlpha(R.id.user_head, noAlpha);
                helper.setAlpha(R.id.background_iv, noAlpha);
                helper.setAlpha(R.id.a_svga, noAlpha);
                break;
            case 2:
                helper.setTextColor(R.id.user_name, getIntColor(R.color.white));

                if (!TextUtils.isEmpty(item.getNickname()) && !TextUtils.isEmpty(item.getNicknameColor())){
                    String[] sors = item.getNicknameColor().split(";");
                    SpannableStringBuilder vipname = TextFontUtils.getRadiusGradientSpan(
                            TextUtils.isEmpty(item.getNickname()) ? userName : item.getNickname(),
                            sors[0],
                            sors[1]);
                    helper.setText(R.id.user_name, vipname);
                }else {
                    helper.setText(R.id.user_name, TextUtils.isEmpty(item.getNickname()) ? userName : item.getNickname());
                }
                // Locked seats show the closed-mic icon with a faint stroke; the name still
                // follows the same gradient-or-plain rule as an open seat.
                shapeImageView.setImageResource(R.drawable.ic_close_mic_status);
                shapeImageView.getShapeDrawableBuilder().setStrokeColor(
                        getIntColor(R.color.c_33ffffff)
                ).intoBackground();
                break;
        }
        // A non-empty head portrait is treated as an occupied seat. The number badge is blue for
        // gender 1 or null and uses the girl badge for any other value.
        if (!TextUtils.isEmpty(item.getHeadPortrait())) {
            if (item.getGender() != null) {
                if (item.getGender() == 1) {
                    tv.setBackgroundResource(R.drawable.icon_mic_num_boy);
                } else {
                    tv.setBackgroundResource(R.drawable.icon_mic_num_girl);
                }
            }else tv.setBackgroundResource(R.drawable.icon_mic_num_boy);

            // Loads the user's avatar over the placeholder set in the switch, falling back to the
            // default face drawable.
            PicUtils.showHeadPic(mContext, helper.getView(R.id.user_head), item.getHeadPortrait(), R.drawable.ic_default_face);
            helper.setAlpha(R.id.wv, noAlpha);
            helper.setAlpha(R.id.user_head, noAlpha);
            helper.setAlpha(R.id.background_iv, noAlpha);
            helper.setAlpha(R.id.a_svga, noAlpha);
            // Only the exact strings Owner, SuperAdmin and Admin get a badge; any other or empty
            // role hides it, so a recycled holder never keeps an old badge.
            if (!TextUtils.isEmpty(item.getRole())) {
                if (item.getRole().equals("Owner")) {
                    helper.setGone(R.id.tv_user_type, true);
                    helper.setImageResource(R.id.tv_user_type, R.drawable.icon_room_role_host);
                } else if (item.getRole().equals("SuperAdmin")) {
                    helper.setGone(R.id.tv_user_type, true);
                    helper.setImageResource(R.id.tv_user_type, R.drawable.icon_room_role_super);
                } else if (item.getRole().equals("Admin")) {
                    helper.setGone(R.id.tv_user_type, true);
                    helper.setImageResource(R.id.tv_user_type, R.drawable.icon_room_role_admin);
                }else {
                    helper.setGone(R.id.tv_user_type, false);
                }
            }else {
                helper.setGone(R.id.tv_user_type, false);
            }
            // setVisible(false) makes the gift layout INVISIBLE rather than GONE, so it still
            // takes up its space in chat type 4.
            if (chatType == 4) {
                helper.setVisible(R.id.layout_gift, false);
            } else {
                helper.setVisible(R.id.layout_gift, true);
                helper.setText(R.id.giftScore_tv, StringUtils.intToKToIntW(item.getGiftScore()));
            }
            tv.setVisibility(View.VISIBLE);
        } else {
            // For an empty seat the number badge, role badge and gift layout are all hidden. Only
            // status 0 gets the alpha value; locked and boss seats stay at noAlpha.
            tv.setVisibility(View.GONE);
            helper.setGone(R.id.tv_user_type, false);
            helper.setVisible(R.id.layout_gift, false);
            if (item.getSeatStatus() != 0) {
                helper.setAlpha(R.id.wv, noAlpha);
                helper.setAlpha(R.id.user_head, noAlpha);
                helper.setAlpha(R.id.background_iv, noAlpha);
                helper.setAlpha(R.id.a_svga, noAlpha);
            } else {
                helper.setAlpha(R.id.wv, alpha);
                helper.setAlpha(R.id.user_head, alpha);
                helper.setAlpha(R.id.background_iv, alpha);
                helper.setAlpha(R.id.a_svga, alpha);
            }
        }
        SVGAImageView mImgHostSvga = helper.getView(R.id.a_svga);
        GifImageView mImgHostGif = helper.getView(R.id.background_gif);
        ImageView backgroundImg = helper.getView(R.id.background_iv);
        SVGAImageView backgroundSvga = helper.getView(R.id.background_svga);
        SVGAImageView mLoopMicSvga = helper.getView(R.id.sv_loop_mic);
        SVGAImageView mPlayOneMicSvga = helper.getView(R.id.svga_host_select_one);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLoopMicSvga.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mPlayOneMicSvga.getLayoutParams();

        // The screen aspect ratio is cut down to two decimals. For example, 2340/1080 = 2.166
        // becomes 2.16, which is outside 2.08 to 2.09, so the margin is -11dp; 2248/1080 = 2.081
        // becomes 2.08, so the margin is -14dp. The negative top margin lifts both selection
        // animations above the avatar.
        DisplayMetrics metrics = new DisplayMetrics();
        mFragmentActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        BigDecimal bigDecimal = new BigDecimal(height * 1.0 / width).setScale(2, BigDecimal.ROUND_DOWN);

        layoutParams.setMargins(0,-ScreenUtil.getPxByDp(mFragmentActivity, 2.08<= bigDecimal.doubleValue() &&
                bigDecimal.doubleValue()<= 2.09 ? 14 : 11),0,0);
        layoutParams1.setMargins(0,-ScreenUtil.getPxByDp(mFragmentActivity,2.08<= bigDecimal.doubleValue() &&
                bigDecimal.doubleValue()<= 2.09 ? 14 : 11),0,0);
        mLoopMicSvga.setLayoutParams(layoutParams);
        mPlayOneMicSvga.setLayoutParams(layoutParams1);
        // There are three overlay states. With the dialog shown, a selected seat gets ll_cover and
        // both animations; an unselected seat gets ll_cover1 and no animations. With the dialog
        // hidden, everything is hidden.
        if (isShowGiftDialog) {
            if (item.isSelect()) {
                llCover1.setVisibility(View.GONE);
                llCover.setVisibility(View.VISIBLE);
                mLoopMicSvga.setVisibility(View.VISIBLE);
                mPlayOneMicSvga.setVisibility(View.VISIBLE);
                // The looping ring is decoded from assets on every bind of a selected seat. The
                // completion starts it on the view captured from this bind.
                selectMicParser.decodeFromAssets("loop_mic.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        mLoopMicSvga.setImageDrawable(drawable);
                        mLoopMicSvga.startAnimation();
                    }

                    @Override
                    public void onError() {
                    }
                } , new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(@NotNull List<? extends File> list) {

                    }
                });
                // The one-shot effect plays only if this uid has no record, or its record holds a
                // different pos; the new pos is then stored. For example, a user selected on pos 3
                // plays it once and stores 3, and later rebinds skip it; moving to pos 5 plays it
                // again.
                if (!isShowPlayOneMap.containsKey(item.getUid()) || (isShowPlayOneMap.containsKey(item.getUid()) &&
                        isShowPlayOneMap.get(item.getUid()) != item.getPos())) {
                    selectMicParser1.decodeFromAssets("play_one_select.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            mPlayOneMicSvga.setImageDrawable(drawable);
                            mPlayOneMicSvga.startAnimation();
                        }

                        @Override
                        public void onError() {
                        }
                    } , new SVGAParser.PlayCallback() {
                        @Override
                        public void onPlay(@NotNull List<? extends File> list) {

                        }
                    });
                    isShowPlayOneMap.put(item.getUid(), item.getPos());
                }
            } else {
                llCover.setVisibility(View.GONE);
                llCover1.setVisibility(View.VISIBLE);
                mLoopMicSvga.setVisibility(View.GONE);
                mPlayOneMicSvga.setVisibility(View.GONE);
                // Removing the entry on deselect means selecting the same seat again replays the
                // one-shot effect.
                isShowPlayOneMap.remove(item.getUid());
            }
        } else {
            llCover.setVisibility(View.GONE);
            llCover1.setVisibility(View.GONE);
            mLoopMicSvga.setVisibility(View.GONE);
            mPlayOneMicSvga.setVisibility(View.GONE);
            // Closing the overlay forgets every played effect, so reopening it replays the effect
            // on all selected seats.
            isShowPlayOneMap.clear();
        }



        // A URL containing ".svga" anywhere is treated as an animated frame; any other non-empty
        // URL is loaded as a static picture.
        if (!TextUtils.isEmpty(item.getSeatFrameUrl())) {
            if (item.getSeatFrameUrl().contains(".svga")) {
                // The frame is sized from the avatar width: width/3 times 4, or times 5 for
                // versionType 2. The division is integer division, so a 100px avatar gives 33*4 =
                // 132px, and a 150px avatar gives 200px or 250px.
                int svgaScale = 4;
                if (item.getVersionType() == 2) {
                    svgaScale = 5;
                }
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) backgroundSvga.getLayoutParams();
                layoutParams3.width = (shapeImageView.getLayoutParams().width / 3) * svgaScale;
                layoutParams3.height = (shapeImageView.getLayoutParams().width / 3) * svgaScale;
                backgroundSvga.setLayoutParams(layoutParams3);
                backgroundSvga.setVisibility(View.VISIBLE);
                backgroundImg.setVisibility(View.GONE);
                // If the URL is malformed, url stays null; the decode below is still attempted
                // inside its own try, so a failure is only printed.
                URL url = null;
                try {
                    url = new URL(item.getSeatFrameUrl());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // Decoded frames are cached by URL string. The first bind decodes and stores the
                // result, and later binds reuse it. Two binds that start before the first decode
                // finishes will both decode.
                SVGAVideoEntity svgaVideoEntity = svgaVideoEntityMap.get(item.getSeatFrameUrl());
                if (svgaVideoEntity == null) {
                    try {
                        parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                                backgroundSvga.setVideoItem(videoItem);
                                backgroundSvga.startAnimation();
                                // The frame is cached only after a successful decode; onError
                                // stores nothing, so the next bind tries again.
                                svgaVideoEntityMap.put(item.getSeatFrameUrl(), videoItem);
                            }

                            @Override
                            public void onError() {
                            }
                        } , new SVGAParser.PlayCallback() {
                            @Override
                            public void onPlay(@NotNull List<? extends File> list) {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    backgroundSvga.setVideoItem(svgaVideoEntity);
                    backgroundSvga.startAnimation();
                }
            } else {
                int imageScale = 4;
                if (item.getVersionType() == 2) {
                    imageScale = 5;
                }
                // The static frame's parent is a ConstraintLayout, unlike the SVGA frame's
                // RelativeLayout, so a different LayoutParams type is used here.
                ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) backgroundImg.getLayoutParams();
                layoutParams3.width = (shapeImageView.getLayoutParams().width / 3) * imageScale;
                layoutParams3.height = (shapeImageView.getLayoutParams().width / 3) * imageScale;
                backgroundImg.setLayoutParams(layoutParams3);
                backgroundImg.setVisibility(View.VISIBLE);
                backgroundSvga.setVisibility(View.GONE);
                // Stops any frame animation left on a recycled holder that previously showed an
                // SVGA frame.
                backgroundSvga.stopAnimation();
                PicUtils.showPic(mContext, backgroundImg, item.getSeatFrameUrl(), 0);
            }
        } else {
            backgroundImg.setVisibility(View.GONE);
            backgroundSvga.setVisibility(View.GONE);
            backgroundSvga.stopAnimation();
        }
        // The entrance effect plays once and starts invisible; it is made visible only when the
        // URL ends in svga.
        mImgHostSvga.setLoops(1);
        mImgHostSvga.setVisibility(View.INVISIBLE);
        String url = item.getSvgUrl();
        // 没有环绕就不显示
        if (TextUtils.isEmpty(url)) {
            // Cancels any GIF request still bound to this view, so a recycled holder does not keep
            // showing another seat's effect.
            Glide.with(mFragmentActivity).clear(mImgHostGif);
        }

        if (!TextUtils.isEmpty(url)) {
            try {
                // The suffix is the text after the last dot, so ".../fx.svga" gives "svga". A URL
                // with no dot gives the whole string, and one with a query after the extension
                // also misses "svga" and goes to the GIF branch.
                String fileSuffix = url.substring(url.lastIndexOf(".") + 1);
                if (fileSuffix.equals("svga")) {
                    mImgHostSvga.setVisibility(View.VISIBLE);
                    mImgHostGif.setVisibility(View.GONE);
                    URL imgUrl = new URL(url);


                    // When the single loop ends, the view is hidden and cleared, and the item's
                    // svgUrl is emptied so later rebinds do not play the effect again.
                    mImgHostSvga.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            mImgHostSvga.setVisibility(View.INVISIBLE);
                            mImgHostSvga.clear();
                            item.setSvgUrl("");
                        }

                        @Override
                        public void onPause() {
                        }


                        @Override
                        public void onRepeat() {
                        }

                        @Override
                        public void onStep(int i, double v) {
                        }
                    });

                    parser.decodeFromURL(imgUrl, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity videoItem) {

                            // With no random number the effect plays as is. Otherwise three
                            // drawables named icon_random_ followed by each value (for example one
                            // = 3 gives icon_random_3) replace the images keyed A, B and C in the
                            // animation.
                            if (item.getRandomNumber() == null) {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                mImgHostSvga.setImageDrawable(drawable);
                                mImgHostSvga.startAnimation();
                            } else {

                                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                int oneId = mContext.getResources().getIdentifier("icon_random_" + item.getRandomNumber().getOne(), "drawable", mContext.getApplicationInfo().packageName);
                                dynamicEntity.setDynamicImage(BitmapUtils.compressImage(BitmapFactory.decodeResource(mContext.getResources(), oneId, null)), "A");
                                int twoId = mContext.getResources().getIdentifier("icon_random_" + item.getRandomNumber().getTwo(), "drawable", mContext.getApplicationInfo().packageName);
                                dynamicEntity.setDynamicImage(BitmapUtils.compressImage(BitmapFactory.decodeResource(mContext.getResources(), twoId, null)), "B");
                                int threeId = mContext.getResources().getIdentifier("icon_random_" + item.getRandomNumber().getThree(), "drawable", mContext.getApplicationInfo().packageName);
                                dynamicEntity.setDynamicImage(BitmapUtils.compressImage(BitmapFactory.decodeResource(mContext.getResources(), threeId, null)), "C");
                                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                                mImgHostSvga.setImageDrawable(drawable);
                                mImgHostSvga.startAnimation();
                            }

                        }


                        @Override
                        public void onError() {
                        }
                    }, new SVGAParser.PlayCallback() {
                        @Override
                        public void onPlay(@NotNull List<? extends File> list) {

                        }
                    });
                } else {
                    mImgHostSvga.setVisibility(View.GONE);
                    mImgHostGif.setVisibility(View.VISIBLE);
                    // This branch loads the URL as a GIF, circle-cropped. The request uses the
                    // activity returned by ReflectionUtils, not the adapter's activity.
                    Glide.with(ReflectionUtils.getActivity()).asGif()
                            .load(url)
                            .transform(new CircleCrop())
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Limits the GIF to one loop. Its end callback clears svgUrl
                                    // and hides the view, the same way the SVGA path does.
                                    resource.setLoopCount(1);
                                    resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                        @Override
                                        public void onAnimationEnd(Drawable drawable) {
                                            super.onAnimationEnd(drawable);

                                            Log.e("列表项","" + helper.getLayoutPosition()+ new Gson().toJson(item));
                                            item.setSvgUrl(null);
                                            mImgHostGif.setVisibility(View.GONE);
                                        }
                                    });
                                    // Returning false lets Glide go on and put the GIF into the
                                    // target as usual.
                                    return false;
                                }
                            })
                            .into(mImgHostGif);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Shows the checked icon when isFallow is true and hides it otherwise.
        if (item.isFallow()) {
            helper.setGone(R.id.icon_checked_iv, true);
        } else {
            helper.setGone(R.id.icon_checked_iv, false);
        }

        // 话筒标识
        if (TextUtils.isEmpty(item.getSonicEffectUrl())) {
            // Without a speaking-effect URL, the SVGA indicator is hidden here and upDataUserTake
            // uses the WhewView2 ripple instead.
            SVGAImageView mWhew = helper.getView(R.id.wv_svga);
            mWhew.setVisibility(View.INVISIBLE);
            mWhew.stopAnimation();
        }
    }

    /**
     * 用于显示(正在讲)
     *
     * @param userTakes
     */
    public void setUserTake(List<TRTCCloudDef.TRTCVolumeInfo> userTakes) {
        // The first pass clears every seat's playing flag. It then marks a seat as playing when a
        // report matches its uid, its volume is non-zero and the seat's mic is not closed, and
        // starts that seat's indicator. The second pass stops every seat left unmarked. For
        // example, with seats for uids 10 and 11 and reports ("10", 40) and ("11", 0), seat 10
        // starts and seat 11 stops.
        for (int i = 0; i < getData().size(); i++) {
            MicroInfo microInfo = getData().get(i);

            getData().get(i).setPlaying(false);
            for (TRTCCloudDef.TRTCVolumeInfo takes : userTakes) {
                // The report's userId is a string, so the uid is turned into a string before
                // comparing; a duplicate report for the same user calls upDataUserTake again.
                if (microInfo.getCloseMicrophone() != 1 && takes.userId.equals("" + microInfo.getUid()) && takes.volume != 0) {
                    getData().get(i).setPlaying(true);
                    upDataUserTake(i);
                }
            }
        }

        for (int i = 0; i < getData().size(); i++) {
            if (!getData().get(i).isPlaying()) {
                upDataUserTakeStop(i);
            }
        }

    }


    /**
     * Works only on rows that are currently bound, because getViewByPosition returns null
     * otherwise. The SVGA indicator is started only while it is INVISIBLE, so repeated volume
     * reports do not decode it again. The WhewView2 ripple is restarted on every call.
     */
    public void upDataUserTake(int position) {
        if (!TextUtils.isEmpty(getData().get(position).getSonicEffectUrl())) {
            SVGAImageView mWhew = (SVGAImageView) getViewByPosition(position, R.id.wv_svga);
            if (mWhew != null && mWhew.getVisibility() == View.INVISIBLE) {
                mWhew.setLoops(-1);
                mWhew.setVisibility(View.VISIBLE);
                URL imgUrl = null;
                mWhew.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onPause() {
                    }


                    @Override
                    public void onRepeat() {
                    }

                    @Override
                    public void onStep(int i, double v) {
                    }
                });
                try {
                    // If the URL is malformed, imgUrl stays null; the decode below is wrapped in
                    // its own try, so the failure is only printed.
                    imgUrl = new URL(getData().get(position).getSonicEffectUrl());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                final SVGAImageView finalUpDateWhew = mWhew;
                try {
                    parser.decodeFromURL(imgUrl, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            finalUpDateWhew.setImageDrawable(drawable);
                            finalUpDateWhew.startAnimation();

                        }

                        @Override
                        public void onError() {
                        }
                    } , new SVGAParser.PlayCallback() {
                        @Override
                        public void onPlay(@NotNull List<? extends File> list) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Used when the seat has no speaking-effect URL; the same URL check in
            // upDataUserTakeStop picks the matching view to stop.
            WhewView2 upDateWhew = (WhewView2) getViewByPosition(position, R.id.wv);
            if (upDateWhew != null) {
                upDateWhew.setVisibility(View.VISIBLE);
                upDateWhew.start();
                upDateWhew.setAnimEnd(new WhewView2.AnimEnd() {
                    @Override
                    public void end() {

                    }
                });
            }
        }
    }

    /**
     * Hides and stops whichever indicator upDataUserTake would have used for this seat, decided by
     * the same speaking-effect URL check; rows with no bound view are skipped.
     */
    public void upDataUserTakeStop(int position) {

        if (!TextUtils.isEmpty(getData().get(position).getSonicEffectUrl())) {
            SVGAImageView mWhew = (SVGAImageView) getViewByPosition(position, R.id.wv_svga);
            if (mWhew != null) {
                mWhew.setVisibility(View.INVISIBLE);
                mWhew.stopAnimation();
            }
        } else {
            WhewView2 upDateWhew = (WhewView2) getViewByPosition(position, R.id.wv);
            if (upDateWhew != null) {
                upDateWhew.setVisibility(View.INVISIBLE);
                upDateWhew.end();
            }
        }
    }

    /**
     * Resolves a colour resource through the adapter's context with no theme applied.
     */
    public int getIntColor(int resourceId) {
        return mContext.getResources().getColor(resourceId);
    }

    /**
     * Only changes the flag; rows show the new overlay state after they are bound again.
     */
    public void setShowCover(boolean showCover) {
        isShowGiftDialog = showCover;
    }

    /**
     * Stops and clears the frame animation on each row that is bound, then releases every cached
     * frame entity and empties the cache, so later binds decode their frames again.
     */
    public void clearSvgaEntity() {
        for (int i = 0; i < getData().size(); i++) {
            SVGAImageView backgroundSvga = (SVGAImageView) getViewByPosition(i, R.id.background_svga);
            if (backgroundSvga != null) {
                backgroundSvga.setClearsAfterDetached(true);
                backgroundSvga.stopAnimation(true);
                backgroundSvga.clearAnimation();
                backgroundSvga.clear();
            }
        }
        for (SVGAVideoEntity entity : svgaVideoEntityMap.values()) {
            entity.clear();
        }
        svgaVideoEntityMap.clear();
    }
}
