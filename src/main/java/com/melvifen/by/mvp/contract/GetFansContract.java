/*
 * The presenter takes a parameter map and the model emits FansListInfo through a Flowable. The
 * view gets either that list or a call to fansListError, which carries no detail.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.FansListInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class GetFansContract {

    public interface GetFansPresenter {
        void getFansList(Map<String, Object> params);
    }

    public interface GetFansView {
        void reFansList(FansListInfo info);
        void fansListError();
    }

    public interface GetFansModel {
        Flowable<FansListInfo> getFansList(Map<String, Object> params);
    }
}
