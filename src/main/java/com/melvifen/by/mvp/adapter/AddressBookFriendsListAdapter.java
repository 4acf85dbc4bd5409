/*
 * Fills each friend row with a head picture (default face as fallback), a bold nickname, an
 * optional remark name, a signature, a noble medal and a VIP badge. The age view and the attention
 * icon are hidden on every row. A tap on the head picture is reported through the base adapter's
 * child-click listener, not through a handler set here.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.FriendsListInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class AddressBookFriendsListAdapter extends MyBaseQuickAdapter<FriendsListInfo.DataBean.FriendsListBean, BaseViewHolder> {

    public AddressBookFriendsListAdapter(Context mContext, List<FriendsListInfo.DataBean.FriendsListBean> mData) {
        super(mContext, R.layout.item_zan_user_list, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendsListInfo.DataBean.FriendsListBean item) {
        //头像
        ImageView iv_roomUrl = helper.getView(R.id.user_head);
        // Appending "" makes a null head-picture value become the text "null" instead of passing
        // null to the image loader.
        String roomUrl = item.getHeadPortrait() + "";
        PicUtils.showHeadPic(mContext, iv_roomUrl, roomUrl, R.drawable.ic_default_face);
        //age
        helper.getView(R.id.user_age).setVisibility(View.GONE);
        // nickname
        TextView tv_remarksName = helper.getView(R.id.user_remarksName);
        helper.setText(R.id.user_nickname, item.getNickname());
        //备注
        if (!TextUtils.isEmpty(item.getRemarksName())) {
            tv_remarksName.setVisibility(View.VISIBLE);
            // The remark is wrapped in parentheses after the nickname, so a remark "Tom" shows as
            // "(Tom)".
            tv_remarksName.setText("(" + item.getRemarksName() + ")");
        } else {
            tv_remarksName.setVisibility(View.GONE);
        }
        //加粗
        ((TextView) helper.getView(R.id.user_nickname)).getPaint().setFakeBoldText(true);
        // Only the head picture is registered, so the child-click listener fires for that view and
        // not for the rest of the row.
        helper.addOnClickListener(R.id.user_head);
        //个签
        if (TextUtils.isEmpty(item.getAutograph())) {
            // INVISIBLE rather than GONE keeps the signature's space, so rows with and without a
            // signature keep the same height.
            helper.getView(R.id.user_sign).setVisibility(View.INVISIBLE);
        } else {
            helper.setText(R.id.user_sign, item.getAutograph()).getView(R.id.user_sign).setVisibility(View.VISIBLE);

        }
        //关注当前主播
        ImageView iv_attention = helper.getView(R.id.user_details_attention_iv);
        // Passing false to setGone hides the view entirely, so the attention icon never shows in
        // this list.
        helper.setGone(R.id.user_details_attention_iv, false);
        //贵族爵位图标
        if (TextUtils.isEmpty(item.getNobleIcon())) {
            helper.setGone(R.id.nobleMedal_level_iv, false);
        } else {
            helper.setGone(R.id.nobleMedal_level_iv, true);
            PicUtils.showPic((ImageView) helper.getView(R.id.nobleMedal_level_iv), item.getNobleIcon());
        }
        //vip信息
        if (item.getVipLevel() > 0) {
            helper.setGone(R.id.vip_level_tv, true);
            helper.setText(R.id.vip_level_tv, "VIP" + item.getVipLevel());
        } else {
            helper.setGone(R.id.vip_level_tv, false);
        }
    }
}
