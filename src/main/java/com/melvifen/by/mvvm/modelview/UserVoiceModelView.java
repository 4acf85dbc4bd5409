/*
 * A view model that sends voice upload and delete requests through UserVoiceModel and publishes
 * each successful BaseData response into its own LiveData; the error callbacks are empty, so a
 * failure leaves the LiveData unchanged.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.model.UserVoiceModel;

import java.util.HashMap;
import java.util.Map;

public class UserVoiceModelView extends BaseViewModel {
    private UserVoiceModel userVoiceModel = new UserVoiceModel();
    private MutableLiveData<BaseData> uploadVoiceMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseData> deleteVoiceMutableLiveData = new MutableLiveData<>();

    public UserVoiceModelView(Application application) {
        super(application);
    }

    /**
     * 上传用户语音
     * voice
     * voiceDuration :语音时长
     */

    public void uploadVoice(String voice, int voiceDuration) {
        // voice and voiceDuration are the only request keys, passed exactly as the caller gives
        // them, with no check for null or empty.
        Map<String, Object> params = new HashMap<>();
        params.put("voice", voice);
        params.put("voiceDuration", voiceDuration);
        userVoiceModel.uploadVoice(params, new MySubscriber() {
            @Override
            public void next(BaseData o) {
                // Publishes the whole BaseData object rather than a data field, so observers read
                // both status and payload from it.
                uploadVoiceMutableLiveData.setValue(o);
            }

            @Override
            public void error(BaseData o) {

            }
        });
    }

    public MutableLiveData<BaseData> getUploadVoiceMutableLiveData() {
        return uploadVoiceMutableLiveData;
    }


    /**
     * 删除录音
     */

    public void deleteVoice() {
        // The map stays empty, so the delete request carries no parameters of its own.
        HashMap<String, Object> params = new HashMap<>();
        userVoiceModel.deleteVoice(params, new MySubscriber() {
            @Override
            public void next(BaseData o) {
                deleteVoiceMutableLiveData.setValue(o);
            }

            @Override
            public void error(BaseData o) {

            }
        });
    }

    public MutableLiveData<BaseData> getDeleteVoiceMutableLiveData() {
        return deleteVoiceMutableLiveData;
    }
}
