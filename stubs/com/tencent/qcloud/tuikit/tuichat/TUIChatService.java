// Stand-in for TUIChat's TUIChatService (Tencent chat UI kit, com.tencent.qcloud.tuikit.tuichat): the chat kit's
// context, and the app's custom message kinds: for each, the message bean that reads it and the row that shows it.
// A custom message's JSON names its kind in "businessID" (the backend's chat gifts), else in "type", and for shares
// and interactions in data.businessID or data.interaContent, as the app's MsgSendController writes them.
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageEmptyHolder;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageCardBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageCardInteraBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageCtRoomBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageDynamicBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageDynamicInteraBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageGiftBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageLiveBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageOrderBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageSafeTipsBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageSendTipsBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomMessageCardHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomMessageCardInteraHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomMessageCtRoomHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomMessageDynamicHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomMessageDynamicInteraHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomMessageGiftHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomMessageLiveHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomMessageOrderHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomMessageSafeTipsHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomMessageSendTipsHolder;

import java.util.HashMap;
import java.util.Map;

public class TUIChatService {
    private static final Map<String, Class<? extends TUIMessageBean>> BEANS = new HashMap<>();
    private static final Map<Class<? extends TUIMessageBean>, Class<? extends MessageEmptyHolder>> HOLDERS = new HashMap<>();

    static {
        add("share/cardElem", CustomMessageCardBean.class, CustomMessageCardHolder.class);
        add("share/dynamicElem", CustomMessageDynamicBean.class, CustomMessageDynamicHolder.class);
        add("share/liveElem", CustomMessageLiveBean.class, CustomMessageLiveHolder.class);
        add("share/chatElem", CustomMessageCtRoomBean.class, CustomMessageCtRoomHolder.class);
        add("order", CustomMessageOrderBean.class, CustomMessageOrderHolder.class);
        add("interact/interaCard", CustomMessageCardInteraBean.class, CustomMessageCardInteraHolder.class);
        add("interact/interaDynamic", CustomMessageDynamicInteraBean.class, CustomMessageDynamicInteraHolder.class);
        add("gift", CustomMessageGiftBean.class, CustomMessageGiftHolder.class);
        add("sendTips", CustomMessageSendTipsBean.class, CustomMessageSendTipsHolder.class);
        add("safeTips", CustomMessageSafeTipsBean.class, CustomMessageSafeTipsHolder.class);
    }

    private static void add(String kind, Class<? extends TUIMessageBean> bean, Class<? extends MessageEmptyHolder> holder) {
        BEANS.put(kind, bean);
        HOLDERS.put(bean, holder);
    }

    public static Context getAppContext() {
        return TUIConfig.getAppContext();
    }

    /** The bean class of a custom message kind ("type", or "type/sub-kind"); null for an unknown kind. */
    public static Class<? extends TUIMessageBean> getMessageBeanClass(String kind) {
        return BEANS.get(kind);
    }

    /** The row class for a bean class; null for the kit's own text, image and video rows. */
    public static Class<? extends MessageEmptyHolder> getMessageViewHolderClass(Class<? extends TUIMessageBean> bean) {
        return HOLDERS.get(bean);
    }
}
