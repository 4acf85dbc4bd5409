/*
 * Contract for submitting a withdrawal request as a parameter map: the model emits BaseData, and
 * the view learns the outcome through withdrawSuccess or withdrawFail, each taking a BaseData.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;

import io.reactivex.Flowable;

import java.util.Map;

public class WithdrawContract {

    public interface WithdrawPresenter {
        void withdraw(Map<String, Object> bean);
    }

    public interface WithdrawModel {
        Flowable<BaseData> withdraw(Map<String, Object> bean);
    }

    public interface WithdrawView {
        void withdrawSuccess( BaseData data);
        void withdrawFail(BaseData data);
    }
}
