/*
 * Logs each HTTP exchange through LogUtils, tagging the request, its body and the response body
 * with one random UUID so entries from a single call can be matched. The response body is read
 * fully into memory for logging, then replaced by a new body built from the same bytes so later
 * code can still read it.
 */
package com.p.component_retrofit.logging;

import com.p.component_base.utils.LogUtils;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class CustomHttpLoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String TAG = UUID.randomUUID().toString();
        Request request = chain.request();
        LogUtils.saveLog("[" + TAG + "]" + request);
        try {
            final Request copy = chain.request();
            // The body is written into a separate Buffer so the request sent on is untouched, and
            // an IOException here only skips logging the body.
            final Buffer buffer = new Buffer();
            if (copy.body() != null) {
                copy.body().writeTo(buffer);
                LogUtils.saveLog("[" + TAG + "]" + buffer);
            }
        } catch (IOException e) {
        }
        //获取返回的内容
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();

        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            //原始数据
            Buffer clone = buffer.clone();
            String strBody = clone.readUtf8();
            LogUtils.saveLog("[" + TAG + "]" + strBody);

            //新增数据
            ResponseBody newResBody = ResponseBody.create(responseBody.contentType(), buffer.readByteArray());
            response = response.newBuilder().body(newResBody).build();
        }
        return response;
    }
}
