/*
 * Sends the home page's requests through the CommentPresenter helpers and passes each reply to the
 * view registered for it. Banner and room-list replies go to views given to the constructor;
 * game-list, like and unlike replies go to views set later through setHomePlayView and
 * setZanDynamicView. Each request builds an anonymous subscriber whose next casts or unwraps the
 * reply and calls one view method, while its error does nothing, so a failed request leaves the
 * view as it was. A setter must run before its request, because the like calls use the model at
 * once and each reply reads its view field directly.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BannerList;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.GameInfo;
import com.p.component_data.bean.HomeLiveListBean;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetAllGameLiveListContract;
import com.melvifen.by.mvp.contract.GetBannerContract;
import com.melvifen.by.mvp.contract.GetGuessLikeContract;
import com.melvifen.by.mvp.contract.GetHomeGameLiveListContract;
import com.melvifen.by.mvp.contract.HomeDynamicContract;
import com.melvifen.by.mvp.contract.HomePlayContract;
import com.melvifen.by.mvp.contract.ZanDynamicContract;
import com.melvifen.by.mvp.model.ZanDynamicModel;

import java.util.List;
import java.util.Map;

/**
 * The home page: game list, banner, game rooms and likes, each reported to the view the page
 * registered for it.
 */
public class HomeRecommendPresenter extends CommentPresenter implements ZanDynamicContract.ZanDynamicPresenter {
    private GetBannerContract.View mBannerView;
    private GetGuessLikeContract.View mGuessLikeView;
    private GetAllGameLiveListContract.View mAllGameLiveView;
    private GetHomeGameLiveListContract.View mHomeGameLiveView;
    private HomeDynamicContract.HomeDynamicView mHomeDynamicView;
    private HomePlayContract.HomePlayView mHomePlayView;
    private ZanDynamicContract.ZanDynamicView mZanDynamicView;
    /**
     * Created only in setZanDynamicView; zanDyanmic and cancelZanDynamic call it as soon as they
     * run, so either throws NullPointerException if that setter has not run.
     */
    private ZanDynamicContract.ZanDynamicModel mZanDynamicModel;

    public HomeRecommendPresenter(GetBannerContract.View bannerView, GetGuessLikeContract.View guessLikeView,
            GetAllGameLiveListContract.View allGameLiveView, GetHomeGameLiveListContract.View homeGameLiveView) {
        this.mBannerView = bannerView;
        this.mGuessLikeView = guessLikeView;
        this.mAllGameLiveView = allGameLiveView;
        this.mHomeGameLiveView = homeGameLiveView;
    }

    public void setHomeDynamicView(HomeDynamicContract.HomeDynamicView view) {
        this.mHomeDynamicView = view;
    }

    public void setZanDynamicView(ZanDynamicContract.ZanDynamicView view) {
        // A new model is made on every call, so calling the setter again replaces the model used
        // by later like and unlike requests.
        mZanDynamicModel = new ZanDynamicModel();
        this.mZanDynamicView = view;
    }

    public void setHomePlayView(HomePlayContract.HomePlayView view) {
        this.mHomePlayView = view;
    }

    /**
     * Uses getDetailsFlowable with a MineSubscriber, so the reply arrives wrapped in BaseObject
     * and next unwraps it with getData before handing the list on; mHomePlayView is null unless
     * setHomePlayView ran first.
     */
    public void getGameList(Map<String, Object> params) {
        getDetailsFlowable(BanyouModule.getInstance().getGameList(params), new MineSubscriber<List<GameInfo>>() {
            @Override
            public void next(BaseObject<List<GameInfo>> data) {
                mHomePlayView.getGameList(data.getData());
            }

            @Override
            public void error(BaseObject<List<GameInfo>> data) {
            }
        });
    }

    public void getBanner(Map<String, Object> params) {
        getCommenFlowable(BanyouModule.getInstance().getBannerList(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The cast assumes getBannerList emits a BannerList; any other BaseData subtype
                // would throw ClassCastException here.
                mBannerView.reBanner((BannerList) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    public void getHomeLive(Map<String, Object> params) {
        getCommenFlowable(BanyouModule.getInstance().getHomeGameLive(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // Same pattern as the banner: the reply is cast to HomeLiveListBean for the view
                // given to the constructor.
                mHomeGameLiveView.reGameLive((HomeLiveListBean) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    @Override
    public void zanDyanmic(Map<String, Object> params) {
        // Goes through ZanDynamicModel rather than BanyouModule, and passes the uncast BaseData on
        // so the view can read the server's code and message.
        getCommenFlowable(mZanDynamicModel.zanDynamic(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mZanDynamicView.zanSuccess(data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    @Override
    public void cancelZanDynamic(Map<String, Object> params) {
        getCommenFlowable(mZanDynamicModel.cancelZanDynamic(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The cancel reply goes to its own view method, so the view can tell a like from
                // an unlike without inspecting the data.
                mZanDynamicView.cancelZanSuccess(data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }
}
