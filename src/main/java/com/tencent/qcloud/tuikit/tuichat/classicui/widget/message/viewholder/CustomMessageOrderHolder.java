/*
 * Shows an order status notice as one line of bracketed text on a chat-bubble background.
 * layoutVariableViews parses the bean's status string to an int and picks the text by status. It
 * uses the right-hand background when the user id stored in app-wide shared preferences matches
 * the bean's under_uid, and the left-hand one otherwise. The result therefore depends on what is
 * saved under that preference key.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageOrderBean;

/**
 * 订单消息
 */

public class CustomMessageOrderHolder extends MessageContentHolder
{
    public static final String TAG = CustomMessageOrderHolder.class.getSimpleName();
    /**
     * Holds the status text, while layout_bg carries the side-specific bubble background.
     */
    private TextView tvMsg;
    private LinearLayout layout_bg;

    public CustomMessageOrderHolder (View itemView) {
        super(itemView);
        tvMsg = itemView.findViewById(R.id.tv_msg);
        layout_bg = itemView.findViewById(R.id.layout_bg);
    }
    @Override
    public int getVariableLayout () {
        return R.layout.layout_custom_new_message_order;
    }
    @Override
    public void layoutVariableViews (TUIMessageBean msg, int position) {
        // -1 stays when msg is not an order bean. It matches no case, so the text stays empty.
        int order_status = -1;
        String why = "",under_uid = "";
        if (msg instanceof CustomMessageOrderBean) {
            CustomMessageOrderBean order = ((CustomMessageOrderBean) msg);
            // The status string should hold an integer; otherwise order_status stays -1.
            try {
                // parseInt also throws NumberFormatException for null, so a missing status also
                // ends up as -1.
                order_status = Integer.parseInt(order.getOrderStatus());
            } catch (NumberFormatException ignored) {
            }
            why = order.getWhy();
            under_uid = order.getUnderUid();
        }
        // Cleared first because the holder is recycled and statuses outside the switch set no
        // text.
        tvMsg.setText("");
        // The stored int id, default -1, is turned into a string and compared with under_uid:
        // stored 1024 and under_uid "1024" match. A message that is not an order bean has
        // under_uid "", which never matches, so it gets the left background.
        if ((XMLParseInstrumentation.getSharedPreferences(TUIConfig.getAppContext(), "BanyouUser",
                Context.MODE_PRIVATE).getInt("user_id",-1)+"").equals(under_uid)){
            //自己
            layout_bg.setBackgroundResource(R.drawable.icon_right_txt_bg);
            // Statuses 0 to 4 are handled, and any other value shows no text. Both branches show
            // the same texts; only the background differs.
            switch (order_status) {
                case 0:
                    tvMsg.setText("[你有一个待接订单，请及时处理]");
                    break;
                case 1:
                    tvMsg.setText("[已开始服务，请在结束后点击确认完成]");
                    break;
                case 2:
                    tvMsg.setText("[订单已完成，谢谢你的服务]");
                    break;
                case 3:
                    // Status 3 shows the reason when one is given: why "busy" puts busy after the
                    // colon inside the brackets. An empty or null reason gives the plain cancel
                    // text.
                    if (TextUtils.isEmpty(why)) {
                        tvMsg.setText("[取消订单]");
                    } else {
                        tvMsg.setText("[取消订单：" + why + "]");
                    }
                    break;
                case 4:
                    tvMsg.setText("[我已确认接单，请确认开始服务时间]");
                    break;
            }
        }else {
            //对家
            layout_bg.setBackgroundResource(R.drawable.icon_left_txt_bg);
            switch (order_status) {
                case 0:
                    tvMsg.setText("[你有一个待接订单，请及时处理]");
                    break;
                case 1:
                    tvMsg.setText("[已开始服务，请在结束后点击确认完成]");
                    break;
                case 2:
                    tvMsg.setText("[订单已完成，谢谢你的服务]");
                    break;
                case 3:
                    if (TextUtils.isEmpty(why)) {
                        tvMsg.setText("[取消订单]");
                    } else {
                        tvMsg.setText("[取消订单：" + why + "]");
                    }
                    break;
                case 4:
                    tvMsg.setText("[我已确认接单，请确认开始服务时间]");
                    break;
            }
        }
    }
}
