/*
 * Loads and sets a chat room's background through ChatRoomModel. getChatRoomBackground sends the
 * room id as a text/plain multipart field and publishes the image list.
 * getCustomChatRoomBackground fetches the room's custom background, and customChatRoomBackground
 * submits a URL as a JSON body, shows a toast and publishes the reply on a separate list LiveData.
 * Each publishes only replies whose code is 0, and errors are ignored.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BackgroundImgList;
import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BuildParams;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.databinding.ActivitySelectRoomBackgroundBinding;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.CustomBackBean;
import com.melvifen.by.mvvm.model.ChatRoomModel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelectRoomBackgroundModelView extends BaseViewModel {
    private ActivitySelectRoomBackgroundBinding binding;
    private ChatRoomModel mChatRoomModel;
    private MutableLiveData<BackgroundImgList> imgListMutableLiveData;
    private MutableLiveData<CustomBackBean> customChatRoomBackground = new MutableLiveData<>();//查询自定义背景

    /**
     * Returns the LiveData filled by customChatRoomBackground, not the one filled by
     * getChatRoomBackground, which getImgListMutableLiveData returns.
     */
    public MutableLiveData<BackgroundImgList> getBackgroundImgListMutableLiveData() {
        return mBackgroundImgListMutableLiveData;
    }

    private MutableLiveData<BackgroundImgList> mBackgroundImgListMutableLiveData = new MutableLiveData<>();


    public MutableLiveData<CustomBackBean> getCustomChatRoomBackground() {
        return customChatRoomBackground;
    }

    /**
     * The binding is only stored. Every LiveData is ready once the constructor returns, because
     * the field initializers run before this body.
     */
    public SelectRoomBackgroundModelView(@NonNull Application application, ActivitySelectRoomBackgroundBinding binding) {
        super(application);
        this.binding = binding;
        mChatRoomModel = new ChatRoomModel();
        imgListMutableLiveData = new MutableLiveData<>();
    }

    public void getChatRoomBackground(int id) {
        Map<String, RequestBody> params = new HashMap<>();
        // The id becomes a plain-text part under the lower-case key "roomid", so 7 is sent as the
        // string "7".
        params.put("roomid", RequestBody.create(MediaType.parse("text/plain"), id + ""));
        mChatRoomModel.getChatRoomBackground(params, new MySubscriber() {
            @Override
            public void next(BaseData o) {
                BaseData baseData = o;
                if (baseData.getCode() == 0) {
                    // The cast comes only after the code check, so a reply with a non-zero code is
                    // never cast.
                    BackgroundImgList imgList = (BackgroundImgList) o;
                    imgListMutableLiveData.setValue(imgList);
                }
            }

            @Override
            public void error(BaseData o) {

            }
        });
    }

    public MutableLiveData<BackgroundImgList> getImgListMutableLiveData() {
        return imgListMutableLiveData;
    }

    /**
     * Overloads the getter of the same name; this version sends the id as a plain map under
     * "roomId".
     */
    public void getCustomChatRoomBackground(int roomId) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        mChatRoomModel.getCustomChatRoomBackground(params, new MySubscriber() {
            @Override
            public void next(BaseData o) {
                if (o.getCode() == 0) {
                    CustomBackBean baseData = (CustomBackBean) o;
                    customChatRoomBackground.setValue(baseData);
                }
            }

            @Override
            public void error(BaseData o) {

            }
        });
    }


    /**
     * 上传聊天室背景
     */
    public void customChatRoomBackground(int roomId, String url) {

        Map<String, Object> params = new HashMap<>();
        // roomId goes into the JSON as a string, so 7 is sent as "7", unlike the number that
        // getCustomChatRoomBackground sends.
        params.put("roomId", roomId+"");
        params.put("url", url);
        RequestBody requestBody = BuildParams.getInstance().getBodyByJson(params);
        mChatRoomModel.customChatRoomBackground(requestBody, new MySubscriber() {
            @Override
            public void next(BaseData o) {
                BaseData baseData = o;
                if (baseData.getCode() == 0) {
                    // The toast appears only for code 0 and comes before the reply is published.
                    ToastUtil.toastShortMessage("提交成功");
                   mBackgroundImgListMutableLiveData.setValue((BackgroundImgList)o);

                }
            }

            @Override
            public void error(BaseData o) {

            }
        });
    }


}
