/*
 * Binds friend message rows to an avatar, a background that is highlighted when the item is
 * selected, and a read marker driven by the item's read flag.
 */
package com.melvifen.by.mvvm.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.FriendMsgBean;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class FriendMsgAdapter extends BaseQuickAdapter<FriendMsgBean, BaseViewHolder> {


    public FriendMsgAdapter(int layoutResId, List<FriendMsgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendMsgBean item) {
        ImageView imageView = helper.getView(R.id.iv_head_photo);
        PicUtils.showHeadPic(mContext, imageView, item.getFaceUrl(), R.drawable.ic_default_play_with);
        // Both branches set a colour, so a recycled row never keeps the highlight of the item it
        // showed before.
        if (item.isSelect()) {
            helper.setBackgroundColor(R.id.layout_root, mContext.getResources().getColor(R.color.c_989A96_10));
        } else {
            helper.setBackgroundColor(R.id.layout_root, mContext.getResources().getColor(R.color.transform_00));
        }
        helper.setVisible(R.id.view_read, item.isRead());
    }
}
