/*
 * Declares two parallel sets of presenter, view and model roles: one for sharing a user and one
 * for sharing a dynamic.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseObject;

import io.reactivex.Flowable;

import java.util.Map;

public class SharePageContract {

    public interface ShareUserPresenter {
        void shareUser(Map<String, Object> params);
    }

    public interface ShareUserView {
        void shareResult(String url);
    }

    /**
     * Both models emit BaseObject<String>, while each view takes a plain String url, so the
     * presenter pulls the string out of the wrapper.
     */
    public interface ShareUserModel {
        Flowable<BaseObject<String>> shareUser(Map<String, Object> params);
    }

    public interface ShareDynamicPresenter {
        void shareDynamic(Map<String, Object> params);
    }

    public interface ShareDynamicView {
        void shareDynamicResult(String url);
    }

    public interface ShareDynamicModel {
        Flowable<BaseObject<String>> shareDynamic(Map<String, Object> params);
    }
}
