/*
 * Contract for reading a user's profile and private-chat setting. The presenter only requests user
 * info, which is delivered to the view as UserInfo. The model also exposes privacy read and write
 * calls and sendInfoGift.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.UserChatBgBean;
import com.p.component_data.bean.UserInfo;
import com.p.component_data.bean.UserPrivacyBean;

import io.reactivex.Flowable;

import java.util.Map;

public class GetUserInfoContract {

    public interface GetUserModel {
        /**
         * 用户信息
         */
        Flowable<UserInfo> getUserInfo(Map<String, Object> body);

        /**
         * Emits UserChatBgBean, the same type the view's getUserChatBg accepts; that callback
         * defaults to a no-op, so views need implement only reUserInfo.
         */
        Flowable<UserChatBgBean> sendInfoGift(Map<String, Object> body);

        /**
         * 是否开启私密聊天
         */
        Flowable<UserPrivacyBean> userPrivacy(Map<String, Object> body);
        /**
         * 修改是否开启私密聊天
         */
        Flowable<BaseData> setUserPrivacy(Map<String, Object> body);
    }

    public interface GetUserPresenter {
        void getUserInfo(Map<String, Object> body);
    }


    public interface GetUserView {
        void reUserInfo(UserInfo userInfo);
        default void getUserChatBg(UserChatBgBean userChatBgBean){};
    }
}
