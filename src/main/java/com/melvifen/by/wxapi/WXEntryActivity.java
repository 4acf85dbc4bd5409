/*
 * Receives WeChat open SDK callbacks: onCreate hands the launch intent to IWXAPI.handleIntent,
 * which dispatches to onReq or onResp, and both of those finish the activity when done. A message
 * shown from WeChat whose extension JSON has type "room" launches SplashActivity and posts a
 * sticky JumpRoomEvent with the room id; an auth response posts its code as sticky WxCodeEvent and
 * BindWxCodeEvent. The lifecycle overrides bracket each super call with ActivityInfo tracing
 * calls.
 */
package com.melvifen.by.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.GsonInstrumentation;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.WxUtils;
import com.p.component_data.event.BindWxCodeEvent;
import com.p.component_data.event.WxCodeEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.SplashActivity;
import com.melvifen.by.mvvm.bean.WXJumpTypeBean;
import com.melvifen.by.mvvm.event.JumpRoomEvent;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Used only to parse the extension JSON in onReq.
     */
    private Gson mGson = new Gson();
    private LocalUserUtils mLocalUserUtils =new LocalUserUtils();
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(WXEntryActivity.this.getClass().getName());
        super.onCreate(savedInstanceState);
        SPUserUtils.setmContext(getApplicationContext());
        api = WxUtils.getInstance().createWXAPI(this);
        // If handleIntent throws, the exception is printed and neither callback runs, so the
        // activity is not finished from here.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActivityInfo.endTraceActivity(WXEntryActivity.this.getClass().getName());
    }

    /**
     * Only a show-message request from WeChat carrying a ShowMessageFromWX.Req is acted on; every
     * other request just finishes the activity.
     */
    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.e( "WXEntry","baseReq");
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            if (baseReq instanceof ShowMessageFromWX.Req) {
                ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
                WXMediaMessage msg = req.message;   //从微信获得的信息
                WXJumpTypeBean jump = null;
                try {
                    // A parse failure is printed and leaves jump null, so nothing is launched.
                    jump = (WXJumpTypeBean) GsonInstrumentation.fromJson(mGson, msg.messageExt, WXJumpTypeBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // "room".equals tolerates a null type; any other type is ignored.
                if (jump != null && "room".equals(jump.getType())){
                    //启动/App
                    Intent intent1 = new Intent(this, SplashActivity.class);
                    Log.e("hello","room");
                    startActivity(intent1);
                    //发送沾性事件，打开房间
                    JumpRoomEvent jumpRoomEvent =new JumpRoomEvent();
                    jumpRoomEvent.roomid = jump.getValue();
                    // Sticky posting keeps the event, so a subscriber that registers later, after
                    // SplashActivity starts, still receives it.
                    EventBus.getDefault().postSticky(jumpRoomEvent);
                }
            }
        }
        finish();
    }

    /**
     * The error code only chooses a string resource for the log line, e.g. ERR_USER_CANCEL logs
     * errcode_cancel and unlisted codes log errcode_unknown; it does not gate the events below.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        int result = 0;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = R.string.errcode_unsupported;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }

        LogUtils.e("WXEntry",getString(result) + ",  type=" + baseResp.getType() );

        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) { //登录授权
            // The cast is guarded by the COMMAND_SENDAUTH type check; the code is posted whatever
            // errCode was, including a cancel or denial.
            String code = ((SendAuth.Resp) baseResp).code;
            EventBus.getDefault().postSticky(new WxCodeEvent(code));
            //微信绑定第三方事件
            EventBus.getDefault().postSticky(new BindWxCodeEvent(code));

        }
        finish();
    }

    /**
     * Tracing is recorded after the activity finishes, covering every finish call from onReq and
     * onResp.
     */
    @Override
    public void finish() {
        super.finish();
            ActivityInfo.finishActivity(WXEntryActivity.this.getClass().getName());
    }

    /**
     * Each lifecycle override starts a trace before super and ends it after, so the trace spans
     * the framework work.
     */
    @Override
    public void onPause() {
                ActivityInfo.pauseActivity(WXEntryActivity.this.getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(WXEntryActivity.this.getClass().getName());
    }

    @Override
    public void onRestart() {
                ActivityInfo.onReStartTrace(WXEntryActivity.this.getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(WXEntryActivity.this.getClass().getName());
    }

    @Override
    public void onResume() {
                ActivityInfo.resumeActivity(WXEntryActivity.this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(WXEntryActivity.this.getClass().getName());
    }

    @Override
    public void onStart() {
                ActivityInfo.onStartTrace(WXEntryActivity.this.getClass().getName());
        super.onStart();
        ActivityInfo.endStartTrace(WXEntryActivity.this.getClass().getName());
    }

    /**
     * Unlike the other lifecycle overrides, stop tracing is a single call made after super.
     */
    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
