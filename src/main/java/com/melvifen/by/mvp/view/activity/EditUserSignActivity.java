/*
 * Edits the user's signature text. The field is preloaded from the autograph kept in
 * LocalUserUtils. The save button rejects empty text, then sends an "autograph" entry as JSON
 * through EditorUserInfoPresenter. After the server succeeds, the text is saved locally, home and
 * user refresh events are posted, result code 500 is set and the screen finishes.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.event.RefreshHomeEvent;
import com.p.component_data.event.RefreshUserEvent;
import com.p.component_retrofit.BuildParams;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityEditUserSignBinding;
import com.melvifen.by.mvp.contract.UpdateHeadImgContract;
import com.melvifen.by.mvp.contract.UpdateUserInfoContract;
import com.melvifen.by.mvp.presenter.EditorUserInfoPresenter;
import com.melvifen.by.mvvm.base.MyBaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditUserSignActivity extends MyBaseActivity implements UpdateUserInfoContract.UpdateUserView,
        UpdateHeadImgContract.UpdateHeadImgView {
    private EditorUserInfoPresenter mEditorUserInfoPresenter;
    private ActivityEditUserSignBinding binding;
    private LocalUserUtils mLocalUserUtils;

    /**
     * A null requestCode starts the screen plainly. Otherwise startActivityForResult is used, so
     * the caller gets the 500 set on success.
     */
    public static void startActivity(Activity activity, Integer requestCode) {
        Intent intent = new Intent(activity, EditUserSignActivity.class);
        if (requestCode==null) {
            activity.startActivity(intent);
        }else {
            activity.startActivityForResult(intent,requestCode);
        }

    }


    @Override
    protected void initViews() {
        // The activity is given for both view roles because it implements both contracts the
        // presenter calls back.
        mEditorUserInfoPresenter = new EditorUserInfoPresenter(this, this);
        binding = (ActivityEditUserSignBinding) this.dataBinding;
        mLocalUserUtils = new LocalUserUtils();
        signContent =  mLocalUserUtils.getNickname();
        // The edit field starts with the stored autograph so the user edits the current signature.
        binding.signEdt.setText(mLocalUserUtils.getAutograph());
        binding.mCustomTitleBar.setCenterText("修改签名");

        binding.mCustomTitleBar.setRightText("保存");
        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Save replaces whatever signContent held with the current field text. getHttpMap
                // and updateUserInfoSuccess both read this value.
                signContent = binding.signEdt.getText().toString();
                if (TextUtils.isEmpty(signContent)) {
                    ToastUtil.toastShortMessage("请输入签名");
                    return;
                }

                // The map from getHttpMap is turned into a JSON request body by BuildParams before
                // it reaches the presenter.
                mEditorUserInfoPresenter.updateUserInfo(BuildParams.getInstance().getBodyByJson(getHttpMap()));

            }
        });

    }

    private String signContent;

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_user_sign;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    private Map<String, Object> getHttpMap() {
        Map<String, Object> map = new HashMap<>();
        // Empty text is rejected in rightClick first, so on that path the map always has exactly
        // one autograph entry.
        if (!TextUtils.isEmpty(signContent)) {
            map.put("autograph", signContent);
        }
        return map;
    }

    @Override
    public void updateUserInfoSuccess(BaseData data) {
        // Saving locally only in this success callback keeps the stored signature unchanged when
        // the request fails.
        mLocalUserUtils.setAutograph(signContent);
        EventBus.getDefault().post(new RefreshHomeEvent());
        EventBus.getDefault().post(new RefreshUserEvent(true));
        ToastUtil.toastShortMessage("修改成功");
        // Result code 500 reaches callers that opened this screen with a request code.
        setResult(500);
        finish();
    }


    @Override
    public void updateHeadImgSuccess(BaseData data) {

    }
}
