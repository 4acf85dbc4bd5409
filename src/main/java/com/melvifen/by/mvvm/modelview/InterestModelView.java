/*
 * Runs three interest-label requests through InterestModel and publishes each result to its own
 * LiveData for the UI to observe: the list of available interests, the outcome of submitting
 * chosen label ids, and the user's current interests. Each request method passes a subscriber
 * whose callbacks write into the matching field, and the getters expose those fields.
 */
package com.melvifen.by.mvvm.modelview;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.InterestBean;
import com.p.component_data.bean.UserInterestBean;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.model.InterestModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterestModelView extends BaseViewModel {

    private InterestModel mInterestModel = new InterestModel();
    private MutableLiveData<List<InterestBean>> interestLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseData> choiceInterestLiveData = new MutableLiveData<>();
    private MutableLiveData<List<UserInterestBean>> userInterestLiveData = new MutableLiveData<>();

    /**
     * 获取兴趣列表
     */
    public void getUserLabelList(){
        mInterestModel.getUserLabelList(new MineSubscriber<List<InterestBean>>() {
            @Override
            public void next(BaseObject<List<InterestBean>> data) {
                // Only the unwrapped payload is published, so observers receive the list itself
                // rather than the BaseObject wrapper.
                interestLiveData.setValue(data.getData());
            }

            // On error, interestLiveData keeps its previous value and observers are not notified.
            @Override
            public void error(BaseObject<List<InterestBean>> data) {

            }
        });
    }

    public MutableLiveData<List<InterestBean>> getInterestLiveData() {
        return interestLiveData;
    }

    /**
     * 选择用户兴趣标签
     */
    public void choiceLabel(List<String> ids){
        Map<String,Object> params = new HashMap<>();
        // The whole ids list is stored under the single "ids" key, so the model receives one list
        // value rather than one entry per id.
        params.put("ids",ids);
        mInterestModel.choiceLabel(params, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                choiceInterestLiveData.setValue(data);
            }

            @Override
            public void error(BaseData data) {
                // Failures go to the same LiveData as successes, so observers must inspect the
                // BaseData to tell them apart.
                choiceInterestLiveData.setValue(data);
            }
        });
    }

    public MutableLiveData<BaseData> getChoiceInterestLiveData() {
        return choiceInterestLiveData;
    }

    /**
     * 获取用户兴趣
     */
    public void userLabel(){
        mInterestModel.userLabel(new MineSubscriber<List<UserInterestBean>>() {
            @Override
            public void next(BaseObject<List<UserInterestBean>> data) {
                userInterestLiveData.setValue(data.getData());
            }

            // On error, userInterestLiveData keeps its previous value and observers are not
            // notified.
            @Override
            public void error(BaseObject<List<UserInterestBean>> data) {

            }
        });
    }

    public MutableLiveData<List<UserInterestBean>> getUserInterestLiveData() {
        return userInterestLiveData;
    }
}
