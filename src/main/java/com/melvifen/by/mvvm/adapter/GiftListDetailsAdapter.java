/*
 * Binds gift detail rows with the sender's avatar, the gift image, the nickname, the charm gained,
 * the time and "name x count". A selection mode shows a checkbox row that mirrors each item's
 * select flag.
 */
package com.melvifen.by.mvvm.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.UserReceiveGiftBean;
import com.p.component_data.bean.UserReceiveGiftList;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

/**
 * 礼物墙、礼物明细
 */

public class GiftListDetailsAdapter extends BaseQuickAdapter<UserReceiveGiftBean, BaseViewHolder> {

    /**
     * Controls whether the checkbox row is shown. The setter only changes the flag, so rows
     * already bound keep their old look until they are bound again.
     */
    private boolean showSelect;

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    public GiftListDetailsAdapter(int layoutResId, List<UserReceiveGiftBean> data, boolean showSelect) {
        super(layoutResId, data);
        this.showSelect = showSelect;
    }

    public boolean isShowSelect() {
        return showSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserReceiveGiftBean item) {

        // Every field shown below comes from this nested list entry, not from the outer item.
        UserReceiveGiftList.ListBean listBean = item.getList();

        PicUtils.showHeadPic(mContext, (ImageView) helper.getView(R.id.head_img_iv), listBean.getHeadPortrait(), R.drawable.ranking_default_head);

        PicUtils.showPic((ImageView) helper.getView(R.id.gift_img), listBean.getGiftImg(), R.drawable.ranking_default_head);

        helper.setText(R.id.user_name_tv, listBean.getNickname());

        helper.setText(R.id.charm_tv, "魅力值+" + listBean.getCharm());

        helper.setText(R.id.time_tv, listBean.getCreatedTime());

        // A gift name and count are joined with no spaces, for example "Rose" and 5 give "Rosex5".
        helper.setText(R.id.gift_name_tv, listBean.getGiftName() + "x" + listBean.getGiftCount());

        if(showSelect){
            CheckBox checkBox = helper.getView(R.id.report_reason_sel_check);
            // The box is set in both cases because a recycled checkbox may still hold another
            // item's checked state.
            if(item.isSelect()){
                checkBox.setChecked(true);
            }
            else{
                checkBox.setChecked(false);
            }
            helper.getView(R.id.ll_check).setVisibility(View.VISIBLE);
        }
        else{
            helper.getView(R.id.ll_check).setVisibility(View.GONE);
        }
    }

}
