/*
 * Renders order rows with the buyer's avatar, game details, remark, total and a status label, and
 * sets which action buttons appear. convert registers child clicks for the action button, the
 * cancel button and the avatar. It then fills the shared fields in initData and finally applies
 * status-specific text and visibility. One SpannableStringBuilder and one grey span are created
 * per bind and reused inside initData. In BaseViewHolder, setGone(id, true) shows a view and false
 * sets it to GONE.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_base.utils.LocalUserUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_data.bean.OrderListInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class OrderListAdapter extends MyBaseQuickAdapter<OrderListInfo.DataBean.OrderListBean, BaseViewHolder> {
    private boolean isBoss;
    private String myUid;

    private String cancelReason;

    public OrderListAdapter(Context context, List<OrderListInfo.DataBean.OrderListBean> data) {
        super(context, R.layout.item_order, data);
        // The local user's id is read once when the adapter is created.
        myUid = new LocalUserUtils().getUid();
    }

    public void setBoss(boolean boss) {
        isBoss = boss;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListInfo.DataBean.OrderListBean item) {
        helper.addOnClickListener(R.id.order_tv_want_again);
        helper.addOnClickListener(R.id.cancel_order);
        helper.addOnClickListener(R.id.iv_head_photo);
        ImageView avatarImg = helper.getView(R.id.iv_head_photo);
        PicUtils.showPic(mContext, avatarImg, item.getHeadPortrait(), R.drawable.default_head);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.txt_999));
        TextView whyTv = helper.getView(R.id.tv_way);
        whyTv.setText("原因：" + item.getWhy());
        // INVISIBLE rather than GONE keeps the reason line's space in the layout when there is no
        // reason.
        whyTv.setVisibility(TextUtils.isEmpty(item.getWhy()) ? View.INVISIBLE : View.VISIBLE);
        initData(helper, item, stringBuilder, span);
        // Status mapping: 0 waiting for acceptance, 1 in service, 2 completed, 4 accepted and
        // waiting for service, 3 cancelled. Other values leave the status views untouched, so a
        // recycled row keeps its previous status text and buttons.
        switch (item.getStatus()) {
            case 0:
                orderWaiting(helper);
                break;
            case 1:
                orderProceed(helper);
                break;
            case 2:
                orderComplete(helper, item, stringBuilder, span);
                break;
            case 4:
                confirmReceiveOrder(helper, item, stringBuilder, span);
                break;
            case 3:
                orderCancel(helper, item, stringBuilder, span);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the action button labelled as a contact action and hides cancel.
     */
    private void confirmReceiveOrder(BaseViewHolder helper, OrderListInfo.DataBean.OrderListBean item, SpannableStringBuilder stringBuilder, ForegroundColorSpan span) {
        helper.setText(R.id.order_tv_status, "等待服务");
        helper.setGone(R.id.order_tv_want_again, true);
        helper.setGone(R.id.cancel_order, false);
        helper.setText(R.id.order_tv_want_again, "联系TA");
    }

    private void initData(BaseViewHolder helper, OrderListInfo.DataBean.OrderListBean item, SpannableStringBuilder stringBuilder, ForegroundColorSpan span) {
        // Concatenation makes a null icon the literal string "null" rather than passing null on.
        String iconUrl = item.getIcon() + "";
        PicUtils.showPic((ImageView) helper.getView(R.id.order_head), iconUrl);
        // Fills the order_sum_x template with the purchase count.
        String orderSumStr = String.format(mContext.getString(R.string.order_sum_x), item.getBuyCount());
        helper.setText(R.id.order_tv_name, item.getNickname())
                .setText(R.id.order_game_name, item.getGameName())
                .setText(R.id.order_game_time, "创建时间：" + StringUtils.splitDate(item.getCreateTime()))
                .setText(R.id.order_game_price, item.getPrice() + "星钻/" + item.getUnit())
                .setText(R.id.order_game_order_sum, orderSumStr);
        String noteSStr = String.format(mContext.getString(R.string.order_remark),
                TextUtils.isEmpty(item.getNote()) ? "" : item.getNote());
        // Reuses the builder: its whole content is replaced with the formatted remark before the
        // grey span is applied.
        stringBuilder.replace(0, stringBuilder.length(), noteSStr);
        // Greys the first three characters, the label prefix of the remark template; the formatted
        // text must be at least three characters long.
        stringBuilder.setSpan(span, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_remark, stringBuilder);
        helper.setGone(R.id.order_remark, !TextUtils.isEmpty(item.getNote()));
        TextView order_remark = helper.getView(R.id.order_remark);
        order_remark.setVisibility(TextUtils.isEmpty(item.getNote()) ? View.GONE : View.VISIBLE);
        String timeStr = String.format(mContext.getString(R.string.order_serve_time),
                TextUtils.isEmpty(item.getStartTime()) ? "" : item.getStartTime());
        stringBuilder.replace(0, stringBuilder.length(), timeStr);
        stringBuilder.setSpan(span, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The serve-time view gets a fixed total label, not timeStr.
        helper.setText(R.id.order_serve_time, "合计：");
        // Made visible on every bind; orderWaiting runs later and hides it again, so this order
        // lets the waiting state win.
        helper.getView(R.id.order_serve_time).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_total_money, item.getTotalMoney() + "星钻");
    }

    private void orderComplete(BaseViewHolder helper, OrderListInfo.DataBean.OrderListBean item, SpannableStringBuilder stringBuilder, ForegroundColorSpan span) {
        helper.setText(R.id.order_tv_status, "已完成");
        helper.setText(R.id.order_tv_want_again, "再来一单");
        helper.setGone(R.id.order_tv_want_again, true);
        helper.setGone(R.id.cancel_order, false);
    }

    private void orderProceed(BaseViewHolder helper) {
        helper.setText(R.id.order_tv_status, "服务中");
        helper.setText(R.id.order_tv_want_again, "完成订单");
        helper.setGone(R.id.cancel_order, false);
        helper.setGone(R.id.order_tv_want_again, true);
    }

    /**
     * Waiting orders are the only state that shows both cancel and the contact button, and they
     * hide the serve-time line.
     */
    private void orderWaiting(BaseViewHolder helper) {
        helper.setText(R.id.order_tv_status, "等待接单");
        helper.getView(R.id.order_serve_time).setVisibility(View.INVISIBLE);
        helper.setText(R.id.order_tv_want_again, "联系TA");
        helper.setGone(R.id.cancel_order, true);
        helper.setGone(R.id.order_tv_want_again, true);
    }

    /**
     * Cancelled orders show neither action button.
     */
    private void orderCancel(BaseViewHolder helper, OrderListInfo.DataBean.OrderListBean item, SpannableStringBuilder stringBuilder, ForegroundColorSpan span) {
        helper.setText(R.id.order_tv_status, "已取消");
        helper.setGone(R.id.cancel_order, false);
        helper.setGone(R.id.order_tv_want_again, false);
    }
}
