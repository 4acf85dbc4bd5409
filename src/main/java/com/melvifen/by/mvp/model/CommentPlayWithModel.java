/*
 * Implements the order-comment model: comment forwards the parameter map to BanyouModule's
 * commentPlayWith and hands back its Flowable of BaseData unchanged.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.CommentPlayWithContract;

import io.reactivex.Flowable;

import java.util.Map;

public class CommentPlayWithModel implements CommentPlayWithContract.CommentOrderModel {
    @Override
    public Flowable<BaseData> comment(Map<String, Object> params) {
        return BanyouModule.getInstance().commentPlayWith(params);
    }
}
