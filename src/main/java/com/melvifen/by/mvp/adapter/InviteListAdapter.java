/*
 * Lists friends to invite, each with an avatar, a nickname, and a check icon that follows the
 * bean's checked flag. The adapter never changes that flag; the host receives avatar and
 * invite-button taps through the child-click listener and decides what to update.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.FriendsListInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class InviteListAdapter extends MyBaseQuickAdapter<FriendsListInfo.DataBean.FriendsListBean, BaseViewHolder> {
    public InviteListAdapter(Context context, List<FriendsListInfo.DataBean.FriendsListBean> data) {
        super(context, R.layout.item_invite, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendsListInfo.DataBean.FriendsListBean item) {
        // Appending "" turns a null portrait into the text "null" rather than passing null to the
        // loader. The default friend drawable serves as the placeholder.
        String headUrl = item.getHeadPortrait() + "";
        PicUtils.showHeadPic(mContext, helper.<ImageView>getView(R.id.friend_head), headUrl, R.drawable.ic_default_friend);
        helper.setText(R.id.friend_nickname, item.getNickname());
        if (item.isChecked()) {
            helper.setImageResource(R.id.select_iv, R.drawable.icon_friend_checked);
        } else {
            helper.setImageResource(R.id.select_iv, R.drawable.icon_friend_unchecked);
        }
        helper.addOnClickListener(R.id.friend_head);
        helper.addOnClickListener(R.id.tv_invite);
    }
}
