/*
 * Lets the user turn the charmSwitch and wealthSwitch values of a UserPrivacyBean.DataBean on or
 * off and send both to the server. setDataBean supplies the current values before the view is
 * built. convertView records them as a fallback, shows each as an on or off icon, and flips the
 * bean's value on each tap. Confirm sends both values through GetUserInfoModel.setUserPrivacy and
 * dismisses without waiting for the reply. A non-zero result code or an error writes the recorded
 * values back into the bean through restoreSwitches, while cancel only dismisses.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.UserPrivacyBean;
import com.melvifen.by.R;
import com.melvifen.by.mvp.model.GetUserInfoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 榜单显示神秘人
 */
public class DialogSetRankMysteryMan extends BaseNiceDialogNoAni {

    private SendContentListener sendMsgContentListener;
    private ImageView charm_rank_open_iv;
    private ImageView wealth_rank_iv;
    /**
     * The caller's own bean object, changed in place by the taps, so the caller sees every toggle
     * even if the dialog is cancelled.
     */
    private UserPrivacyBean.DataBean mDataBean;
    /** Switch values as they were when the view was built, put back if saving fails. */
    private int mSavedCharmSwitch;
    private int mSavedWealthSwitch;
    public MutableLiveData<Integer> getIntegerMutableLiveData() {
        return mIntegerMutableLiveData;
    }

    private MutableLiveData<Integer> mIntegerMutableLiveData = new MutableLiveData<>();

    /**
     * Must be called with a non-null bean before show, because the tap handlers and setUserPrivacy
     * read it directly.
     */
    public void setDataBean(UserPrivacyBean.DataBean dataBean) {
        this.mDataBean = dataBean;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_set_rank_mystery_man;
    }

    private GetUserInfoModel mGetUserInfoModel;

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        wealth_rank_iv = holder.getView(R.id.wealth_rank_iv);
        // A new model is made each time the view is built, so setUserPrivacy can only run after
        // convertView.
        mGetUserInfoModel = new GetUserInfoModel();
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        tvTitle.getPaint().setFakeBoldText(true);

        charm_rank_open_iv = holder.getView(R.id.charm_rank_open_iv);
        if (mDataBean != null) {
            // Snapshot of the values as first shown, which restoreSwitches writes back after a
            // failed save. Without a bean the snapshot stays 0 and the icons keep their layout
            // image.
            mSavedCharmSwitch = mDataBean.getCharmSwitch();
            mSavedWealthSwitch = mDataBean.getWealthSwitch();
            charm_rank_open_iv.setImageResource(mDataBean.getCharmSwitch() == 1 ? R.drawable.icon_mic_open : R.drawable.icon_mic_off);
            wealth_rank_iv.setImageResource(mDataBean.getWealthSwitch() == 1 ? R.drawable.icon_mic_open : R.drawable.icon_mic_off);
        }
        charm_rank_open_iv.setOnClickListener(v -> {
            MethodInfo.onClickEventEnter(v, DialogSetRankMysteryMan.class);
            // Only 0 becomes 1; every other value, not just 1, becomes 0.
            if (mDataBean.getCharmSwitch()==0){
                mDataBean.setCharmSwitch(1);
            }else {
                mDataBean.setCharmSwitch(0);
            }
            // The icon is redrawn from the bean after the change, so it matches the stored value.
            charm_rank_open_iv.setImageResource(mDataBean.getCharmSwitch() == 1 ? R.drawable.icon_mic_open : R.drawable.icon_mic_off);
            MethodInfo.onClickEventEnd();
        });
        wealth_rank_iv.setOnClickListener(v -> {
            MethodInfo.onClickEventEnter(v, DialogSetRankMysteryMan.class);
            if (mDataBean.getWealthSwitch()==0){
                mDataBean.setWealthSwitch(1);
            }else {
                mDataBean.setWealthSwitch(0);
            }
            wealth_rank_iv.setImageResource(mDataBean.getWealthSwitch() == 1 ? R.drawable.icon_mic_open : R.drawable.icon_mic_off);
            MethodInfo.onClickEventEnd();
        });


        holder.getView(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogSetRankMysteryMan.class);
                // The request is only started here. dismiss follows at once, so the result toast
                // arrives after the dialog has gone.
                setUserPrivacy();
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

        // Cancel sends nothing, but it does not undo taps already written to the bean.
        holder.getView(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogSetRankMysteryMan.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
    }


    /**
     * Sends the bean's current values, not the snapshot. For example, charm tapped from 1 to 0
     * sends charmSwitch=0 along with the unchanged wealth value.
     */
    public void setUserPrivacy() {
        Map<String, Object> map = new HashMap<>();
        map.put("charmSwitch", mDataBean.getCharmSwitch());
        map.put("wealthSwitch", mDataBean.getWealthSwitch());

        // The request runs on the io scheduler and the callbacks on the main thread, so the toasts
        // and the bean restore happen on the UI thread.
        mGetUserInfoModel.setUserPrivacy(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseData>("UserInfoNewFragment") {
                    @Override
                    public void next(BaseData baseData) {
                        // Code 0 is reported as success. Other codes and errors restore the
                        // previous switch values and report failure.
                        if (baseData.getCode() == 0) {
                            ToastUtils.showToastShort("设置成功");
                        } else {
                            restoreSwitches();
                        }
                    }

                    @Override
                    public void error(BaseData baseData) {
                        restoreSwitches();
                    }
                });
    }

    /**
     * Puts back the values seen when the view was built; e.g. charm tapped from 1 to 0 and then
     * rejected returns to 1. The icons are not redrawn here.
     */
    private void restoreSwitches() {
        mDataBean.setCharmSwitch(mSavedCharmSwitch);
        mDataBean.setWealthSwitch(mSavedWealthSwitch);
        ToastUtils.showToastShort("设置失败");
    }

    @Override
    protected void dismissCallBack() {
    }

    protected void hideInputKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) this.getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void setSendChatOrderContentListener(SendContentListener sendMsgContentListener) {
        this.sendMsgContentListener = sendMsgContentListener;
    }

    public interface SendContentListener {
        void sendMsgContentListener(String content);
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // A fixed 345 by 250 size, centred, in the base class's units.
        return super.show(manager)
                .setWidth(345)
                .setHeight(250)
                .setGravity(Gravity.CENTER);

    }
}
