/*
 * Binds a user's posts to cards in a horizontal list: creation time, content, comment and like
 * counts, and a cover. The cover uses an image when the post has images, and otherwise the video
 * path with a play placeholder. The cover card is hidden when the post has neither.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_base.utils.DateUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_data.bean.DynamicBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class UserSimpleHorizonDynamicAdapter extends MyBaseQuickAdapter<DynamicBean, BaseViewHolder> {
    public UserSimpleHorizonDynamicAdapter(Context context, List<DynamicBean> data) {
        super(context, R.layout.item_game_user_dynamic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean item) {
        // The counts are prefixed with the labels for "comments" and "likes", for example "评论3".
        helper.setText(R.id.user_dynamic_time, DateUtils.getTimeFormatText(item.getCreateTime()))
                .setText(R.id.user_dynamic_content, item.getContent())
                .setText(R.id.user_dynamic_comment_count, "评论" + item.getCommentCount())
                .setText(R.id.user_dynamic_zan_count, "点赞" + item.getZanCount());



        // The first string only tests whether any image exists. The picture shown comes from
        // PicUtils.getImgInList on the same list.
        String imgUrl = StringUtils.GetFirstString(item.getImgs());
        if (TextUtils.isEmpty(imgUrl) && TextUtils.isEmpty(item.getVideo())) {
            helper.getView(R.id.card_cover).setVisibility(View.GONE);
        } else {
            ImageView imageView = helper.getView(R.id.user_dynamic_cover);
            if (!TextUtils.isEmpty(imgUrl)) {
                String path = PicUtils.getImgInList(item.getImgs());
                // Joining with "" turns a null path into the text "null" instead of null.
                path = "" + path;
                PicUtils.showPic(mContext, imageView, path,0);
            } else {
                String path = item.getVideo();
                path = "" + path;
                PicUtils.showCompressPic(mContext, imageView, path,0,0,R.drawable.ic_default_play_with);

            }
        }


    }


}
