/*
 * Common endpoints: an image pre-check sent as multipart parts, a request for an upload signature,
 * and reading and acknowledging the log-report configuration.
 */
package com.melvifen.by.mvvm.apiservice;

import com.p.component_data.bean.BaseData;
import com.melvifen.by.mvvm.bean.GenerateUploadSignatureBean;
import com.melvifen.by.mvvm.bean.LogReportConfigBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The upload-signature path begins with a slash, so Retrofit resolves it against the host root and
 * drops any path segment of the base URL. The other three paths are relative.
 */
public interface ApiCommService {

    //图片预审
    @Multipart
    @POST("user/checkPhoto")
    Flowable<BaseData> checkPhoto(@Part List<MultipartBody.Part> multipartBody);

    //获取上传签名
    @GET("/zsc/upload/generateUploadSignature")
    Flowable<GenerateUploadSignatureBean> getGenerateUploadSignature();

    //获取日志上报配置
    @GET("logReportConfig/getData")
    Flowable<LogReportConfigBean> logReportConfig();

    //设置日志拉取状态
    @POST("logReportConfig/setPullStatus")
    Flowable<BaseData> setPullStatus(@Body RequestBody body);

}
