/*
 * Builds the form for creating or editing a fast-friend strategy: a name, a text message, an
 * optional voice clip and an optional image. initViews reads the type and an optional
 * FastMakeFriendListBean from the intent. initData copies the bean's values and remote media URLs
 * into the fields. setListener wires the text watchers, the media pickers, the delete buttons and
 * the submit button. On submit, uploadFile uploads only media that has a local path but no server
 * URL yet, stores the returned URLs and then calls saveOrUpdatePloy. A code-0 reply on the view
 * model's live data sets RESULT_OK and closes the screen.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.p.component_base.base.MySubscriber;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.FastMakeFriendListBean;
import com.p.component_data.bean.UploadFilesResult;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityAddFastStrategyBinding;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.model.UploadFileModel;
import com.melvifen.by.mvvm.modelview.FastMakeFriendViewModel;
import com.melvifen.by.mvvm.utils.MediaHelper;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.image.PictureSelectorExKt;
import com.melvifen.by.mvvm.utils.image.ScopeStorageUtilsKt;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogAddDynamicVoice;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pl.droidsonroids.gif.GifDrawable;

public class AddFastStrategyActivity extends MyBaseActivity {

    private FastMakeFriendViewModel viewModel;
    private FastMakeFriendListBean bean;
    /**
     * Stays 0 unless initData copies the bean's id; it is passed first to saveOrUpdatePloy, so
     * editing and creating go through the same call.
     */
    private long id; //数据id,新增传0
    /**
     * Read from the "type" extra with default 0 and forwarded unchanged to saveOrUpdatePloy.
     */
    private int type;
    private String nameStr; //策略名称
    private String msgContentStr; //文字消息
    /**
     * Holds either a fresh local recording path or, when editing, the remote URL copied from the
     * bean; playVoice plays whichever is set, and a non-empty value means a voice is attached.
     */
    private String voiceFilePath; //语音路径
    /**
     * A non-null value means the voice is already on the server, so uploadFile adds no voice part;
     * deleting the voice clears it, which marks any later recording for upload.
     */
    private String voiceUrl;
    /**
     * Duration in seconds kept as a string and sent as-is; the delete button resets it to "0".
     */
    private String voiceTime;
    private String voiceDowUrl;
    /**
     * Set from FileUtil.getFileOrFilesSize with unit argument 2, cast to int, so any fractional
     * part is dropped.
     */
    private String voiceSize;
    /**
     * A non-empty value means an image is shown; the image button ignores taps while it is set.
     */
    private String picPath; //图片路径
    /**
     * Same role as voiceUrl for the image: a null value with a non-empty picPath makes uploadFile
     * send the picture.
     */
    private String imgUrl;
    private String imgDowUrl;
    private EnterChatRoomProgressDialog mProgressDialog;
    private UploadFileModel mUploadFileModel;

    private ActivityAddFastStrategyBinding binding;

    /**
     * A null requestCode launches without expecting a result; any other value uses
     * startActivityForResult, so the caller receives the RESULT_OK set after a successful save.
     */
    public static void startActivity(Activity source, int type, FastMakeFriendListBean bean, Integer requestCode) {
        Intent intent = new Intent(source, AddFastStrategyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("FastMakeFriendListBean", bean);
        if (requestCode == null) {
            source.startActivity(intent);
        } else {
            source.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_fast_strategy;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initViews() {
        type = getIntent().getIntExtra("type", 0);
        // A null bean means a new strategy; initData then leaves every field empty and id at 0.
        bean = getIntent().getParcelableExtra("FastMakeFriendListBean");
        // initData and setListener both go through this binding, so it must be assigned before
        // they run.
        binding = (ActivityAddFastStrategyBinding) dataBinding;
        mProgressDialog = new EnterChatRoomProgressDialog(this);
        viewModel = new FastMakeFriendViewModel(this);

        // Only code 0 finishes the screen; any other code leaves the form open as it is.
        viewModel.getBaseDataMutableLiveData().observe(this, data -> {
            if (data.getCode() == 0) {
                ToastUtil.toastShortMessage("添加成功");
                setResult(RESULT_OK);
                finish();
            }
        });

        //按钮不可用
        binding.addFastStrategy.setEnabled(false);
        // The button starts disabled; the two watchers in setListener enable it once both the name
        // and the text message are non-empty.
        binding.addFastStrategy.setTextColor( ContextCompat.getColor(this, R.color.c_989A96));
        binding.addFastStrategy.setBackgroundResource(R.drawable.shape_989a96_12_radius);

    }

    @Override
    protected void initData() {
        if (bean != null) {
            id = bean.getId();
            binding.fastStrategyNameEdt.setText(bean.getPloyName());
            binding.textMsgContentEdt.setText(bean.getTheText());
            // Both voiceUrl and voiceFilePath get the stored URL. The URL makes uploadFile skip a
            // re-upload, and the path lets playVoice play it.
            if (!TextUtils.isEmpty(bean.getVoice())) {
                voiceUrl = bean.getVoice();
                voiceFilePath = bean.getVoice();
                voiceDowUrl = bean.getVoiceDow();
                voiceSize = bean.getVoiceSize();
                voiceTime = bean.getVoiceSecond();
                binding.voiceContentLl.setVisibility(View.VISIBLE);
                // The double apostrophe marks seconds, e.g. a stored "12" shows as 12''.
                binding.voiceTimeTv.setText(voiceTime + "''");
                binding.addVoiceTv.setVisibility(View.GONE);
                binding.deleteVoiceIv.setVisibility(View.VISIBLE);
            }
            // As with the voice, imgUrl and picPath both get the remote URL, so an unchanged image
            // is not uploaded again.
            if (!TextUtils.isEmpty(bean.getImage())) {
                imgUrl = bean.getImage();
                picPath = bean.getImage();
                imgDowUrl = bean.getImageDow();
                PicUtils.showStaticPic(mContext, binding.addImgIv, imgUrl);
                binding.deleteImgIv.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    protected void setListener() {
        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });

        binding.fastStrategyNameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher and the one on the text message apply the same rule. The field
                // edited last decides the button state, and it enables only if both fields have
                // text.
                binding.deleteNameIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);

                if (s.length() > 0 && !TextUtils.isEmpty(binding.textMsgContentEdt.getText().toString())) {
                    binding.addFastStrategy.setEnabled(true);
                    binding.addFastStrategy.setTextColor( ContextCompat.getColor(AddFastStrategyActivity.this, R.color.c_111111));
                    binding.addFastStrategy.setBackgroundResource(R.drawable.shape_f9f129_b5f528_20_radius);
                } else {
                    binding.addFastStrategy.setEnabled(false);
                    binding.addFastStrategy.setTextColor( ContextCompat.getColor(AddFastStrategyActivity.this, R.color.c_989A96));
                    binding.addFastStrategy.setBackgroundResource(R.drawable.shape_989a96_12_radius);
                }
            }
        });


        binding.textMsgContentEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.deleteTextMsgIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (s.length() > 0 && !TextUtils.isEmpty(binding.fastStrategyNameEdt.getText().toString())) {
                    binding.addFastStrategy.setEnabled(true);
                    binding.addFastStrategy.setTextColor( ContextCompat.getColor(AddFastStrategyActivity.this, R.color.c_111111));
                    binding.addFastStrategy.setBackgroundResource(R.drawable.shape_f9f129_b5f528_20_radius);
                } else {
                    binding.addFastStrategy.setEnabled(false);
                    binding.addFastStrategy.setTextColor( ContextCompat.getColor(AddFastStrategyActivity.this, R.color.c_989A96));
                    binding.addFastStrategy.setBackgroundResource(R.drawable.shape_989a96_12_radius);
                }
            }
        });
        addClick(binding.addVoiceTv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                DialogAddDynamicVoice dialogCreateGroup = new DialogAddDynamicVoice(AddFastStrategyActivity.this, new DialogAddDynamicVoice.OnVoiceFilePathCallBack() {
                    @Override
                    public void voiceFilePath(String voiceFilePathStr, int time) {
                        // The add button is hidden while a voice is attached. A new recording can
                        // therefore only follow the delete button, which has already cleared
                        // voiceUrl, so uploadFile treats the clip as new.
                        voiceSize = String.valueOf((int) FileUtil.getFileOrFilesSize(voiceFilePathStr, 2));
                        voiceFilePath = voiceFilePathStr;
                        voiceTime = String.valueOf(time);
                        binding.voiceContentLl.setVisibility(View.VISIBLE);
                        binding.voiceTimeTv.setText(time + "''");
                        binding.addVoiceTv.setVisibility(View.GONE);
                        binding.deleteVoiceIv.setVisibility(View.VISIBLE);
                    }
                });

                dialogCreateGroup.show(getSupportFragmentManager());
            }
        });
        addClick(binding.addImgIv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Once an image is attached, tapping it does nothing; the user must delete it
                // first.
                if (!TextUtils.isEmpty(picPath)) {
                    return;
                }

                // Both image reading and camera permission are requested together; the gallery
                // opens only when all of them are granted.
                XXPermissions.with(AddFastStrategyActivity.this).permission("android.permission.READ_MEDIA_IMAGES",
                        "android.permission.CAMERA").request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // The selection count is 1, so only result.get(0) is read; its path
                            // goes through getAdaptedPath before it is stored and shown.
                            PictureSelectorExKt.openGalleryImage(AddFastStrategyActivity.this, 1, false, result -> {
                                picPath = ScopeStorageUtilsKt.getAdaptedPath(result.get(0).getAvailablePath());
                                PicUtils.showStaticPic(mContext, binding.addImgIv, picPath);
                                binding.deleteImgIv.setVisibility(View.VISIBLE);
                                return Unit.INSTANCE;
                            });
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the permission was denied permanently, so the app's
                        // permission settings page is opened instead of just showing a hint.
                        if (never) {
                            ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                            XXPermissions.startPermissionActivity(AddFastStrategyActivity.this, permissions);
                        } else {
                            ToastUtils.showToastShort("请打开读取相册和相机权限");
                        }
                    }
                });
            }
        });

        addClick(binding.deleteNameIv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                binding.fastStrategyNameEdt.setText("");
            }
        });

        addClick(binding.deleteTextMsgIv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                binding.textMsgContentEdt.setText("");
            }
        });

        addClick(binding.deleteVoiceIv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                voiceFilePath = null;
                voiceUrl = null;
                voiceTime = "0";
                binding.addVoiceTv.setVisibility(View.VISIBLE);
                binding.voiceContentLl.setVisibility(View.GONE);
                binding.deleteVoiceIv.setVisibility(View.GONE);
            }
        });

        addClick(binding.playSoundIv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                playVoice();
            }
        });

        addClick(binding.deleteImgIv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Any running voice playback is stopped before the image fields are cleared.
                // Nulling imgUrl makes the next picked image count as a new upload.
                MediaHelper.stop();
                isPlaying = false;
                picPath = null;
                imgUrl = null;
                binding.addImgIv.setImageResource(R.drawable.add_pic);
                binding.deleteImgIv.setVisibility(View.GONE);
            }
        });

        // A second watcher on the same field only updates the counter, e.g. 12 characters show
        // "12/50"; the enable watcher above still runs as well.
        binding.textMsgContentEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.textMsgContentCountTv.setText(s.length() + "/50");
            }
        });

        addClick(binding.addFastStrategy, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // nameStr and msgContentStr must be filled here because saveOrUpdatePloy reads
                // them later, possibly after an asynchronous upload.
                nameStr = binding.fastStrategyNameEdt.getText().toString();
                msgContentStr = binding.textMsgContentEdt.getText().toString();
                if (TextUtils.isEmpty(nameStr)) {
                    ToastUtil.toastShortMessage("请输入策略名称");
                    return;
                }
                if (TextUtils.isEmpty(msgContentStr)) {
                    ToastUtil.toastShortMessage("请输入交友文字");
                    return;
                }
                uploadFile();
            }
        });
    }


    private boolean isPlaying;

    /**
     * Toggles playback. It does nothing without a voice path. The completion listener restores the
     * idle icons and flag when the clip ends on its own.
     */
    private void playVoice() {
        if (TextUtils.isEmpty(voiceFilePath)) {
            return;
        }
        if (isPlaying) { //停止播放
            MediaHelper.stop();
            binding.mGifImageView.setImageResource(R.drawable.icon_sound_bg_1);
            binding.playSoundIv.setImageResource(R.drawable.icon_dynamic_voice_play);
            isPlaying = false;
        } else {
            MediaHelper.playSound(voiceFilePath, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    binding.mGifImageView.setImageResource(R.drawable.icon_sound_bg_1);
                    binding.playSoundIv.setImageResource(R.drawable.icon_dynamic_voice_play);
                    isPlaying = false;
                }
            });
            //播放动画
            GifDrawable gifFromResource;
            try {
                // The playing animation is decoded from a GIF resource and then run at half speed.
                gifFromResource = new GifDrawable(getResources(), R.drawable.icon_sound_play_bg);
            } catch (IOException e) {
                e.printStackTrace();
                gifFromResource = null;
            }
            gifFromResource.setSpeed(0.5f);
            binding.mGifImageView.setImageDrawable(gifFromResource);
            gifFromResource.start();
            binding.playSoundIv.setImageResource(R.drawable.icon_dynamic_voice_play_puse);
            isPlaying = true;
        }
    }

    /**
     * Builds one multipart list holding the image part first and the voice part second. That order
     * is what the response parsing below relies on.
     */
    private void uploadFile() {

        if (mUploadFileModel == null) {
            mUploadFileModel = new UploadFileModel();
        }
        List<MultipartBody.Part> files = new ArrayList<>();
        // A part is added only for media picked locally and not yet on the server, e.g. editing
        // with an unchanged image and voice gives an empty list and a direct save.
        if (imgUrl == null && !TextUtils.isEmpty(picPath)) {
            File file = new File(picPath);
            // Both parts share the form field name "fileNames"; each file name is passed through
            // StringUtils.hanzi2base64 before sending.
            files.add(MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64(file.getName()), RequestBody.create(MediaType.parse("image/jpg"), file)));
        }
        if (voiceUrl == null && !TextUtils.isEmpty(voiceFilePath)) {
            File file = new File(voiceFilePath);
            files.add(MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64(file.getName()), RequestBody.create(MediaType.parse("audio/*"), file)));
        }
        // With no new media the progress dialog is skipped and the save goes straight to the view
        // model.
        if (files.size() > 0) {
            mProgressDialog.setText("正在上传...");
            EnterChatRoomProgressDialog.show(mProgressDialog, this);
            mUploadFileModel.uploadFilesDownload(files, new MySubscriber() {
                        @Override
                        public void next(BaseData data) {
                            UploadFilesResult moreMessage = (UploadFilesResult) data;
                            // The response holds a URL and a download URL for each uploaded file,
                            // in request order. If the first entry contains ".m4a", only the voice
                            // was sent. Otherwise entries 0 and 1 are the image, and with more
                            // than two entries, 2 and 3 are the voice; e.g. image plus voice gives
                            // [img, imgDow, voice, voiceDow].
                            if (moreMessage.getData().get(0).contains(".m4a")) {
                                voiceUrl = moreMessage.getData().get(0);
                                voiceDowUrl = moreMessage.getData().get(1);
                            } else {
                                imgUrl = moreMessage.getData().get(0);
                                imgDowUrl = moreMessage.getData().get(1);
                                if (moreMessage.getData().size() > 2) {
                                    voiceUrl = moreMessage.getData().get(2);
                                    voiceDowUrl = moreMessage.getData().get(3);
                                }
                            }
                            // The save runs inside next so that the new URLs are already stored
                            // when the view model call reads them.
                            saveOrUpdatePloy();
                        }

                        @Override
                        public void error(BaseData data) {

                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // The progress dialog is dismissed in onComplete, after next has
                            // started the save.
                            EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
                        }
                    }
            );
        } else {
            //保存
            saveOrUpdatePloy();
        }
    }

    private void saveOrUpdatePloy() {
        // Sends the current state of every field; media removed with a delete button goes out with
        // null URLs.
        viewModel.saveOrUpdatePloy(id, nameStr, type, msgContentStr, voiceUrl, voiceDowUrl, voiceSize, voiceTime, imgUrl, imgDowUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any voice still playing so audio does not outlive the screen.
        MediaHelper.stop();
    }
}
