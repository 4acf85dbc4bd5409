// Stand-in for TUIChat's ChatView (Tencent chat UI kit, com.tencent.qcloud.tuikit.tuichat.classicui.widget): a
// one-to-one chat screen: title bar, the follow bar (layout_follow, with iv_follow and iv_close, which the chat
// screen looks up), the message list over a background picture, and the input. Its presenter loads and sends.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

public class ChatView extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final LinearLayout layoutFollow;
    private final ImageView backgroundView;
    private final MessageRecyclerView messageLayout;
    private final InputView inputLayout;
    private C2CChatPresenter presenter;
    private ChatInfo chatInfo;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        int pad = ScreenUtil.getPxByDp(8);
        layoutFollow = new LinearLayout(context);
        layoutFollow.setId(R.id.layout_follow);
        layoutFollow.setGravity(Gravity.CENTER_VERTICAL);
        layoutFollow.setPadding(pad * 2, pad, pad, pad);
        layoutFollow.setBackgroundColor(Color.rgb(0xff, 0xf4, 0xe0));
        TextView hint = new TextView(context);
        hint.setText("关注对方，不错过新消息");
        hint.setTextColor(Color.DKGRAY);
        layoutFollow.addView(hint, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView follow = new TextView(context);
        follow.setId(R.id.iv_follow);
        follow.setText("关注");
        follow.setTextColor(Color.WHITE);
        follow.setBackgroundColor(Color.rgb(0xff, 0x7a, 0x45));
        follow.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        layoutFollow.addView(follow);
        ImageView close = new ImageView(context);
        close.setId(R.id.iv_close);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        layoutFollow.addView(close, new LayoutParams(ScreenUtil.getPxByDp(32), ScreenUtil.getPxByDp(32)));
        layoutFollow.setVisibility(GONE);
        addView(layoutFollow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        FrameLayout messageArea = new FrameLayout(context);
        backgroundView = new ImageView(context);
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        messageArea.addView(backgroundView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        messageLayout = new MessageRecyclerView(context);
        messageArea.addView(messageLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(messageArea, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        inputLayout = new InputView(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public View getLayout_follow() {
        return layoutFollow;
    }

    public ImageView getBackgroundView() {
        return backgroundView;
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    /** Shows the chat of fragment's presenter, taking the chat from its "chatInfo" argument when it has one. */
    public void initDefault(TUIC2CChatFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args != null && args.getSerializable("chatInfo") instanceof ChatInfo) {
            setChatInfo((ChatInfo) args.getSerializable("chatInfo"));
        }
        setPresenter(fragment.getPresenter());
    }

    /** Joins the list and the input to presenter and shows the newest messages. */
    public void setPresenter(C2CChatPresenter presenter) {
        if (presenter == null || presenter == this.presenter) {
            return;
        }
        this.presenter = presenter;
        if (presenter.getChatInfo() == null && chatInfo instanceof C2CChatInfo) {
            presenter.setChatInfo((C2CChatInfo) chatInfo);
        }
        MessageAdapter adapter = new MessageAdapter();
        adapter.setPresenter(presenter);
        presenter.setMessageListAdapter(adapter);
        messageLayout.setAdapter(adapter);
        messageLayout.setPresenter(presenter);
        messageLayout.setLoadMoreMessageHandler(new MessageRecyclerView.OnLoadMoreHandler() {
            @Override
            public void loadMessageFinish() {
            }

            @Override
            public void scrollMessageFinish() {
                TUIMessageBean oldest = adapter.getItem(1);
                if (oldest != null) {
                    adapter.showLoading();
                    presenter.loadMessage(0, oldest, null);
                }
            }

            @Override
            public void displayBackToNewMessage(boolean display, String messageId, int count) {
            }
        });
        inputLayout.setMessageHandler(new InputView.MessageHandler() {
            @Override
            public void sendMessage(TUIMessageBean msg) {
                ChatView.this.sendMessage(msg, false);
            }

            @Override
            public void scrollToEnd() {
                messageLayout.scrollToEnd();
            }
        });
        presenter.loadMessage(0, null, null);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo == null) {
            return;
        }
        titleBar.getMiddleTitle().setText(chatInfo.getChatName());
        if (presenter != null && presenter.getChatInfo() == null && chatInfo instanceof C2CChatInfo) {
            presenter.setChatInfo((C2CChatInfo) chatInfo);
        }
    }

    /** A chat no longer on screen marks no message read. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.setChatFragmentShow(false);
        }
    }

    /** Sends msg to the chat's user and shows it; retry sends one already shown again. */
    public void sendMessage(TUIMessageBean msg, boolean retry) {
        if (presenter == null) {
            return;
        }
        ChatInfo to = chatInfo != null ? chatInfo : presenter.getChatInfo();
        if (to != null) {
            presenter.sendMessage(msg, to.getId(), false, retry);
        }
    }
}
