/*
 * Loads the game live listing through BanyouModule's getAllGameLive and hands it, cast to
 * AllGameLiveInfo, to the view given at construction; failures delivered through error are
 * ignored.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.AllGameLiveInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetAllGameLiveListContract;

import java.util.Map;

public class GameLivePresenter extends CommentPresenter {
    private GetAllGameLiveListContract.View mView;

    public GameLivePresenter(GetAllGameLiveListContract.View view) {
        this.mView = view;
    }

    /**
     * Each call starts a new request, and earlier ones are not cancelled here.
     */
    public void getAllGameLive(Map<String, Object> params) {
        getCommenFlowable(BanyouModule.getInstance().getAllGameLive(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // Throws a ClassCastException if the response is not an AllGameLiveInfo.
                mView.reGameLive((AllGameLiveInfo) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }
}
