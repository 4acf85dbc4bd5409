/*
 * Listens to instant-messaging SDK traffic and turns incoming messages into EventBus events,
 * vibration and notification calls. init builds a single instance, and its constructor registers a
 * message listener and an SDK connection listener through initPush. One-to-one messages are
 * filtered for typing status, duplicates and certain senders, then routed by element type and the
 * JSON "mType" and "type" fields. Group custom messages are mapped to typed events for start, end,
 * identity, add-time and room invites. Kicked-offline and expired-signature callbacks clear stored
 * user data and post logout events, while showMsgNotifit and getNotificationBuilder build the
 * status-bar notification.
 */
package com.melvifen.by.mvp.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.p.component_base.event.FinishActivityBean;
import com.p.component_base.event.LoginOptEvent;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.CustomShareMsg;
import com.p.component_data.event.GameRoomInviteEvent;
import com.p.component_data.event.LoginEvent;
import com.p.component_data.event.NewMessageEvent;
import com.p.component_retrofit.BanyouModule;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.ChatActivity;
import com.melvifen.by.mvp.view.activity.InteractiveMsgActivity;
import com.melvifen.by.mvp.view.activity.SystemInfoActivity;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.bean.CtDivorceStartBean;
import com.melvifen.by.mvvm.event.AttentionEvent;
import com.melvifen.by.mvvm.event.C2CNewMessageEvent;
import com.melvifen.by.mvvm.event.CallVisbilityEvent;
import com.melvifen.by.mvvm.event.CtDivorceEndEvent;
import com.melvifen.by.mvvm.event.CtDivorceOpenIdentityEvent;
import com.melvifen.by.mvvm.event.CtDivorceStartEvent;
import com.melvifen.by.mvvm.event.CtSendGiftDivorceAddTimeEvent;
import com.melvifen.by.mvvm.event.ExitChatRoomEvent;
import com.melvifen.by.mvvm.event.TrtcEvent;
import com.melvifen.by.mvvm.event.UpdateMatchViewEvent;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.VibratorUtils;
import com.melvifen.by.mvvm.view.activity.SystemMsg.GuildMsgActivity;
import com.melvifen.by.mvvm.view.activity.chatMsg.AppCustomerHelperActivity;
import com.melvifen.by.mvvm.widget.floatball.FloatingView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PushManager {
    private final String TAG = "PUSH_MANAGER";
    /**
     * Context passed to init, kept for the life of the singleton and used for resources, intents,
     * system services and background music.
     */
    private Context mContext;
    /**
     * Public flag read in the one-to-one branch; while it is true, vibration and
     * C2CNewMessageEvent are suppressed for incoming messages.
     */
    public static boolean IS_CHAT = false;
    /**
     * Static switch read by notifyC2CMsg; it starts as true and is changed only through
     * canShowNotify.
     */
    private static boolean isShowNotify = true;
    /**
     * Channel ID that getNotificationBuilder assigns to every builder and creates on Android 8 and
     * later.
     */
    public final static String CHANNEL_MSG = "byMsg";
    public final static String CHANNEL_INTERACTIVE = "byIntera";
    /**
     * volatile so the double-checked lock in init hands other threads a fully constructed
     * instance.
     */
    private static volatile PushManager instace = null;
    /**
     * ID of the last one-to-one message processed; only back-to-back repeats are dropped, so A, A
     * drops the second A, but A, B, A processes all three.
     */
    private String msgId;

    /**
     * Private constructor; listeners are registered here, so they exist as soon as the first init
     * call returns.
     */
    private PushManager(Context context) {
        this.mContext = context;
        initPush();
    }

    /**
     * Only the first call constructs the instance; later calls, even with another Context, change
     * nothing, so the listeners are registered once.
     */
    public static void init(Context context) {
        if (instace == null) {
            synchronized (PushManager.class) {
                if (instace == null) {
                    instace = new PushManager(context);
                }
            }
        }
    }

    private void initPush() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                // Pre-filter for custom payloads: a "user_typing_status" businessID or a non-empty
                // "src" drops the message. Invalid JSON or a missing businessID or src throws
                // JSONException, which is logged, and processing continues.
                if(msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    V2TIMCustomElem customElem = msg.getCustomElem();
                    String s = new String(customElem.getData());
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.get("businessID").equals("user_typing_status")){
                            return;
                        }
                        if (!TextUtils.isEmpty(jsonObject.getString("src"))){
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Messages from sender "12" are dropped before any routing.
                if ("12".equals(msg.getSender())){
                    return;
                }
                // A user ID marks a one-to-one message, a group ID a group message; with neither,
                // the payload is only logged.
                if (msg.getUserID() != null) {
                    //重复的消息不处理
                    if (TextUtils.equals(msgId, msg.getMsgID())) {
                        return;
                    }
                    // Recorded before any routing, so a message that later returns early still
                    // counts for the duplicate check.
                    msgId = msg.getMsgID();
                    // Requires a message not sent by this user, whose sender ID is longer than
                    // five characters or exactly "10" or "13", with IS_CHAT false; "12345" fails
                    // and "123456" passes. The two stored switches then gate vibration and the
                    // event independently.
                    if (!msg.isSelf() && (msg.getSender().length() > 5 || "10".equals(msg.getSender()) || "13".equals(msg.getSender())) && !IS_CHAT) {
                        if (!SPUserUtils.getBooleanSystemInfo("isCloseShakeNewMessageNotify")) {
                            VibratorUtils.startVibrator();
                        }
                        if (!SPUserUtils.getBooleanSystemInfo("isCloseNewMessageNotify")) {
                            EventBus.getDefault().post(new C2CNewMessageEvent(msg));
                        }
                    }
                    //文本消息
                    if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                        V2TIMTextElem elem = msg.getTextElem();
                        String title = msg.getNickName();
                        String summary = elem.getText();
                        // Text from this one fixed sender ID posts no unread increment and no
                        // notification call; every other sender gets both, with the nickname as
                        // title.
                        if (!TextUtils.equals("iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa", msg.getSender())) {
                            EventBus.getDefault().post(new NewMessageEvent(NewMessageEvent.type.Friend, 1L));
                            notifyC2CMsg(title, msg.getSender(), summary);
                        }
                    } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {

                        //自定义消息
                        V2TIMCustomElem customElem = msg.getCustomElem();
                        String s = new String(customElem.getData());
                        Log.e("pushManager", msg.getSender());
                        Log.e("pushManager", s);

                        // The payload is parsed again here; a parse failure returns, so no
                        // notification is attempted.
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // An mType containing "xcPush" posts an increment here, and the dispatch
                        // below can post another, so one message may add two.
                        String mType = jsonObject.optString("mType");
                        if (!TextUtils.isEmpty(mType)) {
                            if (mType.contains("xcPush")) {
                                EventBus.getDefault().post(new NewMessageEvent(NewMessageEvent.type.Friend, 1L));
                            }
                        }

                        try {
                            // 订单消息不走下面的分发，直接在后面生成通知
                            if (!jsonObject.has("type") || !"order".equals(jsonObject.getString("type"))) {
                                // A "contract" type posts FinishActivityBean and returns before
                                // any notification.
                                if (jsonObject.has("type") && "contract".equals(jsonObject.getString("type"))){
                                    EventBus.getDefault().post(new FinishActivityBean());
                                    return;
                                }

                                // ctDivorceStart in a one-to-one message posts nothing in this
                                // block.
                                if (!TextUtils.isEmpty(mType) && mType.equals("ctDivorceStart")) {
                                } else {
                                    if ("ctDivorceMatch".equals(mType)) {
                                        // ctDivorceMatch shows the match view and stores the
                                        // matched user ID and match key in static BaseActivity
                                        // fields for later screens.
                                        BaseActivity.isMatchVisibility = true;
                                        EventBus.getDefault().post(new UpdateMatchViewEvent());
                                        //被匹配人用户id
                                        BaseActivity.applyUserId = jsonObject.optString("userId");
                                        //匹配标识key
                                        BaseActivity.matchKey = jsonObject.optString("matchKey");
                                    } else if ("attention".equals(mType)) {
                                        EventBus.getDefault().post(new AttentionEvent());
                                    } else {
                                        if (jsonObject.has("type")){
                                            // getInt throws for a non-numeric type such as
                                            // "share", which jumps to the catch; type 21 posts no
                                            // increment.
                                            if (jsonObject.getInt("type") != 21){
                                                EventBus.getDefault().post(new NewMessageEvent(NewMessageEvent.type.Friend, 1L));
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String type = null;
                        String data = null;
                        String caption = null;
                        try {
                            String mType_pre = jsonObject.optString("mType");
                            // A case-sensitive "Ct" or "Live" anywhere in mType returns here, so
                            // those messages never reach notifyC2CMsg.
                            if (TextUtils.indexOf(mType_pre, "Ct") != -1 || TextUtils.indexOf(mType_pre, "Live") != -1) {
                                return;
                            } else {
                                type = jsonObject.optString("type");
                                data = jsonObject.optString("data");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String nickName = msg.getNickName();

                        // Caption choice: "share" uses showSharePush on the data string, "order" a
                        // fixed text, otherwise data.text, then "msg", then "title". Example:
                        // {"type":"x","msg":"hi"} has no data object, so the caption is "hi".
                        if (TextUtils.equals(type, "share")) {
                            caption = showSharePush(data);
                        } else if("order".equals(type)) {
                            caption = "您有新的陪玩订单消息";
                        }

                        if (TextUtils.isEmpty(caption)) {
                            // optJSONObject yields null when "data" is a plain string, so the
                            // fallback skips it.
                            JSONObject json_data = jsonObject.optJSONObject("data");
                            if (null != json_data)
                                caption = json_data.optString("text");
                            if (TextUtils.isEmpty(caption)) {
                                caption = jsonObject.optString("msg");
                            }

                            if (TextUtils.isEmpty(caption)) {
                                caption = jsonObject.optString("title");
                            }
                        }

                        // optString returns "" for absent keys, so the caption can be empty but is
                        // not null at this call.
                        notifyC2CMsg(nickName, msg.getSender(), caption);


                    }
                } else if (msg.getGroupID() != null) {
                    // Group messages matter only as custom payloads; all other element types
                    // return at once.
                    if (msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                        return;
                    }
                    V2TIMCustomElem customElem = msg.getCustomElem();
                    String s = new String(customElem.getData());

                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }

                    String mType = jsonObject.optString("mType");
                    Log.e("customElem", "customElem---"+s);

                    // ctDivorceStart always starts the flow; ctDivorceContinue does so only while
                    // BaseActivity.isCallVisibility is false. A TrtcEvent with mSwitch false goes
                    // out first, then the start event carrying both the parsed match data and the
                    // raw JSON.
                    if (("ctDivorceStart").equals(mType) || (!BaseActivity.isCallVisibility && "ctDivorceContinue".equals(mType))) {

                        TrtcEvent mTrtcEvent = new TrtcEvent();
                        mTrtcEvent.mSwitch = false;
                        EventBus.getDefault().post(mTrtcEvent);

                        Gson gson = BanyouApplication.getGson();
                        CtDivorceStartBean divorceStartBean = gson.fromJson(s, CtDivorceStartBean.class);

                        CtDivorceStartEvent startEvent = new CtDivorceStartEvent();
                        startEvent.mDivorceStartBean = divorceStartBean.getDivorceMatchDto();
                        startEvent.json = s;
                        EventBus.getDefault().post(startEvent);
                    }

                    //结束通话
                    else if ("ctDivorceEnd".equals(mType)) {
                        // Mirrors the start branch: visibility is cleared before the events, and
                        // the closing TrtcEvent carries mSwitch true.
                        BaseActivity.isCallVisibility = false;
                        Gson gson = BanyouApplication.getGson();
                        CtDivorceEndEvent divorceEndEvent = gson.fromJson(s, CtDivorceEndEvent.class);
                        EventBus.getDefault().post(divorceEndEvent);

                        CallVisbilityEvent callVisbilityEvent = new CallVisbilityEvent();
                        EventBus.getDefault().post(callVisbilityEvent);

                        TrtcEvent mTrtcEvent = new TrtcEvent();
                        mTrtcEvent.mSwitch = true;
                        EventBus.getDefault().post(mTrtcEvent);
                    }

                    //勾选了暴露身份
                    else if ("ctDivorceOpenIdentity".equals(mType)) {
                        Gson gson = BanyouApplication.getGson();
                        CtDivorceOpenIdentityEvent divorceOpenIdentityEvent = gson.fromJson(s, CtDivorceOpenIdentityEvent.class);
                        EventBus.getDefault().post(divorceOpenIdentityEvent);
                    }

                    //送礼物增加时间
                    else if ("ctDivorceAddTime".equals(mType)) {
                        Gson gson = BanyouApplication.getGson();
                        CtSendGiftDivorceAddTimeEvent sendGiftDivorceAddTimeEvent = gson.fromJson(s, CtSendGiftDivorceAddTimeEvent.class);
                        EventBus.getDefault().post(sendGiftDivorceAddTimeEvent);
                    }

                    //邀请进房
                    else if (TextUtils.equals("gameRoomInvite", mType)){
                        Gson gson = BanyouApplication.getGson();
                        GameRoomInviteEvent gameRoomInviteEvent = gson.fromJson(s, GameRoomInviteEvent.class);
                        EventBus.getDefault().post(gameRoomInviteEvent);
                    }
                    else if (TextUtils.equals("charRoomInvite", mType)){
                        Gson gson = BanyouApplication.getGson();
                        GameRoomInviteEvent gameRoomInviteEvent = gson.fromJson(s, GameRoomInviteEvent.class);

                        EventBus.getDefault().post(gameRoomInviteEvent);
                    }

                } else {
                    // With neither user nor group ID, the payload is parsed only to log failures;
                    // no event is posted.
                    if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {

                        //自定义消息
                        V2TIMCustomElem customElem = msg.getCustomElem();
                        String s = new String(customElem.getData());
                        try {
                            new JSONObject(s);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.e("PushManager", s);


                    }
                }
            }
        });

        // Connection listener whose two callbacks run the same teardown and differ only in the
        // toast text.
        V2TIMManager.getInstance().addIMSDKListener(new V2TIMSDKListener() {
            @Override
            public void onKickedOffline() {

                //发送结束聊天室的消息
                EventBus.getDefault().post(new ExitChatRoomEvent());
                SPUserUtils.putBoolean("isShowLive", false);
                ToastUtils.showToastShort("账号在其它设备登录！");
                FloatingView.get().remove();
                BackgroundMusicUtils.getInstance(mContext).stopBackGroundMusic();
                SPUserUtils.clear();
                BanyouModule.getInstance().initClientWithToken(SPUserUtils.getString("cmi_userToken"));
                EventBus.getDefault().post(new LoginEvent(LoginEvent.loginType.out));
                EventBus.getDefault().post(new LoginOptEvent());
                super.onKickedOffline();

            }

            @Override
            public void onUserSigExpired() {
                //发送结束聊天室的消息
                EventBus.getDefault().post(new ExitChatRoomEvent());
                SPUserUtils.putBoolean("isShowLive", false);
                ToastUtils.showToastShort("token过期，请重新登录！");
                FloatingView.get().remove();
                BackgroundMusicUtils.getInstance(mContext).stopBackGroundMusic();
                SPUserUtils.clear();
                BanyouModule.getInstance().initClientWithToken(SPUserUtils.getString("cmi_userToken"));
                EventBus.getDefault().post(new LoginEvent(LoginEvent.loginType.out));
                EventBus.getDefault().post(new LoginOptEvent());
                super.onUserSigExpired();
            }
        });
    }

    /**
     * @param data 要解析的分享内容
     * @return 分享的标题
     */
    private String showSharePush(String data) {
        // Default caption returned on a parse failure, a null result, a null type or any type
        // outside the four cases. Example: "cardElem" gets its own caption, "fooElem" keeps this
        // one.
        String caption = "给你的分享";
        Gson gson = new Gson();
        CustomShareMsg customShareMsg;
        try {
            customShareMsg = gson.fromJson(data, CustomShareMsg.class);
        } catch (com.google.gson.JsonParseException e) {
            e.printStackTrace();
            return caption;
        }
        if (customShareMsg == null || customShareMsg.type == null) {
            return caption;
        }
        String type = customShareMsg.type;
        switch (type) {
            case "liveElem":
                caption =  "分享给你直播间";
                break;
            case "chatElem":
                caption =  "分享给你聊天室";
                break;
            case "cardElem":
                caption =  "分享给你名片";
                break;
            case "dynamicElem":
                caption =  "分享给你动态片";
                break;
        }
        return caption;
    }

    private void notifyC2CMsg(String nickname, String peerId, String msg) {
        Log.e("Intent", "peer0" + peerId);
        // With isShowNotify false the method returns right after logging; otherwise the peer ID is
        // put into a one-element list.
        if (!isShowNotify) {
            return;
        }
        List<String> peerIds = new ArrayList<>();
        peerIds.add(peerId);
    }

    public void showMsgNotifit(Bitmap bitmap, String nickname, String peerId, String msg) {
        // The nickname is joined to the app name with a middle dot wrapped in backspace
        // characters; a null bitmap falls back to the app icon resource.
        String title = mContext.getString(R.string.app_name) + "\b·\b" + nickname;
        RemoteViews remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.notify_c2c_msg);
        remoteViews.setTextViewText(R.id.message_title, title);
        remoteViews.setTextViewText(R.id.message_content, msg);
        if (bitmap == null) {
            remoteViews.setImageViewResource(R.id.app_icon, R.mipmap.app_icon);
        } else {
            remoteViews.setImageViewBitmap(R.id.app_icon, bitmap);
        }

        //PendingIntent就是一种Intent的描述
        PendingIntent contentIntent;

        Intent chatIntent;
        //系统消息
        if ("3".equals(peerId)) {
            chatIntent = new Intent(mContext, SystemInfoActivity.class);
            chatIntent.putExtra("nickName", "系统消息");
        } else if ("1".equals(peerId)) { //interac互动消息
            chatIntent = new Intent(mContext, InteractiveMsgActivity.class);
        } else if ("5".equals(peerId)) { //客服
            chatIntent = new Intent(mContext, AppCustomerHelperActivity.class);
        } else if ("6".equals(peerId)) { //行会
            chatIntent = new Intent(mContext, GuildMsgActivity.class);
        } else { //聊天
            Log.e("Intent", "peer_ChatActivity"+peerId);
            chatIntent = new Intent(mContext, ChatActivity.class);
            chatIntent.putExtra("nickName", nickname);
            Intent userIntent = chatIntent;
            // Asynchronous profile lookup; the callback rewrites the nickName extra on the same
            // Intent object with the first profile's nickname, or "" for an empty list, while an
            // error leaves the passed nickname.
            V2TIMManager.getInstance().getUsersInfo(Arrays.asList(peerId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                @Override
                public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                    if(v2TIMUserFullInfos != null && v2TIMUserFullInfos.size()>0){
                        userIntent.putExtra("nickName", v2TIMUserFullInfos.get(0).getNickName());

                    }else{
                        userIntent.putExtra("nickName", "");
                    }

                }

                @Override
                public void onError(int i, String s) {

                }
            });
        }
        // Extras shared by every target: the peer ID and a C2CChatInfo whose chat name is the
        // notification title followed by a colon.
        chatIntent.putExtra("id", peerId);
        C2CChatInfo info = new C2CChatInfo();
        info.setType(1); //单聊
        info.setId(peerId);
        info.setChatName(title + ":");
        info.setMyName(SPUserUtils.getString("cmi_nickname"));
        chatIntent.putExtra("cmi_chatInfo", info);
        Log.e("Intent", "peer"+peerId);


        // Android 12 and later require an explicit mutability flag. With request code 0 and
        // FLAG_UPDATE_CURRENT, notifications for the same target activity share one PendingIntent
        // whose extras are replaced by the newest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getActivity(mContext, 0, chatIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(mContext, 0, chatIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        LocalUserUtils localUser = new LocalUserUtils();
        // The notification ID comes from the local user's ID, not the sender, so each new message
        // replaces the previous notification; an empty or non-digit ID posts nothing.
        String userId = localUser.getShowUserID();
        // 保证userId为纯数字
        if (!TextUtils.isEmpty(userId) && TextUtils.isDigitsOnly(userId)) {
            // At most nine digits are kept so the value fits in an int: "12345678901" becomes
            // 123456789, below the int maximum of 2147483647.
            int trimLength = Math.min(9, userId.length());
            manager.notify(Integer.parseInt(userId.substring(0, trimLength)), getNotificationBuilder(title, msg, contentIntent,remoteViews).build());

        }
    }

    /**
     * Builds an auto-cancelling notification with the custom layout, plain title and text and the
     * tap intent. On Android 8 and later it also sets and creates the message channel with lights
     * and vibration off.
     */
    public static Notification.Builder getNotificationBuilder(String title, String
            content, PendingIntent contentIntent, RemoteViews remoteViews) {
        Notification.Builder builder = new Notification.Builder(BanyouApplication.getInstance())
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content)
                .setContent(remoteViews)
                .setSmallIcon(R.mipmap.app_icon)
                .setTicker(content)
                .setContentIntent(contentIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //Android 8创建

            builder.setChannelId(CHANNEL_MSG);
            // Creating the channel on every call is allowed; for an existing ID the system keeps
            // its importance and the user's settings.
            NotificationChannel channel = new NotificationChannel(CHANNEL_MSG, "channel_name", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false); //LIGHT
            channel.enableVibration(false); //VIBRATION
            channel.setVibrationPattern(new long[]{0});
            NotificationManager notificationManager = (NotificationManager) BanyouApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
        return builder;
    }

    private boolean isTopActivity() {
        // True only when the application's top activity is a ChatActivity.
        return BanyouApplication.getInstance().getTopActivity() instanceof ChatActivity;
    }

    /**
     * Static, so the setting applies to every later notifyC2CMsg call until changed again.
     */
    public static void canShowNotify(boolean canShowNotify) {
        PushManager.isShowNotify = canShowNotify;
    }
}
