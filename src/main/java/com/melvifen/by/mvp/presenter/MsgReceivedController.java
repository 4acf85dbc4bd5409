/*
 * Turns incoming IM messages into app callbacks. onRecvNewMessage ignores anything that is not a
 * custom element, reads the element's bytes as a JSON object and chooses a branch from its "mType"
 * field. Types containing "Ct" go to CtNews and types containing "Live" go to LiveNews. "system"
 * handles noble updates, and every other type goes through a large switch over MsgType. Most
 * branches end in a small helper that parses the same raw text with the shared Gson into a bean
 * and passes it to CtMsgCallback or LiveMsgCallback; a few post to EventBus instead. The
 * constructor used decides which callback exists, and callbackOnThread is a separate utility that
 * calls a named method by reflection on the main thread.
 */
package com.melvifen.by.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.p.component_base.event.ReceiveApplyMicEvent;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.LogUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_data.bean.ApplyRoomVSRoomBean;
import com.p.component_data.bean.BarrageBean;
import com.p.component_data.bean.CallMatchingStartBean;
import com.p.component_data.bean.ChatBlindDateStateSwitch;
import com.p.component_data.bean.ChatRoomHotValue;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatRoomRankMsgInfo;
import com.p.component_data.bean.ChatShowAllGiftBean;
import com.p.component_data.bean.ChatShowRoomGiftBean;
import com.p.component_data.bean.ChatTopUserList;
import com.p.component_data.bean.CheckoutGameRoomTypeBean;
import com.p.component_data.bean.CommonContributeListBean;
import com.p.component_data.bean.CreateRelationShipSuccessBean;
import com.p.component_data.bean.CustomGiftMsg;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.EndRoomVsRoomPkBean;
import com.p.component_data.bean.JoinRoomBean;
import com.p.component_data.bean.LevelUpgradePromptUserBean;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.MsgType;
import com.p.component_data.bean.NoblePlatformBarrageBean;
import com.p.component_data.bean.RadioStationApplyForPkBean;
import com.p.component_data.bean.RadioStationBean;
import com.p.component_data.bean.RedBluePkResultBean;
import com.p.component_data.bean.RedEnvelope;
import com.p.component_data.bean.RelationShipApplyBean;
import com.p.component_data.bean.SpatioExploreGatewayBean;
import com.p.component_data.bean.SpatioExploreGatewayOpenBean;
import com.p.component_data.bean.StartRadioStationApplyForPkBean;
import com.p.component_data.bean.StartRedBluePkBean;
import com.p.component_data.bean.StartRoomPkBean;
import com.p.component_data.bean.StartRoomVsRoomPkBean;
import com.p.component_data.bean.UpdateRoomInfo;
import com.p.component_data.bean.chatShowBlidBoxGiftBean;
import com.p.component_data.event.GameRoomInviteEvent;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.listener.LiveMsgCallback;
import com.melvifen.by.mvp.view.fragment.chatroom.CtGiftReceivedInfo;
import com.melvifen.by.mvp.view.gift.LiveGiftMsg;
import com.melvifen.by.mvvm.bean.ActivityRankingBean;
import com.melvifen.by.mvvm.bean.LogReportConfigBean;
import com.melvifen.by.mvvm.bean.ProgramUserCheckOrderStatusBean;
import com.melvifen.by.mvvm.bean.RedBlueCampPkNoticeBean;
import com.melvifen.by.mvvm.bean.SendSmallEmojiBean;
import com.melvifen.by.mvvm.bean.UpdateNobleBean;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 接收到消息
 * </pre>
 */
public class MsgReceivedController extends V2TIMAdvancedMsgListener {
    /**
     * Bound to the main looper in both constructors. Only callbackOnThread posts to it, so the
     * message helpers below call their callbacks on the thread that delivered the message, not
     * through this handler.
     */
    private Handler mHandler;
    /**
     * Set only by the chat-room constructor and null otherwise. Most helpers call it directly;
     * only the text, image, silence and admin helpers check isCtMsg first.
     */
    private CtMsgCallback mCtMsgCallback;
    /**
     * Set only by the live-room constructor. The LiveNews helpers call it directly, so those paths
     * expect this instance to have been built with a LiveMsgCallback.
     */
    private LiveMsgCallback mLiveMsgCallback;
    /**
     * True for the chat-room constructor and false for the live-room one. receivedCustomTextMsg,
     * receivedCustomImageMsg, getSilenceMsg and getAdminSet use it to pick which callback gets a
     * message type that both room kinds share.
     */
    private boolean isCtMsg;
    /**
     * A single Gson instance is reused for every payload parse in this class, instead of creating
     * one per message.
     */
    private Gson mGson = new Gson();
    private final String TAG = "MSG_CONTROLLER";

    private Context mContext;

    /**
     * Chat-room mode: keeps the CtMsgCallback, leaves mLiveMsgCallback null and sets isCtMsg, so
     * the shared helpers route to the chat room.
     */
    public MsgReceivedController(Context context, CtMsgCallback ctMsgCallback) {
        mContext = context;
        // getMainLooper returns the looper of the process's main thread. Runnables posted by
        // callbackOnThread therefore run on the UI thread whatever thread the caller is on.
        mHandler = new Handler(context.getMainLooper());
        mCtMsgCallback = ctMsgCallback;
        isCtMsg = true;
    }

    /**
     * Live-room mode mirrors the constructor above: it keeps only the LiveMsgCallback and clears
     * isCtMsg.
     */
    public MsgReceivedController(Context context, LiveMsgCallback liveMsgCallback) {
        mContext = context;
        mHandler = new Handler(context.getMainLooper());
        mLiveMsgCallback = liveMsgCallback;
        isCtMsg = false;
    }

    /**
     * The IM SDK calls this for each new message. Everything from JSON parsing to the callbacks
     * runs inside one try that catches Exception and prints it, so a bad payload costs only that
     * one message. Only the decoding steps before the try sit outside it.
     */
    @Override
    public void onRecvNewMessage(V2TIMMessage msg) {
        // Only custom elements carry the JSON protocol handled here; text, image and other element
        // kinds return at once.
        if (msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        V2TIMCustomElem elem = msg.getCustomElem();
        // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
        String data = new String(elem.getData());
        // The raw payload is saved through LogUtils on a new thread, started once per custom
        // message, which keeps the write off the calling thread. It starts before the text is
        // parsed, so malformed or unrouted payloads are saved too.
        Thread thread = new Thread(() -> {
            LogUtils.saveLog(data);
        });
        thread.start();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A payload without "mType" cannot be routed and is dropped without any log line here.
            if (!jsonObject.has("mType")) {
                return;
            }
            String type = jsonObject.getString("mType");
            // This is a case-sensitive substring test, not a prefix test. Any type with "Ct"
            // anywhere, such as "CtGift", goes to CtNews and never reaches the switch below.
            // Because this test runs first, a name containing both "Ct" and "Live" also ends up in
            // CtNews.
            if (TextUtils.indexOf(type, "Ct") != -1 //聊天室主题消息头
            ) {
                CtNews(jsonObject, data);
                return;
            }
            if (TextUtils.indexOf(type, "Live") != -1 //直播间主题消息头
            ) {
                // Reached only by types without "Ct"; anything containing "Live" stops here and is
                // handled by LiveNews.
                LiveNews(jsonObject, data);
                return;
            }

            // "system" is checked before the MsgType lookup. Only messageType 0 is acted on: the
            // whole payload is parsed as an UpdateNobleBean and sent to mCtMsgCallback. Any other
            // or missing messageType is dropped.
            if (type.equals("system")) {
                if (jsonObject.has("messageType")) {
                    int messageTypeInt = jsonObject.getInt("messageType");
                    if (messageTypeInt == 0) {
                        UpdateNobleBean updateNobleBean = mGson.fromJson(data, UpdateNobleBean.class);
                        updateNoble(updateNobleBean);
                    }

                }
                return;
            }

            // Enum valueOf throws IllegalArgumentException for a name that is not a MsgType
            // constant. The catch at the end of this method absorbs it, so messages with such
            // types are dropped.
            MsgType mType = MsgType.valueOf(type);
            if (!MsgType.contains(type)) {
                return;
            }
            if (mType == null) {
                return;
            }
            // Each case maps a type to a handler, and several cases share one: the four admin
            // changes, lock and unlock, and the three scroll-style notices that all parse as
            // BarrageBean. Types with no case reach default and are ignored.
            switch (mType) {
                case Text:
                    receivedCustomTextMsg(data);
                    break;
                case Image:
                    receivedCustomImageMsg(data);
                    break;
                case chatActivityPictureMessage:
                    // This case passes the parsed JSONObject itself rather than a bean, leaving
                    // field access to the receiver.
                    mCtMsgCallback.chatActivityPictureMessage(jsonObject);
                    break;
                case SetAdmin:
                case CancelAdmin:
                case SetSuperAdmin:
                case CancelSuperAdmin:
                    getAdminSet(data);
                    break;
                case clearScreen:
                    getClearScreen(data);
                    break;
                case ChatBarrage:
                    getChatGiftBarrage(data);
                    break;
                case platformMessageGiftBarrage:
                    getChatPlatformBarrage(data);
                    break;
                // Shares getChatPlatformBarrage with platformMessageGiftBarrage, so both notices
                // arrive at the same callback method as a ChatShowAllGiftBean.
                case platformMessageBlindDateAllNotice:
                    getChatPlatformBarrage(data);
                    break;
                case Kick:
                    // Kick is handled exactly like CtUserOutRoom in CtNews; both end in
                    // getOutRoomMsg.
                    getCtOutRoom(data);
                    break;
                case internalPk:
                    getInternalPk(data);
                    break;
                case endInternalPk:
                    getEndInternalPkMsg(data);
                    break;
                case chatRoomApplyForPk:
                    getChatRoomApplyForPkMsg(data);
                    break;
                case chatRoomCancelPk:
                    getChatRoomCancelPk(data);
                    break;
                case chatRoomRejectPk:
                    getChatRoomRejectPk(data);
                    break;
                case chatRoomPk:
                    getStartChatRoomPk(data);
                    break;
                case endChatRoomPk:
                    getEndChatRoomPk(data);
                    break;
                case LockRoom:
                case UnLockRoom:
                    setRoomLock(data);
                    break;
                case applyForMicrophoneList:
                    getApplyForMicrophoneList(data);
                    break;
                case adminRejectMicrophone:
                    getAdminRejectMicrophoneCallBack(data);
                    break;
                case auction:
                    getChatRoomRankCallBack(data);
                    break;
                case auctionMessage:
                    getIsOpenChatRoomRankCallBack(data);
                    break;
                case blindBoxChatBarrage:
                    getChatBlindBoxGiftBarrage(data);
                    break;
                case blindBoxPlatformBarrage:
                    getChatSuperBlindBoxGiftBarrage(data);
                    break;
                case levelUpgradePromptUser:
                    getLevelUpgradePromptUser(data);
                    // falls through: the room prompt is sent as well
                case levelUpgradePromptRoom:
                    getlevelUpgradePromptRoom(data);
                    break;
                case ChatRoomMessageLevelUpgradePrompt:
                    getLevelUpgradePromptPlatform(data);
                    break;
                case chatBlindDateStateSwitch:
                case chatBlindDateMatchingSuccess:
                    // A matching success is delivered as a plain state switch, so both types reach
                    // getChatBlindDateStateSwitchCallBack with a ChatBlindDateStateSwitch bean.
                    getChatBlindDateStateSwitch(data);
                    break;
                case ChatRoomMessageScroll:
                    // Three notice types share getBarrageBeanSuccess. The callback receives only
                    // the BarrageBean, with no separate type argument.
                    getBarrageBeanSuccess(data);
                    break;
                case ChatRoomMessageSpatioExploreNotice:
                    getBarrageBeanSuccess(data);
                    break;
                case ChatRoomMessageTrevFountainNotice:
                    getBarrageBeanSuccess(data);
                    break;
                case radioStationMessage:
                    getRadioStationMessage(data);
                    break;
                case chatRoomRadioStationApplyForPk:
                    getChatRoomRadioStationApplyForPk(data);
                    break;
                case chatRoomRadioStationCancelPk:
                    getChatRoomRadioStationCancelPk(data);
                    break;
                case chatRoomRadioStationRejectPk:
                    getChatRoomRadioStationRejectPk(data);
                    break;
                case chatRoomRadioStationPk:
                    startChatRoomRadioStationPk(data);
                    break;
                case endChatRoomRadioStationPk:
                    endChatRoomRadioStationPk(data);
                    break;
                case platformMessageNobleBarrage:
                    getNoblePlatformBarrageBean(data);
                    break;
                case radioStationMicSwitch:
                    getRadioStationMicSwitch(data);
                    break;
                case ctChatRoomBanned:
                    getChatRoomBanned(data);
                    break;
                case chatBlindDateStateRollback:
                    chatBlindDateStateRollback(data);
                    break;
                case ctDivorceMatch:
                    startCallMatchingback(data);
                    break;
                case ctUserRelationshipApply:
                    relationShipApply(data);
                    break;
                case ctUserRelationshipRefuse:
                    relationShipRefuseApply(data);
                    break;
                case ctUserRelationshipAgree:
                    createRelationShipSuccess(data);
                    break;
                case gameRoomToggle:
                    checkoutGameRoomType(data);
                    break;
                case gameSwitch:
                    checkGameRoomType(data);
                    break;
                case spatioExploreGatewayOpen:
                    spatioExploreGatewayOpen(data);
                    break;
                case spatioExploreProgressBar:
                    spatioExploreProgressBar(data);
                    break;
                case chatRoomOnlineListStatus:
                    // Both ints are read straight from the JSON, not through Gson. org.json
                    // accepts numbers and numeric strings here; a missing or non-numeric roomId or
                    // status throws JSONException and the message is dropped.
                    int roomId = jsonObject.getInt("roomId");
                    int status = jsonObject.getInt("status");
                    setOnLineStatus(roomId, status);
                    break;
                case platformMessageBannedUserNotice:
                    JSONArray userList = jsonObject.getJSONArray("userList");
                    List<String> users = new ArrayList<>();
                    for (int i = 0; i < userList.length(); i++) {
                        // Each array element is turned into text with toString, so a numeric id
                        // 1001 becomes "1001" before setOffline compares the list with the local
                        // user id.
                        users.add(userList.get(i).toString());
                    }
                    setOffline(users);
                    break;
                case platformMessageRealTimeReport:
//                    获取日志的数据
                    String detailDto = jsonObject.getString("detailDto");
                    Log.e(TAG, "实时上报日志" + detailDto);
                    LogReportConfigBean.DataBean dataBean1 = mGson.fromJson(detailDto, LogReportConfigBean.DataBean.class);
                    setUploadLog(dataBean1);
                    break;
                case chatRoomCampPk:
                    startRedBluePk(data);
                    break;
                case chatRoomCampEndPk:
                    // For the end of the red-blue battle only roomId is read; the rest of the
                    // payload is logged but not parsed.
                    Log.e("关闭红蓝大战",data+"");
                    int roomIdint2 = jsonObject.getInt("roomId");
                    endRedBluePk(roomIdint2);
                    break;
                case chatRoomCampRewardResult:
                    redBluePkResult(data);
                    break;
                case chatRoomMessageCampPkNotice:
                    chatRoomRedBlueCampPkNotice(data);
                    break;
                case chatRoomEggAnimation:
                    // Both values are read directly, and the effect string is passed on as text
                    // without parsing.
                    String eggSpecialEffects = jsonObject.getString("eggSpecialEffects");
                    int roomIdint = jsonObject.getInt("roomId");
                    chatRoomEggAnimation(eggSpecialEffects, roomIdint);
                    break;
                case ChatRoomMessageActivityRanking:
                    changeChatRoomActivityRanking(data);
                    break;
                case distributeLeafletsMessage:
                    // Only the nested "data" value is parsed, into
                    // ChatRoomInfo.DataBean.DistributeLeafletsInfo. Most other cases parse the
                    // whole payload.
                    distributeLeafletsMessage(jsonObject.getString("data"));
                    break;
                case endDistributeLeafletsMessage:
                    // The leaflet end and dispatch failure messages both carry only a required
                    // integer roomId.
                    endDistributeLeafletsMessage(jsonObject.getInt("roomId"));
                    break;
                case dispatchFailureMessage:
                    dispatchFailureMessage(jsonObject.getInt("roomId"));
                    break;
                case programUserCheckOrderStatus:
                    // Parsed from the whole payload and then handed to the thin wrapper
                    // programUserCheckOrderStatus.
                    ProgramUserCheckOrderStatusBean programUserCheckOrderStatusBean = mGson.fromJson(data, ProgramUserCheckOrderStatusBean.class);
                    programUserCheckOrderStatus(programUserCheckOrderStatusBean);
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            // Every exception from parsing and callbacks ends here: JSONException, Gson parse
            // errors and unknown enum names alike. The trace is printed and the method returns
            // normally to the SDK.
            e.printStackTrace();
        }

    }

    private void getChatRoomCancelPk(String data) {
        // Cancel and reject notices are both parsed as a generic CustomMessage and differ only in
        // the callback method they reach.
        CustomMessage customMessage = mGson.fromJson(data, CustomMessage.class);
        mCtMsgCallback.getChatRoomCancelPkCallBack(customMessage);

    }

    private void getChatRoomRejectPk(String data) {
        CustomMessage customMessage = mGson.fromJson(data, CustomMessage.class);
        mCtMsgCallback.getChatRoomRejectPkCallBack(customMessage);

    }


    private void getStartChatRoomPk(String data) {
        // The room-versus-room start payload becomes a StartRoomVsRoomPkBean. Gson leaves fields
        // that are absent from the JSON at their defaults.
        StartRoomVsRoomPkBean startRoomVsRoomPkBean = mGson.fromJson(data, StartRoomVsRoomPkBean.class);
        mCtMsgCallback.getStartChatRoomPkCallBack(startRoomVsRoomPkBean);
    }


    private void getEndChatRoomPk(String data) {
        // The end payload is parsed as EndRoomVsRoomPkBean; the local variable name does not match
        // its type.
        EndRoomVsRoomPkBean startRoomVsRoomPkBean = mGson.fromJson(data, EndRoomVsRoomPkBean.class);
        mCtMsgCallback.getEndChatRoomPkCallBack(startRoomVsRoomPkBean);
    }

    private void setRoomLock(String data) {
        // LockRoom and UnLockRoom both arrive here. The callback must read the CustomMessage, for
        // example its mType, to tell which one it got.
        CustomMessage lockMsg = mGson.fromJson(data, CustomMessage.class);
        mCtMsgCallback.getSetRoomLockCallBack(lockMsg);

    }

    private void getApplyForMicrophoneList(String data) {
        // The mic application list notice is forwarded as an unparsed-beyond-CustomMessage bean,
        // with no extra fields extracted here.
        CustomMessage lockMsg = mGson.fromJson(data, CustomMessage.class);
        mCtMsgCallback.getApplyForMicrophoneListCallBack(lockMsg);

    }

    private void getAdminRejectMicrophoneCallBack(String data) {
        CustomMessage customMessage = mGson.fromJson(data, CustomMessage.class);
        mCtMsgCallback.getAdminRejectMicrophoneCallBack(customMessage);

    }

    /**
     * 竞拍开始消息
     *
     * @param data
     */
    private void getChatRoomRankCallBack(String data) {
        // The auction start notice gets its own ChatRoomRankMsgInfo bean. The auctionMessage
        // listing notice below uses a plain CustomMessage.
        ChatRoomRankMsgInfo chatRoomRankMsgInfo = mGson.fromJson(data, ChatRoomRankMsgInfo.class);
        mCtMsgCallback.getChatRoomRankCallBack(chatRoomRankMsgInfo);

    }

    /**
     * 竞拍上架通知
     *
     * @param data
     */
    private void getIsOpenChatRoomRankCallBack(String data) {
        CustomMessage chatRoomRankMsgInfo = mGson.fromJson(data, CustomMessage.class);
        mCtMsgCallback.getIsOpenChatRoomRankCallBack(chatRoomRankMsgInfo);

    }

    /**
     * Handles the chat-room family selected by the "Ct" substring test. Unlike the main switch, it
     * checks MsgType.contains before valueOf and returns when that check is false. Any
     * JSONException or IllegalArgumentException is declared and left to onRecvNewMessage's catch.
     */
    private void CtNews(JSONObject jsonObject, String data) throws JSONException, IllegalArgumentException {
        String type = jsonObject.getString("mType");
        if (!MsgType.contains(type)) {
            return;
        }
        MsgType mType = MsgType.valueOf(type);
        if (mType == null) {
            return;
        }
        // Every helper in this switch uses mCtMsgCallback unconditionally, except getSilenceMsg,
        // which checks isCtMsg.
        switch (mType) {
            case CtGift:
                receivedCtGiftMsg(jsonObject, data);
                break;
            case CtJoinRoom:
                ctJoinMsg(jsonObject);
                break;
            case CtChangeMic:
                changeMicro(jsonObject);
                break;
            case CtChangeChatType:
                changeChangeChatType(jsonObject);
                break;
            case CtBeForbid:
            case CtCancelBeforbid:
                getSilenceMsg(data);
                break;
            case CtRequestSeat:
                // The callback handles the request first; only then is a ReceiveApplyMicEvent
                // posted to the default EventBus for other subscribers. If the callback throws, no
                // event is posted.
                requestSeatMsg(data);
                EventBus.getDefault().post(new ReceiveApplyMicEvent());
                break;
            case CtResponseSeat:
                responseMsg(data);
                break;
            case CtUpdateMember:
                updateMembersInfoMsg(jsonObject);
                break;
            case CtocMic:
                ocMic(data);
                break;
            case CtInviteMic:
            case CtDownMic:
                // Invite and down-mic share one handler; the CustomMessage's mType tells them
                // apart.
                inviteMic(data);
                break;
            case CtAllowdMic:
            case CtDisallowdMic:
                // Allowing and disallowing the mic share controllerMic, so the callback must check
                // mType as well.
                controllerMic(data);
                break;
            case CtUserOutRoom:
                getCtOutRoom(data);
                break;
            case CtChangeConfig:
                vtChangeConfig(jsonObject);
                break;
            case CtSendDynamicExpression:
                getSendDynamicExpression(data);
                break;
            case CtResetGiftScore:
                // A gift-score reset is parsed like a mic change. It must carry chatHosts and
                // roomId and is delivered through changeMicroCallBack.
                changeMicro(jsonObject);
                break;
            case CtCollection:
                getCollectionRoom(data);
                break;
            case CtOnlineList:
                getCtOnlineList(data);
                break;
            case CtHeatValue:
                getCtHeatValue(data);
                break;
            case CtUsedCard:
                getUsedVipCard(data);
                break;
            default:
                break;
        }
    }


    private void getClearScreen(String data) {
        CustomMessage clearScreenMsg = mGson.fromJson(data, CustomMessage.class);
        mCtMsgCallback.getClearScreenCallBack(clearScreenMsg);

    }

    private void getCollectionRoom(String data) {
        CustomMessage updateRoomInfo = mGson.fromJson(data, CustomMessage.class);
        mCtMsgCallback.getCollectionRoomCallBack(updateRoomInfo);

    }

    private void getCtOnlineList(String data) {
        // The top-user online list is parsed as a ChatTopUserList and delivered whole.
        ChatTopUserList chatTopUserList = mGson.fromJson(data, ChatTopUserList.class);
        mCtMsgCallback.getCtOnlineListCallBack(chatTopUserList);

    }

    private void getCtHeatValue(String data) {
        ChatRoomHotValue chatRoomHotValue = mGson.fromJson(data, ChatRoomHotValue.class);
        mCtMsgCallback.getCtHeatValueCallBack(chatRoomHotValue);

    }

    private void getUsedVipCard(String data) {
        CustomMessage customMessage = mGson.fromJson(data, CustomMessage.class);
        mCtMsgCallback.getUsedVipCardCallBack(customMessage);

    }

    private void getChatGiftBarrage(String data) {
        ChatShowRoomGiftBean chatShowRoomGiftBean = mGson.fromJson(data, ChatShowRoomGiftBean.class);
        mCtMsgCallback.getChatShowRoomGiftBeanCallBack(chatShowRoomGiftBean);

    }

    private void getChatPlatformBarrage(String data) {
        // Logs the full payload at error level before parsing. Both platform barrage types pass
        // through here.
        Log.e("getChatPlatformBarrage",data);
        ChatShowAllGiftBean chatShowAllGiftBean = mGson.fromJson(data, ChatShowAllGiftBean.class);
        mCtMsgCallback.getChatPlatformBarrageCallBack(chatShowAllGiftBean);
    }

    private void getChatBlindBoxGiftBarrage(String data) {
        // Ordinary and super blind-box barrages parse into the same chatShowBlidBoxGiftBean class
        // and differ only in the callback method they reach.
        chatShowBlidBoxGiftBean chatShowBlindBoxGiftBean = mGson.fromJson(data, chatShowBlidBoxGiftBean.class);
        mCtMsgCallback.getChatShowBlindBoxRoomGiftBeanCallBack(chatShowBlindBoxGiftBean);

    }

    private void getChatSuperBlindBoxGiftBarrage(String data) {
        chatShowBlidBoxGiftBean chatShowBlindBoxGiftBean = mGson.fromJson(data, chatShowBlidBoxGiftBean.class);
        mCtMsgCallback.getChatShowBlindSuperBoxRoomGiftBeanCallBack(chatShowBlindBoxGiftBean);

    }

    private void getLevelUpgradePromptUser(String data) {
        // For levelUpgradePromptUser this runs first, then getlevelUpgradePromptRoom parses the
        // same text again into a second bean.
        LevelUpgradePromptUserBean levelUpgradePromptBean = mGson.fromJson(data, LevelUpgradePromptUserBean.class);
        mCtMsgCallback.getLevelUpgradePromptUserCallBack(levelUpgradePromptBean);

    }

    private void getlevelUpgradePromptRoom(String data) {
        LevelUpgradePromptUserBean levelUpgradePromptBean = mGson.fromJson(data, LevelUpgradePromptUserBean.class);
        mCtMsgCallback.getLevelUpgradePromptRoomCallBack(levelUpgradePromptBean);

    }

    private void getLevelUpgradePromptPlatform(String data) {
        // The platform-wide upgrade prompt reuses LevelUpgradePromptUserBean, the same class as
        // the user and room prompts.
        LevelUpgradePromptUserBean levelUpgradePromptBean = mGson.fromJson(data, LevelUpgradePromptUserBean.class);
        mCtMsgCallback.getLevelUpgradePromptPlatformCallBack(levelUpgradePromptBean);

    }

    private void getChatBlindDateStateSwitch(String data) {
        // Called for both chatBlindDateStateSwitch and chatBlindDateMatchingSuccess.
        ChatBlindDateStateSwitch chatBlindDateStateSwitch = mGson.fromJson(data, ChatBlindDateStateSwitch.class);
        mCtMsgCallback.getChatBlindDateStateSwitchCallBack(chatBlindDateStateSwitch);
    }

    private void getRedEnvelope(String data) {
        RedEnvelope redEnvelope = mGson.fromJson(data, RedEnvelope.class);
        mCtMsgCallback.getRedEnvelopeCallBack(redEnvelope);

    }

    private void getRedEnvelopeSuccess(String data) {
        CustomMessage customMessage = mGson.fromJson(data, CustomMessage.class);
        mCtMsgCallback.getRedEnvelopeSuccessCallBack(customMessage);

    }

    private void getBarrageBeanSuccess(String data) {
        // Shared by ChatRoomMessageScroll, SpatioExploreNotice and TrevFountainNotice.
        BarrageBean barrageBean = mGson.fromJson(data, BarrageBean.class);
        mCtMsgCallback.getBarrageBeanCallBack(barrageBean);

    }

    private void getRadioStationMessage(String data) {
        RadioStationBean radioStationBean = mGson.fromJson(data, RadioStationBean.class);
        mCtMsgCallback.getRadioStationMessageCallBack(radioStationBean);

    }

    private void getChatRoomRadioStationApplyForPk(String data) {
        // Apply, cancel and reject all parse as RadioStationApplyForPkBean. The start message uses
        // StartRadioStationApplyForPkBean and the end message a plain CustomMessage.
        RadioStationApplyForPkBean radioStationApplyForPkBean = mGson.fromJson(data, RadioStationApplyForPkBean.class);
        mCtMsgCallback.getChatRoomRadioStationApplyForPkMessageCallBack(radioStationApplyForPkBean);
    }

    private void getChatRoomRadioStationCancelPk(String data) {
        RadioStationApplyForPkBean radioStationApplyForPkBean = mGson.fromJson(data, RadioStationApplyForPkBean.class);
        mCtMsgCallback.getChatRoomRadioStationCancelPkMessageCallBack(radioStationApplyForPkBean);
    }

    private void getChatRoomRadioStationRejectPk(String data) {
        RadioStationApplyForPkBean radioStationApplyForPkBean = mGson.fromJson(data, RadioStationApplyForPkBean.class);
        mCtMsgCallback.getChatRoomRadioStationRejectPkMessageCallBack(radioStationApplyForPkBean);
    }

    private void startChatRoomRadioStationPk(String data) {
        StartRadioStationApplyForPkBean startRadioStationApplyForPkBean = mGson.fromJson(data, StartRadioStationApplyForPkBean.class);
        mCtMsgCallback.startChatRoomRadioStationPkMessageCallBack(startRadioStationApplyForPkBean);

    }

    private void endChatRoomRadioStationPk(String data) {
        CustomMessage customMessage = mGson.fromJson(data, CustomMessage.class);
        mCtMsgCallback.endChatRoomRadioStationPkMessageCallBack(customMessage);

    }

    /**
     * 开启红蓝大战
     *
     * @param data
     */
    private void startRedBluePk(String data) {
        Log.e("开启红蓝大战",data+"");
        // The payload is logged before parsing, so it is still recorded if Gson then fails.
        StartRedBluePkBean startRedBluePkBean = mGson.fromJson(data, StartRedBluePkBean.class);
        mCtMsgCallback.startChatRoomRedBluePk(startRedBluePkBean);

    }
    /**
     * 关闭红蓝大战
     *
     */
    private void endRedBluePk(int roomId) {
        // Receives only the room id already read in onRecvNewMessage; no bean is built.
        mCtMsgCallback.endChatRoomRedBluePk(roomId);

    }

    /**
     * 红蓝大战结果
     *
     */
    private void redBluePkResult(String data) {
        // The camp reward result is parsed as RedBluePkResultBean; the variable name does not
        // match its type.
        RedBluePkResultBean startRedBluePkBean = mGson.fromJson(data, RedBluePkResultBean.class);
        mCtMsgCallback.redBluePkResult(startRedBluePkBean);

    }

    /**
     * 红蓝大战横幅
     *
     */
    private void chatRoomRedBlueCampPkNotice(String data) {
        Log.e("红蓝pk横幅",data+"");
        // The battle banner is logged and then parsed as RedBlueCampPkNoticeBean.
        RedBlueCampPkNoticeBean redBlueCampPkNoticeBean = mGson.fromJson(data, RedBlueCampPkNoticeBean.class);
        mCtMsgCallback.redBlueCampPkNotice(redBlueCampPkNoticeBean);

    }

    /**
     * 砸蛋动画
     *
     */
    private void chatRoomEggAnimation(String eggEffect, int roomId) {
        // No parsing happens here: the effect text and room id read upstream go straight to the
        // callback.
        mCtMsgCallback.chatRoomEggAnimation(eggEffect, roomId);
    }
    /**
     * 贵族平台广播
     *
     */
    private void getNoblePlatformBarrageBean(String data) {
        NoblePlatformBarrageBean noblePlatformBarrageBean = mGson.fromJson(data, NoblePlatformBarrageBean.class);
        // The noble platform barrage uses its own NoblePlatformBarrageBean.
        mCtMsgCallback.getNoblePlatformBarrageBeanMessageCallBack(noblePlatformBarrageBean);
    }
    /**
     * 广播站麦位开关通知
     *
     */
    private void getRadioStationMicSwitch(String data) {
        CustomMessage customMessage = mGson.fromJson(data, CustomMessage.class);
        // The radio station mic switch notice reaches the callback as a generic CustomMessage.
        mCtMsgCallback.getRadioStationMicSwitchMessageCallBack(customMessage);
    }
    /**
     * 接收房间禁言消息
     *
     */
    private void getChatRoomBanned(String data) {
        CustomMessage customMessage = mGson.fromJson(data, CustomMessage.class);
        // The room ban notice is likewise a generic CustomMessage; any ban details must be read
        // from it by the callback.
        mCtMsgCallback.ctChatRoomBannedMessageCallBack(customMessage);
    }
    /**
     * 接收房间相亲状态回退
     *
     */
    private void chatBlindDateStateRollback(String data) {
        ChatBlindDateStateSwitch chatBlindDateStateSwitch = mGson.fromJson(data, ChatBlindDateStateSwitch.class);
        // The rollback reuses the ChatBlindDateStateSwitch bean of the forward switch but reaches
        // a separate callback method.
        mCtMsgCallback.chatBlindDateStateRollbackMessageCallBack(chatBlindDateStateSwitch);

    }
    /**
     * 接收开始匹配通知
     *
     */
    private void startCallMatchingback(String data) {
        CallMatchingStartBean callMatchingStartBean = mGson.fromJson(data, CallMatchingStartBean.class);
        // The ctDivorceMatch type is the one dispatched here, and it is parsed as
        // CallMatchingStartBean.
        mCtMsgCallback.startCallMatchingMessageCallBack(callMatchingStartBean);
    }
    /**
     * 接收关系申请通知
     *
     */
    private void relationShipApply(String data) {
        RelationShipApplyBean relationShipApplyBean = mGson.fromJson(data, RelationShipApplyBean.class);
        // Apply and refuse share RelationShipApplyBean; only the agree case uses
        // CreateRelationShipSuccessBean.
        mCtMsgCallback.relationShipApplyMessageCallBack(relationShipApplyBean);
    }
    /**
     * 接收关系申请被拒绝通知
     *
     */
    private void relationShipRefuseApply(String data) {
        RelationShipApplyBean relationShipApplyBean = mGson.fromJson(data, RelationShipApplyBean.class);
        mCtMsgCallback.relationShipRefuseMessageCallBack(relationShipApplyBean);
    }
    /**
     * 关系成立
     *
     */
    private void createRelationShipSuccess(String data) {
        CreateRelationShipSuccessBean createRelationShipSuccessBean = mGson.fromJson(data, CreateRelationShipSuccessBean.class);
        mCtMsgCallback.createRelationShipSuccessMessageCallBack(createRelationShipSuccessBean);
    }

    /**
     * 游戏房切换消息
     * @param data
     */
    private void checkoutGameRoomType(String data) {
        CheckoutGameRoomTypeBean checkoutGameRoomTypeBean = mGson.fromJson(data, CheckoutGameRoomTypeBean.class);
        // gameRoomToggle and gameSwitch both parse as CheckoutGameRoomTypeBean but reach different
        // callback methods.
        mCtMsgCallback.checkoutGameRoomToggleMessageCallBack(checkoutGameRoomTypeBean);

    }
    /**
     * 接收游戏切换消息
     * @param data
     */
    private void checkGameRoomType(String data) {
        CheckoutGameRoomTypeBean checkoutGameRoomTypeBean = mGson.fromJson(data, CheckoutGameRoomTypeBean.class);
        mCtMsgCallback.checkGameRoomToggleMessageCallBack(checkoutGameRoomTypeBean);
    }
    /**
     * 时空探索入口开启,通过EventBus通知
     * @param data
     */
    private void spatioExploreGatewayOpen(String data) {
        SpatioExploreGatewayOpenBean spatioExploreGatewayOpenBean = mGson.fromJson(data, SpatioExploreGatewayOpenBean.class);
        // Skips both callbacks and posts the bean to the default EventBus, so it works with either
        // constructor. Subscribers are chosen by the SpatioExploreGatewayOpenBean class.
        EventBus.getDefault().post(spatioExploreGatewayOpenBean);
    }
    /**
     * 时空探索进度条显示
     * @param data
     */
    private void spatioExploreProgressBar(String data) {
        SpatioExploreGatewayBean spatioExploreGatewayBean = mGson.fromJson(data, SpatioExploreGatewayBean.class);
        // Takes the same EventBus route, with SpatioExploreGatewayBean as the event class, so
        // subscribers to the open event above do not receive it.
        EventBus.getDefault().post(spatioExploreGatewayBean);
    }

    /**
     * 接受游戏房发送房间邀请消息
     * @param data
     */
    private void inviteJoinGame(String data) {
        GameRoomInviteEvent gameRoomInviteEvent = mGson.fromJson(data, GameRoomInviteEvent.class);
        mCtMsgCallback.gameRoomInviteMessageCallBack(gameRoomInviteEvent);
    }


    /**
     * 接收小表情消息
     *
     * @param data
     */

    private void getSendDynamicExpression(String data) {
        SendSmallEmojiBean sendSmallEmojiBean = mGson.fromJson(data, SendSmallEmojiBean.class);
        // The small-emoji payload is parsed as SendSmallEmojiBean.
        mCtMsgCallback.getSendDynamicExpressionCallBack(sendSmallEmojiBean);


    }

    private void vtChangeConfig(JSONObject jsonObject) throws JSONException {
        // The JSONObject is turned back into text before Gson parses it, so the whole config
        // payload maps onto UpdateRoomInfo.
        UpdateRoomInfo updateRoomInfo = mGson.fromJson(jsonObject.toString(), UpdateRoomInfo.class);
        mCtMsgCallback.updateRoomInfoCallBack(updateRoomInfo);

    }

    private void ctJoinMsg(JSONObject jsonObject) throws JSONException {
        CustomMessage customMessage = new CustomMessage<>();
        // userId, nickname and userGenre are required. If any is missing, JSONException is thrown
        // before the callback, and the message is dropped by onRecvNewMessage.
        customMessage.userId = jsonObject.getString("userId");
        customMessage.nickname = jsonObject.getString("nickname");
        // The display text is fixed here rather than taken from the payload.
        customMessage.text = "进入了聊天室";
        customMessage.mType = MsgType.CtJoinRoom;
        customMessage.userGenre = jsonObject.getInt("userGenre");
        // The full payload is also parsed into a JoinRoomBean, and the callback receives both the
        // hand-built notice and this bean.
        JoinRoomBean joinRoomBean = mGson.fromJson(jsonObject.toString(), JoinRoomBean.class);
        mCtMsgCallback.joinMsg(customMessage, joinRoomBean);
    }

    private void changeMicro(JSONObject jsonObject) throws JSONException {
        // chatHosts holds the seat list as JSON array text. A missing chatHosts or roomId throws
        // JSONException.
        String microInfoString = jsonObject.getString("chatHosts");
        int roomID = jsonObject.getInt("roomId");
        // The anonymous TypeToken subclass keeps the ArrayList<MicroInfo> element type that
        // erasure would otherwise lose, so Gson builds MicroInfo objects rather than maps.
        Type listType = new TypeToken<ArrayList<MicroInfo>>() {
        }.getType();
        ArrayList<MicroInfo> microInfos = mGson.fromJson(microInfoString, listType);
        mCtMsgCallback.changeMicroCallBack(microInfos, roomID);


    }

    private void changeChangeChatType(JSONObject jsonObject) throws JSONException {
        String microInfoString = jsonObject.getString("chatHosts");
        int roomID = jsonObject.getInt("roomId");
        // Same parse as changeMicro plus a required chatType, passed to the three-argument
        // changeMicroCallBack overload.
        int chatType = jsonObject.getInt("chatType");
        Type listType = new TypeToken<ArrayList<MicroInfo>>() {
        }.getType();
        ArrayList<MicroInfo> microInfos = mGson.fromJson(microInfoString, listType);
        mCtMsgCallback.changeMicroCallBack(microInfos, roomID, chatType);

    }

    /**
     * 处理申请连麦挂麦的消息
     *
     * @param data
     */
    private void requestSeatMsg(String data) {
        CustomMessage customMessage = mGson.fromJson(data, CustomMessage.class);
        // In CtNews this callback runs before the ReceiveApplyMicEvent post.
        mCtMsgCallback.requestSeat(customMessage);

    }

    /**
     * 处理关于申请连麦响应的消息
     *
     * @param data
     */
    private void responseMsg(String data) {
        CustomMessage customMessage = mGson.fromJson(data, CustomMessage.class);
        // The response to a mic application is forwarded as a CustomMessage.
        mCtMsgCallback.responseSeat(customMessage);

    }

    /**
     * 更新聊天室成员信息
     *
     * @param jsonObject
     */
    private void updateMembersInfoMsg(JSONObject jsonObject) throws JSONException {
        // The raw JSONObject is handed over, and all field reading is left to the callback.
        mCtMsgCallback.updateMembers(jsonObject);
    }

    /**
     * 开关麦
     *
     * @param data
     */
    private void ocMic(String data) {
        CustomMessage customMessage = mGson.fromJson(data, CustomMessage.class);
        // The mic open/close toggle is parsed as a CustomMessage and forwarded.
        mCtMsgCallback.ocMic(customMessage);

    }

    /**
     * 邀请连麦
     *
     * @param data
     */
    private void inviteMic(String data) {
        CustomMessage customMessage = mGson.fromJson(data, CustomMessage.class);
        // Serves both CtInviteMic and CtDownMic.
        mCtMsgCallback.inviteMicCallBack(customMessage);


    }

    /**
     * 可控制连麦的相关申请
     *
     * @param data
     */
    private void controllerMic(String data) {
        CustomMessage customMessage = mGson.fromJson(data, CustomMessage.class);
        // Serves both CtAllowdMic and CtDisallowdMic.
        mCtMsgCallback.controllerMic(customMessage);

    }

    /**
     * 聊天室用户退出房间
     */
    private void getCtOutRoom(String data) {
        CustomMessage customMessage = mGson.fromJson(data, CustomMessage.class);
        // Reached from Kick in the main switch and from CtUserOutRoom in CtNews; the callback
        // cannot tell them apart except through the CustomMessage's fields.
        mCtMsgCallback.getOutRoomMsg(customMessage);

    }

    /**
     * 接受内部房间的pk申请
     */
    private void getInternalPk(String data) {
        // The internal PK start is parsed as StartRoomPkBean.
        StartRoomPkBean chatRoomRankMsgInfo = mGson.fromJson(data, StartRoomPkBean.class);
        mCtMsgCallback.getInternalPkMsg(chatRoomRankMsgInfo);

    }

    private void getEndInternalPkMsg(String data) {
        // The internal PK end message uses the same StartRoomPkBean as the start.
        StartRoomPkBean chatRoomRankMsgInfo = mGson.fromJson(data, StartRoomPkBean.class);
        mCtMsgCallback.getEndInternalPkMsg(chatRoomRankMsgInfo);

    }

    /**
     * 接受连麦房间的pk申请
     */
    private void getChatRoomApplyForPkMsg(String data) {
        ApplyRoomVSRoomBean applyRoomVSRoomBean = mGson.fromJson(data, ApplyRoomVSRoomBean.class);
        // A room-versus-room PK request is parsed as ApplyRoomVSRoomBean.
        mCtMsgCallback.getChatRoomApplyForPkMsgCallBack(applyRoomVSRoomBean);

    }

    /**
     * 设置在线离线的状态
     *
     * @param roomid
     */
    private void setOnLineStatus(int roomid, int status) {


        // Both ints come straight from the JSON read in onRecvNewMessage; nothing is parsed here.
        mCtMsgCallback.setOnlineStatus(roomid, status);

    }

    private void setOffline(List<String> users) {
        Log.d(TAG, "setOffline: 踢下线");
        // Acts only when the local user is listed. With users ["12","34"] and a local uid equal to
        // "34", setOffline() on the callback runs; with "56" only the debug line is written. A new
        // LocalUserUtils is created on each call to read the uid.
        if (users.contains(new LocalUserUtils().getUid())) {
            mCtMsgCallback.setOffline();
        }
    }

    private void changeChatRoomActivityRanking(String data) {
        // The activity ranking change is parsed as ActivityRankingBean.
        ActivityRankingBean activityRankingBean = mGson.fromJson(data, ActivityRankingBean.class);
        mCtMsgCallback.changeChatRoomActivityRankingCallBack(activityRankingBean);
    }

    /**
     * 发放传单,收到消息回调
     */
    private void distributeLeafletsMessage(String data) {
        ChatRoomInfo.DataBean.DistributeLeafletsInfo distributeLeafletsInfo = mGson.fromJson(data, ChatRoomInfo.DataBean.DistributeLeafletsInfo.class);
        // Called with the nested "data" text only, not the whole payload.
        mCtMsgCallback.distributeLeafletsMessageCallBack(distributeLeafletsInfo);
    }

    /**
     * 结束发放传单,收到消息回调
     */
    private void endDistributeLeafletsMessage(int roomId) {
        mCtMsgCallback.endDistributeLeafletsMessageCallBack(roomId);
    }

    /**
     * 派发失败,收到消息回调
     */
    private void dispatchFailureMessage(int roomId) {
        // The dispatch failure message carries just a room id.
        mCtMsgCallback.dispatchFailureMessageCallBack(roomId);
    }

    /**
     * 程序用户收到用户订单状态
     */
    private void programUserCheckOrderStatus(ProgramUserCheckOrderStatusBean programUserCheckOrderStatusBean) {
        // Receives the bean already parsed in onRecvNewMessage.
        mCtMsgCallback.programUserCheckOrderStatusCallBack(programUserCheckOrderStatusBean);
    }

    /**
     * 设置上报日志
     */
    private void setUploadLog(LogReportConfigBean.DataBean dataBean) {
        // The bean comes from the parsed detailDto text, not from the whole payload.
        mCtMsgCallback.uploadLog(dataBean);
    }

    private void updateNoble(UpdateNobleBean updateNobleBean) {
        // Always goes to mCtMsgCallback, whatever the value of isCtMsg.
        mCtMsgCallback.updateNoble(updateNobleBean);
    }


    /**
     * 处理直播间大分类 消息
     */
    private void LiveNews(JSONObject jsonObject, String data) throws JSONException, IllegalArgumentException {
        // valueOf is called without a contains check, so an unknown "Live" name throws
        // IllegalArgumentException, which onRecvNewMessage catches. The switch has no default, so
        // a known type without a case does nothing.
        String type = jsonObject.getString("mType");
        MsgType msgType = MsgType.valueOf(type);
        LogUtils.d("MSG_CONTROLLER  LiveNews", data);
        switch (msgType) {
            //直播间礼物
            case LiveGift:
                receivedLiveGiftMsg(data);
                break;
            case LiveJoinRoom:
                joinMsg(jsonObject);
                break;
            case LiveUpdateMember:
                // LiveUpdateMember is handled by leaveMsg, which reads a fan count and a
                // contribution list.
                leaveMsg(jsonObject);
                break;
            case LiveSowing:
                // The sowing message is passed to the callback as raw text, without parsing.
                AdminSowing(data);
                break;
            case LiveUserOutRoom:
                getLiveOutRoom(data);
                break;
        }
    }

    private void getLiveOutRoom(String data) {
        // The live room's out-of-room notice goes to the live callback as a CustomMessage.
        CustomMessage customMessage = mGson.fromJson(data, CustomMessage.class);
        mLiveMsgCallback.getOutRoomMsg(customMessage);

    }

    private void AdminSowing(String data) {
        mLiveMsgCallback.adminSowing(data);

    }

    /**
     * 观众进入直播间
     */
    private void joinMsg(JSONObject jsonObject) throws JSONException {

        // Unlike the chat-room join, only nickname and userId are read and no JoinRoomBean is
        // built. A missing field throws JSONException.
        String nickname = jsonObject.getString("nickname");
        String userId = jsonObject.getString("userId");
        CustomMessage customMessage = new CustomMessage();
        customMessage.nickname = nickname;
        customMessage.userId = userId;
        // The display text is fixed here rather than taken from the payload.
        customMessage.text = "进入了直播间";
        customMessage.mType = MsgType.LiveJoinRoom;
        mLiveMsgCallback.joinMsg(customMessage);
    }

    /**
     * 成员更新
     *
     * @param jsonObject
     */
    private void leaveMsg(JSONObject jsonObject) {
        // JSONException is caught here, so a missing fansCount or contributeList prints the trace
        // and skips the callback. A Gson parse error, being unchecked, still reaches
        // onRecvNewMessage's catch.
        try {
            int fansCount = jsonObject.getInt("fansCount");
            String Contribute = jsonObject.getString("contributeList");
            // A TypeToken is used for the same reason as in changeMicro: it keeps the
            // CommonContributeListBean element type for Gson.
            Type listType = new TypeToken<List<CommonContributeListBean>>() {
            }.getType();
            List<CommonContributeListBean> contributeList = mGson.fromJson(Contribute, listType);
            mLiveMsgCallback.updateMembers(contributeList, fansCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 对应回调方法 加入队列 播放
     *
     * @param data
     */
    private void receivedLiveGiftMsg(String data) {
        CustomGiftMsg m = mGson.fromJson(data, CustomGiftMsg.class);
        // Copies the contribution list. If the payload has none, this constructor throws
        // NullPointerException and onRecvNewMessage drops the message.
        ArrayList<CommonContributeListBean> gifts = new ArrayList<>(m.getContributeList());
        // One LiveGiftMsg is created before the loop and refilled for each gift entry, so the
        // callback fires once per entry and receives the same object each time.
        LiveGiftMsg msg = new LiveGiftMsg();
        for (CustomGiftMsg.GiftDataList msgData : m.getDataList().getDataList()) {
            // Concatenating with "" always yields text; a null image becomes the string "null".
            msg.setGiftImg(msgData.getGiftImg() + "");
            msg.setGiftId(msgData.getGiftId());
            msg.setSendUserName(m.getNickname());
            msg.setReceiveName(m.getReceiveName());
            msg.setSendUserId(String.valueOf(m.getSendUserId()));
            msg.setGiftName(msgData.getGiftName());
            msg.setSendMoment(msgData.getGiftCount());
            String giftEffect = msgData.getGiftEffect();
            // A null or empty effect is normalised to "" before it is stored.
            msg.setGiftEffect(TextUtils.isEmpty(giftEffect) ? "" : giftEffect);
            // The total count is formatted by StringUtils.getNumUnit. The same gifts list and
            // formatted count go with every entry.
            mLiveMsgCallback.receivedGiftMsg(msg, gifts, StringUtils.getNumUnit(m.getScount()));
        }
    }

    /**
     * 对应回调方法 加入队列 播放
     *
     * @param data
     */
    private void receivedCtGiftMsg(JSONObject jsonObject, String data) {
        // The JSONObject serves only the error log; every field comes from Gson parsing data. One
        // receiver record is built, then a fresh LiveGiftMsg per gift entry, with one callback
        // call per entry.
        Log.e("receivedCtGiftMsg", jsonObject.toString());
        CustomGiftMsg m = mGson.fromJson(data, CustomGiftMsg.class);
        ArrayList<CtGiftReceivedInfo> gifts = new ArrayList<>();

        CtGiftReceivedInfo giftReceivedInfo = new CtGiftReceivedInfo();
        // dataList and chatGiftUserDto must both be present. Otherwise these getters throw
        // NullPointerException and the message is dropped by the outer catch.
        giftReceivedInfo.setReceiveId(m.getDataList().getChatGiftUserDto().getReceiveId());
        giftReceivedInfo.setReceiveName(m.getDataList().getChatGiftUserDto().getReceiveName());
        gifts.add(giftReceivedInfo);
        // An empty dataList means the callback is never called, even though the receiver record
        // was built.
        for (CustomGiftMsg.GiftDataList msgData : m.getDataList().getDataList()) {
            LiveGiftMsg msg = new LiveGiftMsg();
            msg.setGiftImg(msgData.getGiftImg() + "");
            msg.setGiftId(msgData.getGiftId());
            msg.setSendUserName(m.getNickname());
            msg.setCharmLevel(m.getCharmLevel());
            msg.setReceiveName(m.getReceiveName());
            msg.setSendUserId(String.valueOf(m.getSendUserId()));
            msg.setGiftName(msgData.getGiftName());
            msg.setSendMoment(msgData.getGiftCount());
            msg.setGiftCount(msgData.getGiftCount());
            msg.setLevel(m.getLevel());
            msg.setRoomId(m.getRoomId());
            msg.setBoxEffect(m.getBoxEffect());
            msg.setBoxImg(m.getBoxImg());
            msg.setBoxName(m.getBoxName());
            msg.setNobleMedal(m.getNobleMedal());
            msg.setReceiveHeadPortrait(m.getDataList().getChatGiftUserDto().getReceiveHeadPortrait());
            msg.setSendUserHeadPortrait(m.getSendUserHeadPortrait());
            // Each message gets its own one-element receiver list, but all of them hold the same
            // chatGiftUserDto object.
            List<CustomGiftMsg.ReceiveListBean> receiveListBeans = new ArrayList<>();
            receiveListBeans.add(m.getDataList().getChatGiftUserDto());
            msg.setList(receiveListBeans);
            msg.setGiftPrice(msgData.getGiftPrice());
            msg.setChatHosts(m.getChatHosts());
            msg.setBlindBox(m.isBlindBox());
            msg.setShadowType(msgData.getShadowType());
            msg.setLevel(m.getLevel());
            msg.setCharmLevel(m.getCharmLevel());
            msg.setIsVip(m.getIsVip());
            msg.setVipLevel(m.getVipLevel());
            String giftEffect = msgData.getGiftEffect();
            // As in the live gift path, a null or empty effect becomes "".
            msg.setGiftEffect(TextUtils.isEmpty(giftEffect) ? "" : giftEffect);
            mCtMsgCallback.receivedGiftMsg(msg, gifts);
        }
    }

    /**
     * 对应回调方法文字消息回调
     *
     * @param data
     */
    private void receivedCustomTextMsg(String data) {
        CustomMessage m = mGson.fromJson(data, CustomMessage.class);
        // Text is one of the few main-switch types delivered in both modes, with the callback
        // chosen by isCtMsg.
        if (isCtMsg) {
            mCtMsgCallback.receivedCustomText(m);
        } else {
            mLiveMsgCallback.receivedCustomText(m);
        }
    }

    /**
     * 对应回调方法
     *
     * @param data
     */
    private void receivedCustomImageMsg(String data) {
        CustomMessage m = mGson.fromJson(data, CustomMessage.class);
        // In live mode the image message is parsed and then discarded, because only the chat-room
        // callback receives images.
        if (isCtMsg)
            mCtMsgCallback.receivedCustomImage(m);
    }

    private void getSilenceMsg(String string) {
        // Reached from CtBeForbid and CtCancelBeforbid in CtNews; the callback reads mType to tell
        // ban from unban.
        CustomMessage m = mGson.fromJson(string, CustomMessage.class);
        if (isCtMsg) {
            mCtMsgCallback.getSilence(m);
        } else mLiveMsgCallback.getSilence(m);
    }

    private void getAdminSet(String data) {
        // Shared by the four admin set/cancel types in the main switch; the callback reads mType
        // to tell which change happened.
        CustomMessage m = mGson.fromJson(data, CustomMessage.class);
        if (isCtMsg) {
            mCtMsgCallback.adminSet(m);
        } else mLiveMsgCallback.adminSet(m);
    }


    /**
     * 在主线程遍历对象的类及父类的方法，反射调用第一个同名方法
     *
     * @param object     需要执行的对象
     * @param methodName 需要执行的方法名
     * @param args       需要传递给方法的参数
     */
    public void callbackOnThread(Object object, String methodName, Object... args) {
        // If object, methodName or args is null, nothing is posted and the call does nothing. A
        // call with no varargs passes an empty array, which is not null.
        if (object != null && methodName != null && args != null) {
            // The lookup and invocation run later on the main thread; the caller gets no result
            // and sees no error.
            mHandler.post(() -> {

                Class<?> cls;
                // Walks from the runtime class up through each superclass, so inherited methods
                // are found. getDeclaredMethods includes non-public methods of each class but not
                // default methods from interfaces.
                for (cls = object.getClass(); cls != null; cls = cls.getSuperclass()) {
                    Method[] methods = cls.getDeclaredMethods();
                    Method[] declaredMethods = methods;
                    int methodCount = methods.length;

                    for (int index = 0; index < methodCount; ++index) {
                        Method method = declaredMethods[index];
                        // Only the name is compared, not the parameter types. getDeclaredMethods
                        // returns methods in no fixed order, so with overloads the one invoked is
                        // not determined.
                        if (methodName.equals(method.getName())) {
                            try {
                                // The args array is spread as the method's arguments; invoke
                                // applies access checks, so a private method here throws
                                // IllegalAccessException, which is printed.
                                method.invoke(object, args);
                            } catch (IllegalAccessException | InvocationTargetException e) {
                                e.printStackTrace();
                            }
                            // This return ends the whole search after the first name match, even
                            // when invoke failed, so a same-named method further up the hierarchy
                            // is never tried.
                            return;
                        }
                    }
                }

            });
        }
    }
}
