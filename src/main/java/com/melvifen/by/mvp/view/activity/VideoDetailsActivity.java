/*
 * Plays one video in a looping player, either from a URL passed in the launching intent or, when
 * there is no URL, by asking DynamicCommentPresenter for the detail of the dynamic whose id was
 * passed. initData configures the player first and then picks one of these two paths. The
 * lifecycle methods pass pause and resume on to the player, and onDestroy releases GSYVideoManager
 * and the orientation listener. The like and unlike callbacks post a HomeRecommendEvent on the
 * default EventBus.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.CommentListInfo;
import com.p.component_data.bean.DynamicDetailsBean;
import com.p.component_data.bean.DynamicsZanListInfo;
import com.p.component_data.event.HomeRecommendEvent;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.CommentDynamicContract;
import com.melvifen.by.mvp.contract.GetDynamicCommentContract;
import com.melvifen.by.mvp.contract.GetDynamicDetailContract;
import com.melvifen.by.mvp.contract.GetDynamicZanContract;
import com.melvifen.by.mvp.contract.MessageConctract;
import com.melvifen.by.mvp.contract.ZanDynamicContract;
import com.melvifen.by.mvp.presenter.DynamicCommentPresenter;
import com.melvifen.by.mvvm.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VideoDetailsActivity extends BaseActivity implements GetDynamicCommentContract.GetDynamicCommentView,
        CommentDynamicContract.CommentView, ZanDynamicContract.ZanDynamicView, GetDynamicDetailContract.GetDynamicView,
        GetDynamicZanContract.GetDynamicZanView, MessageConctract.MessageView{
    /**
     * Request code passed to http; it is the only code http acts on.
     */
    private final int GET_DYNAMIC = 1;
    private StandardGSYVideoPlayer mVideoPlayer;
    private OrientationUtils orientationUtils;
    private boolean isPlay;
    private DynamicCommentPresenter mDynamicCommentPresenter;
    /**
     * Read from the "id" extra, with 0 when the extra is absent, and sent as "dynamicId" in the
     * detail request.
     */
    private int mDynamicId;
    private ImageView mImgCover;
    /**
     * Puts only an id extra, so initData finds no videoUrl and takes the detail-request branch.
     */
    public static void newStart(Context context,int id){
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * Starts the activity rather than returning an instance; with a non-empty url, initData plays
     * it directly and no request is made.
     */
    public static void getInstance(Context context,String url){
        Intent intent=new Intent(context, VideoDetailsActivity.class);
        intent.putExtra("videoUrl",url);
        context.startActivity(intent);
    }
    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_video_details;
    }

    @Override
    protected void initView() {
        mVideoPlayer=findViewById(R.id.video_details_player);
        mImgCover=findViewById(R.id.video_details_cover);
    }

    @Override
    protected void initData() {
        String videoUrl=getIntent().getStringExtra("videoUrl");
        // Runs before either branch, so the player is configured before startPlay; it uses the
        // mVideoPlayer that initView found.
        initPlayer();
        // TextUtils.isEmpty is true for both null and "", so a missing extra also leads to the id
        // path.
        if (TextUtils.isEmpty(videoUrl)){
            mDynamicId=getIntent().getIntExtra("id",0);
            http(GET_DYNAMIC);
        }else {
            startPlay(videoUrl);
        }

    }

    @Override
    protected void setListener() {

    }


    private void http(int what) {
        // The presenter is built once and reused by later calls, with this activity registered as
        // every view it reports to.
        if (mDynamicCommentPresenter == null) {
            mDynamicCommentPresenter = new DynamicCommentPresenter(this, this, this,this,null);
            mDynamicCommentPresenter.setGetDynamicZanView(this);
            mDynamicCommentPresenter.setMessageView(this);
        }
        Map<String, Object> map = new HashMap();
        map.put("dynamicId", mDynamicId);
        if (what == GET_DYNAMIC) {
            mDynamicCommentPresenter.getDynamicDetail(map);
        }
    }

    private void initPlayer(){
        // Turning the utility off stops sensor rotation from driving the screen, but onBackPressed
        // still reads its screen type.
        orientationUtils = new OrientationUtils(this, mVideoPlayer);
        orientationUtils.setEnable(false);
        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.setLooping(true);
    }

    private void startPlay(String url){
        // The empty title is never seen because initPlayer hid the title view.
        mVideoPlayer.setUp(url, true, "");
        mVideoPlayer.startPlayLogic();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mVideoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player held by the shared GSYVideoManager, not only this activity's view.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }


    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // In landscape, the first back press only leaves fullscreen through the player's own
            // button and is consumed; the next press finishes the activity.
            mVideoPlayer.getFullscreenButton().performClick();
            return;
        }
        // Detaches the player's callbacks before the activity finishes.
        mVideoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void reDynamicDetail(DynamicDetailsBean detailBean) {

    }

    @Override
    public void reDynamicZanList(DynamicsZanListInfo zanListInfo) {

    }

    @Override
    public void reComment(CommentListInfo commentListInfo) {

    }

    @Override
    public void zanSuccess(BaseData baseData) {
        // Like and unlike post the same empty event; nothing from baseData is passed along.
        EventBus.getDefault().post(new HomeRecommendEvent());
    }

    @Override
    public void cancelZanSuccess(BaseData baseData) {
        EventBus.getDefault().post(new HomeRecommendEvent());
    }

    @Override
    public void commentSuccess(BaseData detailBean) {

    }

    @Override
    public void sendSuccess(BaseData detailBean) {

    }
}
