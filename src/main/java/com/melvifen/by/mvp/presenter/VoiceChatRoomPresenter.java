/*
 * Connects the voice chat room screens to their data sources: entering and leaving a room, mic
 * changes, admin changes, follow and unfollow, gift list and gift sending, wallet, user info,
 * collecting and removing room users. Each setXxxView method creates the matching model and stores
 * the view, and the matching request method uses both, so the setter must run before the request.
 * Most requests pass the model's flowable to the base class's getCommenFlowable with a
 * MySubscriber whose next casts the BaseData to the type the view expects. getChatUser, collectCt
 * and deleteRoomUser instead subscribe directly, running on an IO thread and delivering on the
 * Android main thread. Every error callback here is empty, so a failed call reaches no view.
 */
package com.melvifen.by.mvp.presenter;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.GiftListInfo;
import com.p.component_data.bean.MyWalletInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.ChangeMicroContract;
import com.melvifen.by.mvp.contract.ChatGiftContract;
import com.melvifen.by.mvp.contract.ChatRoomContract;
import com.melvifen.by.mvp.contract.ColletCtContract;
import com.melvifen.by.mvp.contract.DeleteCtUserContract;
import com.melvifen.by.mvp.contract.GetGiftListContract;
import com.melvifen.by.mvp.contract.GetVisitInfoContract;
import com.melvifen.by.mvp.contract.GetWalletContract;
import com.melvifen.by.mvp.contract.ManageCtRoomContract;
import com.melvifen.by.mvp.model.ChangeAttentionModel;
import com.melvifen.by.mvp.model.ChangeMicroModel;
import com.melvifen.by.mvp.model.ChatGiftModel;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvp.model.CollectCtModel;
import com.melvifen.by.mvp.model.DeleteCtUserModel;
import com.melvifen.by.mvp.model.GetGiftListModel;
import com.melvifen.by.mvp.model.GetVisitInfoModel;
import com.melvifen.by.mvp.model.GetWalletInfoModel;
import com.melvifen.by.mvp.model.ManageCtRoomModel;
import com.melvifen.by.mvvm.bean.SendGiftBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.Map;

public class VoiceChatRoomPresenter extends CommentPresenter implements ChatRoomContract.ChatRoomPresenter,
        GetVisitInfoContract.GetChatUserInfoPresenter, GetGiftListContract.GetGiftListPresenter, ChangeMicroContract.Presenter, ManageCtRoomContract.ManageCtPresenter, ChatGiftContract.SendChatPresenter,
        ChangeAttentionContract.ChangeAttentionPresenter, ColletCtContract.CollectCtPresenter, GetWalletContract.GetWalletPresenter,DeleteCtUserContract.DeleteCtUserPresenter {

    /**
     * Each model and view pair below stays null until its setter runs; calling a request method
     * before its setter throws NullPointerException on the null model.
     */
    private ChatRoomContract.ChatRoomModel mChatRoomModel;
    private ChatRoomContract.ChatRoomView mChatRoomView;
    private GetVisitInfoContract.GetChatUserInfoModel mGetVisitInfoModel;
    private GetVisitInfoContract.GetChatUserInfoView mGetVisitInfoView;
    private GetGiftListContract.GetGiftListModel mGetGiftListModel;
    private GetGiftListContract.GetGiftListView mGetGiftListView;
    private ChangeMicroContract.Model mChangeMicModel;
    private ChangeMicroContract.View mChangeMicView;
    private ChatGiftContract.SendChatGiftModel mSendChatGiftModel;
    private ChatGiftContract.SendChatView mSendChatView;
    private ManageCtRoomContract.ManageCtModel mManageCtModel;
    private ManageCtRoomContract.ManageCtView mManageCtView;
    private ChangeAttentionContract.ChangeAttentionModel mChangeAttentionModel;
    private ChangeAttentionContract.ChangeAttentionView mChangeAttentionView;
    private ColletCtContract.CollectCtModel mCollectCtModel;
    private ColletCtContract.CollectCtView mCollectCtView;
    private GetWalletContract.GetWalletModel mGetWalletModel;
    private GetWalletContract.GetWalletView mGetWalletView;

    private DeleteCtUserContract.DeleteCtUserModel mDeleteCtUserModel;
    private DeleteCtUserContract.DeleteCtUserView mDeleteCtUserView;

    /**
     * Shared parser, used only to read the gift-sending response in sendChatGift.
     */
    private Gson gson = new Gson();

    public void setSendChatView(ChatGiftContract.SendChatView mSendChatView) {
        mSendChatGiftModel = new ChatGiftModel();
        this.mSendChatView = mSendChatView;
    }

    public void setGetGiftListView(GetGiftListContract.GetGiftListView mGetGiftListView) {
        mGetGiftListModel = new GetGiftListModel();
        this.mGetGiftListView = mGetGiftListView;
    }

    public void setChangeAttentionView(ChangeAttentionContract.ChangeAttentionView mChangeAttentionView) {
        mChangeAttentionModel = new ChangeAttentionModel();
        this.mChangeAttentionView = mChangeAttentionView;
    }

    public void setManageCtView(ManageCtRoomContract.ManageCtView mManageCtView) {
        mManageCtModel = new ManageCtRoomModel();
        this.mManageCtView = mManageCtView;
    }

    public void setGetVisitInfoView(GetVisitInfoContract.GetChatUserInfoView view) {
        mGetVisitInfoModel = new GetVisitInfoModel();
        mGetVisitInfoView = view;
    }

    public void setChatRoomView(ChatRoomContract.ChatRoomView view) {
        mChatRoomModel = new ChatRoomModel();
        this.mChatRoomView = view;
    }

    public void setGetWalletView(GetWalletContract.GetWalletView view) {
        mGetWalletModel = new GetWalletInfoModel();
        this.mGetWalletView = view;
    }

    @Override
    public void enterChatRoom(Map<String, Object> params) {
        getCommenFlowable(mChatRoomModel.enterChatRoom(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The emitted BaseData is cast to ChatRoomInfo, so the model must emit that
                // subtype or a ClassCastException is thrown inside the callback.
                mChatRoomView.enterSuccess((ChatRoomInfo) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    @Override
    public void exitChatRoom(Map<String, Object> params) {
        getCommenFlowable(mChatRoomModel.exitChatRoom(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // No cast here: the view receives the raw BaseData.
                mChatRoomView.exitSuccess(data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    public void setChangeMicView(ChangeMicroContract.View view) {
        mChangeMicModel = new ChangeMicroModel();
        mChangeMicView = view;
    }

    /**
     * 上/下麦
     **/
    @Override
    public void changeMicro(Map<String, Object> params) {
        // The presenter does not inspect the result; changeMicroResult receives the BaseData
        // unchanged.
        getCommenFlowable(mChangeMicModel.changeMicro(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mChangeMicView.changeMicroResult(data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    /**
     * 设置/取消管理员
     **/
    @Override
    public void setAdmin(Map<String, Object> params) {
        getCommenFlowable(mManageCtModel.setAdmin(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The same callback serves both setting and clearing admin, with the raw BaseData
                // passed through.
                mManageCtView.setSuccess(data);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    @Override
    public void addAttention(Map<String, Object> params) {
        getCommenFlowable(mChangeAttentionModel.addAttention(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // Both follow and unfollow expect the model to emit a FollowBean; the cast fails
                // for any other subtype.
                mChangeAttentionView.addSuccess((FollowBean) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    @Override
    public void cancelAttention(Map<String, Object> params) {
        getCommenFlowable(mChangeAttentionModel.cancelAttention(params), new MySubscriber() {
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
     * 获取聊天室用户信息
     **/
    @Override
    public void getChatUser(Map<String, Object> params) {
        // Subscribed directly rather than through getCommenFlowable: the request runs on
        // Schedulers.io and the callback on the main thread, so the view update happens on the UI
        // thread.
        mGetVisitInfoModel.getChatUser(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineSubscriber<ChatUserInfo>(){
                    @Override
                    public void next(BaseObject<ChatUserInfo> chatUserInfoBaseObject) {
                        // MineSubscriber hands over the BaseObject wrapper, and only its payload
                        // from getData is passed on.
                        mGetVisitInfoView.reChatUserInfo(chatUserInfoBaseObject.getData());
                    }

                    @Override
                    public void error(BaseObject<ChatUserInfo> chatUserInfoBaseObject) {

                    }
                });
    }

    /**
     * 礼物菜单列表
     **/
    @Override
    public void getGiftList(Map<String, Object> params) {
        getCommenFlowable(mGetGiftListModel.getGiftList(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The gift menu must arrive as GiftListInfo for this cast to succeed.
                mGetGiftListView.reGiftList((GiftListInfo) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    /**
     * 送礼
     **/
    @Override
    public void sendChatGift(Map<String, Object> params) {
        // Each param entry becomes a form part with its value converted by String.valueOf. For
        // example, {"num": 3} gives the part "num"="3", and a null value gives the text "null".
        RequestParams requestParams = new RequestParams();
        Iterator iterator = params.keySet().iterator();
        while(iterator.hasNext()) {
            String key = (String) iterator.next();
            String value = String.valueOf(params.get(key));
            requestParams.addFormDataPart(key, value);
        }
        // The user token is read from stored user preferences and sent as a header on this
        // request.
        requestParams.addHeader("token", SPUserUtils.getString("cmi_userToken"));

        //返回结果
        HttpRequest.get("https://api.example/zsc/chat/giveLiveGift?", requestParams,
                new BaseHttpRequestCallback<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        super.onSuccess(s);
                        // The whole response body is parsed into SendGiftBean. Code 0 counts as
                        // success and nothing further happens; any other code shows the server's
                        // msg as a short toast. No view is told either way.
                        SendGiftBean bean = gson.fromJson(s, SendGiftBean.class);
                        if (bean.getCode() != 0) {
                            ToastUtil.toastShortMessage(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getWalletInfo(Map<String, Object> params) {
        getCommenFlowable(mGetWalletModel.getWalletInfo(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The wallet response must be a MyWalletInfo for this cast.
                mGetWalletView.reWalletInfo((MyWalletInfo) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    @Override
    public void collectCt(Map<String, Object> params) {
        // Same direct IO-to-main-thread subscription as getChatUser. mCollectCtModel is only
        // created in setCollectCtView, which must therefore run first.
        mCollectCtModel.CollectCt(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineSubscriber<String>(){
                    @Override
                    public void next(BaseObject<String> objectBaseObject) {
                        // Unlike getChatUser, the whole BaseObject is passed rather than its
                        // payload, so the view reads the wrapper's fields itself.
                        mCollectCtView.collectResult(objectBaseObject);
                    }

                    @Override
                    public void error(BaseObject<String> stringBaseObject) {
                    }
                });
    }

    public void setCollectCtView(ColletCtContract.CollectCtView view) {
        mCollectCtModel = new CollectCtModel();
        mCollectCtView = view;
    }


    @Override
    public void deleteRoomUser(Map<String, Object> params) {
        // Subscribes directly with a MySubscriber over BaseData rather than a MineSubscriber, and
        // requires setDeleteCtUserView to have run first.
        mDeleteCtUserModel.deleteRoomUser(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(){
                    @Override
                    public void next(BaseData baseData) {
                        mDeleteCtUserView.deleteSuccess(baseData);
                    }

                    @Override
                    public void error(BaseData baseData) {
                    }
                });
    }

    public void setDeleteCtUserView(DeleteCtUserContract.DeleteCtUserView view) {
        mDeleteCtUserModel = new DeleteCtUserModel();
        mDeleteCtUserView = view;
    }
}
