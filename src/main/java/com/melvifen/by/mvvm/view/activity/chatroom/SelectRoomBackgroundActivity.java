/*
 * Lets the user pick a chat room background and returns the choice to the caller as an activity
 * result, or lets them upload a custom image. Loading happens in a chain. initViews requests the
 * room's custom background, and its observer rebuilds mLists with that entry, or with an "add"
 * placeholder when none exists. Only then does it request the official backgrounds, whose observer
 * appends them and feeds the adapter. Choosing the placeholder or the replace icon runs a
 * permission request, a gallery pick, an upload and then customChatRoomBackground.
 */
package com.melvifen.by.mvvm.view.activity.chatroom;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.base.MySubscriber;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BackgroundImgList;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.UploadFilesResult;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivitySelectRoomBackgroundBinding;
import com.melvifen.by.mvvm.adapter.BackgroundImgListAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.CustomBackBean;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.modelview.SelectRoomBackgroundModelView;
import com.melvifen.by.mvvm.utils.image.PictureSelectorExKt;
import com.melvifen.by.mvvm.utils.image.ScopeStorageUtilsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SelectRoomBackgroundActivity extends MyBaseActivity {

    /**
     * Extra key shared by startActivity and initViews. The room id travels as an int, and -1 is
     * read back when the extra is absent.
     */
    private static final String INTENT_ROOM_ID = "roomId";
    private ActivitySelectRoomBackgroundBinding binding;
    private int roomId;
    private SelectRoomBackgroundModelView mModelView;
    private BackgroundImgListAdapter adapter;


    /**
     * A null requestCode starts the screen without expecting a result. Any other value uses
     * startActivityForResult, so the caller receives bgdid and background when an item is chosen.
     */
    public static void startActivity(Activity activity, int roomId,Integer requestCode) {
        Intent intent = new Intent(activity, SelectRoomBackgroundActivity.class);
        intent.putExtra(INTENT_ROOM_ID, roomId);
        if (requestCode==null){
            activity.startActivity(intent);
        }else {
            activity.startActivityForResult(intent,requestCode);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        roomId = getIntent().getIntExtra(INTENT_ROOM_ID,-1);
        binding = (ActivitySelectRoomBackgroundBinding) dataBinding;
        mModelView = new SelectRoomBackgroundModelView(getApplication(),binding);
        binding.mCustomTitleBar.setCenterText("背景选择");
        // Created here because updateFile uses it for the upload; the field itself is declared
        // further down.
        mChatRoomModel = new ChatRoomModel();
        mModelView.getBackgroundImgListMutableLiveData().observe(this, new Observer<BackgroundImgList>() {
            @Override
            public void onChanged(BackgroundImgList relationShipBean) {
                // Finishes only when the response code is 0, and no result intent is set on this
                // path. Other codes leave the screen open.
                if (relationShipBean.getCode()==0){
                    finish();
                }
            }
        });
        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        initRecyclerview();
        mModelView.getCustomChatRoomBackground().observe(this, new Observer<CustomBackBean>() {
                @Override
                public void onChanged(CustomBackBean customBackBean) {
                    // Clearing first keeps a repeated emission from duplicating entries. The list
                    // is rebuilt from the custom entry, and the official list is appended by the
                    // later observer.
                    mLists.clear();
                    //获取自定义背景
                    if(customBackBean.getData()==null){

                        // The "add" background value is a marker, not an image. The item click
                        // handler checks for it and opens the picker instead of returning a
                        // result.
                        BackgroundImgList.DataBean bean = new BackgroundImgList.DataBean();
                        bean.setBackground("add");
                        mLists.add(bean);
                    }else {
                        mLists.add(customBackBean.getData());
                    }
                    //获取官方背景
                    mModelView.getChatRoomBackground(roomId);
                }
            });
        // Starts the loading chain. The official list is requested only from the observer above,
        // so its entries always come after the custom entry or placeholder.
        mModelView.getCustomChatRoomBackground(roomId);
        mModelView.getImgListMutableLiveData().observe(this, new Observer<BackgroundImgList>() {
            @Override
            public void onChanged(BackgroundImgList relationShipBean) {
                // Appends to the list that already holds the custom entry or placeholder at
                // position 0, then hands that same mLists object to the adapter. The click
                // handlers rely on this when they index mLists by adapter position.
                mLists.addAll(relationShipBean.getData());
                adapter.setNewData(mLists);
            }
        });

    }
    /**
     * Saves the uploaded image URL as the room's custom background. The outcome arrives on the
     * view model's LiveData.
     */
    public void customChatRoomBackground(int roomId,String background){
        mModelView.customChatRoomBackground(roomId,background);
    }

    private ChatRoomModel mChatRoomModel;
    /**
     * Uploads one local file as a multipart part named "fileNames", with its name passed through
     * StringUtils.hanzi2base64. It then stores the first returned URL as the room's custom
     * background.
     */
    private void updateFile(String path) {
        showLoading();
        List<MultipartBody.Part> list = new ArrayList<>();
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("audio/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64(file.getName()), body);
        list.add(part);
        mChatRoomModel.uploadFile(list, new MySubscriber() {
            @Override
            public void next(BaseData t) {
                UploadFilesResult uploadFilesResult = (UploadFilesResult) t;
                //得到一个list
                String url = uploadFilesResult.getData().get(0);
                customChatRoomBackground(roomId,url);

            }

            @Override
            public void error(BaseData t) {
                // Upload failures are only logged, so the custom background stays unchanged and no
                // message is shown.
                Log.e("BaseData", t.toString());
            }
        });
    }


    private final int PIC_REQUEST_CODE = 23;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Backing list for the grid, holding the custom entry or "add" placeholder first and the
     * official backgrounds after it. It is shared by the observers and the click handlers, which
     * index it by adapter position.
     */
    List<BackgroundImgList.DataBean> mLists = new ArrayList<>();


    private void initRecyclerview() {
        binding.recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new BackgroundImgListAdapter(this);
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The placeholder check comes before the status check because the placeholder bean
                // is built locally and never gets a status set.
                if ("add".equals(mLists.get(position).getBackground())){
                    selectPhotos();
                    return;
                }
                // Status 0 marks a background that has not been reviewed yet, so it cannot be
                // chosen.
                if (((BackgroundImgList.DataBean) adapter.getData().get(position)).getStatus() == 0) {
                    ToastUtil.toastShortMessage("未审核");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("bgdid", ((BackgroundImgList.DataBean) adapter.getData().get(position)).getBgdid());
                intent.putExtra("background", ((BackgroundImgList.DataBean) adapter.getData().get(position)).getBackground());
                // The caller receives the chosen background's id and image through the result
                // intent.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The replace icon reopens the picker only for an entry whose status is not 0 or
                // that is marked selected.
                if (view.getId() == R.id.iv_can_replace){
                    if (mLists.get(position).getStatus()!=0 || mLists.get(position).isSelected())
                        selectPhotos();
                }
            }
        });
    }



    public void selectPhotos() {
        // Requests image reading and camera access together. The gallery opens only when every
        // permission is granted, and only the first picked item is uploaded.
        XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            //可以操作摄像或读取文件操作
                            PictureSelectorExKt.openGalleryImage(SelectRoomBackgroundActivity.this, 1, false, mediaList -> {
                                updateFile(ScopeStorageUtilsKt.getAdaptedPath(mediaList.get(0).getAvailablePath()));
                                return Unit.INSTANCE;
                            });
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true for a permanent denial, so the user is sent to the app's
                        // system permission page.
                        if (never) {
                            ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(SelectRoomBackgroundActivity.this, permissions);
                        } else {
                            ToastUtils.showToastShort("请打开读取相册和相机权限");
                        }
                    }
                });
    }


    @Override
    protected void setListener() {
        // Clicks on the title bar's left image are throttled to one per two seconds.
        addDisPosable(RxView.clicks(getImgLeft()).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> finish()));
    }

    @Override
    protected Activity getActivity() {
        return this;
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_select_room_background;
    }


}
