package com.p.component_base.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in: getToken asks WeChat for an authorisation code, which comes back to
 * WXEntryActivity and is posted as WxCodeEvent.
 */
public class WxUtils {

    /**
     * The app's id on the WeChat open platform.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private static final WxUtils INSTANCE = new WxUtils();

    public static WxUtils getInstance() {
        return INSTANCE;
    }

    public IWXAPI createWXAPI(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        return api;
    }

    public void getToken(Context context) {
        IWXAPI api = createWXAPI(context);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToastShort("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }
}
