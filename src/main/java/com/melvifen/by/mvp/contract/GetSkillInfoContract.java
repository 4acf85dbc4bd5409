/*
 * Declares presenter, view and model roles for fetching one SkillInfo from a parameter map, with
 * separate view callbacks for a result and a failure.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.SkillInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class GetSkillInfoContract {

    public interface GetSkillInfoPresenter {
        void getSkillInfo(Map<String, Object> params);
    }

    public interface GetSkillInfoView {
        void reSkillInfo(SkillInfo info);
        /**
         * Takes the same SkillInfo type as the success callback.
         */
        void error(SkillInfo info);
    }

    public interface GetSkillInfoModel {
        Flowable<SkillInfo> getSkillInfo(Map<String, Object> params);
    }
}
