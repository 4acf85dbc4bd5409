/*
 * Implements the chat gift model by forwarding the parameter map to BanyouModule's sendChatGift
 * and returning its Flowable of raw BaseObject, which has no type argument.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseObject;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.ChatGiftContract;

import io.reactivex.Flowable;

import java.util.Map;

public class ChatGiftModel implements ChatGiftContract.SendChatGiftModel {
    @Override
    public Flowable<BaseObject> sendChatGift(Map<String, Object> params) {
        return BanyouModule.getInstance().sendChatGift(params);
    }
}
