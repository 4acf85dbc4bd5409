/*
 * Binds a friend row with an avatar, a nickname, an optional remark name and a signature line,
 * using a layout the caller chooses.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.ChatFriendBean;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;

import java.util.List;

public class ChatMsgFriendAdapter extends BaseQuickAdapter<ChatFriendBean.DataBean.ListBean, BaseViewHolder> {


    public ChatMsgFriendAdapter(int layoutResId, List<ChatFriendBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChatFriendBean.DataBean.ListBean item) {
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        PicUtils.showHeadPic(mContext, iv_photo, item.getHeadPortrait(), R.drawable.ic_default_play_with);
        // Only null hides the remark view; an empty remark is still shown, as "()". The nickname
        // is set in both branches.
        if (item.getRemarksName() == null){
            helper.getView(R.id.user_remarksName).setVisibility(View.GONE);
            helper.setText(R.id.tv_name, item.getNickname());
        }else {
            helper.getView(R.id.user_remarksName).setVisibility(View.VISIBLE);
            helper.setText(R.id.user_remarksName, "(" + item.getRemarksName() + ")");
            helper.setText(R.id.tv_name, item.getNickname());
        }


        // An empty or null signature shows a fixed placeholder. Otherwise the text is passed
        // through StringUtils.stringSub with a limit of 25.
        helper.setText(R.id.tv_sign, TextUtils.isEmpty(item.getAutograph()) ? "暂无签名" : StringUtils.stringSub(item.getAutograph(), 25));
    }


}
