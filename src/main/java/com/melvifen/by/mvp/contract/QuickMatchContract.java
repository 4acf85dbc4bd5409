/*
 * Declares presenter, view and model roles for a quick match request built from a parameter map.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.QuickMatchBean;

import io.reactivex.Flowable;

import java.util.Map;

public class QuickMatchContract {

    public interface QuickMatchPresenter {
        void quickMatch(Map<String, Object> params);
    }

    public interface QuickMatchView {
        void matchResult(QuickMatchBean bean);
    }

    public interface QuickMatchModel {
        /**
         * Emits QuickMatchBean wrapped in BaseObject, but the view takes it bare, so the presenter
         * unwraps it.
         */
        Flowable<BaseObject<QuickMatchBean>> quickMatch(Map<String, Object> params);
    }
}
