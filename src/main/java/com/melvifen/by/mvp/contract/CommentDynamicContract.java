/*
 * The presenter takes a parameter map, the model emits BaseData for it through a Flowable, and the
 * view's commentSuccess receives it.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;

import io.reactivex.Flowable;

import java.util.Map;

public class CommentDynamicContract {

    public interface CommentPresenter {
        void commentDynamic(Map<String, Object> params);
    }

    public interface CommentView {
        void commentSuccess(BaseData data);
    }

    public interface CommentDynamicModel {
        Flowable<BaseData> commentDynamic(Map<String, Object> params);
    }
}
