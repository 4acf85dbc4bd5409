/*
 * Binds a chat row for a comment or like on a dynamic post: a title, an optional cover picture,
 * the post text and, for comments only, the commenter's name and words. The constructor looks up
 * the child views once. layoutVariableViews then fills them for each message given to this
 * recycled holder, so each branch sets every view's state and does not rely on values from an
 * earlier message. Tapping the row passes the post id to the shared item click listener, if one is
 * set.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageDynamicInteraBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.InteraDyamicMsg;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomMessageDynamicInteraHolder extends MessageContentHolder {

    public static final String TAG = CustomMessageDynamicInteraHolder.class.getSimpleName();
    private ImageView imgCover;
    private TextView tvTitle,tvName,tvComment,tvContent;
    private LinearLayout linearLayout;


    public CustomMessageDynamicInteraHolder(View itemView) {
        super(itemView);
        tvTitle  = itemView.findViewById(R.id.dynamic_title);//动态type
        linearLayout = itemView.findViewById(R.id.ll_comment);
        tvName = itemView.findViewById(R.id.intera_name);//动态评论name
        tvComment = itemView.findViewById(R.id.intera_comment);//动态评论内容
        tvContent = itemView.findViewById(R.id.dynamic_content);//动态文字简述
        imgCover = itemView.findViewById(R.id.dynamic_cover);//动态使用第一个图片作封面
    }

    @Override
    public int getVariableLayout() {
        return R.layout.layout_intera_dynamic;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        CustomMessageDynamicInteraBean customMessageDynamicInteraBean = null;
        String sendType = "";
        String name = "";
        String comment = "";
        // Default empty payload, used when msg is not a dynamic-interaction bean, so the cover and
        // text reads below still have an object to read from.
        InteraDyamicMsg interaDyamicMsg = new InteraDyamicMsg();
        if(msg instanceof CustomMessageDynamicInteraBean){
             customMessageDynamicInteraBean = (CustomMessageDynamicInteraBean) msg;
             sendType = customMessageDynamicInteraBean.getmType();
            // Only "comment" and "like" map to a title. Any other type clears the views and
            // returns, so nothing from a previous message stays shown.
            if (TextUtils.isEmpty(getType(sendType, ""))){
                tvTitle.setText("");
                tvContent.setText("");
                imgCover.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
                msgContentFrame.setOnClickListener(null);
                msgContentFrame.setClickable(false);
                return;
            }
             name = customMessageDynamicInteraBean.getSendNickname();
             comment = customMessageDynamicInteraBean.getComment();
             interaDyamicMsg = customMessageDynamicInteraBean.getInteraData();
        }
        // For "like" the title is the sender's name followed by fixed text. For "comment" the name
        // is ignored and a fixed title shows.
        tvTitle.setText(getType(sendType, name));
        //获取第一张封面图片
        String cover = StringUtils.GetFirstString(interaDyamicMsg.getCover());
        // Visibility is set on both sides because a recycled holder may have hidden the cover for
        // an earlier message.
        if (TextUtils.isEmpty(cover)){
            imgCover.setVisibility(View.GONE);
        }else {
            imgCover.setVisibility(View.VISIBLE);

            // Both listener methods return false, so Glide goes on to set the image or its error
            // drawable itself, and a failure is only logged. The last argument is 4 dp converted
            // to pixels.
            GlideEngine.loadCornerImageWithoutPlaceHolder(
                    imgCover, cover, new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            TUIChatLog.e(TAG, "onLoadFailed e=" +e);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }, ScreenUtil.dip2px(4));
        }
        String dynamicContent = interaDyamicMsg.getDynamicContent();
        tvContent.setText(TextUtils.isEmpty(dynamicContent)?"":dynamicContent);
        // The name-and-comment row shows only for "comment". For "like" it is hidden so a recycled
        // row keeps no stale comment. An empty name falls back to a fixed label.
        if (TextUtils.equals(sendType, "comment")){
            linearLayout.setVisibility(View.VISIBLE);
            tvName.setText(TextUtils.isEmpty(name)?"他说:\b":name+":\b");
            tvComment.setText(comment);
        }else {
            linearLayout.setVisibility(View.GONE);
        }

        // Clickable state and the listener are set again on every bind because the early-return
        // branch above clears them.
        msgContentFrame.setClickable(true);
        // Copied to a final local so the anonymous listener captures the payload of this bind.
        final InteraDyamicMsg finalInteraDyamicMsg = interaDyamicMsg;
        msgContentFrame.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CustomMessageDynamicInteraHolder.class);
                if (onItemClickListener != null){
                    onItemClickListener.goToDynamicDetail((int) finalInteraDyamicMsg.getId());
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * Returns the title for a type, or null for any type other than "comment" or "like", and the
     * caller treats null as "hide everything". The name is used only for "like": name "A" gives
     * "A" followed by the fixed suffix.
     */
    private String getType(String type,String name){
        String result = null;
        switch(type){
            case "comment":
                result = "有人评论了你的动态";
                break;
            case "like":
                result = name+"赞了你的动态";
                break;
        }
        return result;
    }
}
