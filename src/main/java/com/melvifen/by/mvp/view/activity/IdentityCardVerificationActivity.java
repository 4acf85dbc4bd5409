/*
 * Collects photos of the front and back of an identity card, compresses and uploads them, then
 * uses the result to decide whether the user may withdraw. Clicks on the two image slots ask for
 * permissions and open a single-image picker, which fills positivePath or negativePath. On commit,
 * both paths are compressed on an IO thread, sent as multipart parts through
 * MinePhotoAlbumPresenter, and the returned URLs go to AppSettingModelView. That model view's
 * LiveData then triggers showAgreementDialog, which checks the contract status. Depending on the
 * status it opens the agreement page, opens WithdrawActivity with wallet values loaded at
 * start-up, or shows a message.
 */
package com.melvifen.by.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding3.view.RxView;
import com.luck.picture.lib.entity.LocalMedia;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.event.FinishActivityBean;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.AgreenmentBean;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.UploadFilesResult;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityIdentityCardVerificationBinding;
import com.melvifen.by.mvp.contract.GetWalletContract;
import com.melvifen.by.mvp.contract.UploadFileContract;
import com.melvifen.by.mvp.model.CheckIcModel;
import com.melvifen.by.mvp.presenter.MinePhotoAlbumPresenter;
import com.melvifen.by.mvp.presenter.WalletPresenter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.modelview.AppSettingModelView;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.image.PictureSelectorExKt;
import com.melvifen.by.mvvm.utils.image.ScopeStorageUtilsKt;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.Luban;

public class IdentityCardVerificationActivity extends MyBaseActivity implements UploadFileContract.UploadFileView , GetWalletContract.GetWalletView {
    /**
     * 身份证正面照片
     */
    private  final int PIC_REQUEST_CODE_POSITIVE = 23 ;
    /**
     * 身份证反面照片
     */
    private  final int PIC_REQUEST_CODE_NEGATIVE = 24 ;
    /**
     * Path of the picked front image; null or "" means no front image, and commit refuses to
     * proceed in that case.
     */
    private String positivePath;
    /**
     * Path of the picked back image, with the same empty-means-missing rule as positivePath.
     */
    private String negativePath;
    private MinePhotoAlbumPresenter presenter;
    /**
     * Stays null until reWalletInfo delivers the wallet; while it is null, the signed-contract
     * branch of showAgreementDialog does nothing.
     */
    private MyWalletInfo.DataBean mWallet;
    private WalletPresenter mWalletPresenter;
    /**
     * A new dialog is created on each commit and dismissed in uploadSuccess.
     */
    private EnterChatRoomProgressDialog mProgressDialog;
    private AppSettingModelView appSettingModelView;
    /**
     * 请求
     */
    private CheckIcModel mCheckIcModel = new CheckIcModel();
    private ActivityIdentityCardVerificationBinding binding;

    /**
     * With a null request code the activity is started plainly; otherwise it is started for a
     * result under that code.
     */
    public static void startActivity(Activity mContext, Integer integer){
        Intent intent = new Intent(mContext, IdentityCardVerificationActivity.class);
        if (integer == null) {
            mContext.startActivity(intent);
        } else {
            mContext.startActivityForResult(intent, integer);
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_identity_card_verification;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // Creates the presenter only once and registers this activity as its upload view, so
        // uploadSuccess receives the upload result.
        if (presenter == null) {
            //创建用户的相册管理
            presenter = new MinePhotoAlbumPresenter();
            //相册的回调
            presenter.setUploadFileView(this, null);
        }

        appSettingModelView = new AppSettingModelView(getActivity());
        binding = (ActivityIdentityCardVerificationBinding) dataBinding;
        binding.mCustomTitleBar.setCenterText("身份证验证");
        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                IdentityCardVerificationActivity.this.finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Any emission from the ID-card upload, whatever its content, starts the contract-status
        // check.
        appSettingModelView.getUploadUseridCardMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                showAgreementDialog();
            }
        });
        // Requests wallet info with an empty parameter map; the answer arrives asynchronously in
        // reWalletInfo and is kept for the withdraw screen.
        if(mWalletPresenter == null){
            mWalletPresenter = new WalletPresenter(this);
        }
        HashMap<String, Object> map = new HashMap<>();
        mWalletPresenter.getWalletInfo(map);
    }

    /**
     * 提现
     */
    private void showAgreementDialog() {
        HashMap<String, Object> map = new HashMap<>();
        // The request runs on an IO thread and its result is handled on the main thread, because
        // the branches below show dialogs and toasts and start activities.
        mCheckIcModel.getUserDalongContract(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData baseData) {
                        // Only code 0 is acted on, and the response is then treated as an
                        // AgreenmentBean; any other code falls through silently.
                        if(baseData.getCode() == 0){
                            AgreenmentBean agreenmentBean = (AgreenmentBean) baseData;
                            switch(agreenmentBean.getData().getStatus()){
                                //未签约
                                case 0:
                                    // Status 0 (not signed): offers to open the agreement;
                                    // cancelling just closes the dialog.
                                    ConfirmDialog.with(mContext)
                                            .setTitle("提示")
                                            .setContent("请先阅读提现协议，同意签约后方可提现")
                                            .setCancelText("取消")
                                            .setConfirmText("查看协议")
                                            .setConfirmCallback(new ConfirmDialog.ConfirmCallback() {
                                                @Override
                                                public void confirm() {
                                                    // Opens the agreement URL from the response in the
                                                    // in-app web view.
                                                    WebViewActivity.newStart(IdentityCardVerificationActivity.this, agreenmentBean.getData().getUrl(), true);
                                                }

                                                @Override
                                                public void cancel() {

                                                }
                                            }).initDialog().show(getSupportFragmentManager());
                                    break;

                                case 1:
                                    // Status 1 (signed): passes the Alipay account and three
                                    // wallet amounts to WithdrawActivity, then closes this screen.
                                    if(mWallet != null){
                                        Intent intent = new Intent(mContext, WithdrawActivity.class);
                                        intent.putExtra("aliAcount", mWallet.getAlipayacount());
                                        // The (int) casts drop any fractional part; for example, a
                                        // balance of 12.9 would be passed as 12.
                                        intent.putExtra("canWithdraw", (int) mWallet.getMoney());
                                        intent.putExtra("remainWithdraw", (int) mWallet.getCanCarry());
                                        intent.putExtra("todayRemainWithdraw", (int) mWallet.getDayQuota());
                                        startActivityForResult(intent, 104);
                                        finish();
                                    }
                                    break;

                                case 2:
                                    // Status 2: the identity details did not match the
                                    // public-security record.
                                    ToastUtil.toastShortMessage("身份信息与公安备案不符,请重新操作！");
                                    break;

                                case 3:
                                    // Status 3 shows the server's own message; any other status is
                                    // ignored.
                                    ToastUtil.toastShortMessage(baseData.getMsg());
                                    break;
                                default:
                                    break;

                            }

                        }
                    }

                    // Request errors are ignored, so the user gets no feedback.
                    @Override
                    public void error(BaseData baseData) {

                    }
                });
    }

    /**
     * 相册
     */
    private void selectPhotos(int code) {
        // Asks for image-reading and camera permission together; the picker opens only from
        // onGranted.
        XXPermissions
                .with(this)
                .permission(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // If only some permissions are granted, nothing happens and no picker
                        // opens.
                        if (all) {
                            PictureSelectorExKt.openGallerySingleImage(IdentityCardVerificationActivity.this, new Function1<ArrayList<LocalMedia>, Unit>() {
                                @Override
                                public Unit invoke(ArrayList<LocalMedia> localMedia) {
                                    // The request code chooses which slot the picked image fills;
                                    // any other code leaves both slots unchanged.
                                    switch (code) {
                                        case PIC_REQUEST_CODE_POSITIVE:
                                            // Takes the first item of the single-image selection
                                            // and converts it to a path usable under scoped
                                            // storage before storing and showing it.
                                            positivePath = ScopeStorageUtilsKt.getAdaptedPath(localMedia.get(0).getAvailablePath());
                                            PicUtils.showPic(binding.identityCardPositionIv, positivePath);
                                            binding.identityCardPositionDelIv.setVisibility(View.VISIBLE);
                                            break;

                                        case PIC_REQUEST_CODE_NEGATIVE:
                                            negativePath = ScopeStorageUtilsKt.getAdaptedPath(localMedia.get(0).getAvailablePath());
                                            PicUtils.showPic(binding.identityCardNegativeIv, negativePath);
                                            binding.identityCardNegativeDelIv.setVisibility(View.VISIBLE);
                                            break;
                                    }
                                    return Unit.INSTANCE;
                                }
                            });
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // For a permanent denial, opens the system permission settings for the
                        // denied permissions; otherwise it only asks the user to grant them.
                        if (never) {
                            ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                            XXPermissions.startPermissionActivity(IdentityCardVerificationActivity.this, permissions);
                        } else {
                            ToastUtils.showToastShort("请打开读取相册和相机权限");
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        // Every click stream uses a two-second throttleFirst, so only the first tap in each
        // two-second window counts. Deleting restores the placeholder and clears the path, so
        // commit will reject the missing image.
        addDisPosable(RxView.clicks(binding.identityCardPositionDelIv).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            binding.identityCardPositionDelIv.setVisibility(View.GONE);
            binding.identityCardPositionIv.setImageResource(R.drawable.icon_positive);
            positivePath = "";
        }));
        addDisPosable(RxView.clicks(binding.identityCardNegativeDelIv).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            binding.identityCardNegativeDelIv.setVisibility(View.GONE);
            binding.identityCardNegativeIv.setImageResource(R.drawable.icon_nogative);
            negativePath = "";
        }));
        // Tapping a slot opens the picker for that slot.
        addDisPosable(RxView.clicks(binding.identityCardPositionIv).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
//                打开相册
            selectPhotos(PIC_REQUEST_CODE_POSITIVE);
        }));
        addDisPosable(RxView.clicks(binding.identityCardNegativeIv).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
//                打开相册
            selectPhotos(PIC_REQUEST_CODE_NEGATIVE);
        }));

        // Checks the front image first, then the back, and stops at the first one that is missing.
        addDisPosable(RxView.clicks(binding.commitTv).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            if (TextUtils.isEmpty(positivePath)) {
                ToastUtil.toastShortMessage("请添加身份证正面照片");
                return;
            }
            if (TextUtils.isEmpty(negativePath)) {
                ToastUtil.toastShortMessage("请添加身份证反面照片");
                return;
            }
            // The list order is front, then back. uploadSuccess reads the returned URLs by the
            // same positions, 0 and 1.
            List<String> list = new ArrayList<>();
            list.add(positivePath);
            list.add(negativePath);
//            压缩
            addDisPosable(Flowable.just(list).observeOn(Schedulers.io()).map(new io.reactivex.functions.Function<List<String>, List<File>>() {
                @Override
                public List<File> apply(@io.reactivex.annotations.NonNull List<String> list) throws Exception {
                    return Luban.with(IdentityCardVerificationActivity.this).load(list).get();
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<File>>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull List<File> files) throws Exception {
                    //创建文件的请求的结果参数
                    List<MultipartBody.Part> newImages = new ArrayList<>();
                    for (File imageFile : files) {
                        // Each compressed file becomes a part named "fileNames" with content type
                        // image/jpg. Its filename is passed through StringUtils.hanzi2base64
                        // first.
                        newImages.add(MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64(imageFile.getName()), RequestBody.create(MediaType.parse("image/jpg"), imageFile)));
                    }
                    // The progress dialog is shown only once compression succeeds; if compression
                    // fails, no dialog is shown and a toast is displayed instead.
                    mProgressDialog = new EnterChatRoomProgressDialog(getActivity());
                    EnterChatRoomProgressDialog.show(mProgressDialog, IdentityCardVerificationActivity.this);
                    presenter.uploadFile(newImages);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                    ToastUtil.toastShortMessage("图片处理失败，请重新选择");
                }
            }));
        }));
    }

    /**
     * Closes this screen when a FinishActivityBean is posted on the EventBus.
     */
    @Subscribe
    public void finishEvent(FinishActivityBean bean){
        finish();
    }


    /**
     * Only forwards to the superclass; the result for request code 104 is not handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void uploadSuccess(UploadFilesResult integers) {
        // Dismisses the progress dialog shown at commit before passing on the URLs.
        EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
        //图片的地址
        String positiveUrl = integers.getData().get(0);
        String reverseUrl = integers.getData().get(1);
        // Sends both URLs to the model view; its LiveData emission starts showAgreementDialog
        // through the observer set up in initViews.
        appSettingModelView.uploadUseridCard(positiveUrl, reverseUrl);
    }


    @Override
    public void reWalletInfo(MyWalletInfo myWalletInfo) {
        // Stores the wallet data that the withdraw branch needs.
        mWallet = myWalletInfo.getData();
    }
}
