/*
 * Drives a quick-match request and follow/unfollow actions, each with its own model and view
 * attached by a setter that also creates the model. Quick match goes through the inherited
 * getDetailsFlowable with a typed BaseObject subscriber. Attention changes go through
 * getCommenFlowable with an untyped BaseData subscriber and cast the result.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.QuickMatchBean;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.QuickMatchContract;
import com.melvifen.by.mvp.model.ChangeAttentionModel;
import com.melvifen.by.mvp.model.QuickMatchModel;

import io.reactivex.Flowable;

import java.util.Map;

public class QuickScreenPresenter extends CommentPresenter implements QuickMatchContract.QuickMatchPresenter, ChangeAttentionContract.ChangeAttentionPresenter {
    private QuickMatchContract.QuickMatchModel mQuickMatchModel;
    private QuickMatchContract.QuickMatchView mQuickMatchView;
    private ChangeAttentionContract.ChangeAttentionModel mChangeAttentionModel;
    private ChangeAttentionContract.ChangeAttentionView mChangeAttentionView;

    /**
     * Must be called before addAttention and cancelAttention, which use the model created here.
     */
    public void setChangeAttentionView(ChangeAttentionContract.ChangeAttentionView changeAttentionView) {
        mChangeAttentionModel = new ChangeAttentionModel();
        mChangeAttentionView = changeAttentionView;
    }


    /**
     * Must be called before quickMatch; calling it again replaces the model with a new instance.
     */
    public void setQuickMatchView(QuickMatchContract.QuickMatchView quickMatchView) {
        mQuickMatchModel = new QuickMatchModel();
        this.mQuickMatchView = quickMatchView;
    }

    @Override
    public void quickMatch(Map<String, Object> requestInfo) {
        Flowable<BaseObject<QuickMatchBean>> flowable = mQuickMatchModel.quickMatch(requestInfo);
        getDetailsFlowable(flowable, new MineSubscriber<QuickMatchBean>() {
            @Override
            public void next(BaseObject<QuickMatchBean> data) {
                // The envelope is unwrapped here, so the view receives only the payload returned
                // by getData, not the BaseObject.
                QuickMatchBean quickMatchBean = data.getData();
                mQuickMatchView.matchResult(quickMatchBean);
            }

            @Override
            public void error(BaseObject<QuickMatchBean> data) {

            }
        });
    }

    @Override
    public void addAttention(Map<String, Object> requestInfo) {
        Flowable<? extends BaseData> flowable = mChangeAttentionModel.addAttention(requestInfo);
        getCommenFlowable(flowable, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // The cast assumes addAttention emits a FollowBean; another subtype would raise
                // ClassCastException.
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
                // Same FollowBean assumption for the cancel response.
                mChangeAttentionView.cancelSuccess((FollowBean) baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }
}
