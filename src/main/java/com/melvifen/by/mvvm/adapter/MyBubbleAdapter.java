/*
 * Renders owned decorations as selectable tiles. Each tile has an image looked up by the item's
 * mark, a name, a selection frame and a status tag reading permanent, days remaining or invalid.
 * The tag is set from the end time first and is then overridden by the status code: 2 switches it
 * to the invalid style, and 4 also shows the wear marker.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.MyDecorateBean;
import com.melvifen.by.mvvm.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 我的气泡适配器
 */
public class MyBubbleAdapter  extends BaseQuickAdapter<MyDecorateBean.DataBean, BaseViewHolder> {
    public MyBubbleAdapter(int layoutResId, List<MyDecorateBean.DataBean> dataList) {
        super(layoutResId, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDecorateBean.DataBean bean) {
        ImageView imageView = helper.getView(R.id.iv_image);
        // Rows are not recycled, so each holder stays tied to one item.
        helper.setIsRecyclable(false);
        String chatBubbleUrl = !TextUtils.isEmpty(bean.getChatBubbleUrl()) ? bean.getChatBubbleUrl() : bean.getSeatFrameUrl();
        if (TextUtils.isEmpty(chatBubbleUrl)) {
            chatBubbleUrl = bean.getEffectsImage();
        }
        // Looks up a drawable named after the mark with a "_png" suffix in the app's own package,
        // e.g. mark "abc" looks for abc_png. A result of 0 means no such drawable, and the image
        // is left unchanged.
        int appLogoId = mContext.getResources().getIdentifier(bean.getChatBubbleMark() + "_png", "drawable", mContext.getApplicationInfo().packageName);
        if (appLogoId != 0) {
            imageView.setImageResource(appLogoId);
        }
        View isSelectLayout = helper.getView(R.id.layout_is_select);

        helper.setText(R.id.tv_name, bean.getChatBubbleName());
        if (bean.isSelect()) {
            isSelectLayout.setBackgroundResource(R.drawable.shape_a283f9_8_line_radius);
        } else {
            isSelectLayout.setBackground(null);
        }

        // Hidden first and made visible only for status 4 below.
        helper.setVisible(R.id.layout_wear, false);

        String endTime = bean.getEndTime();
        // An empty end time means the item never expires.
        if (TextUtils.isEmpty(endTime)) {
            helper.setText(R.id.tv_status, "永久");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.c_ff6cb8));
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_ff6cb8_4_radius_aph10);
        } else {
            Calendar begin = Calendar.getInstance();// 使用默认时区和语言环境获得一个日历。
            Calendar end = Calendar.getInstance();
            try {
                Date nowDate = new Date(System.currentTimeMillis());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The end time must match yyyy-MM-dd HH:mm:ss. On a parse error no day count is
                // set, but the colour and background below still apply.
                begin.setTime(simpleDateFormat.parse(endTime));
                end.setTime(nowDate);

                // begin holds the parsed end time and end holds now. The text shows
                // TimeUtils.differentDays from now to expiry, e.g. 3 gives 剩余3天.
                helper.setText(R.id.tv_status, "剩余" + TimeUtils.differentDays(end, begin) + "天");

            } catch (ParseException e) {
                e.printStackTrace();
            }

            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.c_8FF8EC));
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_8ff8ec_4_radius_aph10);
        }

        // Runs after the end-time tag so that status 2 can override it; other status codes keep
        // the tag set above.
        switch (bean.getStatus()) {
            case 4:
                helper.setVisible(R.id.layout_wear, true);
                break;
            case 2:
                helper.setText(R.id.tv_status, "失效");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.c_6a6b66));
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_ffffff_4_radius_aph10);
                break;
        }
    }
}
