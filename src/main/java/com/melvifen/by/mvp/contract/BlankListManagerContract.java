/*
 * Pairs a view with a model for add, remove and fetch requests, each given a parameter map and
 * answered through a Flowable.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.BlackListResult;

import io.reactivex.Flowable;

import java.util.Map;

public class BlankListManagerContract {

    public interface BlankListView {
        /**
         * Only the remove callback must be implemented; the add and fetch callbacks default to
         * empty bodies.
         */
        default void onAddBlackListCallBack(BaseData data) {}
        void onRemoveBlackListCallBack(BaseData data);
        default void onGetBlackListCallBack(BlackListResult result) {}
    }

    public interface BlankListManagerModule {
        Flowable<BaseData> addBlackList(Map<String, Object> params);
        Flowable<BaseData> removeBlackList(Map<String, Object> params);
        Flowable<BaseObject<BlackListResult>> getBlackList(Map<String, Object> params);
    }
}
