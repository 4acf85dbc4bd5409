/*
 * Runs a face-verification certification screen: the start button opens InputCardActivity, and
 * HomeModelView observers react when the view model posts a verification token or a certification
 * result. A token starts ZIMFacade verification, whose callback turns result codes into toasts. A
 * result marks the local user as certified and reports an install-attribution event. Because
 * onResume checks that local flag, returning to this screen after certification shows a success
 * toast, sets RESULT_OK and closes it.
 */
package com.melvifen.by.mvvm.view.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.security.realidentity.RPVerify;
import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.fm.openinstall.OpenInstall;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityUserAttestationBinding;
import com.melvifen.by.mvp.view.activity.InputCardActivity;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.modelview.HomeModelView;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.Utils;

public class UserAttestationActivity extends MyBaseActivity  {
    private HomeModelView homeModelView;
    private LocalUserUtils mLocalUserUtils;
    private ActivityUserAttestationBinding binding;
    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        // Portrait is locked on every API level except exactly 26, where the orientation is left
        // as declared.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_user_attestation;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        mLocalUserUtils = new LocalUserUtils();
        homeModelView = new HomeModelView(getActivity().getApplication());
        // dataBinding comes from the base class for the layout returned by getContentView and is
        // cast to this screen's binding type.
        binding = (ActivityUserAttestationBinding) dataBinding;
        RPVerify.init(this);

        homeModelView.getCertificationTokenMutableLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String token) {
                // A new facade is created for each posted token.
                ZIMFacade zimFacade = ZIMFacadeBuilder.create(getApplicationContext());

                ZIMCallback zimCallback = new ZIMCallback() {
                    @Override
                    public boolean response(ZIMResponse zimResponse) {

                        // Code 1000 shows nothing; each listed code gets its own reason, and any
                        // other code gets the generic one.
                        switch (zimResponse.code) {
                            case 1000:
                                break;
                            case 1001:
                                ToastUtil.toastShortMessage( "原因：系统错误");
                                break;
                            case 2006:
                                ToastUtil.toastShortMessage("原因：刷脸失败");
                                break;
                            case 2002:
                                ToastUtil.toastShortMessage("原因：网络错误");
                                break;
                            case 2003:
                                ToastUtil.toastShortMessage("原因：客户端设备时间错误");
                                break;
                            case 1003:
                                ToastUtil.toastShortMessage("原因：验证中断");
                                break;
                            default:
                                ToastUtil.toastShortMessage("原因：未知错误");
                                break;
                        }
                        // Returns true for every code.
                        return true;
                    }
                };
                // The token from the view model is passed straight to verify together with the
                // callback above.
                zimFacade.verify(token, true, null, zimCallback);
            }
        });

        homeModelView.getGetFinancialGradeCertificationResultMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // Reports the authentication effect point once per posted result, then stores the
                // certified flag that onResume reads.
                OpenInstall.reportEffectPoint("authentication", 1l);
                mLocalUserUtils.setIsCert(1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show as well as on return, so a user who is already certified leaves this
        // screen at once.
        if (mLocalUserUtils.getIsCert() == 1) {
            ToastUtil.toastShortMessage("认证成功");
                setResult(RESULT_OK);
                finish();
        }
    }

    @Override
    protected void setListener() {
        binding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click handler body is bracketed by MethodInfo enter and end calls, and the
                // end call comes after every branch.
                MethodInfo.onClickEventEnter(v, UserAttestationActivity.class);
                MobclickAgentUtils.onEventClickObject(UserAttestationActivity.this, MobclickAgentUtils.PAGE_ROOM_AUTHENTICATION_WINDOW_ACTION, MobclickAgentUtils.CLICK_AUTHENTICATION_WINDOW_CLOSE_BUTTON);

                finish();
                MethodInfo.onClickEventEnd();
            }
        });
        binding.starTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, UserAttestationActivity.class);
                // Emulators are refused before any event is logged or the card-input screen is
                // opened.
                if (Utils.isSimulator()) {
                    ToastUtils.showToastShort("设备不支持");
                } else {
                    MobclickAgentUtils.onEventClickObject(UserAttestationActivity.this, MobclickAgentUtils.PAGE_ROOM_AUTHENTICATION_WINDOW_ACTION, MobclickAgentUtils.CLICK_AUTHENTICATION_WINDOW_START_BUTTON);
                    startActivity(new Intent(UserAttestationActivity.this, InputCardActivity.class));
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The same page event with a null click target is logged on both start and stop.
        MobclickAgentUtils.onEventClickObject(this, MobclickAgentUtils.PAGE_ROOM_AUTHENTICATION_WINDOW_ACTION, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MobclickAgentUtils.onEventClickObject(this, MobclickAgentUtils.PAGE_ROOM_AUTHENTICATION_WINDOW_ACTION, null);
    }
}
