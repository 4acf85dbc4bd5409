/*
 * Drives two views from one presenter: a fans list, and follow or unfollow actions. Each setter
 * creates its own model and stores its view. setGetFansView must therefore run before getFansList,
 * and setChangeAttentionView before addAttention or cancelAttention, or the model field is still
 * null. Every request passes the model's Flowable to the inherited getCommenFlowable with a
 * MySubscriber that casts the result and routes it to the matching view.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.FansListInfo;
import com.p.component_data.bean.FollowBean;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.GetFansContract;
import com.melvifen.by.mvp.model.ChangeAttentionModel;
import com.melvifen.by.mvp.model.GetFansModel;

import io.reactivex.Flowable;

import java.util.Map;

public class GetFansPresenter extends CommentPresenter implements GetFansContract.GetFansPresenter,
        ChangeAttentionContract.ChangeAttentionPresenter {
    private GetFansContract.GetFansView mGetFansView;
    private GetFansContract.GetFansModel mGetFansModel;
    private ChangeAttentionContract.ChangeAttentionView mChangeAttentionView;
    private ChangeAttentionContract.ChangeAttentionModel mChangeAttentionModel;

    /**
     * Calling this again swaps in a fresh model along with the new view, so the pair is always
     * replaced together.
     */
    public void setChangeAttentionView(ChangeAttentionContract.ChangeAttentionView view) {
        this.mChangeAttentionModel = new ChangeAttentionModel();
        this.mChangeAttentionView = view;
    }

    public void setGetFansView(GetFansContract.GetFansView view) {
        this.mGetFansModel = new GetFansModel();
        this.mGetFansView = view;
    }

    @Override
    public void getFansList(Map<String, Object> p) {
        Flowable<FansListInfo> fs = mGetFansModel.getFansList(p);
        getCommenFlowable(fs, new MySubscriber<FansListInfo>() {
            @Override
            public void next(BaseData baseObject) {
                mGetFansView.reFansList((FansListInfo) baseObject);
            }

            @Override
            public void error(BaseData baseObject) {
                mGetFansView.fansListError();
            }

            // This covers a Throwable raised by the stream itself, apart from error, which
            // receives a failed BaseData response. super runs first to keep the base handling. The
            // view then gets the same fansListError call, so both failure paths look alike to it.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mGetFansView.fansListError();
            }
        });
    }

    @Override
    public void addAttention(Map<String, Object> p) {
        Flowable<FollowBean> fs = mChangeAttentionModel.addAttention(p);
        getCommenFlowable(fs, new MySubscriber<FollowBean>() {
            @Override
            public void next(BaseData baseObject) {
                mChangeAttentionView.addSuccess((FollowBean) baseObject);
            }

            @Override
            public void error(BaseData baseObject) {
                // Failures of add and cancel both go to the same onError of the attention view;
                // the call itself does not say which action failed.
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
