/*
 * Runs the global search and follow/unfollow actions, and checks whether the current user may
 * enter a room. The search and attention pairs each get a model from their setter. checkRoomAccess
 * reuses the attention model and view, so setChangeAttentionView must run before it. Search and
 * attention go through the inherited getCommenFlowable, while the room check subscribes directly
 * and reads the user token from SPUserUtils.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.RoomLockInfo;
import com.p.component_data.bean.SearchResultInfo;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.SearchGlobalContract;
import com.melvifen.by.mvp.model.ChangeAttentionModel;
import com.melvifen.by.mvp.model.SearchGlobalModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SearchPresenter extends CommentPresenter implements SearchGlobalContract.SearchGlobalPresenter, ChangeAttentionContract.ChangeAttentionPresenter {
    private SearchGlobalContract.SearchGlobalModel mSearchGlobalModel;
    private SearchGlobalContract.SearchGlobalView mSearchGlobalView;
    private ChangeAttentionContract.ChangeAttentionModel mChangeAttentionModel;
    private ChangeAttentionContract.ChangeAttentionView mChangeAttentionView;

    /**
     * Required before getSearchResult, which uses both the model and the view set here.
     */
    public void setSearchGlobalView(SearchGlobalContract.SearchGlobalView searchGlobalView) {
        mSearchGlobalModel = new SearchGlobalModel();
        mSearchGlobalView = searchGlobalView;
    }

    /**
     * Required before addAttention, cancelAttention and checkRoomAccess.
     */
    public void setChangeAttentionView(ChangeAttentionContract.ChangeAttentionView changeAttentionView) {
        mChangeAttentionModel = new ChangeAttentionModel();
        mChangeAttentionView = changeAttentionView;
    }

    @Override
    public void getSearchResult(Map<String, Object> requestInfo) {
        Flowable<BaseData> flowable = mSearchGlobalModel.getSearchResult(requestInfo);
        getCommenFlowable(flowable, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // Assumes the search model emits SearchResultInfo; another subtype would throw
                // ClassCastException.
                mSearchGlobalView.reSearchResult((SearchResultInfo) baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    @Override
    public void addAttention(Map<String, Object> requestInfo) {
        Flowable<? extends BaseData> flowable = mChangeAttentionModel.addAttention(requestInfo);
        getCommenFlowable(flowable, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // Both attention callbacks assume a FollowBean response.
                mChangeAttentionView.addSuccess((FollowBean) baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    @Override
    public void cancelAttention(Map<String, Object> requestInfo) {
        Flowable<? extends BaseData> flowable = mChangeAttentionModel.cancelAttention(requestInfo);
        getCommenFlowable(flowable, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                mChangeAttentionView.cancelSuccess((FollowBean) baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }
    /**
     * Builds a one-entry map and sends it, with the stored token, as a separate argument. For
     * example, roomId 42 gives {roomId=42}, with the int boxed to Integer.
     */
    public void checkRoomAccess(int roomId) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        // The token is read from the preference key cmi_userToken on each call, so a change stored
        // between calls is used on the next check.
        final String userToken = SPUserUtils.getString("cmi_userToken");
        // The request runs on the io scheduler and the callbacks on the Android main thread, so
        // the toast and the view call happen there.
        mChangeAttentionModel.checkRoomAccess(userToken, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineSubscriber<RoomLockInfo>() {
                    @Override
                    public void next(BaseObject<RoomLockInfo> data) {
                        // A code of 0 passes the RoomLockInfo to the view. Any other code shows
                        // the response's msg as a long toast, and the view is not told.
                        if (data.code == 0) {
                            mChangeAttentionView.checkRoomAccess(data.getData());
                        } else {
                            ToastUtils.showToastLong(data.msg);
                        }
                    }

                    @Override
                    public void error(BaseObject<RoomLockInfo> data) {

                    }
                });
    }
}
