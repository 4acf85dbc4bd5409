/*
 * Binds skill cards: the first screenshot as cover, then game name, price, unit, and order count
 * and score formatted through string resources. The caller supplies the layout, which must contain
 * every view id used here.
 */
package com.melvifen.by.mvp.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.SkillsListInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class SkillListAdapter extends BaseQuickAdapter<SkillsListInfo.DataBean.GamesBean, BaseViewHolder> {

    public SkillListAdapter(int layoutResId, List<SkillsListInfo.DataBean.GamesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillsListInfo.DataBean.GamesBean item) {
        String url = item.getGameScreenshots();
        // getGameScreenshots may hold several URLs joined by commas, and only the first becomes
        // the cover. For example, "a.png,b.png" gives "a.png", and a string with no comma is used
        // whole.
        if (!TextUtils.isEmpty(url) && url.contains(",")) {

            // Limit -1 keeps empty parts, so ",b.png" yields an empty first URL.
            String[] arr = url.split(",", -1);
            url = arr[0];
        }

        // Prefixing "" hands showPic a non-null String; a null url becomes the text "null".
        PicUtils.showPic(mContext, (ImageView) helper.getView(R.id.skill_img_cover), "" + url, R.drawable.ic_default_user);
        helper.setText(R.id.skill_tv_game_name, item.getGameName())
                .setText(R.id.skill_tv_price, String.valueOf(item.getPrice()))
                .setText(R.id.skill_tv_unit, item.getUnit())
                .setText(R.id.skill_tv_order_count, String.format(mContext.getString(R.string.user_order_count), String.valueOf(item.getOrderCount())))
                .setText(R.id.skill_tv_score, String.format(mContext.getString(R.string.user_order_score), String.valueOf(item.getGameScore())));
    }
}
