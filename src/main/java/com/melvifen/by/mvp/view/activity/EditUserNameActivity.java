/*
 * Edits the user's nickname. The field is preloaded from the value kept in LocalUserUtils. The
 * save button rejects empty text, then sends a JSON body through EditorUserInfoPresenter. Only
 * after the server succeeds is the new name written back to LocalUserUtils. Home and user refresh
 * events are then posted, result code 400 is set and the screen finishes.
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
import com.melvifen.by.databinding.ActivityEditUserNameBinding;
import com.melvifen.by.mvp.contract.UpdateHeadImgContract;
import com.melvifen.by.mvp.contract.UpdateUserInfoContract;
import com.melvifen.by.mvp.presenter.EditorUserInfoPresenter;
import com.melvifen.by.mvvm.base.MyBaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditUserNameActivity extends MyBaseActivity implements UpdateUserInfoContract.UpdateUserView,
        UpdateHeadImgContract.UpdateHeadImgView {
    private EditorUserInfoPresenter mEditorUserInfoPresenter;
    private ActivityEditUserNameBinding binding;
    private LocalUserUtils mLocalUserUtils;

    /**
     * A null requestCode starts the screen plainly. Any other value uses startActivityForResult,
     * so the caller receives the 400 set on success.
     */
    public static void startActivity(Activity activity, Integer requestCode) {
        Intent intent = new Intent(activity, EditUserNameActivity.class);
        if (requestCode==null) {
            activity.startActivity(intent);
        }else {
            activity.startActivityForResult(intent,requestCode);
        }

    }


    @Override
    protected void initViews() {
        // The activity is passed twice because it implements both view contracts the presenter
        // reports to.
        mEditorUserInfoPresenter = new EditorUserInfoPresenter(this, this);
        binding = (ActivityEditUserNameBinding) this.dataBinding;
        mLocalUserUtils = new LocalUserUtils();
        nikeName =  mLocalUserUtils.getNickname();
        binding.nikeNameEdt.setText(mLocalUserUtils.getNickname());

        binding.mCustomTitleBar.setCenterText("昵称");

        binding.mCustomTitleBar.setRightText("保存");
        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // The text is read again at save time, so nikeName holds exactly what is sent.
                // updateUserInfoSuccess later stores that same value locally.
                nikeName = binding.nikeNameEdt.getText().toString();
                if (TextUtils.isEmpty(nikeName)) {
                    ToastUtil.toastShortMessage("请输入昵称");
                    return;
                }

                // getBodyByJson turns the one-entry map into the request body for updateUserInfo.
                mEditorUserInfoPresenter.updateUserInfo(BuildParams.getInstance().getBodyByJson(getHttpMap(nikeName)));

            }
        });

    }

    private String nikeName;

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_user_name;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    private Map<String, Object> getHttpMap(String nikeName) {
        Map<String, Object> map = new HashMap<>();
        // rightClick already returns on empty text, so on that path the map always holds the
        // single nickname entry.
        if (!TextUtils.isEmpty(nikeName)) {
            map.put("nickname", nikeName);
        }
        return map;
    }

    @Override
    public void updateUserInfoSuccess(BaseData data) {
        // The local copy changes only after server success, so a failed request leaves the stored
        // nickname as it was.
        mLocalUserUtils.setNickname(nikeName);
        EventBus.getDefault().post(new RefreshHomeEvent());
        EventBus.getDefault().post(new RefreshUserEvent(true));
        ToastUtil.toastShortMessage("修改成功");
        // Result code 400 is what a caller that used startActivityForResult receives once the name
        // is saved.
        setResult(400);
        finish();
    }


    @Override
    public void updateHeadImgSuccess(BaseData data) {

    }
}
