/*
 * Both requests go through the inherited getCommenFlowable with a MySubscriber. Success is
 * forwarded as the raw BaseData to the view given for that request, and failures are dropped
 * because both error handlers are empty. The two views are passed to the constructor and never
 * replaced.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.UpdateHeadImgContract;
import com.melvifen.by.mvp.contract.UpdateUserInfoContract;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Sends the profile edits: updateUserInfo takes the JSON body the screens build with BuildParams,
 * updateHeadImg the map that BanyouModule turns into one.
 */
public class EditorUserInfoPresenter extends CommentPresenter {
    private UpdateUserInfoContract.UpdateUserView mUpdateUserView;
    private UpdateHeadImgContract.UpdateHeadImgView mUpdateHeadImgView;

    public EditorUserInfoPresenter(UpdateUserInfoContract.UpdateUserView updateUserView, UpdateHeadImgContract.UpdateHeadImgView updateHeadImgView) {
        this.mUpdateUserView = updateUserView;
        this.mUpdateHeadImgView = updateHeadImgView;
    }

    /**
     * The caller is responsible for building the body; nothing here inspects or alters it.
     */
    public void updateUserInfo(RequestBody body) {
        getCommenFlowable(BanyouModule.getInstance().updateUserInfo(body), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mUpdateUserView.updateUserInfoSuccess(data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    /**
     * Independent of updateUserInfo: the two may run at once, and their responses reach separate
     * views in whatever order they complete.
     */
    public void updateHeadImg(Map<String, Object> params) {
        getCommenFlowable(BanyouModule.getInstance().updateHeadImg(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mUpdateHeadImgView.updateHeadImgSuccess(data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }
}
