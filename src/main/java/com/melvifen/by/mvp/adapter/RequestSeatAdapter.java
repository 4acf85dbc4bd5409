/*
 * Lists pending seat requests. The rows are the Integer keys returned by the OrderMap's getArray,
 * and each row looks up its CustomMessage in the same map to show nickname and avatar. The agree
 * and disagree buttons are registered as child clicks, so the owner handles them through the
 * adapter's item-child click listener.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_base.utils.OrderMap;
import com.p.component_data.bean.CustomMessage;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

public class RequestSeatAdapter extends MyBaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * Kept so each key can be resolved to its message at bind time.
     */
    private OrderMap<Integer, CustomMessage> mOrderMap;

    public RequestSeatAdapter(Context context, OrderMap<Integer, CustomMessage> list) {
        super(context, R.layout.item_request_seat, list.getArray());
        mOrderMap = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Integer integer) {
        CustomMessage item = mOrderMap.get(integer);
        // A key with no message returns early, so that row's views are not set.
        if (item == null) {
            return;
        }
        helper.setText(R.id.apply_name, item.nickname);
        ImageView mHeadView = helper.getView(R.id.apply_head);
        PicUtils.showPicWithCircle(mContext, helper.getView(R.id.apply_head), item.head, R.drawable.ic_default_face);
        helper.addOnClickListener(R.id.agree_apply).addOnClickListener(R.id.disagree_apply);
    }
}
