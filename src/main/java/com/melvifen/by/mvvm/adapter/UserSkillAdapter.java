/*
 * Binds a user's game skills as name tags. Each item's select flag swaps both the tag background
 * and its text colour, and whoever changes the flags must refresh the list.
 */
package com.melvifen.by.mvvm.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.SkillsListInfo;
import com.melvifen.by.R;

import java.util.List;

public class UserSkillAdapter extends BaseQuickAdapter<SkillsListInfo.DataBean.GamesBean, BaseViewHolder> {

    /**
     * A null list is allowed; the base adapter replaces it with an empty list.
     */
    public UserSkillAdapter(int layoutResId, @Nullable List<SkillsListInfo.DataBean.GamesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillsListInfo.DataBean.GamesBean item) {
        helper.setText(R.id.tv_game_name,item.getGameName());
        // Both branches set the background and the colour, so recycled tags never keep the
        // previous row's style.
        if (item.isSelect()){
            helper.setBackgroundRes(R.id.tv_game_name,R.drawable.shape_select_user_skill);
            // The colour is resolved from resources on each bind, and the select branch uses the
            // purple colour.
            helper.setTextColor(R.id.tv_game_name,mContext.getResources().getColor(R.color.c_a283f9));
        }else{
            helper.setBackgroundRes(R.id.tv_game_name,R.drawable.shape_unselect_user_skill);
            helper.setTextColor(R.id.tv_game_name,mContext.getResources().getColor(R.color.c_6a6b66));
        }
    }
}
