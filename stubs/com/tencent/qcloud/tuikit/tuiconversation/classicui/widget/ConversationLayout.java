// Stand-in for TUIConversation's ConversationLayout (Tencent chat UI kit, com.tencent.qcloud.tuikit.tuiconversation.classicui.widget):
// the conversation list screen, filled from the IM service and kept up to date as conversations change.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

public class ConversationLayout extends FrameLayout {
    private static final int MAX_CONVERSATIONS = 100;

    private final ConversationListLayout conversationList;
    private boolean listening;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    /** Loads the conversations, and loads them again whenever one is made or changes. */
    public void initDefault() {
        if (!listening) {
            listening = true;
            V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
                @Override
                public void onNewConversation(List<V2TIMConversation> list) {
                    load();
                }

                @Override
                public void onConversationChanged(List<V2TIMConversation> list) {
                    load();
                }
            });
        }
        load();
    }

    private void load() {
        V2TIMManager.getConversationManager().getConversationList(0, MAX_CONVERSATIONS, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                conversationList.setConversations(result.getConversationList());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
