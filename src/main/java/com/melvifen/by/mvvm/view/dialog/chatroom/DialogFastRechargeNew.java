/*
 * Shows a bottom recharge sheet after fetching the user's wallet. The sheet displays the balance,
 * the shortfall against a required amount and a three-column grid of six fixed packages. Tapping a
 * package runs a certification and top-up quota check, then opens the DialogFastRechargePay sheet.
 * That sheet's callback sends payWay 0 to Alipay and any other value to WeChat; each path places
 * an order through ChatRoomModel and hands the reply to the pay utility. An Alipay success
 * refreshes the wallet directly, while the WeChat result arrives as a PayEvent through EventBus,
 * for which this object registers just before sending and unregisters on the first event.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.RechargeInfo;
import com.p.component_data.bean.UnauthorizedTopUpBean;
import com.p.component_data.bean.WxPayInfo;
import com.p.component_data.event.PayEvent;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvp.model.CheckIcModel;
import com.melvifen.by.mvp.model.GetWalletInfoModel;
import com.melvifen.by.mvp.view.activity.ChatActivity;
import com.melvifen.by.mvp.view.activity.RechargeDiamondActivity;
import com.melvifen.by.mvvm.adapter.RechargeDialogListAdapter;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.view.activity.user.UserAttestationActivity;
import com.melvifen.by.mvvm.view.activity.wallet.ExchangeStarDiamondActivity;
import com.melvifen.by.pay.PayCallback;
import com.melvifen.by.pay.WxpayUtil;
import com.melvifen.by.pay.alipay.AliPayUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//极速充值
public class DialogFastRechargeNew extends NiceDialog {
    /**
     * Pay-way sheet built once in initDialog; its callbacks start the payment and close this
     * dialog.
     */
    private DialogFastRechargePay fastRechargePayDialog;
    private Context mContext;
    private Activity activity;
    private View mView = null;
    private FastRechargeCallback fastRechargeCallback;
    private ChatRoomModel mChatRoomModel;
    private GetWalletInfoModel mGetWalletModel;
    /**
     * Wallet snapshot from the latest wallet request; the balance texts and the exchange button
     * read it, and it is refreshed after a payment succeeds.
     */
    private MyWalletInfo walletInfo;
    /**
     * Package tapped last in the grid. It is stored before checkIc because the asynchronous check
     * reads it when opening the pay-way sheet, so a second tap before the reply replaces it.
     */
    private RechargeInfo mRechargeInfo;
    private CheckIcModel mCheckIcModel = new CheckIcModel();

    private LocalUserUtils mLocalUserUtils;

    /**
     * Fields set by the private constructor stay null on an object made this way.
     */
    public DialogFastRechargeNew() {
    }

    private DialogFastRechargeNew(Context context, Activity activity) {
        this.mContext = context;
        this.activity = activity;
        this.mChatRoomModel = new ChatRoomModel();
        this.mGetWalletModel = new GetWalletInfoModel();
        // Built here so the pay-way sheet and its callback exist before any package can be tapped.
        initDialog();
    }

    /**
     * This is the only path that creates the models and the pay-way dialog.
     */
    public static DialogFastRechargeNew with(Context context, Activity activity) {
        return new DialogFastRechargeNew(context, activity);
    }

    /**
     * 初始化挑选支付方式窗口
     */
    private void initDialog() {
        // The sheet's onDismiss closes this dialog too, so both sheets go away once a pay way is
        // confirmed; selectedPayWay has already started the order by then.
        fastRechargePayDialog = DialogFastRechargePay.with(mContext);
        fastRechargePayDialog.setFastRechargePayWayCallback(new DialogFastRechargePay.FastRechargePayWayCallback() {
            @Override
            public void selectedPayWay(int payWay, String money) {
                payRecharge(payWay,money);
            }

            @Override
            public void onDismiss() {
                dismiss();
            }
        });
    }

    /**
     * payWay 0 goes to Alipay and any other value to WeChat; the pay-way sheet only calls back
     * with 0 or 1, because it rejects -1 itself.
     */
    private void payRecharge(int payWay, String money){
        if (payWay == 0)
            rechargeByAli(money, payWay);
        else
            rechargeByWx(money, payWay);
    }

    public void setFastRechargeCallback(FastRechargeCallback fastRechargeCallback) {
        this.fastRechargeCallback = fastRechargeCallback;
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
    }

    /**
     * Fetches the wallet first and builds the layout only when the reply code is 0; other codes
     * and request errors leave nothing shown. needPrice is compared with the diamond balance to
     * give the shortfall.
     */
    public void showDialog(FragmentManager fragmentManager, double needPrice) {
        Map<String, Object> map = new HashMap<>();
        mGetWalletModel.getWalletInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData data) {
                        if (data.getCode() == 0) {
                            // Cached so the click handlers bound below can read it later.
                            walletInfo = (MyWalletInfo) data;
                            DialogFastRechargeNew.this.setLayoutId(R.layout.dialog_fast_recharge_layout)
                                    .setConvertListener(new ViewConvertListener() {
                                        @Override
                                        protected void convertView(ViewHolder holder, BaseNiceDialogNoAni baseNiceDialog) {
                                            //钱包余额
                                            TextView mWalletTv = holder.getView(R.id.mWallet_tv);
                                            TextView needPriceTv = holder.getView(R.id.need_price_tv);
                                            mWalletTv.setText(String.valueOf(walletInfo.getData().getDiamond()));
                                            // Shortfall is needPrice minus the balance as a
                                            // double, e.g. needPrice 100 and 30 diamonds give
                                            // 还差70.0星钻; a balance above needPrice gives a negative
                                            // number.
                                            String price = "还差" + String.valueOf(needPrice - walletInfo.getData().getDiamond()) + "星钻";
                                            needPriceTv.setText(price);

                                            RecyclerView recyclerView = holder.getView(R.id.fast_recharge_rcv);
                                            // Six fixed packages, laid out three per row by the
                                            // grid below, so two rows.
                                            List<RechargeInfo> infos = new ArrayList<>();
                                            infos.add(new RechargeInfo("6", "600"));
                                            infos.add(new RechargeInfo("30", "3000"));
                                            infos.add(new RechargeInfo("60", "6000"));
                                            infos.add(new RechargeInfo("128", "12800"));
                                            infos.add(new RechargeInfo("418", "41800"));
                                            infos.add(new RechargeInfo("648", "64800"));

                                            RechargeDialogListAdapter adapter =
                                                    new RechargeDialogListAdapter(getContext(), infos);

                                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                                            recyclerView.setAdapter(adapter);

                                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                    // Remember the tapped package, then run the
                                                    // certification and quota check before any payment
                                                    // sheet opens.
                                                    mRechargeInfo = infos.get(position);
                                                    checkIc();
                                                }
                                            });

                                            holder.getView(R.id.exchange).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    MethodInfo.onClickEventEnter(v, DialogFastRechargeNew.class);
                                                    //点击快速充值兑换星钻按钮
                                                    Intent i = new Intent(getContext(), ExchangeStarDiamondActivity.class);
                                                    // Passes the cached wallet money, cast to int, under
                                                    // the key canWithdraw.
                                                    i.putExtra("canWithdraw", (int) walletInfo.getData().getMoney());
                                                    startActivity(i);
                                                    MethodInfo.onClickEventEnd();
                                                }
                                            });

                                            //更多充值
                                            holder.getView(R.id.moreRechargeTv).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    MethodInfo.onClickEventEnter(v, DialogFastRechargeNew.class);
                                                    Intent i = new Intent(getContext(), RechargeDiamondActivity.class);
                                                    startActivity(i);
                                                    MethodInfo.onClickEventEnd();
                                                }
                                            });

                                            //QQ在线客服
                                            holder.getView(R.id.to_QQ_chat_iv).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    MethodInfo.onClickEventEnter(v, DialogFastRechargeNew.class);
                                                    toQQChat();
                                                    MethodInfo.onClickEventEnd();
                                                }
                                            });
                                        }
                                    })
                                    .setGravity(Gravity.BOTTOM)
                                    .setHeight(349)
                                    .setDimAmount(0.4f)
                                    .show(fragmentManager);
                            // Reached only after a successful fetch has called show().
                            isShowing = true;
                        }
                    }

                    @Override
                    public void error(BaseData data) {

                    }
                });
    }

    /**
     * Asks the server whether this user may top up. Code 0 with isCert 0 opens certification; with
     * count above 0 it opens the pay-way sheet for mRechargeInfo; with count 0 or less it shows a
     * used-up toast. Any other code toasts the server message, and request errors are ignored.
     */
    private void checkIc() {
        HashMap<String, Object> map = new HashMap<>();
        mCheckIcModel.getNauthorizedTopUp(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData data) {
                        if (data.getCode() == 0) {
                            UnauthorizedTopUpBean bean = (UnauthorizedTopUpBean) data;
                            if (bean.getData().getIsCert() == 0) {
                                startActivity(new Intent(getContext(), UserAttestationActivity.class));
                            } else {
                                if (bean.getData().getCount() > 0) {
                                    //弹出支付方式
                                    fastRechargePayDialog.showDialog(getFragmentManager(), mRechargeInfo);

                                } else {
                                    ToastUtil.toastShortMessage("您的充值次数已用完");
                                }
                            }
                        } else {
                            ToastUtil.toastShortMessage(data.getMsg());
                        }
                    }

                    @Override
                    public void error(BaseData data) {

                    }
                });
    }


    /**
     * 支付宝充值
     */
    public void rechargeByAli(String roomId, int payType) {
        // The first argument is sent as totalMoney and payType as financePlatform, so through
        // payRecharge the package price and 0 go to the server.
        Map<String, Object> map = new HashMap<>();
        map.put("totalMoney", roomId);
        map.put("financePlatform", payType);
        mChatRoomModel.rechargeByAli(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                AliPayInfo aliPayInfo = (AliPayInfo) data;
                // Uses the activity handed to with(), which stays set even after this dialog is
                // dismissed.
                AliPayUtil.getInstance().payV2(aliPayInfo.getData(), activity, new PayCallback() {
                    @Override
                    public void Succeess() {
                        // Refresh the cached wallet; a failed payment is ignored in Error.
                        getWalletInfo();
                    }

                    @Override
                    public void Error() {

                    }
                });
            }

            @Override
            public void error(BaseData data) {
                ToastUtils.showToastShort("下单失败，请稍后重试");
            }
        });
    }

    /**
     * 微信充值
     */
    public void rechargeByWx(String roomId, int payType) {
        // Same request shape as the Alipay path: the first argument is sent as totalMoney and
        // payType as financePlatform.
        Map<String, Object> map = new HashMap<>();
        map.put("totalMoney", roomId);
        map.put("financePlatform", payType);
        mChatRoomModel.rechargeByWx(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                WxPayInfo wxPayInfo = (WxPayInfo) data;
                // Register before sending the request so the PayEvent carrying the result reaches
                // reEvent; the isRegistered check stops EventBus throwing on a second registration
                // when another order is still pending.
                if (!EventBus.getDefault().isRegistered(DialogFastRechargeNew.this)) {
                    EventBus.getDefault().register(DialogFastRechargeNew.this);
                }
                WxpayUtil.getInstance().sendReq(activity, wxPayInfo.getData());
            }

            @Override
            public void error(BaseData data) {
                ToastUtils.showToastShort("下单失败，请稍后重试");
            }
        });
    }


    /**
     * 获取用户钱包信息
     */
    private void getWalletInfo() {
        // Replaces walletInfo with the reply without checking its code; only the cached field
        // changes, for later readers such as the exchange button.
        Map<String, Object> map = new HashMap<>();
        mGetWalletModel.getWalletInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData data) {
                        walletInfo = (MyWalletInfo) data;
                    }

                    @Override
                    public void error(BaseData data) {

                    }
                });
    }

    @Subscribe
    public void reEvent(PayEvent event) {
        // Unregister first, so each WeChat order gets at most one handled event and the next order
        // registers again. Code 0 counts as success and refreshes the wallet, -1 as failure, and
        // every other code as cancelled.
        EventBus.getDefault().unregister(this);
        if (event.code == 0) {
            ToastUtils.showToastShort("支付成功");
            getWalletInfo();
        } else if (event.code == -1) {
            ToastUtils.showToastShort("支付失败");
        } else {
            ToastUtils.showToastShort("支付取消");
        }
    }


    private void toQQChat() {
        String key = "YOUR_SERVICE_KEY";
        // Starts the service chat through ChatActivity using the context given to with().
        ChatActivity.serviceStart( mContext, 1, key, "在线客服");
    }

    /**
     * Relies on getActivity(), so call it only while the dialog is attached to an activity.
     */
    protected void hideInputKeyboard(View v) {
        ((InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))  // 隐藏输入键盘
                .hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Set true by showDialog; nothing in this class sets it back, so the owner clears it through
     * setShowing.
     */
    private boolean isShowing;

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    /**
     * Owner callback with payWay and payMoney; onDismiss has an empty default, so implementers may
     * leave it out.
     */
    public interface FastRechargeCallback {
        void FastRecharge(int payWay, String payMoney);
        default void onDismiss(){}
    }
}
