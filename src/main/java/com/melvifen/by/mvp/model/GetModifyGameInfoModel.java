/*
 * Implements no contract interface; getModifyGameInfo forwards its parameter map to BanyouModule
 * and returns the Flowable of ModifyGameInfo.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.ModifyGameInfo;
import com.p.component_retrofit.BanyouModule;

import io.reactivex.Flowable;

import java.util.Map;

public class GetModifyGameInfoModel {
    public Flowable<ModifyGameInfo> getModifyGameInfo(Map<String, Object> params) {
        return BanyouModule.getInstance().getModifyGameInfo(params);
    }
}
