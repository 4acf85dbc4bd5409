/*
 * Binds the list of users who liked a post: nickname, avatar, and a follow button that is shown
 * only for users not yet followed and never for the signed-in user. Taps on the button go to the
 * adapter's child-click listener.
 */
package com.melvifen.by.mvvm.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.DynamicLikeBean;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class DynamicLikeAdapter extends BaseQuickAdapter<DynamicLikeBean.PageBean.ListBean, BaseViewHolder> {


    private LocalUserUtils mLocalUserUtils;

    public DynamicLikeAdapter(int resId, List<DynamicLikeBean.PageBean.ListBean> list) {
        super(resId, list);
        mLocalUserUtils = new LocalUserUtils();
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicLikeBean.PageBean.ListBean listBean) {
        holder.setText(R.id.tv_name, listBean.getNickname());
        holder.setVisible(R.id.layout_follow, listBean.getIsFollow() == 0);

        PicUtils.showPic((ImageView) holder.getView(R.id.iv_image), listBean.getHeadPortrait());

        holder.addOnClickListener(R.id.layout_follow);

        // This runs after the isFollow check so it can override it and hide the button on the
        // user's own entry.
        if (mLocalUserUtils.getUid().equals(listBean.getUserId())) {
            holder.setVisible(R.id.layout_follow, false);
        }
    }
}
