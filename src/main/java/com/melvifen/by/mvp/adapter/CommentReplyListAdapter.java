/*
 * Renders one reply under a dynamic comment. The row shows the replier's nickname, a relative time
 * from DateUtils, a circular avatar and a reply line. In that line only the name of the person
 * being replied to is tinted.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_base.utils.DateUtils;
import com.p.component_data.bean.CommentListInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class CommentReplyListAdapter extends MyBaseQuickAdapter<CommentListInfo.DataBean.DynamicCommentsBean.NextNodesBean, BaseViewHolder> {

    public CommentReplyListAdapter(Context context, List<CommentListInfo.DataBean.DynamicCommentsBean.NextNodesBean> data) {
        super(context, R.layout.item_comment_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListInfo.DataBean.DynamicCommentsBean.NextNodesBean item) {
        String nickname = item.getNickname();

        // The fixed two-character prefix "回复" puts the target name at index 2, and the span
        // offsets on the next lines depend on that.
        String replyText = "回复" + item.getLastName() + " : " + item.getContent();
        SpannableString ss = new SpannableString(replyText);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.txt_3af));
        // The span covers exactly the target name. For a target "Amy" the text is "回复Amy : ...",
        // so characters 2 to 5 take the txt_3af color.
        ss.setSpan(span, 2, item.getLastName().length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.reply_time, DateUtils.getTimeFormatText(item.getCreateTime()))
                .setText(R.id.reply_user_name_tv, nickname)
                .setText(R.id.reply_content_tv, ss);
        ss.removeSpan(span);
        // Prefixing with "" hands PicUtils the text "null" instead of null when no portrait is
        // set, with ic_default_face passed along as the default resource.
        PicUtils.showPicWithCircle(mContext, (ImageView) helper.getView(R.id.reply_user_head), "" + item.getHeadPortrait(), R.drawable.ic_default_face);
    }
}
