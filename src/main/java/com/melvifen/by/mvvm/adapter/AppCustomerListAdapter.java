/*
 * Binds customer-service message items to rows. Each row gets a formatted time, and its title,
 * image, detail area and content colour are chosen by the message type string.
 */
package com.melvifen.by.mvvm.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.melvifen.by.R;
import com.melvifen.by.mvp.utils.DateUtils;
import com.melvifen.by.mvvm.bean.SmallCMsgBean;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class AppCustomerListAdapter extends BaseQuickAdapter<SmallCMsgBean, BaseViewHolder> {
    public AppCustomerListAdapter(int layoutResId, List<SmallCMsgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SmallCMsgBean msgBean) {
        // getTime is taken as seconds and multiplied by 1000L to give milliseconds, and the long
        // literal keeps the product in long arithmetic.
        String time = DateUtils.dateToStamp(msgBean.getTime() * 1000L);
        time = StringUtils.splitDate(time);
        holder.setText(R.id.tv_time, time);
        ImageView iv_image = holder.getView(R.id.iv_image);
        //默认
        holder.setGone(R.id.tv_title, false);
        holder.setText(R.id.tv_content, msgBean.getContent());
        iv_image.setVisibility(View.GONE);
        // A type matching none of the three strings keeps the hidden title and image. It leaves
        // layout_details and the content colour as an earlier item on this row set them.
        if ("xcPush".equals(msgBean.getMType())) {//文本
            holder.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.c_111111));
            holder.setGone(R.id.layout_details, false);
        } else if ("xcPushPicture".equals(msgBean.getMType())) {//图片
            PicUtils.showPic(iv_image, msgBean.getPicture(), R.drawable.ic_default_play_with);
            holder.setText(R.id.tv_title, msgBean.getTitle());
            holder.setGone(R.id.tv_title, true);
            iv_image.setVisibility(View.VISIBLE);
            holder.setGone(R.id.layout_details, true);
            holder.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.c_6a6b66));
        } else if ("xcPushUrl".equals(msgBean.getMType())) {//链接
            holder.setGone(R.id.layout_details, true);
            holder.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.c_111111));
        }
    }
}
