/*
 * Only a view role, receiving one BillInfo through its reBill callback.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BillInfo;

public class GetBillContract {

    public interface GetBillView {
        void reBill(BillInfo billInfo);
    }
}
