package com.p.component_base.event;

import com.p.component_data.bean.ChatBubbleBean;

/**
 * The chat background or bubble was changed; the chosen bubble is set when there is one.
 */
public class SetChatInfoEven {
    private ChatBubbleBean bubbleBean;

    public void setBubbleBean(ChatBubbleBean bubbleBean) {
        this.bubbleBean = bubbleBean;
    }
}
