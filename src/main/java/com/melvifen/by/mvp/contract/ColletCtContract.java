/*
 * The presenter takes a parameter map, the model emits BaseObject<String> through a Flowable, and
 * the view gets it. The model method is CollectCt, capitalized unlike the presenter's collectCt.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseObject;

import io.reactivex.Flowable;

import java.util.Map;

public class ColletCtContract {

    public interface CollectCtPresenter {
        void collectCt(Map<String, Object> params);
    }

    public interface CollectCtView {
        void collectResult(BaseObject<String> result);
    }

    public interface CollectCtModel {
        Flowable<BaseObject<String>> CollectCt(Map<String, Object> params);
    }
}
