/*
 * Drives the profile step: it reads a nickname and an invitation code from the bound layout,
 * optionally uploads the chosen avatar file, then submits the profile and posts the login result.
 * Control runs sumbit, then updateFile, then postInfo. When there is an avatar, postInfo is called
 * only from the upload callback after a path comes back. Sex and the avatar path are plain fields
 * that the screen sets before submitting, and they are read at submit time.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.LoginResult;
import com.p.component_data.bean.UploadFilesResult;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.databinding.ViewIniviteLayoutBinding;
import com.melvifen.by.mvvm.model.IniviteCodeAndUserInfoModel;
import com.melvifen.by.mvvm.model.UploadFileModel;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IniviteCodeAndUserInfoModeView extends ViewModel {
    /**
     * Held directly so that sumbit can read the current text of the two input fields. The view
     * model keeps the view-layer objects passed to its constructor.
     */
    private ViewIniviteLayoutBinding binding;
    /**
     * Sent as gender and saved to preferences on success. It starts at 1 until setSex changes it.
     */
    private int sex = 1;
    /**
     * Local file path of the chosen avatar. A null or empty value skips the upload step.
     */
    private String headPath;

    private Activity mActivity;
    private IniviteCodeAndUserInfoModel mUserInfoModel;
    private UploadFileModel mUploadFileModel;

    private MutableLiveData<LoginResult> mBaseDataMutableLiveData;
    private MutableLiveData<String> mNewRoomIDMutableLiveData;

    public IniviteCodeAndUserInfoModeView(ViewIniviteLayoutBinding binding, Activity activity) {
        this.binding = binding;
        this.mActivity = activity;
        mUserInfoModel = new IniviteCodeAndUserInfoModel();
        mUploadFileModel = new UploadFileModel();
        mBaseDataMutableLiveData = new MutableLiveData<>();
        mNewRoomIDMutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<LoginResult> getBaseDataMutableLiveData() {
        return mBaseDataMutableLiveData;
    }

    public MutableLiveData<String> getmNewRoomIDMutableLiveData() {
        return mNewRoomIDMutableLiveData;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void sumbit() {
        String nickName = binding.nikeNameEdt.getText().toString();
        String iniviteCode = binding.etInputCode.getText().toString();
        getSex();
        // Newlines are removed before trimming, so input made only of line breaks and spaces
        // counts as empty and stops the submission with a toast.
        nickName = nickName.replace("\n", "").trim();
        if (TextUtils.isEmpty(nickName)) {
            Toast.makeText(BanyouApplication.getInstance(), "请设置昵称即可完成注册", Toast.LENGTH_SHORT).show();
            return;
        }

        //上传文件
        updateFile(nickName, iniviteCode);

    }

    /**
     * 上传文件
     */
    private void updateFile(String nickName, String invitationCode) {
        if (!TextUtils.isEmpty(headPath)) {
            List<MultipartBody.Part> parts = new ArrayList<>();
            File file = new File(headPath);
            // The file is sent as a single multipart part named fileNames, with its name passed
            // through hanzi2base64 before it is used as the part's filename.
            parts.add(MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64(file.getName()), RequestBody.create(MediaType.parse("audio/*"), file)));
            mUploadFileModel.uploadFile(parts, new MySubscriber() {
                @Override
                public void next(BaseData baseData) {
                    UploadFilesResult uploadFilesResult = (UploadFilesResult) baseData;
                    // Only the first returned path is used. The profile is submitted from this
                    // callback, so it never goes out before the upload finishes.
                    String path = uploadFilesResult.getData().get(0);
                    //提交个人信息
                    postInfo(path, nickName, invitationCode);
                }

                @Override
                public void error(BaseData baseData) {
                    // An upload failure is logged, and MySubscriber shows the server's message. The
                    // profile is not submitted.
                    Log.e("BaseData", baseData.toString());
                }
            });
        } else {
            //提交个人信息
            postInfo("", nickName, invitationCode);
        }
    }

    /**
     * 提交个人信息
     *
     * @param path
     * @param nickName
     */
    private void postInfo(String path, String nickName, String invitationCode) {
        Map<String, Object> map = new HashMap<>();
        // The avatar field is left out, rather than sent empty, when no upload happened.
        if (!TextUtils.isEmpty(path)) {
            map.put("headPortrait", path);
        }
        map.put("nickName", nickName);
        // A non-empty channel code wins over the typed code. With an empty channel code and a
        // typed code X, X is sent; with any channel code set, the typed code is ignored.
        if (!TextUtils.isEmpty(BanyouApplication.sChannelCode)) {
            map.put("invitationCode", BanyouApplication.sChannelCode);
        } else {
            map.put("invitationCode", invitationCode);
        }
        //统计事件并装配性别
        MobclickAgentUtils.onEventDataObject(mActivity, MobclickAgentUtils.PAGE_NEW_PEOPLE_DATA_ACTION, MobclickAgentUtils.CLICK_NEW_PEOPLE_DATA_START_NOW_BUTTON, invitationCode);
        // Gender is the sex value current at submit time. The analytics event above records the
        // typed code even when a channel code is sent.
        map.put("gender", sex);
        mUserInfoModel.postUserInfo(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // The gender is saved before the result is posted, so an observer reacting to the
                // login result already finds it in preferences.
                SPUserUtils.putInt("cmi_gender", sex);
                mBaseDataMutableLiveData.setValue((LoginResult) baseData);
            }

            @Override
            public void error(BaseData baseData) {
                // Failures show the server's message as a short toast and post nothing.
                ToastUtils.showToastShort(baseData.getMsg());
            }
        });
    }

}
