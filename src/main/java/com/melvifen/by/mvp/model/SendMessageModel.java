/*
 * Sends a message for MessageConctract by forwarding the parameter map to BanyouModule and
 * returning its BaseData stream directly, with no cast needed.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.MessageConctract;

import io.reactivex.Flowable;

import java.util.Map;

public class SendMessageModel implements MessageConctract.MessageModel {
    @Override
    public Flowable<BaseData> sendMessage(Map<String, Object> params) {
        return BanyouModule.getInstance().sendMessage(params);
    }
}
