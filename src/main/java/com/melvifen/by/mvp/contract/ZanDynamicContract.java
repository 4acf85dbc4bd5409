/*
 * Declares presenter, view and model roles for the zan and cancel-zan actions on a dynamic, each
 * taking a parameter map.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;

import io.reactivex.Flowable;

import java.util.Map;

public class ZanDynamicContract {

    public interface ZanDynamicPresenter {
        void zanDyanmic(Map<String, Object> params);
        void cancelZanDynamic(Map<String, Object> params);
    }

    public interface ZanDynamicView {
        void zanSuccess(BaseData data);
        void cancelZanSuccess(BaseData data);
    }

    /**
     * Both model methods emit BaseData, which is passed to the matching view callback unchanged.
     */
    public interface ZanDynamicModel {
        Flowable<BaseData> zanDynamic(Map<String, Object> params);
        Flowable<BaseData> cancelZanDynamic(Map<String, Object> params);
    }
}
