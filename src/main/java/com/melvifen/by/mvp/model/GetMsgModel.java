/*
 * Implements the message model with two separate calls; each forwards its parameter map to the
 * BanyouModule method of the same name.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.LoginResult;
import com.p.component_data.bean.SendMsgResult;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetMsgContract;

import io.reactivex.Flowable;

import java.util.Map;

public class GetMsgModel implements GetMsgContract.MsgModel {
    @Override
    public Flowable<SendMsgResult> getMsg(Map<String, Object> params) {
        return BanyouModule.getInstance().getMsg(params);
    }

    /**
     * Emits LoginResult, unlike getMsg, whose Flowable carries SendMsgResult, so the two results
     * need different handling downstream.
     */
    @Override
    public Flowable<LoginResult> fillInInvitationCode(Map<String, Object> params) {
        return BanyouModule.getInstance().fillInInvitationCode(params);
    }
}
