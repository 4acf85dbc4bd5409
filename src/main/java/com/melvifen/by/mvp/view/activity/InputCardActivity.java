/*
 * Runs real-name verification from a typed name and ID number. Tapping next sends the device meta
 * info with the name and number to HomeModelView to get a certification token. When the token
 * arrives, the face-verification SDK is started with it. When the SDK reports code 1000, the
 * server is asked for the final result. When that result arrives, the user is marked certified and
 * the screen closes.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.fm.openinstall.OpenInstall;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.BaseData;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.modelview.HomeModelView;

public class InputCardActivity extends BaseActivity {
    private String name;
    private String card;

    private EditText etName;
    private EditText etCard;
    private TextView tvNext;
    private LocalUserUtils mLocalUserUtils;
    private HomeModelView homeModelView;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_input_id_card;
    }

    @Override
    protected void initView() {
        etName = findViewById(R.id.et_name);
        etCard = findViewById(R.id.et_card);
        tvNext = findViewById(R.id.tv_next);
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every exit from this handler, including both early returns, ends with
                // onClickEventEnd so that each enter call is paired with an end call.
                MethodInfo.onClickEventEnter(v, InputCardActivity.class);
                name = etName.getText().toString().trim();
                card = etCard.getText().toString().trim();
                // Both fields are trimmed first, so input made only of spaces counts as empty; the
                // name is checked before the card number.
                if (name.isEmpty()) {
                    ToastUtil.toastShortMessage("请输入姓名");
                    MethodInfo.onClickEventEnd();
                    return;
                }

                if (card.isEmpty()) {
                    ToastUtil.toastShortMessage("请输入身份证号码");
                    MethodInfo.onClickEventEnd();
                    return;
                }

                // 调用ZIMFacade.getMetaInfos，将返回内容传递给服务端进行解析metaInfo；
                String metaInfo = ZIMFacade.getMetaInfos(getApplicationContext());
                // The token request is asynchronous; its value arrives in the observer registered
                // in initData.
                homeModelView.getFinancialGradeCertificationToken(metaInfo, card, name);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override
    protected void initData() {
        mLocalUserUtils = new LocalUserUtils();
        homeModelView = new HomeModelView(getActivity().getApplication());
        // Each token emission starts a new face verification with that token.
        homeModelView.getCertificationTokenMutableLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String defaultTicket) {
                //在客户端调起人脸认证sdk，调起的方式：
                ZIMFacadeBuilder.create(getApplicationContext()).verify(defaultTicket, true, null, new ZIMCallback() {
                    @Override
                    public boolean response(ZIMResponse response) {
                        // ... 这里的resuponse就是ZIM的刷脸结果的返回；
                        switch (response.code) {
                            // Code 1000 means the face scan has finished; only then is the result
                            // queried on the server, using the same token. Every other code only
                            // shows a toast.
                            case 1000:
                                //当返回码为1000时，表示刷脸已结束，审核时进行中；我们在此时需要调用服务端的查询接口进行查询审核结果后，表示这次认证流程的结束。
                                homeModelView.getFinancialGradeCertificationResult(defaultTicket);
                                break;

                            case 2002:
                                ToastUtil.toastShortMessage("原因：网络错误");
                                break;
                            case 2006:
                                ToastUtil.toastShortMessage("原因：刷脸失败");
                                break;
                            case 2003:
                                ToastUtil.toastShortMessage("原因：客户端设备时间错误");
                                break;
                            case 1003:
                                ToastUtil.toastShortMessage("原因：验证中断");
                                break;

                            case 1001:
                                ToastUtil.toastShortMessage("原因：系统错误");
                                break;

                            default:
                                ToastUtil.toastShortMessage("原因：未知错误");
                                break;

                        }

                        // Returns true for every code, whether the scan succeeded or failed.
                        return true;
                    }
                });
            }
        });

        //展示生物活体结果
        homeModelView.getGetFinancialGradeCertificationResultMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // Every emission of the result LiveData is treated as success: it reports an
                // "authentication" effect point, marks the user certified and closes, without
                // checking the contents of baseData.
                OpenInstall.reportEffectPoint("authentication",1L);
                //实名认证成功
                mLocalUserUtils.setIsCert(1);
                finish();
            }
        });
    }

    @Override
    protected void setListener() {

    }
}
