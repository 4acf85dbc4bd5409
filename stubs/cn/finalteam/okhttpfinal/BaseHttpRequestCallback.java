// Stand-in for OkHttpFinal's request callback (cn.finalteam.okhttpfinal): receives the response
// body as the subclass's type argument (String as it is, other types parsed from JSON by Gson).
package cn.finalteam.okhttpfinal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseHttpRequestCallback<T> {

    protected void onSuccess(T t) {
    }

    /** A failed request or a body that does not parse: code is the HTTP status, or -1 without one. */
    protected void onFailure(int errorCode, String msg) {
    }

    Type responseType() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return String.class;
    }
}
