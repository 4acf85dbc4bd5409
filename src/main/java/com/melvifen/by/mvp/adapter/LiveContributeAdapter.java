/*
 * Shows the contributor avatars of a live room, each with its contribution count. A count of 0
 * removes the label with GONE so it takes no space; other counts are formatted by
 * StringUtils.getNumUnit, and the label is made visible again for recycled rows.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_data.bean.CommonContributeListBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class LiveContributeAdapter extends MyBaseQuickAdapter<CommonContributeListBean, BaseViewHolder> {
    public LiveContributeAdapter(Context context, List<CommonContributeListBean> data) {
        super(context, R.layout.item_contribute, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonContributeListBean item) {
        // The "" concatenation turns a null portrait into the text "null", and the default face
        // drawable is the placeholder.
        PicUtils.showPicWithCircle(mContext, helper.<ImageView>getView(R.id.fans_head), item.getHeadPortrait() + "", R.drawable.ic_default_face);
        if (item.getScount() == 0) {
            helper.getView(R.id.fans_contribute).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.fans_contribute).setVisibility(View.VISIBLE);
            helper.setText(R.id.fans_contribute, StringUtils.getNumUnit(item.getScount()));
        }
    }
}
