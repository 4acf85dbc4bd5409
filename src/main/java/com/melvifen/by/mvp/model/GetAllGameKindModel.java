/*
 * Implements the game-kind model by forwarding the parameter map to BanyouModule's getAllGameList
 * and returning its Flowable of AllGameList without change.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.AllGameList;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetAllGameKindContract;

import io.reactivex.Flowable;

import java.util.Map;

public class GetAllGameKindModel implements GetAllGameKindContract.Model {
    @Override
    public Flowable<AllGameList> getAllGameList(Map<String, Object> params) {
        return BanyouModule.getInstance().getAllGameList(params);
    }
}
