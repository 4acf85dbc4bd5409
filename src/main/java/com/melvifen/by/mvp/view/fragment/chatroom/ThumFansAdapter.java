/*
 * Binds the top contributors to round head pictures with a contribution badge, styling the first
 * three ranks differently from the rest. The row's position picks the head stroke color and the
 * badge's rank background. StringUtils formats the score text.
 */
package com.melvifen.by.mvp.view.fragment.chatroom;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeImageView;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.ChatTopUserList;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;

import java.util.List;

/**
 * 粉丝 适配器
 */
public class ThumFansAdapter extends MyBaseQuickAdapter<ChatTopUserList.ChatRoomContributesBean, BaseViewHolder> {

    public ThumFansAdapter(Context context, List<ChatTopUserList.ChatRoomContributesBean> mDataList) {
        super(context, R.layout.item_thum_fans, mDataList);

    }

    @Override
    protected void convert(BaseViewHolder helper, ChatTopUserList.ChatRoomContributesBean item) {
        ShapeImageView fans_head = helper.getView(R.id.fans_head);
        // Appending an empty string turns the value into a String; a null portrait becomes the
        // text "null".
        PicUtils.showHeadPic(mContext, fans_head, item.getHeadPortrait()+"", R.drawable.ic_default_face);
        // Positions 0, 1 and 2 get the transform_00 stroke and the rankinglist1 to rankinglist3
        // backgrounds; from position 3 on, the stroke is white and resource 0 removes any rank
        // image left from a reused row.
        switch (helper.getAdapterPosition()){
            case 0:
                fans_head.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.transform_00)).intoBackground();
                helper.setBackgroundRes(R.id.fans_contribute,R.drawable.rankinglist1);
                break;
            case 1:
                fans_head.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.transform_00)).intoBackground();
                helper.setBackgroundRes(R.id.fans_contribute,R.drawable.rankinglist2);
                break;
            case 2:
                fans_head.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.transform_00)).intoBackground();
                helper.setBackgroundRes(R.id.fans_contribute,R.drawable.rankinglist3);
                break;
            default:
                fans_head.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.white)).intoBackground();
                helper.setBackgroundRes(R.id.fans_contribute, 0);
                break;

        }
        // The badge is made visible on every bind, whatever the rank.
        helper.getView(R.id.fans_contribute).setVisibility(View.VISIBLE);
        helper.setText(R.id.fans_contribute, StringUtils.intToKToIntWSep(item.getScount()));
    }
}
