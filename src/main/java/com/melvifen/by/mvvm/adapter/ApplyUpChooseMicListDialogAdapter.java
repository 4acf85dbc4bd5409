/*
 * Shows the mic seats a user can be placed on, with one row per ChooseUpMicroInfo wrapping a
 * MicroInfo. Each row shows one of three containers: an occupied seat with an avatar, a selected
 * seat with a label, or an unselected placeholder. The choice depends on seat status, whether a
 * head portrait exists, and the wrapper's chosen flag. Binding also writes a derived seat status
 * back into the MicroInfo.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.utils.DisplayUtil;
import com.p.component_data.bean.ChooseUpMicroInfo;
import com.p.component_data.bean.MicroInfo;
import com.melvifen.by.R;

import java.util.List;

/**
 * Describe: 可抱人上麦的麦位列表适配器
 */
public class ApplyUpChooseMicListDialogAdapter extends BaseQuickAdapter<ChooseUpMicroInfo, BaseViewHolder> {
    private float alpha = 1;//透明度
    private float noAlpha = 1;
    private int dataSum;
    private ImageView imageView_head;
    private int chatType;

    public ApplyUpChooseMicListDialogAdapter(List<ChooseUpMicroInfo> data) {
        super(R.layout.item_choose_up_mic_layout, data);
    }

    /**
     * Resolves a colour resource id to its colour int through the adapter's context.
     */
    public int getIntColor(int intColor) {
        return mContext.getResources().getColor(intColor);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseUpMicroInfo chooseUpMicroInfo) {

        MicroInfo item = chooseUpMicroInfo.getMicroInfo();

        // The seat label is one-based from the layout position, e.g. position 2 gives 3号位.
        String chooseStr = (helper.getLayoutPosition() + 1) + "号位";
        // The boss and lock flags overwrite the seat status on the MicroInfo itself, so the change
        // stays on that object after binding. The lock check runs second, so a seat that is both
        // boss and locked ends with status 2.
        if (item.getBossLocation() == 1) {
            item.setSeatStatus(1);
        }
        if (item.getLockMicrophone() == 1) {
            item.setSeatStatus(2);
        }
        // These three containers are the row's alternative states, and each branch below sets
        // their visibility explicitly.
        RelativeLayout rl_have_head = helper.getView(R.id.rl_have_head);
        RelativeLayout rl_select = helper.getView(R.id.rl_select);
        RelativeLayout rl_unselect = helper.getView(R.id.rl_unselect);
        // A seat status other than 0, 1 or 2 matches no case, so the containers keep whatever
        // visibility a recycled row had.
        switch (item.getSeatStatus()) {
            // Empty and boss seats are handled alike. The deciding factor is whether a head
            // portrait URL is present.
            case 0://空位
            case 1://boss位
                if (!TextUtils.isEmpty(item.getHeadPortrait())) {
                    rl_have_head.setVisibility(View.VISIBLE);
                    rl_select.setVisibility(View.GONE);
                    rl_unselect.setVisibility(View.GONE);
                    helper.setText(R.id.user_name, "已上位");
                    helper.setTextColor(R.id.user_name, getIntColor(R.color.white));
                    //选择头像框大小
                    RequestOptions options = RequestOptions
                            .bitmapTransform(new RoundedCorners(DisplayUtil.dp2px(mContext, 24.5f)));
                    imageView_head = helper.getView(R.id.user_head);
                    // URLs ending in .gif load through asGif so the animation plays, while others
                    // load as static images. Both are sized to 49dp and circle-cropped.
                    if (item.getHeadPortrait().endsWith(".gif")) {
                        Glide.with(mContext).asGif().load("" + item.getHeadPortrait())
                                .override(DisplayUtil.dp2px(mContext, 49), DisplayUtil.dp2px(mContext, 49))
                                .apply(options).circleCrop().into(imageView_head);
                    } else {
                        Glide.with(mContext).load("" + item.getHeadPortrait())
                                .override(DisplayUtil.dp2px(mContext, 49), DisplayUtil.dp2px(mContext, 49))
                                .apply(options).circleCrop().into(imageView_head);
                    }

                    // A chosen seat with an avatar shows the selected container with the seat
                    // label and hides the avatar. An unchosen one keeps the avatar and replaces
                    // the user_name text with 已上座.
                    if (chooseUpMicroInfo.isChoose()) {
                        rl_select.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_select, chooseStr);
                        helper.getView(R.id.rl_have_head).setVisibility(View.GONE);
                        rl_have_head.setVisibility(View.GONE);
                    } else {
                        rl_select.setVisibility(View.GONE);
                        helper.setText(R.id.user_name, "已上座");
                        helper.getView(R.id.rl_have_head).setVisibility(View.VISIBLE);
                        rl_have_head.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Without a portrait, the row shows either the selected label or the
                    // unselected placeholder head, both labelled with the seat number.
                    rl_have_head.setVisibility(View.GONE);
                    if (chooseUpMicroInfo.isChoose()) {
                        rl_select.setVisibility(View.VISIBLE);
                        rl_unselect.setVisibility(View.GONE);
                        helper.setText(R.id.tv_select, chooseStr);
                    } else {
                        rl_select.setVisibility(View.GONE);
                        rl_unselect.setVisibility(View.VISIBLE);
                        ImageView iv_unselect = helper.getView(R.id.iv_unselect);
                        iv_unselect.setImageResource(R.mipmap.ic_unclicked_head);
                        iv_unselect.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_uncollect, chooseStr);
                    }
                }
                break;
            // Locked seats show 已上锁 in place of the seat number, with a lock placeholder image
            // when the seat is not chosen.
            case 2://上锁
                rl_have_head.setVisibility(View.GONE);
                if (chooseUpMicroInfo.isChoose()) {
                    rl_select.setVisibility(View.VISIBLE);
                    rl_unselect.setVisibility(View.GONE);
                    helper.setText(R.id.tv_select, "已上锁");
                } else {
                    rl_select.setVisibility(View.GONE);
                    rl_unselect.setVisibility(View.VISIBLE);
                    ImageView iv_unselect = helper.getView(R.id.iv_unselect);
                    iv_unselect.setImageResource(R.mipmap.ic_lock_head);
                    iv_unselect.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_uncollect, "已上锁");
                }
                break;
        }

    }


}
