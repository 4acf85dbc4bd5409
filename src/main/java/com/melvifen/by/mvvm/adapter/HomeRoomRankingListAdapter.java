/*
 * Binds room ranking rows from each room's cover and theme, numbering them from the adapter
 * position plus 4, so position 0 shows 4. The in-room label is made INVISIBLE, which keeps its
 * space, and avatar taps go to the child-click listener.
 */
package com.melvifen.by.mvvm.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.RoomRankingBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

/**
 *  房间排行榜列表
 */
public class HomeRoomRankingListAdapter extends MyBaseQuickAdapter<RoomRankingBean, BaseViewHolder> {

    public HomeRoomRankingListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomRankingBean item) {

        ImageView headImage = helper.getView(R.id.user_img_head);
        PicUtils.showPicWithCircle(mContext, headImage, item.getCover(), 0);

        helper.setText(R.id.ranking_number_tv, String.valueOf(helper.getAdapterPosition() + 4));
        helper.setText(R.id.nikeName_tv, item.getTheme());

        helper.setVisible(R.id.in_room_tv, false);
        helper.addOnClickListener(R.id.user_img_head);
    }


}
