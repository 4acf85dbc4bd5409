/*
 * Implements the order model for the user side through BanyouModule's getUserOrder, in parallel
 * with GetAnchorOrder.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetOrderContract;

import io.reactivex.Flowable;

import java.util.Map;

public class GetUserOrderModel implements GetOrderContract.GetOrderModel {
    @Override
    public Flowable<BaseData> getOrder(Map<String, Object> params) {
        // cast retypes each emitted item as BaseData; an item of any other type ends the stream
        // with a ClassCastException error.
        return BanyouModule.getInstance().getUserOrder(params).cast(BaseData.class);
    }
}
