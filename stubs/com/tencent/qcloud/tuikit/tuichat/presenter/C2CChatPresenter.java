// Stand-in for TUIChat's C2CChatPresenter (Tencent chat UI kit, com.tencent.qcloud.tuikit.tuichat.presenter): the
// logic of a one-to-one chat on top of the IM service. It loads the conversation's messages page by page into
// the list, sends messages and shows them, adds the peer's new messages as they come, and marks them read
// while the chat is on screen.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class C2CChatPresenter {
    private static final String TAG = "C2CChatPresenter";
    /** loadMessage type: messages newer than the given one. Any other type loads older ones. */
    public static final int LOAD_NEWER = 1;
    private static final int PAGE = 20;
    private static final int NEWEST_SCAN = 100;

    private C2CChatInfo chatInfo;
    private MessageAdapter adapter;
    private boolean chatFragmentShow;

    private final V2TIMAdvancedMsgListener newMessages = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo == null || msg.getUserID() == null || !msg.getUserID().equals(chatInfo.getId())) {
                return;
            }
            if (adapter != null && !contains(msg)) {
                adapter.getDataSource().add(ChatMessageBuilder.parseMessage(msg));
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
            }
            markRead();
        }
    };

    public void setChatInfo(C2CChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public C2CChatInfo getChatInfo() {
        return chatInfo;
    }

    /** Starts taking the peer's new messages. */
    public void initListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(newMessages);
    }

    public void setMessageListAdapter(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    public void setChatFragmentShow(boolean show) {
        chatFragmentShow = show;
        markRead();
    }

    /**
     * Loads a page: with LOAD_NEWER the messages after lastMessage, else the ones before it (the newest page when
     * lastMessage is null). The list gets them, then callback.
     */
    public void loadMessage(int type, TUIMessageBean lastMessage, IUIKitCallback<List<TUIMessageBean>> callback) {
        if (chatInfo == null) {
            fail(callback, "no chat");
            return;
        }
        boolean newer = type == LOAD_NEWER && lastMessage != null;
        V2TIMMessage last = lastMessage == null ? null : lastMessage.getV2TIMMessage();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), newer ? NEWEST_SCAN : PAGE,
                newer ? null : last, new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> newestFirst) {
                        List<TUIMessageBean> page = new ArrayList<>();
                        for (V2TIMMessage m : newestFirst) {
                            if (newer && last != null && m.getMsgID().equals(last.getMsgID())) {
                                break;
                            }
                            page.add(ChatMessageBuilder.parseMessage(m));
                        }
                        Collections.reverse(page);
                        show(page, newer, lastMessage == null);
                        markRead();
                        if (callback != null) {
                            callback.onSuccess(page);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIChatLog.e(TAG, "loadMessage failed " + code + " " + desc);
                        if (callback != null) {
                            callback.onError(code, desc, null);
                        }
                    }
                });
    }

    /** Shows message in the list at once and sends it to userId; a retry sends a message already shown. */
    public void sendMessage(TUIMessageBean message, String userId, boolean onlineUserOnly, boolean isRetry) {
        if (message == null || message.getV2TIMMessage() == null) {
            return;
        }
        if (adapter != null && !isRetry) {
            adapter.getDataSource().add(message);
            adapter.notifyItemInserted(adapter.getItemCount() - 1);
        }
        V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(), userId, null, 0, onlineUserOnly, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        refresh(message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIChatLog.e(TAG, "sendMessage failed " + code + " " + desc);
                        ToastUtil.toastShortMessage(desc);
                        refresh(message);
                    }
                });
    }

    public void deleteMessage(TUIMessageBean message) {
        List<V2TIMMessage> list = new ArrayList<>();
        list.add(message.getV2TIMMessage());
        V2TIMManager.getMessageManager().deleteMessages(list, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (adapter != null) {
                    int index = adapter.getDataSource().indexOf(message);
                    if (index >= 0) {
                        adapter.getDataSource().remove(index);
                        adapter.notifyItemRemoved(index + 1);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        });
    }

    /** Takes back one of the user's own messages; its row then says so. */
    public void revokeMessage(TUIMessageBean message) {
        V2TIMManager.getMessageManager().revokeMessage(message.getV2TIMMessage(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (adapter != null) {
                    int index = adapter.getDataSource().indexOf(message);
                    if (index >= 0) {
                        adapter.getDataSource().set(index, ChatMessageBuilder.parseMessage(message.getV2TIMMessage()));
                        adapter.notifyItemChanged(index + 1);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        });
    }

    private void show(List<TUIMessageBean> page, boolean newer, boolean first) {
        if (adapter == null) {
            return;
        }
        List<TUIMessageBean> data = adapter.getDataSource();
        if (first) {
            data.clear();
            data.addAll(page);
        } else if (newer) {
            for (TUIMessageBean bean : page) {
                if (!contains(bean.getV2TIMMessage())) {
                    data.add(bean);
                }
            }
        } else {
            data.addAll(0, page);
        }
        adapter.onDataSourceChanged(data);
        adapter.notifyDataSetChanged();
    }

    private boolean contains(V2TIMMessage msg) {
        for (TUIMessageBean bean : adapter.getDataSource()) {
            if (bean.getV2TIMMessage() == msg || bean.getId() != null && bean.getId().equals(msg.getMsgID())) {
                return true;
            }
        }
        return false;
    }

    private void refresh(TUIMessageBean message) {
        if (adapter != null) {
            int index = adapter.getDataSource().indexOf(message);
            if (index >= 0) {
                adapter.notifyItemChanged(index + 1);
            }
        }
    }

    private void markRead() {
        if (chatFragmentShow && chatInfo != null) {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
        }
    }

    private static void fail(IUIKitCallback<List<TUIMessageBean>> callback, String why) {
        if (callback != null) {
            callback.onError(-1, why, null);
        }
    }
}
