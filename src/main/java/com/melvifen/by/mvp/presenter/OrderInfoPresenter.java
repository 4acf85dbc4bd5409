/*
 * Handles one order's screen: loading its details, the start, end, cancel and service-confirm
 * steps, and posting a review. Details go to the view set by setGetInfoView; the four step calls
 * share PlayWithModel and report to the view set by setPlayWithView; the review uses the model and
 * view from setCommentOrderView. Each call depends on its setter having run, and no call reports a
 * failure to its view.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.OrderInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.CommentPlayWithContract;
import com.melvifen.by.mvp.contract.GetOrderInfoContract;
import com.melvifen.by.mvp.contract.PlayWithContract;
import com.melvifen.by.mvp.model.CommentPlayWithModel;
import com.melvifen.by.mvp.model.PlayWithModel;

import java.util.Map;

public class OrderInfoPresenter extends CommentPresenter implements PlayWithContract.PlayWithPresenter,
        CommentPlayWithContract.CommentOrderPresenter {
    private GetOrderInfoContract.GetInfoView mGetInfoView;
    private PlayWithContract.PlayWithView mPlayWithView;
    /**
     * Created only in setPlayWithView and shared by the four step calls, so each of them throws
     * NullPointerException until that setter runs.
     */
    private PlayWithContract.PlayWithModel mPlayWithModel;
    private CommentPlayWithContract.CommentOrderView mCommentOrderView;
    private CommentPlayWithContract.CommentOrderModel mCommentOrderModel;

    public void setGetInfoView(GetOrderInfoContract.GetInfoView view) {
        this.mGetInfoView = view;
    }

    public void setPlayWithView(PlayWithContract.PlayWithView view) {
        mPlayWithModel = new PlayWithModel();
        this.mPlayWithView = view;
    }

    public void setCommentOrderView(CommentPlayWithContract.CommentOrderView view) {
        mCommentOrderModel = new CommentPlayWithModel();
        this.mCommentOrderView = view;
    }

    public void getOrderInfo(Map<String, Object> params) {
        // The MineSubscriber keeps the BaseObject wrapper, and next unwraps it with getData so the
        // view receives the OrderInfo itself.
        getDetailsFlowable(BanyouModule.getInstance().getOrderInfo(params), new MineSubscriber<OrderInfo>() {
            @Override
            public void next(BaseObject<OrderInfo> data) {
                mGetInfoView.reOrderInfo(data.getData());
            }

            @Override
            public void error(BaseObject<OrderInfo> data) {
            }
        });
    }

    @Override
    public void startPlayWith(Map<String, Object> params) {
        // Each step call has its own success method on the view, so the view can tell which step
        // the server accepted.
        getCommenFlowable(mPlayWithModel.startPlayWith(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mPlayWithView.startSuccess(data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    @Override
    public void endPlayWith(Map<String, Object> params) {
        getCommenFlowable(mPlayWithModel.endPlayWith(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mPlayWithView.endSuccess(data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    @Override
    public void cancelPlayWith(Map<String, Object> params) {
        getCommenFlowable(mPlayWithModel.cancelPlayWith(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mPlayWithView.cancelSuccess(data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    @Override
    public void affirmService(Map<String, Object> params) {
        // Same pattern as the other steps; the uncast BaseData lets the view read the server's
        // code and message.
        getCommenFlowable(mPlayWithModel.affirmService(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mPlayWithView.affirmServiceSuccess(data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    @Override
    public void comment(Map<String, Object> params) {
        // Needs setCommentOrderView first, because the model is created there.
        getCommenFlowable(mCommentOrderModel.comment(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mCommentOrderView.commentSuccess(data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }
}
