/*
 * Runs a form for creating or editing a chat-room activity entry that has a name, a small picture
 * and a big picture. initData reads the intent extras, and a present "status" extra switches the
 * form into edit mode, pre-filled from the parcelable "data". In edit mode, getImageLocalPath
 * downloads the existing remote images on an io thread and swaps each stored URL for its local
 * cache file, but only if the user has not replaced that picture in the meantime. The confirm
 * button checks the fields and calls edit() or sumbit() on the model view. The live-data observer
 * set up in initViews closes the progress dialog and finishes the screen on success.
 */
package com.melvifen.by.mvvm.view.activity.chatroom;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityAddActiveDetailsBinding;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.ActivityRoomListBean;
import com.melvifen.by.mvvm.modelview.AddActiveDetailsModelView;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.image.PictureSelectorExKt;
import com.melvifen.by.mvvm.utils.image.ScopeStorageUtilsKt;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;

public class AddActiveDetailsActivity extends MyBaseActivity {
    private ActivityAddActiveDetailsBinding mBinding;
    private final int IMAGE_BIG = 0x1111;
    private final int IMAGE_SMALL = 0x1112;
    /**
     * Parcelable entry passed in as "data". Its fields are read only in edit mode, and its id is
     * used by edit() and by the delete row.
     */
    private ActivityRoomListBean.DataBean.ListBean mData;
    /**
     * Set to -1 when the "status" extra is absent, which means create mode. Status 0 or 2 shows
     * the entry read-only.
     */
    private int status;

    /**
     * Small and big picture paths may hold a remote URL from mData, a local Glide cache path, or a
     * gallery path. They are null after the matching delete icon is pressed, and they are sent as
     * "icon" and "image".
     */
    private String mSmallPicPath;
    private String mBigPicPath;
    private TextView tvRight;
    private LinearLayout layoutBack;
    private TextView tvTitle;
    private String roomId;
    private EnterChatRoomProgressDialog progressDialog;
    private AddActiveDetailsModelView mModelView;
    /**
     * True only when a status extra was supplied, and it makes confirm call edit() instead of
     * sumbit().
     */
    private boolean isEdit;
    /**
     * Each flag turns true only when a new picture is picked from the gallery. Clearing a picture
     * with its delete icon leaves the flag unchanged.
     */
    private boolean isModifySmallPic;
    private boolean isModifyBigPic;

    @Override
    protected void initViews() {
        // The inherited dataBinding field must have been inflated from getContentView's layout, or
        // this cast fails.
        mBinding = (ActivityAddActiveDetailsBinding) dataBinding;
        tvTitle = findViewById(R.id.toolbar_tv_title);
        tvRight = findViewById(R.id.toolbar_tv_right);
        layoutBack = findViewById(R.id.layout_back);
        tvTitle.setText("活动详情");
        tvRight.setText("确认");
        progressDialog = new EnterChatRoomProgressDialog(this);
        progressDialog.setText("");

        mModelView = new AddActiveDetailsModelView(getApplication());
        // Each BaseData posted to the model view closes the dialog. Code 0 sets RESULT_OK,
        // finishes the screen and shows a toast, while any other code shows the message from the
        // response.
        mModelView.getBaseDataMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                EnterChatRoomProgressDialog.dissmiss(progressDialog);
                if (baseData.getCode() == 0) {
                    setResult(RESULT_OK);
                    finish();
                    ToastUtils.showToastShort("提交成功");
                } else {
                    Toast.makeText(mContext, baseData.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    protected void initData() {
        // The three extras decide the mode. roomId is used only by create and delete, because
        // edit() takes the room id from mData.
        roomId = getIntent().getStringExtra("roomId");
        mData = getIntent().getParcelableExtra("data");
        status = getIntent().getIntExtra("status", -1);

        // Edit mode assumes mData is non-null whenever status is present.
        if (status != -1) {
            tvRight.setVisibility(View.VISIBLE);
            mSmallPicPath = mData.getIcon();
            mBigPicPath = mData.getImage();
            mBinding.etName.setText(mData.getName());
            PicUtils.showStaticPic(mContext, mBinding.ivSmallPicShow, mSmallPicPath);
            PicUtils.showStaticPic(mContext, mBinding.ivBigPic, mBigPicPath);
            mBinding.ivBigShowAdd.setVisibility(View.GONE);
            mBinding.ivShowSmallAdd.setVisibility(View.GONE);
            // These calls come after the paths are set from mData, so the equality check in
            // getImageLocalPath compares against these same URLs.
            getImageLocalPath(mSmallPicPath, true);
            getImageLocalPath(mBigPicPath, false);
            mBinding.delLl.setVisibility(View.VISIBLE);
            mBinding.delSmallPicShowIv.setVisibility(View.VISIBLE);
            mBinding.delBigPicShowIv.setVisibility(View.VISIBLE);
            isEdit = true;
            // For status 0 or 2, the confirm button, the delete controls and all inputs are hidden
            // or disabled, leaving a view-only screen.
            if (status == 0 || status == 2) {
                tvRight.setVisibility(View.INVISIBLE);
                mBinding.delLl.setVisibility(View.INVISIBLE);
                mBinding.delSmallPicShowIv.setVisibility(View.INVISIBLE);
                mBinding.delBigPicShowIv.setVisibility(View.INVISIBLE);
                mBinding.etName.setEnabled(false);
                mBinding.layoutBigPic.setEnabled(false);
                mBinding.layoutSmallPic.setEnabled(false);
            }
        }
    }

    // Downloads the image through Glide and replaces the stored path with the local cache file path
    private void getImageLocalPath(String url, boolean isSmall) {
        // The Glide future blocks, so the work is subscribed on the io scheduler, and the result
        // is delivered to the main thread, where the path fields are written.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // downloadOnly fetches the image into Glide's cache at 500x500, and future.get()
                // waits for the File.
                FutureTarget<File> future = Glide.with(getApplicationContext())
                        .load(url)
                        .downloadOnly(500, 500);
                try {
                    File file = future.get();
                    String path = file.getAbsolutePath();
                    emitter.onNext(path);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String path) throws Exception {
                // The swap happens only if the field still holds the URL that was downloaded. For
                // example, the small path starts as URL A, and the user picks gallery image G
                // before the download finishes. When cache path C arrives, equals(A, G) is false,
                // so G is kept and C is dropped.
                if (isSmall) {
                    if (TextUtils.equals(url, mSmallPicPath)) {
                        mSmallPicPath = path;
                    }
                } else {
                    if (TextUtils.equals(url, mBigPicPath)) {
                        mBigPicPath = path;
                    }
                }
            }
        });
    }

    @Override
    protected void setListener() {
        addClick(layoutBack, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        addClick(tvRight, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The checks run in order: name, then small picture, then big picture. The first
                // one that fails shows a toast and returns before the progress dialog opens.
                if (TextUtils.isEmpty(mBinding.etName.getText().toString())) {
                    ToastUtils.showToastShort("未填写活动名称");
                    return;
                }
                if (TextUtils.isEmpty(mSmallPicPath)) {
                    ToastUtils.showToastShort("未选择活动小图");
                    return;
                }
                if (TextUtils.isEmpty(mBigPicPath)) {
                    ToastUtils.showToastShort("未选择活动大图");
                    return;
                }
                // The dialog opened here is dismissed only by the live-data observer in initViews.
                EnterChatRoomProgressDialog.show(progressDialog, AddActiveDetailsActivity.this);
                if (isEdit) {
                    edit();
                } else {
                    sumbit();
                }
            }
        });
        addClick(mBinding.layoutBigPic, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Both media-read and camera permissions are requested, and the gallery opens only
                // when every one is granted (all is true).
                XXPermissions.with(AddActiveDetailsActivity.this)
                        .permission(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    PictureSelectorExKt.openGallerySingleImage(AddActiveDetailsActivity.this,
                                            result -> {
                                                // The single-image picker returns one item, so index
                                                // 0 is read. Its available path goes through
                                                // getAdaptedPath before it is shown and stored.
                                                String path = ScopeStorageUtilsKt.getAdaptedPath(result.get(0).getAvailablePath());
                                                PicUtils.showStaticPic(mContext, mBinding.ivBigPic, path);
                                                mBigPicPath = path;
                                                // This marks the big picture as new so edit() sends
                                                // "isModifyBigPic" as "1".
                                                isModifyBigPic = true;
                                                mBinding.ivBigShowAdd.setVisibility(View.INVISIBLE);
                                                mBinding.delBigPicShowIv.setVisibility(View.VISIBLE);
                                                return Unit.INSTANCE;
                                            });
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // When never is true the permission was denied permanently, so the
                                // user is sent to the system permission page instead of being
                                // prompted again.
                                if (never) {
                                    ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                    XXPermissions.startPermissionActivity(AddActiveDetailsActivity.this, permissions);
                                } else {
                                    ToastUtils.showToastShort("请打开读取相册和相机权限");
                                }
                            }
                        });
            }
        });
        // This mirrors the big-picture handler but updates the small-picture view, path and flag.
        addClick(mBinding.layoutSmallPic, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                XXPermissions.with(AddActiveDetailsActivity.this)
                        .permission(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    PictureSelectorExKt.openGallerySingleImage(AddActiveDetailsActivity.this,
                                            result -> {
                                                String path = ScopeStorageUtilsKt.getAdaptedPath(result.get(0).getAvailablePath());
                                                PicUtils.showStaticPic(mContext, mBinding.ivSmallPicShow, path);
                                                isModifySmallPic = true;
                                                mSmallPicPath = path;
                                                mBinding.ivShowSmallAdd.setVisibility(View.INVISIBLE);
                                                mBinding.delSmallPicShowIv.setVisibility(View.VISIBLE);
                                                return Unit.INSTANCE;
                                            });
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                    XXPermissions.startPermissionActivity(AddActiveDetailsActivity.this, permissions);
                                } else {
                                    ToastUtils.showToastShort("请打开读取相册和相机权限");
                                }
                            }
                        });
            }
        });
        // This sends the room id from the intent and mData's id to deleteActivityPicture. Unlike
        // confirm, it opens no progress dialog.
        addClick(mBinding.delLl, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Map<String, String> params = new HashMap<>();
                params.put("roomId", roomId);
                params.put("activityId", mData.getId());
                mModelView.deleteActivityPicture(params);
            }
        });
        addClick(mBinding.delSmallPicShowIv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Clearing the path makes confirm stop at the small-picture check until a new
                // image is picked.
                mSmallPicPath = null;
                mBinding.ivSmallPicShow.setImageDrawable(null);
                mBinding.ivShowSmallAdd.setVisibility(View.VISIBLE);
                mBinding.delSmallPicShowIv.setVisibility(View.GONE);
            }
        });
        addClick(mBinding.delBigPicShowIv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Clearing the path makes confirm stop at the big-picture check until a new image
                // is picked.
                mBigPicPath = null;
                mBinding.ivBigPic.setImageDrawable(null);
                mBinding.ivBigShowAdd.setVisibility(View.VISIBLE);
                mBinding.delBigPicShowIv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Create request: the small picture goes under "icon" and the big one under "image", together
     * with roomId from the intent and the typed name.
     */
    private void sumbit() {
        String name = mBinding.etName.getText().toString();
        List<String> imageList = new ArrayList<>();
        imageList.add(mSmallPicPath);
        imageList.add(mBigPicPath);
        Map<String, String> params = new HashMap<>();
        params.put("icon", mSmallPicPath);
        params.put("image", mBigPicPath);
        params.put("roomId", roomId);
        params.put("name", name);
        mModelView.sumbit(params);

    }

    /**
     * Edit request: the keys match sumbit(), plus modification flags and the entry id. roomId
     * comes from mData here and is turned into a string by concatenation.
     */
    public void edit() {
        String name = mBinding.etName.getText().toString();
        Map<String, String> params = new HashMap<>();
        Log.e("mSmallPicPath", mSmallPicPath);
        params.put("icon", mSmallPicPath);
        params.put("image", mBigPicPath);
        // Each flag is "1" only if a new picture was picked on this screen. An unchanged picture
        // sends whatever path the field holds, either the original URL or its local cache file.
        if (isModifySmallPic)
            params.put("isModifySmallPic", "1");
        else
            params.put("isModifySmallPic", "0");
        if (isModifyBigPic)
            params.put("isModifyBigPic", "1");
        else
            params.put("isModifyBigPic", "0");
        params.put("id", mData.getId());
        params.put("roomId", mData.getRoomId() + "");
        params.put("name", name);
        mModelView.edit(params);
    }

    /**
     * Gives the base activity this instance as its Activity.
     */
    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * This layout must be the one whose generated binding initViews casts dataBinding to.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_add_active_details;
    }


}
