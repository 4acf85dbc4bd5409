/*
 * Renders guild notification messages and picks the layout from the message type string.
 * Invitations and special-user requests show accept and refuse buttons while they are pending, and
 * exit and application notices show only a title and text. Dispatch orders show room details and
 * open the room when tapped. Any other type falls back to title and text. Taps on the two buttons
 * go to the adapter's child-click listener, while a dispatch row posts a ClickMsgToChatRoomEvent
 * on the default EventBus.
 */
package com.melvifen.by.mvvm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding3.view.RxView;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.utils.DateUtils;
import com.melvifen.by.mvvm.bean.GuildeMsgBean;
import com.melvifen.by.mvvm.event.ClickMsgToChatRoomEvent;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class GuildMsgAdapter extends BaseQuickAdapter<GuildeMsgBean, BaseViewHolder> {

    public GuildMsgAdapter(int layoutResId, List<GuildeMsgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuildeMsgBean item) {
        // The stored time is in seconds. Multiplying by 1000L makes the product a long, so a
        // seconds value above 2,147,483 does not overflow int when it is converted to
        // milliseconds.
        helper.setText(R.id.tv_time, StringUtils.splitDate(DateUtils.dateToStamp(item.getTime() * 1000L)));
        // Optional sections are hidden and the row's click cleared first, so a recycled row never
        // keeps the previous message type's layout or room. Each branch below re-shows what it needs.
        helper.setGone(R.id.view_line, false);
        helper.setGone(R.id.layout_details, false);
        helper.setGone(R.id.layout_opt, false);
        helper.getConvertView().setOnClickListener(null);
        helper.addOnClickListener(R.id.tv_refuse,R.id.tv_join);

        if ("guildInvitesToJoin".equals(item.getMType())) {
            //邀请加入公会  同意  不同意
            helper.setText(R.id.tv_content, item.getMsg());
            // The buttons show only while status is 0, so any other status leaves a handled
            // request as plain text.
            helper.setGone(R.id.layout_opt, item.getStatus() == 0);
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_subtitle_title, item.getTitleTwo());
            helper.setGone(R.id.tv_subtitle_title, true);

        } else if ("guildExit".equals(item.getMType()) || "applyForUnion".equals(item.getMType())) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_content, item.getMsg());
            // The second title is hidden here because these types have none and a recycled row may
            // still be showing one.
            helper.setGone(R.id.tv_subtitle_title, false);

        } else if ("sendOrders".equals(item.getMType())) {
            //派单  点击跳转到房间
            helper.setText(R.id.tv_content, new StringBuffer()
                    .append("房间：" + item.getTheme() + "\n")
                    .append("房间ID：" + item.getShowRoomId() + "\n")
                    .append("派单要求：" + item.getDescription()).toString());
            // The three-line text above lists the room theme, the displayed room ID and the
            // dispatch requirement.
            helper.setGone(R.id.layout_details, true);
            helper.setGone(R.id.view_line, true);

            // throttleFirst lets through only the first tap in each window of
            // CLICK_CHATROOM_SECOND seconds, so rapid taps post a single event.
            RxView.clicks(helper.getConvertView())
                    .throttleFirst(BanyouApplication.CLICK_CHATROOM_SECOND, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            ClickMsgToChatRoomEvent event = new ClickMsgToChatRoomEvent();
                            // The event carries getRoomId, not the getShowRoomId value shown in
                            // the text.
                            event.roomid = item.getRoomId();
                            EventBus.getDefault().post(event);
                        }
                    });

        } else if ("guildUserTypeToSpecial".equals(item.getMType()) || "guildUserTypeToCooperation".equals(item.getMType())) {
            //达人申请公会  同意  不同意
            helper.setText(R.id.tv_content, item.getMsg());
            helper.setGone(R.id.layout_opt, item.getStatus() == 0);
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_subtitle_title, item.getTitleTwo());
            helper.setGone(R.id.tv_subtitle_title, true);
        } else {
            helper.setText(R.id.tv_content, item.getMsg());
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setGone(R.id.tv_subtitle_title, false);
        }

    }

}
