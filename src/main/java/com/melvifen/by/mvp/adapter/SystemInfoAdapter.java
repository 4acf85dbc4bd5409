/*
 * Lists system notices with title, message and formatted time, and hides the title view when the
 * title is empty.
 */
package com.melvifen.by.mvp.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.melvifen.by.R;
import com.melvifen.by.mvp.bean.SystemInfoBean;
import com.melvifen.by.mvp.utils.DateUtils;

import java.util.List;

public class SystemInfoAdapter extends BaseQuickAdapter<SystemInfoBean, BaseViewHolder> {
    public SystemInfoAdapter(int layoutResId, List<SystemInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemInfoBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_msg, item.getMsg());
        // The value is multiplied by 1000L, so the product is computed as a long. 1,700,000,000
        // becomes 1,700,000,000,000, which int arithmetic would overflow.
        helper.setText(R.id.tv_time, StringUtils.splitDate(DateUtils.dateToStamp(item.getTime() * 1000L)));
        // setGone with true shows the view, so the title stays visible only when it is non-empty.
        helper.setGone(R.id.tv_title, !TextUtils.isEmpty(item.getTitle()));
    }
}
