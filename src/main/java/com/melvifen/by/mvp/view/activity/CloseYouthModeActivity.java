/*
 * Turns off youth mode when the entered code matches the stored "youthPwd". On a match it closes
 * the screen, posts YouthModelCloseEvent and stores isOpenYouthMode as false. The code view's
 * inner EditText is focused and the keyboard forced open, so typing can start at once. A separate
 * link opens a chat with a fixed id through ChatActivity.serviceStart.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jyn.vcview.VerificationCodeView;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.melvifen.by.R;
import com.melvifen.by.mvp.event.YouthModelCloseEvent;
import com.melvifen.by.mvvm.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 关闭少年模式
 */
public class CloseYouthModeActivity extends BaseActivity {
    private String pwd;
    private String youthPwd;
    private VerificationCodeView et_input_code;
    private TextView tv_set_pass;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_close_youth;
    }

    @Override
    protected void initView() {

        et_input_code=findViewById(R.id.et_input_code);
        tv_set_pass=findViewById(R.id.tv_set_pass);
        tv_set_pass.getPaint().setFakeBoldText(true);
        initFinishByImgLeft();


        // Read once when the view is built; each completed code is compared against this cached
        // value.
        youthPwd= SPUserUtils.getStringSystemInfo("youthPwd");

        et_input_code.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                pwd=content;

                hideInputKeyboard(et_input_code);
                // The code must match exactly. A mismatch only shows a toast, and the screen stays
                // open.
                if(pwd.equals(youthPwd)){
                    finish();
                    EventBus.getDefault().post(new YouthModelCloseEvent());
                    SPUserUtils.putBooleanSystemInfo("isOpenYouthMode",false);
                    ToastUtils.showToastShort("关闭青少年模式成功");
                }else {
                    ToastUtils.showToastShort("密码不正确");
                }
            }

            @Override
            public void onTextChange(View view, String content) {

            }
        });


        findViewById(R.id.tv_start_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CloseYouthModeActivity.class);
                goQQ();
                MethodInfo.onClickEventEnd();
            }
        });

        // Treats the first child of the code view as its EditText; focusing it lets the forced
        // keyboard below attach to it.
        final EditText editText = (EditText) et_input_code.getChildAt(0);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//软键盘自动弹出
    }

    private void goQQ() {
        // Goes through serviceStart, so no self check or server permission check runs before the
        // chat opens.
        ChatActivity.serviceStart(mContext, 1, "iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa", "在线客服");
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }
}
