/*
 * Binds game room invitations to a card showing the host's nickname, wealth and charm level
 * badges, the game name and description, a seat count, an optional medal, a cover and a game icon.
 * The bottom panel background is chosen from the game id.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.GameInviteInfo;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.RankUtils;

import java.util.List;

public class GameChatRoomJoinListAdapter extends BaseQuickAdapter<GameInviteInfo, BaseViewHolder> {


    /**
     * Set once in the constructor and shared by every bind. It maps a level number to a badge
     * drawable.
     */
    private RankUtils mRankUtils;

    public GameChatRoomJoinListAdapter(List<GameInviteInfo> data) {
        // The row layout is fixed here, so callers pass only the list.
        super(R.layout.item_game_list_join_layout, data);
        if (mRankUtils == null) {
            mRankUtils = new RankUtils(BanyouApplication.getInstance());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GameInviteInfo item) {

        helper.setText(R.id.nike_name_tv, item.getNickname());
        helper.setText(R.id.game_name_tv, item.getGameName());
        helper.setText(R.id.game_gameDesc_tv, item.getGameDesc());

        ImageView ivWealthLevel = helper.getView(R.id.iv_wealth_level);
        ImageView ivGlamourLevel = helper.getView(R.id.iv_glamour_level);

        // Both badges use the same lookup, with the same second argument of 0, and differ only in
        // the level value passed.
        ivWealthLevel.setImageResource(mRankUtils.getLevelImg(item.getWealthLevel(), 0));
        ivGlamourLevel.setImageResource(mRankUtils.getLevelImg(item.getCharmLevel(), 0));

        // 按游戏 id 选择底部背景
        String gameId = item.getGameId();
        // A null id is treated as an unknown one. Only the five listed ids set a bottom
        // background, and any other id clears it so a recycled view shows no stale background.
        switch (gameId == null ? "" : gameId) {
            case "1472142747708284929":
                helper.setBackgroundRes(R.id.content_bottom_cl, R.drawable.game_shape_aph0_aph100_radius_type1);
                break;
            case "1468180338417074177":
                helper.setBackgroundRes(R.id.content_bottom_cl, R.drawable.game_shape_aph0_aph100_radius_type2);
                break;
            case "1461228410184400899":
                helper.setBackgroundRes(R.id.content_bottom_cl, R.drawable.game_shape_aph0_aph100_radius_type3);
                break;
            case "1461228379255603251":
                helper.setBackgroundRes(R.id.content_bottom_cl, R.drawable.game_shape_aph0_aph100_radius_type4);
                break;
            case "1461297734886621238":
                helper.setBackgroundRes(R.id.content_bottom_cl, R.drawable.game_shape_aph0_aph100_radius_type5);
                break;
            default:
                helper.setBackgroundRes(R.id.content_bottom_cl, 0);
                break;
        }

        // Shows the current and maximum seats in parentheses, for example 3 and 6 give "（3/6）"
        // after the prefix.
        helper.setText(R.id.game_person_number_tv, "娱乐局（" + item.getNowSeat() + "/" + item.getMaxSeat() + "）");

        // The image is loaded only when a medal URL exists, and the next line hides the view
        // otherwise, so an empty medal never leaves a visible stale image in a recycled row.
        if (!TextUtils.isEmpty(item.getNobleMedal())) {
            PicUtils.showPic((ImageView) helper.getView(R.id.iv_nobleLevel_level), item.getNobleMedal());
        }

        helper.getView(R.id.iv_nobleLevel_level).setVisibility(TextUtils.isEmpty(item.getNobleMedal()) ? View.GONE : View.VISIBLE);
        PicUtils.showPic((ImageView) helper.getView(R.id.img_live_cover), item.getHeadPortrait());
        PicUtils.showPic((ImageView) helper.getView(R.id.game_icon), item.getThumbnail());
    }

}
