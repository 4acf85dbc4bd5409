/*
 * Drives phone binding: getMsg requests a verification message, and bindPhone submits the binding.
 * Both go through CommentPresenter's flowable helpers, and results are routed to the matching
 * view. The two views arrive in the constructor. Each model is created lazily on its first use and
 * reused after that.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.MineInfo;
import com.p.component_data.bean.SendMsgResult;
import com.melvifen.by.mvp.contract.BindPhoneContract;
import com.melvifen.by.mvp.contract.GetMsgContract;
import com.melvifen.by.mvp.model.BindPhoneModel;
import com.melvifen.by.mvp.model.GetMsgModel;

import java.util.Map;

public class BindPresenter extends CommentPresenter implements GetMsgContract.MsgPresenter, BindPhoneContract.BindPHonePresener {

    private GetMsgContract.MsgView mMsgView;
    private GetMsgContract.MsgModel mMsgModel;

    private BindPhoneContract.BindPhoneView mBindPhoneView;
    private BindPhoneContract.BIndPhoneModel mBIndPhoneModel;

    public BindPresenter(GetMsgContract.MsgView view, BindPhoneContract.BindPhoneView bindPhoneView) {
        mMsgView = view;
        mBindPhoneView = bindPhoneView;
    }

    @Override
    public void getMsg(Map<String, Object> map) {
        // The null check means the GetMsgModel is built only on the first getMsg call, and later
        // calls on the same presenter reuse it.
        if (mMsgModel == null)
            mMsgModel = new GetMsgModel();

        MySubscriber subscriber = new MySubscriber<SendMsgResult>() {
            @Override
            public void next(SendMsgResult info) {
                mMsgView.reMsg(info);
            }

            @Override
            public void error(SendMsgResult baseData) {
                mMsgView.sendFail();
            }
        };

        // MySubscriber's next and error both receive a SendMsgResult. Success passes it to reMsg,
        // and failure calls sendFail without it.
        getCommenFlowable(mMsgModel.getMsg(map), subscriber);
    }

    @Override
    public void bindPhone(Map<String, Object> map) {
        if (mBIndPhoneModel == null)
            mBIndPhoneModel = new BindPhoneModel();
        MineSubscriber<MineInfo> subscriber = new MineSubscriber<MineInfo>() {
            @Override
            public void next(BaseObject<MineInfo> baseData) {
                mBindPhoneView.bindResult(baseData.getData());
            }

            @Override
            public void error(BaseObject<MineInfo> baseData) {

            }
        };
        // This call uses getDetailsFlowable with a MineSubscriber, which hands next the whole
        // BaseObject. getData() therefore extracts the MineInfo before it reaches the view.
        getDetailsFlowable(mBIndPhoneModel.bindPhone(map), subscriber);
    }
}
