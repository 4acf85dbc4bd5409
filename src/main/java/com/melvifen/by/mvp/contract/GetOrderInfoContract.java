/*
 * Declares only a view callback that receives an OrderInfo.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.OrderInfo;

public class GetOrderInfoContract {

    public interface GetInfoView {
        void reOrderInfo(OrderInfo info);
    }
}
