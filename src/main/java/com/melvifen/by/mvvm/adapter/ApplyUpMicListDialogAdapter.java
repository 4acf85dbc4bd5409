/*
 * Lists applications to go up on the mic. Each row shows the applicant's avatar, nickname (or 我
 * for the current user) and a gender icon. Agree and refuse buttons appear for any showType except
 * 1, and their taps go to the adapter's child-click listener. The mic list and host flag are
 * stored through setters.
 */
package com.melvifen.by.mvvm.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.MicroInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.ChatRoomApplyUpMicList;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:申请上麦列表adapter
 */
public class ApplyUpMicListDialogAdapter extends BaseQuickAdapter<ChatRoomApplyUpMicList.ListBean, BaseViewHolder> {
    /**
     * Starts as an empty list so the field is not null before setmMicroInfos is called.
     */
    private List<MicroInfo> mMicroInfos = new ArrayList<>();
    private int showType;
    private int chatRoomType;
    private LocalUserUtils mLocalUserUtils;
    private boolean isSelfHost;

    public ApplyUpMicListDialogAdapter(List<ChatRoomApplyUpMicList.ListBean> data,
                                       int showType, int chatRoomType) {
        super(R.layout.item_up_mic_apply_list, data);
        this.showType = showType;
        this.chatRoomType = chatRoomType;
        // Created once per adapter and used on every bind to read the current user's id.
        mLocalUserUtils = new LocalUserUtils();
    }

    public void setmMicroInfos(List<MicroInfo> mMicroInfos) {
        this.mMicroInfos = mMicroInfos;
    }

    public void setSelfHost(boolean selfHost) {
        isSelfHost = selfHost;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomApplyUpMicList.ListBean item) {
        // Any showType other than 1 shows both buttons and registers their clicks.
        if (showType == 1) {//仅查看列表
            helper.setGone(R.id.refuse_apply_tv, false);
            helper.setGone(R.id.agree_apply_tv, false);
        } else {//可同意或拒绝
            helper.setGone(R.id.refuse_apply_tv, true);
            helper.setGone(R.id.agree_apply_tv, true);
            helper.addOnClickListener(R.id.refuse_apply_tv);
            helper.addOnClickListener(R.id.agree_apply_tv);
        }
        PicUtils.showHeadPic(mContext, (ImageView) helper.getView(R.id.head_img_iv), item.getHeadPortrait(), R.drawable.ranking_default_head);
        // The current uid is the receiver of equals, so a null user id on the item fails the match
        // and the nickname is shown instead.
        if (mLocalUserUtils.getUid().equals(item.getUserId())) {
            helper.setText(R.id.nickName_tv, "我");
        } else {
            helper.setText(R.id.nickName_tv, item.getNickname());
        }
        if (item.getGender() == 0) {
            if (item.getGender() == 1) {
                helper.setImageResource(R.id.sex_iv, R.drawable.icon_item_boy);
            } else {
                helper.setImageResource(R.id.sex_iv, R.drawable.icon_item_girl);
            }
        } else {
            helper.setImageResource(R.id.sex_iv, R.drawable.icon_item_boy);
        }
    }


}
