/*
 * Sends a live-room message for LiveMessageContract by passing the parameter map unchanged to
 * BanyouModule's sendGiftAndBarrage call and returning that stream for the caller to subscribe to.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.SendLiveMsgInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.LiveMessageContract;

import io.reactivex.Flowable;

import java.util.Map;

public class LiveMessageModel implements LiveMessageContract.LiveMsgModel {
    @Override
    public Flowable<BaseObject<SendLiveMsgInfo>> sendLiveMsg(Map<String, Object> params) {
        return BanyouModule.getInstance().sendGiftAndBarrage(params);
    }
}
