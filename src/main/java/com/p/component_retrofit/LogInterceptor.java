/*
 * An OkHttp interceptor that writes one debug entry before a request is sent and one after its
 * reply, timing the call between the two; a failed call is logged as an error instead.
 */
package com.p.component_retrofit;

import com.p.component_base.utils.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each request (method, url, body) and its response (code, time taken, body). The response
 * body is peeked, so the caller still reads all of it.
 */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "HTTP";
    /**
     * The cap is 64 KiB, 65,536 bytes. A larger request body is left out of the log, and at most
     * this much of a response body is shown.
     */
    private static final long MAX_LOGGED_BODY = 64 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (request.body() != null) {
            // The body is copied into a buffer of its own so its size can be checked before it is
            // read as UTF-8.
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            if (buffer.size() <= MAX_LOGGED_BODY) {
                sb.append('\n').append(buffer.readUtf8());
            }
        }
        LogUtils.d(TAG, sb.toString());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            LogUtils.e(TAG, "<-- FAILED " + request.url() + ": " + e);
            // The exception is rethrown after logging, so the caller still sees the failure.
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        // A reply longer than the cap shows only its first 64 KiB in the log.
        ResponseBody body = response.peekBody(MAX_LOGGED_BODY);
        LogUtils.d(TAG, "<-- " + response.code() + ' ' + request.url() + " (" + tookMs + "ms)\n" + body.string());
        return response;
    }
}
