/*
 * Shows a grid of tools, each labelled with its name. The icon is chosen by matching the exact
 * name against twelve fixed labels. A name matching no case leaves the image view unchanged, so a
 * recycled cell keeps its previous icon. A null name makes the string switch throw a
 * NullPointerException.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.mvp.bean.UserToolsBean;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class UserToolsAdapter extends MyBaseQuickAdapter<UserToolsBean, BaseViewHolder> {

    public UserToolsAdapter(Context context, @androidx.annotation.Nullable List<UserToolsBean> data) {
        super(context, R.layout.item_user_tools, data);
        mContext = context;
    }
    /**
     * This private field hides the base class's mContext. The constructor fills it after super,
     * and convert reads this field.
     */
    private Context mContext;

    @Override
    protected void convert(BaseViewHolder helper, UserToolsBean item) {
        helper.setText(R.id.tv_name,item.getName());
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // The labels mean privilege card, honor noble, prop shop, create room, quick socializing,
        // guild list, medal wall, gift record, program list, help center, my level and feedback to
        // officials. A name must match one of them character for character.
        switch (item.getName()) {
            case "特权卡":
                PicUtils.showPic(mContext, iv_icon, R.drawable.ic_privilege_card, 0);
                break;
            case "荣耀贵族":
                PicUtils.showPic(mContext, iv_icon, R.drawable.ic_honor_noble, 0);
                break;
            case "道具商城":
                PicUtils.showPic(mContext, iv_icon, R.drawable.ic_prop_shop, 0);
                break;
            case "创建房间":
                PicUtils.showPic(mContext, iv_icon, R.drawable.ic_create_room, 0);
                break;
            case "快捷交友":
                PicUtils.showPic(mContext, iv_icon, R.drawable.ic_quick_socializing, 0);
                break;
            case "公会列表":
                PicUtils.showPic(mContext, iv_icon, R.drawable.ic_guild_list, 0);
                break;
            case "勋章墙":
                PicUtils.showPic(mContext, iv_icon, R.drawable.ic_medal_wall, 0);
                break;
            case "礼物记录":
                PicUtils.showPic(mContext, iv_icon, R.drawable.ic_gift_record, 0);
                break;
            case "节目单":
                PicUtils.showPic(mContext, iv_icon, R.drawable.ic_program, 0);
                break;
            case "帮助中心":
                PicUtils.showPic(mContext, iv_icon, R.drawable.ic_help_center, 0);
                break;
            case "我的等级":
                PicUtils.showPic(mContext, iv_icon, R.drawable.ic_grade, 0);
                break;
            case "给官方提意见":
                PicUtils.showPic(mContext, iv_icon, R.drawable.ic_provide_feedback, 0);
                break;

        }


    }
}
