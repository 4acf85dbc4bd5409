/*
 * Shows a centred promotional popup with an image loaded from a banner bean and a close icon.
 * Tapping the image acts on the bean's type. Types 2 and 5 open a web page with the user id (type
 * 5 also adds the activity id), but only when logged in. Type 3 posts a room-jump event and type 4
 * opens a user profile. Any other type does nothing and leaves the dialog open.
 */
package com.melvifen.by.mvvm.view.dialog.main;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.event.LoginOptEvent;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.bean.AdvertisingBannerBean;
import com.melvifen.by.mvvm.event.JumpRoomEvent;
import com.melvifen.by.mvvm.utils.PicUtils;

import org.greenrobot.eventbus.EventBus;

public class DialogHome extends BaseNiceDialogNoAni {

    private LocalUserUtils mLocalUserUtils;
    private AdvertisingBannerBean.DataBean mHomePopupBean;
    /**
     * Caches the last login state read by `isLogin()`.
     */
    private boolean isLogin;

    public DialogHome() {
        mLocalUserUtils = new LocalUserUtils();
    }

    /**
     * Must be called before the view is built, because `convertView` and the click handler
     * dereference the bean.
     */
    public void setHomePopupBean(AdvertisingBannerBean.DataBean homePopupBean) {
        mHomePopupBean = homePopupBean;
    }

    @Override
    protected void dismissCallBack() {

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_home;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        ImageView ivImage = holder.getView(R.id.iv_image);
        holder.getView(R.id.iv_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, DialogHome.class);
                        dismiss();
                        MethodInfo.onClickEventEnd();
                    }
                });
        // The image is loaded only when a URL is present; the click handler is attached either
        // way.
        if (!TextUtils.isEmpty(mHomePopupBean.getImageUrl()))
            PicUtils.showPic(ivImage, mHomePopupBean.getImageUrl());
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogHome.class);
                int type = mHomePopupBean.getType();
                switch (type) {
                    case 2:
                        // When logged out, `isLogin()` posts the login event and the dialog stays
                        // open.
                        if (isLogin()) {
                            // For example, a jump URL ending in "/page" and uid 42 opens
                            // "…/page?userId=42".
                            WebViewActivity.newStart(getActivity(), mHomePopupBean.getJumpUrl() + "?userId=" + mLocalUserUtils.getUid());
                            dismiss();
                        }
                        break;
                    case 3:
                        JumpRoomEvent jumpRoomEvent = new JumpRoomEvent();
                        jumpRoomEvent.roomid = mHomePopupBean.getRoomId();
                        EventBus.getDefault().post(jumpRoomEvent);
                        dismiss();
                        break;
                    case 4:
                        UserDetailsActivity.neStart(getActivity(), mHomePopupBean.getUserId());
                        dismiss();
                        break;
                    case 5:
                        if (isLogin()) {
                            // This appends the activity id to the user id, for example
                            // "?userId=42&activityId=7".
                            WebViewActivity.newStart(getActivity(), mHomePopupBean.getJumpUrl() + "?userId=" + mLocalUserUtils.getUid() + "&activityId=" + mHomePopupBean.getPlayId());
                            dismiss();
                        }
                        break;
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * Reads the global login flag. If it is false, it posts a `LoginOptEvent` and returns false;
     * otherwise it returns true.
     */
    protected boolean isLogin() {
        isLogin = SPUserUtils.isLogin;
        if (!isLogin) {
            EventBus.getDefault().post(new LoginOptEvent());
            return false;
        }
        return true;
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Sizes the popup to 320 by 500, centred.
        return super.show(manager)
                .setHeight(500)
                .setWidth(320)
                .setGravity(Gravity.CENTER);
    }
}
