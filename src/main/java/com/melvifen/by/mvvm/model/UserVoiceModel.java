/*
 * Uploads and deletes a user's voice clip through ApiUserService, passing each call with the
 * caller's MySubscriber to flowableOpt.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MySubscriber;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvvm.apiservice.ApiUserService;

import java.util.Map;

public class UserVoiceModel extends BaseModel {

    private ApiUserService mApiUserService = BanyouModule.createService(ApiUserService.class);

    /**
     * 上传音频
     */
    public void uploadVoice(Map<String, Object> mMap, MySubscriber mySubscriber) {
        // Unlike deleteVoice, the map is first turned into a JSON request body by BuildParams
        // rather than sent as plain parameters.
        flowableOpt(mApiUserService.uploadVoice(BuildParams.getInstance().getBodyByJson(mMap)), mySubscriber);
    }

    /**
     * 删除音频
     */
    public void deleteVoice(Map<String, Object> mMap, MySubscriber mySubscriber) {
        flowableOpt(mApiUserService.deleteVoice(mMap), mySubscriber);
    }
}
