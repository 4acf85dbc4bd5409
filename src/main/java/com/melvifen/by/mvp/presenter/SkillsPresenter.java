/*
 * Loads skill lists and creates payment orders. The skills view and its model come from the
 * constructor, so both skill calls work at once; the payment model and view come from
 * setGetPayView, which must run before either payment call. Failures are ignored throughout.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.SkillsListInfo;
import com.p.component_data.bean.WxPayInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetSkillsContract;
import com.melvifen.by.mvp.contract.NewOrderContract;
import com.melvifen.by.mvp.model.GetAnchorSkillListModel;
import com.melvifen.by.mvp.model.NewOrderModel;

import java.util.Map;

public class SkillsPresenter extends CommentPresenter implements GetSkillsContract.GetSKillPresenter,
        NewOrderContract.GetPayPresenter {
    private GetSkillsContract.GetSKillView mGetSKillView;
    private GetSkillsContract.GetSkillsModel mGetSkillsModel;
    private NewOrderContract.GetPayView mGetPayView;
    private NewOrderContract.GetPayModel mPayModel;

    public SkillsPresenter(GetSkillsContract.GetSKillView view) {
        this.mGetSKillView = view;
        // Used only by getAnchorSkills; getSkills goes straight to BanyouModule.
        mGetSkillsModel = new GetAnchorSkillListModel();
    }

    public void setGetPayView(NewOrderContract.GetPayView view) {
        // The payment model is created only here, so getAliPay and getWxPay throw
        // NullPointerException until this setter runs.
        mPayModel = new NewOrderModel();
        this.mGetPayView = view;
    }

    @Override
    public void getSkills(Map<String, Object> params) {
        // The signed-in user's own skills.
        getCommenFlowable(BanyouModule.getInstance().getSkillList(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // getSkills and getAnchorSkills both deliver to reSkillsInfo, so the view cannot
                // tell from the call which list it received.
                mGetSKillView.reSkillsInfo((SkillsListInfo) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    public void getAnchorSkills(Map<String, Object> params) {
        // Another user's skills, by the userId in the map.
        getCommenFlowable(mGetSkillsModel.getSkills(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mGetSKillView.reSkillsInfo((SkillsListInfo) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    @Override
    public void getAliPay(Map<String, Object> params) {
        getCommenFlowable(mPayModel.getAliPay(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // Each payment reply is cast to its own info type; the cast assumes the model
                // emits that type.
                mGetPayView.reAliPayInfo((AliPayInfo) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    @Override
    public void getWxPay(Map<String, Object> params) {
        getCommenFlowable(mPayModel.getWxPay(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The cast assumes getWxPay emits WxPayInfo.
                mGetPayView.reWxPayInfo((WxPayInfo) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }
}
