/*
 * Runs the form where a user applies for a game skill listing or, when launched in edit mode,
 * changes an existing one. initView binds the views, initDataView reads the launch extras,
 * prefills the form in edit mode and requests the game's rank list, and the click handlers fill
 * shared fields such as price, unit, weekSeries, time, the chosen rank and the voice paths. On
 * submit, a local screenshot is compressed with Luban and uploaded through the presenter.
 * uploadSuccess then sends either the new application (http(APPLY_GAME_ANCHOR)) or the edit
 * (sumbitModift). A 15-second voice clip can be recorded with MediaRecorder, played back with
 * MediaPlayer and uploaded, and its URL and length go along with either request.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LogUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.GameDanGradingInfo;
import com.p.component_data.bean.ModifyGameInfo;
import com.p.component_data.bean.UploadFilesResult;
import com.p.component_retrofit.BuildParams;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.GameDanGradingListAdapter;
import com.melvifen.by.mvp.contract.ApplyGameAnchorContract;
import com.melvifen.by.mvp.contract.GetGameDanGradingContract;
import com.melvifen.by.mvp.contract.UpdateHeadImgContract;
import com.melvifen.by.mvp.contract.UploadFileContract;
import com.melvifen.by.mvp.model.GetModifyGameInfoModel;
import com.melvifen.by.mvp.model.UpdateSkillModel;
import com.melvifen.by.mvp.presenter.IdentityAnchorGamePresenter;
import com.melvifen.by.mvp.presenter.ModifySkillPresenter;
import com.melvifen.by.mvp.view.design.OrderTimeDialog;
import com.melvifen.by.mvp.view.design.PriceDialog;
import com.melvifen.by.mvp.view.design.WeekSelectDialog;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.model.UploadFileModel;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.WeekUtils;
import com.melvifen.by.mvvm.widget.CircularProgressView;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CustomAdapt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/*
 * 游戏达人申请页面
 * */
public class IdentityGameAnchorActivity extends BaseActivity implements
        GetGameDanGradingContract.GetDanGradingView,
        ApplyGameAnchorContract.ApplyGameAnchorView,
        UploadFileContract.UploadFileView, UpdateHeadImgContract.UpdateHeadImgView,CustomAdapt {


    private final int REQUEST_GAME_PIC = 1;
    private final int REQUEST_HEAD_PIC = 2;
    /**
     * Action codes dispatched by http(): 0 fetches the rank list, 1 sends a new application, 3
     * uploads the compressed screenshot and 4 sends an edit. They only need to differ from each
     * other inside that switch.
     */
    private final int GET_DAN_GRADING = 0;
    private final int APPLY_GAME_ANCHOR = 1;
    private final int UPLOAD_FILE = 3;
    private final int MODIFY_SKILL = 4;
    private final int IMAGE_PICKER = 4369;
    private CustomTitleBar mCustomTitleBar;
    /**
     * Game id from the "id" extra, or -1 when it is absent. It keys the rank-list request and is
     * the gameId value that both the apply request and the edit request finally send.
     */
    private int mApplyGameId;

    private ImageView mImgGamePic;//游戏截屏
    private TextView mTvDanGrading;//游戏段位
    private String mDan;
    /**
     * Built in reDanGrading only when the server returns ranks. While it is null, showDanGrading
     * shows the no-data text instead of the list.
     */
    private GameDanGradingListAdapter mGameDanGradingListAdapter;
    /**
     * Created on the first open and reused afterwards. A tap on a rank item dismisses it.
     */
    private NiceDialog mMSelectDanGradingDialog;
    /**
     * Rank options shown to the user: the server list without its first entry. It is null until
     * the rank response arrives. An empty list means neither submit path asks for a rank.
     */
    private List<GameDanGradingInfo.DataBean.DanBean> mDanBeans;

    private IdentityAnchorGamePresenter mAnchorGamePresenter;
    private ModifySkillPresenter mModifySkillPresenter;
    /**
     * Parts for the screenshot upload, rebuilt on each compression success so that only the latest
     * image is sent by http(UPLOAD_FILE).
     */
    private List<MultipartBody.Part> mPartList;
    /**
     * The tapped rank. Its id is sent as "dan" whenever mDanBeans is non-empty.
     */
    private GameDanGradingInfo.DataBean.DanBean mSelectDanBean;
    /**
     * Combined order time as "series|time" with all spaces removed, rebuilt on every submit.
     */
    private String mOrdertime;
    private TextView mTvIdentityStart;
    /**
     * Price and unit come from PriceDialog or from the loaded skill. They are sent as separate
     * fields and shown together as "price/unit".
     */
    private String mPrice;
    private String mUnit;
    private LinearLayout mLlPrice;
    private LinearLayout mLlTime;

    private TextView mTvSelectPrice;
    private TextView mTvSelecTime;
    /**
     * Screenshot URL sent as gameScreenshots. It is set from the first upload result, or copied
     * from mGamePicPath when an edit keeps an image that is already remote.
     */
    private String mUploadGamePic;
    private UpdateSkillModel mUpdateSkillModel;
    private LinearLayout layoutVoice,layoutCreateVoice;

    @Override
    protected void initView() {
        mCustomTitleBar = findViewById(R.id.mCustomTitleBar);
        mCustomTitleBar.setCenterText("技能认证");
        // Only the left button acts: it closes the page without saving.
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });

        mTvDanGrading = findViewById(R.id.identity_tv_dan_grading);
        mImgGamePic = findViewById(R.id.identity_game_pic);
        mIvGameHover = findViewById(R.id.iv_game_cover);
        mCircularProgressView = findViewById(R.id.progress);
        ivStartRecord = findViewById(R.id.iv_start_record);
        tvSecond = findViewById(R.id.tv_second);
        layoutVoice = findViewById(R.id.layout_voice);
        ivDelVoice = findViewById(R.id.iv_del_voice);
        tvVoiceTime = findViewById(R.id.tv_voice_time);
        mGifImageView = bindViewById(R.id.iv_play_anim);

        // Shared progress dialog, shown while the voice file uploads.
        progressDialog = new EnterChatRoomProgressDialog(this);

        mTvIdentityStart = findViewById(R.id.identity_game_anchor_apply);
        mLlPrice = findViewById(R.id.modify_ll_price);
        mTvSelectPrice = findViewById(R.id.modify_tv_select_price);
        mLlTime = findViewById(R.id.modify_ll_time);
        ivRecordFinish = findViewById(R.id.iv_record_finish);
        mTvSelecTime = findViewById(R.id.modify_tv_select_time);
        layoutModifyWeek = findViewById(R.id.layout_modify_week);
        modifyTvSelect_week = findViewById(R.id.modify_tv_select_week);
        layoutReset = findViewById(R.id.layout_reset);
        layoutFinsh = findViewById(R.id.layout_finsh);
        layoutCreateVoice = findViewById(R.id.layout_create_voice);
        tvRecordStatus = findViewById(R.id.tv_record_status);
        layoutPlayVoice=findViewById(R.id.layout_play_voice);
        // These two models are called directly, not through the presenter: one for the voice
        // upload and one for the edit submission.
        mUploadFileModel = new UploadFileModel();
        mUpdateSkillModel = new UpdateSkillModel();


        // initDataView relies on mCustomTitleBar and mTvIdentityStart being bound above, because
        // edit mode changes their text.
        initDataView();
        setViewOnClick();
    }

    private LinearLayout layoutReset,layoutFinsh;
    /**
     * Each selector row is throttled with throttleFirst, so further taps within two seconds of the
     * first are dropped and a dialog is not opened twice. The voice controls are wired through
     * addClick.
     */
    private void setViewOnClick() {
        addDisPosable(RxView.clicks(mLlPrice)
                .throttleFirst(2L, TimeUnit.SECONDS).subscribe(unit -> {
                    showPriceAndUnitDialog();
                }));

        addDisPosable(RxView.clicks(mLlTime)
                .throttleFirst(2L, TimeUnit.SECONDS).subscribe(unit -> {
                    showOrderTimeDialog();
                }));

        addDisPosable(RxView.clicks(mTvDanGrading)
                .throttleFirst(2L, TimeUnit.SECONDS).subscribe(unit -> showDanGrading()));

        addDisPosable(RxView.clicks(layoutModifyWeek)
                .throttleFirst(2L, TimeUnit.SECONDS).subscribe(unit -> {
                    showWeekDialog();
                }));


        // Confirms a finished take: it swaps the recorder panel for the playback panel and uploads
        // fileVoicePath as one audio part under the form field "fileNames", with the file name
        // passed through StringUtils.hanzi2base64. The progress dialog stays up until next or
        // error dismisses it.
        addClick(ivRecordFinish, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                layoutVoice.setVisibility(View.VISIBLE);
                layoutCreateVoice.setVisibility(View.GONE);
                //开始上传
                List<MultipartBody.Part> parts = new ArrayList<>();
                File file = new File(fileVoicePath);
                MultipartBody.Part part = MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64(file.getName()), RequestBody.create(MediaType.parse("audio/*"), file));
                parts.add(part);
                progressDialog.setText("正在上传...");
                EnterChatRoomProgressDialog.show(progressDialog, IdentityGameAnchorActivity.this);
                mUploadFileModel.uploadFile(parts, new MySubscriber() {
                    @Override
                    public void next(BaseData o2) {
                        UploadFilesResult o = (UploadFilesResult) o2;
                        // Only the first returned URL is kept. It is what the apply and edit
                        // requests send as "voice".
                        httpVoiceFilePath = o.getData().get(0);
                        ToastUtil.toastShortMessage("语音上传成功");
                        EnterChatRoomProgressDialog.dissmiss(progressDialog);
                    }

                    @Override
                    public void error(BaseData s) {
                        // On failure httpVoiceFilePath keeps its earlier value, so voice fields go
                        // out only if an earlier upload or the loaded skill set them.
                        Log.e("BaseData", s.toString());
                        EnterChatRoomProgressDialog.dissmiss(progressDialog);
                        ToastUtil.toastShortMessage("语音上传失败");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

            }
        }, 1);

        /*
         * 重新录制
         * */
        addClick(layoutReset, new Consumer() {
            // Discards the finished take. Clearing both paths means no voice is sent until a new
            // one is uploaded, and hiding the reset and finish buttons returns the recorder panel
            // to its look before recording.
            @Override
            public void accept(Object o) throws Exception {
                fileVoicePath = null;
                layoutReset.setVisibility(View.GONE);
                layoutFinsh.setVisibility(View.GONE);
                isStart = false;
                httpVoiceFilePath="";
                ivStartRecord.setImageResource(R.drawable.sound_recording);
                tvSecond.setText("00:00");
                tvSecond.setVisibility(View.VISIBLE);
                tvRecordStatus.setText("点击开始录音");
            }
        }, 1);

        /*
         * 删除录音
         * */
        addClick(ivDelVoice, new Consumer() {
            // Removes the voice from view and returns to the recorder panel with the idle prompt
            // and a 00:00 counter.
            @Override
            public void accept(Object o) throws Exception {
                fileVoicePath = "";
                isStart = false;
                layoutCreateVoice.setVisibility(View.VISIBLE);
                layoutVoice.setVisibility(View.GONE);
                layoutFinsh.setVisibility(View.GONE);
                layoutReset.setVisibility(View.GONE);
                ivStartRecord.setImageResource(R.drawable.sound_recording);
                tvSecond.setText("00:00");
                tvSecond.setVisibility(View.VISIBLE);
                tvRecordStatus.setText("点击开始录音");
                // The player is released here only while it is playing. A stopped player is left
                // for the play handler or onDestroy to release.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        }, 1);

        /*
         * 开始播放录音
         * */
        addClick(layoutPlayVoice, new Consumer() {
            // Plays fileVoicePath. That is the local recording, or, after an edit load, the voice
            // URL from the server. prepare() runs synchronously on this thread before start().
            @Override
            public void accept(Object o) throws Exception {
                // Any earlier player is released before a new player restarts the same
                // file from the beginning.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.play_voice_yellow_gif);
                // The GIF runs at half speed while audio plays. The completion listener swaps it
                // for the static icon, and it is set before start() so that even a very short clip
                // resets the icon.
                gifDrawable.setSpeed((float) 0.5);
                mGifImageView.setImageDrawable(gifDrawable);
                gifDrawable.start();
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(fileVoicePath);
                mediaPlayer.setLooping(false);
                mediaPlayer.prepare();
                ToastUtil.toastShortMessage("开始播放");
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mGifImageView.setImageResource(R.drawable.play_green_voice);
                    }
                });
                mediaPlayer.start();
            }
        });
    }

    /********************
     *
     * 根据不同类型数据设置点击选择
     *
     * ************************/
    private void showPriceAndUnitDialog() {
        // Stores the choice for the request maps and the label. For example, price "10" and unit
        // "u" are shown as "10/u".
        PriceDialog.with(mContext).initDiloag()
                .setSelectPriceAndUnitCallback((price, unit) -> {
                    LogUtils.e("mPrice,mUnit-->" + price + unit);
                    this.mPrice = price;
                    this.mUnit = unit;
                    mTvSelectPrice.setText(price + "/" + unit);
                })
                .show(getSupportFragmentManager());
    }

    /********************
     *
     * 根据不同类型数据设置点击选择
     *
     * ************************/
    private void showOrderTimeDialog() {
        // Only the time string is kept; the type argument is unused. It is joined with weekSeries
        // at submit time.
        OrderTimeDialog.with(mContext).initDialog()
                .setSelectOrderTimeCallback((type, time) -> {
                    this.time=time;
                    mTvSelecTime.setText(time);
                })
                .show(getSupportFragmentManager());
    }

    private String weekSeries;
    private TextView modifyTvSelect_week;
    private LinearLayout layoutModifyWeek;
    /********************
     *
     * 周期选择
     *
     * ************************/
    private void showWeekDialog() {
        // week is the display text for the label, while series is the value stored for orderTime.
        WeekSelectDialog.with(mContext).initDiloag()
                .setISelectTimeListener(new WeekSelectDialog.ISelectTime() {
                    @Override
                    public void selectTime(String week, String series) {
                        IdentityGameAnchorActivity.this.modifyTvSelect_week.setText(week);
                        IdentityGameAnchorActivity.this.weekSeries = series;
                    }
                })
                .show(getSupportFragmentManager());
    }

    private GetModifyGameInfoModel mGameModifyGameInfoModel;
    private String time;
    /**
     * Both come from extras only in edit mode (default -1) and identify the skill being edited in
     * the load and submit requests.
     */
    private int mHid;
    private int mGameId;

    private boolean isModify = false; //是否为修改技能
    /**
     * Reads the launch extras. In edit mode it also loads the existing skill asynchronously to
     * prefill the form. The rank list is requested in both modes.
     */
    private void initDataView() {
        mApplyGameId = getIntent().getIntExtra("id", -1);
        isModify = getIntent().getBooleanExtra("isModify", false);
        if (isModify) {
            mHid = getIntent().getIntExtra("hid", -1);
            mGameId = getIntent().getIntExtra("gameId", -1);

            mCustomTitleBar.setCenterText("技能认证");
            mTvIdentityStart.setText("确定修改");

            /*
             * 获取技能修改信息
             * */
            mGameModifyGameInfoModel = new GetModifyGameInfoModel();
            Map<String, Object> map = new HashMap<>();
            map.put("gameId", mGameId);
            map.put("hid", mHid);
            mGameModifyGameInfoModel.getModifyGameInfo(map)
                    .subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber() {
                @Override
                public void next(BaseData o) {
                    ModifyGameInfo modifyGameInfo = (ModifyGameInfo) o;
                    ModifyGameInfo.DataBean data = modifyGameInfo.getData();
                    IdentityGameAnchorActivity.this.mPrice = data.getPrice() + "";
                    IdentityGameAnchorActivity.this.mUnit = data.getUnit();
                    IdentityGameAnchorActivity.this.mTvSelectPrice.setText(mPrice + "/" + mUnit);
                    // The stored order time has the form "series|time", the same shape the submit
                    // code builds. Index 0 feeds weekSeries and index 1 feeds time.
                    IdentityGameAnchorActivity.this.weekSeries = data.getOrderTime().split("\\|")[0];
                    IdentityGameAnchorActivity.this.time = data.getOrderTime().split("\\|")[1];
                    IdentityGameAnchorActivity.this.mTvSelecTime.setText(time);
                    IdentityGameAnchorActivity.this.modifyTvSelect_week.setText(WeekUtils.toWeek(weekSeries));
                    // The remote screenshot URL becomes mGamePicPath, so modifySkill sees "http"
                    // and submits it without compressing again.
                    PicUtils.showPic(mImgGamePic, data.getSnapshot());
                    IdentityGameAnchorActivity.this.mImgGamePic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    IdentityGameAnchorActivity.this.mGamePicPath = data.getSnapshot();

                    // The playback panel replaces the recorder only when a voice URL exists. The
                    // length is zero-padded, so 7 shows as "07’’".
                    if (!TextUtils.isEmpty(data.getVoice())){
                        layoutCreateVoice.setVisibility(View.GONE);
                        layoutVoice.setVisibility(View.VISIBLE);
                        if (data.getVoiceTime()<10){
                            tvVoiceTime.setText("0"+data.getVoiceTime()+"’’");
                        }else {
                            tvVoiceTime.setText(data.getVoiceTime()+"’’");
                        }
                    }

                    httpVoiceFilePath = data.getVoice();

                    // The remote URL serves as the playback source for the play handler, and as
                    // httpVoiceFilePath so that an unchanged voice is sent again on submit along
                    // with its loaded voiceTime.
                    fileVoicePath=data.getVoice();
                    httpVoiceFilePath=fileVoicePath;
                    voiceTime=data.getVoiceTime();

                }

                // A failed load is ignored, which leaves the form as initView set it.
                @Override
                public void error(BaseData o) {

                }
            });
        }
        // The rank list is needed in both modes, because the submit checks depend on whether it is
        // empty.
        http(GET_DAN_GRADING);
    }

    /*
     * 上传语音
     * **/
    private UploadFileModel mUploadFileModel;
    private EnterChatRoomProgressDialog progressDialog;
    private MediaPlayer mediaPlayer;
    private MediaRecorder mMediaRecorder;
    private String fileName;
    private String fileVoicePath; //录音的本地路径
    private String httpVoiceFilePath;//录音网络路径
    private ImageView ivStartRecord,ivRecordFinish;
    private TextView tvSecond;
    private TextView tvVoiceTime;
    private CircularProgressView mCircularProgressView;
    private boolean isStart = false;
    private CountDownTimer mCountDownTimer;
    private GifImageView mGifImageView;
    private TextView tvRecordStatus;
    private LinearLayout layoutPlayVoice;
    private int voiceTime;
    private ImageView ivDelVoice;

    /**
     * Starts a take capped at 15 seconds. A 15 s CountDownTimer ticking every second drives the
     * progress ring and counter and calls stopRecord() when it finishes. Any earlier timer is
     * cancelled first and voiceTime restarts at 0.
     */
    public void startRecord() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        tvSecond.setVisibility(View.VISIBLE);
        voiceTime=0;
        mCountDownTimer = new CountDownTimer(15000, 1000) { // 两个参数分别是总倒数时间和每次减少时间
            @Override
            public void onTick(long millisUntilFinished) {
                // l is the whole number of seconds left. At 11800 ms, l is 11, elapsed is 15 - 11
                // = 4, and the counter shows "00:04". After 3 ticks the ring is at 3 / 15 * 100 =
                // 20.
                long l = millisUntilFinished / 1000;
                voiceTime++;
                mCircularProgressView.setVisibility(View.VISIBLE);
                mCircularProgressView.setProgress((int) (voiceTime * 1.0f / 15 * 100));

                if (15 - l < 10) {
                    tvSecond.setText("00:0" + (15 - l));
                } else {
                    tvSecond.setText("00:" + (15 - l));
                }

            }

            @Override
            public void onFinish() {
                ToastUtil.toastShortMessage("录音结束");
                stopRecord();
            }
        };
        mCountDownTimer.start();
        // An existing recorder is reused. stopRecord and onRecordFailed null it out, so a fresh
        // one is built after either.
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        try {

            // 设置麦克风
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);

            // 输出格式 MPEG_4
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            // MediaRecorder needs the source set before the format and the encoder set after it.
            // Otherwise it throws IllegalStateException, which the catch below turns into
            // onRecordFailed().
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            // The file is named from the current time, for example "20240101_093000.m4a", at the
            // root of external storage.
            fileName = DateFormat.format("yyyyMMdd_HHmmss", calendar) + ".m4a";
            fileVoicePath = Environment.getExternalStorageDirectory().getPath() + "/" + fileName;


            mMediaRecorder.setOutputFile(fileVoicePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IllegalStateException e) {
            Log.i(TAG, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            onRecordFailed();
        } catch (IOException e) {
            Log.i(TAG, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            onRecordFailed();
        }
    }

    /**
     * Undoes a failed start. It stops the timer, releases the recorder so the next start builds a
     * new one, clears the path and puts the UI back to the idle prompt.
     */
    private void onRecordFailed() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        fileVoicePath = "";
        isStart = false;
        mCircularProgressView.setVisibility(View.INVISIBLE);
        ivStartRecord.setImageResource(R.drawable.sound_recording);
        tvSecond.setText("00:00");
        tvRecordStatus.setText("点击开始录音");
        ToastUtil.toastShortMessage("录音失败");
    }

    /**
     * Ends the take, whether the timer ran out or not, and switches the UI to the listen state
     * with the finish and reset buttons. The length is zero-padded: 7 gives "07’’" and 12 gives
     * "12’’".
     */
    public void stopRecord() {
        isStart = false;
        tvRecordStatus.setText("试听");
        mCircularProgressView.setVisibility(View.INVISIBLE);
        ivStartRecord.setImageResource(R.drawable.record_lister);
        layoutFinsh.setVisibility(View.VISIBLE);
        layoutReset.setVisibility(View.VISIBLE);
        tvSecond.setVisibility(View.INVISIBLE);
        if (voiceTime<10){
            tvVoiceTime.setText("0"+voiceTime+"’’");
        }else {
            tvVoiceTime.setText(voiceTime+"’’");
        }

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        try {
            // MediaRecorder.stop() throws a RuntimeException when, for example, no valid audio was
            // captured. The catch then resets and releases the recorder, deletes the partial file
            // and empties fileVoicePath.
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
        } catch (RuntimeException e) {
            Log.e(TAG, e.toString());
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            File file = new File(fileVoicePath);
            if (file.exists()) {
                file.delete();
            }
            fileVoicePath = "";
        }
    }

    @Override
    protected void setListener() {
        addDisPosable(RxView.clicks(mImgGamePic)
                .throttleFirst(2L, TimeUnit.SECONDS).subscribe(unit -> {

                }));

        // The submit button branches on edit mode. The two-second throttle keeps a double tap from
        // starting two uploads.
        addDisPosable(RxView.clicks(mTvIdentityStart)
                .throttleFirst(2L, TimeUnit.SECONDS).subscribe(unit -> {
                    if (isModify) {
                        modifySkill();
                    } else {
                        startIdentityGame();
                    }
                }));

        // Opens the game cover URL that came with the rank response.
        addDisPosable(RxView.clicks(mIvGameHover)
                .throttleFirst(2L, TimeUnit.SECONDS).subscribe(unit -> {
                    PictureActivity.start(mContext, mImgCoverUrl);
                }));

    }

    /*
     * 修改
     * */
    private void modifySkill() {
        // Validates the edit form. A screenshot path without "http" is local, so it is compressed
        // and uploaded, and the request reaches sumbitModift through uploadSuccess. A remote URL
        // is reused and submitted at once. Unlike startIdentityGame, this path does not check the
        // order time.
        if (TextUtils.isEmpty(weekSeries)) {
            ToastUtils.showToastShort("请选择接单周期");
            return;
        }

        if (TextUtils.isEmpty(mGamePicPath)) {
            ToastUtils.showToastShort("请选择图片");
            return;
        }

        // A rank is required only when the server offered ranks.
        if (mDanBeans != null && !mDanBeans.isEmpty() && mSelectDanBean == null) {
            ToastUtils.showToastShort("请选择段位");
            return;
        }

        if (!mGamePicPath.contains("http")) {
            List<String> strings = new ArrayList<>();
            strings.add(mGamePicPath);
            Luban.with(this)
                    .load(strings)
                    .ignoreBy(0)
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(int index, File file) {
                            mPartList = new ArrayList<>();
                            MultipartBody.Part part = MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64(file.getName()), RequestBody.create(MediaType.parse("image/jpg"), file));
                            mPartList.add(part);
                            http(UPLOAD_FILE);
                        }

                        @Override
                        public void onError(int i, Throwable throwable) {
                            ToastUtils.showToastShort("图片压缩失败");
                        }
                    }).launch();

        } else {
            mUploadGamePic = mGamePicPath;
            http(MODIFY_SKILL);
        }
    }

    /*
     * 技能认证
     * */
    private void startIdentityGame() {
        // Validates a new application, then compresses the screenshot. The chain runs: compression
        // success, then http(UPLOAD_FILE), then uploadSuccess, then http(APPLY_GAME_ANCHOR), then
        // applySuccess. The price is checked only in the apply step, after the upload has already
        // run.
        if (mGamePicPath == null) {
            ToastUtils.showToastShort("请补全技能截图信息");
            return;
        }

        if (TextUtils.isEmpty(time)) {
            ToastUtils.showToastShort("接单时间不能为空");
            return;
        }

        if (TextUtils.isEmpty(weekSeries)) {
            ToastUtils.showToastShort("接单周期不能为空");
            return;
        }

        if (mDanBeans != null && !mDanBeans.isEmpty() && mSelectDanBean == null) {
            ToastUtils.showToastShort("请选择段位");
            return;
        }
        List<String> strings = new ArrayList<>();
        strings.add(mGamePicPath);

        Luban.with(this)
                .load(strings)
                .ignoreBy(0)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        mPartList = new ArrayList<>();
                        MultipartBody.Part part = MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64(file.getName()), RequestBody.create(MediaType.parse("image/jpg"), file));
                        mPartList.add(part);
                        http(UPLOAD_FILE);
                    }

                    @Override
                    public void onError(int i, Throwable throwable) {
                        ToastUtils.showToastShort("图片压缩失败");
                    }
                }).launch();
    }

    /*
     * 任务
     * */
    private void http(final int action) {
        // The presenter is created on first use, with this activity passed for every argument, and
        // is reused for all later actions.
        if (mAnchorGamePresenter == null) {
            mAnchorGamePresenter = new IdentityAnchorGamePresenter(this, this,
                    this, this
            );
        }
        Map<String, Object> map = new HashMap<>();

        switch (action) {
            case GET_DAN_GRADING:
                map.put("gameId", mApplyGameId);
                mAnchorGamePresenter.getDanGrading(map);
                break;
            case APPLY_GAME_ANCHOR:
                // The rank is added only when options exist. Both submit paths refuse to proceed
                // in that case until a rank is chosen.
                if (mDanBeans != null && !mDanBeans.isEmpty()) {
                    map.put("dan", mSelectDanBean.getId());
                }

                if (TextUtils.isEmpty(mPrice)) {
                    ToastUtil.toastShortMessage("接单价格不能为空");
                    return;
                }
                // For example, series "x" and time "a - b" become "x|a-b" once the spaces are
                // removed.
                mOrdertime = weekSeries + "|" + time;
                mOrdertime = mOrdertime.replace(" ", "");

                map.put("gameId", mApplyGameId);
                map.put("orderTime", mOrdertime);
                map.put("price", mPrice);
                // The voice fields are sent only when an uploaded or loaded URL exists. voiceTime
                // is the number of seconds the timer counted or the loaded length.
                if (!TextUtils.isEmpty(httpVoiceFilePath)){
                    map.put("voice", httpVoiceFilePath);
                    map.put("voiceTime", voiceTime);
                }
                map.put("unit", mUnit);
                map.put("gameScreenshots", mUploadGamePic);
                mAnchorGamePresenter.applyGameAnchor(map);
                break;
            case UPLOAD_FILE:
                // The loading state opened here is closed in uploadSuccess.
                showLoading();
                mAnchorGamePresenter.uploadFile(mPartList);
                break;
            case MODIFY_SKILL:
                sumbitModift();
                break;
        }
    }

    /*
     * 提交修改
     * */
    private void sumbitModift() {
        // Sends the edit as a JSON body built from the same fields as the apply request, plus hid
        // and an empty attrList. The gameId key is written twice; the second put, mApplyGameId, is
        // the value sent.
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", mGameId);
        map.put("hid", mHid);
        if (mDanBeans != null && !mDanBeans.isEmpty()) {
            map.put("dan", mSelectDanBean.getId());
        }
        mOrdertime = weekSeries + "|" + time;
        mOrdertime = mOrdertime.replace(" ", "");
        map.put("gameId", mApplyGameId);
        map.put("orderTime", mOrdertime);
        map.put("price", mPrice);
        if (!TextUtils.isEmpty(httpVoiceFilePath)){
            map.put("voice", httpVoiceFilePath);
            map.put("voiceTime", voiceTime);
        }
        map.put("unit", mUnit);
        map.put("gameScreenshots", mUploadGamePic);
        map.put("attrList", new ArrayList<>());
        mUpdateSkillModel.updateSkill(BuildParams.getInstance().getBodyByJson(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData o) {
                        // A code of 0 means the edit was accepted, and the page closes. Any other
                        // code shows the server's message and keeps the form open.
                        if (o.getCode() == 0) {
                            ToastUtils.showToastShort("提交成功耐心等待审核");
                            finish();

                        } else {
                            ToastUtils.showToastShort(o.getMsg());
                        }

                    }

                    @Override
                    public void error(BaseData o) {

                    }
                });
    }


    /*
     * 显示段位选择
     * */
    private void showDanGrading() {
        if (mMSelectDanGradingDialog == null) {
            mMSelectDanGradingDialog = NiceDialog.init();
        }
        mMSelectDanGradingDialog
                .setLayoutId(R.layout.dialog_game_attribute)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
                        RecyclerView recyclerView = holder.getView(R.id.dialog_attribute_rv);
                        TextView mTvNo = holder.getView(R.id.dialog_game_dan_grading_no);
                        // The dialog's reset and confirm controls are hidden, because tapping a
                        // rank item selects it directly.
                        holder.getView(R.id.dialog_attribute_re).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.dialog_attribute_confirm).setVisibility(View.INVISIBLE);

                        // With no adapter or no options, the list is hidden and the no-data text
                        // is shown instead.
                        if (mGameDanGradingListAdapter == null || mDanBeans == null || mDanBeans.isEmpty()) {
                            recyclerView.setVisibility(View.GONE);
                            mTvNo.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setAdapter(mGameDanGradingListAdapter);
                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        }
                    }
                })
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(320)
                .setGravity(Gravity.RIGHT)
                .show(getSupportFragmentManager());
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_identity_game;
    }

    private String mGamePicPath;
    private ImageView mIvGameHover;
    private String mImgCoverUrl;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void updateHeadImgSuccess(BaseData data) {

    }

    /**
     * Handles the rank response. It stores and shows the cover, then builds the options without
     * the first server entry, so five entries become four. With a null or empty list, mDanBeans
     * stays empty and no rank is required at submit.
     */
    @Override
    public void reDanGrading(GameDanGradingInfo gameDanGradingInfo) {
        mDanBeans = new ArrayList<>();
        List<GameDanGradingInfo.DataBean.DanBean> dan = gameDanGradingInfo.getData().getDan();
        mImgCoverUrl = gameDanGradingInfo.getData().getCover();
        PicUtils.showPic(mContext, mIvGameHover, mImgCoverUrl, R.drawable.ic_default_dynamic);
        if (dan != null && !dan.isEmpty()) {
            mDanBeans.addAll(dan);
            mDanBeans.remove(0);
            mGameDanGradingListAdapter = new GameDanGradingListAdapter(mContext, mDanBeans);
            mGameDanGradingListAdapter.setOnItemClickListener((adapter, view, position) -> {
                mSelectDanBean = (GameDanGradingInfo.DataBean.DanBean) adapter.getItem(position);
                if (mMSelectDanGradingDialog != null) {
                    mMSelectDanGradingDialog.dismiss();
                }
                // The selected rank's attribute text becomes the row label.
                mTvDanGrading.setText(mSelectDanBean.getAttribute());
            });

        }

    }

    /**
     * Only index 0 is kept, so an empty result leaves mUploadGamePic unchanged. After the loading
     * state closes, the request that started the upload continues.
     */
    @Override
    public void uploadSuccess(UploadFilesResult file) {
        List<String> data = file.getData();
        for (int index = 0; index < data.size(); index++) {
            if (index == 0) {
                mUploadGamePic = data.get(index);
            }
        }
        closeLoading();
        if (isModify) {
            sumbitModift();
        } else {
            http(APPLY_GAME_ANCHOR);
        }
    }

    /**
     * Result code 102 is returned to the caller. It is set only if the page is not already
     * closing.
     */
    @Override
    public void applySuccess(BaseData base) {
        ToastUtils.showToastShort("申请成功");
        if (!isFinishing()) {
            setResult(102);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so its onFinish can't call stopRecord() on a destroyed page. The
        // recorder and player are released here.
        if (mCountDownTimer!=null){
            mCountDownTimer.cancel();
        }
        if (mMediaRecorder!=null){
            mMediaRecorder.release();
            mMediaRecorder=null;
        }
        if (mediaPlayer!=null){
            if (mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }

    /**
     * For AutoSize, false means the screen is scaled by height, with 740 dp as the design height.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 740;
    }
}
