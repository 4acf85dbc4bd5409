/*
 * Implements the password-change model: submit forwards the parameter map to BanyouModule's
 * submitChangePwd and returns its Flowable of BaseObject<String> untouched.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseObject;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.ChangePwdContract;

import io.reactivex.Flowable;

import java.util.Map;

public class ChangePwdModel implements ChangePwdContract.Model {
    @Override
    public Flowable<BaseObject<String>> submit(Map<String, Object> params) {
        return BanyouModule.getInstance().submitChangePwd(params);
    }
}
