/*
 * Shows a centred confirmation dialog stating how much a VIP purchase costs, using the
 * first-purchase or renewal price, and submits the purchase through UserCommModelView when the
 * user confirms. with() stores the new dialog in a static field. The setters return that stored
 * dialog instead of this, and showDialog configures and shows it, so a chain must start with
 * with() and no other with() call may come in between. The purchase result from the model view
 * becomes a PayEvent carrying the server code, which is posted on the default EventBus before the
 * dialog dismisses itself. reEvent maps PayEvent codes to toasts without dismissing.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.VipPriceBean;
import com.p.component_data.event.PayEvent;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.modelview.UserCommModelView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DialogBuyVIPTip extends NiceDialog {

    public static DialogBuyVIPTip with(Context context) {
        instance = new DialogBuyVIPTip(context);
        return instance;
    }
    public interface PayWayCallback{
        void selectedPayWay(int tag);
        default void onDismiss(){}
    }
    /**
     * Shared by all dialogs of this class; each with() call overwrites it.
     */
    private static DialogBuyVIPTip instance;
    private Context mContext;
    private UserCommModelView modelView;

    public DialogBuyVIPTip() {
    }

    private DialogBuyVIPTip(Context mContext) {
        this.mContext = mContext;
    }

    private boolean isFirstBuy;

    private VipPriceBean vipPriceBean;
    public PayWayCallback getPayWayCallback() {
        return payWayCallback;
    }

    public DialogBuyVIPTip setPayWayCallback(PayWayCallback payWayCallback) {
        this.payWayCallback = payWayCallback;
        // Returns the static instance, not this. It is null if with() was never called or if the
        // stored dialog has been destroyed.
        return instance;
    }

    public DialogBuyVIPTip setVipPriceBean(VipPriceBean vipPriceBean) {
        this.vipPriceBean = vipPriceBean;
        return instance;
    }
    public DialogBuyVIPTip setFirstBuy(boolean firstBuy) {
        this.isFirstBuy = firstBuy;
        return instance;
    }



    private PayWayCallback payWayCallback;

    private boolean isShowing;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard keeps a newer dialog stored when an older one is destroyed after it.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Precondition: with() and setVipPriceBean must both have been called, because the price and
     * id are read from vipPriceBean when the content is built and when the user confirms.
     */
    public void showDialog(FragmentManager manager, LifecycleOwner owner) {
        instance.setLayoutId(R.layout.dialog_buy_vip_tip)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder viewHolder, BaseNiceDialogNoAni iDialog) {
                        TextView tvMoney = viewHolder.getView(R.id.tv_money);
                        modelView=new UserCommModelView(getActivity().getApplication());
                        // Observed with the caller's owner rather than this dialog, so the
                        // observer lives as long as that owner. Each content build adds another
                        // observer on a new model view.
                        modelView.getBuyVipMutableLiveData().observe(owner, new Observer<BaseData>() {
                            @Override
                            public void onChanged(BaseData baseData) {
                                PayEvent event=new PayEvent();
                                // The server code becomes the event code, so 0 reaches reEvent as
                                // success and -1 as failure.
                                event.code=baseData.getCode();
                                EventBus.getDefault().post(event);
                                dismiss();
                            }
                        });
                        viewHolder.setOnClickListener(R.id.close_iv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogBuyVIPTip.class);
                                dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        viewHolder.getView(R.id.commit_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogBuyVIPTip.class);
                                // Passes 3 as the payment type, unlike the 0 and 1 used for Alipay
                                // and WeChat in the payment dialog.
                                modelView.buyVipPay(3,vipPriceBean.getId());
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        // The price is multiplied by 100 before rounding, so a price of 12.5 is
                        // shown as 1250.
                        int money = (int) Math.round((isFirstBuy == true ? vipPriceBean.getFirstPrice() : vipPriceBean.getRenewPrice()) * 100);
                        // The first-purchase price applies when setFirstBuy(true) was called,
                        // otherwise the renewal price. For example, a renewal price of 3.0 is
                        // shown as 300.
                        tvMoney.setText("本次开通花费" + money + "星钻");
                    }
                })
                .setGravity(Gravity.CENTER)
                .setHeight(191)
                .setMargin(50)
                .setDimAmount(0.4f)
                .show(manager);
        isShowing=true;
    }


    //支付反馈
    @Subscribe
    public void reEvent(PayEvent event) {
        // Only shows a toast. The LiveData observer has already dismissed the dialog after posting
        // the event.
        if (event.code == 0) {
            ToastUtils.showToastShort("支付成功");
        }
        else if (event.code==-1){
            ToastUtils.showToastShort("支付失败");
        }
        else{
            ToastUtils.showToastShort("支付取消");
        }
    }

    protected void hideInputKeyboard(View view){
        // Requires the dialog to be attached to an activity, since the service is fetched from
        // getActivity.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }



    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }
}
