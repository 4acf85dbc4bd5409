/*
 * Declares presenter, view and model roles for registration from a parameter map.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.LoginResult;

import io.reactivex.Flowable;

import java.util.Map;

public class RegisterContract {

    public interface RegisterPresenter {
        void startRegister(Map<String, Object> params);
    }

    public interface RegisterView {
        void reRegisterResult(LoginResult result);
    }

    public interface RegisterModel {
        /**
         * Emits BaseData, whereas the view takes LoginResult, so the presenter has to convert
         * between them.
         */
        Flowable<BaseData> startRegister(Map<String, Object> params);
    }
}
