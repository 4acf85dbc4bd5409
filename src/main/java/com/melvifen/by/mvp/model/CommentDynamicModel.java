/*
 * Implements the dynamic-comment model by passing the parameter map to BanyouModule's
 * commentDynamic and returning the Flowable of BaseData it gives back.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.CommentDynamicContract;

import io.reactivex.Flowable;

import java.util.Map;

public class CommentDynamicModel implements CommentDynamicContract.CommentDynamicModel {
    @Override
    public Flowable<BaseData> commentDynamic(Map<String, Object> params) {
        return BanyouModule.getInstance().commentDynamic(params);
    }
}
