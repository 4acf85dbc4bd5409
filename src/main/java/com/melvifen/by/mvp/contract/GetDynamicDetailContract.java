/*
 * A parameter map goes in and DynamicDetailsBean comes out through a Flowable. This GetDynamicView
 * is a different type from the same-named one in GetDynamicContract.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.DynamicDetailsBean;

import io.reactivex.Flowable;

import java.util.Map;

public class GetDynamicDetailContract {

    public interface GetDynamicPresenter {
        void getDynamicDetail(Map<String, Object> params);
    }

    public interface GetDynamicView {
        void reDynamicDetail(DynamicDetailsBean bean);
    }

    public interface GetDynamicModel {
        Flowable<DynamicDetailsBean> getDynamicDetail(Map<String, Object> params);
    }
}
