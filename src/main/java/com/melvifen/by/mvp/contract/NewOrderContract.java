/*
 * Declares presenter, view and model roles for requesting payment data through two channels, Ali
 * and Wx, each from a parameter map.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.WxPayInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class NewOrderContract {

    public interface GetPayPresenter {
        void getAliPay(Map<String, Object> params);
        void getWxPay(Map<String, Object> params);
    }

    public interface GetPayView {
        void reAliPayInfo(AliPayInfo info);
        void reWxPayInfo(WxPayInfo info);
    }

    /**
     * Each model method emits exactly the type its matching view callback takes, so no conversion
     * is needed in between.
     */
    public interface GetPayModel {
        Flowable<AliPayInfo> getAliPay(Map<String, Object> params);
        Flowable<WxPayInfo> getWxPay(Map<String, Object> params);
    }
}
