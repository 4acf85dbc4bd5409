/*
 * Wraps a few app-wide server calls: each method calls one Retrofit service endpoint and passes
 * the flowable with the caller's subscriber to the inherited flowableOpt. Two of them take
 * NoToastSubscriber instead of MySubscriber.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MySubscriber;
import com.p.component_base.base.NoToastSubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvvm.apiservice.ApiCommService;
import com.melvifen.by.mvvm.apiservice.ApiUserService;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class CommModel extends BaseModel {

    /**
     * Package-private, unlike mApiUserService, so other classes in this package can reach it
     * directly.
     */
    ApiCommService apiCommService = BanyouModule.
            createService(ApiCommService.class);

    private ApiUserService mApiUserService = BanyouModule.
            createService(ApiUserService.class);


    //检查图片
    public void checkPhoto(List<MultipartBody.Part> params, MySubscriber sub) {
        flowableOpt(apiCommService.checkPhoto(params), sub);
    }

    //检查用户是否可发信息
    public void checkUserMessagePermission(Map<String, Object> param, NoToastSubscriber sub) {
        // Alongside param, passes the string stored in SPUserUtils under "cmi_userToken", read
        // again on every call.
        flowableOpt(mApiUserService.checkUserMessagePermission(param, SPUserUtils.getString("cmi_userToken")), sub);
    }

    //日志上报配置
    public void logReportConfig(MySubscriber sub) {
        flowableOpt(apiCommService.logReportConfig(), sub);
    }

    //设置用户的拉流状态
    public void setPullStatus(Map<String, Object> param, NoToastSubscriber sub) {
        // Converts param with BuildParams.getBodyByJson, so the service receives one RequestBody.
        flowableOpt(apiCommService.setPullStatus(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    //获取上传签名
    public void getGenerateUploadSignature(MySubscriber sub) {
        flowableOpt(apiCommService.getGenerateUploadSignature(), sub);
    }

}
