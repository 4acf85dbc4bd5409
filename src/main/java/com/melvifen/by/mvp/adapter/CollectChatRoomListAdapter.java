/*
 * Binds each collected chat-room entry to a row of the item_dynamic_chatroom layout. PicUtils
 * loads the entry's cover into the image view, and the circle name goes into the text view. The
 * context and data list given to the constructor go straight to the base quick adapter, which
 * calls convert once per visible row.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.CircleTabListBean;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class CollectChatRoomListAdapter extends MyBaseQuickAdapter<CircleTabListBean.DataBean, BaseViewHolder> {
    public CollectChatRoomListAdapter(Context context, List<CircleTabListBean.DataBean> data) {
        super(context, R.layout.item_dynamic_chatroom, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleTabListBean.DataBean item) {
        TextView textView = holder.getView(R.id.tv_text);
        PicUtils.showPic(((ImageView) holder.getView(R.id.iv_img)), item.getCover());
        textView.setText(item.getCircleName());
    }
}
