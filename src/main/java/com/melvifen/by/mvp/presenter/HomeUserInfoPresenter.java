/*
 * Runs the profile-screen requests: user info, checkIc and sendInfoGift. Unlike the other
 * presenters, it skips getCommenFlowable. Each call subscribes on the io scheduler and observes on
 * the Android main thread, so view callbacks run on the UI thread. The user model is built at
 * field initialisation and its view comes from the constructor, but the CheckIc model and view
 * exist only after setCheckIcView.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.UserChatBgBean;
import com.p.component_data.bean.UserInfo;
import com.melvifen.by.mvp.contract.CheckIcContract;
import com.melvifen.by.mvp.contract.GetUserInfoContract;
import com.melvifen.by.mvp.model.CheckIcModel;
import com.melvifen.by.mvp.model.GetUserInfoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class HomeUserInfoPresenter extends CommentPresenter implements GetUserInfoContract.GetUserPresenter,
        CheckIcContract.CheckIcPresenter {
    private GetUserInfoContract.GetUserView mGetUserView;
    /**
     * Because this model is created eagerly, getUserInfo and sendInfoGift work right after
     * construction without any setter.
     */
    private GetUserInfoContract.GetUserModel mGetUserModel = new GetUserInfoModel();

    private CheckIcContract.CheckIcView mCheckIcView;
    private CheckIcContract.CheckIcModel mCheckIcModel;


    /**
     * checkIc depends on this having run first, since mCheckIcModel is otherwise null.
     */
    public void setCheckIcView(CheckIcContract.CheckIcView view) {
        this.mCheckIcModel = new CheckIcModel();
        this.mCheckIcView = view;
    }

    public HomeUserInfoPresenter(GetUserInfoContract.GetUserView view) {
        this.mGetUserView = view;
    }


    @Override
    public void getUserInfo(Map<String, Object> p) {
        mGetUserModel.getUserInfo(p)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<UserInfo>("UserInfoNewFragment") {
                    @Override
                    public void next(BaseData baseObject) {
                        mGetUserView.reUserInfo((UserInfo) baseObject);
                    }

                    @Override
                    public void error(BaseData baseObject) {

                    }
                });
    }

    @Override
    public void checkIc(Map<String, Object> p) {
        mCheckIcModel.checkIc(p)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineSubscriber<String>() {

                    @Override
                    public void next(BaseObject object) {
                        mCheckIcView.checkResult((BaseObject<String>) object);
                    }

                    @Override
                    public void error(BaseObject<String> object) {

                    }

                });
    }

    public void sendInfoGift(Map<String, Object> p) {
        mGetUserModel.sendInfoGift(p)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<UserChatBgBean>() {
                    @Override
                    public void next(BaseData baseObject) {
                        mGetUserView.getUserChatBg((UserChatBgBean) baseObject);
                    }

                    @Override
                    public void error(BaseData baseObject) {

                    }
                });
    }
}
