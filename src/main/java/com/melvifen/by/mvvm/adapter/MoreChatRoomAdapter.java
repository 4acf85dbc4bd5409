/*
 * Renders the room's extra-function grid. Each entry shows its icon and name, and a status label
 * appears only for certain type codes whose flag is on. Type codes and flag values are read from
 * the bean and matched literally below.
 */
package com.melvifen.by.mvvm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.MoreChatRoomTypeBean;

import java.util.List;

public class MoreChatRoomAdapter extends BaseQuickAdapter<MoreChatRoomTypeBean, BaseViewHolder> {
    public MoreChatRoomAdapter(int layoutResId, List<MoreChatRoomTypeBean> dataList) {
        super(layoutResId, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreChatRoomTypeBean bean) {
        helper.setImageResource(R.id.iv_image, bean.getResId());
        helper.setText(R.id.tv_name, bean.getName());

        // The label is hidden first, so types without a rule and recycled rows show no stale
        // status.
        helper.setGone(R.id.type_tv, false);
        //上锁
        if (bean.getType() == 6 && bean.getIsEncryption() == 1) {
            helper.setGone(R.id.type_tv, true);
            helper.setText(R.id.type_tv, "已上锁");
        }
        //竞价
        if (bean.getType() == 9 && bean.getAuction() == 1) {
            helper.setGone(R.id.type_tv, true);
            helper.setText(R.id.type_tv, "已开启");
        }

        // For type 18, a music-mode value of 0 picks the music icon and any other value picks the
        // closed icon. The label below is shown only when this value is 0.
        if (bean.getType() == 18) {
            helper.setImageResource(R.id.iv_image, bean.getIsOpenMusicMode() == 0 ?
                    R.drawable.icon_music_mode : R.drawable.icon_music_mode_close);
        }
        // 音乐模式
        if (bean.getType() == 18 && bean.getIsOpenMusicMode() == 0) {
            helper.setGone(R.id.type_tv, true);
            helper.setText(R.id.type_tv, "已开启");
        }


        // Type 19 always shows the label, starting as opened. The next check rewrites it to closed
        // when gift effects is 1, and the icon uses the same flag, e.g. 1 gives the close-effects
        // image.
        if (bean.getType() == 19) {
            helper.setGone(R.id.type_tv, true);
            helper.setText(R.id.type_tv, "已开启");
            helper.setImageResource(R.id.iv_image, bean.getIsOpenGiftEffects() == 1 ?
                    R.drawable.ic_close_animation_effects : R.drawable.ic_open_animation_effects);
        }
        // 礼物特效
        if (bean.getType() == 19 && bean.getIsOpenGiftEffects() == 1) {
            helper.setText(R.id.type_tv, "已关闭");
        }

    }
}
