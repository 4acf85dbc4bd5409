package com.melvifen.by.mvvm.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.UseJoinBean;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;

import java.util.List;

public class MyJoinCircleAdapter extends BaseQuickAdapter<UseJoinBean.DataBean.ListBean, BaseViewHolder> {

    public MyJoinCircleAdapter(int layoutResId, @Nullable List<UseJoinBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UseJoinBean.DataBean.ListBean item) {
        ImageView img = helper.getView(R.id.iv_image);
        PicUtils.showPic(img, item.getCover());
        ImageView iv_partying = helper.getView(R.id.iv_partying);
        // The user's own room always gets a fixed label and the home icon. Its partying and lock
        // icons are hidden regardless of the room's status or encryption flag.
        boolean isHome = item.isMyRoom();
        if (isHome) {
            helper.setText(R.id.tv_name, "我的房间");
            helper.setVisible(R.id.ic_home, true);
            // In this holder API, setGone with false sets the view to GONE rather than INVISIBLE.
            helper.setGone(R.id.iv_partying, false);
            helper.setVisible(R.id.ic_lock, false);
        } else {
            helper.setVisible(R.id.ic_lock, 1 == item.getIsEncryption());
            helper.setText(R.id.tv_name, StringUtils.stringSub(item.getTheme(), 4));
            helper.setGone(R.id.ic_home, false);
            if (item.getStatus() == 1) {
                iv_partying.setImageResource(R.drawable.play_login_anim);
                iv_partying.setVisibility(View.VISIBLE);
            } else {
                iv_partying.setVisibility(View.GONE);
                // The animation drawable is set in both branches, so a reused view always carries
                // the same image whether it is shown or hidden.
                iv_partying.setImageResource(R.drawable.play_login_anim);
            }
        }
    }
}
