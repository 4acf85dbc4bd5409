/*
 * Lists a live room's online users with avatar, nickname and a count label built from the
 * attribute_sum string. A count of 0 hides the label with INVISIBLE, so it keeps its space.
 * Otherwise the label is filled and set visible again, which a recycled hidden row needs.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_data.bean.LiveOnlineUserInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class LiveOnlineUserAdapter extends MyBaseQuickAdapter<LiveOnlineUserInfo, BaseViewHolder> {
    public LiveOnlineUserAdapter(Context context, List<LiveOnlineUserInfo> data) {
        super(context, R.layout.item_live_online_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveOnlineUserInfo item) {
        // The "" concatenation turns a null portrait into the text "null", and the default face
        // drawable is the placeholder.
        PicUtils.showPicWithCircle(mContext, helper.<ImageView>getView(R.id.user_head), item.getHeadPortrait() + "", R.drawable.ic_default_face);
        if (item.getScount() == 0) {
            helper.getView(R.id.user_attribute).setVisibility(View.INVISIBLE);
        } else {
            // setText returns the helper, so this chain sets the formatted count and then makes
            // the same view visible.
            helper.setText(R.id.user_attribute, String.format(mContext.getString(R.string.attribute_sum),
                    StringUtils.getNumUnit(item.getScount()))).getView(R.id.user_attribute).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.user_name, item.getNickname());
    }
}
