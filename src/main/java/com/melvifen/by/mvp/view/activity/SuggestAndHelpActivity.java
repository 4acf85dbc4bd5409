/*
 * Shows an about page with a fixed version label and rows that open agreement and policy web
 * pages, the record page or the advertisement cooperation screen. The about row sends
 * version-check parameters to a UserPrivacyPresenter created on first use, and getVersion answers
 * with an update dialog or a toast. BaseActivity drives initView and setListener and holds the
 * subscriptions passed to addDisPosable.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.nicedialog.UpdateDialog;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.VersionInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.BindWxContract;
import com.melvifen.by.mvp.contract.VersionContract;
import com.melvifen.by.mvp.presenter.UserPrivacyPresenter;
import com.melvifen.by.mvvm.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements BindWxView only through an empty bindSuccess; version results go to getVersion.
 */
public class SuggestAndHelpActivity extends BaseActivity implements BindWxContract.BindWxView, VersionContract.VersionView {
    private CustomTitleBar mCustomTitleBar;
    private UserPrivacyPresenter mPresenter;

    private ImageView im_baseurl;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_suggest_help;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mCustomTitleBar = findViewById(R.id.mCustomTitleBar);
        im_baseurl = findViewById(R.id.im_baseurl);
        mCustomTitleBar.setCenterText("关于我们");
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        TextView versionTv = findViewById(R.id.version_tv);
        // The label is a fixed string and is not read from the installed package.
        versionTv.setText("V1.0.0");
    }

    /**
     * Each row accepts only the first click in 2 seconds, so quick repeated taps open one page.
     * Every subscription goes to addDisPosable for BaseActivity to manage.
     */
    @Override
    protected void setListener() {
        new Intent(mContext, WebActivity.class);
        addDisPosable(RxView.clicks(findViewById(R.id.tv_keep_on_record))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> WebViewActivity.newStart(mContext, ConstantsUtil.KEEP_ON_RECORD)));
        addDisPosable(RxView.clicks(findViewById(R.id.suggest_community_rule))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> WebViewActivity.newStart(mContext, ConstantsUtil.COMMUNITY_STANDERD, "社区规则")));
        addDisPosable(RxView.clicks(findViewById(R.id.suggest_user_agreement))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> WebViewActivity.newStart(mContext, ConstantsUtil.USER_AGREEMENT, "用户协议")));
        addDisPosable(RxView.clicks(findViewById(R.id.advertisement_cooperation_tv))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> startActivity(new Intent(this, AdvertisementCooperationActivity.class))));
        addDisPosable(RxView.clicks(findViewById(R.id.suggest_anchor_agreement))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> WebViewActivity.newStart(mContext, ConstantsUtil.MANITO_AGREEMENT, "大神协议")));
        addDisPosable(RxView.clicks(findViewById(R.id.suggest_privacy_policy))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> WebViewActivity.newStart(mContext, ConstantsUtil.PRIVICY_POLICY, "隐私政策")));
        addDisPosable(RxView.clicks(findViewById(R.id.suggest_about))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Sends the same platform and code parameters as the splash screen's version
                    // check.
                    Map<String, Object> la_params = new HashMap<>();
                    la_params.put("platform", "Android");
                    la_params.put("code", 1);
                    checkVersion(la_params);
                }));
        addDisPosable(RxView.clicks(findViewById(R.id.platform_specification))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> WebViewActivity.newStart(mContext, ConstantsUtil.PLATFORM_SPECIFICATION, "文明公约")));
        addDisPosable(RxView.clicks(findViewById(R.id.tv_activity_protocol))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> WebViewActivity.newStart(mContext, ConstantsUtil.Treaty_Chat_Activity, "活动协议")));
    }

    /**
     * The presenter is created on the first tap and reused afterwards. It is registered as the
     * version view, so its result arrives in getVersion.
     */
    private void checkVersion(Map<String, Object> la_params) {
        if (mPresenter == null) {
            mPresenter = new UserPrivacyPresenter(this);
            mPresenter.setVersionView(this);
        }
        mPresenter.checkVersion(la_params);
    }

    @Override
    public void bindSuccess(BaseObject<String> baseObject) {

    }

    @Override
    public void getVersion(VersionInfo versionInfo) {
        // An update dialog opens when the server code minus one is positive, meaning code 2 or
        // higher. Code 1 gives 0 and shows the "已是最新版本" toast. A null result does nothing, and
        // dismissing the dialog runs an empty callback.
        if (null != versionInfo) {
            int nVersionCode = versionInfo.getCode();
            final int verCode = nVersionCode - 1;
            if (verCode > 0) {
                UpdateDialog.with(mContext)
                        .showUpdateInfo(getSupportFragmentManager(), versionInfo, new UpdateDialog.DismissOnClick() {
                            @Override
                            public void onClick() {
                            }

                        });
            } else {
                ToastUtils.showToastShort("已是最新版本");
            }

        }
    }

}
