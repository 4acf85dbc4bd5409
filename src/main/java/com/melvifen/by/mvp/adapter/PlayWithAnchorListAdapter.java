/*
 * Binds a list of play-with hosts: cover, name, price, gender and age line, online dot and a voice
 * intro button. Tapping a voice button plays that host's voice URL through one MediaPlayer shared
 * across all rows and animates that row's GIF. Starting another clip releases the previous player
 * and resets the previous row's GIF. mMediaPlayer and mLastGifImage hold this shared state between
 * taps, and onDestory releases any player still held.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_base.utils.DateUtils;
import com.p.component_data.bean.PlayWithAnchorInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class PlayWithAnchorListAdapter extends MyBaseQuickAdapter<PlayWithAnchorInfo.DataBean.PlayHostsBean, BaseViewHolder> {

    /**
     * At most one player exists at a time across rows. It is null before the first tap, after a
     * failed start, and after onDestory.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * GIF view of the row that last started playback. It is reset to the static icon when the next
     * clip starts.
     */
    private GifImageView mLastGifImage;

    public PlayWithAnchorListAdapter(Context context, List<PlayWithAnchorInfo.DataBean.PlayHostsBean> list) {
        super(context, R.layout.item_play_with_anchor, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayWithAnchorInfo.DataBean.PlayHostsBean item) {
        // Fills the unit into the price-detail format string from resources.
        String priceDetail = String.format(mContext.getString(R.string.play_with_price_detail), item.getUnit());
        // Gender 1 gives 男 and every other value gives 女. The age comes from the birthday via
        // DateUtils.
        String userInfo = (item.getGender() == 1 ? "男  " : "女  ") + DateUtils.getAge(item.getBirthday()) + "岁  ";
        // Concatenating with an empty string turns a null portrait into the text null rather than
        // passing null.
        PicUtils.showPic(mContext, (ImageView) helper.getView(R.id.img_anchor_cover), "" + item.getHeadPortrait(), R.drawable.ic_default_play_with);
        helper.setText(R.id.tv_anchor_name, item.getNickname())
                .setText(R.id.tv_play_with_price, String.valueOf(item.getPrice()))
                .setText(R.id.tv_play_with_price_detail, priceDetail)
                .setText(R.id.tv_user_info, userInfo);

        View onlineView = helper.getView(R.id.view_online);
        // Only 0 counts as offline. Any other value shows the dot with the online shape.
        if (item.getIsOnline() == 0) {
            onlineView.setVisibility(View.GONE);
        } else {
            onlineView.setVisibility(View.VISIBLE);
            onlineView.setBackgroundResource(R.drawable.shape_online);
        }

        GifImageView mGifImageView = helper.getView(R.id.gif);
        if (TextUtils.isEmpty(item.getVoice())) {
            helper.getView(R.id.layout_play_voice).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.layout_play_voice).setVisibility(View.VISIBLE);
        }
        // Pads single-digit seconds: 7 shows as 07’’, while 12 shows as 12’’.
        if (item.getVoiceTime() < 10) {
            helper.setText(R.id.tv_voice_time, "0" + item.getVoiceTime() + "’’");
        } else {
            helper.setText(R.id.tv_voice_time, item.getVoiceTime() + "’’");
        }
        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // starts one playback. A new subscription is made every time the row is bound.
        RxView.clicks(helper.getView(R.id.layout_play_voice))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        // The old clip is stopped first, so only one plays at a time.
                        if (mMediaPlayer != null) {
                            mMediaPlayer.release(); // 释放音频
                            mMediaPlayer = null; // 将音频对应的置空
                        }
                        if (mLastGifImage != null) {
                            mLastGifImage.setImageResource(R.drawable.play_white_voice);
                        }
                        // The half-speed GIF starts before the audio is ready, so the row looks
                        // active as soon as it is tapped.
                        GifDrawable gifFromResource = new GifDrawable(mContext.getResources(), R.drawable.play_voice_white_gif);
                        gifFromResource.setSpeed(0.5f);
                        mGifImageView.setImageDrawable(gifFromResource);
                        gifFromResource.start();
                        mMediaPlayer = new MediaPlayer();
                        try {
                            // A failure here or in the calls below jumps to the catch. It frees
                            // the new player, resets this row's GIF and returns before the toast,
                            // the completion listener and the mLastGifImage update.
                            mMediaPlayer.setDataSource(item.getVoice());
                            mMediaPlayer.setLooping(false);// 只执行一次
                            // prepareAsync() returns at once; playback starts when the source is
                            // ready.
                            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                            mMediaPlayer.prepareAsync();//准备、异步
                        } catch (Exception e) {
                            mMediaPlayer.release();
                            mMediaPlayer = null;
                            mGifImageView.setImageResource(R.drawable.play_white_voice);
                            return;
                        }
                        // Shown once preparation has been requested, not when audio actually
                        // starts.
                        ToastUtil.toastShortMessage("开始播放");
                        // On completion only the GIF resets. The player stays held until the next
                        // tap or onDestory releases it.
                        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mGifImageView.setImageResource(R.drawable.play_white_voice);
                            }
                        });
                        // Remembering this row lets the next tap reset its GIF even if it belongs
                        // to a different row.
                        mLastGifImage = mGifImageView;
                    }
                });
    }

    public void onDestory() {
        // Nulling the field after release makes a second call do nothing.
        if (null != mMediaPlayer) {
            mMediaPlayer.release();//释放播放对象占用的资源
            mMediaPlayer = null;
        }
    }
}
