/*
 * Shows the room's gift records, one per row. Each row has the sender's head and name, the
 * receiver's name, the gift image, a name-and-count label and a time formatted from the record's
 * local time.
 */
package com.melvifen.by.mvvm.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.CustomGiftMsg;
import com.melvifen.by.R;
import com.melvifen.by.mvp.utils.DateUtils;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class RoomAllGiftListAdapter extends BaseQuickAdapter<CustomGiftMsg.ReceiveListBean, BaseViewHolder> {

    public RoomAllGiftListAdapter(List<CustomGiftMsg.ReceiveListBean> data) {
        super(R.layout.item_dialog_gift_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomGiftMsg.ReceiveListBean item) {
        final ImageView headviewIv = helper.getView(R.id.head_img_iv);
        // 0 is passed as the placeholder drawable id here and for the gift image, where other
        // adapters pass a default head drawable.
        PicUtils.showHeadPic(mContext, headviewIv, item.getSendUserHeadPortrait(), 0);
        helper.setText(R.id.send_nikeName_tv, item.getSendUserName());
        helper.setText(R.id.receiveName_tv, item.getReceiveName());
        // Blind-box gifts get a bracketed marker between the name and "x". Name Rose with count 3
        // becomes Rose, the marker, then x3, instead of Rosex3.
        if (item.isBlindBox()) {
            helper.setText(R.id.gift_name_tv, item.getGiftName() + "(奖)" + "x" + item.getGiftCount());
        } else {
            helper.setText(R.id.gift_name_tv, item.getGiftName() + "x" + item.getGiftCount());
        }
        PicUtils.showPic((ImageView) helper.getView(R.id.gift_img), item.getGiftImg(), 0);
        helper.setText(R.id.time_tv, DateUtils.convertTimeToFormat(item.getLocalTime()));

    }


}
