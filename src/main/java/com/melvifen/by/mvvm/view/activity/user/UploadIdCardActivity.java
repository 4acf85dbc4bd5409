/*
 * Lets the user pick a photo for the front and the back of an ID card, uploads each one as soon as
 * it is chosen, and submits the two returned URLs for certification. A tap on either card sets the
 * shared type field (0 front, 1 back) and passes a permission check with an optional explanation
 * dialog. selectPhotos then opens the gallery, previews the image and calls updateFile. updateFile
 * uploads through ChatRoomModel and stores the first returned URL in the field for that side.
 * isLoadComplete is false while an upload runs; every card, delete and submit tap checks it and
 * returns at once, so type cannot change before the response arrives.
 */
package com.melvifen.by.mvvm.view.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.UploadFilesResult;
import com.melvifen.by.R;
import com.melvifen.by.mvp.model.CheckIcModel;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.image.PictureSelectorExKt;
import com.melvifen.by.mvvm.utils.image.ScopeStorageUtilsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadIdCardActivity extends BaseActivity {

    private ImageView ivIdCardFront, ivIdCardBack, ivDeleteFront, ivDeleteBack;
    private TextView tvConfirm;
    private CustomTitleBar mCustomTitleBar;
    /**
     * Certification model used only by submit; the file upload goes through the ChatRoomModel
     * created in initView.
     */
    private CheckIcModel mCheckIcModel = new CheckIcModel();
    /**
     * Side being edited: 0 for the front, any other value for the back; read again when the picker
     * and upload callbacks run.
     */
    private int type;
    private ChatRoomModel mChatRoomModel;
    /**
     * Last picked image, set just before updateFile reads it.
     */
    private File imageFile;
    private RelativeLayout layoutLoading;
    /**
     * Hold the upload URLs: null until an upload succeeds, and empty after a delete or a failed
     * upload; submit needs both to be non-empty.
     */
    private String frontImageUrl, backImageUrl;
    /**
     * Starts true so the first tap is accepted; it is false from the moment a picked image starts
     * uploading until the upload succeeds or fails.
     */
    private boolean isLoadComplete = true;

    /**
     * A null request code starts the screen normally; any other value starts it for a result with
     * that code.
     */
    public static void startActivity(Activity activity, Integer requestCode) {
        Intent intent = new Intent(activity, UploadIdCardActivity.class);
        if (requestCode == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void initView() {
        mChatRoomModel = new ChatRoomModel();
        mCustomTitleBar = bindViewById(R.id.mCustomTitleBar);
        ivIdCardFront = bindViewById(R.id.iv_id_card_front);
        ivIdCardBack = bindViewById(R.id.iv_id_card_back);
        ivDeleteFront = bindViewById(R.id.iv_delete_front);
        ivDeleteBack = bindViewById(R.id.iv_delete_back);
        tvConfirm = bindViewById(R.id.tv_confirm);
        layoutLoading = bindViewById(R.id.layout_loading);
        mCustomTitleBar.setCenterText("上传身份证");
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                startActivity(UploadIdCardActivity.this, null);
            }
        });
    }

    @Override
    protected Activity getActivity() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_upload_id_card;
    }

    @Override
    protected void setListener() {
        // throttleFirst keeps only the first tap in each one-second window, so a double tap starts
        // one flow.
        addDisPosable(RxView.clicks(ivIdCardFront)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (!isLoadComplete) {
                        return;
                    }
                    // Set before the permission flow because selectPhotos and the upload callbacks
                    // choose the image view and URL field from type.
                    type = 0;
                    // Without both the image and camera permissions, an explanation dialog comes
                    // first and the system request is made only on confirm; cancel does nothing.
                    if (!XXPermissions.isGranted(this, Permission.READ_MEDIA_IMAGES, Permission.CAMERA)) {
                        showConfirmDialog(0, "提示", "请同意该相机、相册存储权限用于上传身份证", "取消", "确定", new ConfirmDialog.ConfirmCallback() {
                            @Override
                            public void confirm() {
                                XXPermissions.with(UploadIdCardActivity.this).permission(Permission.READ_MEDIA_IMAGES, Permission.CAMERA).request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // A partial grant does not open the picker.
                                        if (all) {
                                            selectPhotos();
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // never is true when a permission is permanently denied,
                                        // so the app permission settings page is opened instead of
                                        // asking again.
                                        if (never) {
                                            ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(UploadIdCardActivity.this, permissions);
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
                        selectPhotos();
                    }
                }));

        addDisPosable(RxView.clicks(ivIdCardBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (!isLoadComplete) {
                        return;
                    }
                    // Same flow as the front card, but type 1 sends the image and URL to the back
                    // side.
                    type = 1;
                    if (!XXPermissions.isGranted(this, Permission.READ_MEDIA_IMAGES, Permission.CAMERA)) {
                        showConfirmDialog(0, "提示", "请同意该相机、相册存储权限用于上传身份证", "取消", "确定", new ConfirmDialog.ConfirmCallback() {
                            @Override
                            public void confirm() {
                                XXPermissions.with(UploadIdCardActivity.this).permission(Permission.READ_MEDIA_IMAGES, Permission.CAMERA).request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            selectPhotos();
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        if (never) {
                                            ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(UploadIdCardActivity.this, permissions);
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
                        selectPhotos();
                    }
                }));

        addDisPosable(RxView.clicks(ivDeleteFront)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (!isLoadComplete) {
                        return;
                    }
                    // Restores the placeholder and clears the URL, so submit refuses until this
                    // side is uploaded again.
                    ivIdCardFront.setImageResource(R.drawable.ic_id_card_front);
                    frontImageUrl = "";
                    ivDeleteFront.setVisibility(View.GONE);
                }));

        addDisPosable(RxView.clicks(ivDeleteBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (!isLoadComplete) {
                        return;
                    }
                    ivIdCardBack.setImageResource(R.drawable.ic_id_card_back);
                    backImageUrl = "";
                    ivDeleteBack.setVisibility(View.GONE);
                }));

        // submit does its own isLoadComplete check, so taps during an upload are ignored there.
        addDisPosable(RxView.clicks(tvConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> submit()));
    }

    /**
     * Goes through the permission request again even when both permissions are already granted;
     * only a full grant opens the single-image gallery.
     */
    private void selectPhotos() {
        XXPermissions.with(this).permission(Permission.READ_MEDIA_IMAGES, Permission.CAMERA).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {

                if (all) {
                    PictureSelectorExKt.openGallerySingleImage(UploadIdCardActivity.this, selectListNew -> {
                        // Previews the first selected item, and the same adapted path becomes the
                        // file to upload.
                        PicUtils.showPicWithRound(UploadIdCardActivity.this, type == 0 ? ivIdCardFront : ivIdCardBack, ScopeStorageUtilsKt.getAdaptedPath(selectListNew.get(0).getAvailablePath()), 20, 0);
                        imageFile = new File(ScopeStorageUtilsKt.getAdaptedPath(selectListNew.get(0).getAvailablePath()));
                        if (type == 0) {
                            ivDeleteFront.setVisibility(View.VISIBLE);
                        } else {
                            ivDeleteBack.setVisibility(View.VISIBLE);
                        }
                        // Locks the screen before the upload starts; both upload callbacks unlock
                        // it.
                        isLoadComplete = false;
                        updateFile();
                        return Unit.INSTANCE;
                    });
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(UploadIdCardActivity.this, permissions);
                } else {
                    ToastUtils.showToastShort("请打开读取相册和相机权限");
                }
            }
        });
    }

    /**
     * Uploads imageFile as one multipart part named "fileNames", with its file name passed through
     * hanzi2base64, and shows the loading layer until a callback arrives.
     */
    private void updateFile() {
        layoutLoading.setVisibility(View.VISIBLE);
        List<MultipartBody.Part> parts = new ArrayList<>();
        final File file = new File(imageFile.getPath());
        final String filename = StringUtils.hanzi2base64(file.getName());
        parts.add(MultipartBody.Part.createFormData("fileNames", filename, RequestBody.create(MediaType.parse("audio/*"), file)));
        mChatRoomModel.uploadFile(parts, new MySubscriber<UploadFilesResult>() {
            @Override
            public void next(UploadFilesResult uploadFilesResult) {
                if (type == 0) {
                    // Only the first returned URL is kept, in the field for the side named by
                    // type.
                    frontImageUrl = uploadFilesResult.getData().get(0);
                } else {
                    backImageUrl = uploadFilesResult.getData().get(0);
                }
                layoutLoading.setVisibility(View.GONE);

                isLoadComplete = true;
            }

            @Override
            public void error(BaseData baseData) {
                layoutLoading.setVisibility(View.GONE);

                // A failed upload unlocks the screen and resets the current side to its
                // placeholder, so no preview stays up without a stored URL.
                isLoadComplete = true;
                if (type == 0) {
                    ivIdCardFront.setImageResource(R.drawable.ic_id_card_front);
                    frontImageUrl = "";
                    ivDeleteFront.setVisibility(View.GONE);
                } else {
                    ivIdCardBack.setImageResource(R.drawable.ic_id_card_back);
                    backImageUrl = "";
                    ivDeleteBack.setVisibility(View.GONE);
                }
                Log.e("BaseData", baseData.toString());
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Returns silently while an upload runs, and with a toast when either side has no URL.
     */
    private void submit() {
        if (!isLoadComplete) {
            return;
        }
        if (TextUtils.isEmpty(frontImageUrl) || TextUtils.isEmpty(backImageUrl)) {
            ToastUtils.showToastShort("请上传身份证");
            return;
        }
        // The request body carries the front URL under positiveMaterialPicture and the back URL
        // under negativeMaterialPicture.
        Map<String, Object> map = new HashMap<>();
        map.put("positiveMaterialPicture", frontImageUrl);
        map.put("negativeMaterialPicture", backImageUrl);
        // The request runs on the IO scheduler and its result comes back on the main thread, where
        // the toast and finish run.
        mCheckIcModel.idCardCertification(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseData>() {
                    @Override
                    public void next(BaseData baseData) {
                        ToastUtils.showToastShort("上传成功");
                        finish();
                    }

                    @Override
                    public void error(BaseData baseData) {
                        // On failure the screen stays open with both URLs kept, so the user can
                        // submit again.
                        ToastUtils.showToastShort(baseData.getMsg());

                    }
                });
    }
}
