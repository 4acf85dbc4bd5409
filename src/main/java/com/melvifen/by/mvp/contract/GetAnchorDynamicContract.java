/*
 * The presenter takes a parameter map, the model emits DynamicListInfo through a Flowable, and the
 * view's reAnchorDynamic receives that same type.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.DynamicListInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class GetAnchorDynamicContract {

    public interface GetAnchorDynamicPresenter {
        void getAnchorDynamic(Map<String, Object> params);
    }

    public interface GetAnchorDynamicView {
        void reAnchorDynamic(DynamicListInfo info);
    }

    public interface GetAnchorDynamicModel {
        Flowable<DynamicListInfo> getAnchorDynamic(Map<String, Object> params);
    }
}
