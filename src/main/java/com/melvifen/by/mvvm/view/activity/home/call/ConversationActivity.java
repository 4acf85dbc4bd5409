/*
 * Runs the screen for a two-person voice call. initViews parses the call JSON given to start into
 * a match bean and binds to MatchCallService. On connecting, the screen either takes over the bean
 * and message list the service already holds, or hands the service the new bean. Event handlers
 * for call end, identity opening and gift-added time skip any event whose random value matches the
 * last one seen. They then update the bean and the adapter's message list and push both back
 * through the binder, so reopening the screen restores them. Sending a gift first checks the
 * wallet balance; a low balance opens a recharge dialog, and a successful payment runs the balance
 * check again.
 */
package com.melvifen.by.mvvm.view.activity.home.call;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.GsonInstrumentation;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.CallVoiceMsgBean;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.WxPayInfo;
import com.p.component_data.event.PayEvent;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityConversationBinding;
import com.melvifen.by.dialog.ShowConversationDialog;
import com.melvifen.by.mvp.model.GetWalletInfoModel;
import com.melvifen.by.mvp.view.activity.ReportActivity;
import com.melvifen.by.mvvm.adapter.MatchCallVoiceMsgAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.CtDivorceStartBean;
import com.melvifen.by.mvvm.bean.OtherUserInfoBean;
import com.melvifen.by.mvvm.event.CtDivorceEndEvent;
import com.melvifen.by.mvvm.event.CtDivorceOpenIdentityEvent;
import com.melvifen.by.mvvm.event.CtSendGiftDivorceAddTimeEvent;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.ConversationModelView;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoom;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogFastRecharge;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogMatchingCallRule;
import com.melvifen.by.pay.PayCallback;
import com.melvifen.by.pay.WxpayUtil;
import com.melvifen.by.pay.alipay.AliPayUtil;
import com.melvifen.by.service.MatchCallService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 两个人的聊天对话界面
 */

public class ConversationActivity extends MyBaseActivity {
    /**
     * Set to the launching activity's task id by each accepted start call; it holds 1 until the
     * first one.
     */
    public static int INTENT_EXTRA_TASK_ID = 1;
    /**
     * Time in milliseconds of the last accepted start call. For example, starts at 5000 and 5600
     * keep only the first, while a start at 6100 is accepted.
     */
    private static long sLastTime;
    private LocalUserUtils mLocalUserUtils;
    private TRTCCloud mTRTCCloud;//TRTC SDK 实例对象
    protected TRTCVoiceRoom mTRTCVoiceRoom;//TRTC SDK 语音房对象对象

    private ActivityConversationBinding mBinding;
    private ConversationModelView mConversationModelView;
    protected ChatRoomModelView chatRoomModelView;
    /**
     * Created and bound in initViews and unbound in onDestroy; its onServiceConnected fills bind
     * and builds most of the call UI.
     */
    private CallConn mCallConn;
    /**
     * Header text view that lists the chat topics one per line; it is filled by the topic
     * observer.
     */
    private TextView contentTv;

    /**
     * The last random value handled for each event type. An event carrying the same random value
     * as the previous one is ignored, so a repeated delivery does not end the call, add a message
     * or add time twice.
     */
    private String endCallRandom;
    private String OpenIdentityRandom;
    private String addTimeRandom;


    /**
     * Stays true while this screen is resumed or paused. It is cleared by back, by
     * exitCallFinishActivity, and by onNewIntent when no user sig is stored.
     */
    public static boolean isStart;
    private String json;
    /**
     * endTime and ttlTime both start from the bean's getEndTimeTtl and grow by each gift's ttl;
     * only ttlTime is written back into the bean.
     */
    private int endTime;
    /**
     * Stays null until onServiceConnected runs, which happens after initViews returns. The event
     * handlers check for null before using it.
     */
    private MatchCallService.CallBinder bind;
    /**
     * Starts as an empty list handed to the adapter; it is replaced by the service's list when the
     * service already holds a call.
     */
    private List<CallVoiceMsgBean> msgList = new ArrayList<>();
    private String time ;
    /**
     * Parsed from the intent JSON in initViews. It is replaced by the service's bean when the
     * service already has one, so a reopened screen shows the live state.
     */
    private CtDivorceStartBean.DivorceMatchDtoBean bean;
    /**
     * Id of the other party: the accept user when the local uid equals the bean's user id,
     * otherwise the bean's user.
     */
    private String mOtherId;
    private GetWalletInfoModel mGetWalletModel;
    private DialogFastRecharge fastRechargeDialog;
    /**
     * Diamond balance needed before a gift is sent. A balance of 120 sends the gift, while 99.5
     * shows a toast and the recharge dialog.
     */
    private double specialPrice = 100;
    /**
     * Set to true when the screen is left with back; cleared in initViews and when the call ends.
     */
    public static boolean isMini;
    private MatchCallVoiceMsgAdapter adapter;
    private View headView;
    private int ttlTime;

    /**
     * Entry point for opening the call screen. It starts the activity in a new task and hands it
     * the call JSON both as the "json" extra and on the application's callJson.
     */
    public static void start(Activity activity, String json) {
        //防止重复打开
        if (System.currentTimeMillis() - sLastTime < 1000) {
            return;
        }
        sLastTime = System.currentTimeMillis();
        // Stores the caller's task id before the new-task launch, so the launching task stays
        // known.
        INTENT_EXTRA_TASK_ID = activity.getTaskId();
        Intent intent = new Intent(activity, ConversationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // exitCallFinishActivity sets this copy back to null when the call ends.
        BanyouApplication.getInstance().callJson = json;
        intent.putExtra("json", json);
        activity.startActivity(intent);
        BanyouApplication.stopMusic();//停止铃声播放
    }


    @Override
    protected void onResume() {
        // The ActivityInfo calls bracket super.onResume with the openrum agent's resume trace.
        ActivityInfo.resumeActivity(getClass().getName());
        hideFloatBall = true;//是否显示悬浮球
        isStart = true;//是否处于播放界面
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    /**
     * When the running screen gets a new intent and no user sig is stored, it clears isStart and
     * closes.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mLocalUserUtils = new LocalUserUtils();
        if (mLocalUserUtils.getUserSig() == null) {
            isStart = false;
            finish();
        }
    }

    @Override
    protected void initViews() {

        // Guards against running the setup twice. The flag is set below and nothing in this screen
        // clears it, so a second call skips parsing, binding and observers.
        if (isInCallActivity){
            return;
        }
        Log.e("ServiceConnection", "ServiceConnection ---------------initViews");

        mGetWalletModel = new GetWalletInfoModel();
        chatRoomModelView = new ChatRoomModelView(getActivity());
        MobclickAgentUtils.onEventClickObject(activity, MobclickAgentUtils.PAGE_CONVERSATION_ACTION, null);
        isMini = false;
        isInCallActivity = true;
        // dataBinding comes from the base activity for the layout returned by getContentView.
        mBinding = (ActivityConversationBinding)dataBinding;
        mLocalUserUtils = new LocalUserUtils();
        mConversationModelView = new ConversationModelView(this,mBinding);
        json = getIntent().getStringExtra("json");
        // The JSON is expected to parse into a CtDivorceStartBean with a non-null
        // getDivorceMatchDto; only that inner bean is kept.
        bean = ((CtDivorceStartBean) GsonInstrumentation.fromJson(BanyouApplication.getGson(), json, CtDivorceStartBean.class)).getDivorceMatchDto();
        // Turns the integer flags into booleans, where 1 means true; friend needs both to be 1.
        // For example, isPublic 1 and isAcceptPublic 0 give userIsOpen true, acceptUserIsOpen
        // false and friend false.
        bean.setUserIsOpen(bean.getIsPublic()==1);
        bean.setAcceptUserIsOpen(bean.getIsAcceptPublic()==1);
        bean.setFriend(bean.getIsPublic()==1 && bean.getIsAcceptPublic()==1);
        endTime = bean.getEndTimeTtl();
        ttlTime = bean.getEndTimeTtl();
        Intent intent = new Intent();
        intent.setClass(mContext, MatchCallService.class);
        mCallConn = new CallConn();
        // BIND_AUTO_CREATE creates the service if needed. The connection is delivered later to
        // CallConn.onServiceConnected, so bind is still null for the rest of this method.
        bindService(intent, mCallConn, BIND_AUTO_CREATE);
        if (mLocalUserUtils.getUid().equals(bean.getUserId())){
            mOtherId = bean.getAcceptUserId();
        }else {
            mOtherId = bean.getUserId();
        }


        // Must run before the service connects, because onServiceConnected calls
        // adapter.setNewData.
        initRecyclerView();


        mConversationModelView.getOtherUserInfoBeanMutableLiveData().observe(this, new Observer<OtherUserInfoBean>() {
                    @Override
                    public void onChanged(OtherUserInfoBean otherUserInfoBean) {
                        // Only a code of 0 opens the profile dialog; its follow callback passes
                        // the id on to addAttention.
                        if (otherUserInfoBean.getCode() == 0){
                            ShowConversationDialog.getInstance(otherUserInfoBean.getData(),mContext)
                                    .show(getSupportFragmentManager(), new ShowConversationDialog.VisitorOperationListener() {
                                        @Override
                                        public void follow(String id) {
                                            mConversationModelView.addAttention(id);
                                        }
                                    });
                        }
                    }
        });

        mConversationModelView.getChatTopicListMutableLiveData().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> list) {

                // An empty list leaves the header text as it was.
                if (!list.isEmpty()){
                    StringBuilder builder = new StringBuilder();
                    for (String s : list) {
                        builder.append(s);
                        builder.append("\n");
                    }
                    contentTv.setText(builder.toString());
                }

                //若没有启动一个服务
                if (!MatchCallService.IS_CALLING){

                    // Setting the static flag here means a later topic refresh from the header
                    // button does not add this opening message again.
                    MatchCallService.IS_CALLING = true;
                    CallVoiceMsgBean msgBean = new CallVoiceMsgBean(1,"已开启三分钟语音速配连麦，赠送小礼物可以延长连麦时间哦～");
                    adapter.addData(msgBean);

                    // If the topics arrive before the service connects, the list is not pushed
                    // here.
                    if (bind != null){
                        bind.setMsgList(adapter.getData());
                    }

                }

            }
        });

        // Requests the first topic list; the result lands in the observer above, which also adds
        // the opening message.
        mConversationModelView.getChatTopicList();

        chatRoomModelView.getAliPayInfoMutableLiveData().observe(this, new Observer<AliPayInfo>() {
            @Override
            public void onChanged(AliPayInfo info) {
                // A successful Alipay payment runs the balance check again, which sends the gift
                // once the balance reaches specialPrice.
                AliPayUtil.getInstance().payV2(info.getData(), getActivity(), new PayCallback() {
                    @Override
                    public void Succeess() {
                        getWalletInfo();
                    }

                    @Override
                    public void Error() {

                    }
                });

            }
        });

        chatRoomModelView.getWxPayInfoMutableLiveData().observe(this, new Observer<WxPayInfo>() {
            @Override
            public void onChanged(WxPayInfo info) {
                // No callback is passed here. reEvent runs the balance check again whenever a
                // PayEvent with code 0 arrives.
                WxpayUtil.getInstance().sendReq(getActivity(), info.getData());

            }
        });



    }

    private void initRecyclerView(){

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent, because the view is attached as the adapter's header rather
        // than to a layout.
        headView = XMLParseInstrumentation.inflate(inflater, R.layout.head_match_call_talk_about_layout, null);
        contentTv = headView.findViewById(R.id.content_tv);
        // The refresh button asks for a new topic list, which replaces the header text through the
        // topic observer.
        headView.findViewById(R.id.refresh_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, ConversationActivity.class);
                MobclickAgentUtils.onEventClickObject(activity, MobclickAgentUtils.PAGE_CONVERSATION_ACTION, MobclickAgentUtils.CLICK_CONVERSATION_CHANGE_COPY_WRITING_BUTTON);
                mConversationModelView.getChatTopicList();
                MethodInfo.onClickEventEnd();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置滑动模式
        mBinding.mRecyclerView.setLayoutManager(linearLayoutManager);
        //数据适配器
        adapter = new MatchCallVoiceMsgAdapter(msgList);
        // The header is added before setAdapter, so it sits above every message row.
        adapter.addHeaderView(headView);
        mBinding.mRecyclerView.setAdapter(adapter);

    }


    /**
     * 获取用户钱包余额
     */
    private void getWalletInfo() {
        // Sends an empty parameter map. The request runs on the io scheduler, and the result is
        // handled on the main thread.
        mGetWalletModel.getWalletInfo(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData data) {
                        final MyWalletInfo myWallet = (MyWalletInfo) data;
                        if (myWallet.getData().getDiamond()>=specialPrice){
                            sendGift();
                        }else {
                            ToastUtils.showToastLong("您的余额不足，请充值哦~");
                            // A new dialog is built each time the balance is low. Its recharge
                            // choice goes on to payRecharge.
                            fastRechargeDialog = DialogFastRecharge.with(getApplicationContext());
                            fastRechargeDialog.setFastRechargeCallback(new DialogFastRecharge.FastRechargeCallback() {
                                @Override
                                public void FastRecharge(int payType, String goodsId) {
                                    payRecharge(payType,goodsId);
                                }
                            });
                            // Keeps the dialog from being shown a second time while it is already
                            // on screen.
                            if (fastRechargeDialog != null && !fastRechargeDialog.isShowing()){
                                fastRechargeDialog.showDialog(getSupportFragmentManager(),myWallet,myWallet.getData().getDiamond(),specialPrice);
                            }
                        }

                    }

                    @Override
                    public void error(BaseData data) {

                    }
                });//添加订阅者
    }

    /**
     * 购买
     */
    private void payRecharge(int pay,String goodsId){
        // A pay type of 0 selects Alipay; any other value selects WeChat pay.
        if (pay == 0){
            chatRoomModelView.rechargeByAli(goodsId,pay);
        }else {
            chatRoomModelView.rechargeByWx(goodsId,pay);
        }
    }

    @Subscribe
    public void reEvent(PayEvent event) {
        // Code 0 means success and runs the balance check again, so the gift can be sent. Code -1
        // means failure, and any other code is treated as cancelled.
        if (event.code == 0) {
            ToastUtils.showToastShort("支付成功");
            getWalletInfo();
        } else if (event.code == -1) {
            ToastUtils.showToastShort("支付失败");
        } else {
            ToastUtils.showToastShort("支付取消");
        }
    }


    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        // Pausing keeps isStart true, so a paused call screen still counts as the current one.
        isStart = true;
        ActivityInfo.endPauseActivity(this.getClass().getName());
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen without calling bind.onStopCall, unlike exitCallFinishActivity,
        // so the service's call is not stopped from here.
        isMini = true;
        isStart = false;
        finish();
    }

    @Subscribe
    public void ctDivorceEndEvent(CtDivorceEndEvent ctDivorceEndEvent){
        // Only an end event with a new random value closes the call.
        if (!TextUtils.equals(endCallRandom,ctDivorceEndEvent.getRandom())){
            endCallRandom = ctDivorceEndEvent.getRandom();
            exitCallFinishActivity();
        }
    }

    /**
     * Ends the call screen for good. Both static flags are cleared and the stored json is dropped,
     * so nothing points back to this call; the service leaves the call's room and stops counting, and
     * the finish screen shows the call with its length as the service counted it.
     */
    private void exitCallFinishActivity(){
        if (bind != null) bind.onStopCall();
        isMini = false;
        isStart = false;
        isCallVisibility=false;
        BanyouApplication.getInstance().callJson = null;
        // When the service is not bound, the locally parsed bean is passed instead.
        ConversationFinishActivity.startActivity(this, bind != null ? bind.getMatchCallBean() : bean, null);
        finish();
    }

    @Subscribe
    public void ctDivorceOpenIdentityEvent(CtDivorceOpenIdentityEvent ctDivorceOpenIdentityEvent){
        if (!TextUtils.equals(OpenIdentityRandom,ctDivorceOpenIdentityEvent.getRandom())){
            OpenIdentityRandom = ctDivorceOpenIdentityEvent.getRandom();
            // When the local user is the one who opened, the publish button is disabled and marked
            // as opened.
            if (mLocalUserUtils.getUid().equals(ctDivorceOpenIdentityEvent.getOpenUserId())){
                mBinding.ivPublish.setEnabled(false);
                mBinding.ivPublish.setImageResource(R.drawable.icon_match_call_publish_open);
                mBinding.publishTv.setText("已经公开");
            }
            // A friend result adds message type 4 and switches the button to the friend icon.
            // Otherwise message type 2 is added, carrying the opener's id.
            if (ctDivorceOpenIdentityEvent.isFriend()){
                CallVoiceMsgBean msgBean = new CallVoiceMsgBean(4,"");
                adapter.addData(msgBean);
                mBinding.ivPublish.setImageResource(R.drawable.icon_call_is_priend);
                mBinding.publishTv.setText("达成好友");
            }else {
                CallVoiceMsgBean msgBean = new CallVoiceMsgBean(2,"");
                msgBean.setUserId(ctDivorceOpenIdentityEvent.getOpenUserId());
                adapter.addData(msgBean);
            }

            // Scrolls to the last message; the else branch is reached only for an empty list and
            // scrolls to position 0.
            if (adapter.getData().size() > 0){
                mBinding.mRecyclerView.smoothScrollToPosition(adapter.getData().size()-1);
            }else {
                mBinding.mRecyclerView.smoothScrollToPosition(adapter.getData().size());
            }
            // Pushes the list to the service, so a reopened screen shows these messages.
            if (bind != null) bind.setMsgList(adapter.getData());
            // Marks the opener's side as open. The event's friend value then replaces the bean's
            // friend flag.
            if (ctDivorceOpenIdentityEvent.getOpenUserId().equals(bean.getUserId())){
                bean.setUserIsOpen(true);
            }
            if (ctDivorceOpenIdentityEvent.getOpenUserId().equals(bean.getAcceptUserId())){
                bean.setAcceptUserIsOpen(true);
            }
            bean.setFriend(ctDivorceOpenIdentityEvent.isFriend());

            // The local opener's own photo goes into ivPhoto, and the other side's opener fills
            // otherName and ivOtherPhoto. In both cases, user versus accept user fields are chosen
            // by comparing the opener with the bean's user id.
            if (mLocalUserUtils.getUid().equals(ctDivorceOpenIdentityEvent.getOpenUserId())){
                mBinding.tvNickName.setText("我");
                if (ctDivorceOpenIdentityEvent.getOpenUserId().equals(bean.getUserId())){
                    PicUtils.showHeadPic(this,mBinding.ivPhoto,bean.getHeadPortrait(),0);
                }else {
                    PicUtils.showHeadPic(this,mBinding.ivPhoto,bean.getAcceptHeadPortrait(),0);
                }

            }else {
                if (ctDivorceOpenIdentityEvent.getOpenUserId().equals(bean.getUserId())){
                    mBinding.otherName.setText(bean.getNickname());
                    PicUtils.showHeadPic(this,mBinding.ivOtherPhoto,bean.getHeadPortrait(),0);
                }else {
                    mBinding.otherName.setText(bean.getAcceptNickname());
                    PicUtils.showHeadPic(this,mBinding.ivOtherPhoto,bean.getAcceptHeadPortrait(),0);
                }

            }
            // Pushes the updated bean to the service, so its open and friend flags carry over to a
            // reopened screen.
            if (bind != null) bind.setMatchCallBean(bean);

        }
    }

    @Subscribe
    public void ctSendGiftDivorceAddTimeEvent(CtSendGiftDivorceAddTimeEvent ctSendGiftDivorceAddTimeEvent){
        if (!TextUtils.equals(addTimeRandom,ctSendGiftDivorceAddTimeEvent.getRandom())){
            addTimeRandom = ctSendGiftDivorceAddTimeEvent.getRandom();
            //赠送的时长
            if (bind != null) bind.setEndTime(ctSendGiftDivorceAddTimeEvent.getDivorceGiveGiftDto().getTtl());
            // The binder gets only this gift's ttl, while ttlTime is the running total saved into
            // the bean. For example, a start of 180 plus a gift of 60 gives a ttlTime of 240.
            endTime = endTime + ctSendGiftDivorceAddTimeEvent.getDivorceGiveGiftDto().getTtl();
            ttlTime = ttlTime + ctSendGiftDivorceAddTimeEvent.getDivorceGiveGiftDto().getTtl();
            bean.setEndTimeTtl(ttlTime);
            // Any sender other than the bean's user id is counted as a gift from the accept user.
            if (ctSendGiftDivorceAddTimeEvent.getDivorceGiveGiftDto().getUserId().equals(bean.getUserId())){
                bean.setUserSendGiftCount(bean.getUserSendGiftCount()+1);
            }else {
                bean.setAcceptUserSendGiftCount(bean.getAcceptUserSendGiftCount()+1);
            }

            // Message type 3 records the gift together with its sender's id.
            CallVoiceMsgBean msgBean = new CallVoiceMsgBean(3,"");
            msgBean.setUserId(ctSendGiftDivorceAddTimeEvent.getDivorceGiveGiftDto().getUserId());
            adapter.addData(msgBean);
            if (!adapter.getData().isEmpty()){
                mBinding.mRecyclerView.smoothScrollToPosition(adapter.getData().size()-1);
            }else {
                mBinding.mRecyclerView.smoothScrollToPosition(adapter.getData().size());
            }
            // Both the list and the bean go to the service, so its state matches this screen.
            if (bind != null) {
                bind.setMsgList(adapter.getData());
                bind.setMatchCallBean(bean);
            }

        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        // addClick takes a Consumer that runs on each click of the view.
        addClick(mBinding.ivRuleMatch, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                DialogMatchingCallRule.with(getActivity())
                        .showDialog(getSupportFragmentManager());
            }
        });

        addClick(mBinding.reportPersonIv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Report type 2 uses the other party's id and the name on screen. That name is the
                // placeholder while the other side has not opened its identity.
                ReportActivity.newStart(ConversationActivity.this, 2, mOtherId,
                        mBinding.otherName.getText().toString());
            }
        });

        addClick(mBinding.zoomActivityIv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {

                onBackPressed();
            }
        });
        addClick(mBinding.ivOtherPhoto, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The other party's profile is fetched only when that side has opened its
                // identity; otherwise the click does nothing.
                if (mLocalUserUtils.getUid().equals(bean.getUserId())){
                    if (bean.isAcceptUserIsOpen()){
                        mConversationModelView.getUserInfo(mOtherId);
                    }
                }else {
                    if (bean.isUserIsOpen()){
                        mConversationModelView.getUserInfo(mOtherId);
                    }
                }
            }
        });
        addClick(mBinding.ivPhoto, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
            }
        });

        mBinding.ivPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, ConversationActivity.class);
                MobclickAgentUtils.onEventClickObject(activity, MobclickAgentUtils.PAGE_CONVERSATION_ACTION, MobclickAgentUtils.CLICK_CONVERSATION_PUBLIC_ID_BUTTON);
                mConversationModelView.openIdentity();
                MethodInfo.onClickEventEnd();
            }
        });

        addClick(mBinding.sendGiftTv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Sending a gift always starts with the balance check, which sends the gift or
                // opens the recharge dialog.
                getWalletInfo();
            }
        });

        mBinding.ivMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, ConversationActivity.class);
                // A selected state means muted. A click flips the state, the icon and the
                // service's local audio mute together.
                if (mBinding.ivMicrophone.isSelected()){
                    mBinding.ivMicrophone.setImageResource(R.drawable.conversation_microphone_open);
                    bind.setMuteLocalAudio(false);
                    mBinding.ivMicrophone.setSelected(false);
                }else {
                    mBinding.ivMicrophone.setImageResource(R.drawable.conversation_microphone_close);
                    mBinding.ivMicrophone.setSelected(true);
                    bind.setMuteLocalAudio(true);
                }
                MethodInfo.onClickEventEnd();
            }
        });
        // The speaker starts as selected, meaning remote audio is on; onServiceConnected later
        // copies the service's state.
        mBinding.ivSpeaker.setSelected(true);
        mBinding.ivSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, ConversationActivity.class);
                // Here a selected state means remote audio is playing, which is the reverse of the
                // microphone button.
                if (mBinding.ivSpeaker.isSelected()){
                    mBinding.ivSpeaker.setImageResource(R.drawable.speaker_close);
                    mBinding.ivSpeaker.setSelected(false);
                    bind.setMuteAllRemoteAudio(true);
                }else {
                    mBinding.ivSpeaker.setImageResource(R.drawable.speaker_open);
                    mBinding.ivSpeaker.setSelected(true);
                    bind.setMuteAllRemoteAudio(false);
                }
                MethodInfo.onClickEventEnd();
            }
        });

        mBinding.ivHandup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, ConversationActivity.class);
                MobclickAgentUtils.onEventClickObject(activity, MobclickAgentUtils.PAGE_CONVERSATION_ACTION, MobclickAgentUtils.CLICK_CONVERSATION_HANG_UP_BUTTON);
                // The screen is not closed here; it closes when ctDivorceEndEvent calls
                // exitCallFinishActivity.
                mConversationModelView.hangUpMatch(mLocalUserUtils.getUid()+"");
                MethodInfo.onClickEventEnd();
            }
        });


    }

    private void sendGift(){
        MobclickAgentUtils.onEventClickObject(activity, MobclickAgentUtils.PAGE_CONVERSATION_ACTION, MobclickAgentUtils.CLICK_CONVERSATION_SEND_GIFT_BUTTON);
        // The gift goes to the other party in the room taken from the bean.
        mConversationModelView.giveGift(mOtherId,bean.getRoomId());
    }



    @Override
    protected int getContentView() {
        return R.layout.activity_conversation;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }



    /**
     * Connects this screen to the running call kept by MatchCallService and builds the UI from
     * that call's state.
     */
    class CallConn implements ServiceConnection{

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // A non-null bean from the service means a call is already running. Its bean and
            // message list replace the local ones, so a reopened screen resumes rather than
            // restarts.
            bind = (MatchCallService.CallBinder) service;
            CtDivorceStartBean.DivorceMatchDtoBean bean1 = bind.getMatchCallBean();
            Log.e("ServiceConnection","onServiceConnected");
            if (bean1 != null){
                Log.e("ServiceConnection","onServiceConnected" + "-------" + bean1);
                msgList = bind.getMsgList();
                adapter.setNewData(msgList);
                bean = bean1;
            }else {
                bind.setMatchCallBean(bean);
                // a new call: the service joins its room and counts its time down
                bind.getCallService().onStart(bean.getEndTimeTtl(), bean.getRoomId());
            }
            // The publish button is disabled when the local user's side is already open; a friend
            // result then overrides the icon and text.
            if (bean.isUserIsOpen() && mLocalUserUtils.getUid().equals(bean.getUserId())){
                mBinding.ivPublish.setEnabled(false);
                mBinding.ivPublish.setImageResource(R.drawable.icon_match_call_publish_open);
                mBinding.publishTv.setText("已经公开");
            }
            if (bean.isAcceptUserIsOpen() && mLocalUserUtils.getUid().equals(bean.getAcceptUserId())){
                mBinding.ivPublish.setEnabled(false);
                mBinding.ivPublish.setImageResource(R.drawable.icon_match_call_publish_open);
                mBinding.publishTv.setText("已经公开");
            }

            if (bean.isFriend()){
                mBinding.ivPublish.setImageResource(R.drawable.icon_call_is_priend);
                mBinding.publishTv.setText("达成好友");
            }
            // Microphone and speaker states are read from the service, so the buttons match the
            // call after a reopen.
            boolean mute = bind.getCallService().ismIsMute();

            mBinding.ivMicrophone.setSelected(mute);
            mBinding.ivMicrophone.setImageResource(mute ? R.drawable.conversation_microphone_close : R.drawable.conversation_microphone_open);


            boolean muteAll = bind.getCallService().ismIsMuteAll();
            mBinding.ivSpeaker.setImageResource(muteAll?R.drawable.speaker_close:R.drawable.speaker_open);
            mBinding.ivSpeaker.setSelected(!muteAll);

            // ivPhoto and tvNickName always show the local user. The other side shows the
            // placeholder name, and no photo is loaded, until that side is open.
            if (mLocalUserUtils.getUid().equals(bean.getUserId())){
                mBinding.tvNickName.setText("我");
                mBinding.otherName.setText(bean.isAcceptUserIsOpen() ? bean.getAcceptNickname():"神秘人");
                if (bean.isUserIsOpen()){
                    PicUtils.showHeadPic(getActivity(),mBinding.ivPhoto, bean.getHeadPortrait(),0);
                }
                if (bean.isAcceptUserIsOpen()){
                    PicUtils.showHeadPic(getActivity(),mBinding.ivOtherPhoto, bean.getAcceptHeadPortrait(),0);
                }
            }else {
                mBinding.otherName.setText(bean.isUserIsOpen() ? bean.getNickname():"神秘人");
                mBinding.tvNickName.setText("我");
                if (bean.isUserIsOpen()){
                    PicUtils.showHeadPic(getActivity(),mBinding.ivOtherPhoto, bean.getHeadPortrait(),0);
                }
                if (bean.isAcceptUserIsOpen()){
                    PicUtils.showHeadPic(getActivity(),mBinding.ivPhoto, bean.getAcceptHeadPortrait(),0);
                }
            }

            // An empty time string from the service triggers a hang-up request and clears
            // isCallVisibility. Any other string is shown as the remaining time.
            bind.setCallBack(new MatchCallService.CallServiceEndTimeOrUserVoiceVolumeCallBack() {
                @Override
                public void onEndTime(int endTime,String time) {
                    if (time.isEmpty()){
                        mConversationModelView.hangUpMatch(mLocalUserUtils.getUid()+"");
                        isCallVisibility = false;
                    }else {
                        mBinding.tvTime.setText(time);
                        isCallVisibility = true;
                    }
                }

                @Override
                public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes) {
                    // A volume above 0 shows and starts the wave view for that side; any other
                    // value hides it. Every id that is not the local uid counts as the other side.
                    for(TRTCCloudDef.TRTCVolumeInfo info : userVolumes){
                        if (mLocalUserUtils.getUid().equals(info.userId)){
                            if (info.volume>0){
                                mBinding.myWhew.setVisibility(View.VISIBLE);
                                mBinding.myWhew.start();
                            }else {
                                mBinding.myWhew.setVisibility(View.INVISIBLE);
                            }
                        }else {
                            if (info.volume>0){
                                mBinding.otherWhew.setVisibility(View.VISIBLE);
                                mBinding.otherWhew.start();
                            }else {
                                mBinding.otherWhew.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            });

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding made in initViews.
        unbindService(mCallConn);
        Log.e("ServiceConnection","ConversationActivity------onDestroy");
    }
}
