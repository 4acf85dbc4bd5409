/*
 * Fetches a list of LiveOnlineUserInfo through BanyouModule's getLiveOnlineUser. It uses
 * getDetailsFlowable with a typed MineSubscriber, so next can pass the list from getData to the
 * view without a cast.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MineSubscriber;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.LiveOnlineUserInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.LiveOnlineUserContract;

import java.util.List;
import java.util.Map;

public class GetLiveOnlineUserPresenter extends CommentPresenter implements LiveOnlineUserContract.getLiveOnlineUserPresenter {
    private LiveOnlineUserContract.getLiveOnlineUserView mView;

    /**
     * The view is fixed here, and no setter replaces it.
     */
    public GetLiveOnlineUserPresenter(LiveOnlineUserContract.getLiveOnlineUserView view) {
        this.mView = view;
    }

    @Override
    public void getLiveOnlineUser(Map<String, Object> params) {
        getDetailsFlowable(BanyouModule.getInstance().getLiveOnlineUser(params), new MineSubscriber<List<LiveOnlineUserInfo>>() {
            @Override
            public void next(BaseObject<List<LiveOnlineUserInfo>> data) {
                mView.receivedLiveOnline(data.getData());
            }

            // Empty, so a failed request produces no call to receivedLiveOnline.
            @Override
            public void error(BaseObject<List<LiveOnlineUserInfo>> data) {
            }
        });
    }
}
