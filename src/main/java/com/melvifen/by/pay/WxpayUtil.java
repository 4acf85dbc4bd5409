package com.melvifen.by.pay;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.p.component_base.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a WeChat payment from the order the server prepared. The result comes back to the app's
 * WeChat pay entry activity.
 */
public class WxpayUtil {

    private volatile static WxpayUtil sInstance;

    public static WxpayUtil getInstance() {
        if (sInstance == null) {
            synchronized (WxpayUtil.class) {
                if (sInstance == null) {
                    sInstance = new WxpayUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * payData is the server's prepared order (a bean or its JSON text) with WeChat's fields:
     * appid, partnerid, prepayid, package, noncestr, timestamp and sign.
     */
    public void sendReq(Activity activity, Object payData) {
        if (activity == null || payData == null) {
            return;
        }
        JsonElement element = payData instanceof String
                ? JsonParser.parseString((String) payData) : new Gson().toJsonTree(payData);
        if (!element.isJsonObject()) {
            return;
        }
        JsonObject json = element.getAsJsonObject();
        PayReq req = new PayReq();
        req.appId = string(json, "appid");
        req.partnerId = string(json, "partnerid");
        req.prepayId = string(json, "prepayid");
        req.packageValue = string(json, "package");
        req.nonceStr = string(json, "noncestr");
        req.timeStamp = string(json, "timestamp");
        req.sign = string(json, "sign");
        IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId, true);
        api.registerApp(req.appId);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToastShort("请先安装微信");
            return;
        }
        api.sendReq(req);
    }

    private static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
