/*
 * Fetches CtContributeInfo entries through BanyouModule's getCtContribute. Using
 * getDetailsFlowable with a typed MineSubscriber lets next read the list straight from the
 * BaseObject without a cast.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MineSubscriber;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.CtContributeInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.CtContributeContract;

import java.util.List;
import java.util.Map;

public class CtContributePresenter extends CommentPresenter {
    private CtContributeContract.CtContributeView mCtContributeView;

    /**
     * Must be called before a result from getCtContribute arrives, because next calls the stored
     * view.
     */
    public void setCtContributeView(CtContributeContract.CtContributeView view) {
        this.mCtContributeView = view;
    }

    public void getCtContribute(Map<String, Object> params) {
        getDetailsFlowable(BanyouModule.getInstance().getCtContribute(params), new MineSubscriber<List<CtContributeInfo>>() {
            @Override
            public void next(BaseObject<List<CtContributeInfo>> data) {
                // The list is passed on as it is; this presenter neither checks nor copies it.
                mCtContributeView.reCtContribute(data.getData());
            }

            @Override
            public void error(BaseObject<List<CtContributeInfo>> data) {
            }
        });
    }
}
