/*
 * Declares presenter, view and model roles for the prepareWithdraw request; the model emits
 * PrepareWithdrawInfo, the type the view's repareResult callback takes.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.PrepareWithdrawInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class PrepareWithdrawContract {

    public interface PrepareWithdrawPresenter {
        void prepareWithdraw(Map<String, Object> params);
    }

    public interface PrepareWithdrawView {
        void repareResult(PrepareWithdrawInfo info);
    }

    public interface PrepareWithdrawModel {
        Flowable<PrepareWithdrawInfo> prepareWithdraw(Map<String, Object> params);
    }
}
