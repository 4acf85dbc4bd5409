/*
 * The presenter takes a parameter map, the model emits CommentListInfo through a Flowable, and the
 * view's reComment receives it.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.CommentListInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class GetDynamicCommentContract {

    public interface GetDynamicCommentPresenter {
        void getComment(Map<String, Object> params);
    }

    public interface GetDynamicCommentView {
        void reComment(CommentListInfo info);
    }

    public interface GetDynamicCommentModel {
        Flowable<CommentListInfo> getComment(Map<String, Object> params);
    }
}
