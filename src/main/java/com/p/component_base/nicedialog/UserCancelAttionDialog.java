/*
 * Builds a bottom sheet with a single follow toggle and reports the user's choice to a callback
 * the caller supplies. Callers chain with(), setFollow and setUserDetailsMoreCallback, then call
 * show, which binds the label and click handling from the field values at bind time.
 */
package com.p.component_base.nicedialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.R;

public class UserCancelAttionDialog {
    /**
     * Replaced by each with() call. Both setters return it rather than this, so the chain must
     * start from the object with() just returned.
     */
    private static UserCancelAttionDialog instance;
    private static Context mContext;
    private UserDetailsMoreCallback mUserDetailsMoreCallback;
    private NiceDialog mNiceDialog;
    private boolean isFollow = false;

    private UserCancelAttionDialog(Context context) {
        mContext = context;
    }

    public static UserCancelAttionDialog with(Context context) {
        instance = new UserCancelAttionDialog(context);
        return instance;
    }


    public UserCancelAttionDialog setFollow(boolean follow) {
        this.isFollow = follow;
        return instance;
    }

    public UserCancelAttionDialog setUserDetailsMoreCallback(UserDetailsMoreCallback userDetailsMoreCallback) {
        mUserDetailsMoreCallback = userDetailsMoreCallback;
        return instance;
    }

    /**
     * Reuses one NiceDialog per builder object. With no callback set, the button keeps its layout
     * text and gets no click handler.
     */
    public void show(FragmentManager supportFragmentManager) {
        if (mNiceDialog == null) {
            mNiceDialog = new NiceDialog();
        }
        mNiceDialog.setLayoutId(R.layout.dialog_cancel_attion)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(final ViewHolder holder, final BaseNiceDialogNoAni dialog) {
                        if (mUserDetailsMoreCallback != null) {
                            TextView tvFollow = (TextView) holder.getView(R.id.tv_follow);
                            if (isFollow) {
                                tvFollow.setText("取消关注");
                            } else {
                                tvFollow.setText("关注");
                            }
                            tvFollow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MethodInfo.onClickEventEnter(v, UserCancelAttionDialog.class);
                                    // Reports the requested new state, the opposite of the current
                                    // one, so a followed user yields clickFollow(false).
                                    mUserDetailsMoreCallback.clickFollow(!isFollow);
                                    dialog.dismiss();
                                    MethodInfo.onClickEventEnd();
                                }
                            });
                        }
                    }
                })
                .setHeight(100)
                .setGravity(Gravity.BOTTOM)
                .show(supportFragmentManager);
    }

    /**
     * Receives only the new follow state, and the sheet is dismissed right after the call returns.
     */
    public interface UserDetailsMoreCallback {
        void clickFollow(boolean isFollow);
    }
}
