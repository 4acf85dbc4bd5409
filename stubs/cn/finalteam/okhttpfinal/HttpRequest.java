// Stand-in for OkHttpFinal's HttpRequest (cn.finalteam.okhttpfinal), handed on to OkHttp: a GET
// with the form fields as query parameters, answered on the main thread.
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This stub answers only through onSuccess and onFailure; OkHttpFinal's own request also calls the
 * callback's onStart before and onFinish after each request, which never happens here.
 */
public final class HttpRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpRequest() {
    }

    public static <T> void get(String url, RequestParams params, BaseHttpRequestCallback<T> callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            MAIN.post(() -> callback.onFailure(-1, "bad url: " + url));
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        for (Map.Entry<String, String> field : params.formData.entrySet()) {
            urlBuilder.addQueryParameter(field.getKey(), field.getValue());
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build()).get();
        for (Map.Entry<String, String> header : params.headers.entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onFailure(-1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String body = response.body() != null ? response.body().string() : "";
                response.close();
                if (!response.isSuccessful()) {
                    MAIN.post(() -> callback.onFailure(code, body));
                    return;
                }
                T result;
                try {
                    result = parse(body, callback.responseType());
                } catch (RuntimeException e) {
                    MAIN.post(() -> callback.onFailure(code, String.valueOf(e.getMessage())));
                    return;
                }
                MAIN.post(() -> callback.onSuccess(result));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(String body, Type type) {
        if (type == String.class) {
            return (T) body;
        }
        return new Gson().fromJson(body, type);
    }
}
