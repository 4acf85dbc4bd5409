/*
 * Fills a row of the daily contribution ranking with an avatar, a nickname and a
 * getNumUnit-formatted score. A rank marker then comes from the item's index in mData: medal
 * drawables for the first three places and a numbered plain background after that. Items whose id
 * is 0 are drawn as blank rows that still take a rank.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_base.utils.LogUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_data.bean.CommonContributeListBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class DayAttributeItemAdapter extends MyBaseQuickAdapter<CommonContributeListBean, BaseViewHolder> {

    public DayAttributeItemAdapter(Context context, List<CommonContributeListBean> data) {
        super(context, R.layout.item_day_attribute, data);
        // Logs the size of the incoming list, which therefore must not be null at construction.
        LogUtils.e("ContributeList", "dataSize="+data.size());
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonContributeListBean item) {

        ImageView img = (ImageView) holder.getView(R.id.img_attribute_head);

        String imgUrl = "";
        String name = "";
        String attribut = "";
        // An id of 0 keeps all three strings empty. The row then shows no name or score, and
        // PicUtils gets an empty URL together with the default face resource.
        if (item.getId() == 0) {
        } else {
            imgUrl = item.getHeadPortrait() + "";
            name = item.getNickname();
            attribut = StringUtils.getNumUnit(item.getScount());
        }
        PicUtils.showPic(mContext, img, imgUrl, R.drawable.ic_default_face);
        holder.setText(R.id.tv_attribute_name, name)
                .setText(R.id.tv_attribute_attribute, attribut)
        ;
        // The rank comes from indexOf over mData. For example, the fifth item (index 4) shows "5"
        // on shape_tv_213. The text is cleared first because only the default branch writes one
        // into a reused view.
        int position = mData.indexOf(item);
        holder.setText(R.id.tv_attribute_ranking, "");
        switch (position) {
            case 0:
                holder.getView(R.id.tv_attribute_ranking).setBackgroundResource(R.drawable.ic_attribute_ranking1);
                break;
            case 1:
                holder.getView(R.id.tv_attribute_ranking).setBackgroundResource(R.drawable.ic_attribute_ranking2);
                break;
            case 2:
                holder.getView(R.id.tv_attribute_ranking).setBackgroundResource(R.drawable.ic_attribute_ranking3);
                break;
            default:
                holder.getView(R.id.tv_attribute_ranking).setBackgroundResource(R.drawable.shape_tv_213);
                holder.setText(R.id.tv_attribute_ranking, String.valueOf(position + 1));
        }
    }

}
