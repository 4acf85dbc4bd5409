/*
 * Serves as the Android ViewModel for the circle screens: it loads the circle tab list, updates
 * the followed-circle list, sets a circle's collected state and fetches hot topic labels. Each
 * method passes its parameters to DynamicMode with a subscriber. That subscriber's next callback
 * puts the result on a MutableLiveData of its own, which screens read through getters. Every error
 * callback is empty, so a failure produces no update.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.CircleTabListBean;
import com.melvifen.by.mvvm.bean.DynamicLabelBean;
import com.melvifen.by.mvvm.model.DynamicMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicModeView extends BaseViewModel {
    /**
     * 圈子列表
     */
    private MutableLiveData<CircleTabListBean> mCircleTabListBeanMutableLiveData = new MutableLiveData<>();
    /**
     * 圈子收藏 取消收藏
     */
    private MutableLiveData<BaseData> mCollectMuLiveData = new MutableLiveData<>();

    public MutableLiveData<BaseData> getCollectMuLiveData() {
        return mCollectMuLiveData;
    }

    /**
     * 更新关注圈子列表
     */
    private MutableLiveData<BaseData> mUpdateLiveData = new MutableLiveData<>();

    public MutableLiveData<BaseData> getUpdateLiveData() {
        return mUpdateLiveData;
    }

    /**
     * 热门话题
     */
    private MutableLiveData<List<DynamicLabelBean>> getHotLabelListMutableLiveData = new MutableLiveData<>();


    private DynamicMode mDynamicMode = new DynamicMode();

    public DynamicModeView(Application application) {
        super(application);
    }

    public MutableLiveData<CircleTabListBean> getCircleTabListBeanMutableLiveData() {
        return mCircleTabListBeanMutableLiveData;
    }

    /*
    * 圈子列表
    * */
    public void circleDynamic(Map<String, Object> map) {
        // Overwrites any pageIndex or pageSize the caller set, so this method only requests the
        // first page of 20. The caller's map keeps both entries afterwards.
        map.put("pageIndex", 1);
        map.put("pageSize", 20);
        mDynamicMode.circleList(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                CircleTabListBean circleTabListBean = (CircleTabListBean) data;
                mCircleTabListBeanMutableLiveData.setValue(circleTabListBean);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }
    /**
     * 更新关注圈子列表
     */
    public void updateCircleList(String circleIds){
        // circleIds is passed through unchanged as a single string; building it is left to the
        // caller.
        mDynamicMode.updateCircleList(circleIds, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mUpdateLiveData.setValue(data);
            }
            @Override
            public void error(BaseData data) {
            }
        });
    }

    public void setCollectCt(Map<String, Object> map) {
        mDynamicMode.setCollectCt(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // Collect and uncollect share this stream, and which one happened depends only on
                // the caller's map.
                mCollectMuLiveData.setValue(data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }


    public void getHotLabelList() {
        // Sends an empty parameter map. next posts getData() without checking the code, unlike
        // getLabelList, so observers can receive null.
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        mDynamicMode.hotList(hashMap, new MineSubscriber<List<DynamicLabelBean>>() {
            @Override
            public void next(BaseObject<List<DynamicLabelBean>> dynamicLabelBeanBaseObject) {
                getHotLabelListMutableLiveData.setValue(dynamicLabelBeanBaseObject.getData());
            }

            @Override
            public void error(BaseObject<List<DynamicLabelBean>> dynamicLabelBeanBaseObject) {

            }
        });
    }

    public MutableLiveData<List<DynamicLabelBean>> getGetHotLabelListMutableLiveData() {
        return getHotLabelListMutableLiveData;
    }
}
