/*
 * Binds each audience entry of a blind-date room state into a row of a like-picking dialog. Rows
 * without a user id are hidden. The local user's row reads "我" and has no like icon. Other users
 * show their nickname and a checked or unchecked like icon taken from isSelectLike. Every shown
 * row also gets a gift score text formatted by StringUtils.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.ChatBlindDateStateSwitch;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;

import java.util.List;

/**
 * << 选择喜欢麦位用户弹框适配>>
 */
public class ChooseLikeMicDownUserDialogAdapter extends BaseQuickAdapter<ChatBlindDateStateSwitch.DataBean.AppChatBlindDateAudienceDtoListBean, BaseViewHolder> {
    /**
     * Supplies the local user's id, which convert compares with each item's user id to recognise
     * the current user's own row.
     */
    private LocalUserUtils mLocalUserUtils = new LocalUserUtils();

    public ChooseLikeMicDownUserDialogAdapter(List<ChatBlindDateStateSwitch.DataBean.AppChatBlindDateAudienceDtoListBean> data) {
        super(R.layout.item_choose_like_mic_down_user_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatBlindDateStateSwitch.DataBean.AppChatBlindDateAudienceDtoListBean item) {
        ImageView headPortraitIv = helper.getView(R.id.user_head);
        PicUtils.showPic(mContext, headPortraitIv, item.getHeadPortrait() + "", R.drawable.ic_default_face);
        TextView microNumberTv = helper.getView(R.id.mic_num_tv);
        // The mic number badge is hidden for every row in this list, whatever the item holds.
        microNumberTv.setVisibility(View.GONE);

        // In this library setGone with true makes the view visible and with false makes it GONE,
        // so an entry without a user id collapses its whole content area.
        if (!TextUtils.isEmpty(item.getUserId())) {
            helper.setGone(R.id.content_ll, true);
            if (mLocalUserUtils.getUid().equals(item.getUserId()) ) {
                helper.setText(R.id.user_name_tv, "我");
                helper.setGone(R.id.select_like_iv, false);
            } else {
                helper.setText(R.id.user_name_tv, item.getNickName());
                helper.setGone(R.id.select_like_iv, true);
            }

            // The icon image is set even on the own row where the icon is hidden, so a recycled
            // view always matches the item's selection state.
            if (item.isSelectLike()) {//选中状态
                helper.setImageResource(R.id.select_like_iv, R.drawable.icon_like_checked);
            } else {//不选中状态
                helper.setImageResource(R.id.select_like_iv, R.drawable.icon_like_unchecked);
            }

            helper.setText(R.id.money_tv, StringUtils.intToKToIntW(item.getGiftScore()));
        } else {
            helper.setGone(R.id.content_ll, false);
        }
    }
}
