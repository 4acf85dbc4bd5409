/*
 * Lists game live rooms with cover, fan count, anchor nickname and room title. Card taps are
 * reported through GameLiveClickListener with the room id and cover.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_data.bean.GameLiveBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class GameLiveListAdapter extends MyBaseQuickAdapter<GameLiveBean, BaseViewHolder> {
    public interface GameLiveClickListener {
        /**
         * Receives the tapped room's id and its cover URL.
         */
        void onClickGameLive(int roomId, String cover);
    }

    private GameLiveClickListener gameLiveClickListener;

    public GameLiveListAdapter(Context ctx, List<GameLiveBean> datas) {
        super(ctx, R.layout.item_live, datas);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GameLiveBean item) {
        PicUtils.showPic(mContext, (ImageView)helper.getView(R.id.img_live_cover),"" + item.getCover(),R.drawable.ic_default_play_with);
        helper.setText(R.id.tv_hot, StringUtils.getNumUnit(item.getFansCount()))//粉丝数
                .setText(R.id.tv_anchor_name, item.getNickname())//主播昵称
                .setText(R.id.tv_room_title, item.getTheme());//房间标题

        // The listener is read at bind time, so rows bound before setGameLiveClickListener get no
        // card handler until they are rebound. Set it before the data is shown, or refresh
        // afterwards.
        if (gameLiveClickListener != null) {
            helper.getView(R.id.card_view_live).setOnClickListener(v -> gameLiveClickListener.onClickGameLive(item.getRoomid(), item.getCover()));
        }

    }

    public void setGameLiveClickListener(GameLiveClickListener gameLiveClickListener) {
        this.gameLiveClickListener = gameLiveClickListener;
    }
}
