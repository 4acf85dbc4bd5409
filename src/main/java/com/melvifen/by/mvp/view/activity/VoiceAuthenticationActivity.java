/*
 * Records a voice clip of at most 12 seconds, lets the user play it back, uploads it and registers
 * it as the user's voice, or deletes a stored one. Every action sets recordingStatus and then
 * calls changeVoiceContentView, which shows and hides the controls for that state. voiceStatus
 * comes from the incoming bean and only changes the finished layout. Recording and playback share
 * the progress bar, the time label and the isPlaying flag, so stopRecord reads isPlaying to decide
 * what to stop. Upload takes two requests: the file upload, then uploadVoice, whose LiveData
 * closes the screen with result 600.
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
import android.view.View;

import androidx.lifecycle.Observer;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.UploadFilesResult;
import com.p.component_data.bean.UserVoiceBean;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityVoiceAuthenticationBinding;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.model.UploadFileModel;
import com.melvifen.by.mvvm.modelview.UserVoiceModelView;
import com.melvifen.by.mvvm.utils.MediaHelper;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VoiceAuthenticationActivity extends MyBaseActivity {

    /**
     * Review states of a voice that is already stored; -1 means a fresh recording that has no
     * review state.
     */
    private static final int VOICE_STATUS_CHECKING = 1;
    private static final int VOICE_STATUS_CHECKING_SUCCESS =2;
    private int voiceStatus = -1;

    /**
     * 语音录制状态：
     * 初始状态、准备录制状态、录制中状态、录制结束状态、播放状态、
     */
    private static final int RECORDING_STATUS_INIT = 0;
    private static final int RECORDING_STATUS_PREPARE = 1;
    private static final int RECORDING_STATUS_RECORDING = 2;
    private static final int RECORDING_STATUS_FINISH = 3;
    private static final int RECORDING_STATUS_PLAYING = 4;
    /**
     * Starts at 0, which is RECORDING_STATUS_INIT, from the field default; changeVoiceContentView
     * switches on this value.
     */
    private int recordingStatus ;

    private ActivityVoiceAuthenticationBinding binding ;
    /* 获取存放录音文件的地址 */
    private String fileVoicePath;
    /**
     * Set by startRecord from the current date and time with an .m4a extension.
     */
    private String fileName;
    /**
     * Enforces the 12-second recording limit; its onFinish calls stopRecord.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Set to null in its own onFinish and in stopRecord, so a non-null value means playback timing
     * is still running.
     */
    private CountDownTimer playVoiceTimer;
    private MediaRecorder mMediaRecorder;
    /**
     * True from playVoice until playback completes or stopRecord runs; stopRecord uses it to pick
     * between pausing playback and stopping the recorder.
     */
    private boolean isPlaying ;
    /**
     * Stops a second tap on the record button from starting another recorder; stopRecord and
     * onStartRecordFailed clear it.
     */
    private boolean isStart;
    /**
     * Length in whole seconds, taken from the bean or counted from recording ticks; it sets the
     * playback timer length and is sent with the upload.
     */
    private int voiceDuration ;
    private int voiceTime;
    private int progress;
    private UserVoiceModelView userVoiceModelView;
    private String httpVoiceFilePath;
    private UserVoiceBean userVoiceBean;
    private UploadFileModel mUploadFileModel;
    private EnterChatRoomProgressDialog progressDialog;


    /**
     * A null requestCode starts the screen without expecting a result; otherwise the caller
     * receives 600 on back or after upload.
     */
    public static void startActivity(Activity activity, UserVoiceBean userVoiceBean, Integer requestCode){
        Intent intent = new Intent(activity,VoiceAuthenticationActivity.class);
        intent.putExtra("UserVoiceBean", userVoiceBean);
        if (requestCode == null){
            activity.startActivity(intent);
        }else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_voice_authentication;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // dataBinding is supplied by MyBaseActivity after it inflates the layout from
        // getContentView.
        binding = ((ActivityVoiceAuthenticationBinding) dataBinding);
        binding.mCustomTitleBar.setCenterText("语音认证");
        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                setResult(600);
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // A missing extra gives null, which is handled like a user with no stored voice.
        userVoiceBean = getIntent().getParcelableExtra("UserVoiceBean");
        userVoiceModelView = new UserVoiceModelView(getApplication());
        // Fires when uploadVoice succeeds, the second step of finishRecordingVoice, and closes the
        // screen.
        userVoiceModelView.getUploadVoiceMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                ToastUtil.toastShortMessage("上传成功");
                setResult(600);
                finish();
            }
        });
        // After a delete the screen returns to its initial layout; fileVoicePath keeps the old
        // remote path until openPrepareVoice clears it.
        userVoiceModelView.getDeleteVoiceMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                initRecordingVoice();
            }
        });
        mUploadFileModel = new UploadFileModel();
        progressDialog = new EnterChatRoomProgressDialog(this);

        // Status 2 or no bean starts from the initial layout; 0 maps to checking and 1 to checked.
        // Any other status leaves the switch without calling changeVoiceContentView.
        if (userVoiceBean == null) {
            initRecordingVoice();
        } else {
            switch (userVoiceBean.getStatus()) {
                case 2:
                    initRecordingVoice();
                    break;
                case 0:
                    voiceStatus = VOICE_STATUS_CHECKING;
                    // With a stored path in fileVoicePath, the record handler's empty-path check
                    // refuses to record until reset clears it. Playback then uses this stored
                    // path.
                    fileVoicePath = userVoiceBean.getVoice();
                    // Status 0 and 1 both copy the stored duration for playback.
                    voiceDuration = userVoiceBean.getVoiceDuration();
                    recordingStatus = RECORDING_STATUS_FINISH;
                    changeVoiceContentView();
                    break;
                case 1:
                    voiceStatus = VOICE_STATUS_CHECKING_SUCCESS;
                    fileVoicePath = userVoiceBean.getVoice();
                    voiceDuration = userVoiceBean.getVoiceDuration();
                    recordingStatus = RECORDING_STATUS_FINISH;
                    changeVoiceContentView();
                    break;
            }
        }
    }

    @Override
    protected void setListener() {
        // Every button is throttled to one click per 2 seconds, so a double tap cannot start or
        // stop twice.
        addDisPosable(RxView.clicks(binding.openVoiceIv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    openPrepareVoice();
                })
        );
        // Re-recording uses the same prepare step, which drops the current path.
        addDisPosable(RxView.clicks(binding.resetRecordingTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    openPrepareVoice();
                })
        );
        addDisPosable(RxView.clicks(binding.playVoiceIv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    playVoice();
                })
        );
        // voiceRecordingIv is visible both while recording and while playing, so the same stop
        // call ends either one.
        addDisPosable(RxView.clicks(binding.voiceRecordingIv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    stopRecord();
                })
        );
        addDisPosable(RxView.clicks(binding.finishRecordingTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    finishRecordingVoice();
                })
        );
        addDisPosable(RxView.clicks(binding.deleteRecordingTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    deleteRecordingVoice();
                })
        );
        addClick(binding.startRecordingIv,new Consumer() {
            @Override
            public void accept(Object o) throws Exception {

                // Both permissions must already be granted to record directly; otherwise a confirm
                // dialog asks first and the request runs only if the user confirms.
                if (!XXPermissions.isGranted(VoiceAuthenticationActivity.this, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)){
                    showConfirmDialog(0, "提示", "请同意麦克风、存储权限用于上传您的语音", "取消", "确定", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            XXPermissions.with(VoiceAuthenticationActivity.this)
                                    .permission(android.Manifest.permission.RECORD_AUDIO,android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                                    .request(new OnPermissionCallback() {

                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            if (all ) {
                                                // Same guard as the direct path: recording starts
                                                // only when none is running and no path is held,
                                                // that is after openPrepareVoice or a failed start.
                                                if (!isStart && TextUtils.isEmpty(fileVoicePath)) {
                                                    isStart = true;
                                                    // Resetting voiceStatus makes the finished layout
                                                    // show the upload button instead of the review
                                                    // layout.
                                                    voiceStatus = -1;
                                                    recordingStatus = RECORDING_STATUS_RECORDING ;
                                                    changeVoiceContentView();
                                                    startRecord();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // never is true for a permanent denial, which can only
                                            // be undone from the app's permission settings page.
                                            if (never) {
                                                ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                XXPermissions.startPermissionActivity(VoiceAuthenticationActivity.this, permissions);
                                            } else {
                                                ToastUtils.showToastShort("这里需要访问音频权限，请同意或者去应用权限设置里面打开权限");
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    // The permission request is asynchronous, so recording starts from onGranted
                    // and not from here.
                    return;
                }
                if (!isStart && TextUtils.isEmpty(fileVoicePath)) {
                    isStart = true;
                    voiceStatus = -1;
                    recordingStatus = RECORDING_STATUS_RECORDING ;
                    changeVoiceContentView();
                    startRecord();
                }
            }
        },1);
    }

    /**
     * After confirmation the view model deletes the stored voice; the screen reacts through the
     * delete LiveData observer in initViews.
     */
    private void deleteRecordingVoice() {
        showConfirmDialog(0, "温馨提示", "确认删除语音认证吗？", "取消", "确认", new ConfirmDialog.ConfirmCallback() {
            @Override
            public void confirm() {
                userVoiceModelView.deleteVoice();
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void initRecordingVoice() {
        recordingStatus = RECORDING_STATUS_INIT ;
        changeVoiceContentView();
    }

    private void finishRecordingVoice() {
        // Empty when nothing was recorded or when stopRecord or onStartRecordFailed cleared the
        // path.
        if (TextUtils.isEmpty(fileVoicePath)) {
            return;
        }
        List<MultipartBody.Part> params = new ArrayList<>();
        File file = new File(fileVoicePath);
        params.add(MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64(file.getName()), RequestBody.create(MediaType.parse("audio/*"), file)));
        progressDialog.setText("正在上传...");
        EnterChatRoomProgressDialog.show(progressDialog, this);
        mUploadFileModel.uploadFile(params, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                UploadFilesResult uploadFilesResult = (UploadFilesResult) baseData;
                // The first returned address is the uploaded file; the second request registers it
                // together with the duration.
                httpVoiceFilePath = uploadFilesResult.getData().get(0);
                userVoiceModelView.uploadVoice(httpVoiceFilePath,voiceDuration);
            }

            @Override
            public void error(BaseData baseData) {

            }

            // Dismisses the upload dialog when the upload stream ends.
            @Override
            public void onComplete() {
                super.onComplete();
                EnterChatRoomProgressDialog.dissmiss(progressDialog);
            }
        });

    }

    /**
     * Switches to the playing layout, runs a timer of voiceDuration seconds to drive the label and
     * bar, and plays the file through MediaHelper.
     */
    private void playVoice() {
        recordingStatus = RECORDING_STATUS_PLAYING ;
        changeVoiceContentView();
        binding.progress.setProgress(0);

        isPlaying = true;
        progress=0;
        ToastUtil.toastShortMessage("开始播放");

        // A 1-second interval gives one tick per second; for voiceDuration 5 the timer runs 5000
        // ms.
        playVoiceTimer = new CountDownTimer(voiceDuration*1000, 1000) {
            public void onTick(long millisUntilFinished) {
                long l = millisUntilFinished / 1000;
                progress++;
                binding.progress.setVisibility(View.VISIBLE);
                // The bar is scaled to the 12-second maximum: after 3 ticks it shows
                // (int)(3/12*100) = 25.
                binding.progress.setProgress((int) (progress * 1.0f / 12 * 100));
                long tick = voiceDuration-l;
                // Pads single digits: elapsed 7 shows "00:07" and 11 shows "00:11".
                if (tick<10){
                    binding.voiceTimeTv.setText("00:0"+tick);
                }else{
                    binding.voiceTimeTv.setText("00:"+tick);
                }
            }

            public void onFinish() {
                playVoiceTimer = null;
            }
        };
        playVoiceTimer.start();
        // On completion the listener clears isPlaying and returns to the finished layout; the
        // timer is not cancelled here and clears itself in onFinish.
        MediaHelper.playSound(fileVoicePath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlaying=false;
                recordingStatus =RECORDING_STATUS_FINISH ;
                changeVoiceContentView();
            }
        });
    }

    /* 开始准备录制语音*/
    private void openPrepareVoice() {
        // Clearing the path lets the record handler's guard accept a new recording; the previous
        // file is left where it is.
        recordingStatus = RECORDING_STATUS_PREPARE ;
        fileVoicePath="";
        changeVoiceContentView();
    }



    /**
     * 开始录制
     * */
    public void startRecord() {
        // Cancelling the old timer first keeps two timers from updating the label at once.
        if (mCountDownTimer!=null){
            mCountDownTimer.cancel();
        }
        isPlaying = false;
        voiceTime = 0;
        // Runs 12000 ms with 1000 ms ticks; when it ends, onFinish stops the recording without
        // user action.
        mCountDownTimer = new CountDownTimer(12000, 1000) {

            public void onTick(long millisUntilFinished) {

                long l = millisUntilFinished / 1000;
                // voiceTime counts ticks and is copied to voiceDuration on each tick, so stopping
                // after 4 ticks gives a duration of 4.
                voiceTime++;
                binding.progress.setVisibility(View.VISIBLE);
                binding.progress.setProgress((int) (voiceTime * 1.0f / 12 * 100));
                // Elapsed seconds are 12 minus the whole seconds remaining.
                long tick = 12-l;
                if (tick<10){
                    binding.voiceTimeTv.setText("00:0"+tick);
                }else{
                    binding.voiceTimeTv.setText("00:"+tick);
                }
                voiceDuration = voiceTime;
            }

            public void onFinish() {
                ToastUtil.toastShortMessage("录音结束");
                stopRecord();
            }
        };
        // Reused if present; stopRecord, onStartRecordFailed and onDestroy release it and set it
        // to null.
        if (mMediaRecorder == null)
            mMediaRecorder = new MediaRecorder();
        // MediaRecorder needs source, format, encoder and output file set in this order before
        // prepare and start; a wrong order throws IllegalStateException.
        try {
            // 设置麦克风
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);

            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            fileName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".m4a";
            // Saved in the root of external storage; this path is what finishRecordingVoice
            // uploads.
            fileVoicePath = Environment.getExternalStorageDirectory().getPath()+"/"+fileName;
            mMediaRecorder.setOutputFile(fileVoicePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // The timer starts only after the recorder has started, so a failed start never leaves
            // it counting.
            mCountDownTimer.start();

        } catch (IllegalStateException e) {
            Log.i(TAG, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            onStartRecordFailed();
        } catch (IOException e) {
            Log.i(TAG, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            onStartRecordFailed();
        }
    }

    /**
     * Releases the recorder, drops the path and returns to the prepare layout, so the user can tap
     * record again.
     */
    private void onStartRecordFailed() {
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        isStart = false;
        fileVoicePath = "";
        recordingStatus = RECORDING_STATUS_PREPARE;
        changeVoiceContentView();
    }


    /**
     * 停止录音
     * */
    public void stopRecord() {
        // Reached from the stop button and from the end of the 12-second timer.
        isStart = false;
        recordingStatus = RECORDING_STATUS_FINISH ;
        changeVoiceContentView();
        if (isPlaying){
            if (playVoiceTimer!=null){
                playVoiceTimer.cancel();
                playVoiceTimer=null;
            }
            // MediaHelper.pause ends playback that was started in playVoice.
            MediaHelper.pause();
            isPlaying = false;
        }else {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            try {
                // stop throws a RuntimeException when no valid audio was captured, for example
                // when recording is stopped right after it starts.
                mMediaRecorder.stop();
                mMediaRecorder.release();
                mMediaRecorder = null;
            } catch (RuntimeException stopException) {
                Log.e(TAG, stopException.toString());
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
                // The unusable file is deleted and the path cleared, so finishRecordingVoice then
                // uploads nothing.
                File file = new File(fileVoicePath);
                if (file.exists()) {
                    file.delete();
                }
                fileVoicePath = "";
            }
        }
    }

    /* 改变语音录制的相关View的显示 */
    private void changeVoiceContentView() {
        // Each state sets only some views, and any view it does not mention keeps its previous
        // visibility, so the result depends on the state that came before.
        switch (recordingStatus){
            case RECORDING_STATUS_INIT:
                //初始化状态
                binding.voiceAuthenticationIv.setVisibility(View.GONE);
                binding.voiceAuthenticationIv.setVisibility(View.GONE);
                binding.voiceRecordingContentLl.setVisibility(View.GONE);
                binding.openVoiceIv.setVisibility(View.VISIBLE);
                break;
            case RECORDING_STATUS_PREPARE:
                //准备录制状态
                binding.voiceAuthenticationIv.setVisibility(View.GONE);
                binding.voiceRecordingContentLl.setVisibility(View.VISIBLE);
                binding.deleteRecordingTv.setVisibility(View.GONE);
                binding.openVoiceIv.setVisibility(View.GONE);
                binding.voiceTimeTv.setVisibility(View.GONE);
                binding.resetRecordingTv.setVisibility(View.GONE);
                binding.voiceRecordingIv.setVisibility(View.GONE);
                binding.finishRecordingTv.setVisibility(View.GONE);

                binding.startRecordingIv.setVisibility(View.VISIBLE);
                binding.recordingStatusTv.setVisibility(View.VISIBLE);
                binding.recordingStatusTv.setText("点击录音，最多12s");
                break;
            case RECORDING_STATUS_RECORDING:
                //录制中状态
                binding.voiceAuthenticationIv.setVisibility(View.GONE);
                binding.recordingStatusTv.setVisibility(View.VISIBLE);
                binding.recordingStatusTv.setText("点击结束录音");
                binding.voiceTimeTv.setVisibility(View.VISIBLE);
                binding.startRecordingIv.setVisibility(View.GONE);
                binding.progress.setVisibility(View.VISIBLE);
                binding.voiceRecordingIv.setVisibility(View.VISIBLE);
                binding.resetRecordingTv.setVisibility(View.GONE);
                binding.finishRecordingTv.setVisibility(View.GONE);
                break;
            case RECORDING_STATUS_FINISH:
                //录制结束状态
                binding.openVoiceIv.setVisibility(View.GONE);
                binding.voiceRecordingContentLl.setVisibility(View.VISIBLE);
                binding.recordingStatusTv.setVisibility(View.VISIBLE);
                binding.recordingStatusTv.setText("试听");
                binding.voiceTimeTv.setVisibility(View.GONE);
                binding.progress.setVisibility(View.GONE);
                binding.playVoiceIv.setVisibility(View.VISIBLE);
                binding.voiceRecordingIv.setVisibility(View.GONE);
                binding.startRecordingIv.setVisibility(View.GONE);
                binding.resetRecordingTv.setVisibility(View.VISIBLE);
                binding.finishRecordingTv.setVisibility(View.VISIBLE);
                // Both review states hide the upload button and show delete; only the checking
                // state also shows voiceAuthenticationIv.
                if (voiceStatus == VOICE_STATUS_CHECKING) {
                    binding.finishRecordingTv.setVisibility(View.GONE);
                    binding.voiceAuthenticationIv.setVisibility(View.VISIBLE);
                    binding.deleteRecordingTv.setVisibility(View.VISIBLE);
                } else if (voiceStatus == VOICE_STATUS_CHECKING_SUCCESS) {
                    binding.finishRecordingTv.setVisibility(View.GONE);
                    binding.voiceAuthenticationIv.setVisibility(View.GONE);
                    binding.deleteRecordingTv.setVisibility(View.VISIBLE);
                }

                break;
            case RECORDING_STATUS_PLAYING:
                //播放状态
                binding.deleteRecordingTv.setVisibility(View.GONE);
                binding.voiceTimeTv.setVisibility(View.VISIBLE);
                binding.recordingStatusTv.setVisibility(View.VISIBLE);
                binding.recordingStatusTv.setText("试听中");
                binding.startRecordingIv.setVisibility(View.GONE);
                binding.progress.setVisibility(View.VISIBLE);
                // Shown during playback so the user can stop it; stopRecord sees isPlaying and
                // pauses instead of touching the recorder.
                binding.voiceRecordingIv.setVisibility(View.VISIBLE);
                binding.resetRecordingTv.setVisibility(View.GONE);
                binding.finishRecordingTv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both timers and releases the recorder and MediaHelper, so no tick or completion
        // callback reaches views after the screen is destroyed.
        if (playVoiceTimer!=null){
            playVoiceTimer.cancel();
            playVoiceTimer=null;
        }
        if (mCountDownTimer!=null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (mMediaRecorder!=null){
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        MediaHelper.release();
    }
}
