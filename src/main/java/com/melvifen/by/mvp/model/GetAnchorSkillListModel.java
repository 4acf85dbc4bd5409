/*
 * Implements the skills model by forwarding the parameter map to BanyouModule's getAnchorSkillList
 * and returning its Flowable of SkillsListInfo unchanged.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.SkillsListInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetSkillsContract;

import io.reactivex.Flowable;

import java.util.Map;

public class GetAnchorSkillListModel implements GetSkillsContract.GetSkillsModel {
    @Override
    public Flowable<SkillsListInfo> getSkills(Map<String, Object> params) {
        return BanyouModule.getInstance().getAnchorSkillList(params);
    }
}
