/*
 * Shows the final result of a room-versus-room PK and closes itself after a five-second countdown.
 * The caller passes the result bean and theme through setDataView before showing the dialog. If no
 * bean was given, convertView dismisses the dialog at once. Otherwise getView binds every view:
 * the left (A) side takes the victory fields, the right (B) side takes the failure fields, both
 * are styled by result type, and the countdown starts. The single timer field is shared by the
 * close button, the countdown's own finish, onDestroyView and setDialogDismiss, and each of them
 * cancels it.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_data.bean.EndRoomVsRoomPkBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import pl.droidsonroids.gif.GifImageView;

/**
 * 房间PK结束界面
 */
public class DialogRoomPKRoomResult extends NiceDialog {
    TextView themeTv;//PK主题
    ImageView AbgImg;//A胜利左边线背景
    ImageView AWinIv;//A胜利
    ImageView AHeadIv;//A头像
    ImageView ATopImg;//A头像顶部图标
    ImageView AResultImg;//结果A
    TextView AUserNameTv;//A姓名
    TextView AUserGiftCount;//A礼物数量
    ImageView BbgImg;//B胜利右边线背景
    ImageView BWinIv;//B胜利
    ImageView BHeadIv;//B头像
    ImageView BTopImg;//B头像顶部图标
    ImageView BResultImg;//结果B
    TextView BUserNameTv;//B姓名
    TextView BUserGiftCount;//B礼物数量
    TextView timeShowTv;//自动关闭时间

    /**
     * Result data set by setDataView. convertView needs it to be non-null; otherwise the dialog
     * closes without building any content.
     */
    private EndRoomVsRoomPkBean endRoomVsRoomPkBean;
    private String theme;

    GifImageView aAnimGif;
    GifImageView bAnimGif;

    /**
     * Auto-close countdown, null when none is running. onFinish and onDestroyView cancel it and
     * set it back to null.
     */
    private CountDownTimer timer = null;


    @Override
    public int intLayoutId() {
        return R.layout.room_pk_vs_room_result_layout;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        super.convertView(holder, dialog);

        if (endRoomVsRoomPkBean == null) {
            // dismiss() does nothing before the dialog is showing.
            dismissAllowingStateLoss();
            return;
        }

        // getView does all the binding and also starts the auto-close timer, so it must only run
        // once the bean is known to be present.
        getView(holder);


        holder.getView(R.id.close_iv).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogRoomPKRoomResult.class);
                // Stopping the countdown first keeps onFinish from calling dismiss again after the
                // user has already closed the dialog.
                if (timer != null)
                    timer.cancel();

                DialogRoomPKRoomResult.this.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * Looks up each view, then fills it. The winner goes on side A and the loser on side B, the
     * style for the result type is applied, and the timer is restarted last.
     */
    private void getView(ViewHolder holder) {
        themeTv = holder.getView(R.id.theme_tv);
        AbgImg = holder.getView(R.id.pk_result_a_bg_img);
        AWinIv = holder.getView(R.id.pk_result_a_win_iv);
        AHeadIv = holder.getView(R.id.pk_result_a_head_iv);
        ATopImg = holder.getView(R.id.pk_result_a_top_img);
        AResultImg = holder.getView(R.id.pk_result_a_result_img);
        AUserNameTv = holder.getView(R.id.pk_result_a_user_name_tv);
        AUserGiftCount = holder.getView(R.id.pk_result_a_user_gift_count_tv);
        BbgImg = holder.getView(R.id.pk_result_b_bg_img);
        BWinIv = holder.getView(R.id.pk_result_b_win_iv);
        BHeadIv = holder.getView(R.id.pk_result_b_head_iv);
        BTopImg = holder.getView(R.id.pk_result_b_top_img);
        BResultImg = holder.getView(R.id.pk_result_b_result_img);
        BUserNameTv = holder.getView(R.id.pk_result_b_user_name_tv);
        BUserGiftCount = holder.getView(R.id.pk_result_b_user_gift_count_tv);

        aAnimGif = holder.getView(R.id.pk_result_a_win_anim_gif);
        bAnimGif = holder.getView(R.id.pk_result_b_win_anim_gif);
        timeShowTv = holder.getView(R.id.time_show_tv);


        themeTv.setText(theme);
        // Side A always takes the victory fields and side B the failure fields; a draw uses the
        // same split.
        PicUtils.showHeadPic(getContext(), AHeadIv, this.endRoomVsRoomPkBean.getVictoryCover(),R.drawable.ranking_default_head);
        AUserNameTv.setText(this.endRoomVsRoomPkBean.getVictoryTheme());

        PicUtils.showHeadPic(getContext(), BHeadIv, this.endRoomVsRoomPkBean.getFailureCover(),R.drawable.ranking_default_head);
        BUserNameTv.setText(this.endRoomVsRoomPkBean.getFailureTheme());

        // Types 1 and 3 share the win layout and type 2 is a draw. Any other value matches no
        // case, so the views keep what the layout file sets and no scores are written.
        switch (this.endRoomVsRoomPkBean.getType()) {
            case 1://胜利展示
            case 3:
                aAnimGif.setVisibility(View.VISIBLE);
                aAnimGif.setImageResource(R.drawable.icon_win_anim);
                bAnimGif.setVisibility(View.VISIBLE);
                bAnimGif.setImageResource(R.drawable.icon_lose_anim);

                AbgImg.setImageResource(R.drawable.icon_win_line_bg);
                AWinIv.setVisibility(View.VISIBLE);
                ATopImg.setImageResource(R.drawable.icon_win_top);
                AResultImg.setImageResource(R.drawable.icon_win);
                BbgImg.setImageResource(R.drawable.icon_lose_line_bg);
                BWinIv.setVisibility(View.GONE);
                BTopImg.setImageResource(R.drawable.icon_lose_top);
                BResultImg.setImageResource(R.drawable.icon_lose);


                AUserNameTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_ffe370));
                BUserNameTv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_ff));
                BUserNameTv.setAlpha(0.5f);
                AUserGiftCount.setTextColor(ContextCompat.getColor(getContext(), R.color.c_ffe370));
                BUserGiftCount.setTextColor(ContextCompat.getColor(getContext(), R.color.main_ff));
                BUserGiftCount.setAlpha(0.5f);

                // A victory score of -1 hides both counts. Any other value, including 0, shows
                // both, e.g. scores 12 and 7 appear as "12" and "7".
                if (endRoomVsRoomPkBean.getVictoryScore() != -1) {
                    AUserGiftCount.setText(String.valueOf(endRoomVsRoomPkBean.getVictoryScore()));
                    BUserGiftCount.setText(String.valueOf(endRoomVsRoomPkBean.getFailureScore()));
                    AUserGiftCount.setVisibility(View.VISIBLE);
                    BUserGiftCount.setVisibility(View.VISIBLE);

                } else {
                    AUserGiftCount.setVisibility(View.GONE);
                    BUserGiftCount.setVisibility(View.GONE);
                }
                break;
            case 2://平局
                // In a draw both sides get the draw images, both win marks are shown, both top
                // icons are hidden, and the scores are shown with no -1 check.
                AResultImg.setImageResource(R.drawable.icon_draw);
                BResultImg.setImageResource(R.drawable.icon_draw);
                AWinIv.setVisibility(View.VISIBLE);
                BWinIv.setVisibility(View.VISIBLE);
                ATopImg.setVisibility(View.INVISIBLE);
                BTopImg.setVisibility(View.INVISIBLE);


                AbgImg.setImageResource(R.drawable.icon_draw_line_bg);
                BbgImg.setImageResource(R.drawable.icon_draw_line_bg);

                AUserNameTv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_ff));
                BUserNameTv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_ff));
                AUserGiftCount.setTextColor(ContextCompat.getColor(getContext(), R.color.main_ff));
                BUserGiftCount.setTextColor(ContextCompat.getColor(getContext(), R.color.main_ff));
                AUserGiftCount.setText(String.valueOf(endRoomVsRoomPkBean.getVictoryScore()));
                BUserGiftCount.setText(String.valueOf(endRoomVsRoomPkBean.getFailureScore()));
                AUserGiftCount.setVisibility(View.VISIBLE);
                BUserGiftCount.setVisibility(View.VISIBLE);
                // Full opacity is set explicitly here, unlike the win branch, which dims side B to
                // 0.5.
                AUserNameTv.setAlpha(1);
                AUserGiftCount.setAlpha(1);
                BUserNameTv.setAlpha(1);
                BUserGiftCount.setAlpha(1);
                break;
        }


        // Any earlier countdown is stopped before a new one is made, so rebuilding the view never
        // leaves two timers closing the same dialog.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timer == null) {
            // Five seconds in one-second steps: the label counts down and the dialog closes when
            // it ends.
            timer = new CountDownTimer(5000, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Whole seconds are rounded down and then 1 is added, so 3400 ms left shows 4,
                    // and a tick never shows 0.
                    timeShowTv.setText("倒计时" + ((millisUntilFinished / 1000) + 1) + "秒后自动关闭");
                }

                public void onFinish() {
                    // The field is cleared before dismiss, so a later setDialogDismiss or
                    // onDestroyView finds nothing to cancel.
                    timer.cancel();
                    timer = null;
                    DialogRoomPKRoomResult.this.dismiss();
                }
            };
        }

        timer.start();
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        return super.show(manager);
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown when the view goes away, so onTick and onFinish cannot run against
        // released views.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }


    /**
     * Must be called before show, because convertView reads both values while it builds the view.
     */
    public void setDataView(EndRoomVsRoomPkBean endRoomVsRoomPkBean, String theme) {
        this.endRoomVsRoomPkBean = endRoomVsRoomPkBean;
        this.theme = theme;
    }

    /**
     * Closes the dialog only while a countdown is active. Once the timer has finished, or the view
     * was destroyed, the field is null and this does nothing.
     */
    public void setDialogDismiss() {
        if (timer!=null){
            timer.cancel();
            dismiss();
        }
    }
}
