/*
 * The model emits BaseData for a parameter map, while the view's reOrder takes OrderListInfo, so
 * the result is converted between them.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.OrderListInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class GetOrderContract {

    public interface GetOrderPresenter {
        void getOrder(Map<String, Object> params);
    }

    public interface GetOrderView {
        void reOrder(OrderListInfo info);
    }

    public interface GetOrderModel {
        Flowable<BaseData> getOrder(Map<String, Object> params);
    }
}
