/*
 * The presenter takes a parameter map, the model emits DynamicsZanListInfo through a Flowable, and
 * the view's reDynamicZanList receives it.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.DynamicsZanListInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class GetDynamicZanContract {

    public interface GetDynamicZanPresenter {
        void getDynamicZanList(Map<String, Object> params);
    }

    public interface GetDynamicZanView {
        void reDynamicZanList(DynamicsZanListInfo info);
    }

    public interface GetDynamiZanModel {
        Flowable<DynamicsZanListInfo> getDynamicZanList(Map<String, Object> params);
    }
}
