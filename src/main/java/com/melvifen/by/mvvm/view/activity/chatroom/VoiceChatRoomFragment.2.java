package com.melvifen.by.mvvm.view.activity.chatroom;
import android.content.Context;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.opensource.svgaplayer.SVGAParser;
import com.p.component_base.event.LoginOptEvent;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.GiftListInfo;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.RedBluePkResultBean;
import com.p.component_data.bean.VisitorInfo;
import com.p.component_data.bean.WxPayInfo;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.trtc.TRTCCloud;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.mvp.event.SilenceEvent;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.presenter.GroupController;
import com.melvifen.by.mvp.presenter.MsgReceivedController;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.view.activity.live.BlacklistStatusActivity;
import com.melvifen.by.mvp.view.activity.live.ChatUserNewDialog;
import com.melvifen.by.mvp.view.fragment.live.DialogCtGiftNew;
import com.melvifen.by.mvp.view.fragment.live.program.game.QuickStartGameViewModel;
import com.melvifen.by.mvvm.adapter.ChatroomMsgTypeAdapter;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.bean.ChatRoomVipCardList;
import com.melvifen.by.mvvm.bean.CheckCampUserIsRewardBean;
import com.melvifen.by.mvvm.bean.MsgBean;
import com.melvifen.by.mvvm.bean.RedBlueCampConfigBean;
import com.melvifen.by.mvvm.bean.RedBlueReceiveRecordBean;
import com.melvifen.by.mvvm.bean.RoomActivityBean;
import com.melvifen.by.mvvm.event.ChatRoomLoadingFinshingEvent;
import com.melvifen.by.mvvm.event.ShowHideChatRoomBottomLayoutEvent;
import com.melvifen.by.mvvm.modelview.BlindDateChatRoomModelView;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.ChatRoomRedBluePkViewModel;
import com.melvifen.by.mvvm.modelview.ChatUpMicApplyListViewModel;
import com.melvifen.by.mvvm.modelview.FindModelView;
import com.melvifen.by.mvvm.modelview.RelationNetworkModelView;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoom;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoomCallback;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.SavaRawStarMp4Utils;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogChatRoomUpMicApplyList;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogMainInterstellar;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRedBlueRecord;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRedBlueResult;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogShowBlindDateUpVIPRule;
import com.melvifen.by.mvvm.widget.SyncRecyclerViews;
import com.melvifen.by.pay.PayCallback;
import com.melvifen.by.pay.WxpayUtil;
import com.melvifen.by.pay.alipay.AliPayUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Chat room screen for voice rooms. It hosts the TRTC voice room delegate and the IM message
 * callbacks, and it wires every ChatRoomModelView result to the views and dialogs.
 * chatRoomInfoData is static, so every instance of this fragment reads and writes the same room
 * info.
 */
public class VoiceChatRoomFragment extends BaseChatRoomFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {

    public static ChatRoomInfo.DataBean chatRoomInfoData;
    private FragmentVoiceChatRoomBinding binding;
    private BlindDateChatRoomModelView blindDateChatRoomModelView;
    private int charmLevel;
    private ChatRoomModelView chatRoomModelView;
    private ChatUserNewDialog dialog;
    private DialogChatRoomUpMicApplyList dialogChatRoomUpMicApplyList;
    private DialogCtGiftNew dialogCtGift;
    private DialogRedBlueRecord dialogRedBlueRecord;
    private DialogRedBlueResult dialogRedBlueResult;
    private boolean haveNewMsg;
    private boolean isApplySeatRequest;
    private boolean isAtEndChatMsg;
    private boolean isCancel;
    private boolean isFastRecharge;
    private boolean isSuperAdmin;
    private int level;
    private double luckyStar;
    private ChatroomMsgTypeAdapter mChatRoomMsgTypeAdapter;
    private ChatRoomRedBluePkViewModel mChatRoomRedBluePkViewModel;
    private FindModelView mFindModelView;
    private GroupController mGroupController;
    private LocalUserUtils mLocalUserUtils;
    private MsgReceivedController mMsgController;
    private MsgSendController mMsgSendController;
    private int mRoomid;
    protected TRTCVoiceRoom mTRTCVoiceRoom;
    private ChatUserInfo mVisitorInfo;
    private double mWallet;
    private MyWalletInfo mWalletInfo;
    private int micStatus;
    private RelationNetworkModelView modelView;
    private String processId;
    private RedBlueCampConfigBean.DataBean redBlueCampConfig;
    private RedBluePkResultBean redBluePkResult;
    private SavaRawStarMp4Utils savaRawStarMp4Utils;
    private String setAdminNickName;
    private String strUid;
    private SVGAParser svgaParser;
    private ChatUpMicApplyListViewModel upMicApplyListViewModel;
    private DialogShowBlindDateUpVIPRule vipMicRuleDialog;
    private List<GiftListInfo.DataBean> mGifts;
    private List<ChatRoomVipCardList.DataBean> vipCardList;
    private float alpha;
    private List<String> mActivityList;
    private List<RoomActivityBean.DataBean.ListBean> activityDataList;
    private List<CustomMessage> showVipCardList;
    private final QuickStartGameViewModel gameViewModel;

    /**
     * Logs in to the IM SDK with the locally stored uid and user signature. If login fails, the
     * stored user prefs and token are wiped and LoginOptEvent is posted, so the user must sign in
     * again.
     */
    private void autoLogin() {
        V2TIMManager.getInstance().login(mLocalUserUtils.getUid(), mLocalUserUtils.getUserSig(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.i("imsdk", "success");
            }

            @Override
            public void onError(int i, String s) {
                Log.i("imsdk", "failure, code:" + i + ", desc:" + s);
                ToastUtil.toastShortMessage("连接失败，请重新登录！code:" + i);
                SPUserUtils.clear();
                SPUserUtils.putString("cmi_userToken", "");
                EventBus.getDefault().post(new LoginOptEvent());
            }
        });
        // The message listener is registered right away, without waiting for the login callback,
        // so incoming messages reach mMsgController once login completes.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgController);
    }

    /**
     * Switches the fragment to another room. The id is written to the field, to
     * BanyouApplication.roomId and to system prefs, so all three stay in step. This touches
     * binding, so it may only be called after initView.
     */
    public void setmRoomid(int roomId) {
        mRoomid = roomId;
        BanyouApplication.roomId = roomId;
        SPUserUtils.putStringSystemInfo("roomid", String.valueOf(roomId));
        setViewDataDefault();
        binding.contentRl.setVisibility(View.GONE);

        // The adapter exists only after initView. The same adapter backs all three lists, so
        // clearing its data empties each of them.
        if (mChatRoomMsgTypeAdapter != null) {
            mChatRoomMsgTypeAdapter.setNewData(new ArrayList<>());
            binding.chatRvView.removeAllViews();
            binding.chatRvView1.removeAllViews();
            binding.rvGameChatView.removeAllViews();
        }
        // -1 means "no room". The screen is reset and hidden, but no room data is loaded.
        if (roomId == -1) {
            return;
        }
        getChatRoomData();
    }

    /**
     * Resets per-room UI and state: the gift banner text, the seat application status ("申请上麦" is
     * the idle label) and the queued VIP card messages.
     */
    private void setViewDataDefault() {
        binding.allSendNameTv.setText("");
        binding.allReciveNameTv.setText("");
        binding.allGiftNameTv.setText("");
        binding.lastGiftTv.setVisibility(View.GONE);
        isApplySeatRequest = false;
        binding.applyStatusTv.setText("申请上麦");
        isCancel = false;
        showVipCardList.clear();
    }

    /**
     * The static auto-explore flag is cleared before each room load. Activity pictures, the
     * activity list and room info are then requested for the current mRoomid.
     */
    private void getChatRoomData() {
        DialogMainInterstellar.isAutoExplore = false;
        chatRoomModelView.activityPictureUserList(mRoomid);
        activityList();
        setChatRoomInfo();
    }

    /**
     * Room data is requested before joining the group chat. The static game user id is set from
     * the local uid.
     */
    @Override
    public void initData() {
        super.initData();
        getChatRoomData();
        joinGroupChatRoom();
        QuickStartGameViewModel.userId = mLocalUserUtils.getUid();
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().post(new ChatRoomLoadingFinshingEvent());

        // Log levels are set before the TRTC room is used below.
        TRTCCloud.setLogLevel(1);
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(3);
        if (savaRawStarMp4Utils == null) {
            savaRawStarMp4Utils = new SavaRawStarMp4Utils(getContext());
        }
        svgaParser = new SVGAParser(BanyouApplication.getInstance());

        // The controllers and mLocalUserUtils must exist before the TRTC login, which reads the
        // uid and the TRTC signature from mLocalUserUtils.
        mMsgSendController = new MsgSendController();
        mMsgController = new MsgReceivedController(getContext(), VoiceChatRoomFragment.this);
        mGroupController = new GroupController(VoiceChatRoomFragment.this);
        mLocalUserUtils = new LocalUserUtils();
        level = mLocalUserUtils.getLevel();
        charmLevel = mLocalUserUtils.getCharmLevel();

        // The voice room instance comes from the application and is shared. Setting the delegate
        // routes its callbacks to this fragment. The login result is ignored here.
        mTRTCVoiceRoom = BanyouApplication.getTRTCVoiceRoom();
        mTRTCVoiceRoom.setDelegate(this);
        mTRTCVoiceRoom.login(ConstantsUtil.getTrtcAppId(), mLocalUserUtils.getUid(), mLocalUserUtils.getUserTrtcSig(), new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
            }
        });

        strUid = mLocalUserUtils.getUid();
        // binding is only usable from this point on. Nothing above may touch a view.
        binding = (FragmentVoiceChatRoomBinding) dataBinding;
        ImmersionBar.with(this).statusBarView(binding.barView).init();
        chatRoomModelView = new ChatRoomModelView(getActivity());
        mFindModelView = new FindModelView(getActivity().getApplication());
        modelView = new RelationNetworkModelView(getActivity().getApplication());
        upMicApplyListViewModel = new ChatUpMicApplyListViewModel(getActivity().getApplication());
        blindDateChatRoomModelView = new BlindDateChatRoomModelView(getActivity());
        mChatRoomRedBluePkViewModel = new ChatRoomRedBluePkViewModel(getActivity().getApplication());
        binding.hostHead.setAlpha(alpha);
        setShowGiftCountHeight(100);
        initGiftAnim();
        initGiftDialog();
        initChatRoomMstAdapter();
        // One adapter feeds three RecyclerViews, so adding a message shows it in all of them.
        // SyncRecyclerViews keeps chatRvView and chatRvView1 scrolled together.
        binding.chatRvView.setAdapter(mChatRoomMsgTypeAdapter);
        binding.chatRvView1.setAdapter(mChatRoomMsgTypeAdapter);
        binding.rvGameChatView.setAdapter(mChatRoomMsgTypeAdapter);
        new SyncRecyclerViews(binding.chatRvView, binding.chatRvView1);//RecyclerView同步滚动
        // Tracks whether the chat list is at the bottom. With 20 items, it counts as the end only
        // when item 19 is fully visible. If the list is empty, both sides are -1, so it also
        // counts as the end. While the user is scrolled up, a pending new message shows the "new
        // message" hint. Reaching the bottom clears the hint and the haveNewMsg flag.
        binding.chatRvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (lm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1) {
                    //滑动到底部了...
                    isAtEndChatMsg = true;
                    haveNewMsg = false;
                    binding.lookNewMsgTv.setVisibility(View.GONE);
                } else {
                    isAtEndChatMsg = false;
                    if (haveNewMsg)
                        binding.lookNewMsgTv.setVisibility(View.VISIBLE);
                }
            }
        });
        // -1 in these two prefs means nothing is pending. If a previous room session left a
        // stream-id marker, the user is taken off the mic for the current mRoomid. Both keys are
        // then reset to -1, so this runs only once per saved state.
        int key = SPUserUtils.getInt("SP_SAVE_OPEN_ROOM_next");
        Log.i("123456789", "initView1: " + key);
        if (key != -1) {
            if(SPUserUtils.getInt("SP_SAVE_OPEN_ROOM_STREAM_ID_SET") != -1){
                Map<String, Object> map = new ArrayMap<>();
                map.put("roomId", mRoomid);
                chatRoomModelView.reenterRoomDownMicrophone(map);
            }
            SPUserUtils.putInt("SP_SAVE_OPEN_ROOM_next", -1);
            SPUserUtils.putInt("SP_SAVE_OPEN_ROOM_STREAM_ID_SET", -1);
        }
        Log.i("123456789", "initView2: " + key);


        binding.lookNewMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls to the last message, at index size - 1.
                binding.chatRvView.smoothScrollToPosition(mChatRoomMsgTypeAdapter.getData().size() - 1);
            }
        });

        //获取礼物列表
        chatRoomModelView.getGiftListInfo().observe(this, new Observer<GiftListInfo>() {
            @Override
            public void onChanged(GiftListInfo giftListInfo) {
                mGifts = giftListInfo.getData();

            }
        });
        //活动列表
        chatRoomModelView.getRoomActivityBeanMutableLiveData().observe(this, new Observer<RoomActivityBean>() {
            @Override
            public void onChanged(RoomActivityBean roomActivityBean) {
                // A missing data or list object returns early and leaves the banner as it was.
                // Only an empty list hides the banner.
                if (roomActivityBean.getData() == null) {
                    return;
                }
                if (roomActivityBean.getData().getList() == null) {
                    return;
                }
                // mActivityList holds the icon URLs in the same order as activityDataList. The
                // banner relies on index i matching in both lists.
                if (mActivityList == null) {
                    mActivityList = new ArrayList<>();
                }
                mActivityList.clear();
                if (roomActivityBean.getData().getList() != null)
                    for (int i = 0; i < roomActivityBean.getData().getList().size(); i++) {
                        mActivityList.add(roomActivityBean.getData().getList().get(i).getIcon());
                    }

                if (!mActivityList.isEmpty()) {
                    activityDataList = roomActivityBean.getData().getList();
                    // 启动banner
                    initBannerActivity();
                    binding.bnActivity.setVisibility(View.VISIBLE);
                } else {
                    binding.bnActivity.setVisibility(View.GONE);
                }
            }
        });
        // 访客信息
        chatRoomModelView.getVisitorInfo().observe(this, new Observer<VisitorInfo>() {
            @Override
            public void onChanged(VisitorInfo visitorInfo) {

            }
        });
        // 用户信息
        chatRoomModelView.getChatUserInfo().observe(this, new Observer<ChatUserInfo>() {
            @Override
            public void onChanged(ChatUserInfo chatUserInfo) {
                // The user info is stored even when null. The group member lookup runs only when
                // both the user and the room info are present.
                mVisitorInfo = chatUserInfo;
                if (chatUserInfo != null && chatRoomInfoData != null)
                    mGroupController.getGroupMemberInfo(chatRoomInfoData.getStreamId(), chatUserInfo.getUid());
            }
        });
        // 设置房管
        chatRoomModelView.getSetAdminParams().observe(this, new Observer<Map<String, Object>>() {
            // The params map must carry "adminId" as a String and "onOff" as a boolean. The stored
            // setAdminNickName is sent along with them.
            @Override
            public void onChanged(Map<String, Object> stringObjectMap) {

                String adminId = (String) stringObjectMap.get("adminId");
                boolean onOff = (boolean) stringObjectMap.get("onOff");
                setAdmin(onOff, adminId, setAdminNickName);
                if (dialog != null) {
                    dialog.setAdminStatus(onOff);
                }
            }
        });
        // 设置超管
        chatRoomModelView.getAppointSuperAdminMutableLiveData().observe(getActivity(), new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                chatRoomModelView.setSuperAdminMsg(isSuperAdmin, mRoomid, chatRoomInfoData.getStreamId(), String.valueOf(mVisitorInfo.getUid()), mVisitorInfo.getNickname());
                if (dialog != null) {
                    dialog.setSuperAdminStatus();
                }
            }
        });
        // 钱包
        chatRoomModelView.getMyWalletInfoMutableLiveData().observe(this, new Observer<MyWalletInfo>() {
            // The balance is updated only on code 0. isFastRecharge separates two paths. After a
            // recharge, blind box or lucky star purchase, the fresh balance goes to the open gift
            // dialog and the flag is cleared. Otherwise the VIP card list is fetched, and its
            // result opens the gift dialog. That chain runs getBalance, then the VIP card list,
            // then showGiftDialog.
            @Override
            public void onChanged(MyWalletInfo myWalletInfo) {
                if (myWalletInfo.getCode() == 0) {
                    mWalletInfo = myWalletInfo;
                    mWallet = myWalletInfo.getData().getDiamond();
                    luckyStar = myWalletInfo.getData().getLuckyStar();
                }
                if (isFastRecharge) {
                    if (dialogCtGift != null) {
                        dialogCtGift.setWalletData(mWallet);
                        dialogCtGift.setLuckyStar(luckyStar);
                    }
                    isFastRecharge = false;
                } else {
                    //获取贵族特权卡列表
                    chatRoomModelView.getVipCardList(mLocalUserUtils.getUid());
                }
            }
        });
        //贵族特权卡列表返回后打开礼物弹窗
        chatRoomModelView.getGetVipCardListMutableLiveData().observe(this, data -> {
            vipCardList = data.getData();
            showGiftDialog();
        });
        // 送礼结果
        chatRoomModelView.getSendGiftBeanMutableLiveData().observe(this, giftBean -> {

            if (giftBean.getCode() == 0) {
                mWallet = giftBean.getData().getDiamond();
                dialogCtGift.sendGiftBean(giftBean);
                dialogCtGift.setSendGiftEnabled(true);
            }
        });
        chatRoomModelView.setErrorinterface(() -> dialogCtGift.setSendGiftEnabled(true));
        // 开盲盒
        chatRoomModelView.getUseBlindBoxMutableLiveData().observe(this, data -> {
            isFastRecharge = true;
            getBalance();
        });
        // 幸运星充值
        chatRoomModelView.getRechargeLukyStarMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData giftSuBean) {
                isFastRecharge = true;
                getBalance();
            }
        });
        // 设置关注
        chatRoomModelView.getAddAttentionMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    if (dialog != null) {
                        dialog.refreshAttention(true);
                    }

                } else if (baseData.getCode() == 10053) {
                    BlacklistStatusActivity.startActivity(mActivity, true, null);
                } else if (baseData.getCode() == 10054) {
                    BlacklistStatusActivity.startActivity(mActivity, false, null);
                }
            }
        });
        // 取消关注
        chatRoomModelView.getCancelAttentionMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (dialog != null) {
                    dialog.refreshAttention(false);
                }
            }
        });
        // 普通群发
        chatRoomModelView.getChatMsgMutableLiveData().observe(this, new Observer<CustomMessage>() {
            @Override
            public void onChanged(CustomMessage customMessage) {
                Gson gson = new Gson();
                // The message is sent as JSON under the "textMSG" custom type. On success it is
                // added to the local list, since the adapter only shows what this code adds. The
                // sender name "我" means "me".
                mTRTCVoiceRoom.sendRoomCustomMsg("textMSG", gson.toJson(customMessage), new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            ToastUtils.showToastShort("发送成功");
                            MsgBean msgBean = new MsgBean();
                            msgBean.setSendUid(strUid);
                            msgBean.setSendName("我");
                            msgBean.setSendUid(customMessage.userId);
                            msgBean.setMsg(customMessage.text);
                            msgBean.setLevel(customMessage.level);
                            msgBean.setCharm(customMessage.charm);
                            msgBean.setUserGenre(customMessage.userGenre);
                            mChatRoomMsgTypeAdapter.addData(msgBean);
                        } else {
                            ToastUtils.showToastShort("发送消息失败[" + code + "]" + msg);
                        }
                    }
                });
            }
        });
        // 群发消息
        chatRoomModelView.getAdminMsgMutableLiveData().observe(this, new Observer<CustomMessage>() {
            @Override
            public void onChanged(CustomMessage customMessage) {
                mMsgSendController.sendCustomMsg(customMessage);
            }
        });
        // 上麦
        chatRoomModelView.getOnMicrophoneMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    if (micStatus == 0) {// 上麦
                        joinSeat();
                    } else {// 下麦
                        leaveSeat();
                    }
                } else if (baseData.getCode() == -100) {
                    joinSeat();
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    if (processId != null) {
                        stringObjectHashMap.put("adminId", processId);
                        stringObjectHashMap.put("microphoneUid", strUid);
                        stringObjectHashMap.put("roomId", mRoomid + "");
                        stringObjectHashMap.put("microphoneNum", baseData.getMsg());
                        upMicApplyListViewModel.addChat(stringObjectHashMap);
                    }
                } else {
                    if (vipMicRuleDialog == null) {
                        vipMicRuleDialog = new DialogShowBlindDateUpVIPRule();
                    }
                    WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics metrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(metrics);
                    // Density is converted to dpi: 2.75 × 160 = 440. The 440, 560 and 408 dpi
                    // values get a 250 height, and everything else gets 220. This is an exact
                    // float compare, so only those exact densities match.
                    float densityDpi = metrics.density * 160;
                    Log.i("dpidpidpidpi", "onChanged: " + densityDpi);
                    if (densityDpi == 440) {
                        vipMicRuleDialog.setWidth(314).setHeight(250);
                        vipMicRuleDialog.show(getChildFragmentManager());
                    } else if (densityDpi == 560) {
                        vipMicRuleDialog.setWidth(314).setHeight(250);
                        vipMicRuleDialog.show(getChildFragmentManager());
                    } else if (densityDpi == 408) {
                        vipMicRuleDialog.setWidth(314).setHeight(250);
                        vipMicRuleDialog.show(getChildFragmentManager());
                    } else {
                        vipMicRuleDialog.setWidth(314).setHeight(220);
                        vipMicRuleDialog.show(getChildFragmentManager());
                    }

                }

            }
        });
        // 退出房间后重新下麦
        chatRoomModelView.getReenterRoomDownMicrophoneMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {

            }
        });
        // 踢出用户
        chatRoomModelView.getDeleteCtUserMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // The kicked user is taken from mVisitorInfo, and nothing happens if it is null.
                // The group chat is quit before the kick message is sent.
                if (baseData.getCode() == 0) {
                    if (mVisitorInfo == null) {
                        return;
                    }
                    ToastUtils.showToastShort("踢出成功");
                    quitGroupChatRoom();
                    mMsgSendController.sendCtOutUserMsg(mVisitorInfo.getNickname(), mVisitorInfo.getUid(), chatRoomInfoData.getStreamId(), mRoomid);
                }
            }
        });
        // 拒绝PK
        chatRoomModelView.getRejectPkMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                hiddeRoomVsRoomApplyView();
            }
        });
        // 取消PK
        chatRoomModelView.getCancelPkMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                hiddeRoomVsRoomApplyView();
            }
        });
        // 连麦PK拒绝
        chatRoomModelView.getRejectConnectMicPkMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                hideConnectMicApplyView();
            }
        });
        // 连麦PK取消
        chatRoomModelView.getCancelConnectMicPkMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                hideConnectMicApplyView();
            }
        });

        // 阿里支付
        chatRoomModelView.getAliPayInfoMutableLiveData().observe(this, new Observer<AliPayInfo>() {
            @Override
            public void onChanged(AliPayInfo aliPayInfo) {
                // Only a successful Alipay payment refreshes the balance on the fast-recharge
                // path. WeChat Pay results are not handled in this method.
                AliPayUtil.getInstance().payV2(aliPayInfo.getData(), getActivity(), new PayCallback() {

                    @Override
                    public void Succeess() {
                        isFastRecharge = true;
                        getBalance();
                    }

                    @Override
                    public void Error() {
                    }
                });

            }
        });
        // 微信支付
        chatRoomModelView.getWxPayInfoMutableLiveData().observe(this, new Observer<WxPayInfo>() {
            @Override
            public void onChanged(WxPayInfo wxPayInfo) {
                WxpayUtil.getInstance().sendReq(getActivity(), wxPayInfo.getData());
            }
        });
        // 派单
        chatRoomModelView.getSetSendOrdersMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    ToastUtil.toastShortMessage("派单成功");
                }
            }
        });

        // 申请上麦成功
        chatRoomModelView.getSetApplyForMicrophoneMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // Any result marks the seat application as pending and changes the label to "申请中".
                isApplySeatRequest = true;
                binding.applyStatusTv.setText("申请中");
            }
        });
        // 使用礼物背包接口
        chatRoomModelView.getUseBackpackGoodsMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    if (dialogCtGift != null) {
                        dialogCtGift.sendBagGiftSuccess();
                    }
                }
            }
        });
        // 使用贵族特权卡
        chatRoomModelView.getUseVipCardMutableLiveData().observe(this, data -> {
            mMsgSendController.sendCustomMsg(data);
            useVipCard(data);
        });
        upMicApplyListViewModel.getAgreeOrRejectMicrophoneMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (dialogChatRoomUpMicApplyList != null) {
                    // In chat type 3 rooms the apply list dialog stays open and reloads. In all
                    // other types it closes after an agree or reject.
                    if (chatRoomInfoData.getChatType() != 3) {
                        dialogChatRoomUpMicApplyList.dismiss();
                    } else {
                        dialogChatRoomUpMicApplyList.applyForMicrophoneList();
                    }
                }
            }
        });
        // 封杀
        chatRoomModelView.getAddChatBannedListMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                EventBus.getDefault().post(new SilenceEvent());
            }
        });
        chatRoomModelView.getEndCampPkPkMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
            }
        });
        mChatRoomRedBluePkViewModel.getCheckCampUserIsRewardLiveData().observe(this, new Observer<CheckCampUserIsRewardBean>() {
            // A new result dialog is built every time, and it cannot be dismissed by tapping
            // outside. The reward option shows only when the user is rewarded and the package id
            // is not 0. redBluePkResult is kept only when rewarded, because openEgg later reads
            // its invokeId and packageId.
            @Override
            public void onChanged(CheckCampUserIsRewardBean checkCampUserIsRewardBean) {
                if (dialogRedBlueResult != null)
                    dialogRedBlueResult = null;
                dialogRedBlueResult = new DialogRedBlueResult(getContext());
                dialogRedBlueResult.setOutCancel(false);
                dialogRedBlueResult.setOpenEgg(new DialogRedBlueResult.OpenEgg() {
                    @Override

                    public void openEgg() {
                        hideRedBluePk();
                        Map<String, Object> stringObjectMap = new HashMap<>();
                        stringObjectMap.put("roomId", mRoomid);
                        stringObjectMap.put("invokeId", redBluePkResult.getInvokeId());
                        stringObjectMap.put("packageId", redBluePkResult.getPackageId());
                        mChatRoomRedBluePkViewModel.receiveRecord(stringObjectMap);
                    }

                    @Override
                    public void hideRedBlue() {
                        hideRedBluePk();
                    }
                });
                dialogRedBlueResult.setRedBlueResult(redBluePkResult, checkCampUserIsRewardBean.getData() && redBluePkResult.getPackageId() != 0);
                dialogRedBlueResult.show(getChildFragmentManager());
                if (!checkCampUserIsRewardBean.getData()) {
                    redBluePkResult = null;
                }
            }
        });
        mChatRoomRedBluePkViewModel.getReceiveRecordLiveData().observe(this, new Observer<RedBlueReceiveRecordBean>() {
            // A new record dialog is built and shown every time. The first record is filled in
            // only when the list is not empty.
            @Override
            public void onChanged(RedBlueReceiveRecordBean redBlueReceiveRecordBean) {
                if (dialogRedBlueRecord != null)
                    dialogRedBlueRecord = null;
                dialogRedBlueRecord = new DialogRedBlueRecord(getContext());
                if (!redBlueReceiveRecordBean.getData().isEmpty())
                    dialogRedBlueRecord.setGiftRecord(redBlueReceiveRecordBean.getData().get(0));
                dialogRedBlueRecord.show(getChildFragmentManager());
            }
        });
        mChatRoomRedBluePkViewModel.getCampConfigInfoLiveData().observe(this, new Observer<RedBlueCampConfigBean>() {
            @Override
            public void onChanged(RedBlueCampConfigBean redBlueCampConfigBean) {
                redBlueCampConfig = redBlueCampConfigBean.getData();
            }
        });
        // Each toggle posts ShowHideChatRoomBottomLayoutEvent, so the bottom layout follows the
        // chat panel. Closing from llClose makes the panel INVISIBLE, while tapping the panel
        // itself makes it GONE.
        binding.llOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llChatView.setVisibility(View.VISIBLE);
                ShowHideChatRoomBottomLayoutEvent showHideChatRoomBottomLayoutEvent = new ShowHideChatRoomBottomLayoutEvent();
                showHideChatRoomBottomLayoutEvent.setShow(true);
                EventBus.getDefault().post(showHideChatRoomBottomLayoutEvent);
            }
        });
        binding.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llChatView.setVisibility(View.INVISIBLE);
                ShowHideChatRoomBottomLayoutEvent showHideChatRoomBottomLayoutEvent = new ShowHideChatRoomBottomLayoutEvent();
                showHideChatRoomBottomLayoutEvent.setShow(false);
                EventBus.getDefault().post(showHideChatRoomBottomLayoutEvent);
            }
        });
        binding.llChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llChatView.setVisibility(View.GONE);
                ShowHideChatRoomBottomLayoutEvent showHideChatRoomBottomLayoutEvent = new ShowHideChatRoomBottomLayoutEvent();
                showHideChatRoomBottomLayoutEvent.setShow(false);
                EventBus.getDefault().post(showHideChatRoomBottomLayoutEvent);
            }
        });
        binding.llOpenChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        initProgramViews();
        // A null view clears the game container. A non-null view is added with -1, -1, which is
        // MATCH_PARENT in both directions. Views already in the container are not removed first.
        gameViewModel.gameViewLiveData.observe(this, new Observer<View>() {
            @Override
            public void onChanged(View view1) {
                if (view1 == null) {
                    binding.gameContainer.removeAllViews();
                } else {
                    binding.gameContainer.addView(view1, -1, -1);
                }
            }
        });
    }

}
