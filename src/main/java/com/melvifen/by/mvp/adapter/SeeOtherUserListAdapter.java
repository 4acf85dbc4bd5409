/*
 * Binds visitor records: avatar, nickname, an optional remark name in parentheses, an optional
 * signature, gender, visit time and a label for each row's toggle button. invisible_tv is
 * registered as a child click, so the owning screen decides what a toggle does. The label reads
 * "取消隐身" when the record is hidden and "对TA隐身" otherwise. hideType is held for callers through its
 * getter and setter, and the two HIDE_ATTENTION constants give its values.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_base.utils.ViewUtils;
import com.p.component_data.bean.VisitorListInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.mvvm.utils.TimeUtils;

import java.util.List;

public class SeeOtherUserListAdapter extends MyBaseQuickAdapter<VisitorListInfo.DataBean.VisitorRecordListBean, BaseViewHolder> {

    private int hideType;//1全量，2单人取消隐身

    public int getHideType() {
        return hideType;
    }

    public void setHideType(int hideType) {
        this.hideType = hideType;
    }

    public SeeOtherUserListAdapter(Context mContext, List<VisitorListInfo.DataBean.VisitorRecordListBean> mData) {
        super(mContext, R.layout.item_see_other_user_list, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, @org.jetbrains.annotations.NotNull VisitorListInfo.DataBean.VisitorRecordListBean mData) {
        // Concatenating with an empty string yields a non-null String; a null portrait becomes the
        // text "null".
        String head = "" + mData.getHeadPortrait();
        PicUtils.showPicWithCircle(mContext, (ImageView) helper.getView(R.id.user_head), head, R.drawable.ic_default_face);

        TextView tvRemark = ((TextView) helper.getView(R.id.user_remarksName));
        ViewUtils.showGender(mContext, ((TextView) helper.getView(R.id.user_age)), mData.getGender());
        helper.setText(R.id.user_nickname, StringUtils.stringSub(mData.getNickname()));
        // The remark appears only when non-empty, for example "xyz" shows as "(xyz)". Otherwise it
        // is set to GONE so a recycled row drops an old remark.
        if (!TextUtils.isEmpty(mData.getRemarksName())) {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText("(" + mData.getRemarksName() + ")");
        } else {
            tvRemark.setVisibility(View.GONE);
        }
        // An empty signature hides the view. Otherwise the text is set and the view made visible
        // in one chain.
        if (TextUtils.isEmpty(mData.getAutograph())) {
            helper.getView(R.id.user_sign).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.user_sign, mData.getAutograph()).getView(R.id.user_sign).setVisibility(View.VISIBLE);
        }
        ViewUtils.showGender(mContext, ((TextView) helper.getView(R.id.user_age)), mData.getGender());

        helper.addOnClickListener(R.id.invisible_tv);
        // The label changes only when the row is rebound after isHide changes.
        helper.setText(R.id.invisible_tv, mData.isHide() ? "取消隐身" : "对TA隐身");
        helper.setText(R.id.time_tv, TimeUtils.getWxtime(mData.getAccessTime()));

    }

    public static final int HIDE_ATTENTION_ALL = 1;//隐藏全部关注用户
    public static final int HIDE_ATTENTION_CANCEL = 2;// 隐藏单个关注用户
}
