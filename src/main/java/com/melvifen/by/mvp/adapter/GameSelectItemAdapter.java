/*
 * Binds one game cell showing the game's cover, its name and a status icon chosen from its examine
 * value. Because cells are reused, each bind first resets the edit icon, the toggle and the status
 * icon to a base state. Only for the value 0 does it show the edit icon and the toggle and
 * register their child clicks.
 */
package com.melvifen.by.mvp.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.GameInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class GameSelectItemAdapter extends BaseQuickAdapter<GameInfo, BaseViewHolder> {
    public GameSelectItemAdapter(int layoutResId, List<GameInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameInfo item) {
        ImageView gameCover = helper.getView(R.id.game_img_cover);
        PicUtils.showPic(gameCover, item.getIcon());
        Log.e("hello", item.getIcon() + "xxx");
        // A null or empty name is written as "", so a reused cell never keeps another game's name.
        helper.setText(R.id.game_tv_name, TextUtils.isEmpty(item.getGameName()) ? "" : item.getGameName());
        ImageView gameStatus = helper.getView(R.id.game_img_status);
        ImageView gameIsOpen = helper.getView(R.id.is_select_iv);
        // Resets the recycled views before the switch. Only case 0 makes the edit icon and the
        // toggle visible again.
        helper.setGone(R.id.edt_info_iv, false);
        gameIsOpen.setVisibility(View.GONE);
        gameStatus.setVisibility(View.VISIBLE);
        // Values 1 and 2 show the same icon. Any value other than 0, 1 or 2 leaves the status slot
        // INVISIBLE, so it still takes up space.
        switch (item.getIs_examine()) {
            case 2:
                gameStatus.setImageResource(R.drawable.ic_auditor_ing);
                break;
            case 1:
                gameStatus.setImageResource(R.drawable.ic_auditor_ing);
                break;
            case 0:
                helper.setGone(R.id.edt_info_iv, true);
                gameIsOpen.setVisibility(View.VISIBLE);
                // The toggle shows as selected for any nonzero orderSwitch, not only for 1.
                gameIsOpen.setSelected(item.getOrderSwitch() != 0);
                // These child clicks are registered only in case 0. Cells in other states never
                // reach the outer adapter's child-click handler.
                helper.addOnClickListener(R.id.is_select_iv);
                helper.addOnClickListener(R.id.edt_info_ll);
                gameStatus.setImageResource(R.drawable.ic_auditor_pass);
                break;
            default:
                gameStatus.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
