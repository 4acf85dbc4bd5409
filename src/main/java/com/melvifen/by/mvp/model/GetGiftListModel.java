/*
 * Implements the gift list model by forwarding the parameter map to BanyouModule's getGiftList and
 * returning its Flowable of GiftListInfo without change.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.GiftListInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetGiftListContract;

import io.reactivex.Flowable;

import java.util.Map;

public class GetGiftListModel implements GetGiftListContract.GetGiftListModel {
    @Override
    public Flowable<GiftListInfo> getGiftList(Map<String, Object> params) {
        return BanyouModule.getInstance().getGiftList(params);
    }
}
