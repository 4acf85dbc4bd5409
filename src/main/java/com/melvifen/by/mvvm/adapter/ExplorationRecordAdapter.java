/*
 * Formats one exploration reward record: the time as a WeChat-style relative label, plus a line
 * whose wording depends on the prop type.
 */
package com.melvifen.by.mvvm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.ExploreListBean;
import com.melvifen.by.mvvm.utils.TimeUtils;

import java.util.List;

public class ExplorationRecordAdapter extends BaseQuickAdapter<ExploreListBean.DataBean.ListBean, BaseViewHolder> {
    public ExplorationRecordAdapter(int layoutResId, List<ExploreListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExploreListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_time, TimeUtils.getWxtime(item.getCreatedTime()));

        // Type 1 gives "礼物 - name x count", types 2 and 3 give a prefix with the count as days
        // (e.g. type 2, "A", 7 gives "头像框 - A 7 日 "), and type 4 gives "name x count"; any other
        // type sets no text here.
        if (item.getPropType() == 1) {
            helper.setText(R.id.tv_name, "礼物 - " + item.getPropName() + " x " + item.getPropCount());
        } else if (item.getPropType() == 2) {
            helper.setText(R.id.tv_name, "头像框 - " + item.getPropName() + " " + item.getPropCount() + " 日 ");
        } else if (item.getPropType() == 3) {
            helper.setText(R.id.tv_name, "座驾 - " + item.getPropName() + " " + item.getPropCount() + " 日 ");
        }else if (item.getPropType() == 4) {
            helper.setText(R.id.tv_name,  item.getPropName() + " x " + item.getPropCount());
        }

    }
}
