/*
 * Posts a comment on a dynamic for CommentDynamicContract. The constructor stores the view and
 * creates its own CommentDynamicModel, and commentDynamic sends the parameter map through that
 * model with getCommenFlowable and reports success to the view.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.mvp.contract.CommentDynamicContract;
import com.melvifen.by.mvp.model.CommentDynamicModel;

import java.util.Map;

public class CommentReplyPresenter extends CommentPresenter implements CommentDynamicContract.CommentPresenter {
    private CommentDynamicContract.CommentView mCommentView;
    private CommentDynamicContract.CommentDynamicModel mCommentDynamicModel;

    public CommentReplyPresenter(CommentDynamicContract.CommentView view) {
        this.mCommentView = view;
        // Built here rather than passed in, so each presenter owns its model and can be used as
        // soon as it is constructed.
        mCommentDynamicModel = new CommentDynamicModel();
    }

    @Override
    public void commentDynamic(Map<String, Object> params) {
        getCommenFlowable(mCommentDynamicModel.commentDynamic(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mCommentView.commentSuccess(data);
            }

            // Empty, so a failed comment produces no call on the view.
            @Override
            public void error(BaseData data) {
            }
        });
    }
}
