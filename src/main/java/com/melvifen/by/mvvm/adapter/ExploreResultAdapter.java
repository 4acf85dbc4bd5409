/*
 * Binds one exploration result: the prop icon, a "namexduration" label, a barrage-style badge, and
 * a frame image that Glide loads into the view's background. A frame request could finish after
 * the view has been recycled for another item, so the Glide target is stored in a view tag and
 * cleared on the next bind of that view.
 */
package com.melvifen.by.mvvm.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.ExploreOptBean;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class ExploreResultAdapter extends BaseQuickAdapter<ExploreOptBean.DataBean.ListBean, BaseViewHolder> {

    public ExploreResultAdapter(int layoutResId, List<ExploreOptBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExploreOptBean.DataBean.ListBean item) {
        ImageView playImg = helper.getView(R.id.iv_image);
        // No separator is added, so name "Rose" with duration 3 renders as "Rosex3".
        helper.setText(R.id.tv_name, item.getPropName() + "x" + item.getDuration());

        PicUtils.showPic(playImg, item.getPropIcon());


        helper.setVisible(R.id.iv_barrage_type, true);
        // Barrage types 2 to 6 each map to their own badge; any other value hides the badge.
        if (2 == item.getBarrageType()) {
            helper.setImageResource(R.id.iv_barrage_type, R.drawable.barrage_type_2);
        } else if (3 == item.getBarrageType()) {
            helper.setImageResource(R.id.iv_barrage_type, R.drawable.barrage_type_3);
        } else if (4 == item.getBarrageType()) {
            helper.setImageResource(R.id.iv_barrage_type, R.drawable.barrage_type_4);
        } else if (5 == item.getBarrageType()) {
            helper.setImageResource(R.id.iv_barrage_type, R.drawable.barrage_type_5);
        } else if (6 == item.getBarrageType()) {
            helper.setImageResource(R.id.iv_barrage_type, R.drawable.barrage_type_6);
        } else {
            helper.setVisible(R.id.iv_barrage_type, false);
        }



        // The tag keyed by R.id.iv_image holds the frame target of the previous binding; clearing
        // it cancels that request so an old frame cannot land on this item.
        Object oldFrameTarget = playImg.getTag(R.id.iv_image);
        if (oldFrameTarget instanceof SimpleTarget) {
            Glide.with(mContext).clear((SimpleTarget<?>) oldFrameTarget);
        }
        playImg.setTag(R.id.iv_image, null);
        // The isEmpty here is ARouter's TextUtils. Items without a frame URL get the default
        // background, and a new target is stored only when a load is started.
        if (TextUtils.isEmpty(item.getFrameUrl())) {
            playImg.setBackgroundResource(R.drawable.barrage_type_1_bg);
        } else {
            SimpleTarget<Drawable> frameTarget = Glide.with(mContext).load(item.getFrameUrl()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        playImg.setBackground(resource);
                }
            });
            playImg.setTag(R.id.iv_image, frameTarget);
        }
    }
}
