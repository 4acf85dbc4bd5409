/*
 * Feeds a visit-history list and follow or unfollow actions through one presenter that implements
 * both contracts. setGetVisitorListView and setChangeAttentionView each create their model when
 * the view is assigned, so each must come before its requests. The list, add and cancel requests
 * all go through the inherited getCommenFlowable. Successes reach their own view method, while
 * every error goes to the attention view's onError.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.VisitorListInfo;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.GetVisitHistoryListContract;
import com.melvifen.by.mvp.model.ChangeAttentionModel;
import com.melvifen.by.mvp.model.GetVisitHistoryListModel;

import io.reactivex.Flowable;

import java.util.Map;

public class GetVisitHistoryPresenter extends CommentPresenter implements GetVisitHistoryListContract.GetVisitorListPresenter,
        ChangeAttentionContract.ChangeAttentionPresenter {
    private GetVisitHistoryListContract.GetVisitorListView mGetVisitorListView;
    private GetVisitHistoryListContract.GetVisitorListModel mGetVisitorListModel;

    private ChangeAttentionContract.ChangeAttentionView mChangeAttentionView;
    private ChangeAttentionContract.ChangeAttentionModel mChangeAttentionModel;

    public void setChangeAttentionView(ChangeAttentionContract.ChangeAttentionView view) {
        this.mChangeAttentionModel = new ChangeAttentionModel();
        this.mChangeAttentionView = view;
    }

    /**
     * A repeated call replaces the model as well as the view, so no earlier model is kept.
     */
    public void setGetVisitorListView(GetVisitHistoryListContract.GetVisitorListView view) {
        this.mGetVisitorListModel = new GetVisitHistoryListModel();
        this.mGetVisitorListView = view;
    }

    @Override
    public void getVisitHistoryList(Map<String, Object> p) {
        // The result is declared as VisitorListInfo, which the next callback relies on when it
        // casts.
        Flowable<VisitorListInfo> fs = mGetVisitorListModel.getVisitHistoryList(p);
        getCommenFlowable(fs, new MySubscriber<VisitorListInfo>() {
            @Override
            public void next(BaseData baseObject) {
                mGetVisitorListView.reVisitHistoryList((VisitorListInfo) baseObject);
            }

            // Because the error goes to mChangeAttentionView, loading the list alone still needs
            // setChangeAttentionView to have run first.
            @Override
            public void error(BaseData baseObject) {
                // A failed list request goes to the attention view's onError too.
                mChangeAttentionView.onError(baseObject);
            }
        });

    }

    @Override
    public void addAttention(Map<String, Object> p) {
        // This is the same flow as cancelAttention, differing only in the model method and the
        // success callback.
        Flowable<FollowBean> fs = mChangeAttentionModel.addAttention(p);
        getCommenFlowable(fs, new MySubscriber<FollowBean>() {
            @Override
            public void next(BaseData baseObject) {
                mChangeAttentionView.addSuccess((FollowBean) baseObject);
            }

            @Override
            public void error(BaseData baseObject) {
                mChangeAttentionView.onError(baseObject);
            }
        });
    }

    @Override
    public void cancelAttention(Map<String, Object> p) {
        Flowable<FollowBean> fs = mChangeAttentionModel.cancelAttention(p);
        getCommenFlowable(fs, new MySubscriber<FollowBean>() {
            @Override
            public void next(BaseData baseObject) {
                mChangeAttentionView.cancelSuccess((FollowBean) baseObject);
            }

            @Override
            public void error(BaseData baseObject) {
                mChangeAttentionView.onError(baseObject);
            }
        });
    }
}
