/*
 * Bundles the chat screen's server requests behind one presenter: sending messages, visitor info,
 * skill lists, follow and unfollow, sharing a user, blacklist add and remove, and Alipay or WeChat
 * pay info. Each public method asks a model for a request and passes it, with a subscriber, to the
 * inherited getCommenFlowable or getDetailsFlowable helper. The success result is then cast and
 * handed to the matching view. Views and most models are set by separate setters, and a request
 * works only after its setter has run, since that setter creates the model and stores the view.
 * The skills model alone is created lazily inside its request method.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.SkillsListInfo;
import com.p.component_data.bean.VisitorInfo;
import com.p.component_data.bean.WxPayInfo;
import com.melvifen.by.mvp.contract.BlankListManagerContract;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.GetSkillsContract;
import com.melvifen.by.mvp.contract.GetVisitInfoContract;
import com.melvifen.by.mvp.contract.MessageConctract;
import com.melvifen.by.mvp.contract.NewOrderContract;
import com.melvifen.by.mvp.contract.SharePageContract;
import com.melvifen.by.mvp.model.BlackListManagerModel;
import com.melvifen.by.mvp.model.ChangeAttentionModel;
import com.melvifen.by.mvp.model.GetAnchorSkillListModel;
import com.melvifen.by.mvp.model.GetVisitInfoModel;
import com.melvifen.by.mvp.model.NewOrderModel;
import com.melvifen.by.mvp.model.SendMessageModel;

import java.util.Map;

public class ChatPresenter extends CommentPresenter implements MessageConctract.MessagePresenter, GetSkillsContract.GetSKillPresenter, GetVisitInfoContract.GetVisitInfoPresenter, ChangeAttentionContract.ChangeAttentionPresenter, SharePageContract.ShareUserPresenter, NewOrderContract.GetPayPresenter {

    /**
     * Each model and view pair below is filled by one setter and stays null until that setter
     * runs, so calling the matching request first dereferences a null model or view.
     */
    private MessageConctract.MessageModel mMessageModel;
    private MessageConctract.MessageView mMessageView;

    private GetSkillsContract.GetSkillsModel mGetSkillsModel;
    private GetSkillsContract.GetSKillView mGetSKillView;


    private GetVisitInfoContract.GetVisitInfoModel mGetVisitInfoModel;
    private GetVisitInfoContract.GetVisitInfoView mGetVisitInfoView;

    private ChangeAttentionContract.ChangeAttentionModel mChangeAttentionModel;
    private ChangeAttentionContract.ChangeAttentionView mChangeAttentionView;

    private SharePageContract.ShareUserModel mShareUserModel;
    private SharePageContract.ShareUserView mShareUserView;


    private NewOrderContract.GetPayModel mPayModel;
    private NewOrderContract.GetPayView mGetPayView;
    /**
     * The blacklist pair serves addBlackList and removeBlackList, which are plain public methods
     * rather than overrides of an implemented contract.
     */
    private BlankListManagerContract.BlankListView blankListView;
    private BlankListManagerContract.BlankListManagerModule blankListModule;


    /**
     * A GetVisitInfoModel is used as the share model, so that class implements both the visit-info
     * and the share-user model interfaces; this instance is separate from the one
     * setGetVisitInfoView creates.
     */
    public void setShareUserView(SharePageContract.ShareUserView mShareUserView) {
        mShareUserModel = new GetVisitInfoModel();
        this.mShareUserView = mShareUserView;
    }


    public void setChangeAttentionView(ChangeAttentionContract.ChangeAttentionView mChangeAttentionView) {
        mChangeAttentionModel = new ChangeAttentionModel();
        this.mChangeAttentionView = mChangeAttentionView;
    }

    /**
     * Only stores the view, because getSkills builds its model on first call; the view still has
     * to be set before a successful skills response arrives.
     */
    public void setGetSKillView(GetSkillsContract.GetSKillView mGetSKillView) {

        this.mGetSKillView = mGetSKillView;
    }

    public void setGetVisitInfoView(GetVisitInfoContract.GetVisitInfoView mGetVisitInfoView) {
        mGetVisitInfoModel = new GetVisitInfoModel();
        this.mGetVisitInfoView = mGetVisitInfoView;
    }

    public void setMessageView(MessageConctract.MessageView mMessageView) {
        mMessageModel = new SendMessageModel();
        this.mMessageView = mMessageView;
    }

    public void setBlankListView(BlankListManagerContract.BlankListView blankListView){
        this.blankListView = blankListView;
        blankListModule = new BlackListManagerModel();
    }

    /**
     * getAliPay and getWxPay both use the NewOrderModel created here.
     */
    public void setGetPayView(NewOrderContract.GetPayView mGetPayView) {
        mPayModel = new NewOrderModel();
        this.mGetPayView = mGetPayView;
    }

    /**
     * 发送消息
     *
     * @param map
     */
    @Override
    public void sendMessage(Map<String, Object> map) {
        // The subscriber's next receives the response as BaseData and forwards it unchanged to
        // sendSuccess.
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

    @Override
    public void getVisitInfo(Map<String, Object> map, boolean isInitData) {

        // Both the success and the error paths cast the payload to VisitorInfo, so the model must
        // produce that type on both, or the cast throws ClassCastException.
        getCommenFlowable(mGetVisitInfoModel.getVisitInfo(map,false), new MySubscriber() {
            @Override
            public void next(BaseData data) {

                mGetVisitInfoView.reVisitInfo((VisitorInfo) data);
            }

            @Override
            public void error(BaseData data) {

                mGetVisitInfoView.error((VisitorInfo) data);
            }
        });
    }


    @Override
    public void getSkills(Map<String, Object> map) {

    // Lazy creation keeps one GetAnchorSkillListModel for the presenter's lifetime: the first call
    // builds it and later calls reuse it.
    if (mGetSkillsModel == null)
        mGetSkillsModel = new GetAnchorSkillListModel();
        getCommenFlowable(mGetSkillsModel.getSkills(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The cast assumes the skills model returns a SkillsListInfo subclass of BaseData.
                mGetSKillView.reSkillsInfo((SkillsListInfo) data);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    /**
     * 关注
     *
     * @param map
     */
    @Override
    public void addAttention(Map<String, Object> map) {

        // A successful follow is cast to FollowBean for addSuccess.
        getCommenFlowable(mChangeAttentionModel.addAttention(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mChangeAttentionView.addSuccess((FollowBean) data);
            }

            @Override
            public void error(BaseData data) {
                mGetVisitInfoView.error(data);
            }
        });
    }

    /**
     * 取消关注
     *
     * @param map
     */
    @Override
    public void cancelAttention(Map<String, Object> map) {
        // Uses the same ChangeAttentionModel as addAttention, so setChangeAttentionView must have
        // run first.
        getCommenFlowable(mChangeAttentionModel.cancelAttention(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mChangeAttentionView.cancelSuccess((FollowBean) data);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    /**
     * 分享
     *
     * @param map
     */
    @Override
    public void shareUser(Map<String, Object> map) {


        // Unlike the BaseData requests, sharing goes through getDetailsFlowable with a
        // String-typed MineSubscriber. next therefore gets a BaseObject wrapper, and only its
        // String payload reaches shareResult.
        getDetailsFlowable(mShareUserModel.shareUser(map), new MineSubscriber<String>() {
            @Override
            public void next(BaseObject<String> info) {
                mShareUserView.shareResult(info.getData());
            }

            @Override
            public void error(BaseObject<String> info) {


            }
        });

    }


    public void addBlackList(Map<String, Object> map){
        // Requires setBlankListView to have run; the raw BaseData goes to the view callback
        // without a cast.
        getCommenFlowable(blankListModule.addBlackList(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                blankListView.onAddBlackListCallBack(data);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    public void removeBlackList(Map<String, Object> map){
        // Mirrors addBlackList with the same model and view, reporting through
        // onRemoveBlackListCallBack.
        getCommenFlowable(blankListModule.removeBlackList(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                blankListView.onRemoveBlackListCallBack(data);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    @Override
    public void getAliPay(Map<String, Object> map) {
        // Pay info comes back as BaseData and is cast to AliPayInfo; getWxPay below does the same
        // with WxPayInfo.
        getCommenFlowable(mPayModel.getAliPay(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mGetPayView.reAliPayInfo((AliPayInfo) data);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    @Override
    public void getWxPay(Map<String, Object> map) {
        getCommenFlowable(mPayModel.getWxPay(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mGetPayView.reWxPayInfo((WxPayInfo) data);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }
}
