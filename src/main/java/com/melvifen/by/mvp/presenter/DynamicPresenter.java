/*
 * Drives the dynamic feeds and zan actions for up to three views. The constructor takes the feed
 * view and the zan view and creates a ZanDynamicModel, while the anchor view and its
 * GetAnchorDynamicModel only appear once setGetAnchorDynamicView runs. The follow, nearby and hot
 * feeds call BanyouModule directly, and the anchor feed and the zan calls go through their models.
 * Every request uses the inherited getCommenFlowable with a MySubscriber whose error handler does
 * nothing, so only successful responses reach a view.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.DynamicListInfo;
import com.p.component_data.bean.HotDynamicListInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetAnchorDynamicContract;
import com.melvifen.by.mvp.contract.GetDynamicContract;
import com.melvifen.by.mvp.contract.ZanDynamicContract;
import com.melvifen.by.mvp.model.GetAnchorDynamicModel;
import com.melvifen.by.mvp.model.ZanDynamicModel;

import java.util.Map;

public class DynamicPresenter extends CommentPresenter implements ZanDynamicContract.ZanDynamicPresenter,
        GetAnchorDynamicContract.GetAnchorDynamicPresenter {
    private GetDynamicContract.GetDynamicView mGetDynamicView;
    private ZanDynamicContract.ZanDynamicView mZanDynamicView;
    private ZanDynamicContract.ZanDynamicModel mZanDynamicModel;
    private GetAnchorDynamicContract.GetAnchorDynamicView mGetAnchorDynamicView;
    /**
     * Null until setGetAnchorDynamicView runs; calling getAnchorDynamic before then throws a
     * NullPointerException on this model.
     */
    private GetAnchorDynamicContract.GetAnchorDynamicModel mGetAnchorDynamicModel;

    public DynamicPresenter(GetDynamicContract.GetDynamicView getDynamicView, ZanDynamicContract.ZanDynamicView zanDynamicView) {
        this.mGetDynamicView = getDynamicView;
        this.mZanDynamicView = zanDynamicView;
        mZanDynamicModel = new ZanDynamicModel();
    }

    /**
     * Creates the model first and then stores the view. Both are needed before getAnchorDynamic is
     * called, and calling this again replaces both.
     */
    public void setGetAnchorDynamicView(GetAnchorDynamicContract.GetAnchorDynamicView view) {
        mGetAnchorDynamicModel = new GetAnchorDynamicModel();
        this.mGetAnchorDynamicView = view;
    }

    /**
     * The follow and nearby feeds both deliver to reDynamic, so the view cannot tell which request
     * a DynamicListInfo answered; callers that issue both at once must track that themselves.
     */
    public void getFollowDynamic(Map<String, Object> params) {
        getCommenFlowable(BanyouModule.getInstance().getFollowDynamic(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mGetDynamicView.reDynamic((DynamicListInfo) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    public void getNearbyDynamic(Map<String, Object> params) {
        getCommenFlowable(BanyouModule.getInstance().getNearbyDynamic(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mGetDynamicView.reDynamic((DynamicListInfo) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    /**
     * The hot feed arrives as HotDynamicListInfo and goes to reHotDynamic instead; a response of
     * any other type makes the cast throw a ClassCastException.
     */
    public void getHotDynamic(Map<String, Object> params) {
        getCommenFlowable(BanyouModule.getInstance().getHotDynamic(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mGetDynamicView.reHotDynamic((HotDynamicListInfo) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    @Override
    public void getAnchorDynamic(Map<String, Object> params) {
        getCommenFlowable(mGetAnchorDynamicModel.getAnchorDynamic(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mGetAnchorDynamicView.reAnchorDynamic((DynamicListInfo) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    /**
     * Success goes to zanSuccess, and a successful cancellation goes to cancelZanSuccess, both as
     * untyped BaseData, so the view must inspect the response itself if it needs details.
     */
    @Override
    public void zanDyanmic(Map<String, Object> params) {
        getCommenFlowable(mZanDynamicModel.zanDynamic(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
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
}
