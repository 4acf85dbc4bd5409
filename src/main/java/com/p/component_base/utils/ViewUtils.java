/*
 * Static helpers that restyle a given TextView in place for paired UI states (followed or not,
 * collected or not), a gender badge, a VIP level badge and compound-drawable placement. Colours
 * are resolved from resources through the passed Context, so each call needs a Context that can
 * reach this module's resources.
 */
package com.p.component_base.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.p.component_base.R;

public class ViewUtils {

    /**
     * Clears every compound drawable (0 means none), so the leading icon set by unAttention is
     * removed; the two methods set the same four properties, so toggling between them leaves no
     * leftover styling.
     */
    public static void attention(Context context , TextView attention_tv){
        attention_tv.setText("已关注");
        attention_tv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        attention_tv.setBackgroundResource(R.drawable.shape_gray);
        attention_tv.setTextColor(ContextCompat.getColor(context,R.color.txt_999)) ;
    }
    public static void unAttention(Context context , TextView attention_tv){
        attention_tv.setText("关注");
        attention_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_attention,0,0,0);
        attention_tv.setBackgroundResource(R.drawable.shape_login_tv);
        attention_tv.setTextColor(ContextCompat.getColor(context,R.color.txt_ff)) ;
    }
    /**
     * Unlike the follow pair, this pair changes only text, background and colour, and leaves any
     * compound drawables on the view as they were.
     */
    public static void isCollect(Context context , TextView attention_tv){
        attention_tv.setText("已收藏");
        attention_tv.setBackgroundResource(R.drawable.shape_gray);
        attention_tv.setTextColor(ContextCompat.getColor(context,R.color.txt_999)) ;
    }
    public static void disCollect(Context context , TextView attention_tv){
        attention_tv.setText("收藏");
        attention_tv.setBackgroundResource(R.drawable.shape_login_tv);
        attention_tv.setTextColor(ContextCompat.getColor(context,R.color.txt_ff)) ;
    }

    /**
     * @param sex 性别（1男，2女）
     */
    public static void showGender(Context context, TextView tv , int sex  ) {
        // Only sex == 2 picks the girl icon, background and colour; every other value, including
        // 1, 0 or an unknown code, gets the boy styling.
        tv.setCompoundDrawablesWithIntrinsicBounds(sex== 2 ?  R.drawable.ic_gender_girl : R.drawable.ic_gender_boy,0,0,0);
        tv.setBackgroundResource( sex== 2 ?   R.drawable.shape_ff6cb8_4_radius_aph10 : R.drawable.shape_8ff8ec_4_radius_aph10);
        tv.setTextColor(ContextCompat.getColor(context, sex== 2 ? R.color.c_ff6cb8 : R.color.c_8ff8ec));
    }

    public static int showVip(float tv) {
        return 0;
    }

    /**
     * The level is shown as its number, with the text colour and background resource ids chosen
     * per level by VipUtils.
     */
    public static void showVipIcon(Context context ,TextView tv ,int level){
        tv.setText(String.valueOf(level));
        tv.setTextColor(ContextCompat.getColor(context, VipUtils.getLevelColorId(level)));
        tv.setBackground(ContextCompat.getDrawable(context, VipUtils.getVipBgId(level)));
    }


    public static void showNobility(int nobilityLev, ImageView iv) {


    }

    //设置控件四周的图标
    public static void setDrawableBoundles(TextView textView, int start, int top, int end, int bottom) {
        // The relative variant is used, so start and end swap sides in right-to-left layouts; pass
        // 0 for a side to leave it empty.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
    }

}
