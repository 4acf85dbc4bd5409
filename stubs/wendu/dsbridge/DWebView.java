// Stand-in for DSBridge's DWebView (wendu.dsbridge): a WebView that lets the page's JavaScript call
// the @JavascriptInterface methods of the objects the app registers, and lets the app call the
// page's JavaScript handlers. The bridge speaks the page-side DSBridge script's messages:
// the page calls _dsbridge.call(name, '{"data":..., "_dscbstub":callback}'); native calls reach
// the page through window._handleMessageFromNative and come back as "_dsb.returnValue".
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> mJavascriptObjects = new HashMap<>();
    private final Map<Integer, OnReturnValue<?>> mReturnHandlers = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private int mNextCallbackId;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Registers an object whose @JavascriptInterface methods the page may call, under a namespace (null for none). */
    public void addJavascriptObject(Object object, String namespace) {
        mJavascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    /** Calls the page's JavaScript handler with the arguments; its return value goes to handler. */
    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        int callbackId = ++mNextCallbackId;
        if (handler != null) {
            mReturnHandlers.put(callbackId, handler);
        }
        JSONObject info = new JSONObject();
        try {
            info.put("method", method);
            info.put("callbackId", callbackId);
            info.put("data", new JSONArray(args == null ? new Object[0] : args).toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        // The message is sent at once, even before the page is ready. DSBridge's DWebView instead
        // keeps such calls until the page's script reports it is ready through _dsb.dsinit and
        // only then sends them. Here, if the page has not yet defined
        // window._handleMessageFromNative, the call does nothing and its handler is never called.
        String script = "window._handleMessageFromNative&&window._handleMessageFromNative(" + info + ")";
        runOnMain(() -> evaluateJavascript(script, null));
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    @SuppressWarnings("unchecked")
    private void onReturnValue(JSONObject message) {
        int id = message.optInt("id");
        boolean complete = message.optBoolean("complete", true);
        OnReturnValue<Object> handler = (OnReturnValue<Object>) (complete ? mReturnHandlers.remove(id) : mReturnHandlers.get(id));
        if (handler != null) {
            Object data = message.opt("data");
            mMainHandler.post(() -> handler.onValue(data == JSONObject.NULL ? null : data));
        }
    }

    private static Method findMethod(Object target, String name, boolean async) {
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            if (async ? types.length == 2 && types[1] == CompletionHandler.class : types.length <= 1) {
                return method;
            }
        }
        return null;
    }

    private static Object convert(Object data, Class<?> type) {
        if (data == JSONObject.NULL) {
            return null;
        }
        if (type == String.class && data != null && !(data instanceof String)) {
            return data.toString();
        }
        if ((type == int.class || type == Integer.class) && data instanceof Number) {
            return ((Number) data).intValue();
        }
        return data;
    }

    private static String result(int code, Object data) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", code);
            ret.put("data", data == null ? JSONObject.NULL : data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return ret.toString();
    }

    /** The object the page's script calls through. */
    private final class Bridge {

        @JavascriptInterface
        public String call(String name, String argStr) {
            JSONObject args;
            try {
                args = argStr == null ? new JSONObject() : new JSONObject(argStr);
            } catch (JSONException e) {
                return result(-1, "bad arguments: " + argStr);
            }
            // Only returnValue of DSBridge's built-in _dsb namespace is handled in this stub. The
            // others DSBridge answers, such as _dsb.dsinit and _dsb.hasNativeMethod, find no
            // object here unless the app registered one under "_dsb", and return code -1.
            if ("_dsb.returnValue".equals(name)) {
                onReturnValue(args.optJSONObject("data") != null ? args.optJSONObject("data") : args);
                return result(0, null);
            }
            int dot = name.lastIndexOf('.');
            Object target = mJavascriptObjects.get(dot < 0 ? "" : name.substring(0, dot));
            String methodName = name.substring(dot + 1);
            if (target == null) {
                return result(-1, "no object for " + name);
            }
            Object data = args.opt("data");
            String callbackName = args.optString("_dscbstub", null);
            Method method = callbackName != null ? findMethod(target, methodName, true) : null;
            if (method == null) {
                method = findMethod(target, methodName, false);
            }
            if (method == null) {
                return result(-1, "no method " + name);
            }
            try {
                if (method.getParameterTypes().length == 2) {
                    CompletionHandler<Object> handler = retValue -> {
                        String script = "try{" + callbackName + "(" + result(0, retValue) + ")}catch(e){}";
                        runOnMain(() -> evaluateJavascript(script, null));
                    };
                    method.invoke(target, convert(data, method.getParameterTypes()[0]), handler);
                    return result(0, null);
                }
                Object ret = method.getParameterTypes().length == 0
                        ? method.invoke(target)
                        : method.invoke(target, convert(data, method.getParameterTypes()[0]));
                return result(0, ret);
            } catch (ReflectiveOperationException e) {
                return result(-1, String.valueOf(e.getCause() != null ? e.getCause() : e));
            }
        }
    }
}
