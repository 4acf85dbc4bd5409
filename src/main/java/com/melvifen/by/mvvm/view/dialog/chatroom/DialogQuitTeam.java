/*
 * Asks a guild member to leave their guild, either by submitting a request (apply_quit_ll) or by
 * leaving directly (quit_ll). When money is below 20000, the direct path sends the user to
 * recharge instead. setData must run before show, because convertView reads teamName for the label
 * and the quit click reads money. The request path toasts once through an activity-scoped observer
 * after the dialog is gone. The direct path keeps the dialog open until its LiveData reply, then
 * calls OnSuccessCallBack and dismisses, and both paths send a refresh broadcast.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.noober.background.view.BLLinearLayout;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.RechargeDiamondActivity;
import com.melvifen.by.mvvm.modelview.AppSettingModelView;
import com.melvifen.by.onclick.ButtonDelayUtil;

public class DialogQuitTeam extends BaseNiceDialogNoAni {

    private View dialogView;
    private BLLinearLayout blLinearLayout;
    AppSettingModelView appSettingModelView;
    /**
     * Compared against 20000 when quit_ll is tapped; set only through setData.
     */
    private double money;
    private String teamName;
    private OnSuccessCallBack mOnSuccessCallBack;

    public void setData(String teamName, double money, OnSuccessCallBack mOnSuccessCallBack) {
        this.teamName = teamName;
        this.money = money;
        this.mOnSuccessCallBack = mOnSuccessCallBack;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_quit_team;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        dialogView = holder.getConvertView();
        // Created on each convertView with the host activity; both LiveData observers below hang
        // off this instance.
        appSettingModelView = new AppSettingModelView(getActivity());
        blLinearLayout=holder.getView(R.id.apply_quit_ll);
        TextView textView=  holder.getView(R.id.user_data_team_name);

        textView.setText("您已加入公会："+"  " + teamName);


        //==============申请退出公会===

        // The apply path dismisses at once, so this observer outlives the dialog until the answer.
        appSettingModelView.getApplyQuitTheGuildMutableLiveData().observe(getActivity(), new Observer<BaseData>() {
                    @Override
                    public void onChanged(BaseData o) {
                        // Detaches after the first reply so this activity-scoped observer does not
                        // keep firing on later values.
                        appSettingModelView.getApplyQuitTheGuildMutableLiveData().removeObserver(this);
                        ToastUtils.showToastLong("提交申请成功，请等待审核");

                    }
                });

        //=============退出公会===========

        appSettingModelView.getQuitTheGuildMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData o) {
                ToastUtils.showToastLong("退出成功");
                // The callback is optional; setData may pass null.
                if(mOnSuccessCallBack!=null){
                  mOnSuccessCallBack.onSuccess();
                }
                dismiss();
            }
        });
        holder.getView(R.id.apply_quit_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogQuitTeam.class);
                appSettingModelView.applyQuitTheGuild();

                sendRefreshBroadcast(); // 发送广播
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

        holder.getView(R.id.quit_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogQuitTeam.class);
                // The body runs only when ButtonDelayUtil.isFastClick returns true.
                if(ButtonDelayUtil.isFastClick()) {
                    // Example: money 19999.5 goes to the recharge screen; 20000 proceeds to
                    // quitTheGuild.
                    if(money < 20000) {
                        ToastUtils.showToastLong("您的余额不足，正前往充值页面");
                        startActivity(new Intent(getContext(), RechargeDiamondActivity.class));
                        dismiss();
                        // Ends the click event here because the return skips the call at the
                        // bottom.
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    appSettingModelView.quitTheGuild();
                    // No dismiss here; the quit observer dismisses the dialog once the reply
                    // arrives.
                    sendRefreshBroadcastback();// 发送广播
                }
                MethodInfo.onClickEventEnd();
            }
        });

        holder.getView(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogQuitTeam.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

    }

    @Override
    protected void dismissCallBack() {

    }

    protected void hideInputKeyboard(View v) {
        InputMethodManager imm=(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(),0);

    }

    /**
     * Sends an implicit broadcast with this action to any receiver registered for it; the
     * direct-quit path uses a separate action below.
     */
    private void sendRefreshBroadcast() {
        Intent intent = new Intent("com.example.ACTION_REFRESH_FRIENDS_ONE");
        getActivity().sendBroadcast(intent);
        Log.i("destroyACTION", "onDestroy: com.example.ACTION_REFRESH_FRIENDS注册成功1");
    }
    private void sendRefreshBroadcastback() {
        Intent intent = new Intent("com.example.ACTION_REFRESH_FRIENDS_BACK");
        getActivity().sendBroadcast(intent);
        Log.i("destroyACTION", "onDestroy: com.example.ACTION_REFRESH_FRIENDSBACK注册成功1"); }
    public View getDialogView(){
        return dialogView;
    }

    public interface OnSuccessCallBack {

        void onSuccess();
    }
    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Sizes the dialog to 286 by 310 and centers it on every show.
        return super.show(manager)
                .setWidth(286)
                .setHeight(310)
                .setGravity(Gravity.CENTER);
    }
}
