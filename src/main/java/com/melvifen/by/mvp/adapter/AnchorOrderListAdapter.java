/*
 * Fills each service-order row for the anchor side. Shared fields such as the game, price, count,
 * times, note and total come first, then the order status drives what is shown. The visibility of
 * the action views is set in two passes: initView first, then a per-status method that sets the
 * status text and the buttons. One SpannableStringBuilder and one grey foreground span are made
 * for each bind and handed to these helpers. Each helper replaces the builder's whole text before
 * using it. Button taps reach the base adapter's child-click listener.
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
import com.p.component_base.basedesign.CustomGradeLayout;
import com.p.component_base.utils.LogUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_data.bean.OrderListInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class AnchorOrderListAdapter extends MyBaseQuickAdapter<OrderListInfo.DataBean.OrderListBean, BaseViewHolder> {

    public AnchorOrderListAdapter(Context mContext, List<OrderListInfo.DataBean.OrderListBean> mData) {
        super(mContext, R.layout.item_anchor_order, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListInfo.DataBean.OrderListBean item) {
        // One builder is made for each bind and reused. Every use starts with a replace over its
        // full length, so earlier text from the same bind is discarded.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The span uses the txt_999 colour and greys out the leading label part of each formatted
        // line.
        ForegroundColorSpan mForegroundColorSpanBlue = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.txt_999));
        //头像
        ImageView orderHead = helper.getView(R.id.iv_head_photo);
        PicUtils.showPic(mContext, orderHead, item.getHeadPortrait(), R.drawable.default_head);
        //初始化控件的显示隐藏
        initView(helper, item.getStatus());
        // 初始化UI数据相关
        initData(helper, item, spannableStringBuilder, mForegroundColorSpanBlue);
        //等待接单：0，进行中：1，已完成：2，已取消：3, 等待服务：4
        switch (item.getStatus()) {
            case 0:
                orderWaiting(helper);
                break;
            case 1:
                orderProceed(helper);
                break;
            case 2:
                orderComplete(helper, item, spannableStringBuilder, mForegroundColorSpanBlue);
                break;
            case 3:
                orderCancel(helper, item, spannableStringBuilder, mForegroundColorSpanBlue);
                break;
            case 4:
                orderWaitService(helper, item, spannableStringBuilder, mForegroundColorSpanBlue);
                break;
        }
    }

    //订单等待服务状态
    private void orderWaitService(BaseViewHolder helper, OrderListInfo.DataBean.OrderListBean item, SpannableStringBuilder spannableStringBuilder, ForegroundColorSpan mForegroundColorSpanBlue) {
        // The action button is relabelled "开始服务" (start service), and the cancel button is hidden
        // for orders waiting for service.
        helper.setText(R.id.order_tv_status, "等待服务");
        helper.setGone(R.id.cancel_order, false);
        helper.setText(R.id.order_tv_want_again, "开始服务");
    }

    //数据
    private void initData(BaseViewHolder helper, OrderListInfo.DataBean.OrderListBean item, SpannableStringBuilder spannableStringBuilder, ForegroundColorSpan mForegroundColorSpanBlue) {
        ImageView orderGameHead = helper.getView(R.id.order_head); //游戏icon
        String gameIcon = item.getIcon() + "";
        PicUtils.showPic(orderGameHead, gameIcon);
        // The price goes into the order_price format as a string, so a price of 20 fills the
        // placeholder with "20".
        String orderPrice = String.format(mContext.getString(R.string.order_price), String.valueOf(item.getPrice()));
        String orderGameSum = String.format(mContext.getString(R.string.order_sum_x), item.getBuyCount());
        helper.setText(R.id.order_tv_name, item.getNickname())
                .setText(R.id.order_game_name, item.getGameName())
                .setText(R.id.order_game_time, "创建时间：" + StringUtils.splitDate(item.getCreateTime()))
                .setText(R.id.order_game_price, orderPrice)
                .setText(R.id.order_game_order_sum, orderGameSum);
        //当前取消的Tv可见性
        TextView textView = helper.getView(R.id.tv_way);
        textView.setText("原因：  " + item.getWhy());
        // The reason line is hidden when the reason is null or empty, even though its text was set
        // just above.
        textView.setVisibility(TextUtils.isEmpty(item.getWhy()) ? View.GONE : View.VISIBLE);
        //订单号
        String orderNumber = String.format(mContext.getString(R.string.order_number), item.getOid());
        spannableStringBuilder.replace(0, spannableStringBuilder.length(), orderNumber);
        spannableStringBuilder.setSpan(mForegroundColorSpanBlue,
                0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //订单合计
        String orderTotal = mContext.getString(R.string.order_total, String.valueOf(item.getTotalMoney()));
        //订单备注
        String orderTip = String.format(mContext.getString(R.string.order_remark),
                TextUtils.isEmpty(item.getNote()) ? "" : item.getNote());
        // The builder is overwritten with the note line, and its first 3 characters are greyed.
        spannableStringBuilder.replace(0, spannableStringBuilder.length(), orderTip);
        spannableStringBuilder.setSpan(mForegroundColorSpanBlue,
                0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This fills the remark view. The call below then hides it when the note is empty.
        helper.setText(R.id.order_remark, spannableStringBuilder);
        helper.setGone(R.id.order_remark, !TextUtils.isEmpty(item.getNote()));
        //服务开始时间
        String serveTime = "";
        // A null or empty start time becomes an empty string before it is formatted.
        serveTime = !TextUtils.isEmpty(item.getStartTime()) ? item.getStartTime() : serveTime;
        serveTime = String.format(mContext.getString(R.string.order_serve_time), serveTime);
        spannableStringBuilder.replace(0, spannableStringBuilder.length(), serveTime);
        spannableStringBuilder.setSpan(mForegroundColorSpanBlue,
                0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The order_serve_time view shows the fixed label "合计：" (total), and the formatted total
        // goes in tv_total_money next to it.
        helper.setText(R.id.order_serve_time, "合计：");
        helper.setText(R.id.tv_total_money, orderTotal);
        //添加子控件的点击事件
        helper.addOnClickListener(R.id.order_tv_start, R.id.order_tv_end_serve, R.id.order_tv_cancel_serve,
                R.id.tv_concat_ta, R.id.cancel_order, R.id.order_tv_want_again, R.id.iv_head_photo);
    }

    //订单已完成
    private void orderComplete(BaseViewHolder helper, OrderListInfo.DataBean.OrderListBean item, SpannableStringBuilder spannableStringBuilder, ForegroundColorSpan mForegroundColorSpanBlue) {
        helper.setText(R.id.order_tv_status, "已完成");
        //显示评分详情
        CustomGradeLayout customGradeLayout = helper.getView(R.id.order_custom_grade);
        LogUtils.e("服务", item.getServiceScore() + "");
        // Only a positive score reveals the grade view. Otherwise it stays GONE, as initView left
        // it.
        if (item.getServiceScore() > 0) {
            customGradeLayout.setVisibility(View.VISIBLE);
            customGradeLayout.setGrade(item.getServiceScore());
        }

        // A completed order hides its action, cancel and contact buttons.
        helper.setGone(R.id.order_tv_want_again, false)
                .setGone(R.id.cancel_order, false)
                .setGone(R.id.tv_concat_ta, false);
    }

    //订单进行中
    private void orderProceed(BaseViewHolder helper) {
        helper.setText(R.id.order_tv_status, "服务中");
        helper.setGone(R.id.tv_concat_ta, true);
        helper.setGone(R.id.cancel_order, false);
        helper.setGone(R.id.order_tv_want_again, false);
    }

    //订单等待接单状态
    private void orderWaiting(BaseViewHolder helper) {
        helper.setText(R.id.order_tv_status, "等待接单");
        // A waiting order reuses the action button as "确认接单" (accept order) and shows the contact
        // and cancel buttons.
        helper.setGone(R.id.order_tv_want_again, true).setText(R.id.order_tv_want_again, "确认接单");
        helper.setGone(R.id.tv_concat_ta, true);
        helper.setGone(R.id.cancel_order, true);
    }

    //订单已取消
    private void orderCancel(BaseViewHolder helper, OrderListInfo.DataBean.OrderListBean item, SpannableStringBuilder spannableStringBuilder, ForegroundColorSpan mForegroundColorSpanBlue) {
        helper.setText(R.id.order_tv_status, "已取消");
        helper.setGone(R.id.tv_concat_ta, false);
        helper.setGone(R.id.cancel_order, false);
        helper.setGone(R.id.order_tv_want_again, false);
        // INVISIBLE keeps the space of the total line while it is hidden for cancelled orders.
        helper.getView(R.id.order_serve_time).setVisibility(View.INVISIBLE);
        // A null or empty reason is formatted as an empty string, and the first 5 characters of
        // the result are greyed.
        String orderCancelReason = String.format(mContext.getString(R.string.order_cancel_reason),
                TextUtils.isEmpty(item.getWhy()) ? "" : item.getWhy());
        spannableStringBuilder.replace(0, spannableStringBuilder.length(), orderCancelReason);
        spannableStringBuilder.setSpan(mForegroundColorSpanBlue,
                0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_tv_cancel_reason, spannableStringBuilder);
    }

    //初始化View
    private void initView(BaseViewHolder helper, int status) {
        // Status 4 has no case here, so its buttons are handled only by orderWaitService.
        switch (status) {
            case 0://等待接单
                helper.getView(R.id.order_tv_start).setVisibility(View.VISIBLE);
                helper.getView(R.id.order_tv_end_serve).setVisibility(View.GONE);
                helper.getView(R.id.order_tv_cancel_serve).setVisibility(View.VISIBLE);
                helper.getView(R.id.order_tv_cancel_reason).setVisibility(View.GONE);
                helper.getView(R.id.order_custom_grade).setVisibility(View.GONE);
                break;
            case 1://服务中
                helper.getView(R.id.order_tv_start).setVisibility(View.GONE);
                helper.getView(R.id.order_tv_end_serve).setVisibility(View.VISIBLE);
                helper.getView(R.id.order_tv_cancel_serve).setVisibility(View.GONE);
                helper.getView(R.id.order_tv_cancel_reason).setVisibility(View.GONE);
                helper.getView(R.id.order_custom_grade).setVisibility(View.GONE);
                break;
            case 2://已完成
                helper.getView(R.id.order_tv_start).setVisibility(View.GONE);
                helper.getView(R.id.order_tv_end_serve).setVisibility(View.GONE);
                helper.getView(R.id.order_tv_cancel_serve).setVisibility(View.GONE);
                helper.getView(R.id.order_tv_cancel_reason).setVisibility(View.GONE);
                helper.getView(R.id.order_custom_grade).setVisibility(View.GONE);
                break;
            case 3://已取消
                helper.getView(R.id.order_tv_start).setVisibility(View.GONE);
                helper.getView(R.id.order_tv_end_serve).setVisibility(View.GONE);
                helper.getView(R.id.order_tv_cancel_serve).setVisibility(View.GONE);
                helper.getView(R.id.order_tv_cancel_reason).setVisibility(View.VISIBLE);
                helper.getView(R.id.order_custom_grade).setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Each adapter position is returned as its own view type.
     */
    @Override
    public int getItemViewType(int viewType) {
        return viewType;
    }
}
