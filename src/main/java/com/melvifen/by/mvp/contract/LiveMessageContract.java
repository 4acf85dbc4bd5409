/*
 * Declares presenter, view and model roles for sending a live-room message; the model's Flowable
 * emits a BaseObject<SendLiveMsgInfo>, which the view receives still wrapped.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.SendLiveMsgInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class LiveMessageContract {

    public interface LiveMsgPresenter {
        void sendLiveMsg(Map<String, Object> params);
    }

    public interface LiveMsgView {
        void sendResult(BaseObject<SendLiveMsgInfo> result);
    }

    public interface LiveMsgModel {
        Flowable<BaseObject<SendLiveMsgInfo>> sendLiveMsg(Map<String, Object> params);
    }
}
