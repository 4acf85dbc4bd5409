/*
 * Binds game type cards to a rounded cover image whose height depends on how many types are
 * listed.
 */
package com.melvifen.by.mvvm.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.p.component_data.bean.GameTypeInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.widget.DensityUtils;

import java.util.List;

public class GameTypeListAdapter extends BaseQuickAdapter<GameTypeInfo, BaseViewHolder> {

    public GameTypeListAdapter(List<GameTypeInfo> data) {
        super(R.layout.item_game_type_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameTypeInfo item) {
        RoundedImageView imgCover = helper.getView(R.id.img_cover);
        // Copies the width and height from the current params into new LinearLayout params before
        // changing the height.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(imgCover.getLayoutParams());
        // A list of 4 or 5 types gets 79dp covers, and any other count, including 1 to 3 or 6 and
        // more, gets 168dp covers.
        if (getData().size() == 5 || getData().size() == 4) {
            param.height = DensityUtils.dp2px(mContext, 79);
        } else {
            param.height = DensityUtils.dp2px(mContext, 168);
        }
        imgCover.setLayoutParams(param);

        PicUtils.showPic(imgCover, item.getImageUrl());
    }


}
