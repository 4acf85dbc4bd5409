/*
 * Draws game tiles with an icon and a name. A null entry becomes a "more" tile with a fixed icon
 * and the label "更多" (more), which GameKindListAdapter uses to open the full category list.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.GameInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class GameListAdapter extends MyBaseQuickAdapter<GameInfo, BaseViewHolder> {
    public GameListAdapter(Context ctx, List<GameInfo> datas) {
        super(ctx, R.layout.item_game_kind, datas);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GameInfo item) {
        String name = "";
        if (item == null){
            ((ImageView)helper.getView(R.id.img_game_title)).setImageResource(R.drawable.ic_more_game);
            name = "更多";
        }else {
            PicUtils.showPic(((ImageView)helper.getView(R.id.img_game_title)), ("" + item.getIcon()));
            // A missing or empty game name gives an empty label.
            name = TextUtils.isEmpty(item.getGameName()) ? "":item.getGameName();
        }
        helper.setText(R.id.tv_game_name,name);
        TextView textView = helper.getView(R.id.tv_game_name);
    }
    /**
     * Returns the parent's count unchanged, so a null entry counts as a tile like any other.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
