/*
 * Binds each online user of a chat room to an item_live_online_user row. The row shows a circular
 * avatar loaded by PicUtils with the default face resource, the nickname, and a contribution
 * figure made by formatting attribute_sum with StringUtils.getNumUnit of the user's count.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_data.bean.ChatOnlineUserInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

/**
 * Description : 直播间在线用户adapter
 */
public class CtOnlineUserAdapter extends MyBaseQuickAdapter<ChatOnlineUserInfo, BaseViewHolder> {

    public CtOnlineUserAdapter(Context context, List<ChatOnlineUserInfo> data) {
        super(context, R.layout.item_live_online_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatOnlineUserInfo item) {
        ImageView img = (ImageView) helper.getView(R.id.user_head);
        // Appending "" makes a missing portrait reach PicUtils as the text "null" rather than as
        // null.
        String imgUrl = item.getHeadPortrait() + "";

        PicUtils.showPicWithCircle(mContext, img, imgUrl, R.drawable.ic_default_face);
        String attribute = String.format(mContext.getString(R.string.attribute_sum), StringUtils.getNumUnit(item.getScount()));

        helper.setText(R.id.user_name, item.getNickname())
                .setText(R.id.user_attribute, attribute);
    }
}
