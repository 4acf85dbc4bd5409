/*
 * Runs a device risk check. setDeviceModelView creates a DoLoginModel and stores the view and must
 * be called first; riskCheck then subscribes to the model's request directly instead of going
 * through a shared base helper.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.MineSubscriber;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.DeviceInfoBean;
import com.melvifen.by.mvp.contract.DoLoginContract;
import com.melvifen.by.mvp.model.DoLoginModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class DevicePresenter implements DoLoginContract.DevicePresenter {
    private DoLoginContract.DeviceView mDeviceView;
    private DoLoginContract.DeviceModel mDeviceModel;

    public void setDeviceModelView(DoLoginContract.DeviceView deviceView) {
        mDeviceModel = new DoLoginModel();
        mDeviceView = deviceView;
    }

    @Override
    public void riskCheck(Map<String, Object> map) {
        // The request runs on RxJava's io scheduler and the callbacks on the Android main thread,
        // so the view is touched only on the UI thread. A success delivers the unwrapped
        // DeviceInfoBean, while an error delivers the whole BaseObject.
        mDeviceModel.riskCheck(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineSubscriber<DeviceInfoBean>() {
                    @Override
                    public void next(BaseObject<DeviceInfoBean> info) {
                        mDeviceView.deviceResult(info.getData());

                    }

                    @Override
                    public void error(BaseObject<DeviceInfoBean> info) {
                        mDeviceView.deviceError(info);
                    }
                });

    }
}
