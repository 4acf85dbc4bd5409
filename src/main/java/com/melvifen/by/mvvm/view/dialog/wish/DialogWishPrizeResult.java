/*
 * Shows a centered result card for a wish round, built from a WishNoticeBean. convertView picks
 * one of three layouts: no winner, the local user won, or another user won, by comparing the
 * bean's user ID with the local user's ID. setWishNoticeBean stores the bean and, if the views are
 * already bound, updates the result text and gift image in place.
 */
package com.melvifen.by.mvvm.view.dialog.wish;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.WishNoticeBean;
import com.melvifen.by.mvvm.utils.PicUtils;

public class DialogWishPrizeResult extends BaseNiceDialogNoAni {

    private WishNoticeBean mWishNoticeBean;
    private LocalUserUtils mLocalUserUtils;
    private ImageView ivGift,ivHeadPhoto;
    private TextView tvResult,tvUserName,tvGiftName;

    public void setWishNoticeBean(WishNoticeBean wishNoticeBean) {
        mWishNoticeBean = wishNoticeBean;

        // tvResult is non-null only after convertView, so before binding the bean is only stored.
        if(tvResult != null){
            // Only status 1 replaces the result text with the bean's message; the gift image is
            // updated for any status.
            if(mWishNoticeBean.getStatus() == 1){
                tvResult.setText(wishNoticeBean.getMsg());
            }

            PicUtils.showPic(ivGift, mWishNoticeBean.getGiftImg());
        }
    }

    public DialogWishPrizeResult(){
        mLocalUserUtils = new LocalUserUtils();
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_wish_prize_result;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {

        tvResult = holder.getView(R.id.tv_result);
        ivGift = holder.getView(R.id.iv_gift);
        tvUserName = holder.getView(R.id.tv_user_name);
        ivHeadPhoto = holder.getView(R.id.iv_head_photo);
        tvGiftName = holder.getView(R.id.tv_gift_name);
        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogWishPrizeResult.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        // With no bean set, the views keep the layout's defaults apart from the close handler.
        if(mWishNoticeBean != null){
            // Status 0 means no winner; any other status falls through to the winner checks below.
            if(mWishNoticeBean.getStatus() == 0){
                holder.getView(R.id.layout_prize).setVisibility(View.GONE);
                holder.getView(R.id.layout_no_prize).setVisibility(View.VISIBLE);
                tvUserName.setText("本场无人获得");
                tvResult.setText("");
                ivHeadPhoto.setImageResource(R.drawable.no_wish_person);
                // ARGB color with full opacity.
                tvUserName.setTextColor(0xffC007F5);
            }else{
                // The local user's ID is compared with the winner's; a match shows the prize
                // layout with the gift image and name.
                if(mLocalUserUtils.getUid().equals(mWishNoticeBean.getUserId())){
                    holder.getView(R.id.layout_prize).setVisibility(View.VISIBLE);
                    holder.getView(R.id.layout_no_prize).setVisibility(View.GONE);
                    tvResult.setText("恭喜获得");

                    PicUtils.showPic(ivGift, mWishNoticeBean.getGiftImg());
                    tvGiftName.setText(mWishNoticeBean.getGiftName());
                }else{
                    // Another user won, so their nickname and avatar are shown in the no-prize
                    // layout.
                    holder.getView(R.id.layout_prize).setVisibility(View.GONE);
                    holder.getView(R.id.layout_no_prize).setVisibility(View.VISIBLE);
                    tvUserName.setText(mWishNoticeBean.getNickname());
                    tvResult.setText("本场获奖用户为");
                    PicUtils.showPic(ivHeadPhoto, mWishNoticeBean.getHeadPortrait());
                }
            }


        }
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager fragmentManager) {
        return super.show(fragmentManager).setHeight(320).setGravity(Gravity.CENTER);
    }

    @Override
    protected void dismissCallBack() {

    }

}
