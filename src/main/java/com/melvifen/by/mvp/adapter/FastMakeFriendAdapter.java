/*
 * Renders quick-friend strategies with review state, a usage switch, scores, text, an optional
 * voice clip and an optional picture. What each row shows is driven by checkStatus, useStatus and
 * isPlaying on its bean. Taps on the switch, edit, delete, voice and picture views go as child
 * clicks to the host, which updates the bean and rebinds the row.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.FastMakeFriendListBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 快速交友
 */

public class FastMakeFriendAdapter extends MyBaseQuickAdapter<FastMakeFriendListBean, BaseViewHolder> {

    public FastMakeFriendAdapter(Context context, List<FastMakeFriendListBean> datas) {
        super(context, R.layout.item_fast_make_friend_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, FastMakeFriendListBean item) {
        helper.setText(R.id.strategy_name_tv, item.getPloyName());
        // A checkStatus of 1 means passed: the passed block is shown and the unpassed block
        // hidden, and every other value flips them. The status text and colour below matter only
        // for the unpassed block. A value of 0 shows "审核中" (under review), and any other value
        // shows "审核失败" (review failed) with a hint to edit and resubmit.
        helper.setGone(R.id.pass_check_ll, item.getCheckStatus() == 1);
        helper.setGone(R.id.unPass_check_ll, item.getCheckStatus() != 1);
        helper.setText(R.id.status_tv, item.getCheckStatus() == 0 ? "审核中" : "审核失败");
        helper.setText(R.id.status_tips_tv, item.getCheckStatus() == 0 ? "(审核通过后即可使用)" : "(请修改后重新提交)");
        helper.setTextColor(R.id.status_tv, ContextCompat.getColor(mContext, item.getCheckStatus() == 0 ? R.color.c_FF7050 : R.color.c_FF2C54));
        // Only passed strategies get a clickable switch, whose icon follows useStatus (0 shows
        // unchecked, any other value checked). All others get the disabled icon.
        if (item.getCheckStatus() == 1) {
            helper.addOnClickListener(R.id.strategy_status_iv);
            helper.setImageResource(R.id.strategy_status_iv, item.getUseStatus() == 0 ? R.drawable.icon_friend_unchecked : R.drawable.icon_friend_checked);
        } else {
            helper.setImageResource(R.id.strategy_status_iv, R.drawable.icon_check_unenble);
        }
        helper.setText(R.id.grade_tv, item.getPloyScore());
        helper.setText(R.id.look_tv, item.getLookRate());
        helper.setText(R.id.reply_tv, item.getReplyRate());
        helper.setText(R.id.content_tv, item.getTheText());
        // The voice and picture blocks appear only when their URL is non-empty.
        helper.setGone(R.id.layout_play_voice_ll,!TextUtils.isEmpty(item.getVoice()));
        helper.setGone(R.id.image_content_ll,!TextUtils.isEmpty(item.getImage()));
        // The seconds value gets a double-prime mark, so 15 becomes 15’’.
        helper.setText(R.id.tv_voice_time, item.getVoiceSecond() + "’’");
        GifImageView gifImageView = helper.getView(R.id.iv_play_anim);
        GifDrawable gifDrawable = null;
        // A playing item gets a new animated GIF at half speed, started at once. Other items get
        // the static icon, which also replaces any animation left on a recycled row.
        if (item.isPlaying()) {
            try {
                gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.play_voice_yellow_gif);
            } catch (IOException e) {
                e.printStackTrace();
            }
            gifDrawable.setSpeed(0.5f);
            gifImageView.setImageDrawable(gifDrawable);
            gifDrawable.start();
        } else {
            gifImageView.setImageResource(R.drawable.play_black_voice);
        }

        PicUtils.showPic((ImageView) helper.getView(R.id.imageIv),item.getImage());
        helper.addOnClickListener(R.id.edt_iv);
        helper.addOnClickListener(R.id.delete_iv);
        helper.addOnClickListener(R.id.layout_play_voice);
        helper.addOnClickListener(R.id.imageIv);
    }
}
