/*
 * Shows a dialog for opening a chat-room red envelope and then displays what the claim returned.
 * The caller sets the envelope, stream id and listener before showing it, because convertView
 * reads the envelope right away to fill in the sender header. Tapping the open button asks
 * RedBagChatRoomModelView to claim the envelope. The model view's LiveData result starts a
 * one-second spin of the envelope view, after which a result panel replaces it and shows either
 * the amount or the failure text. On success, a success message is sent through the model view and
 * passed on to the listener; closing the dialog also notifies the listener.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.RedEnvelope;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.RedEnvelopeResult;
import com.melvifen.by.mvvm.modelview.RedBagChatRoomModelView;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.Rotate3dAnimation;
import com.melvifen.by.mvvm.view.activity.chatroom.UserRedBagRecordListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class DialogReceiveRedBag extends BaseNiceDialogNoAni {

    /**
     * Result panel that replaces the envelope view once the spin animation ends.
     */
    private LinearLayout getRedBagResultLl;
    private LinearLayout getMoneySuccessLl;
    private TextView getMoneySuccessMoneyTv;
    /**
     * Must be set before the dialog is shown; convertView and the result callback both read it
     * without a null check.
     */
    private RedEnvelope redEnvelope;
    /**
     * Used only as an argument to the success chat message sent after a successful claim.
     */
    private String streamId;
    private ReceiveRedBagGetSuccessListener successListener;
    /**
     * A new instance is created on every convertView call, and all claim requests and result
     * observers go through it.
     */
    private RedBagChatRoomModelView redBagChatRoomModelView;

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setSuccessListener(ReceiveRedBagGetSuccessListener successListener) {
        this.successListener = successListener;
    }

    public void setRedEnvelope(RedEnvelope redEnvelope) {
        this.redEnvelope = redEnvelope;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_red_bag_receive;
    }

    @Override
    protected void dismissCallBack() {

    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {

        // The model view gets the host activity; both its claim LiveData and its success-message
        // LiveData are observed below.
        redBagChatRoomModelView = new RedBagChatRoomModelView(getActivity());
        final CircleImageView headImgIv = holder.getView(R.id.get_result_sender_head_img_iv);
        final TextView nameTv = holder.getView(R.id.get_result_sender_name_tv);
        getRedBagResultLl = holder.getView(R.id.get_red_bag_result_ll);
        getMoneySuccessLl = holder.getView(R.id.get_money_success_ll);
        getMoneySuccessMoneyTv = holder.getView(R.id.get_money_success_money_tv);
        final CircleImageView senderHeadImgIv = holder.getView(R.id.sender_head_img_iv);
        final TextView senderNameTv = holder.getView(R.id.sender_name_tv);
        final TextView senderDescribeTv = holder.getView(R.id.sender_red_bag_describe_tv);

        PicUtils.showPicWithCircle(getContext(), senderHeadImgIv, redEnvelope.getSendUserHeadPortrait(), R.drawable.default_user_icon);
        // The sender nickname is cut to its first 5 characters plus an ellipsis before the suffix
        // is added, so "abcdefg" shows as "abcde..." and a 5-character name stays whole.
        if (redEnvelope.getSendUserNickname().length() > 5) {
            senderNameTv.setText(redEnvelope.getSendUserNickname().substring(0, 5) + "...的红包");
        } else {
            senderNameTv.setText(redEnvelope.getSendUserNickname() + "的红包");
        }
        senderDescribeTv.setText(redEnvelope.getRedEnvelopeName());

        holder.getView(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogReceiveRedBag.class);
                DialogReceiveRedBag.this.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        holder.getView(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogReceiveRedBag.class);
                DialogReceiveRedBag.this.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        final RelativeLayout getRedBagLl = holder.getView(R.id.get_red_bag_ll);
        holder.getView(R.id.get_red_bag_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogReceiveRedBag.class);
                // The button is disabled before the request is sent, so further taps cannot send
                // another claim; nothing in this class enables it again.
                holder.getView(R.id.get_red_bag_tv).setEnabled(false);
                redBagChatRoomModelView.getRedEnvelope(redEnvelope.getRoomId(), redEnvelope.getRedEnvelopeId());
                MethodInfo.onClickEventEnd();
            }
        });
        // The dialog is the lifecycle owner, so this observer stops receiving results once the
        // dialog's lifecycle ends.
        redBagChatRoomModelView.getGetRedEnvelopeMutableLiveData().observe(this, new Observer<RedEnvelopeResult>() {
            @Override
            public void onChanged(final RedEnvelopeResult redEnvelopeResult) {
                // The work is posted to the view so it runs after layout, when width and height
                // are measured; a 300-wide, 400-high view spins about (150, 200).
                getRedBagLl.post(new Runnable() {
                    public void run() {
                        float centerX = getRedBagLl.getWidth() / 2.0f;
                        float centerY = getRedBagLl.getHeight() / 2.0f;
                        // A full turn from 0 to 360 degrees about the view's centre, with a linear
                        // speed over 1000 ms.
                        Rotate3dAnimation animation
                                = new Rotate3dAnimation(getContext(), 0, 360, centerX, centerY, 0, false);
                        animation.setDuration(1000);
                        animation.setInterpolator(new LinearInterpolator());
                        // Passing false means the set does not impose its own interpolator, so the
                        // LinearInterpolator on the rotation stays in effect.
                        AnimationSet set = new AnimationSet(false);
                        set.addAnimation(animation);
                        set.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The panel swap is posted rather than done inside the animation
                                // callback, so it runs on a later pass of the UI thread.
                                getRedBagResultLl.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        getRedBagResultLl.setVisibility(View.VISIBLE);
                                        // The envelope view is hidden only now, after the spin, so
                                        // the result panel takes its place.
                                        holder.getView(R.id.get_red_bag_ll).setVisibility(View.GONE);
                                        PicUtils.showPicWithCircle(getContext(), headImgIv, redEnvelope.getSendUserHeadPortrait(), R.drawable.default_user_icon);
                                        if (redEnvelope.getSendUserNickname().length() > 5) {
                                            nameTv.setText(redEnvelope.getSendUserNickname().substring(0, 5) + "...的红包");
                                        } else {
                                            nameTv.setText(redEnvelope.getSendUserNickname() + "的红包");
                                        }
                                        // A code of 0 is the only success case; any other code
                                        // shows the failure text and calls getFail.
                                        if (redEnvelopeResult.getCode() == 0) {
                                            getMoneySuccessLl.setVisibility(View.VISIBLE);
                                            holder.getView(R.id.get_money_fail_tv).setVisibility(View.GONE);
                                            getMoneySuccessMoneyTv.setText(String.valueOf(redEnvelopeResult.getMoney()));
                                            // The success message is sent only when a listener
                                            // exists, because the listener is the only consumer of
                                            // its result.
                                            if (successListener != null) {
                                                redBagChatRoomModelView.sendGetRedBagSuccessMsg(redEnvelope.getRoomId(), streamId,
                                                        redEnvelope.getSendUserId(), redEnvelope.getSendUserNickname(),
                                                        redEnvelope.getRedEnvelopeNumber(), redEnvelopeResult.getMoney());
                                                // This observer uses the activity as its lifecycle
                                                // owner, so it outlives the dialog and keeps
                                                // forwarding messages while the activity lives.
                                                redBagChatRoomModelView.getSendGetRedBagSuccessMsgMutableLiveData().observe(getActivity(), new Observer<CustomMessage>() {
                                                    @Override
                                                    public void onChanged(CustomMessage getRedBagSuccessMsg) {
                                                        successListener.getSuccess(getRedBagSuccessMsg);
                                                    }
                                                });
                                            }
                                            // Only the label changes; cancel_tv still just
                                            // dismisses the dialog.
                                            holder.setText(R.id.cancel_tv, "开心收下");
                                        } else {
                                            if (successListener != null) {
                                                successListener.getFail();
                                            }
                                            holder.getView(R.id.get_money_fail_tv).setVisibility(View.VISIBLE);
                                            getMoneySuccessLl.setVisibility(View.GONE);
                                            holder.setText(R.id.cancel_tv, "知道了");
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        getRedBagLl.startAnimation(set);
                    }
                });
            }
        });
        holder.getView(R.id.red_bag_record_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogReceiveRedBag.class);
                // Opens the user's record list with the arguments 2 and null.
                UserRedBagRecordListActivity.startActivity(getActivity(), 2, null);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * 隐藏键盘
     */
    protected void hideInputKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token of v identifies the window whose soft keyboard should close; this needs
        // the dialog to still be attached to an activity.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal runs first, then the listener hears about it on every close, whether
        // the claim succeeded, failed or never happened.
        super.onDismiss(dialog);
        if (successListener != null) {
            successListener.onDismiss();
        }
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // The fixed size, the centre gravity and the out-cancel flag are applied to the instance
        // returned by the base show.
        return super.show(manager).setWidth(303).setOutCancel(false).setHeight(488).setGravity(Gravity.CENTER);
    }

    /**
     * Callbacks: getSuccess receives the success message sent after a successful claim, getFail is
     * called for a non-zero result code, and onDismiss is called whenever the dialog closes.
     */
    public interface ReceiveRedBagGetSuccessListener {
        void getSuccess(CustomMessage getRedBagSuccessMsg);

        void onDismiss();

        void getFail();
    }

}
