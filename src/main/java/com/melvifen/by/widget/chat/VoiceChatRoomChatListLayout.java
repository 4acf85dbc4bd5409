package com.melvifen.by.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.BarrageBean;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.JoinRoomBean;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.gift.LiveGiftMsg;
import com.melvifen.by.mvvm.adapter.ChatroomMsgTypeAdapter;
import com.melvifen.by.mvvm.bean.MsgBean;
import com.melvifen.by.mvvm.bean.SendSmallEmojiBean;
import com.melvifen.by.mvvm.widget.RecycleViewCustomer;

import java.util.ArrayList;

/**
 * Room chat list; new messages auto-scroll only while the list is at its last item, otherwise a
 * "look at new messages" label appears.
 */
public class VoiceChatRoomChatListLayout extends LinearLayout {

    private RecycleViewCustomer mRecycleView;
    private ChatroomMsgTypeAdapter mChatRoomMsgTypeAdapter;
    private ChatMsgItemOnClick mChatMsgItemOnClick;
    /**
     * Starts false, so before the first scroll callback new messages show the label instead of
     * scrolling.
     */
    private boolean isAtEndChatMsg;
    private TextView lookNewMsgTv;
    private boolean haveNewMsg;
    private boolean isCallHello;

    public VoiceChatRoomChatListLayout(Context context) {
        super(context);
        initViews();
    }

    public VoiceChatRoomChatListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VoiceChatRoomChatListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setChatMsgItemOnClick(ChatMsgItemOnClick chatMsgItemOnClick) {
        this.mChatMsgItemOnClick = chatMsgItemOnClick;
    }

    private void initViews() {
        inflate(getContext(), R.layout.comm_chat_room_chat_list_layout, this);
        mRecycleView = (RecycleViewCustomer) findViewById(R.id.chat_rv_view);
        lookNewMsgTv = (TextView) findViewById(R.id.look_new_msg_tv);


        mChatRoomMsgTypeAdapter = new ChatroomMsgTypeAdapter(getContext(), R.layout.item_ct_msg, new ArrayList<>());
        mRecycleView.setAdapter(mChatRoomMsgTypeAdapter);

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                int itemCount = linearLayoutManager.getItemCount();
                // On an empty list both sides are -1, because the layout manager returns
                // NO_POSITION, so an empty list counts as being at the end.
                if (lastPosition == itemCount - 1) {
                    isAtEndChatMsg = true;
                    // Reaching the bottom consumes the pending-new-message state and hides the
                    // label.
                    haveNewMsg = false;
                    lookNewMsgTv.setVisibility(GONE);
                } else {
                    isAtEndChatMsg = false;
                    if (haveNewMsg) {
                        lookNewMsgTv.setVisibility(VISIBLE);
                    }
                }
            }
        });


        mChatRoomMsgTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            MsgBean msgBean = mChatRoomMsgTypeAdapter.getItem(position);
            //用户特权点击跳转都在这里进行拦截处理
            if (msgBean.getMsgType() == MsgBean.Privilege) {
                if (mChatMsgItemOnClick != null) {
                    mChatMsgItemOnClick.showBigPrivilege(msgBean);
                }
                return;
            }
            String sendUid;
            // Hidden senders never open a user profile.
            if (msgBean.isHide()) {
                return;
            }
            // An empty sender id is treated as "0", and "0" means there is no user profile to
            // open.
            if (TextUtils.isEmpty(msgBean.getSendUid())) {
                sendUid = "0";
            } else {
                sendUid = msgBean.getSendUid();
            }
            if (!sendUid.equals("0")) {
                if (mChatMsgItemOnClick != null) {
                    mChatMsgItemOnClick.showUserInfo(sendUid);
                }
            }
        });

        mChatRoomMsgTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MsgBean msgBean = mChatRoomMsgTypeAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.content_tv:
                        // When the hello callback ran before this content_tv click, no profile
                        // opens; the flag is cleared after every content_tv click either way.
                        if (!isCallHello) {
                            String sendUid;
                            if (msgBean.isHide()) {
                                return;
                            }
                            if (TextUtils.isEmpty(msgBean.getSendUid())) {
                                sendUid = "0";
                            } else {
                                sendUid = msgBean.getSendUid();
                            }
                            if (!sendUid.equals("0")) {
                                if (mChatMsgItemOnClick != null) {
                                    mChatMsgItemOnClick.showUserInfo(sendUid);
                                }
                            }
                        }
                        isCallHello = false;
                        break;
                }
            }
        });

        mChatRoomMsgTypeAdapter.setOnCallHelloCallBack(new ChatroomMsgTypeAdapter.OnCallHelloCallBack() {
            @Override
            public void onCallHello(int pos) {
                // Marks that the next content_tv click came from the hello button.
                isCallHello = true;
                MsgBean msgBean = mChatRoomMsgTypeAdapter.getData().get(pos);
                // The message is marked as greeted and written back at the same position so that
                // row redraws.
                msgBean.setCall(true);
                if (mChatMsgItemOnClick != null) {
                    // Sends e.g. "欢迎 Tom" for a sender named Tom.
                    mChatMsgItemOnClick.sendTextMessage("欢迎 " + msgBean.getSendName());
                }
                mChatRoomMsgTypeAdapter.setData(pos, msgBean);
            }
        });

        init();
    }

    protected void init() {
        lookNewMsgTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, VoiceChatRoomChatListLayout.class);
                mRecycleView.smoothScrollToPosition(mChatRoomMsgTypeAdapter.getData().size() - 1);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    public void setDisableUpMicPlaying(boolean disable) {
        mChatRoomMsgTypeAdapter.setUpMicPlaying(disable);
    }

    public void addSystemNotice(String notice) {
        MsgBean msgBean = new MsgBean();
        msgBean.setMsgType(MsgBean.SHOW_Notice_MSG);
        msgBean.setMsg(notice);
        // Appended without addMsgData, so it neither sets haveNewMsg nor scrolls.
        mChatRoomMsgTypeAdapter.addData(msgBean);

        // The notice is always followed by the protocol reminder (type 7).
        addSystemInfoInfo();
    }

    public void addSystemBanChat() {
        MsgBean msgBean = new MsgBean();
        msgBean.setMsgType(MsgBean.SHOW_BAN_CHAT);
        msgBean.setMsg("游戏开始，禁止发言");
        mChatRoomMsgTypeAdapter.addData(msgBean);
    }

    private void addSystemInfoInfo() {
        MsgBean msgBean = new MsgBean();
        msgBean.setMsgType(MsgBean.SHOW_PROTOCOL);
        msgBean.setMsg("系统提醒:" + getResources().getString(R.string.chat_room_protocol));
        mChatRoomMsgTypeAdapter.addData(msgBean);
    }

    /**
     * 用户特权开通通知
     */
    public void addPrivilegeMsgData(CustomMessage customMessage) {
        MsgBean msgBean = new MsgBean();
        msgBean.setMsgType(MsgBean.Privilege);
        msgBean.setSendName(customMessage.getNickname());
        msgBean.setSendUid(customMessage.getUserId());
        msgBean.setCardName(customMessage.getCardName());
        msgBean.setCardImgUrl(customMessage.getCardImgUrl());
        addMsgData(msgBean);
    }

    /**
     * 我自己
     */
    public void addMyselfSendMsgData(CustomMessage customMessage, String userId) {
        MsgBean msgBean = new MsgBean();
        msgBean.setSendUid(userId);
        msgBean.setSendName("我");

        // Overrides the userId parameter set above; the sender id comes from customMessage.
        msgBean.setSendUid(customMessage.userId);
        msgBean.setMsg(customMessage.text);
        msgBean.setLevel(customMessage.level);
        msgBean.setCharm(customMessage.charm);
        msgBean.setUserGenre(customMessage.userGenre);

        // Own messages bypass addMsgData: no scroll and no new-message label.
        mChatRoomMsgTypeAdapter.addData(msgBean);
    }

    /**
     * 收到消息
     */
    public void addReceivedMsgData(CustomMessage bean) {
        MsgBean msgBean = new MsgBean();
        msgBean.setSendName(bean.nickname);
        msgBean.setMsg(bean.text);
        msgBean.setCharm(bean.charm);
        msgBean.setLevel(bean.level);
        msgBean.setHide(bean.hidden);
        msgBean.setChatBubbleMark(bean.chatBubbleMark);
        msgBean.setSendUid(bean.getUserId());
        msgBean.setUserGenre(bean.getUserGenre());
        msgBean.setNobleMedal(bean.getNobleMedal());
        msgBean.setHeadPortrait(bean.getHeadPortrait());

        addMsgData(msgBean);
    }

    /**
     * 收到图片消息
     */
    public void addReceivedImageMsgData(CustomMessage customMessage) {
        MsgBean msgBean = new MsgBean();
        msgBean.setMsgType(MsgBean.IMG_MSG);
        msgBean.setSendName(customMessage.nickname);
        msgBean.setImageUrl(customMessage.imgurl);
        msgBean.setImageWidth(customMessage.imageWidth);
        msgBean.setImageHeight(customMessage.imageHeight);
        msgBean.setCharm(customMessage.charm);
        msgBean.setLevel(customMessage.level);
        msgBean.setHide(customMessage.hidden);
        msgBean.setChatBubbleMark(customMessage.chatBubbleMark);
        msgBean.setSendUid(customMessage.getUserId());
        msgBean.setUserGenre(customMessage.getUserGenre());
        msgBean.setNobleMedal(customMessage.getNobleMedal());
        msgBean.setHeadPortrait(customMessage.getHeadPortrait());

        addMsgData(msgBean);
    }

    public void addBarrageBeanMsgData(BarrageBean barrageBean) {
        MsgBean msgBean = new MsgBean();
        msgBean.setSendUid(barrageBean.getSendUserId());
        msgBean.setSendName(barrageBean.getSendUserName());
        msgBean.setMsg(barrageBean.getDescription());
        msgBean.setHide(false);
        msgBean.setLevel(barrageBean.getLevel());
        msgBean.setCharm(barrageBean.getCharmLevel());
        msgBean.setChatBubbleMark(barrageBean.getChatBubbleMark());
        msgBean.setNobleMedal(barrageBean.getNobleMedal());
        msgBean.setHeadPortrait(barrageBean.getSendUserHeadPortrait());
        msgBean.setSpeakAll(true);
        msgBean.setVipLevel(barrageBean.getVipLevel());
        msgBean.setIsVip(barrageBean.getIsVip());
        msgBean.setMsgType(MsgBean.SHOW_ALL_BARRAGE);
        addMsgData(msgBean);
    }

    /**
     * 房间消息（送礼）
     */
    public void addLiveGiftMsgData(LiveGiftMsg giftMsg, String acceptUName) {
        MsgBean msgBean = new MsgBean();
        msgBean.setSendName(giftMsg.getSendUserName());
        msgBean.setSendUid(giftMsg.getSendUserId());
        if (giftMsg.isBlindBox()) {
            // For a blind box the message text is the box name, otherwise the gift name.
            msgBean.setMsg(giftMsg.getBoxName());
        } else {
            msgBean.setMsg(giftMsg.getGiftName());
        }
        msgBean.setMsgType(MsgBean.SHOW_GIFT);
        msgBean.setLevel(giftMsg.getLevel());
        msgBean.setCharm(giftMsg.getCharmLevel());

        msgBean.setAcceptName(acceptUName);
        msgBean.setGiftCount(giftMsg.getGiftCount());

        msgBean.setLevel(giftMsg.getLevel());
        msgBean.setBlindBox(giftMsg.isBlindBox());
        msgBean.setBoxEffect(giftMsg.getBoxEffect());
        msgBean.setBoxImg(giftMsg.getBoxImg());
        msgBean.setBoxName(giftMsg.getBoxName());
        msgBean.setNobleMedal(giftMsg.getNobleMedal());
        msgBean.setCharm(giftMsg.getCharmLevel());

        msgBean.setIsVip(giftMsg.getIsVip());
        msgBean.setVipLevel(giftMsg.getVipLevel());

        // Gift messages bypass addMsgData, so they never auto-scroll.
        mChatRoomMsgTypeAdapter.addData(msgBean);
    }

    /**
     * 用户进入
     */
    public void addJoinMsgData(CustomMessage customMessage, JoinRoomBean bean) {
        MsgBean msgBean0 = new MsgBean();
        MsgBean msgBean = new MsgBean();
        msgBean.setMsgType(MsgBean.JOIN_MSG);
        msgBean.setCmd("joinMSG");
        msgBean.setSendName(customMessage.getNickname());
        msgBean.setSendUid(customMessage.getUserId());
        msgBean.setUserGenre(customMessage.getUserGenre());
        msgBean.setIsNewUser(bean.getIsNewUser());
        // The source user's fields are copied only when a source user id is present.
        if (!TextUtils.isEmpty(bean.getSourceUserId())) {
            msgBean.setSourceUserId(bean.getSourceUserId());
            msgBean.setSourceNickname(bean.getSourceNickname());
            msgBean.setSourceHeadPortrait(bean.getSourceHeadPortrait());
        }
        addMsgData(msgBean);
    }

    public void addCollectionRoomMsgData(CustomMessage customMessage) {
        MsgBean msgBean = new MsgBean();
        msgBean.setSendName(customMessage.getNickname());
        msgBean.setSendUid(customMessage.getUserId());
        msgBean.setMsgType(MsgBean.Collection);
        addMsgData(msgBean);
    }

    private void addSmallEmoji(SendSmallEmojiBean sendSmallEmojiBean) {
        if (sendSmallEmojiBean.getRandomNumber() == null) {
            return;
        }
        if (sendSmallEmojiBean.getRandomNumber() == null) {
            return;
        }
        MsgBean msgBean = new MsgBean();
        // The sender is shown as "我" when the result belongs to the local user.
        if (new LocalUserUtils().getUid().equals(sendSmallEmojiBean.getRandomNumber().getUserId())) {
            msgBean.setSendName("我");
        } else {
            msgBean.setSendName(sendSmallEmojiBean.getRandomNumber().getNickname());
        }

        msgBean.setSendUid(String.valueOf(sendSmallEmojiBean.getRandomNumber().getUserId()));
        // A result of 3, 1 and 5 gives " 摇到3,1,5号".
        msgBean.setMsg(" 摇到" + sendSmallEmojiBean.getRandomNumber().getOne()
                + "," + sendSmallEmojiBean.getRandomNumber().getTwo()
                + "," + sendSmallEmojiBean.getRandomNumber().getThree() + "号");
        msgBean.setMsgType(MsgBean.SHOW_SEND_RANDOM_NUMBER);
        // Appended 3.5 s later, then scrolled to.
        mRecycleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mChatRoomMsgTypeAdapter.addData(msgBean);
                scrollToEnd();
            }
        }, 3500);
    }

    public void addMsgData(MsgBean msgBean) {
        // Set before scrolling so that scrollToEnd or a later scroll away from the bottom can show
        // the label.
        haveNewMsg = true;
        mChatRoomMsgTypeAdapter.addData(msgBean);
        scrollToEnd();
    }

    private void scrollToEnd() {
        // Scrolls only when the user is already at the bottom; otherwise the label is shown and
        // the position is left alone.
        if (isAtEndChatMsg) {
            if (!mChatRoomMsgTypeAdapter.getData().isEmpty()) {
                mRecycleView.smoothScrollToPosition(mChatRoomMsgTypeAdapter.getData().size() - 1);
            } else {
                mRecycleView.smoothScrollToPosition(mChatRoomMsgTypeAdapter.getData().size());
            }
        } else {
            lookNewMsgTv.setVisibility(VISIBLE);
        }
    }

    public void clearAllChatMsg() {
        // The backing list is cleared directly, then the protocol reminder is added again as the
        // first entry.
        mChatRoomMsgTypeAdapter.getData().clear();
        addSystemInfoInfo();
    }

    public void clearAllView() {
        //清除数据和View
        mChatRoomMsgTypeAdapter.getData().clear();
        // Clears the backing list and tells the adapter, which drops the rows.
        mChatRoomMsgTypeAdapter.notifyDataSetChanged();
    }

    public RecycleViewCustomer getmRecycleView() {
        return mRecycleView;
    }


    public interface ChatMsgItemOnClick {
        void showUserInfo(String uid);

        void showBigPrivilege(MsgBean msgBean);

        void sendTextMessage(String hello);
    }
}
