/*
 * Sends the check request with getDetailsFlowable and forwards the reply, success or failure, to
 * the one view given to the constructor.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MineSubscriber;
import com.p.component_data.bean.BaseObject;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.IdentityCheckContract;

import java.util.Map;

/**
 * Asks the server for the result of the face check whose certifyId the screen sends.
 */
public class IdentityCheckPresenter extends CommentPresenter {
    private IdentityCheckContract.IdentityCheckView mView;

    public IdentityCheckPresenter(IdentityCheckContract.IdentityCheckView view) {
        this.mView = view;
    }

    public void requestIdentityCheck(Map<String, Object> params) {
        // The MineSubscriber of String keeps the BaseObject wrapper, and next and error both pass
        // that whole object on, so the view sees the code and message in either case.
        getDetailsFlowable(BanyouModule.getInstance().userCertCallback(params), new MineSubscriber<String>() {
            @Override
            public void next(BaseObject<String> data) {
                mView.identityCheck(data);
            }

            @Override
            public void error(BaseObject<String> data) {
                mView.identityCheckError(data);
            }
        });
    }
}
