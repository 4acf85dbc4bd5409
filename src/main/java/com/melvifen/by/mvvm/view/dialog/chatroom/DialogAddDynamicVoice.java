/*
 * A bottom-sheet dialog that records up to 60 seconds of microphone audio into an .m4a file, lets
 * the user play it back or record again, and passes the file path and length in seconds to a
 * caller-supplied callback. recordingStatus holds the current stage, and changeVoiceContentView
 * turns it into widget visibility and text. The click listeners bound in convertView move it
 * through prepare, recording, finish and playing. startRecord drives a MediaRecorder and a
 * one-second CountDownTimer that counts into voiceDuration. stopRecord ends either playback or
 * recording, depending on isPlaying, and dismissing while recording stops first.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ToastUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.model.UploadFileModel;
import com.melvifen.by.mvvm.utils.MediaHelper;
import com.melvifen.by.mvvm.widget.CircularProgressView;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Desc: 发布动态增加语音内容
 */
public class DialogAddDynamicVoice extends BaseNiceDialogNoAni implements View.OnClickListener {

    private TextView voiceTimeTv;
    private ImageView startRecordingIv, playVoiceIv;
    private CircularProgressView progressView;
    private ImageView voiceRecordingIv;
    private TextView recordingStatusTv, finishRecordingTv, resetRecordingTv;
    /**
     * Set in startRecord to a name built from the current time to the second, so two recordings
     * started within the same second get the same name.
     */
    private String fileName;
    /**
     * An empty value means no recording is held. The start button only begins recording while it
     * is empty, and it is cleared by openPrepareVoice and by a failed stop.
     */
    private String fileVoicePath;//本地路径
    private String httpVoiceFilePath;
    /**
     * Whole seconds counted by recording-timer ticks. It sets the length of the playback timer and
     * is handed to the callback.
     */
    private int voiceDuration;
    /**
     * Created lazily in startRecord. Every stop or failure path releases and nulls it, so each
     * recording gets a fresh recorder.
     */
    private MediaRecorder mMediaRecorder;
    private CountDownTimer mCountDownTimer;
    private CountDownTimer playVoiceTimer;
    // 是否开始
    private boolean isStart = false;
    // 当前录制状态  0:初始状态
    private int recordingStatus;
    /**
     * Values for recordingStatus. Each value except the initial one has a case in
     * changeVoiceContentView that sets which controls are visible.
     */
    private static final int RECORDING_STATUS_INIT = 0;
    private static final int RECORDING_STATUS_PREPARE = 1;
    private static final int RECORDING_STATUS_RECORDING = 2;
    private static final int RECORDING_STATUS_FINISH = 3;
    private static final int RECORDING_STATUS_PLAYING = 4;
    private int voiceStatus = -1;
    private EnterChatRoomProgressDialog progressDialog;
    private UploadFileModel mUploadFileModel;
    /**
     * The limit in seconds. It is the base of the recording clock and the divisor for the progress
     * ring during both recording and playback.
     */
    private static final int MAX_TIME = 60;
    private int voiceTime;
    private int progress;
    /**
     * Chooses what stopRecord ends: playback when true, the recorder when false.
     */
    private boolean isPlaying;

    private Activity mContext;

    /**
     * The callback may be null. The finish button checks it before use.
     */
    public DialogAddDynamicVoice(Activity context, OnVoiceFilePathCallBack onVoiceFilePathCallBack) {
        this.mContext = context;
        this.mOnVoiceFilePathCallBack = onVoiceFilePathCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NiceDialogStyle);
    }


    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Set here rather than in onCreate because the dialog's window exists only once the dialog
        // has been created.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.BottomAnimation;//添加动画
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_add_dynamic_voice;
    }

    @Override
    public void onClick(View view) {
        // Only reports the click to the tracking agent. The dialog's controls use the listeners
        // set in convertView.
        MethodInfo.onClickEventEnter(view, DialogAddDynamicVoice.class);
        MethodInfo.onClickEventEnd();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // isStart is true only while recording, so the recorder and its timer are released before
        // the dialog goes away.
        if (isStart) {
            stopRecord();
        }
        super.onDismiss(dialog);
    }

    /**
     * Binds the widget fields. It must run before any listener calls changeVoiceContentView, which
     * writes to them.
     */
    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
        voiceTimeTv = holder.getView(R.id.voice_time_tv);
        startRecordingIv = holder.getView(R.id.start_recording_iv);
        playVoiceIv = holder.getView(R.id.play_voice_iv);
        progressView = holder.getView(R.id.progress);//录制语音计时器
        voiceRecordingIv = holder.getView(R.id.voice_recording_iv);//录制结束按钮
        recordingStatusTv = holder.getView(R.id.recording_status_tv);
        finishRecordingTv = holder.getView(R.id.finish_recording_tv);//完成录制，使用语音按钮
        resetRecordingTv = holder.getView(R.id.reset_recording_tv);//重新录制按钮
        holder.setOnClickListener(R.id.reset_recording_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogAddDynamicVoice.class);
                // Clears the held recording and returns to the prepare stage, so the start button
                // works again.
                openPrepareVoice();
                MethodInfo.onClickEventEnd();
            }
        });
        holder.setOnClickListener(R.id.voice_recording_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogAddDynamicVoice.class);
                // This control is visible both while recording and while playing. stopRecord then
                // either stops the recorder or pauses playback.
                stopRecord();
                MethodInfo.onClickEventEnd();
            }
        });
        //播放试听语音
        holder.setOnClickListener(R.id.play_voice_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogAddDynamicVoice.class);
                playVoice();
                MethodInfo.onClickEventEnd();
            }
        });
        holder.setOnClickListener(R.id.start_recording_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogAddDynamicVoice.class);
                // Recording starts only when both permissions are granted, nothing is being
                // recorded, and no recording is held. After a finished recording, the user must
                // reset first.
                if (XXPermissions.isGranted(mContext, Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    if (!isStart && TextUtils.isEmpty(fileVoicePath)) {
                        isStart = true;
                        voiceStatus = -1;
                        recordingStatus = RECORDING_STATUS_RECORDING;
                        changeVoiceContentView();
                        startRecord();
                    }
                }
                // Shows an explanation dialog first, then requests the permissions on confirm. A
                // grant does nothing here, so the user taps start again afterwards.
                if (!XXPermissions.isGranted(getActivity(), Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    ConfirmDialog.with(mContext)
                            .setTitleVisibility(View.VISIBLE)
                            .setConfirmCallback(new ConfirmDialog.ConfirmCallback() {
                                @Override
                                public void confirm() {
                                    XXPermissions.with(mContext).permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean allGranted) {
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // never is true when the user has denied permanently.
                                            // Only the system settings page can then grant the
                                            // permission.
                                            if (never) {
                                                ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                                XXPermissions.startPermissionActivity(mContext, permissions);
                                            } else {
                                                ToastUtils.showToastShort("这里需要访问音频权限，请同意或者去应用权限设置里面打开权限");
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void cancel() {

                                }
                            }).setTitle("提示").setContent("请同意该麦克风、存储权限用于帮助您录制音频，上传动态等。").setCancelText("取消").setConfirmText("确定").initDialog().show(getChildFragmentManager());

                }
                MethodInfo.onClickEventEnd();
            }
        });
        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogAddDynamicVoice.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        holder.setOnClickListener(R.id.finish_recording_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogAddDynamicVoice.class);
                // fileVoicePath is empty here if stopping the recorder threw, because that path
                // clears it.
                if (mOnVoiceFilePathCallBack != null) {
                    mOnVoiceFilePathCallBack.voiceFilePath(fileVoicePath, voiceDuration);
                }
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

    }


    /**
     * Emptying the path is what lets the start listener accept the next tap.
     */
    private void openPrepareVoice() {
        recordingStatus = RECORDING_STATUS_PREPARE;
        fileVoicePath = "";
        changeVoiceContentView();
    }


    public interface OnVoiceFilePathCallBack {
        void voiceFilePath(String fileName, int voiceDuration);
    }

    private OnVoiceFilePathCallBack mOnVoiceFilePathCallBack;

    /**
     * Plays the held file with MediaHelper while a timer of voiceDuration seconds updates the ring
     * and clock each second. The completion listener, not the timer, returns the view to the
     * finish stage. The ring is scaled against MAX_TIME, not the clip length: after 10 ticks of a
     * 20-second clip it reads 10/60*100 = 16.
     */
    private void playVoice() {
        recordingStatus = RECORDING_STATUS_PLAYING;
        changeVoiceContentView();
        progressView.setProgress(0);
        isPlaying = true;
        progress = 0;
        // Cancelling the previous timer stops two timers from writing to the same ring and clock
        // after a repeated tap.
        if (playVoiceTimer != null) {
            playVoiceTimer.cancel();
        }
        playVoiceTimer = new CountDownTimer(voiceDuration * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed seconds are voiceDuration minus the seconds left. For example, a
                // 15-second clip with 12000 ms left gives 15 - 12 = 3, shown as "00:03".
                long mSecond = millisUntilFinished / 1000;
                progress++;
                progressView.setVisibility(View.VISIBLE);
                progressView.setProgress((int) (progress * 1.0f / MAX_TIME * 100));
                // Pads single-digit seconds with a zero. At 10 and above, the value is appended as
                // is, for example "00:45".
                if ((voiceDuration - mSecond) < 10) {
                    voiceTimeTv.setText("00:0" + (voiceDuration - mSecond));
                } else {
                    voiceTimeTv.setText("00:" + (voiceDuration - mSecond));
                }
            }

            @Override
            public void onFinish() {
                // Clearing the reference lets stopRecord skip cancelling a timer that has already
                // ended.
                playVoiceTimer = null;
            }
        }.start();
        MediaHelper.playSound(fileVoicePath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlaying = false;
                recordingStatus = RECORDING_STATUS_FINISH;
                changeVoiceContentView();
            }
        });
    }

    /**
     * 开始录制音频
     */
    public void startRecord() {
        // A still-running timer from an earlier recording would keep incrementing voiceTime, so it
        // is cancelled first.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        isPlaying = false;
        voiceTime = 0;
        // 60000 ms matches MAX_TIME seconds. Each tick adds one to voiceTime, so after 30 ticks
        // the ring shows 30/60*100 = 50.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                long mSecond = l / 1000;
                voiceTime++;
                progressView.setVisibility(View.VISIBLE);
                progressView.setProgress((int) (voiceTime * 1.0f / MAX_TIME * 100));
                // The clock shows seconds elapsed. With 45000 ms left, mSecond is 45 and the text
                // is "00:15".
                if ((MAX_TIME - mSecond) < 10) {
                    voiceTimeTv.setText("00:0" + (MAX_TIME - mSecond));
                } else {
                    voiceTimeTv.setText("00:" + (MAX_TIME - mSecond));
                }
                // Updated on every tick, so a manual stop keeps the number of seconds counted so
                // far.
                voiceDuration = voiceTime;
            }

            @Override
            public void onFinish() {
                ToastUtil.toastShortMessage("录音结束");
                stopRecord();
            }
        };
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            // MediaRecorder needs the source, then the format, encoder and output file, before
            // prepare, and prepare before start. Reordering these calls throws
            // IllegalStateException.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            fileName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".m4a";
            // The file goes to the root of external storage.
            fileVoicePath = Environment.getExternalStorageDirectory().getPath() + "/" + fileName;
            mMediaRecorder.setOutputFile(fileVoicePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // The timer starts only after the recorder has started, so a failure leaves no timer
            // ticking.
            mCountDownTimer.start();
        } catch (IllegalStateException e) {
            onRecordFailed();
        } catch (IOException e) {
            onRecordFailed();
        }
    }

    /**
     * Frees the recorder and returns to the prepare stage with the path cleared, so the user can
     * try again.
     */
    private void onRecordFailed() {
        mMediaRecorder.reset();
        mMediaRecorder.release();
        mMediaRecorder = null;
        isStart = false;
        openPrepareVoice();
    }

    /**
     * 停止录制音频
     */
    public void stopRecord() {
        isStart = false;
        recordingStatus = RECORDING_STATUS_FINISH;
        changeVoiceContentView();
        // During playback, only the playback timer and MediaHelper are stopped. The recorder is
        // left untouched.
        if (isPlaying) {
            if (playVoiceTimer != null) {
                playVoiceTimer.cancel();
                playVoiceTimer = null;
            }
            MediaHelper.pause();
            isPlaying = false;
        } else {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example when stopped right after starting.
                mMediaRecorder.stop();
                mMediaRecorder.release();
                mMediaRecorder = null;
            } catch (RuntimeException e) {
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
                // The partial file is deleted and the path cleared, so no unusable recording is
                // offered to the callback or to playback.
                File file = new File(fileVoicePath);
                if (file.exists()) {
                    file.delete();
                }
                fileVoicePath = "";
            }
        }
    }

    /**
     * Maps recordingStatus to which controls show. The initial stage changes nothing and leaves
     * the layout's own defaults.
     */
    private void changeVoiceContentView() {
        switch (recordingStatus) {
            case RECORDING_STATUS_INIT:
                break;
            case RECORDING_STATUS_PREPARE:
                voiceTimeTv.setVisibility(View.GONE);
                voiceRecordingIv.setVisibility(View.GONE);
                finishRecordingTv.setVisibility(View.GONE);
                startRecordingIv.setVisibility(View.VISIBLE);
                recordingStatusTv.setVisibility(View.VISIBLE);
                resetRecordingTv.setVisibility(View.GONE);
                playVoiceIv.setVisibility(View.GONE);
                recordingStatusTv.setText("按下录音，最多60s");
                break;
            case RECORDING_STATUS_RECORDING:
                recordingStatusTv.setVisibility(View.VISIBLE);
                recordingStatusTv.setText("点击结束录音");
                voiceTimeTv.setVisibility(View.VISIBLE);
                startRecordingIv.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                voiceRecordingIv.setVisibility(View.VISIBLE);
                finishRecordingTv.setVisibility(View.GONE);
                resetRecordingTv.setVisibility(View.GONE);
                break;
            case RECORDING_STATUS_FINISH:
                recordingStatusTv.setVisibility(View.VISIBLE);
                recordingStatusTv.setText("试听");
                voiceTimeTv.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                playVoiceIv.setVisibility(View.VISIBLE);
                voiceRecordingIv.setVisibility(View.GONE);
                startRecordingIv.setVisibility(View.GONE);
                finishRecordingTv.setVisibility(View.VISIBLE);
                resetRecordingTv.setVisibility(View.VISIBLE);
                break;
            // The stop control stays visible during playback, and tapping it pauses playback
            // through stopRecord.
            case RECORDING_STATUS_PLAYING:
                voiceTimeTv.setVisibility(View.VISIBLE);
                recordingStatusTv.setVisibility(View.VISIBLE);
                recordingStatusTv.setText("试听中");
                startRecordingIv.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                voiceRecordingIv.setVisibility(View.VISIBLE);
                resetRecordingTv.setVisibility(View.GONE);
                finishRecordingTv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Height and bottom gravity are applied to the dialog that super.show returns.
        return super.show(manager).setHeight(280).setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void dismissCallBack() {

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
