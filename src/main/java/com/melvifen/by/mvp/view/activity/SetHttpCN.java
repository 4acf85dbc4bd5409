/*
 * Lets the user enter the API base address by hand, kept in common preferences under "httpCN". On
 * opening, the screen shows the saved address, or only a sample address as a hint when nothing is
 * saved. Confirm stores the trimmed text and clear stores an empty string, and both then close the
 * screen.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.utils.SPCommenUtils;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.base.BaseActivity;

/**
 * 手动设置接口地址
 */
public class SetHttpCN extends BaseActivity {

    private EditText mEdHttpCN;
    private Button   mBtnConfirm;
    private Button   mBtnClear;
    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.set_http_cn;
    }

    @Override
    protected void initView() {
        mEdHttpCN = findViewById(R.id.set_cn_ed);
        mBtnConfirm = findViewById(R.id.set_cn_confirm);
        mBtnClear = findViewById(R.id.set_cn_clear);
    }

    @Override
    protected void initData() {
        String httpCN = SPCommenUtils.getString("httpCN");
        // An empty stored value counts as not set, and that is what clear writes.
        if(TextUtils.isEmpty(httpCN)){
            mEdHttpCN.setHint("https://server.example/api/");
        }else{
            mEdHttpCN.setText(httpCN);
        }
    }

    @Override
    protected void setListener() {
        addDisPosable(RxView.clicks(mBtnConfirm).subscribe(unit -> {
            confirm();
        }));
        addDisPosable(RxView.clicks(mBtnClear).subscribe(unit -> {
            clear();
        }));
    }

    private void clear() {
        SPCommenUtils.putString("httpCN","");
        finish();
    }

    private void confirm() {
        // Trimming drops stray spaces. Blank input is saved as an empty string, the same as clear.
        SPCommenUtils.putString("httpCN",mEdHttpCN.getText().toString().trim());
        finish();
    }
}
