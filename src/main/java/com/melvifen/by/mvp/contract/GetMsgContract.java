/*
 * Contract for requesting an SMS verification code: the view gets the SendMsgResult through reMsg,
 * or a sendFail call that carries no detail.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.LoginResult;
import com.p.component_data.bean.SendMsgResult;

import io.reactivex.Flowable;

import java.util.Map;

public class GetMsgContract {
    public interface MsgPresenter {
        void getMsg(Map<String, Object> body);
    }

    public interface MsgView {
        void reMsg(SendMsgResult data);

        void sendFail();
    }

    /**
     * Also offers fillInInvitationCode, which emits LoginResult and has no matching presenter or
     * view method in this contract.
     */
    public interface MsgModel {
        /**
         * 获取短信验证码
         */
        Flowable<SendMsgResult> getMsg(Map<String, Object> body);
        /**
         * 补填邀请码
         */
        Flowable<LoginResult> fillInInvitationCode(Map<String, Object> body);
    }
}
