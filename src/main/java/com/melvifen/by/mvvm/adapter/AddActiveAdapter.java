/*
 * Binds activity-room list items to rows showing a name, two images and a status area chosen by
 * the item's status code. Tapping either image is handled inside the adapter by opening
 * PictureActivity with that image's URL. Taps on iv_status and is_visibility_iv are only
 * registered here, so the child-click listener set on the adapter by its owner receives them.
 */
package com.melvifen.by.mvvm.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.PictureActivity;
import com.melvifen.by.mvvm.bean.ActivityRoomListBean;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class AddActiveAdapter extends BaseQuickAdapter<ActivityRoomListBean.DataBean.ListBean, BaseViewHolder> {
    public AddActiveAdapter(int layoutResId, List<ActivityRoomListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs for every bound row, including recycled ones, so views whose state differs between
     * items have to be set on each call rather than taken from the layout.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ActivityRoomListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        PicUtils.showPic(iv_icon, item.getIcon());
        ImageView iv_image = helper.getView(R.id.iv_image);
        PicUtils.showPic(iv_image, item.getImage());
        helper.addOnClickListener(R.id.iv_status);
        // The item is captured as a final parameter, so each listener opens the URL of the row it
        // was bound with. It also replaces any listener an earlier item left on this recycled
        // view.
        iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, AddActiveAdapter.class);
                PictureActivity.start(mContext, item.getIcon());
                MethodInfo.onClickEventEnd();
            }
        });
        // Same pattern as the icon above, but for the large image, so each of the two views opens
        // its own URL.
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, AddActiveAdapter.class);
                PictureActivity.start(mContext, item.getImage());
                MethodInfo.onClickEventEnd();
            }
        });
        // Hides the extra icon on every row before the switch, and only statuses 1 and 3 make it
        // visible again. Without this reset, a recycled row could keep showing it from an earlier
        // item.
        helper.setGone(R.id.is_visibility_iv, false);
        helper.addOnClickListener(R.id.is_visibility_iv);
        // Statuses 1 and 2 show only the microphone icon, and 0, 3 and 4 show only the text. Codes
        // outside 0–4 change nothing, so those rows keep the visibility and colour left by an
        // earlier item.
        switch (item.getStatus()) {
            case 0:
                //待审核
                helper.setText(R.id.tv_status, "审核中");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.c_ff7c03));
                helper.setGone(R.id.iv_status,false);
                helper.setGone(R.id.tv_status,true);
                break;
            // Statuses 1 and 2 differ in which microphone drawable is shown, and only status 1
            // also reveals is_visibility_iv.
            case 1:
                helper.setGone(R.id.iv_status, true);
                helper.setGone(R.id.tv_status, false);
                helper.setImageResource(R.id.iv_status, R.drawable.icon_mic_off);
                helper.setGone(R.id.is_visibility_iv, true);
                break;
            case 2:
                //审核中
                helper.setText(R.id.tv_status, "审核中");
                helper.setGone(R.id.iv_status, true);
                helper.setGone(R.id.tv_status, false);
                helper.setImageResource(R.id.iv_status, R.drawable.icon_mic_open);
                break;
            // Statuses 3 and 4 use the same text colour resource, and only status 3 reveals
            // is_visibility_iv.
            case 3:
                //不通过
                helper.setGone(R.id.iv_status,false);
                helper.setGone(R.id.tv_status,true);
                helper.setText(R.id.tv_status, "审核未通过");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.c_ff4545));
                helper.setGone(R.id.is_visibility_iv, true);
                break;
            case 4:
                helper.setGone(R.id.iv_status, false);
                helper.setGone(R.id.tv_status, true);
                helper.setText(R.id.tv_status, "已删除");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.c_ff4545));
                break;
        }
    }
}
