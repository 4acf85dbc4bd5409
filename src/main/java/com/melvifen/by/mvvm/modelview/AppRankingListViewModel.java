/*
 * Wraps the ranking-related requests of AppRankingListModel and exposes their results as LiveData
 * for the screen to observe. Each request method builds a parameter map and hands it to the model
 * with a subscriber. On a response with code 0 and non-null data, the subscriber posts that data
 * to the matching LiveData. getRankingList and rankingListNew both post to the same ranking
 * LiveData, so whichever answers last is what observers see. Follow and collect-room calls only
 * show a toast, and the error callbacks post nothing, so observers keep their previous value.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.AppRankingListBean;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.RankingGiftListBean;
import com.p.component_data.bean.RoomLockInfo;
import com.p.component_data.bean.VIPInChatRoomRankListBean;
import com.melvifen.by.databinding.FragmentRankingListBinding;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.model.AppRankingListModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//app榜单接口
public class AppRankingListViewModel extends BaseViewModel {

    /**
     * Receives ranking data from both getRankingList and rankingListNew; an observer cannot tell
     * which request produced a value.
     */
    private MutableLiveData<AppRankingListBean> mAppRankingListBeanMutableLiveData;
    /**
     * One model instance is shared by every request in this view model.
     */
    AppRankingListModel rankingListModel = new AppRankingListModel();
    FragmentRankingListBinding binding;

    /**
     * Creates all four LiveData holders up front so the getters never return null; this
     * constructor leaves binding unset.
     */
    public AppRankingListViewModel(Activity activity) {
        super(activity.getApplication());

        mAppRankingListBeanMutableLiveData = new MutableLiveData<>();
        queryContributeListNewMutableLiveData = new MutableLiveData<>();
        getRankingGiftListMutableLiveData = new MutableLiveData<>();
        checkRoomAccessMutableLiveData = new MutableLiveData<>();

    }

    /**
     * Same setup as the other constructor, but it also passes the activity to the base class and
     * keeps the binding.
     */
    public AppRankingListViewModel(AppCompatActivity activity, FragmentRankingListBinding binding) {
        super(activity.getApplication(), activity);
        this.binding = binding;
        mAppRankingListBeanMutableLiveData = new MutableLiveData<>();
        checkRoomAccessMutableLiveData = new MutableLiveData<>();
        queryContributeListNewMutableLiveData = new MutableLiveData<>();
        getRankingGiftListMutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<AppRankingListBean> getAppRankingListBeanMutableLiveData() {
        return mAppRankingListBeanMutableLiveData;
    }

    /**
     * Sends type and listType as given; the result lands in the ranking LiveData only when the
     * code is 0 and the data is non-null.
     */
    public void getRankingList(int type, int listType) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("listType", listType);
        rankingListModel.getRankingList(map, new MineSubscriber<AppRankingListBean>() {
            @Override
            public void next(BaseObject<AppRankingListBean> response) {

                if (response.code == 0 && response.getData() != null) {
                    // setValue is main-thread only, so this relies on the subscriber delivering
                    // next on the main thread.
                    mAppRankingListBeanMutableLiveData.setValue(response.getData());

                }

            }

            // On failure no value is posted and no message is shown.
            @Override
            public void error(BaseObject<AppRankingListBean> response) {

            }
        });
    }





    /**
     * Same parameters and posting rule as getRankingList, but through the model's rankingListNew
     * request, feeding the same LiveData.
     */
    public void rankingListNew(int type, int listType) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("listType", listType);
        rankingListModel.rankingListNew(map, new MineSubscriber<AppRankingListBean>() {
            @Override
            public void next(BaseObject<AppRankingListBean> response) {

                if (response.code == 0 && response.getData() != null) {
                    mAppRankingListBeanMutableLiveData.setValue(response.getData());

                }

            }

            @Override
            public void error(BaseObject<AppRankingListBean> response) {

            }
        });
    }

    //礼物墙榜单
    public void giftWallRankingList(int type) {

        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // The payload is a list; an empty list still passes the non-null check below and is
        // posted.
        rankingListModel.giftWallRankingList(map, new MineSubscriber<List<RankingGiftListBean>>() {
            @Override
            public void next(BaseObject<List<RankingGiftListBean>> response) {

                if (response.code == 0 && response.getData() != null) {

                    getRankingGiftListMutableLiveData.setValue(response.getData());

                }

            }

            @Override
            public void error(BaseObject<List<RankingGiftListBean>> response) {

            }
        });
    }

    private MutableLiveData<List<RankingGiftListBean>> getRankingGiftListMutableLiveData;
    public MutableLiveData<List<RankingGiftListBean>> getGetRankingGiftListMutableLiveData() {
        return getRankingGiftListMutableLiveData;
    }


//    贡献榜单
private MutableLiveData<List<VIPInChatRoomRankListBean>> queryContributeListNewMutableLiveData;

    /**
     * Requests one page of the room contribution list; timeType is sent under the key type.
     */
    public void queryContributeListNew(int timeType,int currentPage, int pageSize) {

        Map<String, Object> params = new HashMap<>();
        params.put("type", timeType);
        // The room id is read from stored system info on every call, so it follows whichever room
        // was saved last.
        params.put("roomid", SPUserUtils.getStringSystemInfo("roomid"));
        params.put("currentPage", currentPage);
        params.put("pageSize", pageSize);

        rankingListModel.queryContributeListNew(params, new MineSubscriber<List<VIPInChatRoomRankListBean>>() {

            @Override
            public void next(BaseObject<List<VIPInChatRoomRankListBean>> response) {
                if (response.code == 0 && response.getData() != null) {
                    queryContributeListNewMutableLiveData.setValue(response.getData());
                }

            }

            @Override
            public void error(BaseObject<List<VIPInChatRoomRankListBean>> response) {

            }
        });


    }

    public MutableLiveData<List<VIPInChatRoomRankListBean>> getQueryContributeListNewMutableLiveData() {
        return queryContributeListNewMutableLiveData;
    }

    /**
     * 添加关注
     *
     * @param followUserId
     */
    public void addUserAttention(String followUserId) {

        Map<String, Object> params = new HashMap<>();
        params.put("followUserId", followUserId);
        // Shows the server message as a toast whatever the response code is; nothing is posted to
        // LiveData.
        rankingListModel.addAttention(params, new MySubscriber() {
            @Override
            public void next(BaseData response) {
                ToastUtils.showToastLong(response.getMsg());
            }

            @Override
            public void error(BaseData response) {

            }
        });
    }

    /**
     * The caller supplies the full request map; the confirmation toast appears only when the code
     * is 0.
     */
    public void collectRoom(Map<String, Object> map) {
        rankingListModel.collectRoom(map, new MySubscriber() {
            @Override
            public void next(BaseData response) {
                if (response.getCode() == 0) {
                    ToastUtils.showToastLong("收藏成功");
                }
            }

            @Override
            public void error(BaseData response) {
            }
        });
    }

    //校验房间是否是加锁房间
    private MutableLiveData<RoomLockInfo> checkRoomAccessMutableLiveData;

    public MutableLiveData<RoomLockInfo> getCheckRoomAccessMutableLiveData() {
        return checkRoomAccessMutableLiveData;
    }

    /**
     * Asks whether a room is locked, sending roomId in the map and the stored user token as a
     * separate argument.
     */
    public void checkRoomAccess(int roomId) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        String token = SPUserUtils.getString("cmi_userToken");

        rankingListModel.checkRoomAccess(params, token, new MineSubscriber<RoomLockInfo>() {
            @Override
            public void next(BaseObject<RoomLockInfo> roomLockInfoBaseObject) {
                // Unlike the other requests here, the payload is posted without checking the
                // response code, so observers must handle a RoomLockInfo from any outcome,
                // including a null payload.
                checkRoomAccessMutableLiveData.setValue(roomLockInfoBaseObject.getData());
            }

            @Override
            public void error(BaseObject roomLockInfoBaseObject) {

            }
        });
    }


}
