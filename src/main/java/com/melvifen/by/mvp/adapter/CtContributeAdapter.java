/*
 * Fills each row of the contribution ranking with a circular avatar, the nickname and a
 * contribution total. The total is formatted through the attribute_sum string with
 * StringUtils.getNumUnit. setRanking then picks a rank marker from the item's index in the
 * adapter's data list, so the on-screen rank follows list order, not any field of the item.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_data.bean.CtContributeInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

/**
 * Description : 贡献榜对应的adapter
 */

public class CtContributeAdapter extends MyBaseQuickAdapter<CtContributeInfo, BaseViewHolder> {

    public CtContributeAdapter(Context context, List<CtContributeInfo> data) {
        super(context, R.layout.item_ct_contribute, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CtContributeInfo item) {
        PicUtils.showPicWithCircle(mContext, (ImageView) holder.getView(R.id.img_attribute_head), item.getHeadPortrait(), R.drawable.ic_default_face);
        holder.setText(R.id.tv_attribute_name, item.getNickname())
                .setText(R.id.tv_attribute_attribute, String.format(mContext.getString(R.string.attribute_sum), StringUtils.getNumUnit(item.getScount())));
        // indexOf returns the first element equal to the item, so the rank is its place in mData.
        // Equal duplicates share the first index, and an item not found gives -1, which falls to
        // the default branch and shows "0".
        int position = mData.indexOf(item);
        TextView tvRanking = holder.getView(R.id.tv_attribute_ranking);
        setRanking(tvRanking, position);
    }

    /**
     * The text is cleared first because row views are reused and only the default branch writes a
     * number. Places 0 to 2 get medal drawables with no text. Every later place gets the
     * shape_tv_213 background and its 1-based number, so index 3 shows "4".
     */
    private void setRanking(TextView view, int position) {
        view.setText("");
        switch (position) {
            case 0:
                view.setBackgroundResource(R.drawable.ic_attribute_ranking1);
                break;
            case 1:
                view.setBackgroundResource(R.drawable.ic_attribute_ranking2);
                break;
            case 2:
                view.setBackgroundResource(R.drawable.ic_attribute_ranking3);
                break;
            default:
                view.setBackgroundResource(R.drawable.shape_tv_213);
                view.setText(String.valueOf(position + 1));
                break;
        }
    }
}
