/*
 * Collects an e-mail address and binds it to the account, using two stacked instances of this
 * screen. The first instance has no "email" extra and asks for the address; once a code is sent,
 * it starts a second instance carrying the address. The second instance asks for the code, can
 * resend it, and on a successful bind saves the address and finishes with RESULT_OK. The first
 * instance passes that result on to its own caller. Both steps read their answers from one
 * LiveData, and isBinding tells those answers apart.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;

import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityBindEmailBinding;
import com.melvifen.by.databinding.ActivityBindEmailInputVodeBinding;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.modelview.UserCommModelView;

/**
 * 绑定邮箱, in two steps of this screen: the address, to which a code is sent, and then the code.
 * The caller gets RESULT_OK once the address is bound, and reads it from the saved user
 * ("cmi_email").
 */
public class BindEmailActivity extends MyBaseActivity {

    /**
     * Whether this extra is present decides the step everywhere: the layout, the binding cast in
     * initViews, and the observer's branch.
     */
    private static final String INTENT_EMAIL = "email";
    /**
     * Request code for the code-entry instance; only its RESULT_OK is passed on in
     * onActivityResult.
     */
    private static final int REQUEST_INPUT_CODE = 1;

    /**
     * Set in the second step, the address the code was sent to.
     */
    private String mEmail;
    private UserCommModelView userCommModelView;
    /**
     * Whether the pending answer is the binding's (else a code was sent); both answers come
     * through the same LiveData.
     */
    private boolean isBinding;

    public static void startActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, BindEmailActivity.class), requestCode);
    }

    @Override
    protected int getContentView() {
        return getIntent().hasExtra(INTENT_EMAIL) ? R.layout.activity_bind_email_input_vode : R.layout.activity_bind_email;
    }

    @Override
    protected void initViews() {
        mEmail = getIntent().getStringExtra(INTENT_EMAIL);
        userCommModelView = new UserCommModelView(getApplication());
        CustomTitleBar.onViewClick back = new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        };
        // mEmail is null only in the first step, because the second step is started with the
        // address the first step checked.
        if (mEmail == null) {
            ActivityBindEmailBinding binding = (ActivityBindEmailBinding) dataBinding;
            binding.mCustomTitleBar.setCenterText("绑定邮箱");
            binding.mCustomTitleBar.setmClick(back);
            addClick(binding.tvNext, o -> {
                String email = binding.etEmail.getText().toString().trim();
                // An empty or malformed address shows a toast and sends nothing, so mEmail keeps
                // its previous value.
                if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    ToastUtils.showToastShort("请输入正确的邮箱");
                    return;
                }
                mEmail = email;
                sendCode();
            });
        } else {
            ActivityBindEmailInputVodeBinding binding = (ActivityBindEmailInputVodeBinding) dataBinding;
            binding.mCustomTitleBar.setCenterText("输入验证码");
            binding.mCustomTitleBar.setmClick(back);
            binding.tvEmail.setText(mEmail);
            // Resending keeps this instance open; a successful send only shows "发送成功" through the
            // third observer branch.
            addClick(binding.tvGetCode, o -> sendCode());
            addClick(binding.tvConfirm, o -> {
                String code = binding.etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToastShort("请输入验证码");
                    return;
                }
                // The flag is set before the request so the answer that arrives is read as the
                // bind result and not as a code-sent result.
                isBinding = true;
                userCommModelView.bindEmail(mEmail, code);
            });
        }
        // A non-zero code shows the server message, if it has one, and leaves the step unchanged.
        // A zero code is routed by isBinding, then by step: bind done, code resent here, or first
        // send, which opens the second step.
        userCommModelView.getBaseMutableLiveData().observe(this, baseData -> {
            if (baseData.getCode() != 0) {
                if (!TextUtils.isEmpty(baseData.getMsg())) {
                    ToastUtils.showToastShort(baseData.getMsg());
                }
            } else if (isBinding) {
                SPUserUtils.putString("cmi_email", mEmail);
                ToastUtils.showToastShort("绑定成功");
                setResult(RESULT_OK);
                finish();
            } else if (getIntent().hasExtra(INTENT_EMAIL)) {
                ToastUtils.showToastShort("发送成功");
            } else {
                Intent intent = new Intent(this, BindEmailActivity.class);
                intent.putExtra(INTENT_EMAIL, mEmail);
                startActivityForResult(intent, REQUEST_INPUT_CODE);
            }
        });
    }

    private void sendCode() {
        // Cleared so that a send issued after a failed bind is not taken for a bind.
        isBinding = false;
        userCommModelView.sendEmailCode(mEmail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ends the address step together with the code step, so the caller gets a single
        // RESULT_OK.
        if (requestCode == REQUEST_INPUT_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
