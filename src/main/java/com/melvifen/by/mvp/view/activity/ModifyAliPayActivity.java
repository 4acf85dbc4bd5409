/*
 * Lets the user bind an Alipay account: the name field shows the stored username and cannot be
 * typed into, and the account field is prefilled from local user data. A throttled tap on the bind
 * button checks both fields and sends them through ModifyPayPresenter.bindAlipay. The presenter
 * calls bindSuccess back, which saves the account, returns it to the caller and closes the screen.
 * initData reads mLocalUserUtils, which initView creates, so initView must run first.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.BindAlipayContract;
import com.melvifen.by.mvp.presenter.ModifyPayPresenter;
import com.melvifen.by.mvvm.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * 修改绑定支付宝
 */
public class ModifyAliPayActivity extends BaseActivity implements BindAlipayContract.BindAlipayView{

    private CustomTitleBar mCustomTitleBar;
    private TextView mEdName;
    private EditText mEdAccount;
    private TextView mTvStartBind;
    private ModifyPayPresenter mModifyPayPresenter;
    private String mName;
    private String mAccount;
    /**
     * Only this value is handled in http; any other value builds the parameter map but sends
     * nothing.
     */
    private final int BIND_ALI_PAY = 1;
    private TextView tvDesc;
    LocalUserUtils mLocalUserUtils;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initView() {
        mCustomTitleBar = findViewById(R.id.mCustomTitleBar);
        mEdName = (TextView) findViewById(R.id.modify_alipay_name);
        mEdAccount = findViewById(R.id.modify_alipay_account);
        mTvStartBind = (TextView) bindViewById(R.id.modify_start_bind);
        tvDesc = (TextView) bindViewById(R.id.tv_desc);
        SpannableString spannableString = new SpannableString("请确保支付宝账号与平台账号的实名认证一致并且输入正确，否则无法提现成功。");
        // The five spans cover all 36 characters of the notice: the phrases asking for correct
        // input (22–26) and warning that withdrawal will fail (29–35) are pink, and the rest is
        // grey. Editing the text means recomputing these offsets.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.c_6a6b66)), 0, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.c_ff4081)), 22, 26, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.c_6a6b66)), 26, 29, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.c_ff4081)), 29, 35, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.c_6a6b66)), 35,36, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDesc.setText(spannableString);
        mLocalUserUtils = new LocalUserUtils();
    }

    @Override
    protected void initData() {
        mCustomTitleBar.setCenterText("支付宝绑定");
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // Removing the key listener stops keyboard input, so the name always comes from the stored
        // username.
        mEdName.setKeyListener(null);
        // A missing username leaves the field blank, so startBind later stops with the "complete
        // the info" toast.
        mEdName.setText(TextUtils.isEmpty(mLocalUserUtils.getUsername()) ? "":mLocalUserUtils.getUsername());
        mEdAccount.setText(!TextUtils.isEmpty(mLocalUserUtils.getAliPayAcount()) ? mLocalUserUtils.getAliPayAcount():"");
    }

    /**
     * throttleFirst passes the first tap and ignores further taps for 2 seconds, so a double tap
     * sends one bind request.
     */
    @Override
    protected void setListener() {
        //绑定
        addDisPosable(RxView.clicks(mTvStartBind)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe((Unit unit) -> {
                    startBind();
                }));
    }

    /**
     * 开始绑定
     */
    private void startBind() {
        // The values are kept in fields because bindSuccess later stores and returns mAccount,
        // which is the value that was sent.
        mName = mEdName.getText().toString();
        mAccount = mEdAccount.getText().toString();
        // The name is checked before the account, so when both are empty only the name toast
        // appears.
        if (TextUtils.isEmpty(mName)){
            ToastUtils.showToastShort("请完善绑定信息");
            return;
        }
        if (TextUtils.isEmpty(mAccount)){
            ToastUtils.showToastShort("请输入支付宝账号");
            return;
        }
        http(BIND_ALI_PAY);
    }


    private void http(int caseNum) {
        // The presenter is created on the first request and then reused, with this activity
        // registered as its view.
        if (mModifyPayPresenter == null) {
            mModifyPayPresenter = new ModifyPayPresenter();
            mModifyPayPresenter.setBindAlipayView(this);
        }
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("username", mName);
        paramsMap.put("alipayAcount", mAccount);
        switch (caseNum) {
            case BIND_ALI_PAY:
                mModifyPayPresenter.bindAlipay(paramsMap);
                break;
            default:
                break;
        }
    }


    @Override
    public void bindSuccess(BaseData data) {
        // Saving under "cmi_alipayAcount" lets later screens read the new account without another
        // request.
        SPUserUtils.putString("cmi_alipayAcount",mAccount);
        ToastUtils.showToastShort("绑定成功");
        Intent intent             = new Intent();
        intent.putExtra("aliAcount", mAccount);
        // The caller gets RESULT_OK and the account in the "aliAcount" extra. Closing with the
        // back button gives no such result.
        setResult(RESULT_OK,intent);
        finish();
    }



    @Override
    protected int getContentView() {
        return R.layout.activity_modify_alipay;
    }
}
