/*
 * Builds the "more" bottom sheet for a user profile, with share, report, block, follow, remark,
 * homepage-background and stealth-visit actions. Each action forwards to a callback the caller
 * supplies and then closes the sheet. Callers set state through chained setters on the object from
 * with(), then call show, whose convertView reads that state to choose labels and which rows are
 * visible. Viewing one's own page shows the background rows and hides the other-user actions, and
 * viewing someone else's page does the reverse. Nothing is wired when no callback is set.
 */
package com.p.component_base.nicedialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.R;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;

public class UserDetailsMoreDialog {
    private boolean mBlockStatus;
    /**
     * Stores the application context rather than the one passed in, so this static field holds no
     * Activity.
     */
    private static Context mContext;
    private UserDetailsMoreCallback mUserDetailsMoreCallback;
    private NiceDialog mNiceDialog;
    /**
     * Sheet height passed to setHeight. It is assigned inside convertView: 200 for one's own page
     * and 410 otherwise.
     */
    private int mHeight = 0;
    private boolean isFollow = false;
    private boolean isMySelf; // 自己是否看自己主页
    private String homepageBackground; // 主页背景
    private int isStealth; // 隐身访问 - 0:否; 1:是
    private String RemarksName; // 备注名

    private UserDetailsMoreDialog(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Each call returns a fresh builder and every setter returns this, so separate builders keep
     * separate state.
     */
    public static UserDetailsMoreDialog with(Context context) {
        return new UserDetailsMoreDialog(context);
    }


    private boolean getBlockStatus() {
        return mBlockStatus;
    }

    public UserDetailsMoreDialog setIsStealth(int isStealth) {
        this.isStealth = isStealth;
        return this;
    }

    public UserDetailsMoreDialog setBlockStatus(boolean blockStatus) {
        mBlockStatus = blockStatus;
        return this;
    }

    public UserDetailsMoreDialog setRemarksName(String remarksName) {
        RemarksName = remarksName;
        return this;
    }

    public UserDetailsMoreDialog setFollow(boolean follow) {
        this.isFollow = follow;
        return this;
    }

    public UserDetailsMoreDialog setMySelf(boolean mySelf) {
        isMySelf = mySelf;
        return this;
    }

    public String getHomepageBackground() {
        return homepageBackground;
    }

    public UserDetailsMoreDialog setHomepageBackground(String homepageBackground) {
        this.homepageBackground = homepageBackground;
        return this;
    }

    public UserDetailsMoreDialog setUserDetailsMoreCallback(UserDetailsMoreCallback userDetailsMoreCallback) {
        mUserDetailsMoreCallback = userDetailsMoreCallback;
        return this;
    }

    /**
     * Reuses one NiceDialog per builder. All labels and handlers are bound from field values when
     * the view is converted, so the setters must be called before show.
     */
    public void show(FragmentManager supportFragmentManager) {
        if (mNiceDialog == null) {
            mNiceDialog = new NiceDialog();
        }
        mNiceDialog.setLayoutId(R.layout.dialog_user_details_more)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(final ViewHolder holder, final BaseNiceDialogNoAni dialog) {
                        // Without a callback, every row keeps its layout defaults and gets no
                        // click handler, since each handler would call into the callback.
                        if (mUserDetailsMoreCallback != null) {
                            holder.setOnClickListener(R.id.tv_share_btn, v -> {
                                mUserDetailsMoreCallback.clickShare();
                                dialog.dismiss();
                            });
                            holder.setOnClickListener(R.id.tv_report_btn, v -> {
                                mUserDetailsMoreCallback.clickReport();
                                dialog.dismiss();
                            });

                            TextView tvBlockBtn = (TextView) holder.getView(R.id.tv_block_btn);
                            TextView tvFollow = (TextView) holder.getView(R.id.tv_follow);
                            TextView tvRemark = (TextView) holder.getView(R.id.tv_remark);

                            // The label names the action a tap performs, so a blocked user shows
                            // the unblock text.
                            if (getBlockStatus()) {
                                tvBlockBtn.setText("取消拉黑");
                            } else {
                                tvBlockBtn.setText("拉黑");
                            }
                            // The toast is chosen from mBlockStatus as set on this builder, and
                            // clickBlock does not change that field here. The toast therefore
                            // names the action just requested: status true gives the
                            // unblock-success text.
                            holder.setOnClickListener(R.id.tv_block_btn, v -> {
                                mUserDetailsMoreCallback.clickBlock();
                                if (getBlockStatus()) {
                                    ToastUtils.showToastShort("取消拉黑成功");
                                } else {
                                    ToastUtils.showToastShort("拉黑成功");
                                }
                                dialog.dismiss();
                            });
                            holder.setOnClickListener(R.id.tv_cancel_btn, v -> {
                                mUserDetailsMoreCallback.clickCancel();
                                dialog.dismiss();
                            });
                            // The remark row is offered only for followed users.
                            if (isFollow) {
                                tvFollow.setText("取消关注");
                                tvRemark.setVisibility(View.VISIBLE);
                            } else {
                                tvFollow.setText("关注");
                                tvRemark.setVisibility(View.GONE);
                            }
                            tvRemark.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MethodInfo.onClickEventEnter(v, UserDetailsMoreDialog.class);
                                    // Opens the remark dialog prefilled with RemarksName as set on
                                    // this builder, then closes this sheet at once, so clickRemark
                                    // arrives after the sheet is gone.
                                    DialogSetRemark dialogSetRemark = new DialogSetRemark();
                                    dialogSetRemark.setRemarksName(RemarksName);
                                    dialogSetRemark.setRemarkCommitListener(new DialogSetRemark.RemarkCommitListener() {
                                        @Override
                                        public void getRemarkString(String remarkString) {
                                            mUserDetailsMoreCallback.clickRemark(remarkString);
                                            dialog.dismiss();
                                        }
                                    });
                                    dialogSetRemark.show(supportFragmentManager);
                                    dialog.dismiss();
                                    MethodInfo.onClickEventEnd();
                                }
                            });
                            tvFollow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MethodInfo.onClickEventEnter(v, UserDetailsMoreDialog.class);
                                    // Sends the requested state, the inverse of isFollow.
                                    mUserDetailsMoreCallback.clickFollow(!isFollow);
                                    dialog.dismiss();
                                    MethodInfo.onClickEventEnd();
                                }
                            });
                            // 设置背景图 - cl
                            View setCl = holder.getView(R.id.set_background_cl);
                            // Visible only on one's own page; see the visibility branch below.
                            setCl.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MethodInfo.onClickEventEnter(v, UserDetailsMoreDialog.class);
                                    mUserDetailsMoreCallback.setBackground();
                                    dialog.dismiss();
                                    MethodInfo.onClickEventEnd();
                                }
                            });
                            // 取消设置背景图
                            View tvCancel = holder.getView(R.id.cancel_set_background_tv);
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MethodInfo.onClickEventEnter(v, UserDetailsMoreDialog.class);
                                    mUserDetailsMoreCallback.cancelSetBackground();
                                    dialog.dismiss();
                                    MethodInfo.onClickEventEnd();
                                }
                            });

                            // 隐身访问
                            holder.setText(R.id.text2, isStealth == 0 ? "隐身访问" : "取消隐身访问");
                            // The stealth label above offers stealth visiting for 0 and cancelling
                            // it for any other value. This row's handler only calls invisibleUser,
                            // so the caller makes the state change.
                            View invisibleUserCl = holder.getView(R.id.invisible_user_cl);
                            invisibleUserCl.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MethodInfo.onClickEventEnter(v, UserDetailsMoreDialog.class);
                                    mUserDetailsMoreCallback.invisibleUser();
                                    dialog.dismiss();
                                    MethodInfo.onClickEventEnd();
                                }
                            });


                            // On one's own page, the background row is shown and the stealth row
                            // and other-user actions are hidden. The cancel-background option
                            // appears only for a VIP (getIsVIP() == 1) with a non-empty
                            // homepageBackground; for a non-VIP its visibility stays as the layout
                            // sets it.
                            if (isMySelf) {
                                mHeight = 200;
                                holder.getView(R.id.set_background_cl).setVisibility(View.VISIBLE);
                                if (new LocalUserUtils().getIsVIP() == 1) {
                                    tvCancel.setVisibility(TextUtils.isEmpty(homepageBackground) ? View.GONE : View.VISIBLE);
                                }
                                holder.getView(R.id.invisible_user_cl).setVisibility(View.GONE);
                                holder.getView(R.id.layout_other).setVisibility(View.GONE);
                            } else {
                                // On someone else's page, both background options are hidden and
                                // the other-user actions and the stealth row are shown.
                                mHeight = 410;
                                holder.getView(R.id.set_background_cl).setVisibility(View.GONE);
                                tvCancel.setVisibility(View.GONE);
                                holder.getView(R.id.layout_other).setVisibility(View.VISIBLE);
                                holder.getView(R.id.invisible_user_cl).setVisibility(View.VISIBLE);
                            }


                        }
                    }
                })
                .setHeight(mHeight)
                .setGravity(Gravity.BOTTOM)
                .show(supportFragmentManager);
    }

    /**
     * Each callback fires before the sheet is dismissed. cancelSetBackground has an empty default,
     * so implementers need not handle it.
     */
    public interface UserDetailsMoreCallback {
        /**
         * share 分享
         */
        void clickShare();

        /**
         * Report 举报
         */
        void clickReport();

        /**
         * Block 拉黑
         */
        void clickBlock();

        /**
         * Cancel 取消
         */
        void clickCancel();

        /**
         * follow 关注/取关
         */
        void clickFollow(boolean isFollow);

        /**
         * remark 备注
         */
        void clickRemark(String string);

        /**
         * 设置背景图
         */
        void setBackground();

        /**
         * 取消设置背景图
         */
        default void cancelSetBackground() {
        }

        /**
         * 隐身访问
         */
        void invisibleUser();
    }
}
