/*
 * Fetches the splash image list by handing the request map to BanyouModule.getSplashImg. The
 * returned Flowable yields a BaseObject wrapping a List of SplashImgInfo, which the caller
 * subscribes to.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.SplashImgInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetSplashImgContract;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class GetSplashImgModel implements GetSplashImgContract.Model {
    @Override
    public Flowable<BaseObject<List<SplashImgInfo>>> getSplashImg(Map<String, Object> map) {
        return BanyouModule.getInstance().getSplashImg(map);
    }
}
