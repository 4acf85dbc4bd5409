/*
 * A view model that runs the gift-wall, gift-list, gift-delete and wallet-detail requests through
 * one UserGiftModel and publishes results into MutableLiveData fields that the UI reads through
 * the getters. Each request method builds its arguments, either a parameter map or a comma-joined
 * id string for deletes, and passes an anonymous subscriber. Only the subscriber's next() writes
 * state; every error() body is empty. The LiveData objects are created once in the constructor and
 * reused, so each new response replaces the value from the previous call of the same kind.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MineSubscriber;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.UserReceiveGift;
import com.p.component_data.bean.UserReceiveGiftList;
import com.p.component_data.bean.UserSendGiftList;
import com.p.component_data.bean.WalletListBean;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.model.UserGiftModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserGiftListModelView extends BaseViewModel {
    /**
     * Assigned in the constructor; every request in this class goes through this one model
     * instance.
     */
    private UserGiftModel userGiftModel=null;
    private MutableLiveData<UserReceiveGift> userReceiveGiftMutableLiveData;
    private MutableLiveData<UserReceiveGiftList> UserReceiveGiftListGiftMutableLiveData;
    private MutableLiveData<UserSendGiftList> userSendGiftListMutableLiveData;
    private MutableLiveData<WalletListBean> walletDetailsMutableLiveData;
    /**
     * This and deleteReceives carry only a true flag after a successful delete, not the response,
     * so observers learn just that the request succeeded.
     */
    private MutableLiveData<Boolean> deleteSendMsgs;
    private MutableLiveData<Boolean> deleteReceives;

    public UserGiftListModelView(Application application) {
        super(application);
        userGiftModel = new UserGiftModel();
        userReceiveGiftMutableLiveData = new MutableLiveData<>();
        UserReceiveGiftListGiftMutableLiveData = new MutableLiveData<>();
        userSendGiftListMutableLiveData = new MutableLiveData<>();
        walletDetailsMutableLiveData = new MutableLiveData<>();
        deleteSendMsgs = new MutableLiveData<>();
        deleteReceives = new MutableLiveData<>();
    }

    public void giftWall(String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // A failed request reaches only the empty error(), so the LiveData keeps whatever value it
        // last held and observers are not notified.
        userGiftModel.giftWall(params, new MineSubscriber<UserReceiveGift>() {
            @Override
            public void next(BaseObject<UserReceiveGift> response) {
                // setValue is only valid on the main thread, so next() has to be delivered there;
                // response.getData() is published as is, including null.
                userReceiveGiftMutableLiveData.setValue(response.getData());
            }

            @Override
            public void error(BaseObject<UserReceiveGift> response) {

            }
        });
    }

    public MutableLiveData<UserReceiveGift> getUserReceiveGiftMutableLiveData() {
        return userReceiveGiftMutableLiveData;
    }


    public MutableLiveData<Boolean> getDeleteSendMsgs() {
        return deleteSendMsgs;
    }

    public MutableLiveData<Boolean> getDeleteReceives() {
        return deleteReceives;
    }

    /**
     * Joins the ids into one comma-separated string because deleteReceives takes a single String
     * argument rather than a list.
     */
    public void giftDeleteReceives(ArrayList<String> receives) {

        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < receives.size(); ++i) {
            buffer.append(receives.get(i));
            // The comma goes only between items: when i + 1 equals the size, the last id is
            // appended without one, so ["7","9"] becomes "7,9"; an empty list yields "" and the
            // request is still sent.
            if (i + 1 != receives.size()) {
                buffer.append(",");
            }
        }
        userGiftModel.deleteReceives(buffer.toString(), new MineSubscriber<BaseObject>() {
            @Override
            public void next(BaseObject response) {
                deleteReceives.setValue(true);
            }

            @Override
            public void error(BaseObject response) {

            }
        });
    }

    /**
     * Uses the same comma joining as giftDeleteReceives, but sends the string through
     * deleteSendMgs and signals deleteSendMsgs on success.
     */
    public void giftDelete(ArrayList<String> sends) {

        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < sends.size(); ++i) {
            buffer.append(sends.get(i));
            if (i + 1 != sends.size()) {
                buffer.append(",");
            }
        }
        userGiftModel.deleteSendMgs(buffer.toString(), new MineSubscriber<BaseObject>() {
            @Override
            public void next(BaseObject response) {
                deleteSendMsgs.setValue(true);
            }

            @Override
            public void error(BaseObject<BaseObject> response) {

            }
        });
    }

    /**
     * 获得全部收到的礼物
     */
    public void giftWallList(int pageIndex, int pageSize) {
        // pageIndex and pageSize are forwarded unchecked; this method does not validate their
        // range or whether indexing starts at 0 or 1.
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        userGiftModel.giftWallList(params, new MineSubscriber<UserReceiveGiftList>() {
            @Override
            public void next(BaseObject<UserReceiveGiftList> response) {
                // The LiveData holds only the latest page, and each call overwrites it, so
                // combining pages is up to the observer.
                UserReceiveGiftListGiftMutableLiveData.setValue(response.getData());
            }

            @Override
            public void error(BaseObject<UserReceiveGiftList> response) {

            }
        });
    }

    public MutableLiveData<UserReceiveGiftList> getUserReceiveGiftListGiftMutableLiveData() {
        return UserReceiveGiftListGiftMutableLiveData;
    }

    public void sendGiftList(int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        // Mirrors giftWallList but for sent gifts, publishing into
        // userSendGiftListMutableLiveData.
        userGiftModel.sendGiftList(params, new MineSubscriber<UserSendGiftList>() {
            @Override
            public void next(BaseObject<UserSendGiftList> response) {
                userSendGiftListMutableLiveData.setValue(response.getData());
            }

            @Override
            public void error(BaseObject<UserSendGiftList> response) {

            }
        });
    }

    public MutableLiveData<UserSendGiftList> getUserSendGiftListMutableLiveData() {
        return userSendGiftListMutableLiveData;
    }

    public void getWalletDetails(int type, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        // type is forwarded unchecked in the same map as the paging keys.
        params.put("type", type);

        userGiftModel.getWalletDetails(params, new MineSubscriber<WalletListBean>() {
            @Override
            public void next(BaseObject<WalletListBean> response) {
                walletDetailsMutableLiveData.setValue(response.getData());
            }

            @Override
            public void error(BaseObject<WalletListBean> response) {

            }
        });
    }

    public MutableLiveData<WalletListBean> getWalletDetailsMutableLiveData() {
        return walletDetailsMutableLiveData;
    }
}
