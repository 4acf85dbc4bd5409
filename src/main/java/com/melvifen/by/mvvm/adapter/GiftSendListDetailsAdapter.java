/*
 * Binds one row of a sent-gift list from the ListBean wrapped inside each item: the recipient's
 * avatar, the gift image, the gift name and count, the wealth gained and the time. The
 * adapter-wide showSelect flag switches every row into a selection mode, where a check box mirrors
 * the outer item's own select flag.
 */
package com.melvifen.by.mvvm.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.UserSendGiftBean;
import com.p.component_data.bean.UserSendGiftList;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class GiftSendListDetailsAdapter extends BaseQuickAdapter<UserSendGiftBean, BaseViewHolder> {

    /**
     * This is read on each bind, so changing it only affects rows when they are rebound, for
     * example after a full data refresh.
     */
    private boolean showSelect;

    public boolean isShowSelect() {
        return showSelect;
    }

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    public GiftSendListDetailsAdapter(int layoutResId, List<UserSendGiftBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSendGiftBean item) {

        UserSendGiftList.ListBean bean = item.getListBean();

        PicUtils.showHeadPic(mContext, (ImageView) helper.getView(R.id.head_img_iv),
                bean.getHeadPortrait(), R.drawable.ranking_default_head);

        PicUtils.showPic((ImageView) helper.getView(R.id.gift_img),
                bean.getGiftImg(), R.drawable.ranking_default_head);

        helper.setText(R.id.gift_type_tv, "送给Ta");

        helper.setText(R.id.user_name_tv, bean.getNickname());
        // setVisible(false) makes the view INVISIBLE rather than GONE, so the row keeps its space.
        helper.setVisible(R.id.star_count_tv, false);
        helper.setText(R.id.charm_tv, "财富值+"+bean.getWealth());
        helper.setText(R.id.time_tv, bean.getCreatedTime());
        // Name and count are joined with a bare "x", so a gift named Rose sent 3 times shows
        // "Rosex3".
        helper.setText(R.id.gift_name_tv, bean.getGiftName()+"x"+bean.getGiftCount());

        if(isShowSelect()){
            helper.getView(R.id.ll_check).setVisibility(View.VISIBLE);
            CheckBox check = helper.getView(R.id.report_reason_sel_check);

            // Both branches set the box, so a recycled row never keeps the previous item's checked
            // state.
            if(item.isSelect()){
                check.setChecked(true);
            }else{
                check.setChecked(false);
            }

        }else{
            helper.getView(R.id.ll_check).setVisibility(View.GONE);
        }

    }
}
