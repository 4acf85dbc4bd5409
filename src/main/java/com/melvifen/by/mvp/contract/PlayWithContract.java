/*
 * Declares presenter, view and model roles for four play-with actions: start, end, cancel and
 * affirmService, each taking a parameter map.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;

import io.reactivex.Flowable;

import java.util.Map;

public class PlayWithContract {

    public interface PlayWithPresenter {
        void startPlayWith(Map<String, Object> params);
        void endPlayWith(Map<String, Object> params);
        void cancelPlayWith(Map<String, Object> params);
        void affirmService(Map<String, Object> params);
    }

    /**
     * Has one success callback per presenter method; no failure callback is declared here.
     */
    public interface PlayWithView {
        void startSuccess(BaseData data);
        void endSuccess(BaseData data);
        void cancelSuccess(BaseData data);
        void affirmServiceSuccess(BaseData data);
    }

    /**
     * All four model methods emit plain BaseData, which each matching view callback receives
     * without conversion.
     */
    public interface PlayWithModel {
        Flowable<BaseData> startPlayWith(Map<String, Object> params);
        Flowable<BaseData> endPlayWith(Map<String, Object> params);
        Flowable<BaseData> cancelPlayWith(Map<String, Object> params);
        Flowable<BaseData> affirmService(Map<String, Object> params);
    }
}
