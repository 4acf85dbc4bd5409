/*
 * Declares presenter, view and model roles for starting and ending a live session from parameter
 * maps.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.EndLiveInfo;
import com.p.component_data.bean.StartLiveInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class LiveContract {

    public interface LivePresenter {
        void startLive(Map<String, Object> params);
        void endLive(Map<String, Object> params);
    }

    public interface LiveView {
        void startLive(StartLiveInfo info);
        void endLive(EndLiveInfo info);
    }

    /**
     * Each method's emitted type matches the same-named view callback: StartLiveInfo for startLive
     * and EndLiveInfo for endLive.
     */
    public interface LiveModel {
        Flowable<StartLiveInfo> startLive(Map<String, Object> params);
        Flowable<EndLiveInfo> endLive(Map<String, Object> params);
    }
}
