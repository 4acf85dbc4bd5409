/*
 * Hands each identity-check, top-up, contract and ID-card request to the BanyouModule singleton,
 * passing the caller's parameter map straight through. No scheduling or error handling happens
 * here. Each method returns the Flowable as is and leaves thread choice and subscription to the
 * presenter.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.AgreenmentBean;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.TopUpIsHiddenBean;
import com.p.component_data.bean.UnauthorizedTopUpBean;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.CheckIcContract;

import io.reactivex.Flowable;

import java.util.Map;

public class CheckIcModel implements CheckIcContract.CheckIcModel {
    /**
     * This call is backed by BanyouModule.checkIC; only the capitalisation of the name differs,
     * and the map is passed on unchanged.
     */
    @Override
    public Flowable<BaseObject<String>> checkIc(Map<String, Object> map) {
        return BanyouModule.getInstance().checkIC(map);
    }

    @Override
    public Flowable<BaseObject<Integer>> weChatTopUpSwitch(Map<String, Object> map) {
        return BanyouModule.getInstance().weChatTopUpSwitch(map);
    }

    @Override
    public Flowable<AgreenmentBean> getUserDalongContract(Map<String, Object> map) {
        return BanyouModule.getInstance().getUserDalongContract(map);
    }

    @Override
    public Flowable<UnauthorizedTopUpBean> getNauthorizedTopUp(Map<String, Object> map) {
        return BanyouModule.getInstance().getNauthorizedTopUp(map);
    }

    @Override
    public Flowable<TopUpIsHiddenBean> topUpIsHidden(Map<String, Object> map) {
        return BanyouModule.getInstance().topUpIsHidden(map);
    }

    /**
     * The caller receives a plain BaseData here, not a BaseObject carrying a typed payload as most
     * other calls in this class return.
     */
    @Override
    public Flowable<BaseData> idCardCertification(Map<String, Object> map) {
        return BanyouModule.getInstance().idCardCertification(map);
    }
}
