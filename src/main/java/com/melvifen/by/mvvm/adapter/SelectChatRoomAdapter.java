/*
 * Binds the circle choices of a picker. An item whose circle name is empty stands for the "no
 * circle" option: it shows a fixed label and removes its cover and check mark. Other items show
 * the circle name and its cover. The check mark's final visibility then comes from the item's
 * select flag.
 */
package com.melvifen.by.mvvm.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.CircleTabListBean;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class SelectChatRoomAdapter extends BaseQuickAdapter<CircleTabListBean.DataBean, BaseViewHolder> {
    public SelectChatRoomAdapter(int layoutId, List<CircleTabListBean.DataBean> data) {
        super(layoutId, data);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, CircleTabListBean.DataBean item) {
        ImageView iconImg = helper.getView(R.id.iv_image);
        // TextUtils.isEmpty treats null and "" the same, so either one produces the "no circle"
        // row.
        if (TextUtils.isEmpty(item.getCircleName())) {
            helper.setText(R.id.tv_name, "不选择圈子");
            helper.setGone(R.id.iv_image,false);
            helper.setGone(R.id.iv_select,false);
        } else {
            helper.setText(R.id.tv_name, item.getCircleName());
            PicUtils.showPic(iconImg, item.getCover());
            helper.setGone(R.id.iv_image,true);
            helper.setGone(R.id.iv_select,true);
        }
        // This runs after both branches and overrides their setGone on iv_select. The mark is
        // VISIBLE when the item is selected and INVISIBLE otherwise, on the "no circle" row too.
        helper.setVisible(R.id.iv_select, item.isSelect());
    }
}
