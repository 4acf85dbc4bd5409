/*
 * Shows the end-of-PK result for two sides, with side A filled from list entry 0 and side B from
 * entry 1 of the bean given to setDataView. convertView binds the views and wires the close button
 * and a dismiss listener. It then fills the views and starts a five-second countdown that closes
 * the dialog by itself. The two scores decide the look: equal scores give the draw style, and
 * otherwise the higher side gets the win images, gifs and highlight colors while the other gets
 * the lose set. setDataView must run before the dialog is shown; with no bean the dialog dismisses
 * itself without filling anything.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.hjq.shape.view.ShapeImageView;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_data.bean.StartRoomPkBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import pl.droidsonroids.gif.GifImageView;

public class DialogPKRoomResult extends NiceDialog{

    TextView themeTv;
    ImageView AbgImg,AWinIv,ATopImg,AResultImg;
    ShapeImageView ASendGiftUserHeadIv,AHeadIv;
    TextView AUserNameTv,AUserGiftCount;
    ImageView BbgImg,BWinIv,BTopImg,BResultImg;
    ShapeImageView BSendGiftUserHeadIv,BHeadIv;
    TextView BUserNameTv,BUserGiftCount;
    GifImageView aAnimGif,bAnimGif;
    TextView timeShowTv;
    /**
     * Result data from setDataView, read in getView when convertView builds the content.
     */
    private StartRoomPkBean startRoomPkBean;
    /**
     * Auto-close countdown, null when none has been made or after it finishes. It is cancelled by
     * the close button and the dismiss listener, and before a new one is created.
     */
    private CountDownTimer timer = null;

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        super.convertView(holder, dialog);

        getView(holder);

        // The close button stops the countdown first, so its onFinish cannot call dismiss after
        // the dialog has closed.
        holder.getView(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogPKRoomResult.class);
                if (timer != null)
                    timer.cancel();
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        
        // Covers dismissals that do not go through the close button, so the countdown stops
        // ticking against closed views.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (timer != null)
                    timer.cancel();
            }
        });
    }

    /**
     * Looks up every view by ID, then fills them from startRoomPkBean and starts the countdown.
     */
    private void getView(ViewHolder holder) {
        themeTv = holder.getView(R.id.theme_tv);
        AbgImg = holder.getView(R.id.pk_result_a_bg_img);
        AWinIv = holder.getView(R.id.pk_result_a_win_iv);
        ASendGiftUserHeadIv = holder.getView(R.id.pk_result_a_send_gift_user_head_iv);
        AHeadIv = holder.getView(R.id.pk_result_a_head_iv);
        ATopImg = holder.getView(R.id.pk_result_a_top_img);
        AResultImg = holder.getView(R.id.pk_result_a_result_img);
        AUserNameTv = holder.getView(R.id.pk_result_a_user_name_tv);
        AUserGiftCount = holder.getView(R.id.pk_result_a_user_gift_count_tv);
        BbgImg = holder.getView(R.id.pk_result_b_bg_img);
        BWinIv = holder.getView(R.id.pk_result_b_win_iv);
        BSendGiftUserHeadIv = holder.getView(R.id.pk_result_b_send_gift_user_head_iv);
        BHeadIv = holder.getView(R.id.pk_result_b_head_iv);
        BTopImg = holder.getView(R.id.pk_result_b_top_img);
        BResultImg = holder.getView(R.id.pk_result_b_result_img);
        BUserNameTv = holder.getView(R.id.pk_result_b_user_name_tv);
        BUserGiftCount = holder.getView(R.id.pk_result_b_user_gift_count_tv);

        aAnimGif = holder.getView(R.id.pk_result_a_win_anim_gif);
        bAnimGif = holder.getView(R.id.pk_result_b_win_anim_gif);
        timeShowTv = holder.getView(R.id.time_show_tv);

        // No data: dismiss and return before any view is filled or the timer is started.
        if (startRoomPkBean == null) {
            dismiss();
            return;
        }
        themeTv.setText(startRoomPkBean.getData().getTheme());
        // The small gift-sender head is made visible only when the boss list has at least one
        // entry, and then it shows that first entry's portrait.
        if (startRoomPkBean.getData().getList().get(0).getBossList().size() > 0) {
            ASendGiftUserHeadIv.setVisibility(View.VISIBLE);
            PicUtils.showHeadPic(getContext(), ASendGiftUserHeadIv,
                    startRoomPkBean.getData().getList().get(0).getBossList().get(0).getHeadPortrait(),
                    R.drawable.ranking_default_head);
        }
        // Side A: list entry 0 supplies the portrait, the nickname and the score, which is shown
        // as plain text.
        PicUtils.showHeadPic(getContext(), AHeadIv,
                startRoomPkBean.getData().getList().get(0).getHeadPortrait(),
                R.drawable.ranking_default_head);
        AUserNameTv.setText(startRoomPkBean.getData().getList().get(0).getNickName());
        AUserGiftCount.setText(String.valueOf(startRoomPkBean.getData().getList().get(0).getScore()));

        // Side B mirrors side A using entry 1, so the list must hold at least two entries.
        if (startRoomPkBean.getData().getList().get(1).getBossList().size() > 0) {
            BSendGiftUserHeadIv.setVisibility(View.VISIBLE);
            PicUtils.showHeadPic(getContext(), BSendGiftUserHeadIv,
                    startRoomPkBean.getData().getList().get(1).getBossList().get(0).getHeadPortrait(),
                    R.drawable.ranking_default_head);
        }
        PicUtils.showHeadPic(getContext(), BHeadIv,
                startRoomPkBean.getData().getList().get(1).getHeadPortrait(),
                R.drawable.ranking_default_head);
        BUserNameTv.setText(startRoomPkBean.getData().getList().get(1).getNickName());
        BUserGiftCount.setText(String.valueOf(startRoomPkBean.getData().getList().get(1).getScore()));

        // Draw: both sides show the draw icon and the win marker, hide the top image and use
        // main_ff text. The head rings keep distinct colors, c_0088ff for A and c_ff002a for B.
        if (startRoomPkBean.getData().getList().get(0).getScore() == startRoomPkBean.getData().getList().get(1).getScore()) {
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
            AHeadIv.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.c_0088ff)).intoBackground();
            BHeadIv.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.c_ff002a)).intoBackground();
            ASendGiftUserHeadIv.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.c_a0a0a0)).intoBackground();
            BSendGiftUserHeadIv.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.c_a0a0a0)).intoBackground();
        } else if (startRoomPkBean.getData().getList().get(0).getScore() > startRoomPkBean.getData().getList().get(1).getScore()) {
            // A scored more, for example 120 against 80. A gets the win gif, line background, top
            // and result images and c_ffe370 text. B gets the lose set, and its win marker is
            // gone.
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
            AUserGiftCount.setTextColor(ContextCompat.getColor(getContext(), R.color.c_ffe370));
            BUserGiftCount.setTextColor(ContextCompat.getColor(getContext(), R.color.main_ff));
            AHeadIv.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.c_fffe82)).intoBackground();
            BHeadIv.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.c_a0a0a0)).intoBackground();
            ASendGiftUserHeadIv.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.c_fffe82)).intoBackground();
            BSendGiftUserHeadIv.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.c_a0a0a0)).intoBackground();
        } else {
            // Otherwise B scored more, for example 80 against 120, and the same assignments apply
            // with the sides swapped.
            aAnimGif.setVisibility(View.VISIBLE);
            aAnimGif.setImageResource(R.drawable.icon_lose_anim);
            bAnimGif.setVisibility(View.VISIBLE);
            bAnimGif.setImageResource(R.drawable.icon_win_anim);
            AWinIv.setVisibility(View.GONE);
            AbgImg.setImageResource(R.drawable.icon_lose_line_bg);
            ATopImg.setImageResource(R.drawable.icon_lose_top);
            AResultImg.setImageResource(R.drawable.icon_lose);
            BbgImg.setImageResource(R.drawable.icon_win_line_bg);
            BWinIv.setVisibility(View.VISIBLE);
            BTopImg.setImageResource(R.drawable.icon_win_top);
            BResultImg.setImageResource(R.drawable.icon_win);
            AUserNameTv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_ff));
            BUserNameTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_ffe370));
            AUserGiftCount.setTextColor(ContextCompat.getColor(getContext(), R.color.main_ff));
            BUserGiftCount.setTextColor(ContextCompat.getColor(getContext(), R.color.c_ffe370));
            AHeadIv.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.c_a0a0a0)).intoBackground();
            BHeadIv.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.c_fffe82)).intoBackground();
            ASendGiftUserHeadIv.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.c_a0a0a0)).intoBackground();
            BSendGiftUserHeadIv.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.c_fffe82)).intoBackground();
        }

        // Any timer left from an earlier build is cancelled and cleared before a new one is made,
        // so only one countdown runs.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timer == null){
            // Five seconds in one-second ticks; onFinish dismisses the dialog.
            timer = new CountDownTimer(5000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so the +1 rounds the display up: a tick at 4990
                    // ms shows 5, and one at 990 ms shows 1 rather than 0.
                    timeShowTv.setText("倒计时" + (millisUntilFinished/1000 + 1) + "秒后自动关闭");
                }

                @Override
                public void onFinish() {
                    // The field is cleared before dismissing, so the dismiss listener finds no
                    // timer to cancel.
                    timer.cancel();
                    timer=null;
                    dismiss();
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
    public int intLayoutId() {
        return R.layout.room_pk_result_layout;
    }

    /**
     * Must be called before show; getView dismisses at once while this is still null.
     */
    public void setDataView(StartRoomPkBean startRoomPkBean) {
        this.startRoomPkBean = startRoomPkBean;
    }
}
