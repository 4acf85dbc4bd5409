/*
 * Shows each game type in the create-room list with its thumbnail, its name and a label giving the
 * range of players it allows, built from its minimum and maximum seats.
 */
package com.melvifen.by.mvvm.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.GameTypeInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class DialogCreateRoomTypeListAdapter extends BaseQuickAdapter<GameTypeInfo, BaseViewHolder> {

    public DialogCreateRoomTypeListAdapter(List<GameTypeInfo> list) {
        super(R.layout.item_create_game_type_list_layout,list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GameTypeInfo gameTypeInfo) {
        ImageView imageView = baseViewHolder.getView(R.id.image_view);
        PicUtils.showPic(imageView,gameTypeInfo.getThumbnail());
        baseViewHolder.setText(R.id.game_name_tv,gameTypeInfo.getGameName());
        // Equal bounds collapse to one number: 4 and 4 give "4可玩", while 2 and 6 give "2-6可玩".
        if (gameTypeInfo.getMinSeat() == gameTypeInfo.getMaxSeat()){
            baseViewHolder.setText(R.id.count_person_number_tv,gameTypeInfo.getMinSeat()+"可玩");
        }else {
            baseViewHolder.setText(R.id.count_person_number_tv,gameTypeInfo.getMinSeat()+"-"+gameTypeInfo.getMaxSeat()+"可玩");
        }
    }
}
