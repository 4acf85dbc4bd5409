/*
 * Binds top-level comments on a dynamic post, each showing an avatar, nickname, content and
 * relative time. Below each comment, a FollowCommentLayout previews at most two of its replies.
 * Tapping "look more" opens CommentReplyActivity with the comment, its last id and its full reply
 * list as extras. Avatar taps are handed to the base adapter's child-click callback for the owning
 * screen to handle.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_base.basedesign.FollowCommentLayout;
import com.p.component_base.utils.DateUtils;
import com.p.component_data.bean.CommentListInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.CommentReplyActivity;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态评论adapter
 */

public class DynamicCommentListAdapter extends MyBaseQuickAdapter<CommentListInfo.DataBean.DynamicCommentsBean, BaseViewHolder> {

    public DynamicCommentListAdapter(Context context, List<CommentListInfo.DataBean.DynamicCommentsBean> data) {
        super(context, R.layout.item_comment, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CommentListInfo.DataBean.DynamicCommentsBean item) {
        // 0 is passed as the default resource, unlike the sibling adapters, which pass
        // ic_default_face.
        PicUtils.showPicWithCircle(mContext, ((ImageView) helper.getView(R.id.comment_user_head)), item.getHeadPortrait() + "", 0);
        helper.setText(R.id.comment_user_name_tv, item.getNickname())
                .setText(R.id.comment_content_tv, item.getContent())
                .setText(R.id.comment_time, DateUtils.getTimeFormatText(item.getCreateTime()));

        // Registers the avatar with the base adapter's child-click mechanism, so the screen's
        // item-child click listener receives the tap.
        helper.addOnClickListener(R.id.comment_user_head);

        // getNextNodes must return a list, not null, because isEmpty is called on it directly.
        List<CommentListInfo.DataBean.DynamicCommentsBean.NextNodesBean> nextNodes = item.getNextNodes();
        List<SpannableString> followComments = new ArrayList<>();
        // With no replies, the follow layout is hidden.
        if (!nextNodes.isEmpty()) {
            for (CommentListInfo.DataBean.DynamicCommentsBean.NextNodesBean node : nextNodes) {
                String nickname = node.getNickname();

                // Each preview line reads "nickname 回复 target : content", and only the nickname
                // span is tinted. For "Bob" that is characters 0 to 3.
                String replyText = nickname + " 回复 " + node.getLastName() + " : " + node.getContent();

                SpannableString ss = new SpannableString(replyText);
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.txt_3af));
                ss.setSpan(span, 0, nickname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                followComments.add(ss);
                // Stops after two lines, so at most two replies are previewed however many the
                // comment has.
                if (followComments.size() == 2) {
                    break;
                }
            }

            //跟随评论
            FollowCommentLayout followLayout = (FollowCommentLayout) helper.getView(R.id.comment_follow_layout);
            followLayout.setVisibility(View.VISIBLE);
            followLayout.setContent(followComments);
            // The listener is replaced on every bind, so it always refers to the holder bound
            // last.
            followLayout.setLookMoreListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, DynamicCommentListAdapter.class);
                    Intent it = new Intent(mContext, CommentReplyActivity.class);
                    // The item is looked up again by getAdapterPosition at click time, not
                    // captured at bind time, so the click follows the row's current place in the
                    // list.
                    CommentListInfo.DataBean.DynamicCommentsBean bean = getData().get(helper.getAdapterPosition());
                    it.putExtra("comment", bean);
                    it.putExtra("lastid", bean.getLastId());
                    // The replies are copied into an ArrayList because putParcelableArrayListExtra
                    // accepts only ArrayList.
                    it.putParcelableArrayListExtra("reply", new ArrayList<>(bean.getNextNodes()));
                    mContext.startActivity(it);
                    MethodInfo.onClickEventEnd();
                }
            });
        } else {
            helper.getView(R.id.comment_follow_layout).setVisibility(View.GONE);
        }
    }

}
