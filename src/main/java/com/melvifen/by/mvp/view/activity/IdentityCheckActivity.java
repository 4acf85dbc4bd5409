/*
 * Finishes a pending identity certification by querying its result with the stored certification
 * id, then closes the screen. If no id is stored, it closes at once without a request. On success
 * it marks the local user as certified and posts a sticky IdentitySuccseEvent.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseObject;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.IdentityCheckContract;
import com.melvifen.by.mvp.presenter.IdentityCheckPresenter;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.event.IdentitySuccseEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class IdentityCheckActivity extends BaseActivity  implements IdentityCheckContract.IdentityCheckView {

    private String mCertId;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_identity_check;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Reads the id saved under "cmi_user_cert_id"; null or empty means no certification is in
        // progress.
        mCertId = SPUserUtils.getString("cmi_user_cert_id");
        if (TextUtils.isEmpty(mCertId)) {
            //未认证 关闭改页面
            finish();
            return;
        }

        http();
    }

    /**
     * Sends the id under the key "certifyId"; the result comes back through identityCheck or
     * identityCheckError.
     */
    private void http(){
        IdentityCheckPresenter identityCheckPresenter = new IdentityCheckPresenter(this);
        Map<String, Object> map = new HashMap<>();
        map.put("certifyId", mCertId);
        identityCheckPresenter.requestIdentityCheck(map);
    }
    @Override
    protected void setListener() {

    }

    @Override
    public void identityCheck(BaseObject bean) {
        // A non-zero code shows the server message, and no local state changes.
        if (bean.code != 0) {
            //认证失败
            ToastUtils.showToastShort(bean.msg);
        } else {
            //认证成功
            ToastUtils.showToastShort("认证成功");
            LocalUserUtils localUserUtils = new LocalUserUtils();
            // Marks the user as certified; the sticky post lets subscribers registered later still
            // receive the success event.
            localUserUtils.setIsCert(1);
            //通知认证成功
            EventBus.getDefault().postSticky(new IdentitySuccseEvent());
        }
        finish();
    }

    @Override
    public void identityCheckError(BaseObject bean) {
        // On a request error the screen closes without any message.
        finish();
    }
}
