/*
 * Groups the three interfaces of a model-view-presenter split for withdrawal details. The
 * presenter takes a request map, the model turns the same map into an RxJava Flowable of a
 * BaseObject-wrapped result, and the view receives a plain WithdrawInfo or WithdrawListBean.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.WithdrawInfo;
import com.p.component_data.bean.WithdrawListBean;

import io.reactivex.Flowable;

import java.util.Map;

public class WithdrawDetailsContract {

    public interface DetailsPresenter {

        void getWithdraw(Map<String, Object> map);

        void getWithdrawalRecord(Map<String, Object> map);
    }

    public interface DetailsView {

        void reWithdraw(WithdrawInfo detailsBean);

        void reWithdrawList(WithdrawListBean detailsBean);

    }

    public interface DetailsModel {

        Flowable<BaseObject<WithdrawInfo>> getWithdraw(Map<String, Object> map);

        Flowable<BaseObject<WithdrawListBean>> getWithdrawalRecord(Map<String, Object> map);
    }
}
