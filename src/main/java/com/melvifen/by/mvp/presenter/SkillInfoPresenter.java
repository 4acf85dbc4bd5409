/*
 * Backs the skill detail screen by turning view requests into network calls. Each request method
 * passes the caller's parameter map to a model and hands the resulting stream, with an anonymous
 * subscriber, to the inherited getCommenFlowable. The subscriber casts the returned BaseData to
 * the expected bean and forwards it to the matching view. The skill-info and anchor-dynamic views
 * come in through the constructor, and their models are created lazily on the first request. The
 * attention and payment models are created only by their setters, so setChangeAttentionView must
 * run before addAttention or cancelAttention, and setGetPayView before getAliPay or getWxPay.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.DynamicListInfo;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.SkillInfo;
import com.p.component_data.bean.WxPayInfo;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.GetAnchorDynamicContract;
import com.melvifen.by.mvp.contract.GetSkillInfoContract;
import com.melvifen.by.mvp.contract.NewOrderContract;
import com.melvifen.by.mvp.model.ChangeAttentionModel;
import com.melvifen.by.mvp.model.GetAnchorDynamicModel;
import com.melvifen.by.mvp.model.GetSkillInfoModel;
import com.melvifen.by.mvp.model.NewOrderModel;

import java.util.Map;

/**
 * desc:技能详情 请求类
 */
public class SkillInfoPresenter extends CommentPresenter implements GetSkillInfoContract.GetSkillInfoPresenter, GetAnchorDynamicContract.GetAnchorDynamicPresenter, ChangeAttentionContract.ChangeAttentionPresenter, NewOrderContract.GetPayPresenter {
    /**
     * Created on the first getSkillInfo call rather than in the constructor, so later requests
     * reuse one instance.
     */
    private GetSkillInfoContract.GetSkillInfoModel mGetSkillInfoModel;
    private GetSkillInfoContract.GetSkillInfoView mGetSkillInfoView;
    private GetAnchorDynamicContract.GetAnchorDynamicView mGetAnchorDynamicView;
    private GetAnchorDynamicContract.GetAnchorDynamicModel mGetAnchorDynamicModel;
    private ChangeAttentionContract.ChangeAttentionModel mChangeAttentionModel;
    private ChangeAttentionContract.ChangeAttentionView mChangeAttentionView;
    private NewOrderContract.GetPayView mGetPayView;
    /**
     * Shared by getAliPay and getWxPay, and assigned, together with mGetPayView, only in
     * setGetPayView.
     */
    private NewOrderContract.GetPayModel mPayModel;


    private NewOrderContract.GetPayModel mWxPayModel;


    /**
     * Only the two views are stored here; the models behind them are built on demand by
     * getSkillInfo and getAnchorDynamic.
     */
    public SkillInfoPresenter(GetSkillInfoContract.GetSkillInfoView getSkillInfoView, GetAnchorDynamicContract.GetAnchorDynamicView getAnchorDynamicView) {
        this.mGetSkillInfoView = getSkillInfoView;
        this.mGetAnchorDynamicView = getAnchorDynamicView;
    }

    /**
     * Each call replaces the payment model with a fresh NewOrderModel as well as swapping the
     * view.
     */
    public void setGetPayView(NewOrderContract.GetPayView getPayView) {
        mPayModel = new NewOrderModel();
        this.mGetPayView = getPayView;
    }

    public void setChangeAttentionView(ChangeAttentionContract.ChangeAttentionView attentionView) {
        mChangeAttentionModel = new ChangeAttentionModel();
        this.mChangeAttentionView = attentionView;
    }

    @Override
    public void getSkillInfo(Map<String, Object> getSkillInfoMap) {
        if (mGetSkillInfoModel == null) {
            mGetSkillInfoModel = new GetSkillInfoModel();
        }
        // Success and failure both report to mGetSkillInfoView, unlike the other requests here,
        // whose failures reach no view.
        getCommenFlowable(mGetSkillInfoModel.getSkillInfo(getSkillInfoMap), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                SkillInfo info = (SkillInfo) data;
                mGetSkillInfoView.reSkillInfo(info);
            }

            @Override
            public void error(BaseData data) {
                // The failure payload is also cast to SkillInfo, so the view's error method
                // receives the same bean type as the success path.
                SkillInfo info = (SkillInfo) data;
                mGetSkillInfoView.error(info);
            }
        });
    }

    @Override
    public void getAnchorDynamic(Map<String, Object> getAnchorDynamicMap) {
        if (mGetAnchorDynamicModel == null) {
            mGetAnchorDynamicModel = new GetAnchorDynamicModel();
        }
        getCommenFlowable(mGetAnchorDynamicModel.getAnchorDynamic(getAnchorDynamicMap), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                DynamicListInfo dynamicListInfo = (DynamicListInfo) data;
                mGetAnchorDynamicView.reAnchorDynamic(dynamicListInfo);
            }

            // A failed dynamics request produces no view callback; only successful results are
            // forwarded as DynamicListInfo.
            @Override
            public void error(BaseData data) {
            }
        });
    }

    @Override
    public void addAttention(Map<String, Object> map) {
        // Uses the model built by setChangeAttentionView; the response is cast to FollowBean and
        // passed to addSuccess, and cancelAttention mirrors this with cancelSuccess.
        getCommenFlowable(mChangeAttentionModel.addAttention(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                FollowBean info = (FollowBean) data;
                mChangeAttentionView.addSuccess(info);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    @Override
    public void cancelAttention(Map<String, Object> map) {
        getCommenFlowable(mChangeAttentionModel.cancelAttention(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                FollowBean info = (FollowBean) data;
                mChangeAttentionView.cancelSuccess(info);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    @Override
    public void getAliPay(Map<String, Object> map) {
        // The response is cast to AliPayInfo for reAliPayInfo; a failed request leaves mGetPayView
        // without any callback.
        getCommenFlowable(mPayModel.getAliPay(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                AliPayInfo info = (AliPayInfo) data;
                mGetPayView.reAliPayInfo(info);
            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    @Override
    public void getWxPay(Map<String, Object> map) {
        // Goes through the same mPayModel as getAliPay and differs only in the model method and in
        // the bean type, WxPayInfo.
        getCommenFlowable(mPayModel.getWxPay(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                WxPayInfo info = (WxPayInfo) data;
                mGetPayView.reWxPayInfo(info);
            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

}
