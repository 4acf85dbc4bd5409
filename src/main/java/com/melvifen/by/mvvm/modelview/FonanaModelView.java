/*
 * Fetches detail, backpack and record data and submits makeWish through a FonanaModel, then
 * publishes each response on its own MutableLiveData. detail, userBackpack and recordList forward
 * the caller's map together with the token saved under "cmi_userToken", while makeWish sends only
 * an id string. Each success callback casts the response to its bean before setting it, and views
 * observe the results through the getters. Every error callback is empty, so a failed request
 * publishes nothing and observers keep the previous value.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.FonanDetailsBean;
import com.melvifen.by.mvvm.bean.UserBackpackBean;
import com.melvifen.by.mvvm.bean.WishRecordBean;
import com.melvifen.by.mvvm.bean.WishResultBean;
import com.melvifen.by.mvvm.model.FonanaModel;

import java.util.Map;

public class FonanaModelView extends BaseViewModel {

    private MutableLiveData<FonanDetailsBean> mFonanDetailsBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<UserBackpackBean> mUserBackpackBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<WishResultBean> mWishResultBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<WishRecordBean> mWishRecordBeanMutableLiveData = new MutableLiveData<>();


    /**
     * One model instance serves all four requests.
     */
    private FonanaModel mFonanaModel = new FonanaModel();

    /**
     * This constructor also hands an activity to the base class, while the single-argument
     * constructor passes only the application.
     */
    public FonanaModelView(Application application, AppCompatActivity appCompatActivity) {
        super(application, appCompatActivity);
    }

    public MutableLiveData<WishRecordBean> getWishRecordBeanMutableLiveData() {
        return mWishRecordBeanMutableLiveData;
    }

    public MutableLiveData<WishResultBean> getWishResultBeanMutableLiveData() {
        return mWishResultBeanMutableLiveData;
    }

    public MutableLiveData<UserBackpackBean> getUserBackpackBeanMutableLiveData() {
        return mUserBackpackBeanMutableLiveData;
    }

    public MutableLiveData<FonanDetailsBean> getFonanDetailsBeanMutableLiveData() {
        return mFonanDetailsBeanMutableLiveData;
    }

    public FonanaModelView(Application application) {
        super(application);
    }

    public void detail(Map<String, Object> map) {
        // The token is read again on each call, so a changed login applies to the next request.
        String token = SPUserUtils.getString("cmi_userToken");
        mFonanaModel.detail(map, token, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // The cast assumes a FonanDetailsBean; any other BaseData subtype throws
                // ClassCastException here.
                mFonanDetailsBeanMutableLiveData.setValue((FonanDetailsBean) baseData);
            }

            @Override
            public void error(BaseData bean) {

            }
        });
    }

    public void userBackpack(Map<String, Object> map) {
        String token = SPUserUtils.getString("cmi_userToken");
        mFonanaModel.userBackpack(map, token, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                mUserBackpackBeanMutableLiveData.setValue((UserBackpackBean) baseData);
            }

            @Override
            public void error(BaseData bean) {

            }
        });
    }

    public void recordList(Map<String, Object> map) {
        String token = SPUserUtils.getString("cmi_userToken");
        mFonanaModel.recordList(map, token, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                mWishRecordBeanMutableLiveData.setValue((WishRecordBean) baseData);
            }

            @Override
            public void error(BaseData bean) {

            }
        });
    }

    public void makeWish(String id) {
        // No token or map is read here; only the id string goes to the model.
        mFonanaModel.makeWish(id, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // The wish result is published only on success.
                mWishResultBeanMutableLiveData.setValue((WishResultBean) baseData);
            }

            @Override
            public void error(BaseData bean) {

            }
        });
    }


}
