/*
 * Fetches play-with anchor data for a single view passed in at construction. getPlayWithAnchor
 * asks a model for a Flowable built from the caller's parameter map and hands it to the inherited
 * getCommenFlowable. That method is given a MySubscriber whose next casts the result to
 * PlayWithAnchorInfo and passes it to the view.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.PlayWithAnchorInfo;
import com.melvifen.by.mvp.contract.GetPlayWithAnchorContract;
import com.melvifen.by.mvp.model.GetPlayWithAnchorModel;

import io.reactivex.Flowable;

import java.util.Map;

public class GamePlayWithPresenter extends CommentPresenter implements GetPlayWithAnchorContract.Presenter {
    GetPlayWithAnchorContract.View mPlayWithAnchorView;
    GetPlayWithAnchorContract.Model mPlayWithAnchorModel;

    public GamePlayWithPresenter(GetPlayWithAnchorContract.View view) {
        this.mPlayWithAnchorView = view;
    }

    @Override
    public void getPlayWithAnchor(Map<String, Object> p) {
        // A new model is built on every request, so the field holds only the model from the latest
        // call and nothing else reads it.
        mPlayWithAnchorModel = new GetPlayWithAnchorModel();
        Flowable<PlayWithAnchorInfo> fs = mPlayWithAnchorModel.getPlayWithAnchor(p);
        getCommenFlowable(fs, new MySubscriber<PlayWithAnchorInfo>() {
            @Override
            public void next(BaseData baseObject) {
                // The cast holds only while next receives the PlayWithAnchorInfo the Flowable was
                // typed with; any other BaseData subtype would throw ClassCastException here.
                mPlayWithAnchorView.rePlayWithAnchor((PlayWithAnchorInfo) baseObject);
            }

            @Override
            public void error(BaseData baseObject) {

            }
        });
    }
}
