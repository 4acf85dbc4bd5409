/*
 * Serves the picture page's comment, like and unlike requests, each through a model created in its
 * setter, which must run before the matching request. Each success goes to the view set with that
 * model; failures are ignored. The nested presenter loads the follow list separately and, unlike
 * the outer class, does report failures.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.AttentionListInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.CommentDynamicContract;
import com.melvifen.by.mvp.contract.GetAttentionContract;
import com.melvifen.by.mvp.contract.ZanDynamicContract;
import com.melvifen.by.mvp.model.CommentDynamicModel;
import com.melvifen.by.mvp.model.ZanDynamicModel;

import java.util.Map;

public class PicPresenter extends CommentPresenter implements ZanDynamicContract.ZanDynamicPresenter,
        CommentDynamicContract.CommentPresenter {
    private CommentDynamicContract.CommentView mCommentView;
    /**
     * Created only in setCommentView, so commentDynamic throws NullPointerException until that
     * setter runs.
     */
    private CommentDynamicContract.CommentDynamicModel mCommentDynamicModel;
    private ZanDynamicContract.ZanDynamicView mZanDynamicView;
    /**
     * Shared by zanDyanmic and cancelZanDynamic; both need setZanDynamicView to have run.
     */
    private ZanDynamicContract.ZanDynamicModel mZanDynamicModel;

    public void setCommentView(CommentDynamicContract.CommentView view) {
        mCommentDynamicModel = new CommentDynamicModel();
        this.mCommentView = view;
    }

    public void setZanDynamicView(ZanDynamicContract.ZanDynamicView view) {
        mZanDynamicModel = new ZanDynamicModel();
        this.mZanDynamicView = view;
    }

    @Override
    public void commentDynamic(Map<String, Object> params) {
        // The uncast BaseData goes to commentSuccess, so the view can read the server's code and
        // message.
        getCommenFlowable(mCommentDynamicModel.commentDynamic(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mCommentView.commentSuccess(data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    @Override
    public void zanDyanmic(Map<String, Object> params) {
        getCommenFlowable(mZanDynamicModel.zanDynamic(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // Like and unlike share the view but use different success methods, so the view
                // knows which action succeeded.
                mZanDynamicView.zanSuccess(data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    @Override
    public void cancelZanDynamic(Map<String, Object> params) {
        getCommenFlowable(mZanDynamicModel.cancelZanDynamic(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mZanDynamicView.cancelZanSuccess(data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    /**
     * The follow list of the message page; kept here beside the picture page's presenter.
     */
    public static class GetAttentionPrsenter extends CommentPresenter {
        /**
         * Set through setGetAttentionView; both the success and error callbacks read it, so it
         * must be set before the reply arrives.
         */
        private GetAttentionContract.GetAttentionView mGetAttentionView;

        public void setGetAttentionView(GetAttentionContract.GetAttentionView view) {
            this.mGetAttentionView = view;
        }

        public void getAttentionList(Map<String, Object> params) {
            getCommenFlowable(BanyouModule.getInstance().getAttentionList(params), new MySubscriber() {
                @Override
                public void next(BaseData data) {
                    // The cast assumes getAttentionList emits AttentionListInfo.
                    mGetAttentionView.reAttentionList((AttentionListInfo) data);
                }

                @Override
                public void error(BaseData data) {
                    // The error call carries no data, so the view only learns that loading failed,
                    // not why.
                    mGetAttentionView.attentionListError();
                }
            });
        }
    }
}
