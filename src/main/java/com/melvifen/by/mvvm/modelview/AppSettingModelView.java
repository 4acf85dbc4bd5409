/*
 * Sends account and guild settings requests through AppSettingModle and hands the outcomes to the
 * UI as LiveData of BaseData. Most methods serialize their parameter map to a JSON body with
 * BuildParams before calling the model. judgeIsSpecialGuildMember and
 * cancelApplyTheGuildGuildMember pass the raw map instead. Most successes are posted only when the
 * code is 0, but uploadUseridCard and setUserActiviationCode post any response.
 * setUserActiviationCode alone also posts on failure, and judgeIsSpecialGuildMember and
 * cancelApplyTheGuildGuildMember share one LiveData.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.model.AppSettingModle;

import java.util.HashMap;
import java.util.Map;

public class AppSettingModelView extends BaseViewModel {

    /**
     * Created in the constructor; every request in this class goes through it.
     */
    private AppSettingModle modle = null;
    private MutableLiveData<BaseData> setUserActiviationCodeMutableLiveData;
    private MutableLiveData<BaseData> uploadUseridCardMutableLiveData;
    private MutableLiveData<BaseData> applyQuitTheGuildMutableLiveData;
    private MutableLiveData<BaseData> quitTheGuildMutableLiveData;
    private MutableLiveData<BaseData> adCooperationMutableLiveData;
    private MutableLiveData<BaseData> judgeIsSpecialGuildMemberMutableLiveData;



    /**
     * All LiveData holders are created here so the getters never return null.
     */
    public AppSettingModelView(Activity activity){
        super(activity.getApplication());
        modle = new  AppSettingModle();
        setUserActiviationCodeMutableLiveData = new MutableLiveData<BaseData>();
        uploadUseridCardMutableLiveData = new MutableLiveData<BaseData>();
        applyQuitTheGuildMutableLiveData = new MutableLiveData<BaseData>();
        quitTheGuildMutableLiveData = new MutableLiveData<BaseData>();
        adCooperationMutableLiveData = new MutableLiveData<BaseData>();
        judgeIsSpecialGuildMemberMutableLiveData = new MutableLiveData<BaseData>();
    }


    /**
     * Posts the raw response whatever its code, so observers must inspect the code themselves.
     */
    public void setUserActiviationCode(String code){
        Map<String,Object> map = new HashMap<>();
        map.put("code",code);
        modle.setUserActiviationCode(BuildParams.getInstance().getBodyByJson(map), new MySubscriber() {
            @Override
            public void next(BaseData response) {
                setUserActiviationCodeMutableLiveData.setValue(response);
            }

            @Override
            public void error(BaseData response) {
                // On failure a new BaseData carrying code 10011 is posted, so observers get a
                // result for every request and can tell a failure by that code.
                BaseData data = new BaseData();
                data.setCode(10011);
                setUserActiviationCodeMutableLiveData.setValue(data);
            }
        });
    }


    /**
     * Returns the LiveData fed by setUserActiviationCode.
     */
    public MutableLiveData<BaseData> getUserActiviationCodeMutableLiveData(){
        return setUserActiviationCodeMutableLiveData;
    }


    public void uploadUseridCard(String infoPage, String emblemPage){


        Map<String,Object> map = new HashMap<>();
        map.put("infoPage",infoPage);
        map.put("emblemPage",emblemPage);
        // Posts every successful response regardless of its code; failures post nothing.
        modle.uploadUseridCard(BuildParams.getInstance().getBodyByJson(map), new MySubscriber() {
            @Override
            public void next(BaseData response) {
                uploadUseridCardMutableLiveData.setValue(response);
            }

            @Override
            public void error(BaseData response) {

            }
        });
    }

    public MutableLiveData<BaseData> getUploadUseridCardMutableLiveData(){
        return uploadUseridCardMutableLiveData;
    }

    public interface Errorinterface {
        void error();
    }




    public void applyQuitTheGuild(){

        HashMap<String, Object> map = new HashMap<>();
        // The map is empty, so the JSON body carries no fields.
        modle.applyQuitTheGuild(BuildParams.getInstance().getBodyByJson(map), new MySubscriber() {
            @Override
            public void next(BaseData response) {
                if(response.getCode() ==0){
                    applyQuitTheGuildMutableLiveData.setValue(response);
                }
            }

            @Override
            public void error(BaseData response) {
            }
        });
    }

    public MutableLiveData<BaseData> getApplyQuitTheGuildMutableLiveData(){
        return applyQuitTheGuildMutableLiveData;
    }




    public void quitTheGuild(){

        HashMap<String, Object> map = new HashMap<>();
        // Same empty JSON body as applyQuitTheGuild, through the model's quitTheGuild request.
        modle.quitTheGuild(BuildParams.getInstance().getBodyByJson(map), new MySubscriber() {
            @Override
            public void next(BaseData response) {
                if(response.getCode() ==0){
                    quitTheGuildMutableLiveData.setValue(response);
                }
            }

            @Override
            public void error(BaseData response) {
            }
        });
    }

    public MutableLiveData<BaseData> getQuitTheGuildMutableLiveData(){
        return quitTheGuildMutableLiveData;
    }



    /**
     * Sends an empty map directly rather than as a JSON body; a code-0 result goes to the LiveData
     * shared with cancelApplyTheGuildGuildMember.
     */
    public void judgeIsSpecialGuildMember(){

        HashMap<String, Object> map = new HashMap<>();
        modle.judgeIsSpecialGuildMember(map, new MySubscriber() {
            @Override
            public void next(BaseData response) {
                if(response.getCode() ==0){
                    judgeIsSpecialGuildMemberMutableLiveData.setValue(response);
                }
            }

            @Override
            public void error(BaseData response) {
            }
        });
    }



    public void cancelApplyTheGuildGuildMember(int guild){

        Map<String,Object> map = new HashMap<>();
        map.put("guild",guild);

        // Posts to judgeIsSpecialGuildMemberMutableLiveData too, so its observers receive this
        // result and the membership check alike and need the call context to tell them apart.
        modle.cancelApplyTheGuildGuildMember(map, new MySubscriber() {
            @Override
            public void next(BaseData response) {
                if(response.getCode() ==0){
                    judgeIsSpecialGuildMemberMutableLiveData.setValue(response);
                }
            }

            @Override
            public void error(BaseData response) {
            }
        });
    }



    public MutableLiveData<BaseData> getJudgeIsSpecialGuildMemberMutableLiveData(){
        return judgeIsSpecialGuildMemberMutableLiveData;
    }


    /**
     * All five fields go into the JSON body as given; null strings are put into the map unchanged.
     */
    public void adCooperation(String merchantName,String merchantUrl,String contact,String merchantPhone,String content){


        Map<String,Object> map = new HashMap<>();
        map.put("merchantName",merchantName);
        map.put("merchantUrl",merchantUrl);
        map.put("contact",contact);
        map.put("merchantPhone",merchantPhone);
        map.put("content",content);
        modle.adCooperation(BuildParams.getInstance().getBodyByJson(map), new MySubscriber() {
            @Override
            public void next(BaseData response) {
                // Only a code-0 response is posted; a non-zero code or a failure leaves observers
                // without an update.
                if(response.getCode() ==0){
                    adCooperationMutableLiveData.setValue(response);
                }
            }

            @Override
            public void error(BaseData response) {

            }
        });
    }


    public MutableLiveData<BaseData> getAdCooperationMutableLiveData(){
        return adCooperationMutableLiveData;
    }


}
