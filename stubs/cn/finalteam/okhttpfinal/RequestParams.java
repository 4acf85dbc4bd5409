// Stand-in for OkHttpFinal's RequestParams (cn.finalteam.okhttpfinal): the form fields and headers
// of one request.
package cn.finalteam.okhttpfinal;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    final Map<String, String> formData = new LinkedHashMap<>();
    final Map<String, String> headers = new LinkedHashMap<>();

    public void addFormDataPart(String key, String value) {
        formData.put(key, value);
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }
}
