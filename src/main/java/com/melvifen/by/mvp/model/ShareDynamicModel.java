/*
 * Calls BanyouModule's getShareDynamicPage with the given map. The result is a stream of a
 * BaseObject wrapping a String, which the caller unwraps itself.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseObject;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.SharePageContract;

import io.reactivex.Flowable;

import java.util.Map;

public class ShareDynamicModel implements SharePageContract.ShareDynamicModel {
    @Override
    public Flowable<BaseObject<String>> shareDynamic(Map<String, Object> params) {
        return BanyouModule.getInstance().getShareDynamicPage(params);
    }
}
