/*
 * Declares presenter, view and model roles for loading wallet data from a parameter map.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.MyWalletInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class GetWalletContract {

    public interface GetWalletPresenter {
        void getWalletInfo(Map<String, Object> params);
    }

    public interface GetWalletView {
        void reWalletInfo(MyWalletInfo info);
    }

    public interface GetWalletModel {
        /**
         * Emits BaseData, whereas the view expects MyWalletInfo, so the presenter must convert or
         * cast between them.
         */
        Flowable<BaseData> getWalletInfo(Map<String, Object> params);
    }
}
