/*
 * Lists and removes blacklist entries through a BlackListManagerModel, which setBlankListView
 * creates while storing the view, so that setter must come before either request. getBlackList
 * unwraps the BlackListResult from its BaseObject through getDetailsFlowable and a MineSubscriber.
 * removeBlackList uses getCommenFlowable with a MySubscriber and passes the raw BaseData on.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.BlackListResult;
import com.melvifen.by.mvp.contract.BlankListManagerContract;
import com.melvifen.by.mvp.model.BlackListManagerModel;

import java.util.Map;

public class BlackListPresenter extends CommentPresenter {
    private BlankListManagerContract.BlankListView mBlankListView;
    /**
     * Null until setBlankListView runs; calling either request method before that throws a
     * NullPointerException.
     */
    private BlankListManagerContract.BlankListManagerModule mBlankListModule;

    public void setBlankListView(BlankListManagerContract.BlankListView view) {
        this.mBlankListView = view;
        mBlankListModule = new BlackListManagerModel();
    }

    public void getBlackList(Map<String, Object> params) {
        getDetailsFlowable(mBlankListModule.getBlackList(params), new MineSubscriber<BlackListResult>() {
            @Override
            public void next(BaseObject<BlackListResult> data) {
                mBlankListView.onGetBlackListCallBack(data.getData());
            }

            // Empty, like the error handler of removeBlackList, so failures of either call leave
            // the view uninformed.
            @Override
            public void error(BaseObject<BlackListResult> data) {
            }
        });
    }

    public void removeBlackList(Map<String, Object> params) {
        getCommenFlowable(mBlankListModule.removeBlackList(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mBlankListView.onRemoveBlackListCallBack(data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }
}
