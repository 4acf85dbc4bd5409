// Stand-in for TUIChat's MessageRecyclerView (Tencent chat UI kit, com.tencent.qcloud.tuikit.tuichat.classicui.widget.message):
// the list of a chat's messages. It keeps to the newest message as messages arrive, asks its handler for older
// ones when scrolled to the top, and offers copy, delete and take-back on a message.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnChatPopActionClickListener;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

public class MessageRecyclerView extends RecyclerView {
    public interface OnLoadMoreHandler {
        void loadMessageFinish();

        void scrollMessageFinish();

        void displayBackToNewMessage(boolean display, String messageId, int count);
    }

    private OnLoadMoreHandler loadMoreHandler;
    private OnChatPopActionClickListener popActionClickListener;
    private OnItemClickListener onItemClickListener;
    private C2CChatPresenter presenter;
    private Drawable leftBubble;
    private Drawable rightBubble;
    private int avatarRadius;

    private final AdapterDataObserver followNewest = new AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            MessageAdapter adapter = getAdapter();
            if (adapter != null && positionStart + itemCount == adapter.getItemCount()) {
                scrollToEnd();
            }
        }
    };

    public MessageRecyclerView(Context context) {
        this(context, null);
    }

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(-1) && loadMoreHandler != null) {
                    loadMoreHandler.scrollMessageFinish();
                }
            }
        });
    }

    public void setAdapter(MessageAdapter adapter) {
        MessageAdapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(followNewest);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(followNewest);
            adapter.setStyle(leftBubble, rightBubble, avatarRadius);
            if (onItemClickListener != null) {
                adapter.setOnItemClickListener(onItemClickListener);
            }
        }
    }

    @Override
    public MessageAdapter getAdapter() {
        return (MessageAdapter) super.getAdapter();
    }

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        this.loadMoreHandler = handler;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        if (getAdapter() != null) {
            getAdapter().setOnItemClickListener(listener);
        }
    }

    public void setPopActionClickListener(OnChatPopActionClickListener listener) {
        this.popActionClickListener = listener;
    }

    public void setAvatarRadius(int radius) {
        this.avatarRadius = radius;
        restyle();
    }

    public void setLeftBubble(Drawable bubble) {
        this.leftBubble = bubble;
        restyle();
    }

    public void setRightBubble(Drawable bubble) {
        this.rightBubble = bubble;
        restyle();
    }

    public void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    /** The menu of a message: copy for text, delete, and take back for the user's own. */
    public void showItemPopMenu(TUIMessageBean msg, View anchor) {
        // This stub offers only copy, delete and take back in a plain PopupMenu, unlike TUIChat,
        // whose message menu also has actions such as forward, reply and multi-select.
        if (msg == null || anchor == null) {
            return;
        }
        OnChatPopActionClickListener actions = popActionClickListener != null ? popActionClickListener : defaultActions();
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        if (msg.getMsgType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            menu.getMenu().add(0, 1, 0, "复制");
        }
        menu.getMenu().add(0, 2, 1, "删除");
        if (msg.isSelf()) {
            menu.getMenu().add(0, 3, 2, "撤回");
        }
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                actions.onCopyClick(msg);
            } else if (item.getItemId() == 2) {
                actions.onDeleteMessageClick(msg);
            } else {
                actions.onRevokeMessageClick(msg);
            }
            return true;
        });
        menu.show();
    }

    private OnChatPopActionClickListener defaultActions() {
        return new OnChatPopActionClickListener() {
            @Override
            public void onCopyClick(TUIMessageBean msg) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", msg.getV2TIMMessage().getTextElem().getText()));
                }
            }

            @Override
            public void onDeleteMessageClick(TUIMessageBean msg) {
                if (presenter != null) {
                    presenter.deleteMessage(msg);
                }
            }

            @Override
            public void onRevokeMessageClick(TUIMessageBean msg) {
                if (presenter != null) {
                    presenter.revokeMessage(msg);
                }
            }
        };
    }

    private void restyle() {
        if (getAdapter() != null) {
            getAdapter().setStyle(leftBubble, rightBubble, avatarRadius);
        }
    }
}
