/*
 * Declares presenter, view and model roles for sending a message from a parameter map; the model
 * emits BaseData, the same type the view receives.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;

import io.reactivex.Flowable;

import java.util.Map;

public class MessageConctract {

    public interface MessagePresenter {
        void sendMessage(Map<String, Object> params);
    }

    public interface MessageView {
        void sendSuccess(BaseData data);
    }

    public interface MessageModel {
        Flowable<BaseData> sendMessage(Map<String, Object> params);
    }
}
