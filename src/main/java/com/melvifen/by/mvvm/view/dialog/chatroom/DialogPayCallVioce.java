/*
 * Gates a paid voice-call match behind a diamond balance check. Tapping the pay row fetches the
 * wallet; if it holds at least specialPrice, the caller's MatchingCallVoiceCallBack runs and the
 * dialog closes. Otherwise a fast recharge dialog offers Alipay or WeChat top-up. The chosen
 * channel goes through ChatRoomModelView, whose LiveData emits order info that this dialog hands
 * to the matching pay helper. After a successful Alipay payment, or a PayEvent with code 0, the
 * balance is fetched again, so a finished recharge leads straight back into the same check.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.p.component_base.base.MySubscriber;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.WxPayInfo;
import com.p.component_data.event.PayEvent;
import com.melvifen.by.R;
import com.melvifen.by.mvp.model.GetWalletInfoModel;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.FindModelView;
import com.melvifen.by.pay.PayCallback;
import com.melvifen.by.pay.WxpayUtil;
import com.melvifen.by.pay.alipay.AliPayUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class DialogPayCallVioce extends BaseNiceDialogNoAni {
    protected ChatRoomModelView chatRoomModelView;

    /**
     * Threshold compared with the wallet balance. The constructor fixes it at 100, and it is also
     * handed to the recharge dialog together with the current balance.
     */
    private double specialPrice;//开始匹配所需的钻石数
    /**
     * Optional; when it is null, a sufficient balance only closes the dialog and no matching
     * starts.
     */
    private MatchingCallVoiceCallBack callBack;
    private GetWalletInfoModel mGetWalletModel;
    private DialogFastRecharge fastRechargeDialog;//快速充值弹框

    private FindModelView mFindModelView;

    public DialogPayCallVioce() {
        specialPrice = 100;
    }

    public interface MatchingCallVoiceCallBack {
        void startMatching();
    }

    public void setCallBack(MatchingCallVoiceCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_pay_call_voice_layout;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
        // The model and view-model are rebuilt each time the view is converted. The LiveData
        // observers below use this dialog as lifecycle owner, so they stop delivering once it is
        // destroyed.
        mGetWalletModel = new GetWalletInfoModel();
        chatRoomModelView = new ChatRoomModelView(getActivity());
        holder.setOnClickListener(R.id.close_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        holder.setOnClickListener(R.id.pay_call_time_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWalletInfo();
            }
        });
        // Emits after rechargeByAli. The order data goes to the Alipay helper, and on success the
        // balance is checked again, so a large enough top-up starts matching without another tap.
        // The error callback does nothing.
        chatRoomModelView.getAliPayInfoMutableLiveData().observe(this, new Observer<AliPayInfo>() {
            @Override
            public void onChanged(AliPayInfo aliPayInfo) {
                AliPayUtil.getInstance().payV2(aliPayInfo.getData(), getActivity(), new PayCallback() {
                    @Override
                    public void Succeess() {
                        getWalletInfo();
                    }

                    @Override
                    public void Error() {

                    }
                });
            }
        });

        // For WeChat the request is only sent and no result callback is attached here. Any recheck
        // of the balance then depends on reEvent receiving a PayEvent with code 0.
        chatRoomModelView.getWxPayInfoMutableLiveData().observe(this, new Observer<WxPayInfo>() {
            @Override
            public void onChanged(WxPayInfo wxPayInfo) {
                WxpayUtil.getInstance().sendReq(getActivity(), wxPayInfo.getData());
            }
        });
    }

    /**
     * Fetches the balance on the io scheduler and handles the result on the main thread, because
     * both outcomes touch dialogs. If the balance covers specialPrice, it notifies the callback
     * and closes. Otherwise, while this dialog is still open, it opens the fast recharge dialog,
     * which is given the current balance and the price.
     */
    private void getWalletInfo() {
        HashMap<String, Object> hashMap = new HashMap<>();
        mGetWalletModel.getWalletInfo(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData baseData) {
                        // The cast assumes the wallet call delivers a MyWalletInfo. Because the
                        // comparison is >=, a balance of exactly 100 with specialPrice 100 starts
                        // matching, while 99 takes the recharge branch.
                        MyWalletInfo myWalletInfo = ((MyWalletInfo) baseData);
                        if (myWalletInfo.getData().getDiamond() >= specialPrice) {
                            if (callBack != null) callBack.startMatching();
                            dismiss();
                        } else {
                            ToastUtils.showToastLong("您的余额不足，请充值哦~");
                            // Closed while the balance was on its way: no dialog to hold the recharge one.
                            if (!isAdded()) return;
                            // A new recharge dialog is built on every shortfall and replaces the
                            // earlier field value. Its callback routes the chosen channel and
                            // amount into payRecharge.
                            fastRechargeDialog = DialogFastRecharge.with(getContext());
                            fastRechargeDialog.setFastRechargeCallback(new DialogFastRecharge.FastRechargeCallback() {
                                @Override
                                public void FastRecharge(int type, String money) {
                                    payRecharge(type, money);
                                }
                            });
                            if (fastRechargeDialog != null && !fastRechargeDialog.isShowing()) {
                                // Shown through the child fragment manager, so it is tied to this
                                // dialog's fragment.
                                fastRechargeDialog.showDialog(getChildFragmentManager(), myWalletInfo, myWalletInfo.getData().getDiamond(), specialPrice);
                            }
                        }
                    }

                    // Errors from the wallet request are ignored, so the tap produces no visible
                    // result.
                    @Override
                    public void error(BaseData baseData) {

                    }
                });
    }

    private void payRecharge(int type, String money) {
        // Type 0 selects Alipay and every other value selects WeChat; the type is forwarded
        // unchanged to the view-model.
        if (type == 0) {
            chatRoomModelView.rechargeByAli(money, type);
        } else {
            chatRoomModelView.rechargeByWx(money, type);
        }
    }

    /**
     * 订阅支付回调事件
     */
    @Subscribe
    public void reEvent(PayEvent payEvent) {
        // Code 0 shows a success toast and refetches the balance, which may go on to start
        // matching. Code -1 is reported as failure, and any other code is reported as a cancel.
        if (payEvent.code == 0) {
            ToastUtils.showToastShort("支付成功");
            getWalletInfo();
        } else if (payEvent.code == -1) {
            ToastUtils.showToastShort("支付失败");
        } else {
            ToastUtils.showToastShort("支付取消");
        }
    }
    protected void hideInputKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void dismissCallBack() {

    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager fragmentManager) {
        // Lets the base class show the dialog, then applies a fixed width and height and anchors
        // it to the bottom.
        return super.show(fragmentManager).setWidth(360).setHeight(320).setGravity(Gravity.BOTTOM);
    }
}
