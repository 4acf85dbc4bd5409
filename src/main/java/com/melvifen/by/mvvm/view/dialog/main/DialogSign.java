/*
 * Shows a full-screen sign-in dialog with a seven-day grid, filled from a SignBean, and lets the
 * user switch a calendar reminder for sign-in on or off. convertView binds every view, sets the
 * checkbox image from the stored SAVE_CALENDER flag and attaches two click listeners. Only then
 * does it render the day cells and their rewards, and it stops short of rendering when there is no
 * bean. The checkbox asks for calendar read and write permission, then adds or deletes a reminder
 * through CalendarReminderUtils. The commit button opens DialogSignResult with the same bean and
 * closes this dialog once that one is dismissed.
 */
package com.melvifen.by.mvvm.view.dialog.main;

import android.Manifest;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.opensource.svgaplayer.SVGAParser;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.SignBean;
import com.melvifen.by.mvvm.utils.CalendarReminderUtils;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/*
 * 功能描述：签到
 */
public class DialogSign extends NiceDialog {

    /**
     * Source for the whole grid. It is null when the no-arg constructor is used; convertView then
     * still wires both buttons but renders no day cells.
     */
    private SignBean mSignBean;
    private SVGAParser mSvgaParser;
    /**
     * One background container per day cell, days one to seven. The background marks each day as
     * signed, today's, or left at its layout default.
     */
    private LinearLayout layoutOneBg, layoutTwoBg, layoutThreeBg,
            layoutFourBg, layoutFiveBg, layoutSixBg, layoutSevenBg;
    /**
     * mCheckBox is the reminder toggle. The other six are reward images for days one to six; day
     * seven has no reward image field.
     */
    private ImageView mCheckBox, ivSignOne, ivSignTwo, ivSignThree,
            ivSignFour, ivSignFive, ivSignSix;
    /**
     * Reward-count and status labels. Days one to six have both, but day seven has only a status
     * label.
     */
    private TextView ivSignOneNum, tvSignOneStatus, ivSignTwoNum, tvSignTwoStatus,
            ivSignThreeNum, tvSignThreeStatus, tvSignFourNum, tvSignFourStatus,
            ivSignFiveNum, ivSignSixNum,tvSignFiveStatus,tvSignSixStatus,tvSignSevenStatus;

    public DialogSign(SignBean mSignBean) {
        this.mSignBean = mSignBean;
    }

    /**
     * Android rebuilds fragments through their no-arg constructor. A dialog made this way has no
     * bean, so it shows only the static layout and the buttons.
     */
    public DialogSign() {
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_sign;
    }

    /**
     * Every view is fetched from the holder before any listener or rendering code runs, because
     * both the listeners and the day-cell code below read these fields.
     */
    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        mSvgaParser = new SVGAParser(getContext());
        mCheckBox = holder.getView(R.id.mCheckBox);
        ivSignOne = holder.getView(R.id.iv_sign_one);
        ivSignOneNum = holder.getView(R.id.tv_sign_one_num);
        tvSignOneStatus = holder.getView(R.id.tv_sign_one_status);
        layoutOneBg = holder.getView(R.id.layout_one_bg);
        ivSignTwo = holder.getView(R.id.iv_sign_two);
        ivSignTwoNum = holder.getView(R.id.tv_sign_two_num);
        tvSignTwoStatus = holder.getView(R.id.tv_sign_two_status);
        layoutTwoBg = holder.getView(R.id.layout_two_bg);
        ivSignThree = holder.getView(R.id.iv_sign_three);
        ivSignThreeNum = holder.getView(R.id.tv_sign_three_num);
        tvSignThreeStatus = holder.getView(R.id.tv_sign_three_status);
        layoutThreeBg = holder.getView(R.id.layout_three_bg);
        ivSignFour = holder.getView(R.id.iv_sign_four);
        tvSignFourNum = holder.getView(R.id.tv_sign_four_num);
        tvSignFourStatus = holder.getView(R.id.tv_sign_four_status);
        layoutFourBg = holder.getView(R.id.layout_four_bg);
        ivSignFive = holder.getView(R.id.iv_sign_five);
        tvSignFiveStatus = holder.getView(R.id.tv_sign_five_status);
        ivSignFiveNum = holder.getView(R.id.tv_sign_five_num);
        layoutFiveBg = holder.getView(R.id.layout_five_bg);
        ivSignSix = holder.getView(R.id.iv_sign_six);
        ivSignSixNum = holder.getView(R.id.tv_sign_six_num);
        tvSignSixStatus = holder.getView(R.id.tv_sign_six_status);
        layoutSixBg = holder.getView(R.id.layout_six_bg);
        layoutSevenBg = holder.getView(R.id.layout_seven_bg);
        tvSignSevenStatus = holder.getView(R.id.tv_sign_seven_status);

        //初始化状态
        boolean isSaveCalendar = SPUserUtils.getBoolean(CalendarReminderUtils.SAVE_CALENDER);
        // The checkbox starts from the persisted flag rather than from the bean, so it matches the
        // calendar state saved by an earlier visit.
        mCheckBox.setImageResource(isSaveCalendar ? R.drawable.icon_sign_checked : R.drawable.icon_sign_unchecked);

        mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, DialogSign.class);
                MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_SIGN_IN_WINDOW_ACTION, MobclickAgentUtils.CLICK_SIGN_IN_WINDOW_OPEN_NOTIFICATION_BUTTON);
                // The flag is read once, at tap time, and captured by the permission callback. It
                // decides whether this tap adds or removes the reminder, whatever the flag holds
                // by the time permission is granted.
                boolean isChecked = SPUserUtils.getBoolean(CalendarReminderUtils.SAVE_CALENDER);
                // 申请日历权限
                XXPermissions.with(requireContext())
                        .permission(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                        .request(new OnPermissionCallback() {
                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                // When only some of the requested calendar permissions are
                                // granted, nothing is added or removed and the checkbox image
                                // stays as it was.
                                if (!all) {
                                    return;
                                }
                                if (!isChecked) {
                                    //没有记录日历事件
                                    Calendar calendar = Calendar.getInstance();
                                    // Builds tomorrow at 10:00:00 local time; milliseconds keep
                                    // their current value. Tapped at 21:30 on the 31st, the date
                                    // rolls over to the 1st of the next month at 10:00.
                                    calendar.setTime(new Date());
                                    calendar.add(Calendar.DAY_OF_MONTH, 1);//明天
                                    calendar.set(Calendar.HOUR_OF_DAY, 10);
                                    calendar.set(Calendar.MINUTE, 0);
                                    calendar.set(Calendar.SECOND, 0);

                                    // The reminder start is passed as epoch milliseconds. Its
                                    // title is also the key that the delete branch below uses to
                                    // find the event.
                                    CalendarReminderUtils.addCalendarEvent(getContext(), "签到奖励", "官方提醒您上线签到领福利啦！" ,
                                            calendar.getTime().getTime(), new CalendarReminderUtils.OnCallBack() {
                                                @Override
                                                public void callBack() {
                                                    // The flag is read again after the utility reports
                                                    // back, so the checkbox shows whatever state the add
                                                    // left stored, not an assumed success.
                                                    boolean isSaveCalendar = SPUserUtils.getBoolean(CalendarReminderUtils.SAVE_CALENDER);
                                                    mCheckBox.setImageResource(isSaveCalendar ? R.drawable.icon_sign_checked : R.drawable.icon_sign_unchecked);
                                                }
                                            });
                                } else {
                                    // Deletes by the same title used when adding. The callback
                                    // then refreshes the checkbox from the stored flag in the same
                                    // way.
                                    CalendarReminderUtils.deleteCalendarEvent(getContext(), "签到奖励", new CalendarReminderUtils.OnCallBack() {
                                        @Override
                                        public void callBack() {
                                            tvSignSevenStatus = holder.getView(R.id.tv_sign_seven_status);
                                            boolean isSaveCalendar = SPUserUtils.getBoolean(CalendarReminderUtils.SAVE_CALENDER);
                                            mCheckBox.setImageResource(isSaveCalendar ? R.drawable.icon_sign_checked : R.drawable.icon_sign_unchecked);
                                        }
                                    });
                                }
                            }

                            public void onDenied(@NonNull List<String> permissions, boolean never) {
                                // never means the permissions were permanently denied. The system
                                // dialog cannot ask again, so the user is sent to the app's
                                // permission settings page.
                                if (never) {
                                    ToastUtils.showToastShort(
                                            "权限被拒绝，请手动打开权限！");
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(getActivity(), permissions);
                                } else {
                                    // In an ordinary denial the user is only told why the
                                    // permission is needed, and a later tap on the checkbox asks
                                    // again.
                                    ToastUtils.showToastShort("这里需要日历权限，请同意或者去应用权限设置里面打开权限");
                                }
                            }
                        });
                MethodInfo.onClickEventEnd();
            }
        });
        holder.getView(R.id.commit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogSign.class);
                MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_SIGN_IN_WINDOW_ACTION, MobclickAgentUtils.CLICK_SIGN_IN_WINDOW_CHECK_BUTTON);
                // The result dialog gets the same bean object, which may be null, and it sees any
                // in-place changes made to that bean below.
                DialogSignResult dialog = new DialogSignResult(mSignBean);
                dialog.setOnDismissListener(new DialogSignResult.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // This dialog closes only after the result dialog has closed. Because the
                        // result dialog is shown through the child fragment manager, it is
                        // attached to this dialog.
                        DialogSign.this.dismiss();
                    }
                }).show(getChildFragmentManager());
                MethodInfo.onClickEventEnd();
            }
        });
        // The two listeners are set up before this guard, so a dialog with no bean still responds
        // to clicks and just leaves the grid unfilled.
        if (mSignBean == null) return;
        // Sorts the bean's sign list in place, in ascending order of getType(). Since the list
        // belongs to the shared bean, the result dialog also sees the sorted order.
        Collections.sort(mSignBean.getData().getSignList(), new Comparator<SignBean.DataBean.SignListBean>() {
            @Override
            public int compare(SignBean.DataBean.SignListBean o1, SignBean.DataBean.SignListBean o2) {
                return (o1.getType() > o2.getType() ? 1 : -1);
            }
        });
        // The loop body never uses i, so each pass writes the same values. With an empty sign list
        // the body never runs, and no status, background or reward is set.
        for (int i = 0; i < mSignBean.getData().getSignList().size(); i++) {
            if (mSignBean != null) {
                // signDay places today in the grid, counting from one. For example, 3 marks cells
                // one and two "已签到" with the signed background and cell three "今日签到" with today's
                // background, and leaves cells four to seven alone. A value outside 1 to 7 matches
                // no branch.
                int signinDayCount = mSignBean.getData().getSignDay();
                if (signinDayCount == 1) {
                    tvSignOneStatus.setText("今日签到");
                    layoutOneBg.setBackgroundResource(R.drawable.today_sign);
                }
                if (signinDayCount == 2) {
                    tvSignOneStatus.setText("已签到");
                    tvSignTwoStatus.setText("今日签到");
                    layoutTwoBg.setBackgroundResource(R.drawable.today_sign);
                    layoutOneBg.setBackgroundResource(R.drawable.signed_have);
                }
                if (signinDayCount == 3) {
                    tvSignOneStatus.setText("已签到");
                    tvSignTwoStatus.setText("已签到");
                    tvSignThreeStatus.setText("今日签到");
                    layoutTwoBg.setBackgroundResource(R.drawable.signed_have);
                    layoutOneBg.setBackgroundResource(R.drawable.signed_have);
                    layoutThreeBg.setBackgroundResource(R.drawable.today_sign);
                }
                if (signinDayCount == 4) {
                    tvSignOneStatus.setText("已签到");
                    tvSignTwoStatus.setText("已签到");
                    tvSignThreeStatus.setText("已签到");
                    tvSignFourStatus.setText("今日签到");
                    layoutOneBg.setBackgroundResource(R.drawable.signed_have);
                    layoutTwoBg.setBackgroundResource(R.drawable.signed_have);
                    layoutThreeBg.setBackgroundResource(R.drawable.signed_have);
                    layoutFourBg.setBackgroundResource(R.drawable.today_sign);
                }
                if (signinDayCount == 5) {
                    tvSignOneStatus.setText("已签到");
                    tvSignTwoStatus.setText("已签到");
                    tvSignThreeStatus.setText("已签到");
                    tvSignFourStatus.setText("已签到");
                    tvSignFiveStatus.setText("今日签到");
                    layoutOneBg.setBackgroundResource(R.drawable.signed_have);
                    layoutTwoBg.setBackgroundResource(R.drawable.signed_have);
                    layoutThreeBg.setBackgroundResource(R.drawable.signed_have);
                    layoutFourBg.setBackgroundResource(R.drawable.signed_have);
                    layoutFiveBg.setBackgroundResource(R.drawable.today_sign);
                }
                if (signinDayCount == 6) {
                    tvSignOneStatus.setText("已签到");
                    tvSignTwoStatus.setText("已签到");
                    tvSignThreeStatus.setText("已签到");
                    tvSignFourStatus.setText("已签到");
                    tvSignFiveStatus.setText("已签到");
                    tvSignSixStatus.setText("今日签到");
                    layoutOneBg.setBackgroundResource(R.drawable.signed_have);
                    layoutTwoBg.setBackgroundResource(R.drawable.signed_have);
                    layoutThreeBg.setBackgroundResource(R.drawable.signed_have);
                    layoutFourBg.setBackgroundResource(R.drawable.signed_have);
                    layoutFiveBg.setBackgroundResource(R.drawable.signed_have);
                    layoutSixBg.setBackgroundResource(R.drawable.today_sign);
                }
                // On day seven every earlier cell is marked signed. The last cell gets
                // icon_end_today_sign instead of the today_sign background used by days one to
                // six.
                if (signinDayCount == 7) {
                    tvSignOneStatus.setText("已签到");
                    tvSignTwoStatus.setText("已签到");
                    tvSignThreeStatus.setText("已签到");
                    tvSignFourStatus.setText("已签到");
                    tvSignFiveStatus.setText("已签到");
                    tvSignSixStatus.setText("已签到");
                    tvSignSevenStatus.setText("今日签到");
                    layoutOneBg.setBackgroundResource(R.drawable.signed_have);
                    layoutTwoBg.setBackgroundResource(R.drawable.signed_have);
                    layoutThreeBg.setBackgroundResource(R.drawable.signed_have);
                    layoutFourBg.setBackgroundResource(R.drawable.signed_have);
                    layoutFiveBg.setBackgroundResource(R.drawable.signed_have);
                    layoutSixBg.setBackgroundResource(R.drawable.signed_have);
                    layoutSevenBg.setBackgroundResource(R.drawable.icon_end_today_sign);
                }
                // The reward list needs at least six entries, one for each of days one to six, or
                // get throws IndexOutOfBoundsException. Each count is the quantity with an x in
                // front, so a quantity of 20 shows as "x20".
                ivSignOneNum.setText("x" + mSignBean.getData().getSignDefaultRewardList().get(0).getQuantity());
                // The reward image URL comes from the entry at the same index as the count above,
                // so each image and count pair up through their shared position in the list.
                PicUtils.showPic(ivSignOne, mSignBean.getData().getSignDefaultRewardList().get(0).getUrl());
                ivSignTwoNum.setText("x" + mSignBean.getData().getSignDefaultRewardList().get(1).getQuantity());
                PicUtils.showPic(ivSignTwo, mSignBean.getData().getSignDefaultRewardList().get(1).getUrl());
                ivSignThreeNum.setText("x" + mSignBean.getData().getSignDefaultRewardList().get(2).getQuantity());
                PicUtils.showPic(ivSignThree, mSignBean.getData().getSignDefaultRewardList().get(2).getUrl());
                tvSignFourNum.setText("x" + mSignBean.getData().getSignDefaultRewardList().get(3).getQuantity());
                PicUtils.showPic(ivSignFour, mSignBean.getData().getSignDefaultRewardList().get(3).getUrl());
                ivSignFiveNum.setText("x" + mSignBean.getData().getSignDefaultRewardList().get(4).getQuantity());
                PicUtils.showPic(ivSignFive, mSignBean.getData().getSignDefaultRewardList().get(4).getUrl());
                ivSignSixNum.setText("x" + mSignBean.getData().getSignDefaultRewardList().get(5).getQuantity());
                PicUtils.showPic(ivSignSix, mSignBean.getData().getSignDefaultRewardList().get(5).getUrl());
            }
        }
    }

    /**
     * Nothing runs here on dismiss. In the code shown, closing after sign-in comes from the result
     * dialog's dismiss listener.
     */
    @Override
    protected void dismissCallBack() {

    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager fragmentManager) {
        // The size and gravity setters run on the dialog returned by super.show, making the dialog
        // fill the screen in both directions, centred.
        return super.show(fragmentManager).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the sign-in window page event with a null click value each time the dialog becomes
        // visible.
        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_SIGN_IN_WINDOW_ACTION, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends the same page event with a null click value when the dialog is paused, so resume
        // and pause log identical events.
        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_SIGN_IN_WINDOW_ACTION, null);
    }
}
