/*
 * Shows a bottom-anchored card for one live-room user with avatar, name, follow and fan counts,
 * age and signature, plus buttons to follow, set admin, mute, kick and open the profile. show()
 * stores the listener and installs a convert callback. When the view is built, that callback reads
 * the LiveUserInfo into the isFans, isAdmin and isSilence flags, picks which buttons the viewer's
 * role allows, and wires the clicks. Each toggle flips its flag, passes the new value to
 * VisitorOperationListener and writes the change back into the same LiveUserInfo object; the
 * actual work is left to the listener.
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
import com.p.component_data.bean.LiveUserInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

public class LiveUserDialog extends NiceDialog {


    /**
     * Toggle flags that mirror what the follow, admin and mute buttons currently show; they are
     * first set inside convertView, so they hold defaults until the view is built.
     */
    private boolean isFans;
    private boolean isAdmin;
    private boolean isSilence;
    private LiveUserInfo mLiveUserInfo;
    private Context mContext;

    /**
     * Assigned in show() before the view is built, which is what lets every click handler call it.
     */
    private VisitorOperationListener mOperationListener;

    /**
     * Every call builds a new dialog, and show() configures that object.
     */
    public static LiveUserDialog getInstance(LiveUserInfo liveUserInfo, Context context) {
        return new LiveUserDialog(liveUserInfo, context);
    }

    private LiveUserDialog(LiveUserInfo liveUserInfo, Context context) {
        this.mLiveUserInfo = liveUserInfo;
        mContext = context;
    }

    public void show(FragmentManager manager, VisitorOperationListener operationListener) {
        mOperationListener = operationListener;
        setLayoutId(R.layout.dialog_visitor)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialogNoAni niceDialog) {
                        final TextView mTvFans = holder.getView(R.id.add_attention);
                        final TextView mTvAdmin = holder.getView(R.id.tv_set_admin);
                        final TextView mTvSilence = holder.getView(R.id.tv_set_silence);
                        final TextView mTvOut = holder.getView(R.id.tv_out);

                        // isFans is true only for the value 1; isAdmin is false for identity 200
                        // or 0 and true for any other value, so 300 gives true.
                        isFans = mLiveUserInfo.getIsFans() == 1;
                        isAdmin = mLiveUserInfo.getIdentity() != 200 && mLiveUserInfo.getIdentity() != 0;

                        // Concatenating with an empty string always yields a String; a null
                        // portrait becomes the text "null".
                        String iconUrl = "" + mLiveUserInfo.getHeadPortrait();

                        PicUtils.showPicWithCircle(mContext, holder.getView(R.id.user_head),
                                iconUrl, R.drawable.ic_default_face);
                        holder.setText(R.id.user_name, mLiveUserInfo.getNickname());
                        holder.setText(R.id.user_attention, StringUtils.getNumUnit(mLiveUserInfo.getFollowCount()));
                        holder.setText(R.id.user_fans, StringUtils.getNumUnit(mLiveUserInfo.getFansCount()));
                        String age = DateUtils.getAge(mLiveUserInfo.getBirthday());
                        holder.setText(R.id.user_age, age);
                        // Visibility is set by role first; the isMyself block below runs
                        // afterwards, so it overrides those choices on the viewer's own card.
                        initAdminController(mTvAdmin);
                        initSilenceController(mTvSilence);
                        xmlController(mTvOut);
                        initSilence(mTvSilence);
                        // Called here to style the follow button from the initial state; it also
                        // writes isFans back into the bean as 1 or 0, which leaves the value
                        // unchanged.
                        refreshAttention(mTvFans);
                        mTvAdmin.setText(isAdmin ? "取消管理员" : "设为管理员");
                        if (isMyself()) {
                            mTvAdmin.setVisibility(View.GONE);
                            mTvSilence.setVisibility(View.GONE);
                            // INVISIBLE keeps the follow button's space in the layout, while GONE
                            // removes the admin and mute buttons entirely.
                            mTvFans.setVisibility(View.INVISIBLE);
                        }
                        String sign = mLiveUserInfo.getAutograph();
                        // Without a signature, the user_sign view keeps whatever text the layout
                        // gives it.
                        if (!TextUtils.isEmpty(sign))
                            holder.setText(R.id.user_sign, sign);
                        holder.setOnClickListener(R.id.tv_to_details, view -> {
                            // 跳转到用户主页
                            mOperationListener.jumpToDetails();
                            niceDialog.dismiss();
                        });
                        // Kicking leaves the dialog open; only the details button closes it.
                        holder.setOnClickListener(R.id.tv_out, view -> mOperationListener.getOut(mLiveUserInfo.getUid()));
                        mTvFans.setOnClickListener(view -> {
                            // The flag is flipped before the listener is called, so the listener
                            // gets the new state: an unfollowed user produces addAttention(true).
                            isFans = !isFans;
                            mOperationListener.addAttention(isFans);
                            refreshAttention(mTvFans);
                        });
                        mTvAdmin.setOnClickListener(view -> {
                            isAdmin = !isAdmin;
                            mOperationListener.setAdmin(isAdmin);
                            refreshAdmin(mTvAdmin);
                        });
                        mTvSilence.setOnClickListener(view -> {
                            isSilence = !isSilence;
                            mOperationListener.setSilence(isSilence);
                            // Mute updates its label inline rather than through a refresh method,
                            // and the new state is not written back into the bean.
                            mTvSilence.setText(isSilence ? "取消禁言" : "禁言");
                        });
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setHeight(210)
                .show(manager);
    }

    private void refreshAttention(TextView mTvFans) {
        // Keeps the bean's fan flag in step with the button, so a later read of the same
        // LiveUserInfo sees the toggle.
        mLiveUserInfo.setIsFans(isFans ? 1 : 0);
        if (!isFans) {
            ViewUtils.unAttention(mContext, mTvFans);
        } else {
            ViewUtils.attention(mContext, mTvFans);
        }
    }


    private boolean isMyself() {
        return SPUserUtils.getString("cmi_user_id").equals(mLiveUserInfo.getUid());
    }

    private void initAdminController(TextView mTvAdmin) {
        // The admin button appears only when the viewer is the host and the target's identity is
        // anything other than not_member.
        mTvAdmin.setVisibility(mLiveUserInfo.getMyIdentity() == mLiveUserInfo.host
                && mLiveUserInfo.getIdentity() != mLiveUserInfo.not_member ? View.VISIBLE : View.GONE);
    }


    private void initSilenceController(TextView mTvSilence) {
        // Mute appears only for a target who is a plain member, and only when the viewer's own
        // identity is not member.
        boolean canDisplaySilence = mLiveUserInfo.getIdentity() == mLiveUserInfo.member
                && mLiveUserInfo.getMyIdentity() != mLiveUserInfo.member;

        if (canDisplaySilence) {
            mTvSilence.setVisibility(View.VISIBLE);
        } else {
            mTvSilence.setVisibility(View.GONE);
        }

    }

    //踢出
    private void xmlController(TextView mTvOut) {
        // Kick appears only when the viewer is host and the target is a member; the local name
        // canDisplaySilence holds this kick rule here.
        boolean canDisplaySilence = mLiveUserInfo.getIdentity() == mLiveUserInfo.member
                && mLiveUserInfo.getMyIdentity() == mLiveUserInfo.host;
        mTvOut.setVisibility(canDisplaySilence ? View.VISIBLE : View.GONE);
    }

    private void initSilence(TextView mTvSilence) {
        // Any nonzero silenceTime counts as already muted, so the button starts by offering to
        // lift the mute.
        isSilence = mLiveUserInfo.silenceTime != 0;
        mTvSilence.setText(isSilence ? "取消禁言" : "禁言");
    }


    private void refreshAdmin(TextView mTvAdmin) {
        mLiveUserInfo.setIdentity(isAdmin ? 300 : 200);
        mTvAdmin.setText(isAdmin ? "取消管理员" : "设为管理员");
        // This second assignment is the one that stays: the bean ends up holding its admin value
        // after promotion or its member value after demotion.
        mLiveUserInfo.setIdentity(isAdmin ? mLiveUserInfo.admin : mLiveUserInfo.member);
    }


    /**
     * Every toggle callback receives the value after the flip, not the previous one.
     */
    public interface VisitorOperationListener {
        /**
         * 跳转到用户详情页
         */
        void jumpToDetails();

        /**
         * 踢出房间
         *
         * @param userId
         */
        void getOut(String userId);

        /**
         * 是否关注
         *
         * @param isAttention
         */
        void addAttention(boolean isAttention);

        /**
         * 设置/取消管理员
         *
         * @param value
         */
        void setAdmin(boolean value);

        /**
         * 禁言/取消禁言
         *
         * @param value
         */
        void setSilence(boolean value);
    }

}
