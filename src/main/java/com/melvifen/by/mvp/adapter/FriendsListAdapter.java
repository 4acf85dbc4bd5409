/*
 * Binds friends with an avatar and a bold nickname, and forwards avatar taps as child clicks. A
 * tappable in-room entry is shown only for friends whose roomId is set.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.FriendsListInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class FriendsListAdapter extends MyBaseQuickAdapter<FriendsListInfo.DataBean.FriendsListBean, BaseViewHolder> {
    public FriendsListAdapter(Context ctx, List<FriendsListInfo.DataBean.FriendsListBean> datas) {
        super(ctx, R.layout.item_friend, datas);
    }

    @Override
    protected void convert(final BaseViewHolder helper, FriendsListInfo.DataBean.FriendsListBean item) {
        String fh = "" + item.getHeadPortrait();
        PicUtils.showHeadPic(mContext, (ImageView) helper.getView(R.id.friend_head), fh, R.drawable.ic_default_friend);
        helper.setText(R.id.friend_nickname, item.getNickname());
        TextView nickNameTv = (TextView) helper.getView(R.id.friend_nickname);
        // Fake bold makes the paint draw the text heavier without needing a bold typeface.
        nickNameTv.getPaint().setFakeBoldText(true);
        helper.addOnClickListener(R.id.friend_head);
        // A non-null roomId shows the in-room block and registers its click. A null roomId hides
        // it, so a recycled row never shows an entry from another friend.
        if (item.getRoomId() != null) {
            helper.setGone(R.id.in_room_tv_two_ll, true);
            helper.addOnClickListener(R.id.in_room_tv_two_ll);
        } else {
            helper.setGone(R.id.in_room_tv_two_ll, false);
        }
    }
}
