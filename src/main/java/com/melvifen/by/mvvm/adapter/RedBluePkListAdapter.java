/*
 * Fills each row of a team ranking list with the member's head portrait and, for the top three
 * rows, a rank badge image. BaseQuickAdapter inflates the layout id handed to the constructor and
 * calls convert for every bound row. The order of the data list is the ranking order, because the
 * badge is picked from the row's position.
 */
package com.melvifen.by.mvvm.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.RedBluePkGiftBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class RedBluePkListAdapter extends BaseQuickAdapter<RedBluePkGiftBean.TeamRankingList, BaseViewHolder> {
    public RedBluePkListAdapter(int layoutResId, @Nullable List<RedBluePkGiftBean.TeamRankingList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RedBluePkGiftBean.TeamRankingList item) {
        //头像
        final ImageView headviewIv = helper.getView(R.id.cv_head);
        PicUtils.showHeadPic(mContext,headviewIv,item.getHeadPortrait(),R.drawable.icon_defualt_head1);
        // Rank comes from the layout position, so the list must already be in ranking order.
        // Positions past 2 clear the image on iv_ranking here.
        int position = helper.getLayoutPosition();
        switch (position) {
            case 0:
                helper.setImageDrawable(R.id.iv_ranking,mContext.getDrawable(R.drawable.ic_red_blue_rank_one));
                break;
            case 1:
                helper.setImageDrawable(R.id.iv_ranking,mContext.getDrawable(R.drawable.ic_red_blue_rank_two));
                break;
            case 2:
                helper.setImageDrawable(R.id.iv_ranking,mContext.getDrawable(R.drawable.ic_red_blue_rank_three));
                break;
            default:
                // The explicit null matters because holders are recycled. A view that showed the
                // first-place badge would otherwise keep that badge when it is rebound at position
                // 5.
                helper.setImageDrawable(R.id.iv_ranking,null);
                break;
        }
    }


}
