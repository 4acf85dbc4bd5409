/*
 * Presents order lists, the steps of a play-with order (start, end, cancel, confirm service) and
 * order comments. Each request method turns its map into a model Flowable and passes it, with a
 * callback, to the inherited getCommenFlowable. The order-list view is fixed by the constructor.
 * The play-with and comment views, and the models behind them, are attached later through
 * setPlayWithView and setCommentOrderView, which must run before the matching request methods. On
 * success, each callback forwards the response to its view.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.OrderListInfo;
import com.melvifen.by.mvp.contract.CommentPlayWithContract;
import com.melvifen.by.mvp.contract.GetOrderContract;
import com.melvifen.by.mvp.contract.PlayWithContract;
import com.melvifen.by.mvp.model.CommentPlayWithModel;
import com.melvifen.by.mvp.model.GetAnchorOrder;
import com.melvifen.by.mvp.model.GetUserOrderModel;
import com.melvifen.by.mvp.model.PlayWithModel;

import io.reactivex.Flowable;

import java.util.Map;

public class OrderPresenter extends CommentPresenter implements GetOrderContract.GetOrderPresenter, PlayWithContract.PlayWithPresenter, CommentPlayWithContract.CommentOrderPresenter {
    /**
     * Both order-list models are typed as GetOrderModel, and each one is replaced with a fresh
     * instance on every getAnchorOrder or getUserOrder call.
     */
    private GetOrderContract.GetOrderModel mGetAnchorOrderModel;
    private GetOrderContract.GetOrderModel mGetUserOrderModel;
    private PlayWithContract.PlayWithModel mPlayWithModel;
    private CommentPlayWithContract.CommentOrderModel mCommentOrderModel;
    private GetOrderContract.GetOrderView mGetOrderView;
    private PlayWithContract.PlayWithView mPlayWithView;
    private CommentPlayWithContract.CommentOrderView mCommentOrderView;
    /**
     * A single subscriber built in the constructor and shared by getAnchorOrder and getUserOrder,
     * so both routes end in the same reOrder callback.
     */
    MySubscriber mMySubscriber;

    /**
     * Creates the comment model as well as storing the view; comment() uses both, so this must be
     * called first.
     */
    public void setCommentOrderView(CommentPlayWithContract.CommentOrderView commentOrderView) {
        mCommentOrderModel = new CommentPlayWithModel();
        this.mCommentOrderView = commentOrderView;
    }

    /**
     * Sets up the model and view for the four play-with requests; startPlayWith, endPlayWith,
     * cancelPlayWith and affirmService all use the pair set here.
     */
    public void setPlayWithView(PlayWithContract.PlayWithView playWithView) {
        mPlayWithModel = new PlayWithModel();
        this.mPlayWithView = playWithView;
    }

    public OrderPresenter(GetOrderContract.GetOrderView getOrderView) {
        this.mGetOrderView = getOrderView;
        // Built once per presenter, so every order-list response from either model reaches the
        // constructor's view.
        mMySubscriber = new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // Assumes both order models emit OrderListInfo; any other BaseData subtype would
                // throw ClassCastException here.
                mGetOrderView.reOrder((OrderListInfo)baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        };
    }

    @Override
    public void getOrder(Map<String, Object> requestInfo) {

    }

    /**
     * Anchor-side order list: a new GetAnchorOrder is built on each call, and its Flowable is run
     * with the shared mMySubscriber.
     */
    public void getAnchorOrder(Map<String, Object> requestInfo) {
        mGetAnchorOrderModel = new GetAnchorOrder();
        Flowable<BaseData> temp = mGetAnchorOrderModel.getOrder(requestInfo);
        getCommenFlowable(temp, mMySubscriber);
    }

    /**
     * User-side counterpart of getAnchorOrder, differing only in the model class; results land in
     * the same reOrder.
     */
    public void getUserOrder(Map<String, Object> requestInfo) {
        mGetUserOrderModel = new GetUserOrderModel();
        Flowable<BaseData> temp = mGetUserOrderModel.getOrder(requestInfo);
        getCommenFlowable(temp, mMySubscriber);
    }

    @Override
    public void startPlayWith(Map<String, Object> requestInfo) {
        // Each play-with step gets its own anonymous subscriber, so its success maps to a distinct
        // view method; the raw BaseData is forwarded without a cast.
        Flowable<BaseData> flowable = mPlayWithModel.startPlayWith(requestInfo);
        getCommenFlowable(flowable, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                mPlayWithView.startSuccess(baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    @Override
    public void endPlayWith(Map<String, Object> requestInfo) {
        Flowable<BaseData> flowable = mPlayWithModel.endPlayWith(requestInfo);
        getCommenFlowable(flowable, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                mPlayWithView.endSuccess(baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    @Override
    public void cancelPlayWith(Map<String, Object> requestInfo) {
        Flowable<BaseData> flowable = mPlayWithModel.cancelPlayWith(requestInfo);
        getCommenFlowable(flowable, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                mPlayWithView.cancelSuccess(baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    @Override
    public void affirmService(Map<String, Object> requestInfo) {
        Flowable<BaseData> flowable = mPlayWithModel.affirmService(requestInfo);
        getCommenFlowable(flowable, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                mPlayWithView.affirmServiceSuccess(baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    @Override
    public void comment(Map<String, Object> requestInfo) {
        // Forwards the raw response to commentSuccess without a cast, so any BaseData subtype is
        // accepted.
        Flowable<BaseData> flowable = mCommentOrderModel.comment(requestInfo);
        getCommenFlowable(flowable, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                mCommentOrderView.commentSuccess(baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }
}
