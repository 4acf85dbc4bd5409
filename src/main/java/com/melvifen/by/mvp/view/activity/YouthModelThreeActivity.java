/*
 * Confirmation step of the youth mode password: it reuses the password-entry layout, relabels its
 * title and reads the first entry, which YouthModelTwoActivity passes as the firstPwd extra. When
 * the code view reports a complete entry equal to that value, it stores the password and the
 * enabled flag through SPUserUtils, opens YouthModeActivity and posts YouthModeSetSuccess so the
 * first entry screen finishes, then finishes itself. A mismatch only shows a toast and keeps this
 * screen open for another try.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jyn.vcview.VerificationCodeView;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.melvifen.by.R;
import com.melvifen.by.mvp.event.YouthModeSetSuccess;
import com.melvifen.by.mvvm.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class YouthModelThreeActivity extends BaseActivity {
    private VerificationCodeView et_input_code;
    /**
     * Null if the screen starts without the extra; equals() is called on the entered code, so a
     * missing extra just counts as a mismatch.
     */
    private String firstPwd;
    private String secondPwd;
    private TextView tv_set_pass;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_youth_model_two;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        et_input_code = findViewById(R.id.et_input_code);

        tv_set_pass = findViewById(R.id.tv_set_pass);
        tv_set_pass.getPaint().setFakeBoldText(true);
        tv_set_pass.setText("确认密码");
        firstPwd = getIntent().getStringExtra("firstPwd");

        initFinishByImgLeft();

        et_input_code.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                secondPwd = content;
                hideInputKeyboard(et_input_code);
                if (secondPwd.equals(firstPwd)){
                    // Only a matching pair reaches this branch, so the stored password and the
                    // enabled flag are written together here.
                    SPUserUtils.putStringSystemInfo("youthPwd", firstPwd);
                    ToastUtils.showToastShort("青少年模式设置成功");
                    SPUserUtils.putBooleanSystemInfo("isOpenYouthMode", true);
                    startActivity(new Intent(getApplicationContext(), YouthModeActivity.class));
                    EventBus.getDefault().post(new YouthModeSetSuccess());
                    YouthModelThreeActivity.this.finish();
                }else {
                    ToastUtils.showToastShort("密码和确认密码不一致");
                }

            }

            @Override
            public void onTextChange(View view, String content) {

            }
        });

        // The cast expects the code view's first child to be an EditText. Focusing it with the
        // always-visible soft input mode starts typing at the first box with the keyboard open.
        EditText childAt = (EditText) et_input_code.getChildAt(0);
        childAt.setFocusable(true);
        childAt.setFocusableInTouchMode(true);
        childAt.requestFocus();
        YouthModelThreeActivity.this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);  //自动弹出软键盘
    }

    @Override
    protected void setListener() {

    }
}
