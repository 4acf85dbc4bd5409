/*
 * Binds a contact-card chat message into its row. The constructor caches the avatar, name and
 * signature views from the card layout that getVariableLayout returns. layoutVariableViews fills
 * those views from a CustomMessageCardBean and makes the content frame open that card's user
 * details through the inherited item click listener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageCardBean;

public class CustomMessageCardHolder extends MessageContentHolder {

    public static final String TAG = "CustomMessageCardHolder";

    private ImageView ivHead;
    private TextView tvNick;
    private TextView tvSign;

    public CustomMessageCardHolder(View itemView) {
        super(itemView);
        ivHead = itemView.findViewById(R.id.user_head);
        tvNick = itemView.findViewById(R.id.user_name);
        tvSign = itemView.findViewById(R.id.user_sign);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.layout_custom_message_card;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // These defaults apply when msg is not a CustomMessageCardBean: no avatar url, the
        // fallback texts, and a click that passes uid "0".
        String headImg = "";
        String anchor = "";
        String content = "";
        String uid = "0";
        if (msg instanceof CustomMessageCardBean) {
            headImg = ((CustomMessageCardBean) msg).getHeadImg();
            anchor = ((CustomMessageCardBean) msg).getAnchor();
            content = ((CustomMessageCardBean) msg).getContent();
            uid = ((CustomMessageCardBean) msg).getUid();
        }
        Glide.with(itemView.getContext())
                .load(headImg)
                .circleCrop()
                .into(ivHead);
        // TextUtils.isEmpty treats null and "" alike, so a missing anchor or content shows the
        // fixed fallback text.
        tvNick.setText(TextUtils.isEmpty(anchor)?"无名":anchor);
        tvSign.setText(TextUtils.isEmpty(content)?"个人名片":content);
        msgContentFrame.setClickable(true);
        // An effectively final copy is needed because uid is reassigned above and the anonymous
        // listener cannot capture it; the listener itself is checked at click time, not at bind
        // time.
        String finalUid = uid;
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CustomMessageCardHolder.class);
                if(onItemClickListener != null){
                    onItemClickListener.goToUserDetails(finalUid);
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }
}
