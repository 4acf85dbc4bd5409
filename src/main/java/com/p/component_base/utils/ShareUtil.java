package com.p.component_base.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * Sharing a web page to WeChat or QQ, and copying a link.
 */
public class ShareUtil {

    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * A WeChat web-page message; the caller may add a thumbnail.
     */
    public static WXMediaMessage getWxWeb(String url, String title, String description) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        return msg;
    }

    /**
     * scene 0 sends to a chat, 1 to Moments.
     */
    public static void WxShare(Context context, int scene, WXMediaMessage msg) {
        IWXAPI api = WxUtils.getInstance().createWXAPI(context);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToastShort("您还未安装微信客户端");
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Shares a web page to QQ. The returned listener is the one the activity hands to
     * Tencent.onActivityResultData when QQ returns.
     */
    public static IUiListener QQShare(Activity activity, String title, String targetUrl, String summary, String imageUrl) {
        IUiListener listener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                ToastUtils.showToastShort("分享成功");
            }

            @Override
            public void onError(UiError error) {
                ToastUtils.showToastShort("分享失败");
            }

            @Override
            public void onCancel() {
            }
        };
        // Keys of the QQ SDK's share request: a default (web page) share.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("targetUrl", targetUrl);
        params.putString("summary", summary);
        params.putString("imageUrl", imageUrl);
        Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext()).shareToQQ(activity, params, listener);
        return listener;
    }

    public static void copyUrl(Context context, String url) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("url", url));
        ToastUtils.showToastShort("链接已复制");
    }
}
