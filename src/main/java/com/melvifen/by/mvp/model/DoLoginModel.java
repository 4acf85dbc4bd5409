/*
 * Serves several login-related contracts from one object. Account, verification, third-party,
 * logout and device-risk calls each return the BanyouModule Flowable directly. Two helpers instead
 * subscribe for the caller on the io scheduler and deliver results on the Android main thread. The
 * only per-instance state is mApiUserService, built once in the constructor and used only by
 * getHomePopup. The two third-party logins may alter the caller's map before forwarding it.
 */
package com.melvifen.by.mvp.model;

import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.DeviceInfoBean;
import com.p.component_data.bean.LoginResult;
import com.p.component_data.bean.MineInfo;
import com.p.component_data.bean.ThirdPartiesBean;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.DoLoginContract;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.melvifen.by.mvvm.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class DoLoginModel implements DoLoginContract.LoginModel,
        DoLoginContract.WxLoginModel, DoLoginContract.qqLoginModel, DoLoginContract.VerifyLoginModel,
        DoLoginContract.DeviceModel {

    /**
     * Service proxy obtained from BanyouModule.createService. Only the home popup request goes
     * through it; every other call uses BanyouModule.getInstance().
     */
    private ApiUserService mApiUserService;

    public DoLoginModel() {
        mApiUserService = BanyouModule.createService(ApiUserService.class);
    }

    @Override
    public Flowable<LoginResult> doLogin(Map<String, Object> map) {
        return BanyouModule.getInstance().doLogin(map);
    }

    @Override
    public Flowable<LoginResult> doLoginNew(Map<String, Object> map) {
        return BanyouModule.getInstance().doLoginNew(map);
    }

    @Override
    public Flowable<LoginResult> umengLogin(Map<String, Object> map) {
        return BanyouModule.getInstance().umengLogin(map);
    }

    /**
     * Raw-typed helper that subscribes any Flowable on the io scheduler and switches delivery to
     * the main thread, so the subscriber's callbacks may touch views.
     */
    public void flowableOpt(Flowable flowable, MySubscriber subscriber) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * The token stored under cmi_userToken is read at call time and sent alongside the map. A
     * token saved after the model was built is therefore still picked up.
     */
    public void getHomePopup(Map<String,Object> map, MySubscriber subscriber){
       mApiUserService.getHomePopup(map,SPUserUtils.getString("cmi_userToken")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    @Override
    public Flowable<BaseData> loginOut() {
        return BanyouModule.getInstance().loginOut();
    }

    @Override
    public Flowable<BaseObject<ThirdPartiesBean>> wxLogin(Map<String, Object> map) {
        // When Utils.isSimulator() reports an emulator, loginChannel is set to 1 in the caller's
        // own map. The map must therefore be mutable, and any loginChannel value already in it is
        // overwritten.
        if (Utils.isSimulator()) {
            //模拟器状态
            map.put("loginChannel", 1);
        }
        return BanyouModule.getInstance().wxLogin(map);
    }

    @Override
    public Flowable<BaseObject<ThirdPartiesBean>> qqLogin(Map<String, Object> map) {
        if (Utils.isSimulator()) {
            //模拟器状态
            map.put("loginChannel", 1);
        }
        return BanyouModule.getInstance().qqLogin(map);
    }

    @Override
    public Flowable<BaseObject<MineInfo>> verifyLogin(Map<String, Object> map) {
        return BanyouModule.getInstance().verifyLogin(map);
    }

    @Override
    public Flowable<BaseObject<MineInfo>> verifyLoginNew(Map<String, Object> map) {
        return BanyouModule.getInstance().verifyLoginNew(map);
    }

    @Override
    public Flowable<BaseObject<DeviceInfoBean>> riskCheck(Map<String, Object> map) {
        return BanyouModule.getInstance().riskCheck(map);
    }
}
