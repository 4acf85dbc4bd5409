/*
 * Same three roles for a comment request: a parameter map goes in, the model's Flowable emits
 * BaseData, and commentSuccess on the view receives it.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;

import io.reactivex.Flowable;

import java.util.Map;

public class CommentPlayWithContract {

    public interface CommentOrderPresenter {
        void comment(Map<String, Object> params);
    }

    public interface CommentOrderView {
        void commentSuccess(BaseData data);
    }

    public interface CommentOrderModel {
        Flowable<BaseData> comment(Map<String, Object> params);
    }
}
