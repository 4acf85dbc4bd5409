/*
 * Binds user entries to rows that show the head image, nickname, optional remark name, signature,
 * follow button and icon, noble medal and VIP badge. The hideType field, set from outside through
 * its setter and read on every bind, chooses when the follow button shows. The icon itself always
 * reflects the entry's isFollow value. Rows bound before setHideType is called keep their old
 * state until they are rebound.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_base.utils.DateUtils;
import com.p.component_data.bean.CommenUserBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class UserListAdapter extends MyBaseQuickAdapter<CommenUserBean, BaseViewHolder> {

    /**
     * These are values for hideType. Any other value, including the default 0, always shows the
     * follow button.
     */
    public final static int HIDE_ATTENTION_ALL = 1;
    public final static int HIDE_ATTENTION_CANCEL = 2;


    public UserListAdapter(Context context, List<CommenUserBean> data) {
        super(context, R.layout.item_zan_user_list, data);
    }

    private int hideType;

    public int getHideType() {
        return hideType;
    }

    public void setHideType(int hideType) {
        this.hideType = hideType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommenUserBean item) {
        // Joining with "" turns a null head portrait into the text "null" instead of passing null
        // on.
        String headImg = "" + item.getHeadPortrait();
        PicUtils.showHeadPic(mContext, helper.getView(R.id.user_head), headImg, R.drawable.ic_default_face);
        helper.getView(R.id.user_age).setVisibility(View.GONE);

        TextView user_remarksName = helper.getView(R.id.user_remarksName);
        helper.setText(R.id.user_nickname, item.getNickname());
        if (!TextUtils.isEmpty(item.getRemarksName())) {
            user_remarksName.setVisibility(View.VISIBLE);
            user_remarksName.setText("(" + item.getRemarksName() + ")");
        } else {
            user_remarksName.setVisibility(View.GONE);
        }
        // INVISIBLE keeps the signature's space in the layout, so rows without a signature keep
        // the same height.
        if (TextUtils.isEmpty(item.getAutograph())) {
            helper.getView(R.id.user_sign).setVisibility(View.INVISIBLE);
        } else {
            helper.setText(R.id.user_sign, item.getAutograph())
                    .getView(R.id.user_sign).setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getBirthday())) {
            helper.getView(R.id.user_age).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.user_age, DateUtils.getAge(item.getBirthday()))
                    .getView(R.id.user_age).setVisibility(View.VISIBLE);
        }

        // With this helper, setGone(id, false) sets the view to GONE. This last call therefore
        // leaves the age view hidden on every row, whatever the birthday branch chose.
        helper.setGone(R.id.user_age, false);

        ImageView user_details_attention_iv = helper.getView(R.id.user_details_attention_iv);

        // With HIDE_ATTENTION_CANCEL, only users not yet followed (isFollow other than 1) get the
        // button.
        if (hideType == HIDE_ATTENTION_ALL) {
            user_details_attention_iv.setVisibility(View.GONE);
        } else if (hideType == HIDE_ATTENTION_CANCEL) {
            // 未关注时显示关注按钮
            if(item.getIsFollow() == 1) {
                user_details_attention_iv.setVisibility(View.GONE);
            }else {
                user_details_attention_iv.setVisibility(View.VISIBLE);
            }
        } else {
            //显示关注按钮
            user_details_attention_iv.setVisibility(View.VISIBLE);
        }

        //关注状态图标
        if(item.getIsFollow() == 1) {
            user_details_attention_iv.setImageResource(R.drawable.icon_attion_yes);
        }else {
            user_details_attention_iv.setImageResource(R.drawable.icon_attion_no);
        }
        //贵族、vip等级设置
        if (TextUtils.isEmpty(item.getNobleIcon())) {
            // In this helper, setGone(id, true) shows the view and setGone(id, false) hides it.
            helper.setGone(R.id.nobleMedal_level_iv, false);
        } else {
            helper.setGone(R.id.nobleMedal_level_iv, true);
            PicUtils.showPic((ImageView) helper.getView(R.id.nobleMedal_level_iv), item.getNobleIcon());
        }
        // Level 6 and above use the big background and the c_c7ae7a text color, and levels 1 to 5
        // use the small ones. For example, VIP5 is small and VIP6 is big. Zero or negative levels
        // hide the badge.
        if (item.getVipLevel() > 0) {
            helper.setGone(R.id.vip_level_tv, true);
            helper.setText(R.id.vip_level_tv, "VIP" + item.getVipLevel());
            helper.setBackgroundRes(R.id.vip_level_tv, item.getVipLevel() >= 6 ? R.drawable.icon_level_big_bg : R.drawable.icon_level_small_bg);
            helper.setTextColor(R.id.vip_level_tv, ContextCompat.getColor(mContext, item.getVipLevel() >= 6 ? R.color.c_c7ae7a : R.color.c_685423));
        } else {
            helper.setGone(R.id.vip_level_tv, false);
        }
        // Taps on the follow icon go to the adapter's child-click listener, which is registered
        // whether or not the icon is visible.
        helper.addOnClickListener(R.id.user_details_attention_iv);
    }
}
