/*
 * Lets the user withdraw an in-app balance to a bound account. Balance and limits arrive in the
 * starting Intent, and the bound accounts, channel switch status and channel agreements are
 * requested on start through UserCommModelView, whose LiveData observers fill the account lists.
 * judge checks the chosen channel and amount. It then either shows the agreement dialog, whose
 * accepted result leads to the tax query, or queries tax at once. The tax answer opens a
 * confirmation popup, and confirming submits through WithDrawPresenter. mMoney, payType and
 * selectWithdrawalPay carry the chosen values between these asynchronous steps.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.PrepareWithdrawInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.dialog.WithdrawalAgreementDialog;
import com.melvifen.by.mvp.bean.ShelfChannelBean;
import com.melvifen.by.mvp.contract.PrepareWithdrawContract;
import com.melvifen.by.mvp.contract.WithdrawContract;
import com.melvifen.by.mvp.presenter.WithDrawPresenter;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.bean.PersonalIncomeTaxInfoBean;
import com.melvifen.by.mvvm.bean.WithdrawalBindingBean;
import com.melvifen.by.mvvm.event.WithdrawalEvent;
import com.melvifen.by.mvvm.modelview.UserCommModelView;
import com.melvifen.by.mvvm.view.activity.user.UploadIdCardActivity;
import com.melvifen.by.mvvm.view.dialog.main.DialogChoiceWithDrawPay;
import com.melvifen.by.pop.PopConfirmWithdrawal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class WithdrawActivity extends BaseActivity implements PrepareWithdrawContract.PrepareWithdrawView, WithdrawContract.WithdrawView {
    /**
     * These codes pick the branch in http(int). next uses the literal 2, which is START_WITHDRAW.
     */
    private final int PREPARE_WITHDRAW = 1;//准备提现接口
    private final int START_WITHDRAW = 2;//提现
    private final int USER_WITHDRAWAL_BINDING = 3;//查询用户提现绑定
    private final int SHELF_CHANNEL = 4;//查询渠道协议
    private final int CASH_ORDER_TAX = 5;//查询提现个税
    private CustomTitleBar mCustomTitleBar;
    private TextView mTvRight;
    private EditText mEdInputCount;
    private TextView mTvRemindWithdraw;
    private TextView mTvTodayRemindWithdraw;
    private TextView mTvWithdrawAll;
    private TextView mTvNext;
    private TextView withdrawAgreement;//提现协议
    private TextView withdrawRule;//提现规则
    private String mMoney;
    private String aliAccount;
    private String bankCard;
    /**
     * All three are read from the Intent in getBundle and default to 0 when the extra is missing.
     */
    private int mCanWithdrawMoney;
    private int mRemindWithdrawMoney;
    private int mTodayRemindWithdrawMoney;
    private UserCommModelView userCommModelView;
    private WithdrawalAgreementDialog withdrawalAgreementDialog;
    private LocalUserUtils mLocalUserUtils;
    private List<String> payTextList = new ArrayList<>();
    private LinearLayout llPay;
    /**
     * -1 means no channel is chosen, and judge refuses to continue. The picker sets 0 for an
     * account of type 1 and 4 for type 2.
     */
    private int payType = -1;
    /**
     * Its id is sent as userAccountId in the withdraw request. It is set in the same step as
     * payType, so it is non-null whenever payType is not -1.
     */
    private WithdrawalBindingBean selectWithdrawalPay;
    private TextView accountTv;
    /**
     * Holds every bound account as delivered, and withdrawalList keeps only those whose channel is
     * switched on, which the picker shows.
     */
    private List<WithdrawalBindingBean> temporaryWithdrawalList = new ArrayList<>();
    private List<WithdrawalBindingBean> withdrawalList = new ArrayList<>();
    /**
     * Holds channels with status 1 whose agreement is not yet accepted. A non-empty list makes
     * judge show the agreement dialog first.
     */
    private List<ShelfChannelBean> shelfChannelBeanList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {
        mLocalUserUtils = new LocalUserUtils();

        mCustomTitleBar = findViewById(R.id.mCustomTitleBar);
        mCustomTitleBar.setCenterText("提现");
        mCustomTitleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        mEdInputCount = findViewById(R.id.withdraw_ed_input_count);
        mTvRemindWithdraw = findViewById(R.id.tv_remind_withdraw);
        mTvTodayRemindWithdraw = findViewById(R.id.tv_today_remind_withdraw);
        mTvWithdrawAll = findViewById(R.id.withdraw_tv_withdraw_all);
        mTvNext = findViewById(R.id.withdraw_tv_to_withdraw);
        withdrawAgreement = findViewById(R.id.withdraw_agreement);
        withdrawRule = findViewById(R.id.withdraw_rule);
        llPay = findViewById(R.id.ll_pay);
        accountTv = findViewById(R.id.account);
        mTvRight = mCustomTitleBar.getTvRight();
        mTvRight.setText("明细");

        accountTv.setText("请选择提现渠道");

        // The locally stored card, together with aliAccount, decides which channels are offered
        // and whether the picker opens at all.
        bankCard = mLocalUserUtils.getBankCard();
    }

    @Override
    protected void initData() {
        userCommModelView = new UserCommModelView(getActivity().getApplication());

        // Must run before the three texts below, which show the values it reads.
        getBundle();

        mEdInputCount.setHint("最多可提现" + mCanWithdrawMoney+"星尘");
        mTvRemindWithdraw.setText("本月剩余可提现星尘：" + mRemindWithdrawMoney);
        mTvTodayRemindWithdraw.setText("本日剩余可提现星尘：" + mTodayRemindWithdrawMoney);


        // Both results return through the LiveData observers registered below, not as return
        // values.
        http(USER_WITHDRAWAL_BINDING);
        http(SHELF_CHANNEL);


        //查询绑定账号
        userCommModelView.getUserWithdrawalBilndingMutableLiveData().observe(this, new Observer<List<WithdrawalBindingBean>>() {
            @Override
            public void onChanged(List<WithdrawalBindingBean> withdrawalBindingBeans) {
                // New accounts are appended to the list. Channels 1 and 2 are then queried, and
                // the answer goes to the switch-status observer.
                temporaryWithdrawalList.addAll(withdrawalBindingBeans);
                //获取渠道状态
                userCommModelView.getFunctionSwitchStatus(1);
                userCommModelView.getFunctionSwitchStatus(2);
            }
        });

        //查询渠道开通状态
        userCommModelView.getGetFunctionSwitchStatusMutableLiveData().observe(this, new Observer<List<Integer>>() {
            @Override
            public void onChanged(List<Integer> integers) {
                // A channel is offered only when it is switched on and the matching local account
                // is present. For example, switch list [1, 2] with aliAccount set and bankCard
                // empty yields only the type-1 accounts.
                if (integers.contains(1) && !TextUtils.isEmpty(aliAccount)) {
                    payTextList.add("支付宝");
                    for (WithdrawalBindingBean bean : temporaryWithdrawalList) {
                        if (bean.getAccountType() == 1) {
                            withdrawalList.add(bean);
                        }
                    }
                }
                if (integers.contains(2) && !TextUtils.isEmpty(bankCard)) {
                    payTextList.add("银行卡");
                    for (WithdrawalBindingBean bean : temporaryWithdrawalList) {
                        if (bean.getAccountType() == 2 && bean.getStatus() == 1) { //1:审核通过  绑定银行卡也需要审核
                            withdrawalList.add(bean);
                        }
                    }
                }

            }
        });

        //获取渠道信息
        userCommModelView.getShelfChannelLiveData().observe(this, new Observer<List<ShelfChannelBean>>() {
            @Override
            public void onChanged(List<ShelfChannelBean> shelfChannelBeans) {
                // The list is rebuilt on each delivery, so after an agreement is accepted and
                // SHELF_CHANNEL is re-fetched, the accepted channels drop out.
                shelfChannelBeanList.clear();
                for (ShelfChannelBean bean : shelfChannelBeans) {
                    if (bean.getStatus() == 1 && bean.getAgreementStatus() == 0) {//0:协议未开通
                        shelfChannelBeanList.add(bean);
                    }
                }
            }
        });

        //提现协议操作
        userCommModelView.getOperationAgreementLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // Only code 0 continues. The tax query uses the mMoney stored when the dialog
                // button was pressed, and its answer arrives in the tax observer below.
                if (baseData.getCode() == 0) {
                    http(CASH_ORDER_TAX);
                    withdrawalAgreementDialog.dismiss();
                    //重新获取渠道信息
                    http(SHELF_CHANNEL);
                }
            }
        });

        //获取个税，并判断是否要弹框
        userCommModelView.getPersonalIncomeTaxInfoBeanMutableLiveData().observe(this, new Observer<PersonalIncomeTaxInfoBean>() {
            @Override
            public void onChanged(PersonalIncomeTaxInfoBean personalIncomeTaxInfoBean) {
                //弹框
                if (personalIncomeTaxInfoBean == null) {
                    ToastUtils.showToastShort("获取个税信息失败");
                } else {
                    // The amount is read again from the input field here, while the final withdraw
                    // request sends mMoney.
                    next(mEdInputCount.getText().toString().trim(), personalIncomeTaxInfoBean);
                }

            }
        });
    }

    private void getBundle() {
        Intent intent = getIntent();
        // The extra keys must match the names the starting screen used, since a mismatch silently
        // gives null or 0.
        aliAccount = intent.getStringExtra("aliAcount");
        mCanWithdrawMoney = intent.getIntExtra("canWithdraw", 0);
        mRemindWithdrawMoney = intent.getIntExtra("remainWithdraw", 0);
        mTodayRemindWithdrawMoney = intent.getIntExtra("todayRemainWithdraw", 0);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void setListener() {
        // throttleFirst ignores repeat taps within 2 seconds of the first one, and every click
        // stream below uses the same guard.
        addDisPosable(RxView.clicks(llPay)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Opens account security only when both account values are empty. Otherwise
                    // the picker opens.
                    if (TextUtils.isEmpty(bankCard)) {
                        if (TextUtils.isEmpty(aliAccount)) {
                            startActivity(new Intent(mContext, UserAccountSecurityActivity.class));
                            return;
                        }
                    }
                    DialogChoiceWithDrawPay pay = DialogChoiceWithDrawPay.with(getActivity());
                    pay.setOnClickSureListener(new DialogChoiceWithDrawPay.OnClickSureListener() {
                        @Override
                        public void onClick(WithdrawalBindingBean withdrawalBindingBean) {
                            if (withdrawalBindingBean == null) {
                                return;
                            }
                            // The label shows the channel name and card. Any type other than 1 or
                            // 2 gives an empty name and payType -1, so judge still refuses.
                            accountTv.setText((withdrawalBindingBean.getAccountType() == 1 ? "支付宝" : withdrawalBindingBean.getAccountType() == 2 ? "银行卡" : "") + "(" + withdrawalBindingBean.getCard() + ")");
                            payType = withdrawalBindingBean.getAccountType() == 1 ? 0 : withdrawalBindingBean.getAccountType() == 2 ? 4 : -1;
                            selectWithdrawalPay = withdrawalBindingBean;
                        }
                    });
                    // The picker shows only the filtered list, so accounts on switched-off
                    // channels or unapproved cards cannot be chosen.
                    pay.setPayTextList(withdrawalList);
                    pay.setSelect(selectWithdrawalPay);
                    pay.showDialog(getSupportFragmentManager());
                }));

        addDisPosable(RxView.clicks(mTvNext)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    judge();
                }));

        addDisPosable(RxView.clicks(mTvWithdrawAll)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    allWith();
                }));

        addDisPosable(RxView.clicks(withdrawAgreement)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    startWithdrawAgreement();
                }));

        addDisPosable(RxView.clicks(withdrawRule)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    WebViewActivity.newStart(this, ConstantsUtil.TREATY_CASH);
                }));

        // Trims input to a decimal with at most two fractional digits: "05" becomes "0", ".5"
        // becomes "", and "12.345" becomes "12.34". Each setText raises another event, which
        // re-checks the new text.
        addDisPosable(RxTextView.afterTextChangeEvents(mEdInputCount)
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        String s = mEdInputCount.getText().toString().trim();
                        if (s.length() < 1) {
                            return;
                        }
                        if (s.startsWith("0") && s.length() > 1) {//第一位为0，第二位不为“.”格式不正确
                            if (!s.substring(1, 2).equals(".")) {
                                mEdInputCount.setText("0");
                            }
                        }
                        if (s.startsWith(".")) {//第一位为.格式不正确
                            mEdInputCount.setText("");
                        }
                        if (s.contains(".")) {
                            int num = s.indexOf(".");
                            if (s.length() - num - 1 > 2) {//保留两位小数
                                mEdInputCount.setText(s.substring(0, num + 2 + 1));
                            }
                        }
                        // After setText the cursor is moved back to the end of the text.
                        mEdInputCount.setSelection(mEdInputCount.getText().length());
                    }
                }));

        //明细
        addDisPosable(RxView.clicks(mTvRight)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    startActivity(new Intent(this, WithdraDetailsActivity.class));
                }));
    }

    /**
     * 提现协议页面
     */
    private void startWithdrawAgreement() {
        WebViewActivity.newStart(mContext, ConstantsUtil.WITHDRAW_AGREEMENT, "提现协议");
    }

    /**
     * 全部提现
     */
    private void allWith() {
        // Fills in the smallest of the three limits. For example, today 30000, month 50000 and
        // balance 20000 give 20000.
        mEdInputCount.setText(String.valueOf(Math.min(mTodayRemindWithdrawMoney,
                Math.min(mRemindWithdrawMoney, mCanWithdrawMoney))));

    }

    /**
     * 提现判断
     */
    private void judge() {
        // The checks run in order (channel chosen, amount present, limits, minimum), and the first
        // failure shows a toast and stops.
        if (payType == -1) {
            ToastUtil.toastShortMessage("请选择提现渠道");
            return;
        }
        String withMoney = mEdInputCount.getText().toString().trim();
        if (TextUtils.isEmpty(withMoney)) {
            ToastUtil.toastShortMessage("金额不能为空");
            return;
        }

        double money = Double.parseDouble(withMoney);

        LogUtils.e(TAG, "withMoney=" + withMoney + ",money=" + money);
        // The amount is compared against the available balance and this month's and today's remaining limits.
        if (money > mCanWithdrawMoney || money > mRemindWithdrawMoney || money > mTodayRemindWithdrawMoney) {
            ToastUtils.showToastShort("提现金额超出最大限额");
            return;
        }

        // The minimum is checked after the limits, so 9999.5 within all limits still stops here.
        if (money < 10000) {
            ToastUtils.showToastShort("最小提现星尘为10000");
            return;
        }
        if (!shelfChannelBeanList.isEmpty()) { //未开通协议
            // The dialog is created once and reused. Its list and listener are set again on each
            // attempt.
            if (withdrawalAgreementDialog == null) {
                withdrawalAgreementDialog = new WithdrawalAgreementDialog(mContext);
            }
            withdrawalAgreementDialog.setDataList(shelfChannelBeanList);
            withdrawalAgreementDialog.setOnButtonClickListener(new WithdrawalAgreementDialog.OnButtonClickListener() {
                @Override
                public void onClick() {
                    // The amount is stored only when the user accepts, and the operationAgreement
                    // observer then runs the tax query with it.
                    mMoney = withMoney;
                    userCommModelView.operationAgreement();
                }
            });
            withdrawalAgreementDialog.show();
        } else {
            mMoney = withMoney;
            http(CASH_ORDER_TAX);
        }

    }

    /**
     * 发起提现
     */
    private void next(String money, PersonalIncomeTaxInfoBean bean) {

        // The popup shows the amount and the tax information, and only its confirm button submits
        // the withdrawal.
        PopConfirmWithdrawal.getInstance(mContext)
                .setMoney(money)
                .setPersonalIncomeTaxInfoBean(bean)
                .initDialog().setConfirmCallback(new PopConfirmWithdrawal.ConfirmCallback() {
            @Override
            public void confirm() {
                http(2);
            }
        }).show(getSupportFragmentManager());
    }

    private void confirm(String title, String content, String cancel, String confirm, ConfirmDialog.ConfirmCallback confirmCallback) {
        ConfirmDialog.with(mContext)
                .setTitle(title)
                .setContent(content)
                .setCancelText(cancel)
                .setConfirmText(confirm)
                .initDialog()
                .setConfirmCallback(confirmCallback)
                .show(getSupportFragmentManager());
    }

    private WithDrawPresenter mWithDrawPresenter;

    private void http(int isRequest) {
        // Created on first use and wired to both view interfaces, so prepare and withdraw results
        // come back to this activity.
        if (mWithDrawPresenter == null) {
            mWithDrawPresenter = new WithDrawPresenter();
            mWithDrawPresenter.setPrepareWithdrawView(this);
            mWithDrawPresenter.setWithdrawView(this);
        }

        // A new map is built for each request. PREPARE_WITHDRAW sends it empty, and only the
        // withdraw and tax branches fill it.
        Map<String, Object> map = new HashMap<>();
        switch (isRequest) {
            case PREPARE_WITHDRAW://准备提现接口
                mWithDrawPresenter.prepareWithdraw(map);
                break;
            case START_WITHDRAW://提现
                map.put("money", mMoney);
                // platform is payType as set by the picker: 0 for type-1 accounts and 4 for type-2
                // accounts.
                map.put("platform", payType);
                map.put("userAccountId", selectWithdrawalPay.getId());
                mWithDrawPresenter.withdraw(map);
                break;
            case USER_WITHDRAWAL_BINDING://查询用户提现绑定
                userCommModelView.getUserWithdrawalBindingInfo();
                break;
            case SHELF_CHANNEL://查询渠道协议
                userCommModelView.getOnShelfChannel();
                break;
            case CASH_ORDER_TAX://查询提现个税
                map.put("money", mMoney);
                // The tax query maps payType 4 to 1 and keeps 0 as 0, so its channel code differs
                // from the platform code sent with the withdrawal.
                map.put("withdrawalChannel", payType == 4 ? 1 : payType);

                userCommModelView.queryCashOrderTax(map);
                break;
        }
    }

    @Override
    public void repareResult(PrepareWithdrawInfo bean) {
        bean.getData();
    }

    @Override
    public void withdrawSuccess(BaseData bean) {
        // The caller is given RESULT_OK and an event is posted on EventBus before this screen is
        // replaced by the success screen.
        setResult(Activity.RESULT_OK);
        EventBus.getDefault().post(new WithdrawalEvent());
        ToastUtils.showToastShort("提现成功，请等待审核结果");

        startActivity(new Intent(this, WithdrawSuccessActivity.class));
        finish();
    }

    @Override
    public void withdrawFail(BaseData baseData) {
        ToastUtils.showToastShort(baseData.getMsg());
        // The message is shown for every failure. Only code 10024 also opens the ID card upload
        // screen.
        switch (baseData.getCode()) {
            case 10024:
                startActivity(new Intent(this, UploadIdCardActivity.class));
                break;
        }
    }
}
