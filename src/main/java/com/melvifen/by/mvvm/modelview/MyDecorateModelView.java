/*
 * Exposes two LiveData streams for a decoration screen. getData(type) asks MyDecorateModel for the
 * user's decoration items of that type and publishes the reply as a MyDecorateBean. useDressUp
 * sends a type, an id and an operation, and publishes the raw reply. Views observe the two getters
 * and then trigger the calls, and each successful response replaces the previous value.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.MyDecorateBean;
import com.melvifen.by.mvvm.model.MyDecorateModel;

import java.util.HashMap;
import java.util.Map;

public class MyDecorateModelView extends BaseViewModel {

    private MyDecorateModel mModel = new MyDecorateModel();

    private MutableLiveData<MyDecorateBean> mMyDecorateBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseData> mUseDressUp = new MutableLiveData<>();

    public MyDecorateModelView(Application application) {
        super(application);
    }

    public MutableLiveData<BaseData> getUseDressUp() {
        return mUseDressUp;
    }

    public MutableLiveData<MyDecorateBean> getMyDecorateBeanMutableLiveData() {
        return mMyDecorateBeanMutableLiveData;
    }

    public void getData(String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        mModel.userDressUp(params, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The reply must be a MyDecorateBean; any other BaseData subtype throws
                // ClassCastException at this cast.
                MyDecorateBean myDecorateBean = (MyDecorateBean) data;
                // LiveData.setValue may only be called on the main thread, so next is expected to
                // be delivered there.
                mMyDecorateBeanMutableLiveData.setValue(myDecorateBean);
            }

            @Override
            public void error(BaseData myDecorateBean) {

            }
        });
    }

    public void useDressUp(String type,String id,String operation){
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("id", id);
        map.put("operation", operation);
        mModel.useDressUp(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // Observers of getUseDressUp receive the whole reply, including its code, and
                // judge success from it themselves.
                mUseDressUp.setValue(data);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }
}
