package com.p.component_base.event;

import com.p.component_data.bean.ChatOrderBean;

/**
 * Asks the chat screen to cancel an order; identity is the sender's side of the order.
 */
public class CancelOrderBean {
    private final ChatOrderBean chatOrderBean;
    private final int identity;

    public CancelOrderBean(ChatOrderBean chatOrderBean, int identity) {
        this.chatOrderBean = chatOrderBean;
        this.identity = identity;
    }

    public ChatOrderBean getChatOrderBean() {
        return chatOrderBean;
    }

    public int getIdentity() {
        return identity;
    }
}
