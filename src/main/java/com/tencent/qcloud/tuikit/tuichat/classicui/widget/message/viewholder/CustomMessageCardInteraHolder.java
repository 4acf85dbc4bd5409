/*
 * Renders an interaction notice card for a follow, like or comment in a chat row.
 * layoutVariableViews reads an InteraCardMsg and a type key from a CustomMessageCardInteraBean and
 * uses getType to turn the key into a title suffix. It then fills the avatar, signature, age badge
 * and optional comment row, and makes the frame open the user's details by uid. An unrecognised
 * key instead clears the row and its click, so nothing from a previous binding remains.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageCardInteraBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.InteraCardMsg;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomMessageCardInteraHolder extends MessageContentHolder {

    public static final String TAG = "CustomMessageCardIntera" +
            "Holder";

    private TextView tvTitle;
    private LinearLayout linearLayout;
    private ImageView imgCover;
    private TextView tvName;
    private TextView tvComment;
    private TextView tvContent, tvAge;

    public CustomMessageCardInteraHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.dynamic_title);
        linearLayout = itemView.findViewById(R.id.ll_comment);
        tvName = itemView.findViewById(R.id.intera_name);
        tvComment = itemView.findViewById(R.id.intera_comment);
        tvContent = itemView.findViewById(R.id.dynamic_content);
        imgCover = itemView.findViewById(R.id.user_head);
        tvAge = itemView.findViewById(R.id.user_age);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.layout_intera_card;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Starts as an empty InteraCardMsg so the shared rendering below has an object to read
        // when msg is not a CustomMessageCardInteraBean.
        InteraCardMsg mInteraCardMsg = new InteraCardMsg();
        StringBuilder titleStr = new StringBuilder();
        String mType = "";
        String comment = "";
        String sendNickname = "";

        if (msg instanceof CustomMessageCardInteraBean) {
            mInteraCardMsg = ((CustomMessageCardInteraBean) msg).getInteraData();
            mType = ((CustomMessageCardInteraBean) msg).getmType();
            String nickName = mInteraCardMsg.getNickname();
            // The title is the nickname, or a fixed fallback when it is empty, followed by the
            // action suffix from getType; for example, nickname "Ann" with type "like" yields
            // "Ann" plus the like suffix.
            titleStr.append(TextUtils.isEmpty(nickName)?"有人":nickName);
            String typeStr = getType(mType);
            // Unknown interaction types are not rendered
            if(TextUtils.isEmpty(typeStr)){
                // Every view that the normal path sets is reset here and the click is removed,
                // because this holder can be rebound to a different message and must not show
                // stale content.
                tvTitle.setText("");
                Glide.with(imgCover).clear(imgCover);
                tvContent.setText("");
                tvAge.setText("");
                tvAge.setBackgroundResource(0);
                tvAge.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                linearLayout.setVisibility(View.GONE);
                msgContentFrame.setOnClickListener(null);
                msgContentFrame.setClickable(false);
                return;
            }
            titleStr.append(typeStr);
            sendNickname = ((CustomMessageCardInteraBean) msg).getSendNickname();
            comment = ((CustomMessageCardInteraBean) msg).getComment();
        }

        tvTitle.setText(titleStr.toString());
        // Corners are rounded by 4dp converted to pixels; both callbacks return false, so Glide
        // still delivers the result to the view and a failure is only logged.
        GlideEngine.loadCornerImageWithoutPlaceHolder(imgCover, mInteraCardMsg.getHeadPortrait(), new RequestListener() {
            @Override

            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean b) {
                TUIChatLog.e(TAG, "onLoadFailed e=" + e);
                return false;
            }

            @Override
            public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean b) {
                return false;
            }
        }, ScreenUtil.dip2px(4f));
        String autograph = mInteraCardMsg.getAutograph();
        tvContent.setText(TextUtils.isEmpty(autograph)?"他什么也没留下":autograph);
        String age = mInteraCardMsg.getAge();
        tvAge.setText(TextUtils.isEmpty(age)?"保密":age);
        // Only gender 1 gets the boy badge; any other value, including 0, falls to the girl
        // styling.
        if(mInteraCardMsg.getGender() == 1){
            tvAge.setBackgroundResource(R.drawable.shape_tv_boy);
            tvAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gender_boy, 0, 0, 0);
        }else{
            tvAge.setBackgroundResource(R.drawable.shape_tv_girl);
            tvAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gender_girl, 0, 0, 0);
        }
        // The comment row is shown only for the "comment" type and hidden otherwise, so a reused
        // row never keeps an old comment visible.
        if(TextUtils.equals(mType, "comment")){
            linearLayout.setVisibility(View.VISIBLE);
            tvName.setText(TextUtils.isEmpty(sendNickname)?"他说:\b":sendNickname+":\b");
            tvComment.setText(comment);
        }else{
            linearLayout.setVisibility(View.GONE);
        }
        if(TextUtils.equals(mType, "comment")){
            linearLayout.setVisibility(View.VISIBLE);
            tvName.setText("他说:\b");
            tvComment.setText(comment);
        }else{
            linearLayout.setVisibility(View.GONE);
        }
        msgContentFrame.setClickable(true);
        // An effectively final copy for the listener; the numeric uid is turned into a string with
        // String.valueOf before it goes to goToUserDetails.
        InteraCardMsg finalMInteraCardMsg = mInteraCardMsg;
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CustomMessageCardInteraHolder.class);
                if(onItemClickListener != null){
                    onItemClickListener.goToUserDetails(String.valueOf(finalMInteraCardMsg.getUid()));
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * Maps the three known type keys to their title suffixes and returns null for anything else,
     * which the caller's isEmpty check treats as unknown. mType must be non-null, since a switch
     * on a null String throws NullPointerException.
     */
    private String getType(String mType){
        String typeStr = null;
        switch (mType){
            case "attention":
                typeStr = "关注了你";
                break;
            case "like":
                typeStr = "点赞了您诶";
                break;
            case "comment":
                typeStr = "评论了您的名片";
                break;
            default:
        }
        return typeStr;
    }
}
