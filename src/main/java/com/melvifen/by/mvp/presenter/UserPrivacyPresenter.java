/*
 * Binds an account with bindWx and checks for a new app version. The bind view comes from the
 * constructor; the version model and view are created in setVersionView, which must run before
 * checkVersion. Both requests use getDetailsFlowable, and neither reports failures to its view.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MineSubscriber;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.VersionInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.BindWxContract;
import com.melvifen.by.mvp.contract.VersionContract;
import com.melvifen.by.mvp.model.VersionModel;

import java.util.Map;

public class UserPrivacyPresenter extends CommentPresenter implements VersionContract.VersionPresenter {
    private BindWxContract.BindWxView mBindWxView;
    private VersionContract.VersionView mVersionView;
    private VersionContract.VersionModel mVersionModel;

    public UserPrivacyPresenter(BindWxContract.BindWxView view) {
        this.mBindWxView = view;
    }

    public void setVersionView(VersionContract.VersionView view) {
        mVersionModel = new VersionModel();
        this.mVersionView = view;
    }

    public void bindWx(Map<String, Object> params) {
        // The whole BaseObject is passed to bindSuccess, so the view can read the code and message
        // along with the data.
        getDetailsFlowable(BanyouModule.getInstance().bindWx(params), new MineSubscriber<String>() {
            @Override
            public void next(BaseObject<String> data) {
                mBindWxView.bindSuccess(data);
            }

            @Override
            public void error(BaseObject<String> data) {
            }
        });
    }

    @Override
    public void checkVersion(Map<String, Object> params) {
        // Throws NullPointerException at the model call unless setVersionView ran first; next
        // unwraps the VersionInfo with getData.
        getDetailsFlowable(mVersionModel.checkVersion(params), new MineSubscriber<VersionInfo>() {
            @Override
            public void next(BaseObject<VersionInfo> data) {
                mVersionView.getVersion(data.getData());
            }

            @Override
            public void error(BaseObject<VersionInfo> data) {
            }
        });
    }
}
