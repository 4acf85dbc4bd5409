/*
 * Backs a recent-visitor list along with follow and unfollow buttons on the same screen. The two
 * setters each build a model and store a view, and must be called before the requests that use
 * them. Each request hands its model's Flowable to the inherited getCommenFlowable; next casts the
 * payload and calls the view. Failures from all three requests end at
 * mChangeAttentionView.onError, so the attention view must be set even when only the list is
 * loaded.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.RecentlyVisitorListInfo;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.GetRecentlyVisitorContract;
import com.melvifen.by.mvp.model.ChangeAttentionModel;
import com.melvifen.by.mvp.model.GetRecentlyVisitorModel;

import io.reactivex.Flowable;

import java.util.Map;

public class GetRecentlyVisitorPresenter extends CommentPresenter implements GetRecentlyVisitorContract.GetRecentlyVisitorPresenter,
        ChangeAttentionContract.ChangeAttentionPresenter {
    private GetRecentlyVisitorContract.GetRecentlyVisitorView mGetRecentlyVisitorView;
    private GetRecentlyVisitorContract.GetRecentlyVisitorModel mGetRecentlyVisitorModel;

    private ChangeAttentionContract.ChangeAttentionView mChangeAttentionView;
    private ChangeAttentionContract.ChangeAttentionModel mChangeAttentionModel;

    public void setChangeAttentionView(ChangeAttentionContract.ChangeAttentionView view) {
        this.mChangeAttentionModel = new ChangeAttentionModel();
        this.mChangeAttentionView = view;
    }

    /**
     * Only this setter creates mGetRecentlyVisitorModel, so getRecentlyVisitorList throws
     * NullPointerException if it runs before this has been called.
     */
    public void setGetRecentlyVisitorView(GetRecentlyVisitorContract.GetRecentlyVisitorView view) {
        this.mGetRecentlyVisitorModel = new GetRecentlyVisitorModel();
        this.mGetRecentlyVisitorView = view;
    }

    @Override
    public void getRecentlyVisitorList(Map<String, Object> p) {
        // The parameter map goes to the model unchanged; this presenter adds nothing to it.
        Flowable<RecentlyVisitorListInfo> fs = mGetRecentlyVisitorModel.getRecentlyVisitorList(p);
        getCommenFlowable(fs, new MySubscriber<RecentlyVisitorListInfo>() {
            @Override
            public void next(BaseData baseObject) {
                mGetRecentlyVisitorView.reRecentlyVisitorList((RecentlyVisitorListInfo) baseObject);
            }

            @Override
            public void error(BaseData baseObject) {
                // A failed list request goes to the attention view's onError too.
                mChangeAttentionView.onError(baseObject);
            }
        });

    }

    @Override
    public void addAttention(Map<String, Object> p) {
        // addAttention and cancelAttention share one model and one view; the view tells the
        // outcomes apart only by addSuccess versus cancelSuccess.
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

    /**
     * This has the same ordering rule as addAttention: mChangeAttentionModel exists only after
     * setChangeAttentionView has run.
     */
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
