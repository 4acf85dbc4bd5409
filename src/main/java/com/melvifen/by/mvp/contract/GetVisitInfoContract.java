/*
 * Bundles several small contracts for viewing another user: visitor info, gift-wall collection,
 * live-room user info, chat user info, and share links for a user page or a dynamic page. Five of
 * the six model calls emit BaseObject wrappers, yet every view callback takes the unwrapped
 * payload. Only the visitor-info view has an error callback.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.GiftWallCollectBean;
import com.p.component_data.bean.LiveUserInfo;
import com.p.component_data.bean.VisitorInfo;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Header;

public class GetVisitInfoContract {
    public interface GetVisitInfoPresenter {
        /**
         * Takes an isDetails flag alongside the body, and the model's getVisitInfo takes the same
         * pair.
         */
        void getVisitInfo(Map<String, Object> body, @Header("isDetails") boolean isDetails);
    }

    public interface GetVisitInfoView {
        void reVisitInfo(VisitorInfo visitorInfo);

        void error(BaseData baseData);
    }
    /**
     * The gift-wall presenter has its own view, but its model call sits in GetVisitInfoModel. That
     * call emits BaseObject<GiftWallCollectBean>, while reGiftWallCollectInfo takes the bare bean.
     */
    public interface GetVisitGiftWallCollectPresenter {
        void getGiftWallCollect(Map<String, Object> body);
    }

    public interface GetGiftWallCollectView {
        void reGiftWallCollectInfo(GiftWallCollectBean data);
    }

    /**
     * Live-room and chat user lookups each have their own presenter, view and model, and both
     * follow the wrap-then-unwrap pattern.
     */
    public interface GetLiveUserInfoPresenter {
        void getLiveUser(Map<String, Object> body);
    }
    public interface GetLiveUserInfoView {
        void reLiveUserInfo(LiveUserInfo visitorInfo);
    }
    public interface GetChatUserInfoPresenter {
        void getChatUser(Map<String, Object> body);
    }
    public interface GetChatUserInfoView {
        void reChatUserInfo(ChatUserInfo visitorInfo);
    }
    public interface GetVisitInfoModel {
        Flowable<VisitorInfo> getVisitInfo(Map<String, Object> body, @Header("isDetails") boolean isDetails);
        Flowable<BaseObject<GiftWallCollectBean>> getGiftWallCollect(Map<String, Object> body);
    }
    public interface GetLiveUserInfoModel {
        Flowable<BaseObject<LiveUserInfo>> getLiveUser(Map<String, Object> body);
    }
    public interface GetChatUserInfoModel {
        Flowable<BaseObject<ChatUserInfo>> getChatUser(Map<String, Object> body);
    }

    /**
     * Both share contracts resolve to a URL string: the model emits BaseObject<String> and the
     * view receives the plain url.
     */
    public interface GetShareUserPagePresenter {
        void getShareUserPage(Map<String, Object> body);
    }
    public interface GetShareUserPageView {
        void reShareUserPage(String url);
    }
    public interface GetShareUserPageModel {
        Flowable<BaseObject<String>> getShareUserPage(Map<String, Object> body);
    }

    public interface GetShareDynamicPagePresenter {
        void getShareDynamicPage(Map<String, Object> body);
    }
    public interface GetShareDynamicPageView {
        void reShareDynamicPage(String url);
    }
    public interface GetShareDynamicPageModel {
        Flowable<BaseObject<String>> getShareDynamicPage(Map<String, Object> body);
    }
}
