/*
 * Binds each matching user to a row with an avatar, a nickname and, when a voice URL is present, a
 * voice clip row showing its length. The item's playing flag decides what the row shows: an
 * animated GIF with a pause icon, or the static icon pair. Playback state reaches the screen by
 * toggling that flag and rebinding.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.p.component_data.bean.CallMatchingListInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CallMatchingListAdapter extends BaseQuickAdapter<CallMatchingListInfo.DataBean.UserListBean, BaseViewHolder> {
    public CallMatchingListAdapter(List<CallMatchingListInfo.DataBean.UserListBean> data) {
        super(R.layout.item_call_matching_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallMatchingListInfo.DataBean.UserListBean item) {
        RoundedImageView mRoundedImageView = helper.getView(R.id.mRoundedImageView);
        PicUtils.showPic(mRoundedImageView, item.getImgUrl());
        GifImageView iv_play_anim = helper.getView(R.id.iv_play_anim);
        ImageView play_sound_iv = helper.getView(R.id.play_sound_iv);
        // Taps on the play icon go to the adapter's child-click listener, not to a handler here.
        helper.addOnClickListener(R.id.play_sound_iv);
        helper.setText(R.id.name_tv, item.getNickname());
        // An empty voice URL blanks the duration and hides the whole clip row; a second value of
        // 12 shows "12s".
        helper.setText(R.id.play_sound_time_tv, TextUtils.isEmpty(item.getVoiceUrl()) ? "" : String.valueOf(item.getSecond()) + "s");
        helper.setVisible(R.id.sound_content_rl, TextUtils.isEmpty(item.getVoiceUrl()) ? false : true);
        if (item.isPlaying()) {
            // A new GifDrawable is built on each bind and played at half speed. If loading throws,
            // the views keep whatever they showed before.
            try {
                GifDrawable gifFromResource = new GifDrawable(mContext.getResources(), R.drawable.icon_sound_play_bg);
                gifFromResource.setSpeed(0.5F);
                iv_play_anim.setImageDrawable(gifFromResource);
                gifFromResource.start();
                play_sound_iv.setImageResource(R.drawable.icon_suspend_play);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Rows are recycled, so the idle branch resets both images that the playing branch
            // sets.
            play_sound_iv.setImageResource(R.drawable.icon_paly_sound);
            iv_play_anim.setImageResource(R.drawable.icon_sound_bg_1);
        }
    }
}
