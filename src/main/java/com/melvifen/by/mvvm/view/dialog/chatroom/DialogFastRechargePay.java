/*
 * Bottom sheet that shows one recharge package and lets the user pick Alipay or WeChat before
 * confirming. The chosen way is kept in type, which starts at -1 for none, becomes 0 for Alipay
 * and 1 for WeChat. On confirm, it checks that a way was chosen and that WeChat is installed when
 * WeChat was picked. It then reports the way and the package price through
 * FastRechargePayWayCallback and closes. A static field tracks the latest object made by with().
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.RechargeInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.Utils;

//极速充值，选择支付方式
public class DialogFastRechargePay extends NiceDialog {
    /**
     * Latest object made by with(); onDestroy clears it only if it still points to the object
     * being destroyed, so a newer sheet's reference survives an older sheet's destruction.
     */
    private static DialogFastRechargePay instance;
    private Context mContext;
    private View mView = null;
    private FastRechargePayWayCallback fastRechargePayWayCallback;
    /**
     * Chosen pay way. showDialog does not reset it, so a choice from an earlier showing of the
     * same object stays in effect.
     */
    private int type = -1;

    public DialogFastRechargePay() {
    }

    private DialogFastRechargePay(Context context) {
        this.mContext = context;
    }

    /**
     * Each call makes a new sheet and overwrites instance.
     */
    public static DialogFastRechargePay with(Context context) {
        instance = new DialogFastRechargePay(context);
        return instance;
    }

    public void setFastRechargePayWayCallback(FastRechargePayWayCallback fastRechargePayWayCallback) {
        this.fastRechargePayWayCallback = fastRechargePayWayCallback;
    }

    /**
     * dialog创建时的回调
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * dialog关闭时的回调
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    public void showDialog(FragmentManager fragmentManager, RechargeInfo rechargeInfo) {
        // Configures and shows the object that instance refers to; it falls back to this only when
        // instance was cleared.
        if (instance == null) {
            instance = this;
        }
        instance.setLayoutId(R.layout.dialog_fast_recharge_pay_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni baseNiceDialog) {
                        TextView getMoneyTv = holder.getView(R.id.get_money_tv);
                        LinearLayout payMoneyAliPayLl = holder.getView(R.id.pay_money_alypay_ll);
                        LinearLayout payMoneyWechatLl = holder.getView(R.id.pay_money_wechat_ll);

                        TextView payMoneyAliPayTv = holder.getView(R.id.pay_money_alypay_tv);
                        TextView payMoneyWechatTv = holder.getView(R.id.pay_money_wechat_tv);

                        // The package limit goes to get_money_tv, and the price followed by 元 goes
                        // to both pay-option labels.
                        getMoneyTv.setText(String.valueOf(rechargeInfo.getRechargeLimit()));
                        payMoneyAliPayTv.setText(rechargeInfo.getPrice() +"元");
                        payMoneyWechatTv.setText(rechargeInfo.getPrice() +"元");


                        payMoneyAliPayLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogFastRechargePay.class);
                                //支付宝支付
                                type = 0;
                                // Swap the backgrounds so only the chosen option looks checked.
                                payMoneyAliPayLl.setBackgroundResource(R.drawable.icon_checked_alypay);
                                payMoneyWechatLl.setBackgroundResource(R.drawable.icon_pay_way_bg);
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        payMoneyWechatLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogFastRechargePay.class);
                                //微信支付
                                type = 1;
                                payMoneyAliPayLl.setBackgroundResource(R.drawable.icon_pay_way_bg);
                                payMoneyWechatLl.setBackgroundResource(R.drawable.icon_checked_wechat);
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        holder.getView(R.id.commit_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogFastRechargePay.class);
                                // A pay way must be chosen first, then WeChat must be installed if
                                // it was chosen; each failed check toasts and keeps the sheet
                                // open.
                                if (type == -1){
                                    ToastUtils.showToastShort("请选择支付方式");
                                    MethodInfo.onClickEventEnd();
                                    return;
                                }

                                if (type == 1 && !Utils.isWeixinAvilible(getContext().getApplicationContext())){
                                    ToastUtils.showToastShort("您未安装微信,请换一种支付方式");
                                    MethodInfo.onClickEventEnd();
                                    return;
                                }

                                // With no callback set, the sheet stays open and nothing is paid.
                                // Otherwise selectedPayWay starts the order with the package
                                // price, onDismiss lets the owner close itself, and then this
                                // sheet closes.
                                if (fastRechargePayWayCallback != null) {
                                    fastRechargePayWayCallback.selectedPayWay(type, rechargeInfo.getPrice());
                                    if (fastRechargePayWayCallback!=null){
                                        fastRechargePayWayCallback.onDismiss();
                                    }
                                    dismiss();
                                }
                                MethodInfo.onClickEventEnd();
                            }
                        });
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setHeight(235)
                .setDimAmount(0.4f)
                .show(fragmentManager);
        isShowing = true;
    }

    /**
     * Relies on getActivity(), so call it only while the sheet is attached.
     */
    protected void hideInputKeyboard(View v) {
        ((InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))  // 隐藏输入键盘
                .hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Set true by showDialog; nothing here sets it back, so the owner clears it through
     * setShowing.
     */
    private boolean isShowing;

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    public interface FastRechargePayWayCallback {
        void selectedPayWay(int payType, String money);

        default void onDismiss() {
        }
    }
}
