/*
 * Backs password changes with two requests: sending a verification message and submitting the new
 * password. Unlike AppSettingPresenter and BindPresenter, it does not extend CommentPresenter. It
 * builds both models in the constructor and schedules each request itself, subscribing on the io
 * scheduler and observing on the Android main thread so that view callbacks run on the UI thread.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.SendMsgResult;
import com.melvifen.by.mvp.contract.ChangePwdContract;
import com.melvifen.by.mvp.contract.GetMsgContract;
import com.melvifen.by.mvp.model.ChangePwdModel;
import com.melvifen.by.mvp.model.GetMsgModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ChangePwdPresenter implements GetMsgContract.MsgPresenter,ChangePwdContract.Presenter {
    private GetMsgContract.MsgModel mMsgModel;

    private ChangePwdContract.Model mChangePwdModel;

    private GetMsgContract.MsgView mMsgView;
    private ChangePwdContract.View mChangePwdView;

    public ChangePwdPresenter(GetMsgContract.MsgView msgView, ChangePwdContract.View viewModel){
        mMsgModel = new GetMsgModel();
        mChangePwdModel = new ChangePwdModel();
        this.mMsgView = msgView;
        this.mChangePwdView = viewModel;
    }

    @Override
    public void getMsg(Map<String, Object> map) {
        // The request runs on Schedulers.io(), and observeOn moves both callbacks to the main
        // thread, where reMsg or sendFail may update views.
        mMsgModel.getMsg(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<SendMsgResult>() {
                    @Override
                    public void next(SendMsgResult sendMsgResult) {
                        mMsgView.reMsg(sendMsgResult);
                    }

                    @Override
                    public void error(SendMsgResult errorInfo) {
                        mMsgView.sendFail();
                    }
                });
    }

    @Override
    public void submit(Map<String, Object> map) {
        // MineSubscriber hands next the whole BaseObject<String>, and it reaches reSubmitResult
        // unopened. Reading the payload and status is left to the view.
        mChangePwdModel.submit(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineSubscriber<String>() {
                    @Override
                    public void next(BaseObject<String> objects) {
                        mChangePwdView.reSubmitResult(objects);
                    }

                    @Override
                    public void error(BaseObject<String> errorInfo) {

                    }
                });
    }
}
