/*
 * Runs one-to-one chat for a single peer on top of a TUIKit chat view, adding follow and remark
 * controls, gifts, business cards, video sending, skill orders with payment, sharing and blocking.
 * initView binds views, registers three refresh receivers (released in onDestroy) and reads the IM
 * blacklist; initData then reads the C2CChatInfo argument, builds the TUIC2CChatFragment and its
 * presenter, and uses the peer id to decide which controls, actions and requests apply. Server
 * calls go either through the lazily built ChatPresenter via http(tag), whose answers come back
 * through the contract callbacks below, or straight through model and view-model objects.
 * mVisitorInfo, the selected skill, count and price are shared state that the dialogs, payment
 * callbacks and order message all read. A paid order ends in sendOrderMsg, which posts
 * OrderStatusUpdateEvent and so reruns initData.
 */
package com.melvifen.by.mvp.view.fragment.friend;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.base.NoToastSubscriber;
import com.p.component_base.esy_pop.EasyPopup;
import com.p.component_base.event.OrderStatusUpdateEvent;
import com.p.component_base.event.SetChatInfoEven;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.DialogSetRemark;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.UserDetailsMoreDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ShareUtil;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.ChatBackGroundOrBubbleBean;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.FriendsListInfo;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.RoomLockInfo;
import com.p.component_data.bean.SkillsListInfo;
import com.p.component_data.bean.VisitorInfo;
import com.p.component_data.bean.WxPayInfo;
import com.p.component_data.event.PayEvent;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.GameSelectForPayAdapter;
import com.melvifen.by.mvp.adapter.SkillListAdapter;
import com.melvifen.by.mvp.contract.BlankListManagerContract;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.GetSkillsContract;
import com.melvifen.by.mvp.contract.GetVisitInfoContract;
import com.melvifen.by.mvp.contract.MessageConctract;
import com.melvifen.by.mvp.contract.NewOrderContract;
import com.melvifen.by.mvp.contract.SharePageContract;
import com.melvifen.by.mvp.model.GetVisitInfoModel;
import com.melvifen.by.mvp.model.GetWalletInfoModel;
import com.melvifen.by.mvp.presenter.ChatPresenter;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.view.activity.DynamicDetailsOldActivity;
import com.melvifen.by.mvp.view.activity.LiveAudienceActivity;
import com.melvifen.by.mvp.view.activity.RechargeDiamondActivity;
import com.melvifen.by.mvp.view.activity.ReportActivity;
import com.melvifen.by.mvp.view.activity.SavePhotoViewActivity;
import com.melvifen.by.mvp.view.activity.SkillForAnchorActivity;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvp.view.activity.live.BlacklistStatusActivity;
import com.melvifen.by.mvp.view.design.ShareDialog;
import com.melvifen.by.mvp.view.fragment.interfaces.ChatInputMoreActionCallback;
import com.melvifen.by.mvvm.adapter.UserSkillAdapter;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.bean.FastMakeFriendMessageBean;
import com.melvifen.by.mvvm.event.AttentionEvent;
import com.melvifen.by.mvvm.event.JumpChatRoomEvent;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.model.CheckUserMsgBean;
import com.melvifen.by.mvvm.model.CommModel;
import com.melvifen.by.mvvm.model.ConversationModel;
import com.melvifen.by.mvvm.model.HomeModel;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.ConversationModelView;
import com.melvifen.by.mvvm.modelview.FastMakeFriendViewModel;
import com.melvifen.by.mvvm.modelview.UserCommModelView;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.mvvm.utils.image.PictureSelectorExKt;
import com.melvifen.by.mvvm.utils.image.ScopeStorageUtilsKt;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.home.DynamicDetailsActivity;
import com.melvifen.by.mvvm.view.activity.home.message.ChatSetActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;
import com.melvifen.by.pay.PayCallback;
import com.melvifen.by.pay.WxpayUtil;
import com.melvifen.by.pay.alipay.AliPayUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//消息界面
public class ChatFragment extends BaseFragment implements
        MessageConctract.MessageView,
        GetVisitInfoContract.GetVisitInfoView, CustomGiftFragment.SelectGiftCallback,
        GetSkillsContract.GetSKillView, ChangeAttentionContract.ChangeAttentionView,
        NewOrderContract.GetPayView, SharePageContract.ShareUserView,
        BlankListManagerContract.BlankListView, UserDetailsMoreDialog.UserDetailsMoreCallback {

    /**
     * Read in initView from the hosting activity's intent extra "uid", not from the fragment
     * arguments; its only use here is to compute isMyself.
     */
    private String mUid;
    /**
     * Set in initData from the "cmi_chatInfo" argument; its id drives nearly every branch below,
     * so code that runs before initData must not rely on it, as the blacklist callback shows by
     * checking for null.
     */
    private ChatInfo mChatInfo;
    /**
     * True when the stored "cmi_user_id" equals mUid; the remark dialog then opens empty instead
     * of reading the peer's remark.
     */
    private boolean isMyself;//是否是自己
    /**
     * Built on the first http call, which also registers this fragment as every view the presenter
     * reports to; the pay, order and block paths call it directly and expect that first call to
     * have happened.
     */
    private ChatPresenter mChatPresenter;
    /**
     * Used by getUserData, which only needs the peer's follow state to show or hide the remark
     * icon.
     */
    private GetVisitInfoContract.GetVisitInfoModel mGetVisitInfoModel = new GetVisitInfoModel();
    /**
     * Tags understood by the switch in http; CHANGE_ATTENTION serves both following and
     * unfollowing, chosen there from isFans.
     */
    private final String GET_VISITOR = "getVisitor";
    private final String GET_SKILLS = "getSkills";
    private final String CHANGE_ATTENTION = "unattention";
    private final String SHARE = "share";
    /**
     * Peer profile filled by getUserData and reVisitInfo; its isFans flag is also flipped locally
     * by the receivers and follow callbacks so the follow bar and remark icon stay in step without
     * a new request.
     */
    private VisitorInfo.DataBean mVisitorInfo;
    /**
     * Kept so onActivityResult can hand the QQ share result back to the same listener that started
     * the share.
     */
    private IUiListener mShareListener;
    private int toAccount = -1;
    /**
     * Stays -1 until selectGift stores a choice; http("giftElem") reads it as the gift id.
     */
    private int mSelectGiftId = -1;
    /**
     * Stored by shareResult so each share option in its dialog can read the page address later.
     */
    private String mUserInfoURL;
    private ChatView mChatLayout;
    private TitleBarLayout mTitleBarLayout;
    private MessageRecyclerView mMessageLayout;
    private InputView mInputLayout;
    /**
     * Created in initData; onResume reaches its presenter to load newer messages, so onResume
     * relies on initData having run.
     */
    private TUIC2CChatFragment tuic2CChatFragment;
    //支付方式（0-支付宝，1-微信，3-钻石兑换）
    private int mPayType = 1;
    /**
     * Codes for the cash payment types that selectPay writes into mPayType; the diamond type uses
     * the literal 3.
     */
    private final int NEW_ORDER_ALIPAY = 0;
    private final int NEW_ORDER_WXPAY = 1;
    private final String NEW_ORDER = "NEW_ORDER";
    private TextView mTvAttention, mTvNickName;
    private ImageView mImgAmend, mImgBack, mImgShare, mImgMoreOperation;
    /**
     * Kept current by a text watcher on the order notes field and sent as "note", with an empty
     * string used when it is null.
     */
    private String mNotes;
    private TextView follow;
    /**
     * Marks quick-friend messages as read or replied, keyed by the ployId found in a message's
     * cloud data.
     */
    private FastMakeFriendViewModel friendViewModel;
    private ChatRoomModelView chatRoomModelView;
    private ChatRoomModel mChatRoomModel;
    /**
     * Sent as the "key" extra of the chat-settings refresh broadcast.
     */
    private String nickame;
    /**
     * Set by reAliPayInfo and reWxPayInfo from the server's answer, then written into the order
     * message by sendOrderMsg.
     */
    private long mOrderId;
    /**
     * Megabytes, compared with the size FileUtil returns for unit 3; a 120.5 MB file fails the
     * check and the video is not sent.
     */
    private final int MAX_VIDEO_SIZE = 100;
    /**
     * Guards onDestroy so the three receivers are unregistered once, and only after initView
     * registered them.
     */
    private boolean mReceiversRegistered;

    /**
     * A null bundle becomes an empty one so getArguments() is non-null, but initData still needs
     * "cmi_chatInfo" inside it.
     */
    public static ChatFragment newInstance(Bundle args) {
        if (args == null) {
            args = new Bundle();
        }
        ChatFragment instance = new ChatFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected void initView() {
        // Input-area sub-views come from the chat view's input layout, while the follow bar and
        // close button are bound from this fragment's own layout.
        mChatLayout = (ChatView) bindViewById(R.id.chat_layout);
        mConversationModel = new ConversationModel();
        mTitleBarLayout = mChatLayout.getTitleBar();
        mGetWalletModel = new GetWalletInfoModel();
        mChatRoomModel=new ChatRoomModel();
        friendViewModel = new FastMakeFriendViewModel(getActivity());
        modelView = new UserCommModelView(getActivity().getApplication());
        layoutFollow = (LinearLayout) bindViewById(R.id.layout_follow);
        layout_chat = mChatLayout.getInputLayout().getLlChatroom();
        layout_nospeak = mChatLayout.getInputLayout().getLlNospeak();
        chat_message_input1 = mChatLayout.getInputLayout().getChatMessageInput1();
        // The peer uid comes from the activity intent here, while the chat info used everywhere
        // else comes from the fragment arguments.
        mUid = getActivity().getIntent().getStringExtra("uid");
        isMyself = SPUserUtils.getString("cmi_user_id").equals(mUid);
        follow = (TextView) bindViewById(R.id.iv_follow);
        // Each receiver updates this screen when another screen broadcasts a change: the first
        // sets the title name, the second marks the peer as followed, the third as unfollowed.
        IntentFilter filter = new IntentFilter("com.example.ACTION_REFRESH_FRIENDS_ChatF");
        getActivity().registerReceiver(refreshReceiver, filter);
        IntentFilter filter1 = new IntentFilter("com.example.ACTION_REFRESH_FRIENDS_GUANZHU");
        getActivity().registerReceiver(refreshReceiver1, filter1);
        IntentFilter filter2 = new IntentFilter("com.example.ACTION_REFRESH_FRIENDS_QUXIAO");
        getActivity().registerReceiver(refreshReceiver2, filter2);
        // Set only after all three registrations so onDestroy unregisters exactly what was
        // registered.
        mReceiversRegistered = true;
        // Closing only hides the follow bar; no request is sent and a later reVisitInfo can show
        // it again.
        bindViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutFollow.setVisibility(View.GONE);
            }
        });
        mImgBack = mTitleBarLayout.getLeftIcon();
        mImgAmend = mTitleBarLayout.getmImageAmend();
        mTvNickName = mTitleBarLayout.getMiddleTitle();
        mImgShare = mTitleBarLayout.mImgShare();
        mMessageLayout = mChatLayout.getMessageLayout();
        // Rounds message avatars with radius 8 before any messages are bound.
        mMessageLayout.setAvatarRadius(8);
        mInputLayout = mChatLayout.getInputLayout();
        chatRoomModelView=new ChatRoomModelView(getActivity());
        // Commits the new remark through chatRoomModelView, then at once sends seven refresh
        // broadcasts so other screens reload names; the broadcasts go out before the server result
        // arrives in the observer below.
        mImgAmend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads mVisitorInfo, so for another user the dialog can open only after the
                // profile has loaded.
                String nickname = isMyself ? "" : mVisitorInfo.getRemarksName();
                DialogSetRemark dialogSetRemark = new DialogSetRemark();
                dialogSetRemark.setRemarksName(nickname);
                dialogSetRemark.setRemarkCommitListener(new DialogSetRemark.RemarkCommitListener() {

                    @Override
                    public void getRemarkString(String remarkString) {
                        clickRemark(remarkString);
                        sendRefreshBroadcast_people();
                        sendRefreshBroadcast_ChatToPerson();
                        sendRefreshBroadcastFansList();
                        sendRefreshBroadcastFriendsList();
                        sendRefreshBroadcastAttentionList();
                        sendRefreshBroadcastChatSet();
                        sendRefreshBroadcastMessage();
                        Log.i("IsFans", "initView: "+mVisitorInfo.getIsFans());
                    }
                });
                dialogSetRemark.show(getActivity().getSupportFragmentManager());
            }
        });
        // The server's msg is the remark it saved; an empty msg keeps the old remark and shows the
        // nickname, so msg "Al" puts "Al" in the title while msg "" puts the nickname there.
        chatRoomModelView.getSetUserRemarksMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                mVisitorInfo.setRemarksName(TextUtils.isEmpty(baseData.getMsg()) ? mVisitorInfo.getRemarksName() : baseData.getMsg());
                Log.i("99999999999999999", "onChanged: "+mVisitorInfo.getRemarksName()+"111111111"+baseData.getMsg());
                String nickName=mVisitorInfo.getNickname();
                // Read after the first setRemarksName, so it already holds the new remark when the
                // title shows it.
                String remark=mVisitorInfo.getRemarksName();
                if (baseData.getMsg().isEmpty()){
                    mTvNickName.setText(nickName);
                    mVisitorInfo.setRemarksName(TextUtils.isEmpty(baseData.getMsg()) ? mVisitorInfo.getRemarksName() : baseData.getMsg());
                }else {
                    mTvNickName.setText(remark);
                    mVisitorInfo.setRemarksName(TextUtils.isEmpty(baseData.getMsg()) ? mVisitorInfo.getRemarksName() : baseData.getMsg());
                }
            }
        });
        // Loads our IM blacklist once; if the peer is in it, mBlockStatus becomes true and
        // clickBlock will remove rather than add. The peer is matched only when mChatInfo is
        // already set when the callback arrives; errors leave the status false.
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                if (mChatInfo != null) {
                    for (V2TIMFriendInfo info : v2TIMFriendInfos) {
                        if (info.getUserID().equals(mChatInfo.getId())) {
                            mBlockStatus = true;
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
    /**
     * Rebuilds the whole chat setup, including a new TUIC2CChatFragment and presenter;
     * sendOrderMsg posts this event, so each placed order reinitialises the screen.
     */
    @Subscribe
    public void orderStatusUpdateEvent(OrderStatusUpdateEvent event) {
        initData();
    }

    /**
     * Created in initData just before checkUserMessagePermission uses it.
     */
    private CommModel mCommModel;
    /**
     * Checked by sendCardMessage; while it is null the card picker opens with no permission check.
     */
    private CheckUserMsgBean checkUserMessagePermission;
    private UserCommModelView modelView;

    /**
     * Asks the server whether we may message the peer. Code 10011 swaps the input bar for the
     * no-speak bar, and taps on that bar or on the first input field toast the server's message;
     * other codes leave the input as it is.
     */
    public void checkUserMessagePermission() {
        Map<String, Object> params = new HashMap<>();
        params.put("receiveUserId",mChatInfo.getId());
        mCommModel.checkUserMessagePermission(params, new NoToastSubscriber() {
            @Override
            public void next(BaseData data) {
               if (data.getCode()==10011){
                   layout_nospeak.setVisibility(View.VISIBLE);
                   layout_chat.setVisibility(View.GONE);
                   layout_nospeak.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           ToastUtils.showToastShort(data.getMsg());
                       }
                   });
                   chat_message_input1.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           ToastUtils.showToastShort(data.getMsg());
                       }
                   });
               }
            }

            @Override
            public void error(BaseData data) {
                if (data.getCode()==500){
                    ToastUtil.toastShortMessage("2{222222222222222");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The argument must be a C2CChatInfo, or this cast throws.
        mChatInfo = (C2CChatInfo) getArguments().getSerializable("cmi_chatInfo");
        // The fixed id checked here gets no profile request and no remark icon; the same id is
        // tested again below for bubbles, title actions, the permission check and the input
        // actions.
        if ("iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa".equals(mChatInfo.getId())) {
            mImgAmend.setVisibility(View.GONE);
        } else {
            getUserData();
        }

        // saveIsFriend checks the ids in this list and keeps only the first result.
        userList.add(mChatInfo.getId());
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", mChatInfo);
        // The chat info reaches both the fragment, through its arguments, and the presenter; the
        // presenter needs its info and listeners before the fragment and the ChatView take it, and
        // initDefault runs before setPresenter.
        tuic2CChatFragment = new TUIC2CChatFragment();
        tuic2CChatFragment.setArguments(bundle);
        final C2CChatPresenter presenter = new C2CChatPresenter();
        presenter.setChatInfo((C2CChatInfo) mChatInfo);
        presenter.initListener();
        tuic2CChatFragment.setPresenter(presenter);
        mChatLayout.initDefault(tuic2CChatFragment);
        mChatLayout.setPresenter(presenter);
        presenter.setChatFragmentShow(true);
        // Turns off file messages for this chat.
        mChatInfo.setEnableFile(false);

        // Other peers' bubbles and background come from the server and arrive in the observer
        // below; the fixed id gets the default left and right bubbles at once.
        if (!"iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa".equals(mChatInfo.getId())) {
            modelView.getChatBubbleOrBg(mChatInfo.getId());
        } else {
           mMessageLayout.setLeftBubble(ContextCompat.getDrawable(getContext(), R.drawable.icon_left_txt_bg));
           mMessageLayout.setRightBubble(ContextCompat.getDrawable(getContext(), R.drawable.icon_right_txt_bg));
        }

        // Bubbles are looked up by drawable name: mark 7 gives "l_cb7" for the peer's side and
        // "r_cb7" for ours. getIdentifier returns 0 when no such drawable exists, and the default
        // bubble is used instead.
        modelView.getChatBackGroundOrBubbleBeanMutableLiveData().observe(this, new Observer<ChatBackGroundOrBubbleBean>() {
            @Override
            public void onChanged(ChatBackGroundOrBubbleBean chatBackGroundOrBubbleBean) {
                if (!TextUtils.isEmpty(chatBackGroundOrBubbleBean.getBgUrl())){
                    // The background is replaced only when a URL came back; the chat keeps its
                    // current one otherwise.
                    PicUtils.showPic(getContext(), mChatLayout.getBackgroundView(),chatBackGroundOrBubbleBean.getBgUrl(), R.drawable.icon_activity_bg);
                }
                int id1 = mContext.getResources().getIdentifier("l_cb"+chatBackGroundOrBubbleBean.getOtherChatBubbleMark(), "drawable", mContext.getApplicationInfo().packageName);//气泡
                Drawable drawable1 = ContextCompat.getDrawable(getContext(), id1 == 0 ? R.drawable.icon_left_txt_bg : id1);
                mMessageLayout.setLeftBubble(drawable1);
                int id2 = mContext.getResources().getIdentifier("r_cb"+chatBackGroundOrBubbleBean.getChatBubbleMark(), "drawable", mContext.getApplicationInfo().packageName);//气泡
                Drawable drawable2 = ContextCompat.getDrawable(getContext(), id2 == 0 ? R.drawable.icon_right_txt_bg : id2);
                mMessageLayout.setRightBubble(drawable2);
                // Redraws messages already on screen so they take the new bubbles.
                if (mMessageLayout.getAdapter()!=null){
                    mMessageLayout.getAdapter().notifyDataSetChanged();
                }
            }
        });

        // The fixed id, "10" and "13" lose the title's right icon and the remark icon.
        if ("iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa".equals(mChatInfo.getId()) ||
                "10".equals(mChatInfo.getId())||"13".equals(mChatInfo.getId())) {
            mTitleBarLayout.getRightIcon().setVisibility(View.INVISIBLE);
            mImgAmend.setVisibility(View.GONE);
        }
        mChatLayout.setChatInfo(mChatInfo);
        // isNeedLoading makes reVisitInfo call showSuccess; the test here is more than 5
        // characters while the branch further down uses more than 6, so a 6-character id sets the
        // flag without taking the profile-loading branch.
        if (mChatInfo.getId().length() > 5 || "10".equals(mChatInfo.getId())||
                "13".equals(mChatInfo.getId()) || "iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa".equals(mChatInfo.getId())) {
            isNeedLoading = true;
        }

        mCommModel = new CommModel();
        mConversationModelView = new ConversationModelView(getActivity());
        // The fixed id skips the messaging permission check, so its input bar is never swapped.
        if (!"iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa".equals(mChatInfo.getId())){
            checkUserMessagePermission();
        }

        mMsgSendController = new MsgSendController();
        // Routes taps inside message items: long press shows the item menu, avatar taps open
        // profiles, "more" opens a report, and link-type taps open images, profiles, chat rooms,
        // posts or live rooms.
        mMessageLayout.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, TUIMessageBean messageInfo) {
                mMessageLayout.showItemPopMenu(messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, TUIMessageBean messageInfo) {
                LogUtils.e(messageInfo.getSender());
                // Avatar taps on messages from the fixed id do nothing.
                if (messageInfo.getSender().equals("iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa")){
                    return;
                }
                String s = messageInfo.getSender();
                Map map = new HashMap();
                map.put("userId", s);
                // The profile is fetched first only to detect a ban: code 10055 shows a toast
                // instead of opening the details page, and "10" or "13" never open it.
                mConversationModel.getVisitInfo(map, new MySubscriber() {
                    @Override
                    public void next(BaseData baseData) {
                        if (baseData.getCode() == 10055) {//被封禁
                            ToastUtils.showToastShort("用户已经被封禁");
                            map.clear();
                        } else {
                            if(!s.equals("10") && !s.equals("13")){
                                UserDetailsActivity.newStartFrom(mActivity, s, "", true);
                                map.clear();
                            }
                        }
                    }

                    @Override
                    public void error(BaseData baseData) {

                    }
                });
            }

            @Override
            public void moreClick(View view, TUIMessageBean messageInfo) {
                clickReport();

            }

            @Override
            public void imageViewClick(String url) {
                // FLAG_ACTIVITY_NEW_TASK lets the start work from whatever context getContext()
                // returns.
                Intent intent = new Intent(getContext(), SavePhotoViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("image_data", url);
                startActivity(intent);
            }

            @Override
            public void readCallBack(TUIMessageBean tuiMessageBean) {
                if (tuiMessageBean.getV2TIMMessage() != null) {
                    String cloudCustomData = tuiMessageBean.getV2TIMMessage().getCloudCustomData();
                    // Only cloud data that contains "ployId" is parsed, so ordinary messages never
                    // reach Gson.
                    if (TextUtils.isEmpty(cloudCustomData) || !cloudCustomData.contains("ployId")) {
                        return;
                    }
                    Gson gson = new Gson();
                    FastMakeFriendMessageBean bean = gson.fromJson(tuiMessageBean.getV2TIMMessage().getCloudCustomData(), FastMakeFriendMessageBean.class);
                    friendViewModel.readPloyMessage(bean.getPloyId());
                }
            }

            @Override
            public void goToUserDetails(String userId) {
                UserDetailsActivity.neStart(getContext(), userId);
            }

            @Override
            public void goToChatRoom(String chatRoomId) {
                JumpChatRoomEvent jumpChatRoomEvent = new JumpChatRoomEvent();
                // The room id must be numeric or parseInt throws; the posted event comes back to
                // jumpChatEvent, which checks access before opening the room.
                jumpChatRoomEvent.setRoomId(Integer.parseInt(chatRoomId));
                EventBus.getDefault().post(jumpChatRoomEvent);
            }

            @Override
            public void goToDynamicDetail(int dynamicId) {
                DynamicDetailsActivity.newStart(getContext(),dynamicId);
            }

            @Override
            public void goToDynamicOldDetail(int dynamicId) {
                DynamicDetailsOldActivity.newStart(getContext(),dynamicId);
            }

            @Override
            public void goToLiveRoom(String hostUid) {
                // The host uid must also be numeric for parseInt.
                LiveAudienceActivity.newStart(getContext(),Integer.parseInt(hostUid),"");
            }
        });

        // Three layouts by id: the fixed id gets input actions and a bare title; an id longer than
        // 6 characters, "10" or "13" also gets the gift panel and loads profile and skills;
        // anything else, such as "123", hides the input bar entirely.
        if ("iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa".equals(mChatInfo.getId())) {
            addMoreActionUnit();
            mTitleBarLayout.getMiddleTitle().setText(StringUtils.stringSub(mChatInfo.getChatName()));
            layoutFollow.setVisibility(View.GONE);
            mImgShare.setVisibility(View.GONE);
            mImgAmend.setVisibility(View.GONE);

        } else if (mChatInfo.getId().length() > 6 || "10".equals(mChatInfo.getId()) || "13".equals(mChatInfo.getId())) {
            // 长 id 及 10、13 账号走接口获取资料和技能
            addMoreActionUnit();
            // Gift choices come back through selectGift on this fragment, which sends them with
            // http("giftElem").
            CustomGiftFragment giftFragment = new CustomGiftFragment();
            giftFragment.setSelectGiftCallback(this);
            mInputLayout.setGiftFragment(giftFragment);
            // Both answers arrive later in reVisitInfo and reSkillsInfo; the order dialogs need
            // mGameInfos from the second.
            http(GET_VISITOR);
            http(GET_SKILLS);
            mTitleBarLayout.getMiddleTitle().setText(StringUtils.stringSub(mChatInfo.getChatName()));
            if ("10".equals(mChatInfo.getId()) || "13".equals(mChatInfo.getId())) {
                layoutFollow.setVisibility(View.GONE);
                mImgShare.setVisibility(View.GONE);
                mImgAmend.setVisibility(View.GONE);
            }

        } else {// 短 id：隐藏输入框
            mInputLayout.setVisibility(View.GONE);
            mTitleBarLayout.getMiddleTitle().setText(mChatInfo.getChatName());
            mTitleBarLayout.getMiddleTitle().setTextColor(ContextCompat.getColor(getContext(), R.color.c_111111));
            mImgShare.setVisibility(View.GONE);
            layoutFollow.setVisibility(View.GONE);
        }

        // Every outgoing message passes through here: type 3, which is read as an image element,
        // is uploaded to checkPhoto for any peer other than the fixed id and sent only on code 0;
        // other types go straight out.
        mInputLayout.setMessageHandler(new InputView.MessageHandler() {
            @Override
            public void sendMessage(TUIMessageBean msg) {
                if (msg.getMsgType() == 3 && !mChatInfo.getId().equals("iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa")) {
                    List<MultipartBody.Part> parts = new ArrayList<>();
                    File files_userHead = new File(msg.getV2TIMMessage().getImageElem().getPath());
                    // The file name is encoded with hanzi2base64 before being used as the
                    // form-data file name.
                    parts.add(MultipartBody.Part.createFormData("file", com.tencent.qcloud.tuikit.timcommon.util.StringUtils.hanzi2base64(files_userHead.getName()), RequestBody.create(MediaType.parse("audio/*"), files_userHead)));
                    mCommModel.checkPhoto(parts, new MySubscriber() {
                        @Override
                        public void next(BaseData baseData) {
                            // Any other code, or an error, drops the message without notice.
                            if (baseData.getCode() == 0) {
                                // 表示 通过
                                readPloyMessage();
                                mChatLayout.sendMessage(msg, false);
                            }

                        }

                        @Override
                        public void error(BaseData baseData) {

                        }
                    });

                } else {
                    readPloyMessage();
                    mChatLayout.sendMessage(msg, false);
                }
            }

            @Override
            public void scrollToEnd() {

            }
        });


    }
    /**
     * Runs on the io scheduler with results on the main thread; the remark icon shows only when
     * isFans is 1, and mVisitorInfo is filled here for peers that never reach reVisitInfo.
     */
    private void getUserData(){
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mChatInfo.getId());
        mGetVisitInfoModel.getVisitInfo(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData baseData) {
                        VisitorInfo visitorInfo = (VisitorInfo) baseData;
                        mVisitorInfo = visitorInfo.getData();
                        if (visitorInfo.getData().getIsFans() == 1) {
                            mImgAmend.setVisibility(View.VISIBLE);
                        } else {
                            mImgAmend.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void error(BaseData baseData) {

                    }
                });
    }

    /**
     * Looks only at the last message in the adapter: if its cloud data holds "ployId", the
     * matching quick-friend message is marked replied. A null adapter fails the instanceof test,
     * and an empty list does nothing.
     */
    private void readPloyMessage() {
        MessageAdapter messageAdapter = mMessageLayout.getAdapter();
        if (messageAdapter instanceof MessageAdapter) {
            MessageAdapter adapter = messageAdapter;
            if (adapter.getDataSource().size() > 0) {
                TUIMessageBean lastBean = (TUIMessageBean) adapter.getDataSource().get(adapter.getDataSource().size() - 1);
                if (lastBean != null && lastBean.getV2TIMMessage() != null && !TextUtils.isEmpty(lastBean.getV2TIMMessage().getCloudCustomData())) {
                    String cloudCustomData = lastBean.getV2TIMMessage().getCloudCustomData();
                    if (cloudCustomData.contains("ployId")) {
                        Gson gson = new Gson();
                        FastMakeFriendMessageBean bean = gson.fromJson(lastBean.getV2TIMMessage().getCloudCustomData(), FastMakeFriendMessageBean.class);
                        friendViewModel.replayMessage(bean.getPloyId());
                    }
                }
            }
        }
    }

    /**
     * Built in initData; sends videos, builds card payloads and shares profile cards.
     */
    private MsgSendController mMsgSendController;

    /**
     * Reloads bubbles and background and hands the chat info to the view again; needs initData to
     * have set mChatInfo.
     */
    @Subscribe
    public void setChatInfoEvent(SetChatInfoEven setChatInfoEven){
        modelView.getChatBubbleOrBg(mChatInfo.getId());
        mChatLayout.setChatInfo(mChatInfo);
    }

    /**
     * 增加名片自定义消息和长视频消息
     */
    private void addMoreActionUnit() {
        InputMoreActionUnit actionUnit = new InputMoreActionUnit();
        actionUnit.setIconResId(R.drawable.ic_unit_business_card);
        actionUnit.setName(getString(R.string.business_card));
        actionUnit.setActionId(3);
        actionUnit.setOnClickListener(actionUnit.new OnActionClickListener() {
            @Override
            public void onClick() {
                sendCardMessage();
            }
        });
        if (!"iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa".equals(mChatInfo.getId())) {
            if (mLocalUserUtils.getCharmLevel() > 4 || mLocalUserUtils.getLevel() > 4) {
                mInputLayout.addAction(actionUnit);
            }
        }
        InputMoreActionUnit actionUnit1 = new InputMoreActionUnit();
        actionUnit1.setIconResId(R.drawable.ic_unit_business_video);
        actionUnit1.setName(getString(R.string.video));
        actionUnit1.setActionId(4);
        actionUnit1.setOnClickListener(actionUnit1.new OnActionClickListener() {
            @Override
            public void onClick() {
                // Without READ_MEDIA_VIDEO, permission is requested through PermissionHelper with
                // code 4; sendVideo runs on grant and a denial does nothing.
                if (!XXPermissions.isGranted(mActivity, "android.permission.READ_MEDIA_VIDEO")) {
                    PermissionHelper.requestPermission(4, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            sendVideo();
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                } else {
                    sendVideo();
                }
            }
        });
        // The video action (id 4) is added only for the fixed id, "10", "13", or when the local
        // user is "10".
        if ("iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa".equals(mChatInfo.getId()) || "10".equals(mChatInfo.getId()) ||
                "13".equals(mChatInfo.getId()) || mLocalUserUtils.getUid().equals("10")) {
            mInputLayout.addAction(actionUnit1);
        }
    }

    /**
     * Holds the adapted path of the last picked video, which is what goes into the video message.
     */
    private String mVideoPaths;

    /**
     * 视频发送动作，需要动态获取读取存储权限
     */
    private void sendVideo() {
        // Only the first picked item is used, and its path is passed through getAdaptedPath before
        // any file access.
        PictureSelectorExKt.openGallerySingleVideo(requireActivity(), 102400L, true,
                item -> {
                    String videoPath = item.get(0).getAvailablePath();
                    String mAdaptedVideoPath = ScopeStorageUtilsKt.getAdaptedPath(videoPath);
                    mVideoPaths = mAdaptedVideoPath;
                    //视频文件大小（MB）
                    double size = FileUtil.getFileOrFilesSize(mAdaptedVideoPath, 3);
                    if (size > MAX_VIDEO_SIZE) {
                        ToastUtils.showToastLong("不可以上传大小超过100MB的视频");
                        return Unit.INSTANCE;
                    }
                    // MediaPlayer is prepared only to read width, height and duration; the
                    // retriever takes the sync frame nearest time 0 as the thumbnail, which is
                    // saved to a file for the message.
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    try {
                        mediaPlayer.setDataSource(mAdaptedVideoPath);
                        mediaPlayer.prepare();
                        media.setDataSource(requireActivity(), Uri.parse(mAdaptedVideoPath));
                        Bitmap bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        final TUIMessageBean info = ChatMessageBuilder.buildVideoMessage(FileUtil.saveBitmapPath("", bitmap),
                                mVideoPaths, mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight(), mediaPlayer.getDuration());
                        mMsgSendController.sendVideo(info, mChatLayout);
                        // The thumbnail is already on disk at this point, so the bitmap can be
                        // released.
                        bitmap.recycle();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        mediaPlayer.release();
                        try {
                            media.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The picker callback is a Kotlin lambda, so it must return Unit.
                    return Unit.INSTANCE;
                });
    }

    /**
     * One dialog object is reused across openings; with no skills it toasts and shows nothing.
     */
    private void showAddOrderDialog() {
        if (mAddOrderDialog == null) {
            mAddOrderDialog = NiceDialog.init();
        }
        if (mGameInfos == null || mGameInfos.isEmpty()) {
            ToastUtils.showToastShort("该用户暂无可接单技能");
            return;
        }
        mAddOrderDialog.setLayoutId(R.layout.dialog_add_order)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        if (mGameInfos.size() > 0) {
                            initAddOrder(holder, dialog);
                        }
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setHeight(350)
                .show(getChildFragmentManager());
    }

    /**
     * mAddOrderDialog holds the reused order dialog; payDialog is made by showPayDialog and is
     * dismissed by the payment callbacks.
     */
    private NiceDialog mAddOrderDialog;
    private NiceDialog payDialog;
    // 购买数量
    private int mPayCount = 1;

    /**
     * Count times unit price in diamonds; cash payments send and show it divided by 100, so 1500
     * becomes 15.0.
     */
    private double mPayPrice;
    /**
     * The chosen skill, kept across openings of the order dialog and read by the pay and
     * order-message code.
     */
    private SkillsListInfo.DataBean.GamesBean mSelectBeans;
    private BaseData mBaseData;

    /**
     * 初始化下单弹窗布局,以及对应的数量监听
     */
    private void initAddOrder(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        if (mSelectBeans == null) {
            mSelectBeans = mGameInfos.get(0);
            mSelectBeans.setSelect(true);
        } else {
            for (SkillsListInfo.DataBean.GamesBean gamesBean : mGameInfos) {
                if (mSelectBeans.getGameId() == gamesBean.getGameId()) {
                    gamesBean.setSelect(true);
                }
            }
        }
        UserSkillAdapter userSkillAdapter = new UserSkillAdapter(R.layout.item_user_skill, mGameInfos);
        LinearLayout mLlOrderName = (LinearLayout) holder.getView(R.id.dialog_ll_order_name);
        ImageView mImgAdd = (ImageView) holder.getView(R.id.dialog_img_add);
        TextView mTvNeedPay = (TextView) holder.getView(R.id.tv_need_pay);
        ImageView mImgSub = (ImageView) holder.getView(R.id.dialog_img_sub);
        EditText mEdInputSum = (EditText) holder.getView(R.id.dialog_ed_input_sum);
        EditText mTvNotes = (EditText) holder.getView(R.id.dialog_tv_notes);
        TextView mTvOnePrice = (TextView) holder.getView(R.id.dialog_tv_price);
        RecyclerView mRvGameSelect = (RecyclerView) holder.getView(R.id.recyclerview);
        holder.setText(R.id.tv_diamonds, mLocalUserUtils.getDiamond());
        mRvGameSelect.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvGameSelect.setAdapter(userSkillAdapter);

        holder.setOnClickListener(R.id.tv_recharge, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), RechargeDiamondActivity.class));
                dialog.dismiss();
            }
        });

        // Clears every flag before marking the tapped skill; setting the count text to "1" fires
        // the watcher below, which recomputes the price.
        userSkillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (SkillsListInfo.DataBean.GamesBean bean : mGameInfos) {
                    bean.setSelect(false);
                }
                mSelectBeans = mGameInfos.get(position);
                mTvOnePrice.setText(String.valueOf(mSelectBeans.getPrice() + "星钻/" + mSelectBeans.getUnit()));
                mSelectBeans.setSelect(true);
                mEdInputSum.setText("1");
                mTvNeedPay.setText((String.valueOf(mSelectBeans.getPrice())));
                adapter.notifyDataSetChanged();
            }
        });

        mEdInputSum.setText(String.valueOf(mPayCount));
        mTvOnePrice.setText(String.valueOf(mSelectBeans.getPrice()+ "星钻/" + mSelectBeans.getUnit()));
        // 打开支付过程对话框
        TextView mTvPay = (TextView) holder.getView(R.id.dialog_start_select_pay);

        // 监听输入框
        addDisPosable(RxTextView.afterTextChangeEvents(mEdInputSum).subscribe(textViewAfterTextChangeEvent -> {
            Editable editable = textViewAfterTextChangeEvent.getEditable();
            if (TextUtils.isEmpty(editable)) {
                mPayCount = 0;
            } else if (Integer.parseInt(editable.toString()) > 48) {
                mPayCount = 48;
                mEdInputSum.setText(mPayCount + "");
            } else {
                mPayCount = Integer.parseInt(editable.toString());
            }

            mPayPrice = mPayCount * mSelectBeans.getPrice();
            // The total is shown as a whole number, while mPayPrice keeps the full value for the
            // request.
            mTvNeedPay.setText(String.valueOf((int)mPayPrice));
        }));
        // 监听备注
        addDisPosable(RxTextView.afterTextChangeEvents(mTvNotes).subscribe(textViewAfterTextChangeEvent -> {
            mNotes = mTvNotes.getText().toString();
        }));


        // Picking a game from the list resets the count to 1 and clears the notes; the price label
        // here shows the unit price without its unit.
        addDisPosable(RxView.clicks(mLlOrderName).throttleFirst(2, TimeUnit.SECONDS).subscribe((Unit unit) -> {
            showGameListDialog(bean -> {
                mPayCount = 1;
                mEdInputSum.setText(String.valueOf(mPayCount));
                mTvOnePrice.setText(String.valueOf(mSelectBeans.getPrice()));
                mTvNotes.setText("");
            });
        }));
        // No upper check here: going from 48 to 49 sets the text, and the watcher cuts it back to
        // 48.
        addDisPosable(RxView.clicks(mImgAdd).subscribe((Unit unit) -> {
            mEdInputSum.setText(String.valueOf(++mPayCount));
        }));
        // The count never goes below 1 through this button.
        addDisPosable(RxView.clicks(mImgSub).subscribe((Unit unit) -> {
            if (mPayCount > 1) {
                mEdInputSum.setText(String.valueOf(--mPayCount));
            }
        }));
        //点击确定下单
        addDisPosable(RxView.clicks(mTvPay).throttleFirst(2, TimeUnit.SECONDS).subscribe((Unit unit) -> {
            Map<String, Object> params = new HashMap<>();
            // 目标用户id
            params.put("pickUser", mChatInfo.getId());
            params.put("gameId",mSelectBeans.getGameId());
            params.put("buyCount",mPayCount);
            params.put("note",TextUtils.isEmpty(mNotes) ? "" : mNotes);
            params.put("financePlatform",3);//支付方式
            params.put("totalMoney", mPayPrice);
            mChatPresenter.getAliPay(params);
            dialog.dismiss();
        }));

    }

    /**
     * Used only by getWalletInfo to refresh the diamond balance.
     */
    private GetWalletInfoModel mGetWalletModel;

    /**
     * 获取用户的钱包信息
     */
    private void getWalletInfo() {
        Map<String, Object> params = new HashMap<>();
        mGetWalletModel.getWalletInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData baseData) {
                        MyWalletInfo info = (MyWalletInfo) baseData;
                        mLocalUserUtils.setDiamond(info.getData().getDiamond() + "");
                        //弹窗
                        showAddOrderDialog();
                    }

                    @Override
                    public void error(BaseData baseData) {

                    }
                });
    }


    /**
     * 选择支付方式弹窗方法
     */
    private void showPayDialog() {
        payDialog = (NiceDialog) NiceDialog.init()
                .setLayoutId(R.layout.dialog_select_pay)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        TextView pay = (TextView) holder.getView(R.id.dialog_start_pay);
                        pay.setText(String.format(getString(R.string.order_pay_price_diamond), String.valueOf(mPayPrice)));
                        LinearLayout ll_wx = (LinearLayout) holder.getView(R.id.pay_ll_wx);
                        LinearLayout ll_ali = (LinearLayout) holder.getView(R.id.pay_ll_ali);
                        LinearLayout ll_zs = (LinearLayout) holder.getView(R.id.pay_ll_zs);
                        CheckBox cb_wx = (CheckBox) holder.getView(R.id.dialog_check_wxpay);
                        CheckBox cb_ali = (CheckBox) holder.getView(R.id.dialog_check_alipay);
                        CheckBox cb_zs = (CheckBox) holder.getView(R.id.dialog_check_dimond);
                        selectPay(cb_zs, cb_ali, cb_wx, pay);
                        addDisPosable(RxView.clicks(ll_wx).subscribe(action -> {
                            selectPay(cb_wx, cb_ali, cb_zs, pay);
                        }));
                        addDisPosable(RxView.clicks(ll_ali).subscribe(action -> {
                            selectPay(cb_ali, cb_zs, cb_wx, pay);
                        }));
                        addDisPosable(RxView.clicks(ll_zs).subscribe(action -> {
                            selectPay(cb_zs, cb_wx, cb_ali, pay);
                        }));

                        addDisPosable(RxView.clicks(pay).throttleFirst(2, TimeUnit.SECONDS).subscribe((Unit unit) -> {
                             Map<String, Object> params = new HashMap<>();
                                // 目标用户id
                                params.put("pickUser", mChatInfo.getId());
                                params.put("gameId",mSelectBeans.getGameId());
                                params.put("buyCount",mPayCount);
                                params.put("note",TextUtils.isEmpty(mNotes) ? "" : mNotes);
                                params.put("financePlatform",mPayType);
                                // WeChat and Alipay send the price divided by 100, diamonds send
                                // it unchanged; WeChat goes through getWxPay and the other two
                                // through getAliPay.
                                if (mPayType==1){
                                    params.put("totalMoney", mPayPrice/100);
                                    mChatPresenter.getWxPay(params);
                                }else {
                                    if (mPayType==0){
                                        params.put("totalMoney", mPayPrice/100);
                                    }else {
                                        params.put("totalMoney", mPayPrice);
                                    }
                                   mChatPresenter.getAliPay(params);
                                }
                            }));

                    }

                })
                .setGravity(Gravity.BOTTOM | Gravity.RIGHT)
                .setHeight(330)
                .show(getChildFragmentManager());
    }

    /**
     * The first box becomes the only checked one; cash types show mPayPrice/100 on the button,
     * diamonds show mPayPrice.
     */
    private void selectPay(CheckBox select, CheckBox o, CheckBox b, TextView pay) {
        String yuan = String.format(getString(R.string.order_pay_price_rmb), String.valueOf(mPayPrice/100));
        String dimond = String.format(getString(R.string.order_pay_price_diamond), String.valueOf(mPayPrice));
        select.setChecked(true);
        o.setChecked(false);
        b.setChecked(false);
        //支付方式（0-支付宝，1-微信，3-钻石兑换）
        switch (select.getId()) {
            case R.id.dialog_check_wxpay:
                mPayType = NEW_ORDER_WXPAY;
                pay.setText(yuan);
                break;
            case R.id.dialog_check_alipay:
                mPayType = NEW_ORDER_ALIPAY;
                pay.setText(yuan);
                break;
            case R.id.dialog_check_dimond:
                mPayType = 3;
                pay.setText(dimond);
                break;
        }
    }

    /**
     * 游戏选择弹窗
     */
    private void showGameListDialog(GameSelectListener listener) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_game_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        RecyclerView rvGame = (RecyclerView) holder.getView(R.id.dialog_game_rv);
                        GameSelectForPayAdapter mGameSelectForPayAdapter = new GameSelectForPayAdapter(mContext, mGameInfos);
                        rvGame.setAdapter(mGameSelectForPayAdapter);
                        rvGame.setLayoutManager(new GridLayoutManager(mContext, 2));
                        mGameSelectForPayAdapter.setOnItemClickListener((adapter, view, position) -> {
                            mSelectBeans = (SkillsListInfo.DataBean.GamesBean) adapter.getItem(position);
                            listener.selected(mSelectBeans);
                            dialog.dismiss();
                        });
                    }
                })
                .setGravity(Gravity.BOTTOM | Gravity.RIGHT)
                .setHeight(330)
                .show(getChildFragmentManager());
    }

    /**
     * Code 0 is handled as success; payDialog must have been created by showPayDialog before this
     * runs.
     */
    @Subscribe
    public void reEvent(PayEvent event) {
        if (event.code == 0) {
            payDialog.dismiss();
            sendOrderMsg();
            showPaySuccess();
            if (mAddOrderDialog != null) {
                mAddOrderDialog.dismiss();
            }
        }
    }

    /**
     * The order id is stored first so sendOrderMsg can include it; empty data means nothing is
     * left to pay, as after a diamond order, and the order is treated as paid at once.
     */
    @Override
    public void reAliPayInfo(AliPayInfo aliPayInfo) {
        mOrderId = aliPayInfo.getOrderId();
        String data = aliPayInfo.getData();
        if (TextUtils.isEmpty(data)) {
            showPaySuccess();
            sendOrderMsg();
            if (mAddOrderDialog != null) {
                mAddOrderDialog.dismiss();
            }
            return;
        }
        // Non-empty data is handed to the Alipay SDK wrapper; its errors are ignored and leave the
        // dialogs open.
        AliPayUtil.getInstance().payV2(data, getActivity(), new PayCallback() {
            @Override
            public void Succeess() {
                payDialog.dismiss();
                sendOrderMsg();
                showPaySuccess();
                if (mAddOrderDialog != null) {
                    mAddOrderDialog.dismiss();
                }
            }

            @Override
            public void Error() {

            }
        });
    }

    private void showPaySuccess() {
    }

    /**
     * The peer id must be numeric for parseInt. The order message carries game name, screenshots,
     * our nickname, count, price and our uid; the posted event then reruns initData through
     * orderStatusUpdateEvent.
     */
    private void sendOrderMsg() {
        int uid = Integer.parseInt(mChatInfo.getId());
        String nickname = SPUserUtils.getString("cmi_nickname");
        LocalUserUtils localUserUtils = new LocalUserUtils();
        MsgSendController msgSendController = new MsgSendController();
        msgSendController.sendNewOrderMsg(String.valueOf(uid),
                mOrderId,
                mSelectBeans.getGameName(),//游戏名称
                mSelectBeans.getGameScreenshots(),//游戏的图片地址
                nickname,
                mPayCount,
                mPayPrice,
                0,
                mLocalUserUtils.getUid()+"",
                "",
                mLocalUserUtils.getUid()+"");
        EventBus.getDefault().post(new OrderStatusUpdateEvent());
    }

    /**
     * Only the order id is kept here; the payment result comes back later as a PayEvent to
     * reEvent.
     */
    @Override
    public void reWxPayInfo(WxPayInfo wxPayInfo) {
        mOrderId = wxPayInfo.getOrderId();
        WxpayUtil.getInstance().sendReq(getActivity(), wxPayInfo.getData());
    }

    /**
     * All three taps are throttled to one per 2 seconds; the share icon opens chat settings
     * through more(), not the share dialog.
     */
    @Override
    protected void setListener() {
        addDisPosable(RxView.clicks(mImgBack).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            //返回处理
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }));
        addDisPosable(RxView.clicks(bindViewById(R.id.iv_follow)).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            //关注用户
            http(CHANGE_ATTENTION);
        }));
        addDisPosable(RxView.clicks(mImgShare).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            more();
        }));

    }

    /**
     * Does nothing until the profile has loaded; a banned peer (code 10055) gets a toast,
     * otherwise chat settings open with request code 404, which onActivityResult answers by
     * closing this screen on RESULT_OK.
     */
    private void more() {
        if (mVisitorInfo != null) {
            Map map = new HashMap();
            map.put("userId", mVisitorInfo.getUid());
            mConversationModel.getVisitInfo(map, new MySubscriber() {
                @Override
                public void next(BaseData baseData) {
                    if (baseData.getCode() == 10055) {//被封禁
                        ToastUtils.showToastShort("用户已经被封禁");
                        map.clear();
                    } else {
                        ChatSetActivity.startActivity(getActivity(), mVisitorInfo.getUid(), 404);
                        map.clear();
                    }
                }

                @Override
                public void error(BaseData baseData) {

                }
            });
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_chat;
    }


    @Override
    protected boolean attachToRoot() {
        return false;
    }

    private ConversationModel mConversationModel;
    private ConversationModelView mConversationModelView;

    @Override
    public void setBackground() {
    }


    /**
     * Returning false means the back press was taken by the input area; true lets the host go
     * back.
     */
    public interface onBackPressListent {
        boolean inputMoreLayoutInput();
    }

    private onBackPressListent mOnBackPressListent;

    /**
     * Built once and reused; while the input actions page is 1 it calls showInputMoreLayout and
     * returns false, otherwise it returns true.
     */
    public onBackPressListent getOnBackPressListener() {
        if (mOnBackPressListent == null) {
            mOnBackPressListent = () -> {
                if (mInputLayout != null) {
                    if (mInputLayout.getInputActionsPage() == 1) {
                        mInputLayout.showInputMoreLayout();
                        return false;
                    }
                }
                return true;
            };
        }
        return mOnBackPressListent;
    }

    private ChatInputMoreActionCallback mChatActionCallback;

    public void setChatActionCallback(ChatInputMoreActionCallback callback) {
        mChatActionCallback = callback;
    }

    /**
     * Builds and wires the presenter on first use, then sends the request for the tag; tags with
     * no case, such as those from sendDynamicMessage and sendLocation, send nothing.
     */
    private void http(String tag) {
        if (mChatPresenter == null) {
            mChatPresenter = new ChatPresenter();
            mChatPresenter.setMessageView(this);
            mChatPresenter.setGetVisitInfoView(this);
            mChatPresenter.setGetSKillView(this);
            mChatPresenter.setChangeAttentionView(this);
            mChatPresenter.setShareUserView(this);
            mChatPresenter.setBlankListView(this);
            mChatPresenter.setGetPayView(this);
        }
        switch (tag) {
            case GET_VISITOR:
                Map<String, Object> params = new HashMap<>();
                params.put("userId", mChatInfo.getId());
                mChatPresenter.getVisitInfo(params, false);
                break;
            case GET_SKILLS:
                Map<String, Object> params1 = new HashMap<>();
                params1.put("userId", mChatInfo.getId());
                mChatPresenter.getSkills(params1);
                break;
            case CHANGE_ATTENTION:
                // With no profile loaded nothing is sent. isFans 0 follows and shows the remark
                // icon at once; any other value unfollows, and the results come to addSuccess or
                // cancelSuccess.
                if (mVisitorInfo != null) {
                    Map<String, Object> params2 = new HashMap<>();
                    params2.put("followUserId", mVisitorInfo.getUid());
                    if (mVisitorInfo.getIsFans() == 0) {
                        mChatPresenter.addAttention(params2);
                        mImgAmend.setVisibility(View.VISIBLE);
                    } else {
                        mChatPresenter.cancelAttention(params2);
                    }
                }
                break;
            case SHARE:
                if (mVisitorInfo != null) {
                    Map<String, Object> params3 = new HashMap<>();
                    params3.put("userId", mVisitorInfo.getUid());
                    mChatPresenter.shareUser(params3);
                }
                break;
            // The gift goes to the peer id with the id saved by selectGift.
            case "giftElem":
                Map<String, Object> gift = new HashMap<>();
                gift.put("giftId", mSelectGiftId);
                gift.put("toAccount", mChatInfo.getId());
                mChatPresenter.sendMessage(gift);
                break;

        }
    }

    private final String ATTENTION = "attention";

    /**
     * A held permission result with a non-zero code stops here with its message; otherwise a
     * friend is picked and their card, with a placeholder line when they have no signature, is
     * sent as a custom message.
     */
    private void sendCardMessage() {
        if (checkUserMessagePermission != null) {
            if (checkUserMessagePermission.getCode() != 0) {
                ToastUtil.toastShortMessage(checkUserMessagePermission.getMsg());
                return;
            }
        }
        SelectFriendSendCardDialog dialog = SelectFriendSendCardDialog.with(mContext)
                        .initDialog().setSelectFriendCallback(new SelectFriendSendCardDialog.SelectFriendCallback() {
                    @Override
                    public void selected(FriendsListInfo.DataBean.FriendsListBean mBean) {
                        String answer;
                        if (TextUtils.isEmpty(mBean.getAutograph())) {
                            answer = "这个人很懒，什么也没有留下";
                        } else {
                            answer = mBean.getAutograph();
                        }
                        TUIMessageBean info = ChatMessageBuilder.buildCustomMessage(
                                mMsgSendController.sendCardMsg(mChatInfo.getId(), mBean.getId(), mBean.getNickname(), mBean.getHeadPortrait(), answer),
                                answer, answer.getBytes());
                        // 发送自定义的名片信息
                        mChatLayout.sendMessage(info, false);
                    }
                });
        dialog.show(getChildFragmentManager());
    }

    /**
     * Relies on selectGift having stored mSelectGiftId first.
     */
    private void sendGiftMessage() {
        http("giftElem");
    }

    private void sendDynamicMessage() {
        http("dynamicElem");
    }

    private void sendLocation() {
        http("TIMLocationElem");
    }

    /**
     * Shows the "key" extra as the title; with no extra it falls back to the peer's nickname,
     * which needs mVisitorInfo loaded.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String size = intent.getStringExtra("key");
            if (size != null) {
                mTvNickName.setText(size);
            } else {
                mTvNickName.setText(mVisitorInfo.getNickname());
            }
        }
    };

    /**
     * The peer was followed elsewhere: hide the follow bar, show the remark icon and mark isFans 1
     * so the next toggle unfollows.
     */
    private BroadcastReceiver refreshReceiver1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            layoutFollow.setVisibility(View.GONE);
            mImgAmend.setVisibility(View.VISIBLE);
            if (mVisitorInfo != null) {
                mVisitorInfo.setIsFans(1);
            }
        }
    };
    /**
     * The peer was unfollowed elsewhere: the reverse, with isFans 0 so the next toggle follows.
     */
    private BroadcastReceiver refreshReceiver2 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            layoutFollow.setVisibility(View.VISIBLE);
            mImgAmend.setVisibility(View.GONE);
            if (mVisitorInfo != null) {
                mVisitorInfo.setIsFans(0);
            }
        }
    };

    /**
     * Each refresh method sends a bare broadcast with its action for the matching screen to
     * reload; only the chat-settings one carries an extra.
     */
    private void sendRefreshBroadcast_people() {
        Intent intent = new Intent("com.example.ACTION_REFRESH_FRIENDS_PEOPLE");
        getActivity().sendBroadcast(intent);
    }

    private void sendRefreshBroadcastChatSet() {
        Intent intent = new Intent("com.example.ACTION_REFRESH_FRIENDS_ChatSet");
        intent.putExtra("key", nickame);
        Log.i("111111185858585", "sendRefreshBroadcastChatF: "+nickame);
        getActivity().sendBroadcast(intent);
    }

    private void sendRefreshBroadcast_ChatToPerson() {
        Intent intent = new Intent("com.example.ACTION_REFRESH_FRIENDS_ChatToPerson");
        getActivity().sendBroadcast(intent);
    }

    private void sendRefreshBroadcastFansList() {
        Intent intent = new Intent("com.example.ACTION_REFRESH_FRIENDS_FansList");
        getActivity().sendBroadcast(intent);
    }

    private void sendRefreshBroadcastFriendsList() {
        Intent intent = new Intent("com.example.ACTION_REFRESH_FRIENDS_FriendsList");
        getActivity().sendBroadcast(intent);
    }

    private void sendRefreshBroadcastAttentionList() {
        Intent intent = new Intent("com.example.ACTION_REFRESH_FRIENDS_AttentionList");
        getActivity().sendBroadcast(intent);
    }
    private void sendRefreshBroadcastMessage() {
        Intent intent = new Intent("com.example.ACTION_REFRESH_FRIENDS_Message");
        getActivity().sendBroadcast(intent);
    }
    /**
     * Unregisters through the activity that registered the receivers, once, guarded by the flag.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mReceiversRegistered) {
            getActivity().unregisterReceiver(refreshReceiver);
            getActivity().unregisterReceiver(refreshReceiver1);
            getActivity().unregisterReceiver(refreshReceiver2);
            mReceiversRegistered = false;
        }
    }

    /**
     * Called by the gift panel set up in initData; stores the id before sending so http can read
     * it.
     */
    @Override
    public void selectGift(int giftId) {
        mSelectGiftId = giftId;
        sendGiftMessage();
    }

    /**
     * On code 0 the profile and avatar are stored and the follow bar shows only when isFans is 0,
     * though "10" and "13" always hide it. A missing chat info closes the screen with a toast; any
     * other code toasts the server message.
     */
    @Override
    public void reVisitInfo(VisitorInfo visitorInfo) {
        if (visitorInfo.getCode() == 0) {
            if (isNeedLoading) {
                showSuccess();
            }
            if (mChatInfo != null) {
                mChatInfo.setFaceUrl(visitorInfo.getData().getHeadPortrait());
                mVisitorInfo = visitorInfo.getData();
                //0:未关注，1:已关注
                if (visitorInfo.getData().getIsFans() == 0) {
                    mChatLayout.getLayout_follow().setVisibility(View.VISIBLE);
                } else {
                    mChatLayout.getLayout_follow().setVisibility(View.GONE);
                }
                if ("10".equals(mChatInfo.getId()) || "13".equals(mChatInfo.getId())) {
                    layoutFollow.setVisibility(View.GONE);
                    mImgAmend.setVisibility(View.GONE);
                }
            } else {
                if (!requireActivity().isFinishing()) {
                    requireActivity().finish();
                }
                ToastUtils.showToastShort("用户不存在");
            }
        } else {
            ToastUtils.showToastShort(visitorInfo.getMsg());
        }
    }

    /**
     * Code 10053 opens the blacklist-status screen with true and closes this one, 10054 with
     * false; other codes are ignored.
     */
    @Override
    public void error(BaseData data) {
        if (data.getCode() == 10053) {//别人把我们拉黑了
            BlacklistStatusActivity.startActivity(getActivity(), true, null);
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (data.getCode() == 10054) {//我们把别人拉黑了
            BlacklistStatusActivity.startActivity(getActivity(), false, null);
            getActivity().finish();
        }
    }

    /**
     * Filled by reSkillsInfo; the order dialogs and the game list read it.
     */
    private List<SkillsListInfo.DataBean.GamesBean> mGameInfos;
    /**
     * layout_chat and layout_nospeak are swapped by checkUserMessagePermission when the server
     * returns 10011.
     */
    private LinearLayout layout_chat;
    private LinearLayout layoutFollow;
    private LinearLayout layout_nospeak;
    private EditText chat_message_input1;

    /**
     * The games are copied into a new list, and icons are taken from at most the first six, since
     * the loop stops after index 5: a list of 9 skills gives 6 icons.
     */
    @Override
    public void reSkillsInfo(SkillsListInfo skillsListInfo) {
        mGameInfos = new ArrayList<>(skillsListInfo.getData().getGames());
        List<String> urls = new ArrayList<>();
        if (!mGameInfos.isEmpty()) {
            for (int i = 0; i < mGameInfos.size(); i++) {
                urls.add(mGameInfos.get(i).getIcon());
                //最多只取前6项
                if (i == 5) {
                    break;
                }
            }
            GamesSmallAdapter adapter = new GamesSmallAdapter(mContext, urls);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                showSkills(mGameInfos);
            });
        }
    }

    /**
     * An empty list only toasts; otherwise a dimmed full-width popup drops below the title bar,
     * and tapping a skill opens its detail screen with the skill's uid and game id.
     */
    private void showSkills(List<SkillsListInfo.DataBean.GamesBean> gamesBeans) {
        if (gamesBeans == null || gamesBeans.isEmpty()) {
            ToastUtils.showToastShort("暂未获取到大神技能");
            return;
        }
        LogUtils.e(TAG, "show");
        EasyPopup.create()
                .setContentView(mContext, R.layout.pop_user_skill)
                .setAnimationStyle(R.style.TopPopAnim)
                .setOnViewListener((view, popup) -> {
                    RecyclerView rvSkill = (RecyclerView) view.findViewById(R.id.user_skill_rv);
                    SkillListAdapter adapter = new SkillListAdapter(R.layout.item_skill, gamesBeans);
                    rvSkill.setAdapter(adapter);
                    rvSkill.setLayoutManager(new LinearLayoutManager(mContext));
                    adapter.setOnItemClickListener((adapter1, view1, position) -> {
                        SkillsListInfo.DataBean.GamesBean bean = (SkillsListInfo.DataBean.GamesBean) adapter1.getItem(position);
                        Intent intent = new Intent(mContext, SkillForAnchorActivity.class);
                        intent.putExtra("id", bean.getUid());
                        intent.putExtra("game", bean.getGameId());
                        startActivity(intent);
                    });
                })
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .apply()
                .showAsDropDown(mTitleBarLayout);
    }

    /**
     * With a last message in the adapter, the presenter loads messages after it so messages that
     * arrived while away appear; the friend flag is then refreshed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mChatLayout.getMessageLayout().getAdapter() != null && mChatLayout.getMessageLayout().getAdapter().getLastMessageBean() != null) {
            tuic2CChatFragment.getPresenter().loadMessage(1, mChatLayout.getMessageLayout().getAdapter().getLastMessageBean(), null);
        }
        saveIsFriend();
    }

    /**
     * Hides the follow bar and marks the peer followed, then refreshes the stored friend flag
     * since following can change it.
     */
    @Override
    public void addSuccess(FollowBean followBean) {
        layoutFollow.setVisibility(View.GONE);
        mVisitorInfo.setIsFans(1);
        saveIsFriend();
    }

    /**
     * Marks the peer unfollowed so the next toggle follows again, and refreshes the friend flag.
     */
    @Override
    public void cancelSuccess(FollowBean followBean) {
        mVisitorInfo.setIsFans(0);
        saveIsFriend();
    }


    /**
     * Reached from goToChatRoom in the message click listener, which posts this event.
     */
    @Subscribe
    public void jumpChatEvent(JumpChatRoomEvent jumpChatRoomEvent) {
        checkRoomAccess(jumpChatRoomEvent.getRoomId());
    }

    /**
     * Access granted, or no lock data at all, resets BanyouApplication.roomId to 0 and opens the
     * room; a locked room asks for a password and opens only when it equals the one in the
     * response. Request errors are ignored.
     */
    public void checkRoomAccess(int roomId) {
        HomeModel model = new HomeModel();
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);

        model.checkRoomAccess(params, mLocalUserUtils.getToken(), new MineSubscriber<RoomLockInfo>() {
            @Override
            public void next(BaseObject<RoomLockInfo> baseObject) {
                RoomLockInfo roomLockInfo = baseObject.getData();
                if (roomLockInfo != null) {
                    if (roomLockInfo.isAccess()) {
                        BanyouApplication.roomId = 0;
                        NewChatRoomGalleryActivity.newStart(getActivity(), roomId);
                        NewChatRoomGalleryActivity.isStart = false;
                    } else {
                        DialogSetLockRoom dialogSetLockRoom = new DialogSetLockRoom();
                        dialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
                            @Override
                            public void getPasswordString(String s) {
                                if (roomLockInfo.getPassword().equals(s)) {
                                    BanyouApplication.roomId = 0;
                                    NewChatRoomGalleryActivity.newStart(getActivity(), roomId);
                                    NewChatRoomGalleryActivity.isStart = false;
                                } else {
                                    ToastUtils.showToastLong("密码错误，请重试");
                                }
                            }
                        });
                        dialogSetLockRoom.show(getFragmentManager());
                    }
                } else {
                    BanyouApplication.roomId = 0;
                    NewChatRoomGalleryActivity.newStart(getActivity(), roomId);
                    NewChatRoomGalleryActivity.isStart = false;
                }
            }

            @Override
            public void error(BaseObject baseObject) {

            }
        });
    }

    /**
     * The URL is stored first because each share option reads it later; the friend option sends
     * the peer's card, the two WeChat options use scene 0 and 1, and the QQ listener is kept for
     * onActivityResult.
     */
    @Override
    public void shareResult(String htmlURl) {
        mUserInfoURL = htmlURl;//通过回调存储下来
        ShareDialog.with(getActivity())
                .initDialog()
                .setShareCallback(new ShareDialog.ShareCallback() {
                    @Override
                    public void selectPy() {
                        SelectFriendSendCardDialog.with(getActivity())
                                .setSelectCardCallback(mBean -> {
                                    mMsgSendController.shareCardMsg(String.valueOf(mBean), mVisitorInfo.getUid(), mVisitorInfo.getNickname(), mVisitorInfo.getHeadPortrait(), mVisitorInfo.getAutograph());
                                })
                                .initDialog()
                                .show(getChildFragmentManager());
                    }

                    @Override
                    public void selectWx() {
                        ShareUtil.WxShare(getActivity(), 0, ShareUtil.getWxWeb(mUserInfoURL, mVisitorInfo.getNickname() + "的个人资料", mVisitorInfo.getAutograph()));
                    }

                    @Override
                    public void selectWxFriendGroup() {
                        ShareUtil.WxShare(getActivity(), 1, ShareUtil.getWxWeb(mUserInfoURL, mVisitorInfo.getNickname() + "的个人资料", mVisitorInfo.getAutograph()));
                    }

                    @Override
                    public void selectQQ() {
                        mShareListener = ShareUtil.QQShare(getActivity(), mVisitorInfo.getNickname() + "的个人资料", mUserInfoURL, mVisitorInfo.getAutograph(), mVisitorInfo.getHeadPortrait() + "");
                    }

                    @Override
                    public void selectLink() {
                        ShareUtil.copyUrl(mContext, mUserInfoURL);
                    }
                })
                .show(getChildFragmentManager());
    }

    @Override
    public void sendSuccess(BaseData baseData) {
    }

    /**
     * 10103 forwards the QQ share result to the stored listener; 404 with RESULT_OK is the
     * chat-settings return from more() and closes this screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10103) {
            //QQ 分享结果回调
            Tencent.onActivityResultData(requestCode, resultCode, data, mShareListener);
        } else if (requestCode == 404 && resultCode == Activity.RESULT_OK) {
            //聊天设置页返回后关闭当前界面
            getActivity().finish();
        }
    }

    @Override
    public void checkRoomAccess(RoomLockInfo roomLockInfo) {

    }

    /**
     * The share URL comes back in shareResult, which opens the share dialog.
     */
    @Override
    public void clickShare() {
        http(SHARE);
    }

    @Override
    public void clickReport() {
        ReportActivity.newStart(mContext, 3, mChatInfo.getId(), mChatInfo.getChatName());
    }

    //true表示已经拉黑对方
    private boolean mBlockStatus;

    /**
     * Adds or removes the peer from the server blacklist according to mBlockStatus; the callbacks
     * below flip it.
     */
    @Override
    public void clickBlock() {
        Map<String, Object> params = new HashMap<>();
        params.put("bid", mChatInfo.getId());
        if (mBlockStatus) {
            mChatPresenter.removeBlackList(params);
        } else {
            mChatPresenter.addBlackList(params);
        }
    }

    @Override
    public void clickFollow(boolean followStatus) {
        http(CHANGE_ATTENTION);

    }

    /**
     * The result comes back to the remark observer set up in initView, which updates the title.
     */
    @Override
    public void clickRemark(String username) {
        chatRoomModelView.setUserRemarks(mVisitorInfo.getUid(), username);
    }

    @Override
    public void clickCancel() {
    }

    @Override
    public void invisibleUser() {
    }

    /**
     * Peer ids checked by saveIsFriend; initData adds the peer here.
     */
    List<String> userList = new ArrayList<>();

    /**
     * After blocking, the chat screen closes.
     */
    @Override
    public void onAddBlackListCallBack(BaseData data) {
        mBlockStatus = true;
        getActivity().finish();
    }

    @Override
    public void onRemoveBlackListCallBack(BaseData data) {
        mBlockStatus = false;
    }

    /**
     * Checks two-way friendship for the ids in userList and stores only the first result under
     * "isFriend"; errors leave the stored value unchanged.
     */
    private void saveIsFriend() {
        V2TIMManager.getFriendshipManager().checkFriend(userList, V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH, new V2TIMValueCallback<List<V2TIMFriendCheckResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendCheckResult> v2TIMFriendCheckResults) {
                Iterator<V2TIMFriendCheckResult> iterator = v2TIMFriendCheckResults.iterator();
                if (iterator.hasNext()) {
                    // 3 表示双向好友
                    SPUserUtils.putBooleanSystemInfo("isFriend", iterator.next().getResultType() == 3);
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Any follow change announced elsewhere refreshes the stored friend flag.
     */
    @Subscribe
    public void onEvent(AttentionEvent event) {
        saveIsFriend();
    }

    /**
     * Called by showGameListDialog after it has already replaced mSelectBeans with the picked
     * game.
     */
    interface GameSelectListener {
        void selected(SkillsListInfo.DataBean.GamesBean bean);
    }

}
