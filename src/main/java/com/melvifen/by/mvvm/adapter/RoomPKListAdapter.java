/*
 * Lists PK rows, each pairing an x boss entry for side a with a y boss entry for side b. Each
 * entry shows a nickname, a gift score and a head portrait. Either entry may be missing, and each
 * side's three views are shown or hidden on their own, so one half of a row can be empty while the
 * other is filled.
 */
package com.melvifen.by.mvvm.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.RoomPkGiftBossBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class RoomPKListAdapter extends BaseQuickAdapter<RoomPkGiftBossBean,BaseViewHolder> {
    public RoomPKListAdapter(@Nullable List<RoomPkGiftBossBean> data) {
        super(R.layout.item_pk_room_gift_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RoomPkGiftBossBean item) {
        if (item.getxBossListBean() != null) {
            helper.setText(R.id.pk_a_boss_name_tv,item.getxBossListBean().getNickName());
            // String.valueOf turns the score into text, because BaseViewHolder.setText with an int
            // would treat it as a string resource id.
            helper.setText(R.id.pk_a_boss_score_tv,String.valueOf(item.getxBossListBean().getGiftScore()));
            PicUtils.showHeadPic(mContext,(ImageView) helper.getView(R.id.pk_a_head_iv),item.getxBossListBean().getHeadPortrait(), R.drawable.ranking_default_head);
            helper.setVisible(R.id.pk_a_boss_name_tv,true);
            helper.setVisible(R.id.pk_a_boss_score_tv,true);
            helper.setVisible(R.id.pk_a_head_iv,true);
        }else {
            helper.setVisible(R.id.pk_a_boss_name_tv,false);
            helper.setVisible(R.id.pk_a_boss_score_tv,false);
            helper.setVisible(R.id.pk_a_head_iv,false);
        }
        if (item.getyBossListBean() != null) {
            helper.setText(R.id.pk_b_boss_name_tv,item.getyBossListBean().getNickName());
            helper.setText(R.id.pk_b_boss_score_tv,String.valueOf(item.getyBossListBean().getGiftScore()));
            PicUtils.showHeadPic(mContext,(ImageView) helper.getView(R.id.pk_b_head_iv),item.getyBossListBean().getHeadPortrait(),R.drawable.ranking_default_head);
            helper.setVisible(R.id.pk_b_boss_name_tv,true);
            helper.setVisible(R.id.pk_b_boss_score_tv,true);
            helper.setVisible(R.id.pk_b_head_iv,true);
        }else {
            helper.setVisible(R.id.pk_b_boss_name_tv,false);
            helper.setVisible(R.id.pk_b_boss_score_tv,false);
            helper.setVisible(R.id.pk_b_head_iv,false);
        }
    }
}
