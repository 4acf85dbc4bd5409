/*
 * Drives the startup requests: a version check, the full game list and the splash image. Each
 * request is enabled by its own setter, which builds the model and stores the view. The version
 * and splash-image calls go through getDetailsFlowable with a typed MineSubscriber and unwrap
 * BaseObject.getData(), while the game list uses getCommenFlowable and casts BaseData. A thrown
 * error in the splash-image stream is also reported through a LiveData that exists only after
 * setSplashImgView has run.
 */
package com.melvifen.by.mvp.presenter;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.AllGameList;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.SplashImgInfo;
import com.p.component_data.bean.VersionInfo;
import com.melvifen.by.mvp.contract.GetAllGameKindContract;
import com.melvifen.by.mvp.contract.GetSplashImgContract;
import com.melvifen.by.mvp.contract.VersionContract;
import com.melvifen.by.mvp.model.GetAllGameKindModel;
import com.melvifen.by.mvp.model.GetSplashImgModel;
import com.melvifen.by.mvp.model.VersionModel;
import com.melvifen.by.mvvm.modelview.FindModelView;

import java.util.List;
import java.util.Map;

public class SplashPresenter extends CommentPresenter implements VersionContract.VersionPresenter, GetAllGameKindContract.presenter, GetSplashImgContract.Presenter {
    private VersionContract.VersionModel mVersionModel;
    private VersionContract.VersionView mVersionView;
    private GetAllGameKindContract.Model mModel;
    private GetAllGameKindContract.View mView;
    private GetSplashImgContract.View mSplashImgView;
    private GetSplashImgContract.Model mSplashImgModel;
    /**
     * Created in setSplashImgView and set to 0 when the splash-image stream throws; before that
     * setter runs it is null.
     */
    private MutableLiveData<Integer> mIntegerMutableLiveData;
    private FindModelView mFindModelView;

    public void setVersionView(VersionContract.VersionView versionView) {
        mVersionModel = new VersionModel();
        this.mVersionView = versionView;
    }

    public void setView(GetAllGameKindContract.View view) {
        mModel = new GetAllGameKindModel();
        this.mView = view;
    }

    /**
     * Each call replaces the LiveData, so observers attached to an earlier instance stop receiving
     * the error signal.
     */
    public void setSplashImgView(GetSplashImgContract.View splashImgView) {
        mSplashImgModel = new GetSplashImgModel();
        this.mSplashImgView = splashImgView;
        mIntegerMutableLiveData = new MutableLiveData<>();
    }

    @Override
    public void checkVersion(Map<String, Object> getVersionMap) {
        // Only the unwrapped VersionInfo reaches the view; a failed response produces no callback.
        getDetailsFlowable(mVersionModel.checkVersion(getVersionMap), new MineSubscriber<VersionInfo>() {
            @Override
            public void next(BaseObject<VersionInfo> object) {
                mVersionView.getVersion(object.getData());
            }

            @Override
            public void error(BaseObject<VersionInfo> object) {

            }
        });
    }

    @Override
    public void getAllGameList(Map<String, Object> map) {
        getCommenFlowable(mModel.getAllGameList(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mView.reAllGameList((AllGameList) data);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    @Override
    public void getSplashImg(Map<String, Object> map) {
        // Writes into the caller's map before the request, overwriting any advertisingType value
        // the caller supplied.
        map.put("advertisingType", 1);
        getDetailsFlowable(mSplashImgModel.getSplashImg(map), new MineSubscriber<List<SplashImgInfo>>() {
            @Override
            public void next(BaseObject<List<SplashImgInfo>> object) {
                mSplashImgView.getSplashImg(object.getData());
            }

            @Override
            public void error(BaseObject<List<SplashImgInfo>> object) {
                // A failed response still calls the view, but with null instead of a list, so the
                // view must treat null as no image.
                mSplashImgView.getSplashImg(null);
            }

            @Override
            public void onError(Throwable t) {
                // super.onError runs first so the base subscriber's own handling is kept, and then
                // 0 is posted; LiveData.setValue must be called on the main thread.
                super.onError(t);
                mIntegerMutableLiveData.setValue(0);
            }
        });
    }


    /**
     * Returns null until setSplashImgView has been called.
     */
    public MutableLiveData<Integer> getIntegerMutableLiveData() {
        return mIntegerMutableLiveData;
    }
}
