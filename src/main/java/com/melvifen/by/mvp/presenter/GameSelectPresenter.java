/*
 * Handles two requests with separate views, both fixed at construction. applyGame asks
 * BanyouModule for the apply-game list and passes it on as an ApplyGameListBean, while checkIc
 * goes through the CheckIcModel created in the constructor. applyGame drops failures, while
 * checkIc forwards the BaseObject<String> to checkResult whether next or error receives it.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.ApplyGameListBean;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.ApplyGameListContract;
import com.melvifen.by.mvp.contract.CheckIcContract;
import com.melvifen.by.mvp.model.CheckIcModel;

import java.util.Map;

public class GameSelectPresenter extends CommentPresenter implements CheckIcContract.CheckIcPresenter {
    private ApplyGameListContract.ApplyGameListView mApplyGameListView;
    private CheckIcContract.CheckIcView mCheckIcView;
    private CheckIcContract.CheckIcModel mCheckIcModel;

    public GameSelectPresenter(ApplyGameListContract.ApplyGameListView applyGameListView, CheckIcContract.CheckIcView checkIcView) {
        this.mApplyGameListView = applyGameListView;
        this.mCheckIcView = checkIcView;
        // Created right away, so checkIc works immediately after construction with no setter call.
        mCheckIcModel = new CheckIcModel();
    }

    public void applyGame(Map<String, Object> params) {
        getCommenFlowable(BanyouModule.getInstance().applyGameList(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // Cast to ApplyGameListBean; any other response type throws a ClassCastException.
                mApplyGameListView.result((ApplyGameListBean) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    @Override
    public void checkIc(Map<String, Object> params) {
        // The view branches on the code, so a refusal reaches it too.
        getDetailsFlowable(mCheckIcModel.checkIc(params), new MineSubscriber<String>() {
            @Override
            public void next(BaseObject<String> data) {
                // Passes the whole BaseObject rather than just the String from getData, unlike the
                // other MineSubscriber users in this package.
                mCheckIcView.checkResult(data);
            }

            @Override
            public void error(BaseObject<String> data) {
                mCheckIcView.checkResult(data);
            }
        });
    }
}
