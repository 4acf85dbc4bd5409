/*
 * The presenter takes a parameter map and the model emits a raw BaseObject. The view interface has
 * no methods, so it only names the role.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseObject;

import io.reactivex.Flowable;

import java.util.Map;

public class ChatGiftContract {

    public interface SendChatPresenter {
        void sendChatGift(Map<String, Object> params);
    }

    public interface SendChatView {
    }

    public interface SendChatGiftModel {
        Flowable<BaseObject> sendChatGift(Map<String, Object> params);
    }
}
