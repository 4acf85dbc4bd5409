/*
 * Declares presenter, view and model roles for loading a skills list; the model's Flowable emits
 * SkillsListInfo, the same type the view's callback takes.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.SkillsListInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class GetSkillsContract {

    public interface GetSKillPresenter {
        void getSkills(Map<String, Object> params);
    }

    public interface GetSKillView {
        void reSkillsInfo(SkillsListInfo info);
    }

    public interface GetSkillsModel {
        Flowable<SkillsListInfo> getSkills(Map<String, Object> params);
    }
}
