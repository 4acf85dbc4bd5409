/*
 * Binds each chat-room VIP rank entry to an item_vip_rank row. It loads the head portrait and the
 * noble medal image, shows the nickname, and prints the rank number. The first three ranks get
 * their own colors. Taps on the head portrait are registered as child clicks for the adapter's
 * listener.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.VIPInChatRoomRankListBean;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class VIPRankListAdapter extends BaseQuickAdapter<VIPInChatRoomRankListBean, BaseViewHolder> {
    public VIPRankListAdapter(List<VIPInChatRoomRankListBean> data) {
        super(R.layout.item_vip_rank,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VIPInChatRoomRankListBean item) {
        //头像
        ImageView ivPic = helper.getView(R.id.iv_photo);
        ImageView nobleIv = helper.getView(R.id.nobleMedal_iv);
        // R.drawable.ic_default_play_with is passed as the fallback image for the head portrait.
        PicUtils.showHeadPic(mContext, ivPic, item.getHeadPortrait(), R.drawable.ic_default_play_with);

        //贵族等级图标
        PicUtils.showPic(mContext,nobleIv,item.getNobleMedal());

        //昵称
        if (TextUtils.isEmpty(item.getNickname())) {
            // An empty or null nickname is written as an explicit empty string, so a recycled row
            // never keeps the text of the entry it showed before.
            helper.setText(R.id.tv_name, "");
        } else {
            helper.setText(R.id.tv_name, item.getNickname());
        }
        //排名
        TextView nobleSrcTv = helper.getView(R.id.tv_pos);
        nobleSrcTv.getPaint().setFakeBoldText(true);
        // The rank comes from the row's adapter position, not from the bean, so the list must
        // already be sorted by rank: position 0 shows "1" in the first color, and position 5 shows
        // "6" in white.
        int pos = helper.getAdapterPosition()+1;
        nobleSrcTv.setText(pos+"");
        switch (pos){
            case 1:
                nobleSrcTv.setTextColor(getIntColor(R.color.c_FFE396));
                break;
            case 2:
                nobleSrcTv.setTextColor(getIntColor(R.color.c_9CBEEC));
                break;
            case 3:
                nobleSrcTv.setTextColor(getIntColor(R.color.c_DBB28D));
                break;
                default:
                    nobleSrcTv.setTextColor(getIntColor(R.color.white));
                    break;
        }
        // The id is registered as a child click, so a tap reaches the adapter's
        // OnItemChildClickListener instead of the whole-row click listener.
        helper.addOnClickListener(R.id.iv_photo);
    }

    /**
     * The color is looked up through the application instance's resources rather than the
     * adapter's mContext.
     */
    public int getIntColor(int color){
        return BanyouApplication.getInstance().getResources().getColor(color);
    }

}
