/*
 * Fills a strip of boss avatars for a mic-connect PK, where type picks which corner carries the
 * rank badge. A row with no userId is drawn as a blank slot. A filled row loads a circular avatar,
 * and the first three positions also get a border color and a badge icon. With type 1 the ranks
 * run top1, top2, top3 from position 0. Any other type reverses them, so the same list reads from
 * the other side.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.StartRadioStationApplyForPkBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChatConnectMicPkBossListAdapter extends BaseQuickAdapter<StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean, BaseViewHolder> {
    /**
     * Fixed at construction: 1 shows the left badge, and any other value shows the right badge.
     */
    int type;

    public ChatConnectMicPkBossListAdapter(List<StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean> data, int type) {
        super(R.layout.item_connect_mic_boss_list_layout, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean item) {
        CircleImageView circleImageView = helper.getView(R.id.boss_head_iv);
        // An empty userId marks an empty slot. Both badges are hidden, the avatar and border are
        // cleared, and the method returns before any avatar is loaded.
        if (TextUtils.isEmpty(item.getUserId())) {
            helper.setGone(R.id.left_top_number_iv, false);
            helper.setGone(R.id.right_top_number_iv, false);
            circleImageView.setImageDrawable(null);
            circleImageView.setBorderColor(ContextCompat.getColor(mContext, R.color.transparent));
            return;
        }
        // setGone with true makes the view visible; false removes it from the layout.
        if (type == 1) {
            helper.setGone(R.id.left_top_number_iv, true);
            helper.setGone(R.id.right_top_number_iv, false);
        } else {
            helper.setGone(R.id.left_top_number_iv, false);
            helper.setGone(R.id.right_top_number_iv, true);
        }
        PicUtils.showPicWithCircle(mContext, helper.getView(R.id.boss_head_iv), item.getHeadPortrait(), 0);
        //前三名按位置和type设置边框颜色和排名图标
        switch (helper.getAdapterPosition()) {
            case 0:
                if (type == 1) {
                    helper.setImageResource(R.id.left_top_number_iv, R.drawable.icon_small_top1);
                    circleImageView.setBorderColor(ContextCompat.getColor(mContext, R.color.c_FE9F34));
                } else {
                    circleImageView.setBorderColor(ContextCompat.getColor(mContext, R.color.c_DF8A5C));
                    helper.setImageResource(R.id.right_top_number_iv, R.drawable.icon_small_right_top3);
                }
                break;
            case 1:
                // Position 1 is the same for both types, so both badge icons are set and only the
                // visible one shows.
                circleImageView.setBorderColor(ContextCompat.getColor(mContext, R.color.c_7E9BCD));
                helper.setImageResource(R.id.left_top_number_iv, R.drawable.icon_small_top2);
                helper.setImageResource(R.id.right_top_number_iv, R.drawable.icon_small_right_top2);
                break;
            case 2:
                if (type == 1) {
                    circleImageView.setBorderColor(ContextCompat.getColor(mContext, R.color.c_DF8A5C));
                    helper.setImageResource(R.id.left_top_number_iv, R.drawable.icon_small_top3);
                } else {
                    circleImageView.setBorderColor(ContextCompat.getColor(mContext, R.color.c_FE9F34));
                    helper.setImageResource(R.id.right_top_number_iv, R.drawable.icon_small_right_top1);
                }
                break;
        }
    }
}
