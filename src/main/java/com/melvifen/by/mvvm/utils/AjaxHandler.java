/*
 * Carries out an HTTP request that a web page sends through the DSBridge CompletionHandler and
 * answers it with one JSON string. onAjaxRequest reads url, method, timeout, headers, body and
 * responseType from the request object, then builds an instrumented OkHttp call and enqueues it.
 * The callback fills a shared result map with status, message, headers and text, and completes the
 * handler. Parse or build errors are caught and reported through the same map.
 */
package com.melvifen.by.mvvm.utils;

import android.util.Base64;
import android.util.Log;

import com.openrum.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.openrum.sdk.agent.engine.external.OkHttp3Instrumentation;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class AjaxHandler {
    private static LocalUserUtils mLocalUserUtils = new LocalUserUtils();
    public static void onAjaxRequest(JSONObject ajaxRequest,final CompletionHandler handler){
        // This result map is shared with the asynchronous callback. statusCode starts at 0, so a
        // network failure or a malformed request reports status 0 with the error message in
        // responseText.
        final Map<Object, Object> responseData = new HashMap<>();
        responseData.put("statusCode", 0);
        try {
            // getInt throws if timeout is missing, which lands in the catch below. The value only
            // bounds connecting, not reading.
            int timeout = ajaxRequest.getInt("timeout");
            OkHttpClient client = OkHttp3Instrumentation.builderInit(new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS));

            String responseType = ajaxRequest.optString("responseType", null);
            // A responseType of "stream" makes the callback return the body Base64-encoded instead
            // of as text.
            final boolean encodeRes = responseType!=null && responseType.equals("stream");

            Request.Builder request = new Request.Builder();
            request.url(ajaxRequest.getString("url"));
            // The fixed headers are added first. header() in the loop below replaces every value
            // of the same name, so a page-supplied channelCode or token overrides these.
            request.addHeader("channelCode","C_MI");
            if (ConstantsUtil.isOwnPage(ajaxRequest.getString("url"))) {
                request.addHeader("token",mLocalUserUtils.getToken());
            }
            // Cookie headers from the page are dropped. The Content-Type value is remembered
            // because it becomes the media type of a POST body.
            JSONObject headers = ajaxRequest.getJSONObject("headers");
            Iterator<String> iterator = headers.keys();
            String contentType = "";
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = headers.getString(key);
                String keyLower = key.toLowerCase();
                if (keyLower.equals("cookie")) {
                    continue;
                }
                if (keyLower.toLowerCase().equals("content-type")) {
                    contentType = value;
                }
                request.header(key, value);
            }

            String method = ajaxRequest.getString("method");
            // Only an exact "POST" gets a body; any other method string leaves the builder at its
            // default GET.
            if (method.equals("POST")) {
                RequestBody body = RequestBody.create(MediaType.parse(contentType), ajaxRequest.getString("body"));
                request.post(body);
            }

            // The callback runs on an OkHttp worker thread, so handler.complete is called off the
            // calling thread.
            OkHttp3Instrumentation.newCall(client, request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    responseData.put("responseText",e.getMessage());
                    handler.complete(JSONObjectInstrumentation.toString(new JSONObject(responseData)));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // bytes() reads the whole body into memory before encoding, and Base64.DEFAULT
                    // breaks long output into lines.
                    String result = encodeRes
                            ? Base64.encodeToString(response.body().bytes(), Base64.DEFAULT)
                            : response.body().string();
                    Log.e("xxxxxxx",result);
                    responseData.put("responseText",result);
                    responseData.put("statusCode",response.code());
                    responseData.put("statusMessage",response.message());

                    // toMultimap keeps repeated headers, so each header name maps to a JSON array
                    // of its values.
                    Map<String, List<String>> headers =  response.headers().toMultimap();
                    responseData.put("headers",headers);
                    handler.complete(JSONObjectInstrumentation.toString(new JSONObject(responseData)));
                }
            });
        } catch (Exception e) {
            // Reached when a required field (timeout, url, headers, method, or body for POST) is
            // absent or the URL is rejected; statusCode stays 0.
            responseData.put("responseText",e.getMessage());
            Log.e("xxxxerr","error"+e.getMessage());
            handler.complete(JSONObjectInstrumentation.toString(new JSONObject(responseData)));
        }
    }
}
