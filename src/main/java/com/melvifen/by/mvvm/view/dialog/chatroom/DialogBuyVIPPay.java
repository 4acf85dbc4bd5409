/*
 * Shows a bottom-anchored sheet where the user picks WeChat Pay or Alipay for the VIP price held
 * in vipPriceBean, then asks UserCommModelView to create the matching order. Building the content
 * in showDialog also subscribes to the model view's WeChat and Alipay order LiveData, and each
 * order that arrives is handed straight to the payment SDK for that channel. The field type is the
 * single shared selection. The row clicks and the two mutually exclusive checkbox listeners update
 * it, and the commit button reads it. Payment outcomes come back as PayEvent objects, which
 * reEvent turns into a toast, dismissing the dialog only on success.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.VipPriceBean;
import com.p.component_data.bean.WxPayInfo;
import com.p.component_data.event.PayEvent;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.modelview.UserCommModelView;
import com.melvifen.by.mvvm.utils.Utils;
import com.melvifen.by.pay.PayCallback;
import com.melvifen.by.pay.WxpayUtil;
import com.melvifen.by.pay.alipay.AliPayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Extends NiceDialog so that showDialog can chain the layout, gravity, height and dim settings
 * before calling show.
 */
public class DialogBuyVIPPay extends NiceDialog {

    /**
     * Supplies the price id sent with the order. It must be set through setVipPriceBean before the
     * commit button is tapped, because the click handler reads its id directly.
     */
    private VipPriceBean vipPriceBean;
    /**
     * Callback contract for a chosen payment way. onDismiss has an empty default, so implementers
     * only need to provide selectedPayWay.
     */
    public interface PayWayCallback{
         void selectedPayWay(int tag);
         default void onDismiss(){}
    }

    /**
     * Creates a new dialog. The setters and showDialog act on the dialog they are called on.
     */
    public static DialogBuyVIPPay with(Context context) {
        return new DialogBuyVIPPay(context);
    }

    private PayWayCallback payWayCallback;

    public PayWayCallback getPayWayCallback() {
        return payWayCallback;
    }

    public DialogBuyVIPPay setPayWayCallback(PayWayCallback payWayCallback) {
        this.payWayCallback = payWayCallback;
        return this;
    }

    public DialogBuyVIPPay setVipPriceBean(VipPriceBean vipPriceBean) {
        this.vipPriceBean = vipPriceBean;
        return this;
    }

    public DialogBuyVIPPay() {
    }

    private DialogBuyVIPPay(Context mContext) {
        this.mContext = mContext;
    }


    private View mView = null;
    private UserCommModelView modelView;
    private boolean isShowing;
    private Context mContext;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Defaults to WeChat, so committing without touching either row starts a WeChat order. The
     * same value is passed to the model view as the payment type argument.
     */
    private int type=1;//0 ali  1   wx



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the content, binds the payment observers to this dialog's lifecycle, and shows it.
     */
    public void showDialog(FragmentManager manager) {
        setLayoutId(R.layout.dialog_vip_pay_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder viewHolder, BaseNiceDialogNoAni iDialog) {
                        // A fresh model view is created each time the content is built. The
                        // observers below use this dialog as their lifecycle owner, so they stop
                        // receiving orders once the dialog is destroyed.
                        modelView=new UserCommModelView(getActivity().getApplication());
                        //微信返回信息
                        modelView.getWxPayInfoMutableLiveData().observe(DialogBuyVIPPay.this, new Observer<WxPayInfo>() {
                            // WeChat order info from the model view is passed unchanged to the
                            // WeChat SDK request. The WeChat payment result is not handled in this
                            // observer.
                            @Override
                            public void onChanged(WxPayInfo wxPayInfo) {
                                WxpayUtil.getInstance().sendReq(getActivity(),wxPayInfo.getData());
                            }
                        });
                        modelView.getAliPayInfoMutableLiveData().observe(DialogBuyVIPPay.this, new Observer<AliPayInfo>() {
                            @Override
                            public void onChanged(AliPayInfo aliPayInfo) {
                                // Starts the Alipay flow with the order data. On success a newly
                                // created PayEvent is posted on the default EventBus so that
                                // subscribers such as reEvent can react, while the error path does
                                // nothing.
                                AliPayUtil.getInstance().payV2(aliPayInfo.getData(), getActivity(), new PayCallback() {
                                    @Override
                                    public void Succeess() {
                                        EventBus.getDefault().post(new PayEvent());
                                    }

                                    @Override
                                    public void Error() {
                                    }
                                });
                            }
                        });
                        viewHolder.setOnClickListener(R.id.close_iv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each click handler runs its work between onClickEventEnter and
                                // onClickEventEnd, and every early return in the commit handler
                                // calls onClickEventEnd first.
                                MethodInfo.onClickEventEnter(v, DialogBuyVIPPay.class);
                                dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });

                        // The two rows act as larger tap targets that select their checkbox.
                        ConstraintLayout payWx=viewHolder.getView(R.id.pay_ll_wx);
                        ConstraintLayout payAli=viewHolder.getView(R.id.pay_ll_ali);

                        CheckBox boxWx=viewHolder.getView(R.id.pay_box_wx);
                        CheckBox boxAli=viewHolder.getView(R.id.pay_box_ali);

                        payWx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogBuyVIPPay.class);
                                // Setting both boxes explicitly fires their change listeners,
                                // which restyle the rows. Assigning type here keeps it correct
                                // even when the box was already checked and no listener fired.
                                boxWx.setChecked(true);
                                boxAli.setChecked(false);
                                type=1;
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        payAli.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogBuyVIPPay.class);
                                boxAli.setChecked(true);
                                boxWx.setChecked(false);
                                type=0;
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        boxWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                // Keeps the boxes exclusive without looping. Checking WeChat sets
                                // Alipay to false, and Alipay's listener then sets WeChat to true,
                                // which is unchanged and so fires nothing further.
                                boxAli.setChecked(!b);
                                if (b){
                                    type=1;
                                    // Only the checked row gets the highlight drawable, and the
                                    // other row's background is cleared.
                                    payWx.setBackgroundResource(R.drawable.shape_a283f9_4_radius_aph8);
                                    payAli.setBackground(null);
                                }
                            }
                        });
                        // Mirror of the WeChat listener: it sets type to 0 and highlights the
                        // Alipay row.
                        boxAli.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                boxWx.setChecked(!b);
                                if (b){
                                    type=0;
                                    payAli.setBackgroundResource(R.drawable.shape_a283f9_4_radius_aph8);
                                    payWx.setBackground(null);
                                }
                            }
                        });

                        viewHolder.getView(R.id.commit_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogBuyVIPPay.class);
                                if (type==-1){
                                    ToastUtils.showToastShort("请选择支付方式");
                                    MethodInfo.onClickEventEnd();
                                    return;
                                }
                                // WeChat must be installed before a WeChat order is created.
                                // Alipay has no such check, so choosing it always goes on to the
                                // order call.
                                if (type==1&&!Utils.isWeixinAvilible(getContext().getApplicationContext())){
                                    ToastUtils.showToastShort("您未安装微信,请换一种支付方式");
                                    MethodInfo.onClickEventEnd();
                                    return;
                                }
                                // A type of 1 goes to the WeChat order call and any other value
                                // goes to the Alipay one. Both pass the type and the price id.
                                if(type==1){
                                    modelView.buyWeChatPayVip(type, vipPriceBean.getId());
                                }else{
                                    modelView.buyAliPayVip(type, vipPriceBean.getId());
                                }
                                MethodInfo.onClickEventEnd();
                            }
                        });
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setHeight(336)
                .setDimAmount(0.4f)
                .show(manager);
        // Marks the dialog as shown right after show is requested. Nothing in this class clears
        // the flag except setShowing.
        isShowing=true;
    }


    //支付反馈
    @Subscribe
    public void reEvent(PayEvent event) {
        // Code 0 means success and closes the dialog. Code -1 shows a failure toast, and every
        // other code is treated as a cancellation that leaves the dialog open.
        if (event.code == 0) {
            ToastUtils.showToastShort("支付成功");
            dismiss();
        }
        else if (event.code==-1){
            ToastUtils.showToastShort("支付失败");
        }
        else{
            ToastUtils.showToastShort("支付取消");
        }
    }

    protected void hideInputKeyboard(View view){
        // Requires the dialog to be attached to an activity. It hides the soft keyboard tied to
        // the given view's window.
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
