/*
 * Drives the post-login profile step: the user sets an avatar, a sex and, when needed, an
 * invitation code, and then submits. initView stores the login token from the "mine" extra, builds
 * the client and the model view, and observes two LiveData streams: one gives the submit result,
 * the other an optional room id. A successful submit posts a login event and a room-jump event on
 * EventBus and then closes the screen. Separately, initData starts an async device-token fetch
 * whose risk-check result is ignored. Avatar picks pass through a permission prompt and a picker,
 * and the chosen path goes to the model view.
 */
package com.melvifen.by.mvp.view.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.netease.htprotect.HTProtect;
import com.netease.htprotect.callback.GetTokenCallback;
import com.netease.htprotect.result.AntiCheatResult;
import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.GsonInstrumentation;
import com.openrum.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.DeviceInfoBean;
import com.p.component_data.bean.LoginResult;
import com.p.component_data.bean.MineInfo;
import com.p.component_data.event.LoginEvent;
import com.p.component_retrofit.BanyouModule;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ViewIniviteLayoutBinding;
import com.melvifen.by.mvp.contract.DoLoginContract;
import com.melvifen.by.mvp.manager.PushManager;
import com.melvifen.by.mvp.presenter.DevicePresenter;
import com.melvifen.by.mvp.view.design.CameraAlbumDialog;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.bean.GetInstallIniviteCodeBean;
import com.melvifen.by.mvvm.event.JumpRoomEvent;
import com.melvifen.by.mvvm.modelview.IniviteCodeAndUserInfoModeView;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.image.PictureSelectorExKt;
import com.melvifen.by.mvvm.utils.image.ScopeStorageUtilsKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * As DeviceView it receives risk-check callbacks from DevicePresenter. As OperationCallback it
 * learns whether the user chose the camera or the album in CameraAlbumDialog.
 */
public class IniviteCodeAndUserInfoActivity extends BaseActivity implements DoLoginContract.DeviceView, CameraAlbumDialog.OperationCallback {

    ViewIniviteLayoutBinding binding;
    /**
     * Holds the form state (sex, avatar path) and performs the submit. It is built in initView,
     * and the listeners, observers and pickers all go through it.
     */
    private IniviteCodeAndUserInfoModeView iniviteCodeAndUserInfoModeView;
    private final int IMAGE_PICKER = 0x1111;
    /**
     * Comes from the "mine" intent extra. Its token and mobile are read in initView and
     * getDeviceToken, so the extra must be present when the activity starts.
     */
    private MineInfo mMineInfo;
    /**
     * Created lazily inside the token callback, so later callbacks reuse one presenter.
     */
    private DevicePresenter mDevicePresenter;
    /**
     * A room id pushed by the model view. When it is set, it takes precedence over the room id in
     * the login result.
     */
    private String roomId;

    @Override
    protected int getContentView() {
        // On API 26 and 27 no orientation is requested. On every other level the screen is locked
        // to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {

        } else {
            //竖屏
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        return R.layout.view_inivite_layout;
    }

    @Override
    protected void initView() {
        OpenInstall.reportRegister();
        // Set to true while this screen lives and reset to false in onDestroy.
        PushManager.IS_CHAT = true;
        binding = DataBindingUtil.setContentView(IniviteCodeAndUserInfoActivity.this,R.layout.view_inivite_layout);
        binding.btnSumbit.setTag("立即开启" + getString(R.string.app_name));
        mMineInfo = getIntent().getParcelableExtra("mine");
        // Runs asynchronously. If the install data is a non-empty JSON string carrying an
        // invitation code, the code becomes the global channel code and the invitation-code row is
        // hidden. Parse errors are only printed.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                String  json = appData.getData();
                if (!TextUtils.isEmpty(json)) {
                    try {
                        Gson gson = new Gson();
                        GetInstallIniviteCodeBean getInstallIniviteCodeBean = (GetInstallIniviteCodeBean) GsonInstrumentation.fromJson(gson, json, GetInstallIniviteCodeBean.class);
                        BanyouApplication.sChannelCode = getInstallIniviteCodeBean.getInvitationCode();
                        if (!TextUtils.isEmpty(BanyouApplication.sChannelCode)) {
                            binding.layoutIniviteCode.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Covers a channel code already stored before this screen opened, without waiting for the
        // async install callback above.
        if (!TextUtils.isEmpty(BanyouApplication.sChannelCode)) {
            binding.layoutIniviteCode.setVisibility(View.GONE);
        }

        binding.tvTitle.getPaint().setFakeBoldText(true);
        // The token is persisted and the client rebuilt before the model view is created, so its
        // submit request goes out with this user's token.
        SPUserUtils.putString("cmi_userToken", mMineInfo.getToken());
        BanyouModule.getInstance().initClientWithToken(mMineInfo.getToken());
        iniviteCodeAndUserInfoModeView = new IniviteCodeAndUserInfoModeView(binding,IniviteCodeAndUserInfoActivity.this);
        iniviteCodeAndUserInfoModeView.getBaseDataMutableLiveData().observe(IniviteCodeAndUserInfoActivity.this, new Observer<LoginResult>() {
            @Override
            public void onChanged(LoginResult loginResult) {
                // Only code 0 counts as success. The steps run in order: post the login event,
                // save the gender, set the exit animation, post the room jump, toast, finish. Any
                // other code only shows the server message.
                if (loginResult.getCode() == 0){
                    LoginEvent loginEvent = new LoginEvent(LoginEvent.loginType.login);
                    loginEvent.setMineInfo(mMineInfo);
                    EventBus.getDefault().post(loginEvent);
                    new LocalUserUtils().setGender(iniviteCodeAndUserInfoModeView.getSex());
                    IniviteCodeAndUserInfoActivity.this.overridePendingTransition(R.anim.bottom_exit_anim,R.anim.bottom_exit_anim);
                    JumpRoomEvent jumpRoomEvent = new JumpRoomEvent();
                    // For example, if no room id has arrived, the result's room id is used. If the
                    // model view has pushed "123", the jump goes to 123 instead.
                    if (TextUtils.isEmpty(roomId)) {
                        jumpRoomEvent.roomid = loginResult.getRoomId();
                    } else {
                        jumpRoomEvent.roomid = Integer.parseInt(roomId);
                    }
                    jumpRoomEvent.isNewUser = true;
                    EventBus.getDefault().post(jumpRoomEvent);

                    ToastUtil.toastShortMessage("头像已经提交审核中");
                    IniviteCodeAndUserInfoActivity.this.finish();
                }else {
                    ToastUtil.toastShortMessage(loginResult.getMsg());
                }
            }
        });
        // Empty values are skipped, so a later empty push cannot clear a room id that was already
        // received.
        iniviteCodeAndUserInfoModeView.getmNewRoomIDMutableLiveData().observe(IniviteCodeAndUserInfoActivity.this, roomid -> {
            if (!TextUtils.isEmpty(roomid)) {
                roomId = roomid;
            }
        });
    }

    @Override
    protected void initData() {
        getDeviceToken();
    }
    @Override
    protected void setListener() {
        // Tapping the root area closes the keyboard for both text fields.
        addClick(binding.llRoot, o -> {
            hideInputKeyboard(binding.nikeNameEdt);
            hideInputKeyboard(binding.etInputCode);
        });
        addClick(binding.headImgCiv, o -> {
            CameraAlbumDialog.with(IniviteCodeAndUserInfoActivity.this)
                    .initDialog()
                    .setOperationCallback(IniviteCodeAndUserInfoActivity.this)
                    .show(getSupportFragmentManager());
        });
        addClick(binding.btnSumbit, o -> {
            iniviteCodeAndUserInfoModeView.sumbit();
        });

        // The man button maps to sex 1 and the woman button to sex 2. Any other id leaves the sex
        // unchanged.
        binding.RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId){
                    case R.id.select_man_rbtn:
                        iniviteCodeAndUserInfoModeView.setSex(1);
                        break;
                    case R.id.select_woman_rbtn:
                        iniviteCodeAndUserInfoModeView.setSex(2);
                        break;
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PushManager.IS_CHAT = false;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Deliberately empty without calling super, so the back key cannot leave this screen. The only
     * way out is a successful submit.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onStart() {
        // The trace calls bracket super.onStart so the start timing covers it.
        ActivityInfo.onStartTrace(this.getClass().getName());
        super.onStart();
        MobclickAgentUtils.onEventClickObject(this, MobclickAgentUtils.PAGE_NEW_PEOPLE_DATA_ACTION, null);
        ActivityInfo.endStartTrace(this.getClass().getName());
    }

    @Override
    protected void onStop() {
        ActivityInfo.stopActivity();
        super.onStop();
        // Sends the same page event as onStart, so each visible period logs it twice.
        MobclickAgentUtils.onEventClickObject(this,MobclickAgentUtils.PAGE_NEW_PEOPLE_DATA_ACTION,null);
    }


    /**
     * Registers the user's mobile as role info, then asks for an anti-cheat token with a 3000
     * timeout. The callback sends the token and mobile to DevicePresenter.riskCheck. deviceResult
     * and deviceError are empty, so the outcome does not change this screen.
     */
    private void getDeviceToken(){
        HTProtect.setRoleInfo(ConstantsUtil.BUSINESS_ID,null,null,mMineInfo.getMobile(),
                null,-1, JSONObjectInstrumentation.toString(new JSONObject()));
        HTProtect.getTokenAsync(3000, ConstantsUtil.BUSINESS_ID, new GetTokenCallback() {
            @Override
            public void onResult(AntiCheatResult antiCheatResult) {
                Map<String,Object> params = new HashMap<>();
                params.put("token",antiCheatResult.token);
                params.put("mobile",mMineInfo.getMobile());
                if (mDevicePresenter == null){
                    mDevicePresenter = new DevicePresenter();
                    mDevicePresenter.setDeviceModelView(IniviteCodeAndUserInfoActivity.this);
                }

                mDevicePresenter.riskCheck(params);
            }
        });
    }



    @Override
    public void camera() {
        editHeadImageOpenCamera();
    }

    @Override
    public void album() {
        editHeadImageOpenAlbum();
    }

    private void editHeadImageOpenAlbum() {
        // If the permission is missing, an explanation dialog appears first. The system request
        // starts only after the user confirms, and cancel does nothing.
        if (!XXPermissions.isGranted(getActivity(), "android.permission.READ_MEDIA_IMAGES")) {
            showConfirmDialog(0, "提示", "请同意该存储权限用于更换头像等", "取消", "确定", new ConfirmDialog.ConfirmCallback() {
                @Override
                public void confirm() {
                    XXPermissions.with(getActivity()).permission("android.permission.READ_MEDIA_IMAGES").request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // The gallery opens only when every requested permission was granted.
                            if (all) {
                                selectPhotosAlbum();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // "never" means the permission was permanently denied. In that case
                            // the app's permission settings page is opened, because the system
                            // dialog will not show again.
                            if (never) {
                                ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                XXPermissions.startPermissionActivity(IniviteCodeAndUserInfoActivity.this, permissions);
                            } else {
                                ToastUtils.showToastShort("请手动打开读取相册文件权限");
                            }
                        }
                    });
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            selectPhotosAlbum();
        }
    }

    private void selectPhotosAlbum() {
        // Requests exactly one image and uses the first entry. The path is adapted for scoped
        // storage before it is stored in the model view and shown as a circular avatar.
        PictureSelectorExKt.openGalleryImageNoTake(this, 1, selectBeans -> {
            String circlePath = selectBeans.get(0).getAvailablePath();

            circlePath = ScopeStorageUtilsKt.getAdaptedPath(circlePath);
            iniviteCodeAndUserInfoModeView.setHeadPath(circlePath);

            PicUtils.showPicWithCircle(binding.headImgCiv, circlePath);
            // Kotlin expects a Unit return from this callback.
            return Unit.INSTANCE;
        });
    }

    private void editHeadImageOpenCamera() {
        // Follows the same confirm-then-request flow as the album path, but for the camera
        // permission.
        if (!XXPermissions.isGranted(getActivity(), "android.permission.CAMERA")) {
            showConfirmDialog(0, "提示", "请同意该相机权限用于更换头像等", "取消", "确定", new ConfirmDialog.ConfirmCallback() {
                @Override
                public void confirm() {
                    XXPermissions.with(getActivity()).permission("android.permission.CAMERA").request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                selectPhotosCamera();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                XXPermissions.startPermissionActivity(IniviteCodeAndUserInfoActivity.this, permissions);
                            } else {
                                ToastUtils.showToastShort("请手动打开读取相册文件权限");
                            }
                        }
                    });
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            selectPhotosCamera();
        }
    }

    private void selectPhotosCamera() {
        // Uses the first captured image and handles it exactly as the album result is handled.
        PictureSelectorExKt.openCamera(this, selectBeans -> {
            String circlePath = selectBeans.get(0).getAvailablePath();

            circlePath = ScopeStorageUtilsKt.getAdaptedPath(circlePath);
            iniviteCodeAndUserInfoModeView.setHeadPath(circlePath);

            PicUtils.showPicWithCircle(binding.headImgCiv, circlePath);
            return Unit.INSTANCE;
        });
    }

    /**
     * Both risk-check callbacks are empty, so neither success nor failure affects the profile
     * flow.
     */
    @Override
    public void deviceResult(DeviceInfoBean riskCheckBean) {

    }

    @Override
    public void deviceError(BaseObject<DeviceInfoBean> riskCheckBean) {

    }
}
