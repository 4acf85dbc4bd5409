/*
 * Binds activity reward rows with an image, name, ticket cost and ticket icon, and can highlight
 * the first row as the default choice. Binding reads the isShowDefault flag. setDefaultBg changes
 * the flag and rebinds row 0 so that the highlight appears or clears.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.ActivityDetailRebuildBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class BlindBoxListNewAdapter extends MyBaseQuickAdapter<ActivityDetailRebuildBean, BaseViewHolder> {
    /**
     * Starts true, so the first row is highlighted until setDefaultBg(false) is called.
     */
    private boolean isShowDefault = true;

    public BlindBoxListNewAdapter(Context context, List<ActivityDetailRebuildBean> data) {
        super(context, R.layout.item_new_blind_box_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityDetailRebuildBean item) {
        // getActivityModelDto and getAppTicketDtoList are dereferenced directly, so each item must
        // carry both.
        PicUtils.showPic(mContext, (ImageView) helper.getView(R.id.gift_img), item.getActivityModelDto().getImageUrl() + "", R.drawable.ic_default_face);
        helper.setText(R.id.gift_content, item.getActivityModelDto().getModelName());
        helper.setText(R.id.gift_price, item.getActivityModelDto().getExpendTicketNum() + "");
        PicUtils.showPic((ImageView) helper.getView(R.id.iv_ticket), item.getAppTicketDtoList().getImage());
        // Every other row, and row 0 when the flag is off, gets background 0, which clears a
        // highlight left on a recycled view.
        if (isShowDefault && helper.getLayoutPosition() == 0) {
            helper.getView(R.id.rl_root).setBackgroundResource(R.drawable.shape_gift_backgroud);
        } else {
            helper.getView(R.id.rl_root).setBackgroundResource(0);
        }
    }


    /**
     * 显示默认宝箱背景
     */
    public void setDefaultBg(boolean isShowDefault) {
        // Row 0 is refreshed when the flag was on before this call or is turned on by it.
        boolean preStatus = this.isShowDefault;
        this.isShowDefault = isShowDefault;
        if (preStatus || isShowDefault) {
            notifyItemChanged(0);
        }
    }
}
