/*
 * Shows the user's wallet balances and runs the withdrawal flow. Wallet data is fetched through
 * WalletPresenter on first load, on every resume and on refresh events, and reWalletInfo caches it
 * in mWallet, which the exchange, withdraw and event handlers then read. A withdraw tap passes
 * through several gates in order: the certification flag, a bound account, a remote check call and
 * a contract status request. Only contract status 1, or a FinishActivityBean event, opens
 * WithdrawActivity. Screens opened for a result (recharge, account binding, withdrawal) show
 * loading on success, and the next wallet reload closes it.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.event.FinishActivityBean;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.AgreenmentBean;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.event.RefreshWalletEvent;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.GetWalletContract;
import com.melvifen.by.mvp.model.CheckIcModel;
import com.melvifen.by.mvp.presenter.WalletPresenter;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.event.WithdrawalEvent;
import com.melvifen.by.mvvm.view.activity.user.UserAttestationActivity;
import com.melvifen.by.mvvm.view.activity.wallet.ExchangeStarDiamondActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

// 我的钱包
public class MyWalletActivity extends BaseActivity implements GetWalletContract.GetWalletView {

    private CustomTitleBar mCustomTitleBar;
    private TextView mTvDiamondCount;
    private ImageView mTvRecharge;
    private ImageView mTvWithdraw;
    private TextView mTvWithIncome;
    private TextView mTvRule;
    private ImageView mTvExchange;
    private LocalUserUtils mLocalUserUtils;

    private WalletPresenter mWalletPresenter;
    private String mMoney;
    /**
     * Last wallet payload from reWalletInfo. It is null until the first response arrives, or after
     * a response carries no data, so every action that needs balances checks it first.
     */
    private MyWalletInfo.DataBean mWallet;
    private TextView mTvIncomeDiamond;
    /**
     * Source of the checkIc and contract requests used in the withdraw chain, created once per
     * activity instance.
     */
    private CheckIcModel mCheckIcModel = new CheckIcModel();

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initView() {
        mCustomTitleBar = bindViewById(R.id.mCustomTitleBar);
        mTvDiamondCount = bindViewById(R.id.wallet_diamond_count);
        mTvRecharge = bindViewById(R.id.wallet_tv_recharge);
        mTvWithdraw = bindViewById(R.id.withdraw);
        mTvWithIncome = bindViewById(R.id.withdraw_income);
        mTvRule = bindViewById(R.id.tv_rule);
        mTvExchange = bindViewById(R.id.exchange);

        mCustomTitleBar.setCenterText("我的钱包");
        mCustomTitleBar.setRightText("明细");
        mCustomTitleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {

                finish();
            }

            @Override
            public void rightClick() {
                // Passing null makes the record screen open with a plain startActivity, so no
                // result comes back.
                MyWalletRecordActivity.startActivity(MyWalletActivity.this, null);
            }
        });

        mLocalUserUtils = new LocalUserUtils();

    }

    @Override
    protected void initData() {
        http();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, so changes made in the recharge,
        // withdraw or exchange screens show up here. It also lets reWalletInfo close the loading
        // started in onActivityResult.
        http();
    }

    @Override
    protected void setListener() {
        // Each click stream keeps only the first tap in any 2-second window, so a double tap opens
        // one screen; the subscription is handed to addDisPosable.
        addDisPosable(RxView.clicks(mTvRecharge)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Request code 102 is matched in onActivityResult to show loading after a
                    // successful recharge.
                    startActivityForResult(
                            new Intent(mContext, RechargeDiamondActivity.class), 102);
                }));
        addDisPosable(RxView.clicks(mTvWithdraw)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Any stored value other than 1 under the cmi_is_cert key sends the user to
                    // attestation instead of starting a withdrawal.
                    if (SPUserUtils.getInt("cmi_is_cert") != 1) {
                        Intent intent = new Intent(this, UserAttestationActivity.class);
                        startActivity(intent);

                    } else {
                        // On failure isCanWithdraw already shows its own prompt, so nothing else
                        // is needed here.
                        if (isCanWithdraw()) {
                            toWithdraw();//提现
                        }
                    }
                }));
        addDisPosable(RxView.clicks(mTvRule)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    WebViewActivity.newStart(this, ConstantsUtil.TREATY_CASH);
                }));
        addDisPosable(RxView.clicks(mTvExchange)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Taps are ignored until wallet data has loaded.
                    if (mWallet != null) {
                        Intent intent = new Intent(getApplicationContext(), ExchangeStarDiamondActivity.class);
                        // The int cast drops any fractional part of the money balance, so a value
                        // such as 12.9 is sent as 12.
                        intent.putExtra("canWithdraw", (int) mWallet.getMoney());
                        startActivity(intent);

                    }
                }));
    }


    /**
     * 是否存在绑定的账号
     * 是否可以提现
     */
    private boolean isCanWithdraw() {
        // A non-empty Alipay account from the wallet or a non-empty bank card from local user data
        // is enough. With neither, a dialog offers to open account security with request code 103,
        // and false is returned at once, before the user answers.
        if (mWallet == null) {
            ToastUtils.showToastShort("未获取钱包信息");
            return false;
        }

        boolean canWithdraw = false;
        if (!TextUtils.isEmpty(mWallet.getAlipayacount())
                || !TextUtils.isEmpty(mLocalUserUtils.getBankCard())) {
            canWithdraw = true;
        }
        if (!canWithdraw) {
            ConfirmDialog.with(mContext)
                    .setTitle("提示")
                    .setContent("您还未绑定提现账号")
                    .setCancelText("取消")
                    .setConfirmText("前往绑定")
                    .setConfirmCallback(new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            startActivityForResult(
                                    new Intent(mContext, UserAccountSecurityActivity.class)
                                    , 103);
                        }

                        @Override
                        public void cancel() {

                        }
                    })
                    .initDialog()
                    .show(getSupportFragmentManager());
        }

        return canWithdraw;
    }

    private void toWithdraw() {
        // Runs the remote check with an empty parameter map. Code 0 continues to the contract
        // check and any other code opens attestation. The error callback does nothing, so a failed
        // request leaves the screen unchanged.
        HashMap<String, Object> map = new HashMap<>();
        mCheckIcModel.checkIc(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineSubscriber<String>() {
                    @Override
                    public void next(BaseObject baseObject) {
                        if (baseObject.code == 0) { //已经绑定身份证、认证成功
                            if (mWallet != null) {
                                showAgreementDialog();//查看提现合同签署状态
                            }
                        } else {
                            startActivity(new Intent(MyWalletActivity.this, UserAttestationActivity.class));
                        }
                    }

                    @Override
                    public void error(BaseObject<String> baseObject) {

                    }
                });
    }

    //签署的合同
    private void showAgreementDialog() {
        // Fetches the withdrawal contract status and branches on it. Status 2 opens identity card
        // verification, 1 opens WithdrawActivity with the current balances, and 0 shows a dialog
        // leading to the agreement page. Any other status, or a non-zero response code, does
        // nothing.
        HashMap<String, Object> map = new HashMap<>();
        mCheckIcModel.getUserDalongContract(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData baseData) {
                        if (baseData.getCode() == 0) {
                            // The cast relies on a code-0 response to this request being an
                            // AgreenmentBean.
                            AgreenmentBean agreenmentBean = (AgreenmentBean) baseData;
                            switch (agreenmentBean.getData().getStatus()) {
                                case 2://实名未认证
                                    IdentityCardVerificationActivity.startActivity(MyWalletActivity.this, null);
                                    break;
                                case 1:
                                    if (mWallet != null) {
                                        // The money, carry and day quota amounts are cast to int
                                        // like the exchange extra, dropping any fraction.
                                        Intent intent = new Intent(mContext, WithdrawActivity.class);
                                        intent.putExtra("aliAcount", mWallet.getAlipayacount());
                                        intent.putExtra("canWithdraw", (int) mWallet.getMoney());
                                        intent.putExtra("remainWithdraw", (int) mWallet.getCanCarry());
                                        intent.putExtra("todayRemainWithdraw", (int) mWallet.getDayQuota());
                                        // Request code 104 lets onActivityResult show loading
                                        // after a successful withdrawal.
                                        startActivityForResult(intent, 104);
                                    }
                                    break;
                                case 0://签署合同
                                    ConfirmDialog.with(mContext)
                                            .setTitle("提示")
                                            .setContent("请先阅读提现协议，同意签约后方可提现")
                                            .setCancelText("取消")
                                            .setConfirmText("查看协议")
                                            .setConfirmCallback(new ConfirmDialog.ConfirmCallback() {
                                                @Override
                                                public void confirm() {
                                                    // Opens the contract URL taken from this same
                                                    // response; the extra true argument is passed
                                                    // through to WebViewActivity.
                                                    WebViewActivity.newStart(
                                                            MyWalletActivity.this,
                                                            agreenmentBean.getData().getUrl(), true);
                                                }

                                                @Override
                                                public void cancel() {

                                                }
                                            })
                                            .initDialog()
                                            .show(getSupportFragmentManager());
                                    break;
                            }
                        }

                    }

                    @Override
                    public void error(BaseData baseData) {

                    }
                });


    }

    @Subscribe
    public void finishEvent(FinishActivityBean bean) {
        // EventBus handler that opens WithdrawActivity with the same extras and request code as
        // status 1 in showAgreementDialog. It is skipped while no wallet data is loaded.
        if (mWallet != null) {
            Intent intent = new Intent(mContext, WithdrawActivity.class);
            intent.putExtra("aliAcount", mWallet.getAlipayacount());
            intent.putExtra("canWithdraw", (int) mWallet.getMoney());
            intent.putExtra("remainWithdraw", (int) mWallet.getCanCarry());
            intent.putExtra("todayRemainWithdraw", (int) mWallet.getDayQuota());
            startActivityForResult(intent, 104);
        }
    }


    private void http() {
        // The presenter is created lazily on the first request and reused afterwards. This
        // activity is its view and receives reWalletInfo.
        if (mWalletPresenter == null) {
            mWalletPresenter = new WalletPresenter(this);
        }
        HashMap<String, Object> map = new HashMap<>();
        mWalletPresenter.getWalletInfo(map);
    }

    @Override
    public void reWalletInfo(MyWalletInfo reInfo) {
        // Closes any loading shown by onActivityResult, even when the response carries no data.
        closeLoading();
        mWallet = reInfo.getData();
        if (mWallet == null) {
            return;
        }
        // （数字转字符串取消科学计数法）发现当数字大于8位以上时，使用String.valueOf()之后仍然是科学计数法。
        // 出现这个问题的原因是Double类型的取值范围，超出取值返回，就会出现科学计数法，
        // 对于这种解决办法就是使用BigDecimal这个类的toString()方法来转换String类型
        BigDecimal decimal = new BigDecimal(String.valueOf(mWallet.getDiamond()));
        // For a double diamond value of 123456789.0, String.valueOf gives 1.23456789E8, and
        // toPlainString turns it back into 123456789.
        String s = decimal.toPlainString();
        mTvDiamondCount.setText(s);
        // The plain-text diamond count is also saved under the cmi_diamond key through
        // SPUserUtils.
        SPUserUtils.putString("cmi_diamond", s);
        // Income goes through String.valueOf only, so unlike the diamond count it is not converted
        // out of exponent form.
        mTvWithIncome.setText(String.valueOf(mWallet.getMoney()));
    }

    /**
     * 充值、绑定账号、提现成功返回后显示加载
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts. The three request codes (recharge 102, account binding 103,
        // withdrawal 104) behave the same: each shows loading and clears isLoadComplete, and
        // onResume then reloads the wallet.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    showLoading();
                    isLoadComplete = false;
                    break;
                case 103:
                    showLoading();
                    isLoadComplete = false;
                    break;
                case 104:
                    showLoading();
                    isLoadComplete = false;
                    break;
            }
        }
    }

    @Subscribe
    public void reEvent(RefreshWalletEvent bean) {
        // EventBus handler: any RefreshWalletEvent reloads the wallet.
        http();
    }

    private void showIdentityCard() {
        // Builds a tip dialog whose confirm button dismisses it and opens attestation, while
        // cancel and close only dismiss it. Each button uses the same 2-second throttle, and its
        // subscription goes to addDisPosable.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_identity_tip)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        TextView confirm = holder.getView(R.id.dialog_confirm);
                        TextView title = holder.getView(R.id.dialog_loading_title);
                        addDisPosable(RxView.clicks(holder.getView(R.id.dialog_confirm))
                                .throttleFirst(2, TimeUnit.SECONDS)
                                .subscribe(unit -> {
                                    dialog.dismiss();

                                    startActivity(new Intent(mContext, UserAttestationActivity.class));
                                }));

                        addDisPosable(RxView.clicks(holder.getView(R.id.dialog_cancel))
                                .throttleFirst(2, TimeUnit.SECONDS)
                                .subscribe(unit -> {
                                    dialog.dismiss();
                                }));
                        addDisPosable(RxView.clicks(holder.getView(R.id.dialog_img_close))
                                .throttleFirst(2, TimeUnit.SECONDS)
                                .subscribe(unit -> {
                                    dialog.dismiss();
                                }));

                    }
                })

                .setHeight(430)
                .setMargin(31)
                .show(getSupportFragmentManager());
    }


    @Subscribe
    public void withdrawalEvent(WithdrawalEvent bean) {
        // A WithdrawalEvent also reloads the wallet.
        http();
    }

}
