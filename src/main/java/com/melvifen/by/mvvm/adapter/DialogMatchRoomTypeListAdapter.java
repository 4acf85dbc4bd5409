/*
 * Lists game types in the matching dialog, and each row switches between an idle look and a
 * matching look according to the item's isMatching flag. An idle row shows how many people are
 * playing and a bold button on a filled background. A matching row shows grey status text and a
 * plain cancel button on an outlined background. To flip a row, change the flag on its
 * GameTypeInfo and bind the row again.
 */
package com.melvifen.by.mvvm.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.GameTypeInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class DialogMatchRoomTypeListAdapter extends BaseQuickAdapter<GameTypeInfo, BaseViewHolder> {

    public DialogMatchRoomTypeListAdapter(List<GameTypeInfo> list) {
        super(R.layout.item_matching_game_type_list_layout,list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GameTypeInfo gameTypeInfo) {
        baseViewHolder.setText(R.id.game_name_tv,gameTypeInfo.getGameName());
        ImageView imageView = baseViewHolder.getView(R.id.image_view);
        PicUtils.showPic(imageView,gameTypeInfo.getThumbnail());
        // Both branches set the colour, both texts, the typeface and the background, so a recycled
        // row never mixes the two looks.
        if (gameTypeInfo.isMatching()){
            baseViewHolder.setTextColor(R.id.person_count_tv, ContextCompat.getColor(mContext,R.color.c_6a6b66));
            baseViewHolder.setText(R.id.person_count_tv,"匹配中...");
            baseViewHolder.setText(R.id.matching_tv,"取消");
            baseViewHolder.setTypeface(R.id.matching_tv,Typeface.DEFAULT);
            baseViewHolder.setBackgroundRes(R.id.matching_tv,R.drawable.shape_989a96_20_radius_line);
        }else {
            baseViewHolder.setTextColor(R.id.person_count_tv, ContextCompat.getColor(mContext,R.color.c_989A96));
            // e.g. a peopleNum of 12 shows "12人在玩".
            baseViewHolder.setText(R.id.person_count_tv,gameTypeInfo.getPeopleNum()+"人在玩");
            baseViewHolder.setText(R.id.matching_tv,"匹配");
            baseViewHolder.setTypeface(R.id.matching_tv,Typeface.DEFAULT_BOLD);
            baseViewHolder.setBackgroundRes(R.id.matching_tv,R.drawable.shape_f9f129_b5f528_20_radius);
        }
    }
}
