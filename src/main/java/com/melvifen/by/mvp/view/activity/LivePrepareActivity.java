/*
 * Collects a cover, title, live type and, for game lives, a game before starting a live broadcast.
 * initData restores the last choices from SP_LivePrepare and sets up the agreement link. A tap on
 * start runs startLive's checks. It then either calls LivePushPresenter.startLive directly with
 * the saved cover URL, or first uploads the local cover file and makes the same call from
 * uploadSuccess with the returned URL. The startLive callback saves the choices back and opens the
 * game or camera anchor screen, chosen by live type.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.esy_pop.EasyPopup;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.SP_LivePrepare;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.EndLiveInfo;
import com.p.component_data.bean.StartLiveInfo;
import com.p.component_data.bean.UploadFilesResult;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.LiveContract;
import com.melvifen.by.mvp.contract.UploadFileContract;
import com.melvifen.by.mvp.presenter.LivePushPresenter;
import com.melvifen.by.mvp.view.fragment.live.GameSelectDialog;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 开播准备
 *
 */
public class LivePrepareActivity extends BaseActivity implements LiveContract.LiveView , UploadFileContract.UploadFileView {
    /**
     * START_LIVE and UPLOAD_IMG select the request made in http. REQUEST_GAME_PIC is the request
     * code matched in onActivityResult.
     */
    private final int START_LIVE = 1;
    private final int UPLOAD_IMG = 2;
    private final int REQUEST_GAME_PIC = 3;

    private TextView mTvType;
    private RelativeLayout mLLTitle;
    private TextView mTvLicense , mTvStartLive;
    private ImageView mImgBlurCover , mImgLiveCover;
    private EditText mEdTheme;
    private TextView mTvGamename ;

    private LivePushPresenter mLivePushPresenter;

    private int liveType;    //1--游戏直播  2--娱乐直播  -1--未确定
    private String imgUrl; //封面地址
    /**
     * -1 means no game is chosen; startLive rejects it for game lives, and selectType(2) resets
     * the value to -1.
     */
    private int gameId;
    private String mGameName; //游戏名称

    private String mTheme;
    private String filePath;//封面图片路径
    /**
     * Set once a new cover file is picked. It makes startLive upload filePath even when a saved
     * imgUrl exists.
     */
    private boolean isUpdateCover;
    private List<MultipartBody.Part> mPartList;
    @Override
    protected void initView() {
        mTvType = findViewById(R.id.live_type);
        mLLTitle = findViewById(R.id.dialog_live_title);
        mTvLicense = findViewById(R.id.tv_license);
        mTvStartLive = findViewById(R.id.start_live);
        mImgBlurCover = findViewById(R.id.img_bg);
        mImgLiveCover = findViewById(R.id.live_cover);
        mEdTheme = findViewById(R.id.ed_theme);
        mTvGamename = findViewById(R.id.tv_game_name);
        ImmersionBar.with(this)
                .titleBarMarginTop(mLLTitle)
                .init();
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        // Offsets 10 to 20 cover exactly the bracketed agreement title that follows the
        // ten-character prefix. Any change to the text must move both spans.
        SpannableString spannableString = new SpannableString("开播默认已阅读并同意《陪玩主播入驻协议》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.newStart(mContext , ConstantsUtil.USER_AGREEMENT ,"陪玩主播入驻协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        },10,20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.txt_5bf)),10,20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the title is
        // coloured but does not respond.
        mTvLicense.setMovementMethod(LinkMovementMethod.getInstance());
        mTvLicense.setText(spannableString);

        // Saved values are loaded first because the cover choice below depends on imgUrl.
        initLoadData();

        if (TextUtils.isEmpty(imgUrl)){
            PicUtils.blurBgPic(BanyouApplication.getInstance(), mImgBlurCover, R.drawable.ic_default_dynamic,0);
            PicUtils.showPic(BanyouApplication.getInstance(), mImgLiveCover, R.drawable.ic_default_dynamic,0);
        }else {
            String url = "" + imgUrl;
            PicUtils.blurBgPic(BanyouApplication.getInstance(), mImgBlurCover, url, R.drawable.ic_default_dynamic);
            PicUtils.showPic(BanyouApplication.getInstance(), mImgLiveCover, url, R.drawable.ic_default_dynamic);
        }

    }

    private void initLoadData(){
        imgUrl = SP_LivePrepare.getCover();
        mGameName = SP_LivePrepare.getGameName();
        String theme = SP_LivePrepare.getLiveTheme();
        mEdTheme.setText(theme);
        // gameId is read before selectType. A saved entertainment type then resets it to -1 and
        // clears the game name, so a stale game is never sent.
        gameId = SP_LivePrepare.getGameId();
        liveType = SP_LivePrepare.getLiveType();
        selectType(liveType);

        if (liveType == 1){
            if (TextUtils.isEmpty(mGameName)){
                mTvGamename.setText("选择游戏");
            }else {
                mTvGamename.setText("选择游戏:  "+mGameName);
            }
        }
        LogUtils.e(TAG ,"封面" + imgUrl);
    }

    private void saveLoadData(){
        SP_LivePrepare.setCover(imgUrl);
        SP_LivePrepare.setLiveType(liveType);
        // The game is only written for game lives. An earlier game therefore stays in
        // SP_LivePrepare, but selectType(2) clears it in memory on the next load.
        if (liveType == 1){
            SP_LivePrepare.setGameId(gameId);
            SP_LivePrepare.setGameName(mGameName);
        }
        SP_LivePrepare.setLiveTheme(mTheme);
    }

    private void http(int i){
        // The presenter is created on the first request and registered as both live view and
        // upload view, so the startLive and uploadSuccess callbacks reach this screen.
        if (mLivePushPresenter == null){
            mLivePushPresenter = new LivePushPresenter();
            mLivePushPresenter.setLiveView(this);
            mLivePushPresenter.setUploadFileView(this);
        }

        Map<String, Object> params = new HashMap<>();
        switch (i){
            case START_LIVE:
                params.put("theme" , mTheme);
                params.put("cover" , imgUrl);
                params.put("roomtype" , liveType);
                // gameId is only sent for game lives (type 1).
                if (liveType == 1){
                    params.put("gameId" , gameId);
                }
                mLivePushPresenter.startLive(params);
                break;
            case UPLOAD_IMG:
                // The loading indicator shown here is closed in uploadSuccess.
                showLoading();
                mLivePushPresenter.uploadFile(mPartList);
                break;
        }

    }

    @Override
    protected void setListener() {

        addDisPosable(RxView.clicks(mTvStartLive).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            startLive();
        }));

        //弹框选择直播类型
        addDisPosable(RxView.clicks(mTvType).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> EasyPopup.create()
                .setContentView(mContext,R.layout.pop_live_type)
                .setAnchorView(mTvType)
                .setAnimationStyle(R.style.TopPopAnim)
                .setOnViewListener((view1, mPopWindow) -> {
                    // Entertainment maps to type 2 and game to type 1. selectType updates the
                    // label and the game row to match.
                    view1.findViewById(R.id.tv_live_yule).setOnClickListener(v -> {
                        selectType(2);
                        mPopWindow.dismiss();
                    });
                    view1.findViewById(R.id.tv_live_game).setOnClickListener(v -> {
                        selectType(1);
                        mPopWindow.dismiss();
                    });
                }).setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply()
                .showAsDropDown()));
        addDisPosable(RxView.clicks(mImgLiveCover).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
        }));
        addDisPosable(RxView.clicks(mTvGamename).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            //选择游戏
            showGameSelect(getSupportFragmentManager());

        }));

        addDisPosable(RxView.clicks(findViewById(R.id.img_finish)).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            finish();
        }));

    }

    private void startLive(){
        // The checks run in this order: cover, title, type, game. The first failure shows its
        // toast and stops. A cover counts as present if either a saved URL or a local file path
        // exists.
        if (TextUtils.isEmpty(imgUrl) && TextUtils.isEmpty(filePath)){
            ToastUtils.showToastShort("请选择封面");
            return;
        }

        mTheme = mEdTheme.getText().toString() ;
        if (TextUtils.isEmpty(mTheme)){
            ToastUtils.showToastShort("直播标题不能少");
            return;
        }

        if (liveType==-1){
            ToastUtils.showToastShort("请选择直播类型");
            return;
        }

        if (liveType == 1 && gameId==-1){
            ToastUtils.showToastShort("请选择游戏");
            return;
        }

        // An existing URL is reused only when no new cover was picked. Otherwise the file is
        // uploaded first, and uploadSuccess starts the live with the returned URL. For example,
        // with imgUrl empty and filePath set, updatePhoto runs, then http(START_LIVE) follows once
        // the upload succeeds.
        if ( !TextUtils.isEmpty(imgUrl) && !isUpdateCover){
            http(START_LIVE);
        }else {
            updatePhoto();
        }
    }

    //选择游戏/娱乐直播
    private void selectType(int type){
        // A type other than 1 or 2 is only stored, and leaves the labels unchanged.
        liveType = type;
        if (liveType == 1){
            mTvGamename.setVisibility(View.VISIBLE);
            mTvType.setText("游戏直播");
        }else if (liveType == 2){
            mTvType.setText("娱乐直播");
            mTvGamename.setVisibility(View.INVISIBLE);
            mGameName = "";
            mTvGamename.setText("选择游戏:");
            gameId = -1;
        }
    }


    private void updatePhoto(){
        mPartList = new ArrayList<>();
        File file = new File(filePath);
        try {
            // The part goes in form field fileNames, with the file name passed through
            // hanzi2base64 and the type image/jpg. Any exception here is printed and no upload
            // starts, so the user sees no message.
            mPartList.add(MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64(file.getName()), RequestBody.create(MediaType.parse("image/jpg"), file)));
            http(UPLOAD_IMG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(TAG ,"result__>>"+requestCode+"_"+resultCode+"_");
        // A successful result shows filePath in both cover views and marks the cover as changed,
        // so the next start uploads it.
        if (resultCode == RESULT_OK &&  requestCode== REQUEST_GAME_PIC){
            PicUtils.showPic(mContext, mImgLiveCover ,filePath,0);
            PicUtils.blurBgPic(mContext,mImgBlurCover, filePath,0);
            isUpdateCover = true;
        }
    }

    /**
     * Saving before navigation lets the next prepare screen restore the theme, type, game and
     * cover, including a URL that was just uploaded. finish closes this screen.
     */
    @Override
    public void startLive(StartLiveInfo mInfo) {
        // The started live opens the anchor's screen of its type, which ends onto the summary.
        saveLoadData();
        Intent intent = new Intent(mContext, liveType == 1 ? LiveAnchorGameActivity.class : LiveAnchorCameraActivity.class);
        intent.putExtra("liveinfo", mInfo.getData());
        intent.putExtra("cover", imgUrl);
        startActivity(intent);
        finish();
    }

    @Override
    public void endLive(EndLiveInfo mInfo) {

    }


    private  void showGameSelect(FragmentManager fragmentManager) {

        // The lambda parameters shadow the fields, which is why this is written explicitly.
        GameSelectDialog.with(mContext).showDialog(fragmentManager, (gameId, mGameName) -> {
            this.gameId = gameId;
            this.mGameName = mGameName;
            mTvGamename.setText("选择游戏:  "+this.mGameName);
        });

    }
    @Override
    public void uploadSuccess(UploadFilesResult info) {
        closeLoading();
        // Only the first returned URL becomes the cover. A null or empty list shows a failure
        // toast, and the live is not started.
        if (info.getData()!=null && !info.getData().isEmpty()){
            imgUrl = info.getData().get(0);
            http(START_LIVE);
        }else {
            ToastUtils.showToastShort("开始失败，请联系客服");
        }
    }


    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_live_prepare;
    }


}
