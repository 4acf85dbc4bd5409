/*
 * Shows a bottom sheet with another chat-room user's profile and the actions the viewer may take
 * on them: follow, admin toggle, mute, mic control, invite to mic and removal. getInstance stores
 * a new dialog in the static instance. show binds the user's data, decides which action buttons
 * appear from the viewer's and the target's identities, and wires each button to the
 * VisitorOperationListener. The follow, admin and mic toggles write their new state back into the
 * shared ChatUserInfo. onDestroy releases the static reference.
 */
package com.melvifen.by.mvp.view.activity.live;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.DateUtils;
import com.p.component_base.utils.SPUserUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ViewUtils;
import com.p.component_data.bean.ChatUserInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

public class ChatUserDialog extends NiceDialog {

    private Context mContext;
    private VisitorOperationListener mOperationListener;
    /**
     * isSilence is set from silenceTime in initSilence; isFans and isAdmin are read from the user
     * info each time the view is bound.
     */
    private boolean isSilence;
    private boolean isAdmin;
    private boolean isFans;
    private ChatUserInfo mLiveUserInfo;
    /**
     * Shared by getInstance and show; the most recently created dialog is the one shown.
     */
    private static ChatUserDialog instance;

    public static ChatUserDialog getInstance(ChatUserInfo liveUserInfo, Context context) {
        return instance = new ChatUserDialog(liveUserInfo, context);
    }

    public ChatUserDialog() {
    }

    private ChatUserDialog(ChatUserInfo liveUserInfo, Context context) {
        this.mLiveUserInfo = liveUserInfo;
        this.mContext = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reference is cleared only when it points to this object, so destroying an older
        // dialog does not drop a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * The listener must be non-null, because every button handler calls it without a check.
     */
    public void show(FragmentManager fm, VisitorOperationListener listener) {
        this.mOperationListener = listener;
        instance.setLayoutId(R.layout.dialog_ct_visitor)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        TextView tvFans = (TextView) holder.getView(R.id.add_attention);
                        TextView tvAdmin = (TextView) holder.getView(R.id.tv_set_admin);
                        TextView tvMic = (TextView) holder.getView(R.id.tv_invite_mic);
                        TextView tvSilence = (TextView) holder.getView(R.id.tv_set_silence);
                        TextView tvSpeakMic = (TextView) holder.getView(R.id.tv_set_mic);
                        TextView tvOutLiveRoom = (TextView) holder.getView(R.id.tv_out);

                        // Any isFans value other than 1 counts as not following.
                        isFans = mLiveUserInfo.getIsFans() == 1;
                        // isAdmin is true for every identity except the literal values 200 and 0;
                        // refreshAdmin later writes 300 or 200 for non-hosts.
                        isAdmin = mLiveUserInfo.getIdentity() != 200 && mLiveUserInfo.getIdentity() != 0;
                        StringBuilder faceUrl = new StringBuilder();
                        faceUrl.append(mLiveUserInfo.getHeadPortrait());
                        PicUtils.showPicWithCircle(mContext, (ImageView) holder.getView(R.id.user_head), faceUrl.toString(), R.drawable.ic_default_face);
                        holder.setText(R.id.user_name, mLiveUserInfo.getNickname());
                        holder.setText(R.id.user_attention, StringUtils.getNumUnit(mLiveUserInfo.getFollowCount()));
                        holder.setText(R.id.user_fans, StringUtils.getNumUnit(mLiveUserInfo.getFansCount()));
                        holder.setText(R.id.user_age, DateUtils.getAge(mLiveUserInfo.getBirthday()));
                        // These helpers run before the isMyself block, so on the viewer's own card
                        // the admin and silence buttons end up hidden and the follow button
                        // invisible, whatever the helpers set.
                        initAdminController(tvAdmin);
                        initSilenceController(tvSilence);
                        xmlController(tvSpeakMic);
                        initInviteController(tvMic);
                        initSilence(tvSilence);
                        initOut(tvOutLiveRoom);
                        refreshAttention(tvFans);
                        refreshAdmin(tvAdmin);

                        if (isMyself()) {
                            tvAdmin.setVisibility(View.GONE);
                            tvSilence.setVisibility(View.GONE);
                            // INVISIBLE keeps the follow button's space in the layout, unlike
                            // GONE.
                            tvFans.setVisibility(View.INVISIBLE);
                        }

                        String autograph = mLiveUserInfo.getAutograph();
                        // With an empty signature, the layout's default text stays in place.
                        if (!TextUtils.isEmpty(autograph)) {
                            holder.setText(R.id.user_sign, autograph);
                        }

                        holder.setOnClickListener(R.id.tv_to_details, v -> {
                            mOperationListener.jumpToDetails();
                            dialog.dismiss();
                        });

                        //禁麦/解麦
                        tvSpeakMic.setOnClickListener(v -> {
                            mOperationListener.controllerMic(String.valueOf(mLiveUserInfo.getUid()));
                            // The flag is flipped after the listener call, and the label names the
                            // action now available: "unmute" while the mic is closed, "mute"
                            // otherwise.
                            mLiveUserInfo.isBeCloseMic = !mLiveUserInfo.isBeCloseMic;
                            if (mLiveUserInfo.isBeCloseMic) {
                                tvSpeakMic.setText("解麦");
                            } else {
                                tvSpeakMic.setText("禁麦");
                            }
                        });

                        holder.setOnClickListener(R.id.tv_invite_mic, v -> {
                            // The same button takes the viewer off the mic on their own card and
                            // invites the target on another user's card, passing the target's
                            // current mic state.
                            if (isMyself()) {
                                mOperationListener.Offline();
                            } else {
                                mOperationListener.inviteMic(mLiveUserInfo.getIsMicrophone());
                            }
                        });

                        tvFans.setOnClickListener(v -> {
                            // Flip first, report the new state, then refreshAttention stores it as
                            // 1 or 0 and restyles the button.
                            isFans = !isFans;
                            mOperationListener.addAttention(isFans);
                            refreshAttention(tvFans);
                        });
                        tvAdmin.setOnClickListener(v -> {
                            isAdmin = !isAdmin;
                            mOperationListener.setAdmin(isAdmin);
                            refreshAdmin(tvAdmin);
                        });
                        tvSilence.setOnClickListener(v -> {
                            // Unlike follow and admin, muting changes only the local flag and the
                            // label; silenceTime in the user info is not updated, so a new bind
                            // starts from the old value.
                            isSilence = !isSilence;
                            String silenceContent = isSilence ? "取消禁言" : "禁言";
                            tvSilence.setText(silenceContent);
                            mOperationListener.setSilence(isSilence);
                        });
                        tvOutLiveRoom.setOnClickListener(v -> {
                            mOperationListener.getOut(mLiveUserInfo.getNickname(), mLiveUserInfo.getUid());
                            dialog.dismiss();
                        });
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setHeight(210)
                .show(fm);

    }

    private void refreshAttention(TextView tvFans) {
        mLiveUserInfo.setIsFans(isFans ? 1 : 0);
        if (!isFans) {
            ViewUtils.unAttention(mContext, tvFans);
        } else {
            ViewUtils.attention(mContext, tvFans);
        }
    }

    private boolean isMyself() {
        return SPUserUtils.getString("cmi_user_id").equals(mLiveUserInfo.getUid());
    }

    /**
     * Shown only when the viewer is the host and the target is a room member, i.e. not not_member.
     */
    private void initAdminController(TextView administrator) {
        administrator.setVisibility(mLiveUserInfo.getMyIdentity() == mLiveUserInfo.host && mLiveUserInfo.getIdentity() != mLiveUserInfo.not_member ? View.VISIBLE : View.GONE);
    }

    private void initInviteController(TextView invite) {
        // A mic value of 0 offers "invite to mic", and any other value offers "leave mic";
        // visibility follows the same rule as the admin button.
        if (mLiveUserInfo.getIsMicrophone() == 0) {
            invite.setText("邀请上麦");
        } else {
            invite.setText("下麦");
        }
        invite.setVisibility(mLiveUserInfo.getMyIdentity() == mLiveUserInfo.host && mLiveUserInfo.getIdentity() != mLiveUserInfo.not_member ? View.VISIBLE : View.GONE);
    }

    private void initSilenceController(TextView silence) {
        // Mute is offered when the target is neither the host nor a non-member and the viewer is
        // not a plain member.
        boolean isController = mLiveUserInfo.getIdentity() != mLiveUserInfo.host
                && mLiveUserInfo.getIdentity() != mLiveUserInfo.not_member
                && mLiveUserInfo.getMyIdentity() != mLiveUserInfo.member;
        if (isController) {
            silence.setVisibility(View.VISIBLE);
        } else {
            silence.setVisibility(View.GONE);
        }
    }

    private void xmlController(TextView speak) {
        // Same rule as initOut: the mic control appears only when the viewer is the host and the
        // target is not.
        boolean isController = mLiveUserInfo.getIdentity() != mLiveUserInfo.host
                && mLiveUserInfo.getMyIdentity() == mLiveUserInfo.host;
        speak.setVisibility(isController ? View.VISIBLE : View.GONE);
    }

    private void initSilence(TextView tvSilence) {
        // Any non-zero silenceTime counts as muted.
        isSilence = mLiveUserInfo.silenceTime != 0;
        tvSilence.setText(isSilence ? "取消禁言" : "禁言");
    }

    private void initOut(TextView tvOut) {
        boolean isController = mLiveUserInfo.getIdentity() != mLiveUserInfo.host
                && mLiveUserInfo.getMyIdentity() == mLiveUserInfo.host;
        tvOut.setVisibility(isController ? View.VISIBLE : View.GONE);
    }

    private void refreshAdmin(TextView tvAdmin) {
        // The host's identity is never rewritten, so toggling admin on the host changes only the
        // label.
        boolean isHost = mLiveUserInfo.getIdentity() == mLiveUserInfo.host;
        if (!isHost) {
            mLiveUserInfo.setIdentity(isAdmin ? 300 : 200);
        }
        String adminContent = isAdmin ? "取消管理员" : "设为管理员";
        tvAdmin.setText(adminContent);
        // Except for the host, the final identity is the admin or member value, matching isAdmin.
        if (!isHost) {
            mLiveUserInfo.setIdentity(isAdmin ? mLiveUserInfo.admin : mLiveUserInfo.member);
        }
    }

    /**
     * Each toggle callback receives the new state, not the old one; the dialog sends no requests
     * of its own.
     */
    public interface VisitorOperationListener {

        void setAdmin(boolean isAdmin);

        void setSilence(boolean isSilence);

        void addAttention(boolean isFans);

        void Offline();

        void inviteMic(int isMicrophone);

        void getOut(String nickname, String uid);

        void controllerMic(String uid);

        void jumpToDetails();

    }
}
