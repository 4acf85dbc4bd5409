package com.melvifen.by.mvvm.view.activity.chatroom;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.shape.view.ShapeImageView;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.CustomGiftMsg;
import com.p.component_data.bean.GiftListInfo;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.VoiceRoomConfig;
import com.p.component_data.event.ChatRoomGiftDialogEvent;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.view.activity.PictureActivity;
import com.melvifen.by.mvp.view.fragment.live.DialogCtGiftNew;
import com.melvifen.by.mvp.view.gift.LiveGiftMsg;
import com.melvifen.by.mvvm.adapter.ChatroomMsgTypeAdapter;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.bean.MsgBean;
import com.melvifen.by.mvvm.bean.UserProgrammeOrderBean;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.ProgramViewModel;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.BaseChatMicListFragment;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRoomAllGiftList;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogShowBigPrivilege;
import com.melvifen.by.mvvm.widget.BarrageView;
import com.melvifen.by.mvvm.widget.BarrageViewBean;
import com.melvifen.by.onclick.ButtonDelayUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Voice chat room screen. It also acts as the TRTC voice room delegate and the message callback.
 * allMicroList and chatRoomInfoData are static, so every instance shares them and they outlive
 * this fragment.
 */
public class VoiceChatRoomFragment extends BaseChatRoomFragment implements TRTCVoiceRoomDelegate, CtMsgCallback
{
    private FragmentVoiceChatRoomBinding binding;

    /**
     * Index 0 is treated as the host seat in chat type 3.
     */
    public static List<MicroInfo> allMicroList;
    private String mReceiveds;
    private List<MicroInfo> mMicroInfos;

    private FragmentTransaction fragmentTransaction;
    private BaseChatMicListFragment micListFragment;
    public static ChatRoomInfo.DataBean chatRoomInfoData;
    private ChatRoomModelView chatRoomModelView;
    private ChatroomMsgTypeAdapter mChatRoomMsgTypeAdapter;
    private int mRoomid;
    private LocalUserUtils mLocalUserUtils;
    private DialogRoomAllGiftList roomAllGiftListDialog;
    private DialogShowBigPrivilege dialogShowBigPrivilege;
    private DialogCtGiftNew dialogCtGift;
    private GiftListInfo.DataBean mSelectGift;

    /**
     * While true, seat taps close the gift dialog instead of acting on the seat.
     */
    private boolean isShowGiftDialog;

    private List<BarrageViewBean> barrageViews;
    private List<BarrageViewBean> speakAllRoombarrageViews;
    private boolean isVisibleToUser;
    /**
     * 1-based seat number, list index + 1, like clickMicPos.
     */
    private int mApplySeat;
    private int clickMicPos;
    /**
     * Set by the hello callback and cleared by the next content_tv child click. That click then
     * skips opening the user card.
     */
    private boolean isCallHello;
    /**
     * Time in ms of the last hello message sent, used for the 300 ms throttle.
     */
    private long lastSendMsg;

    private VoiceRoomConfig mVoiceRoomConfig;
    private ProgramViewModel programViewModel;
    private List<UserProgrammeOrderBean.DataBean> waitingProgramBeans;
    private UserProgrammeOrderBean.DataBean programingBean;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    /**
     * 初始化节目相关控件
     */
    private void initProgramViews() {
        binding.tvProgramList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, VoiceChatRoomFragment.class);
                showProgramDialog();
                MethodInfo.onClickEventEnd();
            }
        });
        binding.tvOrderProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, VoiceChatRoomFragment.class);
                showProgramDialog();
                MethodInfo.onClickEventEnd();
            }
        });

        binding.tvStartProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, VoiceChatRoomFragment.class);
                if (ButtonDelayUtil.isFastClick()) {
                    showConfirmDialog("提示", 0, "是否开始节目", "取消", "确认", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            // Only the first waiting programme is started, with status 1. An empty
                            // queue does nothing.
                            if (!waitingProgramBeans.isEmpty()) {
                                programViewModel.updateProgramOrderStatus(waitingProgramBeans.get(0).getId(), 1);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                MethodInfo.onClickEventEnd();
            }
        });
        binding.tvEndProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, VoiceChatRoomFragment.class);
                if (ButtonDelayUtil.isFastClick()) {
                showConfirmDialog("提示", 0, "是否结束节目", "取消", "确认", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void confirm() {
                        // Null when no programme is running. Confirming the end then sends
                        // nothing. Status 2 is sent for ending.
                        if (programingBean != null) {
                            programViewModel.updateProgramOrderStatus(programingBean.getId(), 2);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
                MethodInfo.onClickEventEnd();
            }
        });
    }

    private void initChatRoomMstAdapter() {
        mChatRoomMsgTypeAdapter = new ChatroomMsgTypeAdapter(getContext(), R.layout.item_ct_msg, new ArrayList<>());
        mChatRoomMsgTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            MsgBean item = mChatRoomMsgTypeAdapter.getItem(position);
            if (item.getMsgType() == 10) {//弹出特权礼物大图
                // Created lazily and reused for every privilege image tap.
                if (dialogShowBigPrivilege == null) {
                    dialogShowBigPrivilege = new DialogShowBigPrivilege();
                }
                dialogShowBigPrivilege.setUrl(item.getCardImgUrl());
                dialogShowBigPrivilege.show(getChildFragmentManager());
            } else if (!item.isHide()) {
                String s = TextUtils.isEmpty(item.getSendUid()) ? "" :item.getSendUid();
                if (!TextUtils.isEmpty(s)) {
                    // The loop does not break, so if the uid sits on several seats the last match
                    // wins. If the sender is on no seat, clickMicPos and mApplySeat keep their
                    // earlier values. Example: uid at index 2 gives seat 3.
                    for (int i = 0; i < mMicroInfos.size(); i++) {
                        if (s.equals(mMicroInfos.get(i).getUid())) {
                            clickMicPos = i + 1;
                            mApplySeat = i + 1;
                        }
                    }
                    getChatUserInfo(s);
                }
            }
        });

        mChatRoomMsgTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MsgBean item = mChatRoomMsgTypeAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_msg_image:
                        //图片点击进入图片预览页面
                        PictureActivity.start(requireContext(), item.getImageUrl());
                        break;
                    case R.id.content_tv:
                        //点击了打招呼或隐藏的消息，不处理
                        if (isCallHello || item.isHide()) {
                            isCallHello = false;
                            break;
                        }
                        //消息内容点击了 ，展示的 点击显示用户卡片
                        String s = TextUtils.isEmpty(item.getSendUid()) ? "" :item.getSendUid();
                        if (!TextUtils.isEmpty(s)) {
                            for (int i = 0; i < mMicroInfos.size(); i++) {
                                if (s.equals(mMicroInfos.get(i).getUid())) {
                                    mApplySeat = i + 1;
                                    clickMicPos = i + 1;
                                }
                            }
                            getChatUserInfo(s);
                        }
                        isCallHello = false;
                        break;
                }

            }
        });

        mChatRoomMsgTypeAdapter.setOnCallHelloCallBack(new ChatroomMsgTypeAdapter.OnCallHelloCallBack() {
            @Override
            public void onCallHello(int position) {
                isCallHello = true;
                long time = System.currentTimeMillis();
                // 1000 * 0.3 is 300 ms. A blocked tap only shows a toast and leaves lastSendMsg
                // alone, so the 300 ms always counts from the last message actually sent.
                if (time - lastSendMsg > 1000 * 0.3) {
                    lastSendMsg = time;
                    MsgBean msgBean = mChatRoomMsgTypeAdapter.getData().get(position);
                    sendTextMessage("欢迎 " + msgBean.getSendName(), position);
                } else {
                    ToastUtils.showToastShort(R.string.speaking_too_fast);
                }
            }
        });
    }

    /**
     * 初始化礼物弹窗
     */
    private void initGiftDialog() {
        if (roomAllGiftListDialog == null) {
            roomAllGiftListDialog = new DialogRoomAllGiftList();
        }
        if (BanyouApplication.giftMsg != null) {
            LiveGiftMsg giftMsg = BanyouApplication.giftMsg;
            binding.ivNewGiftRecord.setVisibility(View.VISIBLE);
            binding.allSendNameTv.setText(giftMsg.getSendUserName());

            // Label by receiver count: 1 shows that receiver's name, 2 to 8 show 多麦 and 9 or more
            // show 全麦. An empty list also falls into the under-9 branch and shows 多麦.
            if (giftMsg.getList().size() == 1) {
                binding.allReciveNameTv.setText(((CustomGiftMsg.ReceiveListBean) giftMsg.getList().get(giftMsg.getList().size() - 1)).getReceiveName());
            } else if (giftMsg.getList().size() < 9) {
                binding.allReciveNameTv.setText("多麦");
            } else {
                binding.allReciveNameTv.setText("全麦");
            }

            StringBuilder sendContent = new StringBuilder(giftMsg.getGiftName());
            // Blind box gifts get the (奖) marker before the count. Name A with count 3 gives
            // "A(奖)x3", otherwise "Ax3".
            if (giftMsg.isBlindBox()){
                sendContent.append("(奖)x");
            }else {
                sendContent.append("x");
            }
            sendContent.append(giftMsg.getGiftCount());
            binding.allGiftNameTv.setText(sendContent.toString());

            binding.lastGiftTv.setVisibility(View.VISIBLE);
            if (BanyouApplication.giftList != null)
                roomAllGiftListDialog.setSelectGift(BanyouApplication.giftList);
            // Cleared whether or not it was set, so a given list reaches the dialog at most once.
            BanyouApplication.giftList = null;
        }

    }


    private void setMicListData(
    ) {
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mic_content_fl, micListFragment);
        // commitNow runs the replace synchronously, so micListFragment is attached in
        // mic_content_fl before the listener is set.
        fragmentTransaction.commitNow();
        micListFragment.setItemClickListtener(new BaseChatMicListFragment.OnMicListItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // While the gift dialog is showing, a seat tap only closes it. If this fragment
                // holds no dialog, the close is posted as an event with open = false.
                if (isShowGiftDialog) {
                    if (dialogCtGift != null) {
                        dialogCtGift.dismiss();
                    } else {
                        ChatRoomGiftDialogEvent chatRoomGiftDialogEvent = new ChatRoomGiftDialogEvent();
                        chatRoomGiftDialogEvent.setOpen(false);
                        EventBus.getDefault().post(chatRoomGiftDialogEvent);
                    }
                } else {
                    setClickMic(adapter, view, position);
                }
            }
        });
    }


    /**
     * 点击麦位
     */
    private void setClickMic(BaseQuickAdapter adapter, View view, int position) {
        // position is a 0-based list index. Every seat number passed on or stored below is
        // position + 1, so index 0 is seat 1.
        MicroInfo item = mMicroInfos.get(position);
        // An empty uid means a free seat. Admins, and in chat type 3 the user on seat index 0 of
        // allMicroList, get adminApplySeat. Anyone else is stopped by a locked seat (status 2) or
        // else gets clickMoreOperation. For a taken seat the same two user groups get
        // adminApplySeat and everyone else gets clickHead.
        if (TextUtils.isEmpty(item.getUid())) {
            if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                adminApplySeat(item, position, (TextView) view.findViewById(R.id.user_name), mMicroInfos.get(position).getSeatStatus());
            } else if (chatRoomInfoData.getChatType() == 3) {
                if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                    adminApplySeat(item, position, (TextView) view.findViewById(R.id.user_name), mMicroInfos.get(position).getSeatStatus());
                } else {
                    if (mLocalUserUtils.getUid().equals(allMicroList.get(0).getUid())) {
                        adminApplySeat(item, position, (TextView) view.findViewById(R.id.user_name), mMicroInfos.get(position).getSeatStatus());
                    } else {
                        if (mMicroInfos.get(position).getSeatStatus() == 2) {
                            ToastUtils.showToastShort("麦位已锁");
                            return;
                        }
                        clickMoreOperation(position + 1, (TextView) view.findViewById(R.id.user_name));
                    }
                }
            } else {
                if (mMicroInfos.get(position).getSeatStatus() == 2) {
                    ToastUtils.showToastShort("麦位已锁");
                    return;
                }
                clickMoreOperation(position + 1, (TextView) view.findViewById(R.id.user_name));
            }
        } else {
            if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                adminApplySeat(item, position, (TextView) view.findViewById(R.id.user_name), mMicroInfos.get(position).getSeatStatus());
            } else if (chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(allMicroList.get(0).getUid())) {
                adminApplySeat(item, position, (TextView) view.findViewById(R.id.user_name), mMicroInfos.get(0).getSeatStatus());
            } else {
                clickHead(position + 1);
                clickMicPos = position + 1;
                mApplySeat = position + 1;
            }
        }
    }


    /**
     * 礼物接口
     */
    private void sendGiftRequest() {
        // Needs mSelectGift set. mReceiveds is sent as-is as receiveIds.
        Map<String, Object> map = new ArrayMap<>();
        map.put("roomid", mRoomid);
        map.put("giftId", mSelectGift.getId());
        map.put("receiveIds", mReceiveds);
        map.put("giftCount", mSelectGift.getCount());
        http(260, map);
    }


    /**
     * 初始化弹幕
     */
    private void initBarrageView() {
        // The null list is the guard. The view is configured and started once, and later calls do
        // nothing.
        if (barrageViews == null) {
            barrageViews = new ArrayList<>();
            binding.barrageview.setData(barrageViews, new BarrageView.ViewHolder() {
                @Override
                public View getItemView(Context context, Object model, int position) {
                    return getItem(context, (BarrageViewBean) model, position);
                }
            });
            // Three lanes at a fixed 1500 ms interval, each item animating for 6000 ms.
            binding.barrageview.setDisplayLines(3);
            binding.barrageview.setMinIntervalTime(1500);
            binding.barrageview.setMaxIntervalTime(1500);
            binding.barrageview.setAnimationTime(6000);
            binding.barrageview.start();
        }
    }


    /**
     * 初始化全站喊话弹幕
     */
    private void initSpeakAllRoomBarrageView() {
        // Built once, guarded by the null list, like the normal barrage.
        if (speakAllRoombarrageViews == null) {
            speakAllRoombarrageViews = new ArrayList<>();
            binding.speakAllRoomBarrageview.setData(speakAllRoombarrageViews, new BarrageView.ViewHolder() {
                @Override
                public View getItemView(Context context, Object model, int position) {
                    return getSpeakAllRoomItem(context, (BarrageViewBean) model, position);
                }
            });
            // Three lanes with intervals between 500 and 1500 ms and 5000 ms animation. This is
            // faster than the normal barrage.
            binding.speakAllRoomBarrageview.setDisplayLines(3);
            binding.speakAllRoomBarrageview.setMinIntervalTime(500);
            binding.speakAllRoomBarrageview.setMaxIntervalTime(1500);
            binding.speakAllRoomBarrageview.setAnimationTime(5000);
            binding.speakAllRoomBarrageview.start();
        }
    }


    /**
     * 获取弹幕item
     */
    private LinearLayout getItem(Context context, BarrageViewBean model, int position) {
        // Inflated without a parent, so the layout params are set by hand on the next line.
        LinearLayout item = (LinearLayout) XMLParseInstrumentation.inflate(LayoutInflater.from(context), R.layout.item_barrageview, null);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView barrageTypeTv = item.findViewById(R.id.barrage_type_tv);
        // Only bgType 1 to 4 set the tag text and backgrounds. Other values keep the layout's
        // defaults.
        switch (model.getBgType()) {
            case 1:
                barrageTypeTv.setText("星际");
                barrageTypeTv.setBackgroundResource(R.drawable.shape_6c7dd9_9_radius_aph90);
                item.setBackgroundResource(R.drawable.icon_barrage_bg3);
                break;
            case 2:
                barrageTypeTv.setText("公告");
                barrageTypeTv.setBackgroundResource(R.drawable.shape_2830b5_9_radius_aph90);
                item.setBackgroundResource(R.drawable.icon_barrage_bg5);
                break;
            case 3:
                barrageTypeTv.setText("星河");
                barrageTypeTv.setBackgroundResource(R.drawable.shape_e472ff_9_radius_aph90);
                item.setBackgroundResource(R.drawable.icon_barrage_bg2);
                break;
            case 4:
                barrageTypeTv.setText("夺宝");
                barrageTypeTv.setBackgroundResource(R.drawable.shape_a258ff_9_radius_aph90);
                item.setBackgroundResource(R.drawable.icon_barrage_bg1);
                break;
        }
        TextView contentTv = (TextView) item.findViewById(R.id.content_tv);
        contentTv.setText(model.getNikeName() + "：" + model.getContent());
        contentTv.setFocusable(true);

        ShapeImageView headView = item.findViewById(R.id.iv_headview);
        PicUtils.showHeadPic(getContext(), headView, model.getHeadPictureUrl(), R.drawable.default_user_icon);
        return item;
    }

    /**
     * 获取全站喊话弹幕item
     */
    private RelativeLayout getSpeakAllRoomItem(Context context, BarrageViewBean model, int position) {
        RelativeLayout item = (RelativeLayout) XMLParseInstrumentation.inflate(LayoutInflater.from(context), R.layout.item_speak_all_room_barrageview, null);
        item.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView contentTv = item.findViewById(R.id.content_tv);
        String nikeName = model.getNikeName();
        // Masks the sender as first character plus "***". Nickname "Alice" with "hi" shows
        // "A***：hi". Expects a non-empty nickname.
        contentTv.setText(new StringBuilder(nikeName.substring(0, 1)).append("***").append("：").append(model.getContent()).toString());

        ShapeImageView headView = item.findViewById(R.id.iv_headview);
        PicUtils.showHeadPic(getContext(), headView, model.getHeadPictureUrl(), R.drawable.default_user_icon);
        return item;
    }


    /**
     * 退出voice房间
     */
    private void exitChatRoom() {
        // Music stop, leaving the seat and resetting the saved room id to -1 all run before the
        // guards below. They happen even without a view model or room id.
        BackgroundMusicUtils.getInstance(getContext()).stopBackGroundMusic();
        leaveSeat();
        SPUserUtils.putInt("SP_SAVE_OPEN_ROOM_ID", -1);

        if (chatRoomModelView == null) {
            return;
        }

        // -1 means no room. The server exit call and quitGroupChatRoom run only for a real room
        // id.
        if (mRoomid == -1) {
            return;
        }
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("roomid", mRoomid);
        chatRoomModelView.exitChatRoom(arrayMap);
        quitGroupChatRoom();
    }

    /**
     * 添加系统提示消息
     */
    private void addSystemInfoInfo() {
        MsgBean msgBean = new MsgBean();
        // Type 7 is the official reminder shown with the room protocol text.
        msgBean.setMsgType(7);
        msgBean.setMsg("官方提醒:" + getString(R.string.chat_room_protocol));
        mChatRoomMsgTypeAdapter.addData(msgBean);
    }

    private void addSystemNotice() {
        // No greeting means no notice message is added. The notice uses type 11.
        if (TextUtils.isEmpty(chatRoomInfoData.getGreeting())) return;
        MsgBean msgBean = new MsgBean();
        msgBean.setMsgType(11);
        msgBean.setMsg(chatRoomInfoData.getGreeting());
        mChatRoomMsgTypeAdapter.addData(msgBean);
    }

}
