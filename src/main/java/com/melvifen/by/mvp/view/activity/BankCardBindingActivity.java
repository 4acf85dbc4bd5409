/*
 * Collects a card number, a bank picked from a dialog and a phone number, checks them in order and
 * sends them through UserCommModelView. The model view is created in initData, and the submit
 * listener relies on it existing when tapped. The reply arrives on a LiveData observer, which
 * stores the card locally and closes the screen with RESULT_OK on code 0, or shows the server's
 * message otherwise.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.bean.BankInfoBean;
import com.melvifen.by.mvvm.modelview.UserCommModelView;
import com.melvifen.by.mvvm.view.dialog.setting.BankChoiceDialog;

import java.util.concurrent.TimeUnit;

/**
 * 绑定银行卡：card number, the bank picked from BankChoiceDialog and the card's phone number go
 * to the server, which reviews the card before it can be used to withdraw.
 */
public class BankCardBindingActivity extends BaseActivity {

    private CustomTitleBar mCustomTitleBar;
    private EditText mEtBankCard;
    private TextView mTvBankName;
    private EditText mEtMobile;
    private TextView mTvSubmit;
    private UserCommModelView userCommModelView;
    /**
     * Null until the user picks a bank in BankChoiceDialog; submit refuses to send while it is
     * null.
     */
    private BankInfoBean mBank;

    @Override
    protected int getContentView() {
        return R.layout.activity_bank_card_binding;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initView() {
        mCustomTitleBar = bindViewById(R.id.mCustomTitleBar);
        mEtBankCard = bindViewById(R.id.et_bank_card);
        mTvBankName = bindViewById(R.id.tv_bank_name);
        mEtMobile = bindViewById(R.id.et_mobile);
        mTvSubmit = bindViewById(R.id.tv_submit_btn);
        mCustomTitleBar.setCenterText("绑定银行卡");
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // Prefilled with the locally stored mobile number, which the user may still edit.
        mEtMobile.setText(new LocalUserUtils().getMobile());
    }

    @Override
    protected void initData() {
        userCommModelView = new UserCommModelView(getApplication());
        userCommModelView.getBankCardMutableLiveData().observe(this, baseData -> {
            // Code 0 means the server accepted the submission; any other code falls through to
            // showing the message, and with no message nothing is shown.
            if (baseData.getCode() == 0) {
                // Reads the field again rather than keeping the submitted value, so it stores
                // whatever the field holds when the reply arrives.
                new LocalUserUtils().setBankCard(mEtBankCard.getText().toString().trim());
                ToastUtils.showToastShort("提交成功，请等待审核");
                setResult(RESULT_OK);
                finish();
            } else if (!TextUtils.isEmpty(baseData.getMsg())) {
                ToastUtils.showToastShort(baseData.getMsg());
            }
        });
    }

    @Override
    protected void setListener() {
        // throttleFirst drops taps within one second of the last accepted one, so two quick taps
        // open the dialog once.
        addDisPosable(RxView.clicks(mTvBankName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> BankChoiceDialog.with(this)
                        .setUserDetailsMoreCallback(bank -> {
                            mBank = bank;
                            mTvBankName.setText(bank.getBankName());
                        })
                        .show(getSupportFragmentManager())));
        // A two-second window: taps at 0 ms and 800 ms send one request, a tap at 2100 ms sends
        // another.
        addDisPosable(RxView.clicks(mTvSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    String card = mEtBankCard.getText().toString().trim();
                    String mobile = mEtMobile.getText().toString().trim();
                    // Checks run in order card, bank, then phone, and only the first missing item
                    // is reported; an empty card with no bank shows only the card message.
                    if (TextUtils.isEmpty(card)) {
                        ToastUtils.showToastShort("请输入银行卡号");
                    } else if (mBank == null) {
                        ToastUtils.showToastShort("请选择开户银行");
                    } else if (TextUtils.isEmpty(mobile)) {
                        ToastUtils.showToastShort("请输入银行预留手机号");
                    } else {
                        userCommModelView.bindBankCard(card, mBank.getBankName(), mBank.getId(), mobile);
                    }
                }));
    }
}
