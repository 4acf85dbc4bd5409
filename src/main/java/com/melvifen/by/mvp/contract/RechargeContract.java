/*
 * Declares presenter, view and model roles for recharging through Ali or Wx, each taking a
 * parameter map.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.WxPayInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class RechargeContract {

    public interface RechargePresenter {
        void rechargeByAli(Map<String, Object> params);
        void rechargeByWx(Map<String, Object> params);
    }

    public interface RechargeView {
        void reAliPayInfo(AliPayInfo info);
        void reWxPayInfo(WxPayInfo info);
    }

    public interface RechargeModel {
        /**
         * Both methods emit BaseData, yet the view expects AliPayInfo and WxPayInfo, so the
         * presenter must convert each result.
         */
        Flowable<BaseData> rechargeByAli(Map<String, Object> params);
        Flowable<BaseData> rechargeByWx(Map<String, Object> params);
    }
}
