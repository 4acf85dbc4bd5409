/*
 * Shows invitees for a game as rows, in list order. Each row has an avatar, a nickname and a
 * marker icon whose visibility follows the user's checked flag.
 */
package com.melvifen.by.mvvm.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.InviteUserInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class InviteUserJoinGameListAdapter extends BaseQuickAdapter<InviteUserInfo, BaseViewHolder> {
    public InviteUserJoinGameListAdapter(List<InviteUserInfo> list) {
        super(R.layout.item_invite_user_list_layout, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, InviteUserInfo item) {
        PicUtils.showHeadPic(mContext, (ImageView) helper.getView(R.id.head_img_civ), item.getHeadPortrait(), R.drawable.ic_default_play_with);
        helper.setText(R.id.user_name_tv, item.getNickname());
        // setGone shows the marker when the user is checked and makes it GONE otherwise, so
        // unchecked rows leave no space for it.
        helper.setGone(R.id.is_show_iv, item.isChecked());
    }
}
