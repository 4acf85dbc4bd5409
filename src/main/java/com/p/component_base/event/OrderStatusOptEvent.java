package com.p.component_base.event;

import com.p.component_data.bean.ChatOrderBean;

/**
 * An action on an order from the chat: identity is the sender's side of the order, status the
 * order status the action was taken in.
 */
public class OrderStatusOptEvent {
    private final ChatOrderBean chatOrderBean;
    private final int identity;
    private final int status;

    public OrderStatusOptEvent(ChatOrderBean chatOrderBean, int identity, int status) {
        this.chatOrderBean = chatOrderBean;
        this.identity = identity;
        this.status = status;
    }

    public ChatOrderBean getChatOrderBean() {
        return chatOrderBean;
    }

    public int getIdentity() {
        return identity;
    }

    public int getStatus() {
        return status;
    }
}
