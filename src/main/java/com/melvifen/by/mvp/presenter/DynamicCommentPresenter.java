/*
 * Drives a dynamic's detail screen: loading the dynamic, its comments and its like list, posting a
 * comment, liking and unliking, sharing, following or unfollowing, sending a message and deleting.
 * Five views arrive through the constructor. The like-list, message, follow and delete views come
 * later through setters, which also create their models. Models for comments, commenting, liking,
 * details and sharing are instead built on first use inside their request methods. Each request
 * hands the model's call and a subscriber to an inherited flowable helper, and each success result
 * is cast to the expected bean and forwarded to its view.
 */
package com.melvifen.by.mvp.presenter;

import android.util.Log;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.CommentListInfo;
import com.p.component_data.bean.DynamicDetailsBean;
import com.p.component_data.bean.DynamicsZanListInfo;
import com.p.component_data.bean.FollowBean;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.CommentDynamicContract;
import com.melvifen.by.mvp.contract.DeleteDynamicContract;
import com.melvifen.by.mvp.contract.GetDynamicCommentContract;
import com.melvifen.by.mvp.contract.GetDynamicDetailContract;
import com.melvifen.by.mvp.contract.GetDynamicZanContract;
import com.melvifen.by.mvp.contract.MessageConctract;
import com.melvifen.by.mvp.contract.SharePageContract;
import com.melvifen.by.mvp.contract.ZanDynamicContract;
import com.melvifen.by.mvp.model.ChangeAttentionModel;
import com.melvifen.by.mvp.model.CommentDynamicModel;
import com.melvifen.by.mvp.model.DeleteDynamicModel;
import com.melvifen.by.mvp.model.GetDynamicCommentModel;
import com.melvifen.by.mvp.model.GetDynamicDetailModel;
import com.melvifen.by.mvp.model.GetDynamicZansModel;
import com.melvifen.by.mvp.model.SendMessageModel;
import com.melvifen.by.mvp.model.ShareDynamicModel;
import com.melvifen.by.mvp.model.ZanDynamicModel;

import java.util.Map;
import java.util.Set;

public class DynamicCommentPresenter extends CommentPresenter implements ZanDynamicContract.ZanDynamicPresenter, GetDynamicCommentContract.GetDynamicCommentPresenter, CommentDynamicContract.CommentPresenter, GetDynamicZanContract.GetDynamicZanPresenter, MessageConctract.MessagePresenter, GetDynamicDetailContract.GetDynamicPresenter, SharePageContract.ShareDynamicPresenter, ChangeAttentionContract.ChangeAttentionPresenter, DeleteDynamicContract.DeletePresenter {

    /**
     * Models are created either lazily in their request methods or by a setter; views are only
     * ever received, never built here.
     */
    private GetDynamicCommentContract.GetDynamicCommentModel mGetDynamicCommentModel;
    private GetDynamicCommentContract.GetDynamicCommentView mGetDynamicCommentView;

    private CommentDynamicContract.CommentDynamicModel mCommentDynamicModel;
    private CommentDynamicContract.CommentView mCommentView;

    private ZanDynamicContract.ZanDynamicModel mZanDynamicModel;
    private ZanDynamicContract.ZanDynamicView mZanDynamicView;

    private GetDynamicZanContract.GetDynamiZanModel mGetDynamiZanModel;
    private GetDynamicZanContract.GetDynamicZanView mGetDynamicZanView;

    private MessageConctract.MessageModel mMessageModel;
    private MessageConctract.MessageView mMessageView;

    private GetDynamicDetailContract.GetDynamicModel mGetDynamicModel;
    private GetDynamicDetailContract.GetDynamicView mGetDynamicView;

    private SharePageContract.ShareDynamicModel mShareDynamicModel;
    private SharePageContract.ShareDynamicView mShareDynamicView;


    /**
     * The follow model exists only after setChangeAttentionView, so addAttention and
     * cancelAttention both require that setter first.
     */
    private ChangeAttentionContract.ChangeAttentionModel mChangeAttentionModel;
    private ChangeAttentionContract.ChangeAttentionView mChangeAttentionView;

    /**
     * The delete view and model stay null until setDeleteView runs, so calling deleteDynamic
     * earlier would dereference a null model.
     */
    private DeleteDynamicContract.DeleteView mDeleteView;
    private DeleteDynamicContract.DeleteModel mDeleteModel;


    /**
     * Only stores the five views and creates no models, since the matching request methods build
     * their own on first call.
     */
    public DynamicCommentPresenter(GetDynamicCommentContract.GetDynamicCommentView mGetDynamicCommentView, CommentDynamicContract.CommentView mCommentView, ZanDynamicContract.ZanDynamicView mZanDynamicView, GetDynamicDetailContract.GetDynamicView mGetDynamicView, SharePageContract.ShareDynamicView mShareDynamicView) {

        this.mGetDynamicCommentView = mGetDynamicCommentView;
        this.mCommentView = mCommentView;
        this.mZanDynamicView = mZanDynamicView;
        this.mGetDynamicView = mGetDynamicView;
        this.mShareDynamicView = mShareDynamicView;
    }

    public void setChangeAttentionView(ChangeAttentionContract.ChangeAttentionView mChangeAttentionView) {
        mChangeAttentionModel = new ChangeAttentionModel();
        this.mChangeAttentionView = mChangeAttentionView;
    }

    /**
     * sendMessage depends on this setter, because mMessageModel is created nowhere else.
     */
    public void setMessageView(MessageConctract.MessageView mMessageView) {
        mMessageModel = new SendMessageModel();
        this.mMessageView = mMessageView;
    }

    /**
     * getDynamicZanList has no lazy creation, so this setter must come before it.
     */
    public void setGetDynamicZanView(GetDynamicZanContract.GetDynamicZanView mGetDynamicZanView) {
        mGetDynamiZanModel = new GetDynamicZansModel();
        this.mGetDynamicZanView = mGetDynamicZanView;
    }

    /**
     * 获取评论列表
     *
     * @param map
     */
    @Override
    public void getComment(Map<String, Object> map) {
        // The model is created once and reused; the success payload is cast to CommentListInfo.
        if (mGetDynamicCommentModel == null)
            mGetDynamicCommentModel = new GetDynamicCommentModel();
        getCommenFlowable(mGetDynamicCommentModel.getComment(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mGetDynamicCommentView.reComment((CommentListInfo) data);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }


    @Override
    public void commentDynamic(Map<String, Object> map) {
        if (mCommentDynamicModel == null)
            mCommentDynamicModel = new CommentDynamicModel();
        // Every key of the request map is written to the error log under the tag map before
        // sending; values are not logged.
        Set<String> set = map.keySet();
        for (String key : set) {
            Log.e("map", key.toString());

        }
        getCommenFlowable(mCommentDynamicModel.commentDynamic(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mCommentView.commentSuccess(data);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    /**
     * 点赞
     *
     * @param map
     */
    @Override
    public void zanDyanmic(Map<String, Object> map) {

        // Liking and unliking share one ZanDynamicModel, built by whichever of zanDyanmic or
        // cancelZanDynamic runs first.
        if (mZanDynamicModel == null)
            mZanDynamicModel = new ZanDynamicModel();
        getCommenFlowable(mZanDynamicModel.zanDynamic(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The raw BaseData goes to zanSuccess with no cast.
                mZanDynamicView.zanSuccess(data);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    /**
     * 取消点赞
     *
     * @param map
     */
    @Override
    public void cancelZanDynamic(Map<String, Object> map) {

        if (mZanDynamicModel == null)
            mZanDynamicModel = new ZanDynamicModel();
        getCommenFlowable(mZanDynamicModel.cancelZanDynamic(map), new MySubscriber() {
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
     * 获取点赞列表
     *
     * @param map
     */
    @Override
    public void getDynamicZanList(Map<String, Object> map) {

        getCommenFlowable(mGetDynamiZanModel.getDynamicZanList(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mGetDynamicZanView.reDynamicZanList((DynamicsZanListInfo) data);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }


    /**
     * 发送消息
     *
     * @param map
     */
    @Override
    public void sendMessage(Map<String, Object> map) {
        getCommenFlowable(mMessageModel.sendMessage(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mMessageView.sendSuccess(data);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    /**
     * 获取动态详情
     *
     * @param map
     */
    @Override
    public void getDynamicDetail(Map<String, Object> map) {
        // Follows the same lazy single-instance pattern as the other request models.
        if (mGetDynamicModel == null)
            mGetDynamicModel = new GetDynamicDetailModel();
        getCommenFlowable(mGetDynamicModel.getDynamicDetail(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The success path assumes the detail model yields a DynamicDetailsBean; any other
                // type makes the cast throw ClassCastException.
                mGetDynamicView.reDynamicDetail((DynamicDetailsBean) data);
            }

            @Override
            public void error(BaseData data) {
                // On error the view still receives a DynamicDetailsBean through the same
                // reDynamicDetail callback. It is a fresh, otherwise empty bean carrying only the
                // failure's code, so the view must read that code to tell a failed load from a
                // real one. For example, an error with code 500 arrives as a new bean whose code
                // is set to 500.
                DynamicDetailsBean dynamicDetailsBean = new DynamicDetailsBean();

                dynamicDetailsBean.setCode(data.getCode());
                mGetDynamicView.reDynamicDetail(dynamicDetailsBean);
            }
        });
    }

    /**
     * 分享
     *
     * @param map
     */
    @Override
    public void shareDynamic(Map<String, Object> map) {
        if (mShareDynamicModel == null)
            mShareDynamicModel = new ShareDynamicModel();
        // Sharing uses getDetailsFlowable with a String-typed MineSubscriber, and only the payload
        // string reaches shareDynamicResult.
        getDetailsFlowable(mShareDynamicModel.shareDynamic(map), new MineSubscriber<String>() {
            @Override
            public void next(BaseObject<String> info) {
                mShareDynamicView.shareDynamicResult(info.getData());
            }

            @Override
            public void error(BaseObject<String> info) {

            }
        });
    }

    @Override
    public void addAttention(Map<String, Object> map) {

        // A failed follow is reported here to the follow view's onError, together with the raw
        // BaseData.
        getCommenFlowable(mChangeAttentionModel.addAttention(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mChangeAttentionView.addSuccess((FollowBean) data);
            }

            @Override
            public void error(BaseData data) {
                mChangeAttentionView.onError(data);
            }
        });
    }

    @Override
    public void cancelAttention(Map<String, Object> map) {
        getCommenFlowable(mChangeAttentionModel.cancelAttention(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The cast to FollowBean matches the success path of addAttention.
                mChangeAttentionView.cancelSuccess((FollowBean) data);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    public void setDeleteView(DeleteDynamicContract.DeleteView view) {
        mDeleteModel = new DeleteDynamicModel();
        mDeleteView = view;
    }

    @Override
    public void deleteDynamic(Map<String, Object> map) {
        // Unlike shareDynamic, the whole BaseObject wrapper goes to deleteResult, leaving the view
        // to read its code and data.
        getDetailsFlowable(mDeleteModel.deleteDynamic(map), new MineSubscriber<String>() {
            @Override
            public void next(BaseObject<String> info) {
                mDeleteView.deleteResult(info);
            }

            @Override
            public void error(BaseObject<String> info) {

            }
        });
    }
}
