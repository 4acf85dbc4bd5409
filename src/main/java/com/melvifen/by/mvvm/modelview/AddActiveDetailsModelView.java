/*
 * Adds, edits, deletes and toggles room activity pictures. Adding and editing run in two stages.
 * Both image paths from the form map are uploaded together, the returned URLs are written back
 * into the same map, and only then is the add or edit request sent. The isEdit flag, set by sumbit
 * or edit before the upload starts, chooses which second request runs. Every success or error from
 * any stage is posted to one BaseData LiveData.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MySubscriber;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.UploadFilesResult;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.model.RoomActivityModel;
import com.melvifen.by.mvvm.model.UploadFileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddActiveDetailsModelView extends BaseViewModel {

    private RoomActivityModel mRoomActivityModel = new RoomActivityModel();
    private UploadFileModel mUploadFileModel = new UploadFileModel();
    /**
     * Read inside the upload callback, so it reflects whichever of sumbit or edit was called most
     * recently.
     */
    private boolean isEdit = false;
    private MutableLiveData<BaseData> mBaseDataMutableLiveData = new MutableLiveData<>();


    public MutableLiveData<BaseData> getBaseDataMutableLiveData() {
        return mBaseDataMutableLiveData;
    }

    public AddActiveDetailsModelView(Application application) {
        super(application);
    }

    /**
     * 提交数据
     */
    public void sumbit(Map<String, String> mMap) {

        isEdit = false;
        // The map must hold local file paths under icon and image. They are replaced by uploaded
        // URLs before the data request goes out.
        sumbitImage(mMap.get("icon"), mMap.get("image"), mMap);
    }

    public void edit(Map<String, String> mMap) {
        isEdit = true;
        sumbitImage(mMap.get("icon"), mMap.get("image"), mMap);
    }


    /**
     * Builds two multipart parts under the same field name, with icon first, so the upload
     * result's list is read back in that order.
     */
    private void sumbitImage(String path1, String path2, Map<String, String> mMap) {

        List<MultipartBody.Part> mList = new ArrayList<>();
        File mFile1 = new File(path1);
        File mFile2 = new File(path2);
        // The file name is passed through StringUtils.hanzi2base64 instead of being sent raw.
        mList.add(MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64(mFile1.getName()),
                RequestBody.create(MediaType.parse("audio/*"), mFile1)));

        mList.add(MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64(mFile2.getName()),
                RequestBody.create(MediaType.parse("audio/*"), mFile2)));

        MySubscriber mMySubscriber = new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                UploadFilesResult uploadFilesResult = (UploadFilesResult) baseData;
                // Index 0 maps back to the icon file and index 1 to the image file, matching the
                // order in which the parts were added.
                mMap.put("icon", uploadFilesResult.getData().get(0));
                mMap.put("image", uploadFilesResult.getData().get(1));
                if (isEdit) {
                    Log.e("map", mMap.toString());
                    // When editing, a flag value of "0" drops the freshly uploaded URL so the edit
                    // request carries no key for that picture. For example, isModifySmallPic=0 and
                    // isModifyBigPic=1 sends image but not icon.
                    if ("0".equals(mMap.get("isModifySmallPic"))) {
                        mMap.remove("icon");
                    }
                    if ("0".equals(mMap.get("isModifyBigPic"))) {
                        mMap.remove("image");
                    }
                    editActivityData(mMap);
                } else {
                    sumbitActivityData(mMap);
                }

            }

            @Override
            public void error(BaseData baseData) {
                // An upload failure ends the flow here, and neither the add nor the edit request
                // is sent.
                mBaseDataMutableLiveData.setValue(baseData);
            }
        };

        mUploadFileModel.uploadFile(mList, mMySubscriber);

    }

    private void sumbitActivityData(Map<String, String> mMap) {
        MySubscriber mMySubscriber = new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                mBaseDataMutableLiveData.setValue(baseData);
            }

            @Override
            public void error(BaseData baseData) {
                mBaseDataMutableLiveData.setValue(baseData);
            }
        };
        // Called only after a successful upload, when the map holds URLs instead of local paths.
        mRoomActivityModel.addActivityPicture(mMap, mMySubscriber);
    }

    private void editActivityData(Map<String, String> mMap) {
        MySubscriber mMySubscriber = new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                mBaseDataMutableLiveData.setValue(baseData);
            }

            @Override
            public void error(BaseData baseData) {
                mBaseDataMutableLiveData.setValue(baseData);
            }
        };
        mRoomActivityModel.editActivityPicture(mMap, mMySubscriber);
    }

    /**
     * Deletion and switching skip the upload step and send the map exactly as given.
     */
    public void deleteActivityPicture(Map<String, String> mMap) {
        MySubscriber mMySubscriber = new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                mBaseDataMutableLiveData.setValue(baseData);
            }

            @Override
            public void error(BaseData baseData) {
                mBaseDataMutableLiveData.setValue(baseData);
            }
        };
        mRoomActivityModel.deleteActivityPicture(mMap, mMySubscriber);
    }

    public void activityPictureSwitch(Map<String, String> mMap) {
        MySubscriber mMySubscriber = new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                mBaseDataMutableLiveData.setValue(baseData);
            }

            @Override
            public void error(BaseData baseData) {
                mBaseDataMutableLiveData.setValue(baseData);
            }
        };
        mRoomActivityModel.activityPictureSwitch(mMap, mMySubscriber);
    }
}
