/*
 * Shows and edits the signed-in user's profile: avatar, nickname, signature, gender,
 * birthday-derived age, photo album and voice verification. Values first come from the local user
 * cache as hints, then a server fetch through HomeUserInfoPresenter refreshes the completion
 * ratio, gift panel and voice state and writes the result back to the cache. Gender and birthday
 * changes go out as a JSON body through EditorUserInfoPresenter. An avatar pick is uploaded first
 * through ChatRoomModel, and the returned URL is then sent as the new head portrait. Each success
 * stores the sent values locally, posts refresh events on EventBus and fetches the profile again.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding3.view.RxView;
import com.nanchen.compresshelper.CompressHelper;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.datepicker.CustomDatePicker;
import com.p.component_base.datepicker.DateFormatUtils;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.DateUtils;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.LogUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.UploadFilesResult;
import com.p.component_data.bean.UserChatBgBean;
import com.p.component_data.bean.UserInfo;
import com.p.component_data.bean.UserVoiceBean;
import com.p.component_data.event.RefreshHomeEvent;
import com.p.component_data.event.RefreshUserEvent;
import com.p.component_retrofit.BuildParams;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.UserEditPhotoAlbumAdapter;
import com.melvifen.by.mvp.contract.GetUserInfoContract;
import com.melvifen.by.mvp.contract.UpdateHeadImgContract;
import com.melvifen.by.mvp.contract.UpdateUserInfoContract;
import com.melvifen.by.mvp.presenter.EditorUserInfoPresenter;
import com.melvifen.by.mvp.presenter.HomeUserInfoPresenter;
import com.melvifen.by.mvp.view.design.CameraAlbumDialog;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.utils.MediaHelper;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.image.PictureSelectorExKt;
import com.melvifen.by.mvvm.utils.image.ScopeStorageUtilsKt;
import com.melvifen.by.mvvm.view.activity.chatroom.VoiceChatRoomFragment;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogFillUserInfoSuccess;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * @des:编辑资料页面
 */
public class EditUserDataActivity extends BaseActivity implements UpdateUserInfoContract.UpdateUserView, UpdateHeadImgContract.UpdateHeadImgView, GetUserInfoContract.GetUserView, CameraAlbumDialog.OperationCallback {

    /**
     * Not read anywhere in this class; the child screens are started with the literal codes 300,
     * 400, 500 and 600 instead.
     */
    private final int PIC_REQUEST_CODE = 23;
    /**
     * Selector passed to http(); it routes to the two-step avatar upload.
     */
    private final int UPLOAD_HEAD_IMG = 0;//更改头像
    /**
     * Selector passed to http(); it routes to the JSON profile update built by getHttpMap().
     */
    private final int UPDATE_USER_INFO = 1;//更新其他信息
    private ImageView mImgHead;//头像
    /**
     * Avatar file picked from the gallery or camera, compressed unless it is a GIF; updateFile()
     * uploads it and the success callbacks test it for null to decide whether to store the new
     * URL.
     */
    private File mHeadFile;
    private TextView mTvEditName;//编辑名字
    private TextView mTvEditSign;
    private TextView mTvGender;
    private TextView mTvAge;//年龄
    private LocalUserUtils mLocalUserUtils;
    private CustomTitleBar mCustomTitleBar;
    /**
     * Filled by getHttpMap() just before an update is sent and read again in
     * updateUserInfoSuccess(), so the values cached locally are exactly the ones that were sent.
     */
    private String mNickName, mSsign, mGender;
    /**
     * Birthday timestamp chosen in the date picker, despite the name; 0 means nothing picked yet.
     * Once set, it is sent with every later profile update.
     */
    private long mAge;
    private LinearLayout minePicsTv;
    private RecyclerView mRecyclerView;
    private ConstraintLayout editUserVoiceLl;
    private TextView userVoiceStatusTv;
    private TextView userVoiceTimeTv;
    private LinearLayout layoutPlayVoice;
    private GifImageView mGifImageView;

    /**
     * Backing list shared with albumAdapter; setImgData() clears and refills it in place.
     */
    private List<String> imgList = new ArrayList<>();
    private UserEditPhotoAlbumAdapter albumAdapter;

    private ChatRoomModel mChatRoomModel;
    private CustomDatePicker mDatePicker;
    private EditorUserInfoPresenter mEditorUserInfoPresenter;
    private HomeUserInfoPresenter mHomeUserInfoPresenter;
    /**
     * Remote avatar URL returned by the upload, kept so the success callbacks can write it to the
     * local cache.
     */
    private String url;

    /**
     * 语音认证
     */
    private UserVoiceBean userVoiceBean;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_user_data;
    }

    @Override
    protected void initView() {
        // Binds views only; the listeners are attached later in setListener().
        mCustomTitleBar = findViewById(R.id.mCustomTitleBar);
        mImgHead = findViewById(R.id.edit_user_head);
        mTvEditName = findViewById(R.id.edit_user_name);
        mTvEditSign = findViewById(R.id.edit_user_sign);
        mTvGender = findViewById(R.id.edit_user_gender);
        mTvAge = findViewById(R.id.edit_user_age);
        minePicsTv = findViewById(R.id.mine_pics_tv);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        editUserVoiceLl = findViewById(R.id.edit_user_voice_ll);
        layoutPlayVoice = findViewById(R.id.layout_play_voice);
        userVoiceStatusTv = findViewById(R.id.edit_user_voice_tv);
        userVoiceTimeTv = findViewById(R.id.tv_voice_time);
        mGifImageView = bindViewById(R.id.iv_play_anim);

        mCustomTitleBar.setCenterText("编辑资料");
        // Placeholder text; reUserInfo() replaces it with the server ratio once a profile with
        // schedule data arrives.
        mCustomTitleBar.setRightText("完善度30%");
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        mChatRoomModel = new ChatRoomModel();
        // Created here, before initData() runs, because getUserInfo() needs it straight away.
        if (mHomeUserInfoPresenter == null) {
            mHomeUserInfoPresenter = new HomeUserInfoPresenter(this);
        }
    }

    @Override
    protected void initData() {
        mLocalUserUtils = new LocalUserUtils();
        // The fetch is asynchronous, so the cached values below fill the hints while the request
        // is in flight.
        getUserInfo();
        // -1 tells initHead() to load the cached avatar URL instead of a drawable resource.
        initHead(-1);
        String nickname = mLocalUserUtils.getNickname();
        String autograph = mLocalUserUtils.getAutograph();
        mTvEditName.setHint(nickname);
        mTvEditSign.setHint(autograph);
        int gender = mLocalUserUtils.getGender();
        // Gender codes: 1 shows the male label and 2 the female label; any other value leaves the
        // hint unset.
        if (gender == 1) {
            mTvGender.setHint("男");
        } else if (gender == 2) {
            mTvGender.setHint("女");
        }
        String birthday = mLocalUserUtils.getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            // An age computed as "0" is shown as the not-filled label instead of the number.
            mTvAge.setHint(TextUtils.equals(DateUtils.getAge(birthday), "0") ? "未填写" : DateUtils.getAge(birthday));
        }

        setImgData();
    }

    /**
     * Requests the current user's profile by uid; the answer comes back asynchronously in
     * reUserInfo().
     */
    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mLocalUserUtils.getUid());
        mHomeUserInfoPresenter.getUserInfo(map);
    }

    /**
     * Sends an empty parameter map, so the request is identified only by the user's session.
     */
    private void sendInfoGift() {
        HashMap<String, Object> map = new HashMap<>();
        mHomeUserInfoPresenter.sendInfoGift(map);
    }


    private void setImgData() {

        // Clearing and notifying first keeps any existing adapter consistent even if no new album
        // data is found below.
        imgList.clear();
        if (albumAdapter != null) {
            albumAdapter.notifyDataSetChanged();
        }

        // 个人照片
        mLocalUserUtils = new LocalUserUtils();
        // The album is stored as a JSON array of image URL strings and parsed with Gson into a
        // List<String>.
        String photoAlbumList = mLocalUserUtils.getPhotoAlbumList();
        if (!TextUtils.isEmpty(photoAlbumList)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> mUserPhotoAlbumList = gson.fromJson(photoAlbumList, type);
            if (mUserPhotoAlbumList != null) {
                imgList.addAll(mUserPhotoAlbumList);
            }

            // A new adapter and a 4-column grid are installed only when cached JSON exists; with
            // an empty cache the list simply stays empty.
            albumAdapter = new UserEditPhotoAlbumAdapter(this, imgList);
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            mRecyclerView.setAdapter(albumAdapter);

        }
        // Hides the count label once 9 or more photos are present; for example, 8 photos keep it
        // visible and 9 hide it.
        bindViewById(R.id.count_tv).setVisibility(imgList.size() >= 9 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void setListener() {

        //头像
        addDisPosable(RxView.clicks(mImgHead).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            // The dialog calls back into camera() or album() on this activity, which start the
            // permission flows.
            CameraAlbumDialog.with(this).initDialog().setOperationCallback(this).show(getSupportFragmentManager());
        }));
        addDisPosable(RxView.clicks(findViewById(R.id.edit_user_head_tv)).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            CameraAlbumDialog.with(this).initDialog().setOperationCallback(this).show(getSupportFragmentManager());
        }));

        //名字
        addDisPosable(RxView.clicks(mTvEditName).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            // Request code 400 here matches the result code that onActivityResult() handles for a
            // renamed user.
            EditUserNameActivity.startActivity(this, 400);
        }));

        //签名
        addDisPosable(RxView.clicks(mTvEditSign).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            EditUserSignActivity.startActivity(this, 500);
        }));

        // 性别
        addDisPosable(RxView.clicks(mTvGender).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            selectGender();
        }));

        // 年龄
        addDisPosable(RxView.clicks(mTvAge).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            selectBirthday();
        }));

        // 我的照片
        addDisPosable(RxView.clicks(minePicsTv).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            // Request code 300 here matches the result code that triggers setImgData() on return.
            MinePhotoAlbumActivity.startActivity(this, 300);
        }));

        // 语音认证
        addDisPosable(RxView.clicks(editUserVoiceLl).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            // Passes the current voice bean, which may still be null if no profile has loaded yet.
            VoiceAuthenticationActivity.startActivity(this, userVoiceBean, 600);
        }));

        // 播放录音
        addDisPosable(RxView.clicks(layoutPlayVoice).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            // The play row is only made visible for voice status 1, which is the only state in
            // which userVoiceBean is set and has a voice to play.
            playVoice();
        }));
        addDisPosable(RxView.clicks(findViewById(R.id.get_gift_tv)).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            sendInfoGift();
        }));
    }


    /**
     * Opens the gallery directly when READ_MEDIA_IMAGES is already granted; otherwise it explains
     * the need in a confirm dialog first and requests the permission only after the user confirms.
     */
    private void editHeadImageOpenAlbum() {
        if (!XXPermissions.isGranted(getActivity(), "android.permission.READ_MEDIA_IMAGES")) {
            showConfirmDialog(0, "提示",
                    "请同意该存储权限用于更换头像等", "取消", "确定", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            XXPermissions.with(EditUserDataActivity.this.getActivity()).permission("android.permission.READ_MEDIA_IMAGES").request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // Continues only when every requested permission was granted;
                                    // a partial grant does nothing.
                                    if (all) {
                                        selectPhotosAlbum();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // A permanent denial can no longer be re-requested, so the
                                    // user is sent to the system permission page instead.
                                    if (never) {
                                        ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                        // 如果是被永久拒绝的，就需要前往系统设置页面开启
                                        XXPermissions.startPermissionActivity(EditUserDataActivity.this, permissions);
                                    } else {
                                        ToastUtils.showToastShort("请手动打开读取相册文件权限");
                                    }
                                }
                            });
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        } else {
            selectPhotosAlbum();
        }
    }

    /**
     * Same flow as the gallery path, but for the CAMERA permission, ending in
     * selectPhotosCamera().
     */
    private void editHeadImageOpenCamera() {
        if (!XXPermissions.isGranted(getActivity(), "android.permission.CAMERA")) {
            showConfirmDialog(0, "提示",
                    "请同意该相机权限用于更换头像等", "取消", "确定", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            XXPermissions.with(EditUserDataActivity.this.getActivity()).permission("android.permission.CAMERA").request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        selectPhotosCamera();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                        // 如果是被永久拒绝的，就需要前往系统设置页面开启
                                        XXPermissions.startPermissionActivity(EditUserDataActivity.this, permissions);
                                    } else {
                                        ToastUtils.showToastShort("请手动打开读取相册文件权限");
                                    }
                                }
                            });
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        } else {
            selectPhotosCamera();
        }
    }

    @Override
    public void getUserChatBg(UserChatBgBean userChatBgBean) {
        // A non-null data payload means the reward was granted, so the gift panel is hidden for
        // good and the success dialog shows the returned bean.
        if (userChatBgBean.getData() != null) {
            findViewById(R.id.get_gift_cl).setVisibility(View.GONE);
            new DialogFillUserInfoSuccess(this, userChatBgBean).show(getSupportFragmentManager());
        }
    }

    /**
     * Playback and the animation run together: the GIF starts at once, and the completion listener
     * swaps in the static icon when the sound ends.
     */
    private void playVoice() {
        MediaHelper.playSound(userVoiceBean.getVoice(),
                new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mGifImageView.setImageResource(R.drawable.play_black_voice);
                    }
                });

        GifDrawable gifDrawable = null;
        try {
            gifDrawable = new GifDrawable(getResources(),
                    R.drawable.play_voice_black_gif);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 0.5f plays the animation at half its normal speed.
        gifDrawable.setSpeed(0.5f);
        mGifImageView.setImageDrawable(gifDrawable);
        gifDrawable.start();
    }

    private void initHead(int defaultImg) {
        // -1 loads the cached avatar URL as a circular image; any other value is treated as a
        // drawable resource id.
        if (defaultImg == -1) {
            PicUtils.showPicWithCircle(mContext, mImgHead, mLocalUserUtils.getHeadPortrait() + "", 0);
        } else {
            PicUtils.showPicWithCircle(mContext, mImgHead, defaultImg, 0);
        }
    }

    /**
     * Builds the update body only from fields that have text, so empty fields are left out. The
     * gender label maps to 1 for "男", and any other non-empty label maps to 2. The birthday is
     * sent as the raw picker timestamp and only once one has been chosen.
     */
    private Map<String, Object> getHttpMap() {
        Map<String, Object> map = new HashMap<>();
        mNickName = (String) mTvEditName.getText();
        mSsign = (String) mTvEditSign.getText();
        mGender = (String) mTvGender.getText();
        if (!TextUtils.isEmpty(mNickName)) {
            map.put("nickname", mNickName);
        }
        if (!TextUtils.isEmpty(mSsign)) {
            map.put("autograph", mSsign);
        }
        if (!TextUtils.isEmpty(mGender)) {
            if (TextUtils.equals(mGender, "男")) {
                map.put("gender", 1);
            } else {
                map.put("gender", 2);
            }
        }

        if (mAge != 0) {
            map.put("birthday", mAge);
        }
        return map;
    }

    private void http(int myStatus) {
        // The presenter is created lazily here; updateFile()'s upload callback also uses it, so
        // the avatar path must go through http() first.
        if (mEditorUserInfoPresenter == null) {
            mEditorUserInfoPresenter = new EditorUserInfoPresenter(this, this);
        }
        switch (myStatus) {
            case UPLOAD_HEAD_IMG:
                //上传头像
                updateFile();
                break;
            case UPDATE_USER_INFO:
                //上传其他信息
                Map<String, Object> map = getHttpMap();
                mEditorUserInfoPresenter.updateUserInfo(BuildParams.getInstance().getBodyByJson(map));
                break;
            default:
                break;
        }
    }

    /**
     * First step of the avatar change: uploads mHeadFile as one multipart part under the key
     * "fileNames". The callback then takes the first returned URL and sends it through
     * updateHeadImg, whose success lands in updateHeadImgSuccess().
     */
    private void updateFile() {
        showLoading();
        List<MultipartBody.Part> files = new ArrayList<>();
        File file = new File(mHeadFile.getPath());
        // 创建 RequestBody，用于封装构建 RequestBody
        RequestBody requestBodyFile;

        // A GIF is sent with the image/gif content type; every other file uses the type given in
        // the else branch.
        if (mHeadFile.getPath().endsWith(".gif")) {
            requestBodyFile = RequestBody.create(MediaType.parse("image/gif"), file);
        } else {
            requestBodyFile = RequestBody.create(MediaType.parse("audio/*"), file);
        }

        // MultipartBody.Part 的key是 fileNames
        MultipartBody.Part part = MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64(file.getName()), requestBodyFile);
        files.add(part);

        mChatRoomModel.uploadFile(files, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                UploadFilesResult uploadFilesResult = (UploadFilesResult) data;
                // Only the first URL in the result list is used, which matches the single file
                // sent.
                url = uploadFilesResult.getData().get(0);

                Map<String, Object> map = new HashMap<>();
                map.put("headPortrait", url);
                mEditorUserInfoPresenter.updateHeadImg(map);
            }

            @Override
            public void error(BaseData data) {
                // On failure the error is only logged; the head image shown already holds the new
                // local picture.
                Log.e("BaseData", data.toString());
            }
        });
    }

    /**
     * 选择性别
     */
    private void selectGender() {

        // Gender can be changed freely unless a visitor record with a room id is present. In that
        // case it is blocked only when the room's chat type is 3 and its blind-date type is 1, 2
        // or 3; any other room state opens the same picker dialog.
        if (UserDetailsActivity.mVisitorInfo == null || UserDetailsActivity.mVisitorInfo.getRoomId() == null) {
            NiceDialog.init().setLayoutId(R.layout.dialog_gender)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                            holder.getView(R.id.dialog_gender_boy).setOnClickListener(v -> {
                                // Setting the label first matters, because http() reads the gender
                                // back from mTvGender through getHttpMap().
                                mTvGender.setText("男");
                                http(UPDATE_USER_INFO);
                                dialog.dismiss();
                            });
                            holder.getView(R.id.dialog_gender_girl).setOnClickListener(v -> {
                                mTvGender.setText("女");
                                http(UPDATE_USER_INFO);
                                dialog.dismiss();
                            });
                            holder.getView(R.id.dialog_cancel).setOnClickListener(v -> {
                                dialog.dismiss();
                            });
                        }
                    }).setGravity(Gravity.BOTTOM)
                    .show(getSupportFragmentManager());
        } else if (VoiceChatRoomFragment.chatRoomInfoData.getChatType() == 3) {
            if (VoiceChatRoomFragment.chatRoomInfoData.getBlindDateType() == 1 || VoiceChatRoomFragment.chatRoomInfoData.getBlindDateType() == 2 || VoiceChatRoomFragment.chatRoomInfoData.getBlindDateType() == 3) {
                ToastUtils.showToastShort("该阶段不可更改性别");
            } else {
                NiceDialog.init().setLayoutId(R.layout.dialog_gender)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                                holder.getView(R.id.dialog_gender_boy).setOnClickListener(v -> {
                                    mTvGender.setText("男");
                                    http(UPDATE_USER_INFO);
                                    dialog.dismiss();
                                });
                                holder.getView(R.id.dialog_gender_girl).setOnClickListener(v -> {
                                    mTvGender.setText("女");
                                    http(UPDATE_USER_INFO);
                                    dialog.dismiss();
                                });
                                holder.getView(R.id.dialog_cancel).setOnClickListener(v -> {
                                    dialog.dismiss();
                                });
                            }
                        }).setGravity(Gravity.BOTTOM)
                        .show(getSupportFragmentManager());
            }
        } else {
            NiceDialog.init().setLayoutId(R.layout.dialog_gender)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                            holder.getView(R.id.dialog_gender_boy).setOnClickListener(v -> {
                                mTvGender.setText("男");
                                http(UPDATE_USER_INFO);
                                dialog.dismiss();
                            });
                            holder.getView(R.id.dialog_gender_girl).setOnClickListener(v -> {
                                mTvGender.setText("女");
                                http(UPDATE_USER_INFO);
                                dialog.dismiss();
                            });
                            holder.getView(R.id.dialog_cancel).setOnClickListener(v -> {
                                dialog.dismiss();
                            });
                        }
                    }).setGravity(Gravity.BOTTOM)
                    .show(getSupportFragmentManager());
        }
    }


    /**
     * The picker is built once and reused, so its range (1971-01-01 up to the moment of the first
     * open) and its callback are fixed after the first call.
     */
    private void selectBirthday() {
        //时间选择器
        long beginTimestamp = DateFormatUtils.str2Long("1971-01-01", false);
        long endTimestamp = System.currentTimeMillis();
        if (mDatePicker == null) {
            mDatePicker = new CustomDatePicker(this, timestamp -> {
                // Stores the raw timestamp for getHttpMap(). The label shows the age derived from
                // the yyyy-MM-dd date string, and an age of "0", such as a date picked in the
                // current year, clears the text and shows the not-filled hint.
                mAge = timestamp;
                LogUtils.e(TAG, "mAge-->" + mAge);
                if (TextUtils.equals(DateUtils.getAge(DateFormatUtils.long2Str(timestamp, false)), "0")) {
                    mTvAge.setHint("未填写");
                    mTvAge.setText("");
                } else {
                    mTvAge.setText(DateUtils.getAge(DateFormatUtils.long2Str(timestamp, false)));
                }
                // Every confirmed date is sent to the server at once; there is no separate save
                // step.
                http(UPDATE_USER_INFO);
            }, beginTimestamp, endTimestamp);
            //不允许点击屏幕或物理返回键关闭
            mDatePicker.setCancelable(false);
            //不显示时和分
            mDatePicker.setCanShowPreciseTime(false);
            //不允许循环滚动
            mDatePicker.setScrollLoop(false);
            //不显示滚动动画
            mDatePicker.setCanShowAnim(false);
        }
        //显示
        mDatePicker.show(DateFormatUtils.long2Str(System.currentTimeMillis(), false));
    }


    /**
     * 打开相册
     */
    private void selectPhotosAlbum() {
        // Allows one image. The preview is shown at once from the local path, before any upload
        // happens.
        PictureSelectorExKt.openGalleryImageNoTake(this, 1, results -> {
            PicUtils.showPicWithCircle(mContext, mImgHead, ScopeStorageUtilsKt.getAdaptedPath(results.get(0).getAvailablePath()), 0);
            File file = new File(ScopeStorageUtilsKt.getAdaptedPath(results.get(0).getAvailablePath()));
            // A GIF is kept as is, because compression would lose its animation; other images are
            // compressed before upload.
            if (file.getPath().endsWith(".gif")) {
                mHeadFile = file;
            } else {
                //压缩后的图片
                mHeadFile = CompressHelper.getDefault(mContext).compressToFile(file);
            }
            determineFileSize();
            return Unit.INSTANCE;
        });
    }

    /**
     * 打开相机
     */
    private void selectPhotosCamera() {
        // Camera shots are always compressed, since they never take the GIF branch.
        PictureSelectorExKt.openCamera(this, results -> {
            PicUtils.showPicWithCircle(mContext, mImgHead, ScopeStorageUtilsKt.getAdaptedPath(results.get(0).getAvailablePath()), 0);
            File file = new File(ScopeStorageUtilsKt.getAdaptedPath(results.get(0).getAvailablePath()));
            //压缩后的图片
            mHeadFile = CompressHelper.getDefault(mContext).compressToFile(file);
            determineFileSize();
            return Unit.INSTANCE;
        });
    }

    /**
     * Only GIFs are size-checked: the limit is 5 × 1024 × 1024 = 5,242,880 bytes, so a 6 MB GIF is
     * rejected with a toast, while compressed stills are always uploaded.
     */
    private void determineFileSize() {
        if (mHeadFile.getPath().endsWith(".gif")) {
            if (mHeadFile.length() <= 5 * 1024 * 1024) {
                http(UPLOAD_HEAD_IMG);
            } else {
                Toast.makeText(this, "文件大小不能超过5MB", Toast.LENGTH_SHORT).show();
            }
        } else {
            http(UPLOAD_HEAD_IMG);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDatePicker != null) mDatePicker.onDestroy();
        // Clears the static visitor record that selectGender() checks, so its state does not carry
        // over into a later session of this screen.
        UserDetailsActivity.mVisitorInfo = null;

        // Stops and frees any voice playback started by playVoice().
        MediaHelper.release();
    }

    @Override
    public void updateUserInfoSuccess(BaseData baseData) {
        // Mirrors the values captured by getHttpMap() into the local cache, using the same empty
        // checks and the same gender mapping, so the cache matches what was sent.
        if (!TextUtils.isEmpty(mNickName)) mLocalUserUtils.setNickname(mNickName);
        if (!TextUtils.isEmpty(mSsign)) mLocalUserUtils.setAutograph(mSsign);
        if (!TextUtils.isEmpty(mGender)) {
            if (TextUtils.equals(mGender, "男")) {
                mLocalUserUtils.setGender(1);
            } else {
                mLocalUserUtils.setGender(2);

            }
        }
        if (mAge != 0) mLocalUserUtils.setBirthday(DateFormatUtils.long2Str(mAge, false));
        // mHeadFile stays set after an avatar change, so later info updates also write the stored
        // URL again and post RefreshHomeEvent.
        if (mHeadFile != null) {
            mLocalUserUtils.setHeadPortrait(url);
            EventBus.getDefault().post(new RefreshHomeEvent());
        }
        // RefreshUserEvent(true) is posted on every success so that other screens can reload the
        // user.
        EventBus.getDefault().post(new RefreshUserEvent(true));
        //更新成功
        ToastUtil.toastShortMessage("修改成功");

        // Refetches so the completion ratio and gift panel reflect the change.
        getUserInfo();
    }

    @Override
    public void updateHeadImgSuccess(BaseData baseData) {

        // The URL is written only after the server accepts it, so a failed upload leaves the
        // cached avatar unchanged.
        if (mHeadFile != null) {
            mLocalUserUtils.setHeadPortrait(url);
            EventBus.getDefault().post(new RefreshHomeEvent());
        }
        EventBus.getDefault().post(new RefreshUserEvent(true));
        //更新成功
        ToastUtil.toastShortMessage("修改成功");

        getUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, which ends handling here. Only the custom result codes 300,
        // 400, 500 and 600 lead to a refresh, and any other value does nothing.
        if (-1 == resultCode) return;

        if (resultCode == 300) {
            //更改自己照片
            setImgData();
            getUserInfo();
        } else if (resultCode == 400) {
            //更改名字
            mLocalUserUtils = new LocalUserUtils();
            mTvEditName.setText(mLocalUserUtils.getNickname());
            getUserInfo();
        } else if (resultCode == 500) {
            //更改签名
            mLocalUserUtils = new LocalUserUtils();
            mTvEditSign.setText(mLocalUserUtils.getAutograph());
            getUserInfo();
        } else if (resultCode == 600) {
            getUserInfo();
        }
    }


    @Override
    public void reUserInfo(UserInfo userInfo) {

        // Only a response code of 0 is applied; any other code leaves the screen as it is.
        if (userInfo.getCode() == 0) {
            //刷新用户信息
            //更新一下完成度
            if (userInfo.getData().getUserInfoSchedule() != null) {
                mCustomTitleBar.setRightText("完成度" + userInfo.getData().getUserInfoSchedule().getScheduleRadio());
                // The gift panel appears only while the gift has not been taken (0). Its button
                // shows once completion reaches 80: a current value of 75 hides it and 80 shows
                // it.
                if (userInfo.getData().getHasTakenInfoGift() == 0) {
                    bindViewById(R.id.get_gift_cl).setVisibility(View.VISIBLE);
                    if (userInfo.getData().getUserInfoSchedule().getCurrent() >= 80) {
                        bindViewById(R.id.get_gift_tv).setVisibility(View.VISIBLE);
                    } else {
                        bindViewById(R.id.get_gift_tv).setVisibility(View.GONE);
                    }
                } else {
                    bindViewById(R.id.get_gift_cl).setVisibility(View.GONE);
                }
            }

            // Writes the fetched profile back to the local cache, which the hints and setImgData()
            // read.
            LocalUserUtils.saveUserInfo(userInfo.getData());



            // The assignment inside the condition also updates the field that playVoice() and the
            // voice-verification click use.
            if ((userVoiceBean = userInfo.getData().getUserVoiceBean()) != null) {
                // Hidden first, so only status 1 reveals the player. A status outside 0–2 leaves
                // the previous label text in place with the player hidden.
                layoutPlayVoice.setVisibility(View.GONE);
                switch (userVoiceBean.getStatus()) {
                    case 0:
                        userVoiceStatusTv.setText("认证中");
                        userVoiceStatusTv.setHint("");
                        break;
                    case 1:
                        userVoiceStatusTv.setText("");
                        userVoiceStatusTv.setHint("");
                        layoutPlayVoice.setVisibility(View.VISIBLE);
                        // The duration is shown with two apostrophes as a seconds mark, for
                        // example 12 becomes 12''.
                        userVoiceTimeTv.setText(String.valueOf(userVoiceBean.getVoiceDuration()) + "''");
                        break;
                    case 2:
                        userVoiceStatusTv.setText("");
                        userVoiceStatusTv.setHint("添加语音，关注度提高10倍");
                        break;
                }
            } else {
                layoutPlayVoice.setVisibility(View.GONE);
                userVoiceStatusTv.setText("");
                userVoiceStatusTv.setHint("添加语音，关注度提高10倍");
            }
        }
    }

    @Override
    public void camera() {
        editHeadImageOpenCamera();
    }

    @Override
    public void album() {
        editHeadImageOpenAlbum();
    }
}
