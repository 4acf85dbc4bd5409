/*
 * Loads a game's attribute info through BanyouModule and passes it, cast to GameAttributeInfo, to
 * the view set by setGetGameAttributeView; failures are ignored.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.GameAttributeInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetGameAttributeContract;

import java.util.Map;

public class QuickScreenPreparePresenter extends CommentPresenter {
    private GetGameAttributeContract.GetGameAttributeView mGetGameAttributeView;

    public void setGetGameAttributeView(GetGameAttributeContract.GetGameAttributeView view) {
        this.mGetGameAttributeView = view;
    }

    public void getGameAttribute(Map<String, Object> params) {
        getCommenFlowable(BanyouModule.getInstance().getGameAttribute(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The cast assumes getGameAttribute emits GameAttributeInfo; the view must be set
                // before the reply arrives.
                mGetGameAttributeView.reGameAttribute((GameAttributeInfo) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }
}
