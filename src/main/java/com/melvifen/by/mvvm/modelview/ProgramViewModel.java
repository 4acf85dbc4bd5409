/*
 * Exposes the program-related server calls to the UI as LiveData. Each request method builds a
 * parameter map and hands it to the shared ProgramModel with a subscriber. On success it stores
 * the outcome in that call's own MutableLiveData, which the UI reads through the matching getter.
 * MineSubscriber calls unwrap the response and keep only its data, while MySubscriber calls keep
 * the whole BaseData so observers can check its code themselves. Every error callback is empty, so
 * a failed request leaves the LiveData unchanged and observers get no event.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.AllProgramBean;
import com.melvifen.by.mvvm.bean.HallProgramBean;
import com.melvifen.by.mvvm.bean.PersonalProgramBean;
import com.melvifen.by.mvvm.bean.ProgramDetailBean;
import com.melvifen.by.mvvm.bean.ProgramMonopolyBean;
import com.melvifen.by.mvvm.bean.UserProgrammeOrderBean;
import com.melvifen.by.mvvm.model.ProgramModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgramViewModel extends BaseViewModel {

    /**
     * One model instance serves every request made by this view model.
     */
    private ProgramModel programModel = new ProgramModel();

    /**
     * Filled by getPersonalAllProgram with the list of personal programs.
     */
    private MutableLiveData<List<AllProgramBean>> personalAllProgramBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseData> updateUserPersonProgrammeMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<List<AllProgramBean>> hallProgrammeMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseData> updateUserHallProgrammeMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<List<HallProgramBean>> userHallProgrammeMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<List<PersonalProgramBean>> userPersonProgrammeMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ProgramDetailBean> programmeDetailsMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<BaseData> createOrderMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<UserProgrammeOrderBean> userProgrammeOrderMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<List<ProgramMonopolyBean>> programMonopolyMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<BaseData> updateProgramOrderStatusMutableLiveData = new MutableLiveData<>();

    public ProgramViewModel(Application application) {
        super(application);
    }

    /**
     * Sends no parameter map and posts only the list taken from the response data.
     */
    public void getPersonalAllProgram() {
        programModel.getPersonProgramme(new MineSubscriber<List<AllProgramBean>>() {
            @Override
            public void next(BaseObject<List<AllProgramBean>> baseData) {
                personalAllProgramBeanMutableLiveData.setValue(baseData.getData());
            }

            @Override
            public void error(BaseObject baseData) {

            }
        });
    }

    /**
     * Observers may subscribe before or after the request; LiveData still hands its latest value
     * to an observer that arrives late.
     */
    public MutableLiveData<List<AllProgramBean>> getPersonalAllProgramBeanMutableLiveData() {
        return personalAllProgramBeanMutableLiveData;
    }


    /**
     * The id list goes to the model directly rather than in a map, and any response is posted
     * whatever its code, for the observer to judge.
     */
    public void updateUserPersonProgramme(List<String> ids) {
        programModel.updateUserPersonProgramme(ids, new MySubscriber() {
            @Override
            public void next(BaseData result) {
                updateUserPersonProgrammeMutableLiveData.setValue(result);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<BaseData> getUpdateUserPersonProgrammeMutableLiveData() {
        return updateUserPersonProgrammeMutableLiveData;
    }


    /**
     * Asks for the programs of one room, sent under the key roomId.
     */
    public void getHallProgramme(int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        programModel.getHallProgramme(map, new MineSubscriber<List<AllProgramBean>>() {
            @Override
            public void next(BaseObject<List<AllProgramBean>> baseData) {
                hallProgrammeMutableLiveData.setValue(baseData.getData());
            }

            @Override
            public void error(BaseObject baseData) {

            }
        });
    }

    public MutableLiveData<List<AllProgramBean>> getHallProgrammeMutableLiveData() {
        return hallProgrammeMutableLiveData;
    }


    /**
     * Room and chosen ids travel in one map, with the whole id list as the value under ids.
     */
    public void updateUserHallProgramme(List<String> ids, int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("ids", ids);
        // This subscriber is built with two string arguments, unlike the other MySubscriber uses
        // in this class.
        programModel.updateUserHallProgramme(map, new MySubscriber("DialogToConfigureProgram", "updateUserHallProgramme") {
            @Override
            public void next(BaseData result) {
                updateUserHallProgrammeMutableLiveData.setValue(result);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<BaseData> getUpdateUserHallProgrammeMutableLiveData() {
        return updateUserHallProgrammeMutableLiveData;
    }


    /**
     * The response is read as HallProgramBean items and goes to its own LiveData, so it never
     * overwrites the list from getHallProgramme.
     */
    public void getUserHallProgramme(int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        programModel.getUserHallProgramme(map, new MineSubscriber<List<HallProgramBean>>() {
            @Override
            public void next(BaseObject<List<HallProgramBean>> baseData) {
                userHallProgrammeMutableLiveData.setValue(baseData.getData());
            }

            @Override
            public void error(BaseObject baseData) {

            }
        });
    }

    public MutableLiveData<List<HallProgramBean>> getUserHallProgrammeMutableLiveData() {
        return userHallProgrammeMutableLiveData;
    }


    /**
     * userIds is a single string sent as-is, so the caller must join any several ids into it
     * beforehand.
     */
    public void getUserPersonProgramme(String userIds) {
        Map<String, Object> map = new HashMap<>();
        map.put("userIds", userIds);
        programModel.getUserPersonProgramme(map, new MineSubscriber<List<PersonalProgramBean>>() {
            @Override
            public void next(BaseObject<List<PersonalProgramBean>> baseData) {
                userPersonProgrammeMutableLiveData.setValue(baseData.getData());
            }

            @Override
            public void error(BaseObject baseData) {

            }
        });
    }

    public MutableLiveData<List<PersonalProgramBean>> getUserPersonProgrammeMutableLiveData() {
        return userPersonProgrammeMutableLiveData;
    }


    /**
     * channel is sent under the key type and typeId under the key id, so the server sees different
     * names from the parameters.
     */
    public void getProgrammeDetails(int channel, int typeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", channel);
        map.put("id", typeId);
        programModel.getProgrammeDetails(map, new MineSubscriber<ProgramDetailBean>() {
            @Override
            public void next(BaseObject<ProgramDetailBean> result) {
                // Each new value replaces the previous one, so only the details from the latest
                // answered request are kept.
                programmeDetailsMutableLiveData.setValue(result.getData());
            }

            @Override
            public void error(BaseObject baseData) {

            }
        });
    }

    public MutableLiveData<ProgramDetailBean> getProgrammeDetailsMutableLiveData() {
        return programmeDetailsMutableLiveData;
    }


    /**
     * The caller builds the whole parameter map, so the keys this request needs are set outside
     * this class, and the map is handed on as given.
     */
    public void createOrder(Map<String, Object> map) {
        programModel.createOrder(map, new MySubscriber() {
            @Override
            public void next(BaseData result) {
                createOrderMutableLiveData.setValue(result);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<BaseData> getCreateOrderMutableLiveData() {
        return createOrderMutableLiveData;
    }


    /**
     * Follows the createOrder pattern with a caller-built map, but keeps only the order data from
     * the response.
     */
    public void getUserProgrammeOrder(Map<String, Object> map) {
        programModel.getUserProgrammeOrder(map, new MineSubscriber<UserProgrammeOrderBean>() {
            @Override
            public void next(BaseObject<UserProgrammeOrderBean> result) {
                userProgrammeOrderMutableLiveData.setValue(result.getData());
            }

            @Override
            public void error(BaseObject baseData) {

            }
        });
    }

    public MutableLiveData<UserProgrammeOrderBean> getUserProgrammeOrderMutableLiveData() {
        return userProgrammeOrderMutableLiveData;
    }


    /**
     * Takes no parameters; the monopoly list from the response data replaces whatever the LiveData
     * held before.
     */
    public void getProgramMonopoly() {
        programModel.getProgramMonopoly(new MineSubscriber<List<ProgramMonopolyBean>>() {
            @Override
            public void next(BaseObject<List<ProgramMonopolyBean>> result) {
                programMonopolyMutableLiveData.setValue(result.getData());
            }

            @Override
            public void error(BaseObject baseData) {

            }
        });
    }

    public MutableLiveData<List<ProgramMonopolyBean>> getProgramMonopolyMutableLiveData() {
        return programMonopolyMutableLiveData;
    }


    /**
     * orderStatus is sent under the key status next to orderId. The full result is posted so the
     * observer can check whether the change was accepted.
     */
    public void updateProgramOrderStatus(String orderId, int orderStatus) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("status", orderStatus);
        programModel.updateProgramOrderStatus(map, new MySubscriber() {
            @Override
            public void next(BaseData result) {
                updateProgramOrderStatusMutableLiveData.setValue(result);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<BaseData> getUpdateProgramOrderStatusMutableLiveData() {
        return updateProgramOrderStatusMutableLiveData;
    }


}
