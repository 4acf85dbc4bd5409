/*
 * Lists recommended players with their avatar, game, order count, price, online dot and voice-clip
 * length. Tapping a clip's play area plays it. The adapter keeps a single MediaPlayer and the GIF
 * view of the last clip played, shared by all rows. So starting one clip releases the previous
 * player and resets the previous row's icon, and at most one clip plays at a time.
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
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.PlayRecommendBean;
import com.melvifen.by.mvvm.utils.PicUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

//猜你喜欢适配器
public class GuessLikeListAdapter extends MyBaseQuickAdapter<PlayRecommendBean.PageBean.ListBean, BaseViewHolder> {


    /**
     * Shared across all rows. It holds the player for the clip most recently started, or null
     * after a release or after a failed setDataSource.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * The animated icon of the row that last started playback. It is reset to the still icon when
     * another clip starts.
     */
    private GifImageView mLastGifImage;


    public GuessLikeListAdapter(Context context, List<PlayRecommendBean.PageBean.ListBean> data) {
        super(context, R.layout.item_guess_like, data);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayRecommendBean.PageBean.ListBean item) {
        PicUtils.showPic((ImageView) helper.getView(R.id.img_anchor_cover), item.getHeadPortrait());
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_game_name, item.getGameName());
        // The count is placed inside a fixed Chinese label, for example 12 gives "已接单12次".
        helper.setText(R.id.tv_count, "已接单" + item.getOrderCount() + "次");
        helper.setText(R.id.tv_price, item.getPrice() + "");
        helper.setText(R.id.tv_unit, "星钻/" + item.getUnit());
        PicUtils.showPic((ImageView) helper.getView(R.id.iv_image), item.getGameIcon());
        // An online value of 0 hides the dot. Any other value shows it with the shape_online
        // background.
        if (item.getIsOnline() == 0) {
            helper.setGone(R.id.view_online, false);
        } else {
            helper.setGone(R.id.view_online, true);
            helper.getView(R.id.view_online).setBackgroundResource(R.drawable.shape_online);
        }
        // Pads one-digit seconds to two places: 7 gives "07’’" and 12 gives "12’’". A negative
        // value would also take the padded branch.
        if (item.getVoiceTime() < 10) {
            helper.setText(R.id.tv_voice_time, "0" + item.getVoiceTime() + "’’");
        } else {
            helper.setText(R.id.tv_voice_time, item.getVoiceTime() + "’’");
        }
        GifImageView mGifImageView = helper.getView(R.id.gif);
        // Rows with no voice URL hide the play area, so no click can reach the handler below for
        // them.
        if (TextUtils.isEmpty(item.getVoice())) {
            helper.getView(R.id.layout_play_voice).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.layout_play_voice).setVisibility(View.VISIBLE);
        }

        RxView.clicks(helper.getView(R.id.layout_play_voice))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        // The previous player is released whether or not it is still playing.
                        if (mMediaPlayer != null) {
                            mMediaPlayer.release();
                            mMediaPlayer = null;
                        }
                        // Resets the earlier row's icon before this row's icon starts animating.
                        // When the same row is tapped again, it is simply set again below.
                        if (mLastGifImage != null) {
                            mLastGifImage.setImageResource(R.drawable.play_white_voice);
                        }
                        GifDrawable gifFromResource = new GifDrawable(mContext.getResources(), R.drawable.play_voice_white_gif);
                        // Plays the animation at half speed.
                        gifFromResource.setSpeed(0.5f);
                        mGifImageView.setImageDrawable(gifFromResource);
                        gifFromResource.start();
                        mMediaPlayer = new MediaPlayer();
                        try {
                            mMediaPlayer.setDataSource(item.getVoice());
                        } catch (Exception e) {
                            mMediaPlayer.release();
                            mMediaPlayer = null;
                            mGifImageView.setImageResource(R.drawable.play_white_voice);
                            return;
                        }
                        mMediaPlayer.setLooping(false);
                        // prepareAsync returns at once; playback starts when the data source is ready.
                        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                            }
                        });
                        mMediaPlayer.prepareAsync();
                        ToastUtil.toastShortMessage("开始播放");
                        // Completion only resets the icon. The player is kept until the next tap
                        // releases it.
                        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mGifImageView.setImageResource(R.drawable.play_white_voice);
                            }
                        });
                        // Recorded only after playback was set up, so a failed data source leaves
                        // the earlier row as the last one.
                        mLastGifImage = mGifImageView;
                    }
                });
    }


}
