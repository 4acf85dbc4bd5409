/*
 * Binds one ranked user into a row: avatar, shortened nickname, medal, level and charm badges, and
 * scores formatted by StringUtils.intToKToIntW. The rank number comes from the row's adapter
 * position, and the top three ranks get their own colours. Two flags set by the host,
 * isContributionRank and isShowData, decide whether the total-contribution line and the score
 * block show; a change to them reaches only rows bound afterwards. Avatar taps reach the adapter's
 * child click listener through iv_photo.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.ContributionBean;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.RankUtils;
import com.melvifen.by.mvvm.utils.StringUtils;

import java.util.List;

/**
 * 贡献排行adapter
 */
public class ContributionRankAdapter extends BaseQuickAdapter<ContributionBean.DataBean, BaseViewHolder> {

    /**
     * Built once with the application context; it turns a level number plus a kind (0 for level, 1
     * for charm, as used below) into an icon resource.
     */
    private RankUtils mRankUtils;
    private boolean isContributionRank = true;
    private boolean isShowData = false;//是否显示分数布局

    public ContributionRankAdapter(int layoutResId, @Nullable List<ContributionBean.DataBean> data) {
        super(layoutResId, data);
        mRankUtils= new RankUtils(BanyouApplication.getInstance());
    }

    public void setContributionRank(boolean contributionRank) {
        isContributionRank = contributionRank;
    }

    public void setIsShowData(boolean isShowData) {
        this.isShowData = isShowData;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ContributionBean.DataBean item) {
        ImageView content = baseViewHolder.getView(R.id.iv_photo);
        PicUtils.showHeadPic(mContext,content, item.getHeadPortrait(), R.drawable.ic_default_play_with);
        if(TextUtils.isEmpty(item.getNickname())){
            baseViewHolder.setText(R.id.tv_name,"");
        }else {
            // Names longer than six characters are cut, e.g. "ABCDEFGH" becomes "ABCDEF.."; names
            // of six or fewer characters are shown as they are.
            if (item.getNickname().length() > 6) {//长度大于6字，截取前面六位
                baseViewHolder.setText(R.id.tv_name, item.getNickname().substring(0, 6) + "..");
            } else {
               baseViewHolder.setText(R.id.tv_name, item.getNickname());
            }
        }
        // The medal is an image address: an empty or null value hides the view, otherwise the
        // image is loaded into it.
        if (TextUtils.isEmpty(item.getNobleMedal()) ) {
            baseViewHolder.setGone(R.id.iv_nobleMedal_level,false);
        } else {
            baseViewHolder.setGone(R.id.iv_nobleMedal_level,true);
            ImageView ivNobleMedalLevel = baseViewHolder.getView(R.id.iv_nobleMedal_level);
            PicUtils.showPic(mContext, ivNobleMedalLevel, item.getNobleMedal());
        }
        if (TextUtils.isEmpty(item.getNobleMedal()) ) {
            baseViewHolder.setGone(R.id.iv_nobleMedal_level,false);
        } else {
            baseViewHolder.setGone(R.id.iv_nobleMedal_level,true);
            ImageView ivNobleMedalLevel = baseViewHolder.getView(R.id.iv_nobleMedal_level);
            PicUtils.showPic(mContext, ivNobleMedalLevel, item.getNobleMedal());
        }
       baseViewHolder.setText(R.id.tv_score, StringUtils.intToKToIntW(item.getScount()));
       baseViewHolder.setText(R.id.tv_all_score, "总贡献"+ StringUtils.intToKToIntW(item.getAllScount()));
       TextView tvPos = baseViewHolder.getView(R.id.tv_pos);
        // The total-contribution line shows only outside contribution-rank mode: the online list
        // turns that mode off while it shows its scores (OnlineRankModelView.showOrHintData).
        if (isContributionRank) {
            baseViewHolder.setGone(R.id.tv_all_score,false);
        } else {
            baseViewHolder.setGone(R.id.tv_all_score,true);
        }
        // When isShowData is true the score block is shown; it is hidden by default.
        if (isShowData) {
            baseViewHolder.setGone(R.id.ll_score,true);
        } else {
            baseViewHolder.setGone(R.id.ll_score,false);
        }
        //设置字体加粗
        tvPos.getPaint().setFakeBoldText(true);
        // The rank is the adapter position plus one, so the first row shows 1; it follows row
        // order, not any field of the item.
        int num = baseViewHolder.getAdapterPosition() + 1;
        tvPos.setText(num + "");
        // Ranks 1 to 3 get their own colours and all other ranks are white; every branch sets a
        // colour, so a recycled row never keeps a top-three colour.
        switch (num){
            case 1:
                tvPos.setTextColor(getIntColor(R.color.c_FFE396));
                break;
            case 2:
                tvPos.setTextColor(getIntColor(R.color.c_9CBEEC));
                break;
            case 3:
                tvPos.setTextColor(getIntColor(R.color.c_DBB28D));
                break;
            default:
                tvPos.setTextColor(getIntColor(R.color.white));
        }
        baseViewHolder.addOnClickListener(R.id.iv_photo);

        // A level of 0 hides the badge; otherwise the icon comes from getLevelImg with kind 0,
        // while charm below uses kind 1.
        if (item.getLevel() == 0){
            baseViewHolder.setGone(R.id.layout_level,false);
        }else {
            baseViewHolder.setGone(R.id.layout_level,true);
            baseViewHolder.setImageResource(R.id.iv_level, mRankUtils.getLevelImg(item.getLevel(),0));
        }
        if (item.getCharm() == 0){
            baseViewHolder.setGone(R.id.layout_glamour,false);
        }else {
            baseViewHolder.setGone(R.id.layout_glamour,true);
            baseViewHolder.setImageResource(R.id.iv_glamour_level, mRankUtils.getLevelImg(item.getCharm(),1));
        }
    }

    /**
     * Reads the colour from the application's resources rather than the adapter's context.
     */
    public int getIntColor(int colorResId){
        return BanyouApplication.getInstance().getResources().getColor(colorResId);
    }

}
