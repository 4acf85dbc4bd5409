/*
 * Checks the user through CheckIcModel and hands every reply, success or failure, to the one view
 * given to the constructor.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MineSubscriber;
import com.p.component_data.bean.BaseObject;
import com.melvifen.by.mvp.contract.CheckIcContract;
import com.melvifen.by.mvp.model.CheckIcModel;

import java.util.Map;

public class MyIncomeDetailsPresenter extends CommentPresenter implements CheckIcContract.CheckIcPresenter {
    private CheckIcContract.CheckIcView mCheckIcView;
    private CheckIcContract.CheckIcModel mCheckIcModel;

    public MyIncomeDetailsPresenter(CheckIcContract.CheckIcView view) {
        this.mCheckIcView = view;
        mCheckIcModel = new CheckIcModel();
    }

    @Override
    public void checkIc(Map<String, Object> params) {
        // The view branches on the code, so a refusal reaches it too.
        getDetailsFlowable(mCheckIcModel.checkIc(params), new MineSubscriber<String>() {
            @Override
            public void next(BaseObject<String> data) {
                mCheckIcView.checkResult(data);
            }

            @Override
            public void error(BaseObject<String> data) {
                // The same view method as next receives the failure's BaseObject, so checkResult
                // must read the code rather than assume success.
                mCheckIcView.checkResult(data);
            }
        });
    }
}
