/*
 * Edits the user's photo album of at most nine images in a three-column grid. imgList is the
 * shared state: it starts from JSON cached by LocalUserUtils and, while it holds fewer than nine
 * entries, ends with an empty string that the adapter shows as the add slot. Tapping that slot
 * checks or requests the READ_MEDIA_IMAGES and CAMERA permissions and opens the gallery for the
 * free slots; delete and long-press drag change the list in place. Saving uploads local entries
 * through the presenter, writes the returned URLs back, sends the non-empty list as the profile
 * update, and on success caches it, sets result 300 and finishes.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.entity.LocalMedia;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.LogUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.UploadFilesResult;
import com.p.component_retrofit.BuildParams;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.UserPhotoAlbumAdapter;
import com.melvifen.by.mvp.contract.UpdateUserInfoContract;
import com.melvifen.by.mvp.contract.UploadFileContract;
import com.melvifen.by.mvp.presenter.MinePhotoAlbumPresenter;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.utils.image.PictureSelectorExKt;
import com.melvifen.by.mvvm.utils.image.ScopeStorageUtilsKt;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @description 个人相册
 */
public class MinePhotoAlbumActivity extends BaseActivity implements UploadFileContract.UploadFileView, UpdateUserInfoContract.UpdateUserView {

    private CustomTitleBar mCustomTitleBar;
    private RecyclerView mRecyclerView;
    private TextView rightTv;
    /**
     * The cap drives the placeholder rule, the title counts and how many images the gallery may
     * return.
     */
    private static final int Max_img_size = 9;
    private UserPhotoAlbumAdapter adapter;
    /**
     * Holds server URLs, local file paths, and at most one trailing empty string as the add slot.
     */
    private List<String> imgList = new ArrayList<>();
    private final int PIC_REQUEST_CODE = 23;
    private EnterChatRoomProgressDialog mProgressDialog;
    private MinePhotoAlbumPresenter presenter;
    /**
     * Keeps the list sent in the last profile update, so the success callback caches exactly what
     * was sent.
     */
    private List<String> photoAlbumList;
    private LocalUserUtils mLocalUserUtils;
    private List<String> mPicPaths;

    /**
     * With a null code the screen opens plainly; otherwise it opens for result, and the caller
     * gets result code 300 after a successful save.
     */
    public static void startActivity(Activity activity, Integer code) {
        Intent intent = new Intent(activity, MinePhotoAlbumActivity.class);
        if (code == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, code);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_photo_album;
    }

    @Override
    protected void initView() {
        mLocalUserUtils = new LocalUserUtils();
        String photoAlbumListJson = mLocalUserUtils.getPhotoAlbumList();
        // An empty cache, or JSON that parses to null, leaves imgList empty; the screen then
        // starts with only the add slot.
        if (!TextUtils.isEmpty(photoAlbumListJson)) {
            Gson gson = new Gson();
            List<String> list = gson.fromJson(photoAlbumListJson, new TypeToken<List<String>>() {
            }.getType());
            if (list != null) {
                imgList.addAll(list);
            }
        }
        if (null == presenter) {
            presenter = new MinePhotoAlbumPresenter();
            presenter.setUploadFileView(this, this);
        }
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mCustomTitleBar = findViewById(R.id.mCustomTitleBar);
        // The title is set before initRecyclerView appends the placeholder, so here size() counts
        // only real images.
        mCustomTitleBar.setCenterText(getString(R.string.photo_album_size, imgList.size(), Max_img_size));
        mCustomTitleBar.setRightText("保存");
        rightTv = mCustomTitleBar.getTvRight();
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                saveImage();
            }
        });
        initRecyclerView();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }

    private void initRecyclerView() {
        // The placeholder is added only when there is room, e.g. nine cached images give a grid
        // with no add slot.
        if (imgList.size() < Max_img_size) {
            imgList.add("");
        }
        setCanSaveImage();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new UserPhotoAlbumAdapter(this, imgList);
        mRecyclerView.setAdapter(adapter);
        // helper is a field initialised when the activity is constructed, so it already exists
        // here.
        helper.attachToRecyclerView(mRecyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the trailing empty entry opens the picker; taps on real images do nothing.
                if (position == imgList.size() - 1 && TextUtils.isEmpty(imgList.get(position))) {//点击添加图片位置
                    // Without both permissions, a confirm dialog comes first and the request runs
                    // only after the user agrees; selectPhotos then makes its own request as well.
                    if (!XXPermissions.isGranted(getActivity(), "android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA")) {
                        showConfirmDialog(0, "提示", "请同意该相机、相册存储权限用于上传照片", "取消", "确定", new ConfirmDialog.ConfirmCallback() {
                            @Override
                            public void confirm() {
                                XXPermissions.with(getActivity()).permission("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA")
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                // A partial grant does nothing, because the picker
                                                // needs both permissions.
                                                if (!all) {
                                                    return;
                                                }
                                                selectPhotos();
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean never) {
                                                // For a permanent denial, the system settings page
                                                // for the listed permissions is opened.
                                                if (never) {
                                                    ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                    XXPermissions.startPermissionActivity(MinePhotoAlbumActivity.this, permissions);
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
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.del_img_iv) {
                    // After removing, a list that is now under nine and ends in a real image gets
                    // a placeholder back. E.g. nine images → delete one → eight images plus the
                    // slot, so the list again ends in a placeholder.
                    imgList.remove(position);
                    if (imgList.size() < Max_img_size) {
                        if (!TextUtils.isEmpty(imgList.get(imgList.size() - 1))) {
                            imgList.add("");
                        }
                    }
                    setCanSaveImage();
                    // Because a placeholder is always last after a delete, size()-1 is the real
                    // image count, e.g. 8 images + slot = 9 entries, shown as 8.
                    bindTitleMiddle(getString(R.string.photo_album_size, imgList.size() - 1, Max_img_size));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void selectPhotos() {
        XXPermissions.with(this).permission("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            return;
                        }
                        // Assumes the last entry is the placeholder, e.g. four images plus the
                        // slot (size 5) give 9 - 4 = 5 free picks.
                        int length = Max_img_size - (imgList.size() - 1);
                        PictureSelectorExKt.openGalleryImage(MinePhotoAlbumActivity.this, length, false, medias -> {
                            // Drops the placeholder first so new images are appended after the
                            // existing ones, not after the add slot.
                            if (imgList.size() > 0 && TextUtils.isEmpty(imgList.get(imgList.size() - 1))) {
                                imgList.remove(imgList.size() - 1);
                            }
                            for (LocalMedia localMedia : medias) {
                                final String originalPath = localMedia.getAvailablePath();

                                // Each picked item is stored as the path returned by
                                // getAdaptedPath for its available path.
                                imgList.add(ScopeStorageUtilsKt.getAdaptedPath(originalPath));
                            }
                            // The slot is re-added only if there is still room. E.g. four images
                            // plus five picks = nine with no slot, so the title uses size() and
                            // shows 9; with room, size()-1 leaves out the placeholder.
                            if (imgList.size() < Max_img_size) {
                                imgList.add("");
                                bindTitleMiddle(getString(R.string.photo_album_size, imgList.size() - 1, Max_img_size));
                            } else {
                                bindTitleMiddle(getString(R.string.photo_album_size, imgList.size(), Max_img_size));
                            }
                            setCanSaveImage();
                            adapter.notifyDataSetChanged();
                            // The Kotlin callback must return Unit.
                            return Unit.INSTANCE;
                        });
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(MinePhotoAlbumActivity.this, permissions);
                        } else {
                            ToastUtils.showToastShort("请打开读取相册和相机权限");
                        }
                    }
                });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress dialog may still be showing, so it is dismissed here to release it with the
        // activity.
        if (mProgressDialog != null) {
            EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
        }
    }

    private void saveImage() {
        if (mProgressDialog == null) {
            mProgressDialog = new EnterChatRoomProgressDialog(MinePhotoAlbumActivity.this);
        }
        EnterChatRoomProgressDialog.show(mProgressDialog, MinePhotoAlbumActivity.this);
        List<MultipartBody.Part> fileList = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            // An entry is uploaded only if it is non-empty and does not contain "https"; entries
            // already on the server are kept as they are. Each part is named "fileNames", carries
            // the file name encoded by hanzi2base64, and is typed image/jpg.
            if (!imgList.get(i).contains("https") && !TextUtils.isEmpty(imgList.get(i))) {
                File file = new File(imgList.get(i));
                String fileName = file.getName();
                fileList.add(MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64(fileName),
                        RequestBody.create(MediaType.parse("image/jpg"), file)));
            }
        }
        showLoading();
        // With no local files, e.g. after only deleting or reordering, the upload step is skipped
        // and the profile is updated straight away.
        if (!fileList.isEmpty()) {
            presenter.uploadFile(fileList);
        } else {
            updateUserInfoPhoto();
        }
    }

    @Override
    public void uploadSuccess(UploadFilesResult result) {
        LogUtils.e("跳转成功", result.getData().toString());
        // The i-th returned URL replaces the first entry that still looks local, so results are
        // matched to files by order. The replaced entry stops matching the local test only if the
        // returned URL contains "https".
        for (int i = 0; i < result.getData().size(); i++) {
            for (int j = 0; j < imgList.size(); j++) {
                if (!imgList.get(j).contains("https") && !TextUtils.isEmpty(imgList.get(j))) {
                    imgList.set(j, result.getData().get(i));
                    break;
                }
            }
        }
        updateUserInfoPhoto();
    }

    private void updateUserInfoPhoto() {
        Map<Object, Object> map = new HashMap<>();
        // Rebuilt from scratch on each save, with empty entries such as the placeholder left out.
        photoAlbumList = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            if (!TextUtils.isEmpty(imgList.get(i))) {
                photoAlbumList.add(imgList.get(i));
            }
        }
        map.put("photoAlbumList", photoAlbumList);
        // The map is sent as a JSON body under the key "photoAlbumList".
        presenter.updateUserInfo(BuildParams.getInstance().getBodyByJson(map));
    }

    @Override
    public void updateUserInfoSuccess(BaseData data) {
        closeLoading();
        // The cache written here is what initView reads on the next visit, so the screen reopens
        // with the saved order.
        mLocalUserUtils.setPhotoAlbumList(new Gson().toJson(photoAlbumList));
        ToastUtil.toastShortMessage("修改成功");
        // Result code 300 tells a caller that started this screen for result that the album was
        // saved.
        setResult(300);
        finish();
    }

    /**
     * Attached to the grid in initRecyclerView; it handles long-press drag reordering and never
     * swipes.
     */
    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        //是否处理滑动事件 以及拖拽和滑动的方向 如果是列表类型的RecyclerView的只存在UP和DOWN，如果是网格类RecyclerView则还应该多有LEFT和RIGHT
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {

            // This screen uses a GridLayoutManager, so items can be dragged in all four
            // directions; swipe flags are always zero.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            } else {
                final int dragFlags = 0;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }
        }

        //如果你不想支持滑动，这里省略即可
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }

        //是否支持长按拖动 这里设置为true
        @Override
        public boolean isLongPressDragEnabled() {
            // A long press on any item starts a drag; onMove is what blocks moves that involve the
            // add slot.
            return true;
        }

        /**
         * 在拖动的过程中，ViewHolder之间重叠的时候会调用到这个
         *
         * @param source       拖动的那个item
         * @param target       目标item  将要和拖动的item进行交换的item
         */
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            int fromPos = source.getAdapterPosition();
            int toPos = target.getAdapterPosition();
            // Refuses any move to or from the trailing placeholder, so the add slot always stays
            // last.
            if ((fromPos == imgList.size() - 1 || toPos == imgList.size() - 1) && TextUtils.isEmpty(imgList.get(imgList.size() - 1))) {
                return false;
            }
            // Adjacent swaps shift the items in between instead of swapping the two ends. E.g.
            // moving 0 to 2 in [a,b,c] gives [b,c,a], which matches what notifyItemMoved animates.
            if (fromPos < toPos) {
                for (int i = fromPos; i < toPos; i++) {
                    Collections.swap(imgList, i, i + 1);
                }
            } else {
                for (int i = fromPos; i > toPos; i--) {
                    Collections.swap(imgList, i, i - 1);
                }
            }
            adapter.notifyItemMoved(fromPos, toPos);
            return true;
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            //拖动的时候震动手机
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                // Vibrates for 70 ms whenever an item is picked up for dragging.
                Vibrator vib = (Vibrator) getSystemService(android.content.Context.VIBRATOR_SERVICE);
                vib.vibrate(70);
            }
            // The super call keeps the helper's default handling of the selected item.
            super.onSelectedChanged(viewHolder, actionState);
        }
    });

    private void setCanSaveImage() {
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
