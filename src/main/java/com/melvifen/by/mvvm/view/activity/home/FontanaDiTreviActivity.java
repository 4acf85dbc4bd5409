/*
 * Runs a wish-pool screen. It fetches pool details through the view model, shows the gift, wish
 * progress, participant count and two countdowns, and plays a looping video in an alpha-player
 * view. Input arrives three ways: the detail LiveData, custom IM messages keyed by an "mType"
 * field, and EventBus events. Most of these paths end in getDetails(), whose response comes back
 * through the LiveData observer and redraws the screen. initViews() must bind mBinding and create
 * the view model before any refresh runs, and onDestroy() removes the IM listener, cancels both
 * timers and releases the player.
 */
package com.melvifen.by.mvvm.view.activity.home;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.p.component_base.utils.ConstantsUtil;
import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.controller.PlayerController;
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType;
import com.ss.ugc.android.alpha_player.model.DataSource;
import com.ss.ugc.android.alpha_player.model.ScaleType;
import com.ss.ugc.android.alpha_player.player.DefaultSystemPlayer;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityFontanaDiTreviBinding;
import com.melvifen.by.dialog.WishTipsDialog;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.FonanDetailsBean;
import com.melvifen.by.mvvm.bean.WishNoticeBean;
import com.melvifen.by.mvvm.event.CLoseWishDialogEvent;
import com.melvifen.by.mvvm.event.TrevFountainRefreshEvent;
import com.melvifen.by.mvvm.event.WishPrizeNoticeEvent;
import com.melvifen.by.mvvm.event.updateWashBean;
import com.melvifen.by.mvvm.modelview.FonanaModelView;
import com.melvifen.by.mvvm.utils.DoubleUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.TimeUtils;
import com.melvifen.by.mvvm.view.dialog.wish.DialogWishList;
import com.melvifen.by.mvvm.view.dialog.wish.DialogWishPrizeResult;
import com.melvifen.by.mvvm.view.dialog.wish.DialogWishRecord;
import com.melvifen.by.mvvm.view.dialog.wish.DialogWishRule;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class FontanaDiTreviActivity extends MyBaseActivity {
    private ActivityFontanaDiTreviBinding mBinding;
    private FonanaModelView mFonanaModelView;
    /**
     * mCountDownTimer drives the round countdown in tvSecond, and showWishCountDown drives the
     * "wishing" countdown in tvShowOpenWish. Each is cancelled before it is replaced, so only one
     * tick stream writes to each view.
     */
    private CountDownTimer mCountDownTimer, showWishCountDown;

    private DialogWishList mDialogWishList;

    /**
     * The last detail response is cached here so the wish list dialog can be filled whenever it
     * opens, even between fetches.
     */
    private int currentProgress, total;
    private double useProgress;

    /**
     * When EventBus delivers an updateWashBean, the pool details are fetched again; the payload
     * itself is not read.
     */
    @Subscribe
    public void updateWash(updateWashBean bean) {

        getDetails();
    }

    /**
     * The player controller is created lazily in showMp4() and released in onDestroy().
     */
    private PlayerController mPlayerController;
    private DialogWishPrizeResult mDialogWishPrizeResult;
    private DialogWishRule mDialogWishRule;
    private DialogWishRecord mDialogWishRecord;
    private WishTipsDialog mWishTipsDialog;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fontana_di_trevi;
    }

    @Override
    protected void initData() {

    }

    /**
     * Handles incoming IM messages while the listener is registered. Only custom elements are
     * inspected; their bytes are read as a JSON object whose "mType" selects a refresh, a draw
     * countdown or a prize result.
     */
    private V2TIMAdvancedMsgListener timMessageListener = new V2TIMAdvancedMsgListener() {

        @Override
        public void onRecvNewMessage(V2TIMMessage imMessage) {
            if (imMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                V2TIMCustomElem v2TIMCustomElem = imMessage.getCustomElem();
                // The String constructor decodes the bytes with the platform default charset.
                String dataStr = new String(v2TIMCustomElem.getData());
                try {
                    JSONObject jsonObject = new JSONObject(dataStr);
                    String mType = jsonObject.optString("mType");
                    if ("trevFountain".equals(mType)) {
                        getDetails();
                    } else if ("trevFountainDraw".equals(mType)) {
                        // A repeated draw message restarts the countdown rather than running two
                        // timers on the same view.
                        if (showWishCountDown != null)
                            showWishCountDown.cancel();
                        // getInt throws JSONException when "drawDuration" is missing or not
                        // numeric; the catch below only prints it, so the countdown is skipped.
                        // For example, drawDuration 5 gives a 5000 ms timer ticking each second.
                        int aDouble1 = jsonObject.getInt("drawDuration");
                        showWishCountDown = new CountDownTimer(aDouble1 * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Integer division truncates: the first tick arrives just under
                                // 5000 ms, so the label shows 4 rather than 5.
                                mBinding.tvShowOpenWish.setText("正在许愿（" + (millisUntilFinished / 1000) + "）");
                                mBinding.tvShowOpenWish.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onFinish() {
                                mBinding.tvShowOpenWish.setVisibility(View.GONE);
                            }
                        };
                        showWishCountDown.start();
                    } else if ("trevFountainResult".equals(mType)) {
                        // The whole message JSON is mapped onto WishNoticeBean and posted on
                        // EventBus, where wishPrizeNoticeEvent() in this class opens the result
                        // dialog.
                        Gson gson = BanyouApplication.getGson();
                        WishNoticeBean wishNoticeBean = gson.fromJson(jsonObject.toString(), WishNoticeBean.class);
                        WishPrizeNoticeEvent wishPrizeNoticeEvent =new WishPrizeNoticeEvent();
                        wishPrizeNoticeEvent.mWishNoticeBean = wishNoticeBean;
                        EventBus.getDefault().post(wishPrizeNoticeEvent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    };
    // Directory the animation video is copied to from assets
    private String baseURl = "/storage/emulated/0/";

    // Copies an asset stream to the given file path
    public void CopyFile(InputStream myInput, String filename) {

        try {
            File file = new File(baseURl + "xy.mp4");
            if (!file.exists()) {
                file.createNewFile();
            }
            // The output stream opens the path given by the caller; opening truncates any existing
            // file at that path.
            OutputStream myOutput = new FileOutputStream(filename);
            try {
                byte[] buffer = new byte[1024];
                int length;
                // The copy runs in 1024-byte chunks until read() signals the end of the stream.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
            } finally {
                // The finally block closes both streams even when a read or write throws.
                myInput.close();
                myOutput.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // A partial file left by a failed copy is deleted, so the exists() check in showMp4()
            // copies it again next time instead of playing a truncated video.
            new File(filename).delete();
        }
    }

    /**
     * Copies the video from assets if it is not on storage yet, sets up the
     * alpha player once and starts playing the video.
     *
     * @param fileName
     */
    private void showMp4(String fileName) {
        // The copy happens only when the file is absent, so later calls reuse the file already on
        // storage.
        File file = new File(baseURl + fileName);
        if (!file.exists()) {
            try {
                InputStream open = getAssets().open(fileName);
                CopyFile(open, baseURl + fileName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The controller and its callbacks are set up once; repeat calls skip this block and only
        // start playback again.
        if (null == mPlayerController) {
            mPlayerController = new PlayerController(this, this, AlphaVideoViewType.GL_TEXTURE_VIEW, new DefaultSystemPlayer());

            mPlayerController.setPlayerAction(new IPlayerAction() {
                @Override
                public void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType) {
                    Log.e("mPlayerController", "call onVideoSizeChanged(), " +
                            "videoWidth " + videoWidth +
                            "videoHeight" + videoHeight +
                            " scaleType " + scaleType);
                }

                @Override
                public void startAction() {
                    Log.e("mPlayerController", "startAction");
                }

                @Override
                public void endAction() {
                }
            });

            mPlayerController.setMonitor(new IMonitor() {

                @Override
                public void monitor(boolean isHardwardDecoder, String scaleType, int accurateSeek, int localFile, String msg) {
                    Log.e("mPlayerController", "monitor------" + msg);
                }
            });
            // The rendering view is placed inside videoContentRl, so the video draws within that
            // container.
            mPlayerController.attachAlphaView(mBinding.videoContentRl);


        }
        startVideoGift(fileName);
    }

    private void startVideoGift(String fileName) {
        DataSource dataSource = new DataSource();
        // The player resolves the file as baseDir plus the path. The same file serves both
        // orientations, aspect-filled, and looping keeps the animation repeating until the
        // controller is released.
        dataSource.baseDir = baseURl;


        dataSource.setPortPath(fileName);
        dataSource.setLandPath(fileName);

        dataSource.setLandScaleType(ScaleType.ScaleAspectFill);
        dataSource.setPortScaleType(ScaleType.ScaleAspectFill);

        dataSource.setLooping(true);
        mPlayerController.start(dataSource);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        // Registering the listener first lets IM messages update this screen while it lives;
        // onDestroy() removes it again.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(timMessageListener);
        // dataBinding comes from the base class, and every later mBinding access depends on this
        // cast having run.
        mBinding = (ActivityFontanaDiTreviBinding) dataBinding;
        mBinding.tvShowOpenWish.setVisibility(View.GONE);
        mFonanaModelView = new FonanaModelView(getApplication(), this);
        addClick(mBinding.ivBack, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        mFonanaModelView.getFonanDetailsBeanMutableLiveData().observe(FontanaDiTreviActivity.this, new Observer<FonanDetailsBean>() {
            @Override
            public void onChanged(FonanDetailsBean fonanDetailsBean) {
                // Only code 0 updates the screen; any other code leaves the previous values in
                // place.
                if (fonanDetailsBean.getCode() == 0) {
                    // Type 2 starts the draw countdown. For other types tvShowOpenWish keeps its
                    // current state, which is hidden after initViews().
                    if (fonanDetailsBean.getData().getType() == 2) {
                        mBinding.tvShowOpenWish.setVisibility(View.VISIBLE);
                        if (showWishCountDown != null)
                            showWishCountDown.cancel();
                        showWishCountDown = new CountDownTimer(fonanDetailsBean.getData().getDrawDuration() * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Adding 300 ms before dividing offsets the tick delay. A first
                                // tick at 4990 ms gives (4990 + 300) / 1000 = 5, so a 5-second
                                // draw starts at 5, unlike the IM-driven timer.
                                mBinding.tvShowOpenWish.setText("正在许愿（" + ((millisUntilFinished + 300) / 1000) + "）");
                                mBinding.tvShowOpenWish.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onFinish() {
                                mBinding.tvShowOpenWish.setVisibility(View.GONE);
                            }
                        };
                        showWishCountDown.start();
                    }
                    FonanDetailsBean.DataBean data = fonanDetailsBean.getData();
                    PicUtils.showPic(mBinding.ivGift, data.getGiftImg());
                    mBinding.tvGiftName.setText(data.getGiftName());
                    // Progress and price arrive as strings and are parsed as doubles before
                    // formatting, shown as "current/total".
                    mBinding.tvWishValue.setText(DoubleUtils.showDoubleValue(Double.parseDouble(data.getCurrentProgress())) + "/" + DoubleUtils.showDoubleValue(Double.parseDouble(data.getTotalProgress())));
                    mBinding.tvGiftPrice.setText(DoubleUtils.showDoubleValue(Double.parseDouble(data.getGiftPrice())) + "星钻");
                    mBinding.tvUserProbability.setText("当前已投入" + data.getUserProgress() + "许愿值");
                    mBinding.tvUserCount.setText(data.getUserCount() + "");


                    currentProgress = data.getUserProgress();
                    // The cast truncates: a total of "100.9" becomes 100.
                    total = (int) Double.parseDouble(data.getTotalProgress());
                    useProgress = Double.parseDouble(data.getCurrentProgress());
                    // An already-open wish list dialog receives the new values immediately.
                    if (null != mDialogWishList) {
                        mDialogWishList.setUserProgress(currentProgress);
                        mDialogWishList.setTotal(total);
                        mDialogWishList.setUseProgress(useProgress);
                    }
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    // The duration is taken as seconds. The previous round timer is cancelled
                    // above, and onFinish does nothing, so the last text written by onTick stays
                    // on screen.
                    mCountDownTimer = new CountDownTimer(data.getDuration() * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            mBinding.tvSecond.setText(TimeUtils.secToTime((int) millisUntilFinished));
                        }

                        @Override

                        public void onFinish() {

                        }
                    };
                    mCountDownTimer.start();
                }

            }
        });

        // The toast appears as soon as the request is issued, before the response arrives.
        mBinding.refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDetails();
                ToastUtil.toastShortMessage("刷新成功");
            }
        });
        addClick(mBinding.tvWishRecord, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Tapping a tab highlights it and resets the other one; cLoseWishDialogEvent()
                // resets both when the dialog closes.
                mBinding.tvWishRecord.setBackgroundResource(R.drawable.shape_d84fff_5_radius);
                mBinding.tvWishRule.setBackgroundResource(R.drawable.shape_ffffff_5_radius_apha_80);
                if (null == mDialogWishRecord)
                    mDialogWishRecord = new DialogWishRecord();
                mDialogWishRecord.show(getSupportFragmentManager());
            }
        });
        addClick(mBinding.tvWishRule, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                mBinding.tvWishRule.setBackgroundResource(R.drawable.shape_d84fff_5_radius);
                mBinding.tvWishRecord.setBackgroundResource(R.drawable.shape_ffffff_5_radius_apha_80);
                WebViewActivity.newStart(getActivity(), ConstantsUtil.WISH_RULE_URL, "许愿规则");
            }
        });

        // One dialog instance is reused. The cached progress values are pushed after show(), so
        // each opening reflects the latest response.
        addClick(mBinding.layoutWish, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mDialogWishList == null)
                    mDialogWishList = new DialogWishList();
                mDialogWishList.show(getSupportFragmentManager());
                mDialogWishList.setUserProgress(currentProgress);
                mDialogWishList.setTotal(total);
                mDialogWishList.setUseProgress(useProgress);
            }
        });
        // The initial fetch is issued before the video starts, so both load in parallel.
        getDetails();
        showMp4("xy.mp4");

    }

    /**
     * Runs when EventBus delivers a CLoseWishDialogEvent and clears the tab highlight set by the
     * record and rule clicks.
     */
    @Subscribe
    public void cLoseWishDialogEvent(CLoseWishDialogEvent closeWishDialogEvent) {
        mBinding.tvWishRule.setBackgroundResource(R.drawable.shape_ffffff_5_radius_apha_80);
        mBinding.tvWishRecord.setBackgroundResource(R.drawable.shape_ffffff_5_radius_apha_80);
    }

    /**
     * An empty parameter map is sent; the result arrives asynchronously through the observer
     * registered in initViews().
     */
    private void getDetails() {
        mFonanaModelView.detail(new HashMap<String, Object>());
    }

    /**
     * Prize flow: any open wish list is dismissed, the result dialog is reused with the new
     * notice, and details are fetched again 2500 ms later.
     */
    @Subscribe
    public void wishPrizeNoticeEvent(WishPrizeNoticeEvent wishPrizeNoticeEvent) {

        if (null != mDialogWishList)
            mDialogWishList.dismiss();
        if (null == mDialogWishPrizeResult) {
            mDialogWishPrizeResult = new DialogWishPrizeResult();
        }
        mDialogWishPrizeResult.setWishNoticeBean(wishPrizeNoticeEvent.mWishNoticeBean);
        mDialogWishPrizeResult.show(getSupportFragmentManager());
        // Posting through a view runs the refresh on the main thread after the delay.
        mBinding.refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDetails();
            }
        },2500);

    }
    /**
     * An external TrevFountainRefreshEvent triggers a fresh detail fetch.
     */
    @Subscribe
    public void trevFountainRefreshEvent(TrevFountainRefreshEvent trevFountainRefreshEvent){
        getDetails();
    }

    /**
     * Cleanup undoes everything initViews() and showMp4() started, so no IM callback, timer tick
     * or player keeps touching this activity's views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(timMessageListener);

        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
        if (null != showWishCountDown) {
            showWishCountDown.cancel();
        }

        // The controller exists only if showMp4() ran, hence the null check.
        if (mPlayerController != null) {
            mPlayerController.release();
        }
    }
}
