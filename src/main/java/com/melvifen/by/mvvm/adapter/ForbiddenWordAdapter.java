/*
 * Binds muted or listed users to rows with a nickname, a circular avatar and one action button
 * whose label depends on the adapter's mode.
 */
package com.melvifen.by.mvvm.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.BannListBean;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class ForbiddenWordAdapter extends BaseQuickAdapter<BannListBean.DataBean, BaseViewHolder> {

    /*禁言  1移除*/
    private int type;

    /**
     * The type is fixed for the life of the adapter, so every row shows the same button label.
     */
    public ForbiddenWordAdapter(int layoutResId, List<BannListBean.DataBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, BannListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getNickName());
        ImageView imageView = helper.getView(R.id.iv_circle);
        PicUtils.showHeadPic(mContext, imageView, item.getHeadPortrait(), R.drawable.ic_default_play_with);
        // Registers the button as a child-click target, so the click reaches the adapter's
        // item-child click listener rather than the row's item click.
        helper.addOnClickListener(R.id.tv_cancel_ban);
        // Only type 1 shows the removal label, and any other value shows the unmute label.
        if (type == 1) {
            helper.setText(R.id.tv_cancel_ban, "移除");
        } else {
            helper.setText(R.id.tv_cancel_ban, "解除禁言");
        }
    }

}
