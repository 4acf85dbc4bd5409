/*
 * Declares presenter, view and model roles for a version check from a parameter map.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.VersionInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class VersionContract {

    public interface VersionPresenter {
        void checkVersion(Map<String, Object> params);
    }

    public interface VersionView {
        void getVersion(VersionInfo versionInfo);
    }

    public interface VersionModel {
        /**
         * Emits VersionInfo inside BaseObject, while the view's getVersion takes it bare, so the
         * presenter unwraps it.
         */
        Flowable<BaseObject<VersionInfo>> checkVersion(Map<String, Object> params);
    }
}
