/*
 * Implements the skill info model: getSkillInfo forwards the parameter map to BanyouModule's
 * getSkillInfo and returns its Flowable of SkillInfo unchanged.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.SkillInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetSkillInfoContract;

import io.reactivex.Flowable;

import java.util.Map;

public class GetSkillInfoModel implements GetSkillInfoContract.GetSkillInfoModel {
    @Override
    public Flowable<SkillInfo> getSkillInfo(Map<String, Object> params) {
        return BanyouModule.getInstance().getSkillInfo(params);
    }
}
