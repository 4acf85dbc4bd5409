/*
 * Binds each room in the more-rooms list: its cover, its theme with a fallback, its hot count and
 * an optional type icon.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.MoreChatRoomListBean;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class DialogMoreChatRoomAdapter extends BaseQuickAdapter<MoreChatRoomListBean.DataBean.MoreChatRoomBean, BaseViewHolder> {
    public DialogMoreChatRoomAdapter(List<MoreChatRoomListBean.DataBean.MoreChatRoomBean> list) {
        super(R.layout.item_more_room_list_layout,list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MoreChatRoomListBean.DataBean.MoreChatRoomBean moreChatRoomBean) {
        RoundedImageView imageView = baseViewHolder.getView(R.id.room_cover_iv);
        PicUtils.showPic(mContext,imageView,moreChatRoomBean.getCover());
        // TextUtils.isEmpty is true for both null and "", so either one shows the "没有主题" fallback.
        baseViewHolder.setText(R.id.room_name_tv, TextUtils.isEmpty(moreChatRoomBean.getTheme()) ? "没有主题" : moreChatRoomBean.getTheme());
        baseViewHolder.setText(R.id.hot_num_tv,String.valueOf(moreChatRoomBean.getHot()));
        ImageView imageView1 = baseViewHolder.getView(R.id.type_img_iv);
        // The type value is an image address loaded into the icon; when it is empty the icon is
        // hidden. Visibility is set in both branches, so a reused row never keeps a stale icon.
        if (TextUtils.isEmpty(moreChatRoomBean.getType())) {
            imageView1.setVisibility(View.GONE);
        }else {
            PicUtils.showPic(imageView1,moreChatRoomBean.getType());
            imageView1.setVisibility(View.VISIBLE);
        }
    }
}
