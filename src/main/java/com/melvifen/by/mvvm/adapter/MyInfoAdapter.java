/*
 * Renders one profile-card decoration per row. The image is taken from a fallback chain (data card
 * frame picture, then seat frame URL, then effects image), and the row shows the chat bubble name
 * with a selection outline when isSelect is true. A status label shows the remaining days until
 * getEndTime, or "永久" when there is no end time. The final switch rewrites that label as "失效" for
 * status 2 and shows the wear layout for status 4.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.MyDecorateBean;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyInfoAdapter extends BaseQuickAdapter<MyDecorateBean.DataBean, BaseViewHolder> {

    public MyInfoAdapter(int layoutResId, @Nullable List<MyDecorateBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDecorateBean.DataBean item) {
        ImageView img_home_banner = helper.getView(R.id.iv_image);
        // Marks this holder as not recyclable, so its bound views are not handed to another item.
        helper.setIsRecyclable(false);
        String image = "";
        if (!TextUtils.isEmpty(item.getDataCardFramePicture())) {
            image = item.getDataCardFramePicture();
        }

        // Each fallback replaces the image only while it is still empty. With no card frame
        // picture and no seat frame URL, the effects image is shown, and it may itself be empty.
        if (TextUtils.isEmpty(image)) {
            image = item.getSeatFrameUrl();
        }

        if (TextUtils.isEmpty(image)) {
            image = item.getEffectsImage();
        }

        PicUtils.showPic(img_home_banner, image);
        View llBg = helper.getView(R.id.layout_is_select);
        helper.setText(R.id.tv_name, item.getChatBubbleName());

        if (item.isSelect()) {
            llBg.setBackgroundResource(R.drawable.shape_a283f9_8_line_radius);
        } else {
            llBg.setBackground(null);
        }

        // The wear layout is reset to hidden here, so only the status 4 case below can show it.
        helper.setVisible(R.id.layout_wear, false);

        String s = item.getEndTime();
        if (!TextUtils.isEmpty(s)) {
            Calendar calendar = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();

            try {
                Date date2 = new Date(System.currentTimeMillis());

                // Parses getEndTime as "yyyy-MM-dd HH:mm:ss" and writes "剩余N天", where N comes from
                // TimeUtils.differentDays(now, end).
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date1 = format.parse(s);
                calendar.setTime(date1);
                calendar2.setTime(date2);
                helper.setText(R.id.tv_status, "剩余" + TimeUtils.differentDays(calendar2, calendar) + "天");

            } catch (ParseException e) {
                e.printStackTrace();
            }

            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.c_8FF8EC));
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_8ff8ec_4_radius_aph10);
        } else {
            helper.setText(R.id.tv_status, "永久");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.c_ff6cb8));
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_ff6cb8_4_radius_aph10);
        }

        /**
         * 状态 2失效 4已装备
         */
        switch (item.getStatus()) {
            case 2: //失效
                helper.setText(R.id.tv_status, "失效");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.c_6a6b66));
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_ffffff_4_radius_aph10);
                break;
            case 4:
                helper.setVisible(R.id.layout_wear, true);
                break;
        }
    }
}
