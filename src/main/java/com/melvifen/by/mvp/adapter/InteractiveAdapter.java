/*
 * Builds one row of the interactions inbox: time, sender name and avatar, an optional cover
 * thumbnail, and a line of text chosen by the message type. The handled types are attention,
 * comment, reply and like; reply also shows a quoted line of the user's own content. Taps on the
 * avatar and name go out through the base adapter's child-click listener, and the caller supplies
 * the layout id.
 */
package com.melvifen.by.mvp.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.melvifen.by.R;
import com.melvifen.by.mvp.bean.InteractiveBean;
import com.melvifen.by.mvp.utils.DateUtils;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class InteractiveAdapter extends BaseQuickAdapter<InteractiveBean.DataBean, BaseViewHolder> {
    public InteractiveAdapter(int layoutResId, List<InteractiveBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InteractiveBean.DataBean item) {
        // Logs every bound item at error level.
        Log.e("convert", item.toString());

        // getTime is in seconds, and multiplying by 1000L converts it to milliseconds in long
        // arithmetic; for example, 90 becomes 90000.
        helper.setText(R.id.tv_time, StringUtils.splitDate(DateUtils.dateToStamp(item.getTime() * 1000L)));
        helper.setText(R.id.tv_name, item.getSendNickname());
        ImageView iv_head_photo = helper.getView(R.id.iv_head_photo);
        ImageView iv_game_cover = helper.getView(R.id.iv_game_cover);
        TextView tv_my_content = helper.getView(R.id.tv_my_content);
        // The quoted line is hidden on every bind and only the reply branch shows it again, so
        // recycled rows never keep a stale quote.
        tv_my_content.setVisibility(View.GONE);
        helper.addOnClickListener(R.id.iv_head_photo);
        helper.addOnClickListener(R.id.tv_name);

        TextView tv_content = helper.getView(R.id.tv_content);
        // 粗体
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.getPaint().setFakeBoldText(true);
        // The cover thumbnail appears only when interaction data exists and carries a non-empty
        // cover URL.
        if (item.getInteraData() == null || TextUtils.isEmpty(item.getInteraData().getCover())) {
            iv_game_cover.setVisibility(View.GONE);
        } else {
            iv_game_cover.setVisibility(View.VISIBLE);
            PicUtils.showPic(mContext, iv_game_cover, item.getInteraData().getCover());
        }

        // Attention rows take the avatar and name from the interaction data, replacing the sender
        // nickname set above. The attention and reply branches both read getInteraData without a
        // null check, so those types need it present.
        if ("attention".equals(item.getmType())) {
            helper.setText(R.id.tv_content, "关注了你");
            PicUtils.showPic(mContext, iv_head_photo, item.getInteraData().getHeadPortrait());
            helper.setText(R.id.tv_name, item.getInteraData().getNickname());
        } else if ("comment".equals(item.getmType())) {
            helper.setText(R.id.tv_content, "评论了你：" + item.getComment());
            PicUtils.showPic(mContext, iv_head_photo, item.getSendHeadPortrait());

        } else if ("reply".equals(item.getmType())) {
            helper.setText(R.id.tv_content, "回复了你：" + item.getComment());
            tv_my_content.setText("我：" + item.getInteraData().getLastDynamicContent());
            PicUtils.showPic(mContext, iv_head_photo, item.getSendHeadPortrait());
            tv_my_content.setVisibility(View.VISIBLE);
        } else if ("like".equals(item.getmType())) {
            PicUtils.showPic(mContext, iv_head_photo, item.getSendHeadPortrait());
            helper.setText(R.id.tv_content, "点赞了你的动态");
            helper.setText(R.id.tv_name, item.getSendNickname());
        }

    }
}
