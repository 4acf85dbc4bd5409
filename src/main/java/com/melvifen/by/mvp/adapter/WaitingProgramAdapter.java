/*
 * Renders each programme order as one row of item_waiting_program, using the item's pcCategory to
 * choose between a multi-host layout ("0") and a single-person layout ("1"). All binding happens
 * in onBindViewHolder, which reads rows from the list field by position rather than through
 * convert. For category "0" it calls changeMicroList, which fills the llHosts container that
 * onBindViewHolder stored in the shared field just before. That field must therefore be set first
 * on every bind. The type flag decides whether the label is shown and which time field is
 * formatted, and how.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.MicroInfo;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ItemHostAvatarBinding;
import com.melvifen.by.mvp.utils.DateUtils;
import com.melvifen.by.mvvm.bean.UserProgrammeOrderBean;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WaitingProgramAdapter extends MyBaseQuickAdapter<UserProgrammeOrderBean.DataBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Holds the same list passed to the superclass constructor, and onBindViewHolder indexes it by
     * position, so it must remain the adapter's data list.
     */
    private List<UserProgrammeOrderBean.DataBean> list;
    /**
     * Overwritten on every bind and read by changeMicroList, so it refers only to the row
     * currently being bound.
     */
    private LinearLayout llHosts;

    /**
     * When 0, tv_label is shown and createTime is formatted with DateUtils.formatOrderTime; any
     * other value formats updateTime as HH:mm.
     */
    private int type;


    public WaitingProgramAdapter(Context context, List<UserProgrammeOrderBean.DataBean> data, int flag) {
        super(context, R.layout.item_waiting_program, data);
        this.list = data;
        this.mContext = context;
        this.type = flag;
    }

    /**
     * Left empty because onBindViewHolder is overridden and does all of the binding itself.
     */
    @Override
    protected void convert(BaseViewHolder helper, UserProgrammeOrderBean.DataBean item) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        llHosts = helper.getView(R.id.llHosts);
        // In this BaseViewHolder, the setGone flag is true when the view should stay visible. So
        // tv_label appears only for type 0, and the office and person views appear only for
        // pcCategory "0" and "1" respectively. A null pcCategory throws at equals.
        helper.setGone(R.id.tv_label, type == 0 ? true : false);
        helper.setGone(R.id.ll_office_program, list.get(position).getPcCategory().equals("0") ? true : false);
        helper.setGone(R.id.ll_person_program, list.get(position).getPcCategory().equals("1") ? true : false);
        helper.setGone(R.id.tv_office_program, list.get(position).getPcCategory().equals("0") ? true : false);
        helper.setGone(R.id.tv_person_program, list.get(position).getPcCategory().equals("1") ? true : false);
        helper.setText(R.id.tv_number, String.valueOf(list.get(position).getPos()));
        // Category "0" shows host avatars, the program name and the participant count with a 人
        // suffix, and shows tv_rule only when calCountName is non-empty. A category other than "0"
        // or "1" sets neither branch's fields.
        if (list.get(position).getPcCategory().equals("0")) {
            changeMicroList(list.get(position).getProgramMicroUsers());
            helper.setText(R.id.tv_program_type, "节目：" + list.get(position).getProgramName());
            helper.setText(R.id.tv_people_number, list.get(position).getProgramUserNum() + "人");
            helper.setGone(R.id.tv_rule, TextUtils.isEmpty(list.get(position).getCalCountName()) ? false : true);
            helper.setText(R.id.tv_rule, list.get(position).getCalCountName());
        } else if (list.get(position).getPcCategory().equals("1")) {
            // Reads only index 0 of programMicroUsers, so a category "1" order needs at least one
            // micro user. Sex 2 picks ic_sex_girl and every other value picks ic_sex_boy.
            PicUtils.showHeadPic(mContext, helper.getView(R.id.iv_head), list.get(position).getProgramMicroUsers().get(0).getHeadImg(), R.drawable.ic_default_play_with);
            helper.setText(R.id.tv_person_user_name, list.get(position).getProgramMicroUsers().get(0).getName());
            PicUtils.showPic(mContext, helper.getView(R.id.iv_person_sex), list.get(position).getProgramMicroUsers().get(0).getSex() == 2 ? R.drawable.ic_sex_girl : R.drawable.ic_sex_boy, 0);
            helper.setText(R.id.tv_person_program_type, "节目：" + list.get(position).getProgramName());
            helper.setText(R.id.tv_person_type, list.get(position).getCalCountName());
        }
        PicUtils.showPic(mContext, helper.getView(R.id.iv_gift), list.get(position).getGiftLink());
        // The total is giftNum times orderNum, both parsed from strings, so giftNum "3" and
        // orderNum "2" display "x6". Integer.parseInt throws NumberFormatException for null or
        // non-numeric text, and very large counts can overflow int.
        helper.setText(R.id.tv_gift_number, "x" + Integer.parseInt(list.get(position).getGiftNum()) * Integer.parseInt(list.get(position).getOrderNum()));
        PicUtils.showHeadPic(mContext, helper.getView(R.id.iv_order_head), list.get(position).getOrderUser().getHeadImg(), R.drawable.ic_default_play_with);
        helper.setText(R.id.tv_user_name, list.get(position).getOrderUser().getNickname());
        PicUtils.showPic(mContext, helper.getView(R.id.iv_sex), list.get(position).getOrderUser().getSex() == 2 ? R.drawable.ic_sex_girl : R.drawable.ic_sex_boy, 0);
        if (type == 0) {
            helper.setText(R.id.tv_time, DateUtils.formatOrderTime(list.get(position).getCreateTime()));
        } else {
            // updateTime must match yyyy-MM-dd HH:mm:ss, and only hour and minute are shown, so a
            // time part of 09:05:30 becomes 09:05. On ParseException the stack trace is printed
            // and tv_time keeps whatever text the recycled row already had.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            try {
                Date parse = sdf.parse(list.get(position).getUpdateTime());
                String format = simpleDateFormat.format(parse);
                helper.setText(R.id.tv_time, format);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Registers llHosts as a child click target, so taps on the avatar strip go to the
        // adapter's item-child click listener rather than the row click.
        helper.addOnClickListener(R.id.llHosts);

    }

    /**
     * Rebuilds the avatar strip for a multi-host row. It first clears views left from a previous
     * bind, then copies only each host's head image into a MicroInfo, then inflates one
     * item_host_avatar per entry in list order. An empty list leaves the strip empty.
     */
    private void changeMicroList(List<UserProgrammeOrderBean.ProgramMicroUsersBean> hosts) {
        llHosts.removeAllViews();
        List<MicroInfo> microInfos = new ArrayList<>();
        for (UserProgrammeOrderBean.ProgramMicroUsersBean programMicroUsersBean : hosts) {
            MicroInfo roomAnchorInfo = new MicroInfo();
            roomAnchorInfo.setHeadPortrait(programMicroUsersBean.getHeadImg());
            microInfos.add(roomAnchorInfo);
        }
        for (MicroInfo info : microInfos) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_host_avatar, llHosts, false);
            ItemHostAvatarBinding binding = DataBindingUtil.bind(v);
            if (binding != null) {
                binding.setHost(info);
                PicUtils.showHeadPic(mContext, binding.civHostAvatar, info.getHeadPortrait(), R.drawable.default_avatar);
                binding.executePendingBindings();
            }
            // Each avatar is a dp_30 square. With three hosts, the first gets no left margin and
            // the second and third get dp_m_8, because the child count is checked before each
            // addView.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mContext.getResources().getDimensionPixelSize(R.dimen.dp_30), mContext.getResources().getDimensionPixelSize(R.dimen.dp_30));
            // negative margin so following avatars overlap the previous one
            if (llHosts.getChildCount() > 0)
                params.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_m_8);
            llHosts.addView(v, params);
        }
    }

}
