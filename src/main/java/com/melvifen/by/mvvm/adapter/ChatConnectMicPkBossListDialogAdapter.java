/*
 * Lists the bosses in a PK dialog in ranked order with nickname, formatted gift score, circular
 * avatar, a rank number starting at one, and a wealth-level badge. Positions 0 to 2 get a distinct
 * border, number color and medal icon. Later rows have each of these reset, so a recycled view
 * does not carry an earlier medal.
 */
package com.melvifen.by.mvvm.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.StartRadioStationApplyForPkBean;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.RankUtils;
import com.melvifen.by.mvvm.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChatConnectMicPkBossListDialogAdapter extends BaseQuickAdapter<StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean, BaseViewHolder> {
    /**
     * Created once per adapter from the application instance and reused for every row's level
     * image.
     */
    private RankUtils mRankUtils = new RankUtils(BanyouApplication.getInstance());

    public ChatConnectMicPkBossListDialogAdapter(List<StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean> data) {
        super(R.layout.item_connect_mic_pk_boss_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean item) {
        CircleImageView circleImageView = helper.getView(R.id.head_img_iv);
        helper.setText(R.id.nike_name_tv, item.getNickName());
        // The score is passed through StringUtils.intToKToIntW instead of being shown raw.
        helper.setText(R.id.gift_score_tv, StringUtils.intToKToIntW(item.getGiftScore()));
        PicUtils.showPicWithCircle(mContext, helper.getView(R.id.head_img_iv), item.getHeadPortrait(), 0);
        // The rank text is the list position plus one, so position 0 reads 1.
        helper.setText(R.id.top_number_tv, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.top_number_tv, String.valueOf(helper.getAdapterPosition() + 1));
        //前三名显示对应排名图标和颜色，其余不显示图标
        switch (helper.getAdapterPosition()) {
            case 0:
                circleImageView.setBorderColor(ContextCompat.getColor(mContext, R.color.c_FE9F34));
                helper.setTextColor(R.id.top_number_tv, ContextCompat.getColor(mContext, R.color.c_FE9F34));
                helper.setImageResource(R.id.top_number_iv, R.drawable.icon_boss_top1);
                break;
            case 1:
                circleImageView.setBorderColor(ContextCompat.getColor(mContext, R.color.c_7E9BCD));
                helper.setTextColor(R.id.top_number_tv, ContextCompat.getColor(mContext, R.color.c_7E9BCD));
                helper.setImageResource(R.id.top_number_iv, R.drawable.icon_boss_top2);
                break;
            case 2:
                circleImageView.setBorderColor(ContextCompat.getColor(mContext, R.color.c_DF8A5C));
                helper.setTextColor(R.id.top_number_tv, ContextCompat.getColor(mContext, R.color.c_DF8A5C));
                helper.setImageResource(R.id.top_number_iv, R.drawable.icon_boss_top3);
                break;
            // Rows from position 3 on get a transparent border, the c_ffffff_70 number color and
            // image resource 0. This clears any medal left by an earlier bind.
            default:
                circleImageView.setBorderColor(ContextCompat.getColor(mContext, R.color.transparent));
                helper.setTextColor(R.id.top_number_tv, ContextCompat.getColor(mContext, R.color.c_ffffff_70));
                helper.setImageResource(R.id.top_number_iv, 0);
                break;
        }
        // A level of 0 hides the whole level layout. Any other level shows the image RankUtils
        // returns for that level with a second argument of 0.
        if (item.getLevel() == 0) {
            helper.setGone(R.id.layout_level, false);
        } else {
            helper.setGone(R.id.layout_level, true);
            helper.setImageResource(R.id.iv_wealth_level, mRankUtils.getLevelImg(item.getLevel(), 0));
        }
    }
}
