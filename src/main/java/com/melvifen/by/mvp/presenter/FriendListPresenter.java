/*
 * Loads the friend list, searches it, and checks whether a room may be entered. The model is built
 * at field initialization and the view is a constructor argument, so no setter has to run before a
 * request. List and search requests share the same success and error callbacks, while the room
 * check bypasses the inherited helper and subscribes on its own.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.FriendsListInfo;
import com.p.component_data.bean.RoomLockInfo;
import com.melvifen.by.mvp.contract.GetFriendsListContract;
import com.melvifen.by.mvp.model.GetFriendsListModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class FriendListPresenter extends CommentPresenter implements GetFriendsListContract.GetFriendsListPresenter {

    private GetFriendsListContract.GetFriendsListView mGetFriendsListView;
    private GetFriendsListContract.GetFriendsListModel mGetFriendsListModel = new GetFriendsListModel();

    public FriendListPresenter(GetFriendsListContract.GetFriendsListView mGetFriendsListView) {
        this.mGetFriendsListView = mGetFriendsListView;
    }

    @Override
    public void getFriendsList(Map<String, Object> map) {
        getCommenFlowable(mGetFriendsListModel.getFriendList(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mGetFriendsListView.reFriendsList((FriendsListInfo) data);
            }

            @Override
            public void error(BaseData data) {
                mGetFriendsListView.errorData();
            }
        });
    }

    /**
     * 搜索好友
     *
     * @param map
     */
    public void getSearchFriendList(Map<String, Object> map) {
        // Search results go to the same reFriendsList and errorData callbacks as the full list, so
        // the callback alone does not tell the view which request answered.
        getCommenFlowable(mGetFriendsListModel.getSearchFriendList(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mGetFriendsListView.reFriendsList((FriendsListInfo) data);
            }

            @Override
            public void error(BaseData data) {
                mGetFriendsListView.errorData();
            }
        });
    }

    /**
     * Builds a one-entry request map with roomId autoboxed to an Integer and sends it with the
     * user token read from SPUserUtils under the key cmi_userToken.
     */
    public void checkRoomAccess(int roomId){
        Map<String, Object> map = new HashMap<>();
        map.put("roomId",roomId);
        String userToken = SPUserUtils.getString("cmi_userToken");
        // The request runs on the io scheduler and its results on the Android main thread, where
        // the toast and the view call have to run.
        mGetFriendsListModel.checkRoomAccess(userToken,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineSubscriber<RoomLockInfo>() {
                    @Override
                    public void next(BaseObject<RoomLockInfo> info) {
                        // Only a code of 0 reaches the view, with the RoomLockInfo payload; any
                        // other code shows the server's msg as a long toast instead.
                        if (info.code == 0){
                            mGetFriendsListView.checkRoomAccess(info.getData());
                        }else {
                            ToastUtils.showToastLong(info.msg);
                        }
                    }

                    @Override
                    public void error(BaseObject<RoomLockInfo> info) {

                    }
                });
    }
}
