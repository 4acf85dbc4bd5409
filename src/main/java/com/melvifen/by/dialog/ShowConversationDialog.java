/*
 * Shows another user's profile card as a bottom-anchored, full-height dialog and reports follow
 * taps to the caller. getInstance builds a new dialog from a profile bean and a context and stores
 * it in a static field. show then sets the layout, gravity and height on that stored instance and
 * attaches a convert callback that fills the views once the layout is inflated. All binding reads
 * the profile, context and rank helper set by the private constructor, so show is meant to follow
 * getInstance.
 */
package com.melvifen.by.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.ReportActivity;
import com.melvifen.by.mvvm.bean.OtherUserInfoBean;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.RankUtils;
import com.melvifen.by.mvvm.utils.StringUtils;

public class ShowConversationDialog extends NiceDialog {

    private TextView tvAttention;
    /**
     * Holds the profile's fan flag as read at bind time, and is flipped on each follow tap.
     */
    private boolean isFans;
    private LocalUserUtils mLocalUserUtils;
    private Context mContext;

    /**
     * Holds the dialog from the most recent getInstance call; show always configures this object,
     * so a later getInstance replaces what show works on.
     */
    private static ShowConversationDialog instance;
    private OtherUserInfoBean.DataBean mLiveUserInfo;
    private RankUtils mRankUtils;
    private VisitorOperationListener listener;

    /**
     * Builds a fresh dialog on every call rather than reusing the previous one, and returns it so
     * the caller can call show on it.
     */
    public static ShowConversationDialog getInstance(OtherUserInfoBean.DataBean liveUserInfo,Context context) {
        instance = new ShowConversationDialog(liveUserInfo,context);
        return instance;
    }

    /**
     * Leaves the profile, context and rank helper unset; only the private constructor fills them,
     * and the binding in show reads them.
     */
    public ShowConversationDialog() {
    }

    private ShowConversationDialog(OtherUserInfoBean.DataBean mLiveUserInfoo, Context context) {
        if (mLocalUserUtils == null) {
            mLocalUserUtils = new LocalUserUtils();
        }
        this.mLiveUserInfo = mLiveUserInfoo;
        this.mContext = context;
        // The rank helper is built from the application singleton rather than from the passed
        // context.
        mRankUtils = new RankUtils(BanyouApplication.getInstance());
    }

    /**
     * Stores the listener, then chains layout, bind callback, bottom gravity and full height
     * before showing through the given manager. The callback body runs when the dialog's view is
     * converted, not during this call.
     */
    public void show(FragmentManager fm, VisitorOperationListener listener) {
        this.listener = listener;
        instance.setLayoutId(R.layout.dialog_show_conversation)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
                        tvAttention = (TextView) holder.getView(R.id.add_attention);
                        TextView tvReport = (TextView) holder.getView(R.id.tv_report);
                        TextView tvUid = (TextView) holder.getView(R.id.tv_uid);
                        ImageView tvSex = (ImageView) holder.getView(R.id.tv_sex); // 性别展示


                        TextView tvInCome = (TextView) holder.getView(R.id.tv_in_come_count);
                        TextView tvSendOut = (TextView) holder.getView(R.id.tv_send_out_count);
                        ImageView ivWealth = (ImageView) holder.getView(R.id.iv_wealth_level);
                        ImageView ivGlamour = (ImageView) holder.getView(R.id.iv_glamour_level);
                        TextView tvGlamour = (TextView) holder.getView(R.id.tv_glamour_level);
                        // A level of 0 hides the whole wealth badge row; any other value shows the
                        // row and picks its image with type argument 0.
                        if (mLiveUserInfo.getLevel() == 0) {
                            holder.getView(R.id.layout_level).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.layout_level).setVisibility(View.VISIBLE);
                            ivWealth.setImageResource(mRankUtils.getLevelImg(mLiveUserInfo.getLevel(), 0));
                        }
                        if (mLiveUserInfo.getCharmLevel() == 0) {
                            holder.getView(R.id.layout_glamour_level).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.layout_glamour_level).setVisibility(View.VISIBLE);
                            // Charm uses type argument 1: this lookup supplies the sub-rank number
                            // drawn as text and the color painted behind it, while getLevelImg
                            // supplies the badge image.
                            RankUtils.RankImageAndColor rankImageAndColor = mRankUtils.getLevel(mLiveUserInfo.getCharmLevel(), 1);
                            ivGlamour.setImageResource(mRankUtils.getLevelImg(mLiveUserInfo.getCharmLevel(), 1));
                            tvGlamour.setText("" + rankImageAndColor.subRank);
                            tvGlamour.setBackgroundColor(rankImageAndColor.color);
                        }
                        // Only an isFans value of exactly 1 counts as already following.
                        isFans = (mLiveUserInfo.getIsFans() == 1);

                        //  头像
                        String photoUrl = mLiveUserInfo.getHeadPortrait() + "";
                        // Concatenating with an empty string turns a null portrait into the text
                        // "null" instead of passing null on; the default face drawable is the
                        // placeholder.
                        PicUtils.showPicWithCircle(mContext, (ImageView) holder.getView(R.id.user_head), photoUrl, R.drawable.ic_default_face);

                        //  昵称
                        holder.setText(R.id.user_name, mLiveUserInfo.getNickname());
                        //  粉丝
                        holder.setText(R.id.user_attention, StringUtils.intToKToIntW(mLiveUserInfo.getFollowCount()));
                        tvInCome.setText(StringUtils.intToKToIntW(mLiveUserInfo.getIncomeCount()));
                        tvSendOut.setText(StringUtils.intToKToIntW(mLiveUserInfo.getSendOutCount()));
                        // Opens the report screen with the fixed value 2 plus this user's id and
                        // nickname.
                        tvReport.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, ShowConversationDialog.class);
                                ReportActivity.newStart(mContext, 2, mLiveUserInfo.getUid(), mLiveUserInfo.getNickname());
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        // Only gender 1 swaps in the male icon; any other value keeps whatever
                        // image the layout sets.
                        if (1 == mLiveUserInfo.getGender()) {
                            tvSex.setImageResource(R.drawable.male);
                        }
                        tvUid.setText("id:" + mLiveUserInfo.getShowUserId());
                        // Tapping the empty area outside the card dismisses the dialog, which
                        // matters because the dialog fills the full height.
                        holder.setOnClickListener(R.id.view_empty, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, ShowConversationDialog.class);
                                dialog.dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        // When the viewer already follows this user, the follow area and the view
                        // with id view are hidden from the start.
                        if (isFans) {
                            holder.getView(R.id.layout_other_opt).setVisibility(View.GONE);
                            holder.getView(R.id.view).setVisibility(View.GONE);
                        }
                        String sign = mLiveUserInfo.getAutograph();

                        // A null or empty signature leaves the layout's own user_sign text in
                        // place.
                        if (!TextUtils.isEmpty(sign)) {
                            holder.setText(R.id.user_sign, sign);
                        }
                        holder.setOnClickListener(R.id.user_head, view -> {

                        });

                        //  关注主播
                        tvAttention.setOnClickListener(v -> {
                            isFans = !isFans;
                            holder.getView(R.id.layout_other_opt).setVisibility(View.GONE);
                            listener.follow("" + mLiveUserInfo.getUid());
                        });
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .show(fm);
    }

    /**
     * Callback through which the dialog asks the caller to follow the shown user, identified by
     * its uid as a string.
     */
    public interface VisitorOperationListener {

        void follow(String guid);
    }
}
