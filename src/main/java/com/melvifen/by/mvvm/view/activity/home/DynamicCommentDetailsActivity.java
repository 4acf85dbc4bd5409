/*
 * Shows one comment on a dynamic post as a header, with a paged list of replies under it, and lets
 * the user reply by text, picture or voice. Replies load through DynamicFollowModelView: getData
 * fills the shared params map, and the LiveData observer passes each page to setData, which
 * replaces or appends rows according to isRefresh and advances mCurrentPage. Text replies go
 * straight to commitComment; pictures and recordings first pass through uploadFile, whose success
 * callback stores the server paths and then calls commitComment. mLastId tracks which comment a
 * new reply targets, while commentId stays fixed as the parent whose replies are listed. Long
 * presses open copy or copy-and-delete popups, and clickMyComment carries the id to delete.
 */
package com.melvifen.by.mvvm.view.activity.home;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.LocalUserUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.UploadFilesResult;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer;
import com.tencent.qcloud.tuikit.tuichat.component.AudioRecorder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityCommentDynamicDetailsBinding;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.view.activity.PictureActivity;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvvm.adapter.CommentOfCommentAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.CommentNodeBean;
import com.melvifen.by.mvvm.bean.HomeDynamicCommentBean;
import com.melvifen.by.mvvm.event.DynamicCommentEvent;
import com.melvifen.by.mvvm.model.UploadFileModel;
import com.melvifen.by.mvvm.modelview.DynamicFollowModelView;
import com.melvifen.by.mvvm.utils.MediaHelper;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.TimeUtils;
import com.melvifen.by.mvvm.utils.image.PictureSelectorExKt;
import com.melvifen.by.mvvm.utils.image.ScopeStorageUtilsKt;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;
import com.melvifen.by.pop.PopCopy;
import com.melvifen.by.pop.PopCopyAndDel;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;

// Activity: 动态评论回复界面
public class DynamicCommentDetailsActivity extends MyBaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private TextView tvRight;
    private TextView tvTitle;
    private String content;
    private HomeDynamicCommentBean.PageBean.ListBean bean;
    private ActivityCommentDynamicDetailsBinding mBinding;
    private CommentOfCommentAdapter mCommentAdapter;
    /**
     * Id of the comment a new reply is aimed at; it starts at the header comment and moves when
     * the user taps a reply row or the header.
     */
    private int mLastId;
    private String mContentCopyText;
    private String lastName;
    private PopCopy mPopCopy;
    private PopCopyAndDel mPopCopyAndDel;
    private ClipboardManager cmb;
    /**
     * Page number the next request will fetch; setData increments it after every delivered page,
     * and a refresh resets it to 1.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 10;
    private DynamicFollowModelView mModelView;
    /**
     * One map reused by every list request; getData overwrites the same three keys each time.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Read by the LiveData observer at delivery time to choose replace or append, so it must be
     * set before getData is called.
     */
    private boolean isRefresh = true;
    private String dynamicUid;
    private LocalUserUtils mLocalUserUtils = new LocalUserUtils();
    /**
     * Id of the comment picked by the last long press that offered deletion; -1 until such a press
     * happens.
     */
    private int clickMyComment = -1;
    /**
     * Holds 1, 2 or 4, the same codes initData compares with bean.getType(), and is passed as the
     * comment type to commentsDynamicNew.
     */
    private int sendType = SEND_TYPE_TEXT;
    private final static int SEND_TYPE_TEXT = 1;
    private final static int SEND_TYPE_PIC = 2;
    private final static int SEND_TYPE_VOICE = 4;
    private MsgSendController mMsgSendController = new MsgSendController();
    private float mStartRecordY;
    private boolean mAudioCancel;
    /**
     * Header comment id, set once in initData and sent as "commentId" on every list request,
     * unlike mLastId which changes with the reply target.
     */
    private int commentId;
    /**
     * Whole seconds, truncated from milliseconds in recordComplete: 2750 ms gives 2.75 and then 2.
     */
    private int voiceDuration;
    /**
     * Adapter index of the row last marked as playing; as an int field it starts at 0.
     */
    private int mPosition;
    private AnimationDrawable mVolumeAnim;
    private UploadFileModel mUploadFileModel;
    private EnterChatRoomProgressDialog mProgressDialog;
    /**
     * Server paths returned by the last successful upload, passed unchanged to commentsDynamicNew.
     */
    private List<String> httpFilePath;
    private String voicePath;
    private List<String> mPicPaths;


    @Override
    protected void initViews() {
        tvTitle = (TextView) bindViewById(R.id.toolbar_tv_title);
        tvTitle.setText("回复详情");
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        mPopCopy = new PopCopy(this);
        mPopCopyAndDel = new PopCopyAndDel(this);
        tvRight = (TextView) bindViewById(R.id.toolbar_tv_right);
        tvRight.setVisibility(View.GONE);
        mProgressDialog = new EnterChatRoomProgressDialog(getActivity());
        mUploadFileModel = new UploadFileModel();
        mModelView = new DynamicFollowModelView(getApplication());
        mBinding = (ActivityCommentDynamicDetailsBinding) dataBinding;
        mBinding.refresh.setOnRefreshListener(this);
        dynamicUid = getIntent().getStringExtra("dynamicUid");
        mBinding.recycler.setNestedScrollingEnabled(false);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mCommentAdapter = new CommentOfCommentAdapter(R.layout.item_comment_of_comment, new ArrayList<>());
        mCommentAdapter.setDynamicUid(dynamicUid);
        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean is read by position at click time, so it matches the list as it
                // is now.
                CommentNodeBean.PageBean.ListBean bean = mCommentAdapter.getData().get(position);
                switch (view.getId()) {
                    // Tapping a reply's text makes that reply the target and shows its nickname in
                    // the input hint.
                    case R.id.tv_content:
                        lastName = bean.getNickname();
                        mLastId = bean.getId();
                        mBinding.dynamicEdCommentInput.setHint("回复@ " + bean.getNickname());
                        showInputKeyboard(mBinding.dynamicEdCommentInput);
                        break;
                    case R.id.layout_play_voice:
                        // Clears the previously playing row first so only one row shows as
                        // playing; the size check guards against an index left over from a longer
                        // list.
                        if (mPosition != -1 && mPosition < mCommentAdapter.getData().size()) {
                            mCommentAdapter.getData().get(mPosition).setPlaying(false);
                            adapter.notifyItemChanged(mPosition);
                        }
                        mPosition = position;
                        mCommentAdapter.getData().get(position).setPlaying(true);
                        adapter.notifyItemChanged(position);
                        // Starts playback of this row's voice url; the completion handler works
                        // from the captured bean, not the position.
                        MediaHelper.playSound(bean.getUrl(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // This clears the row that started playing, wherever it sits in
                                // the list when playback finishes.
                                bean.setPlaying(false);
                                int index = mCommentAdapter.getData().indexOf(bean);
                                if (index != -1) {
                                    adapter.notifyItemChanged(index);
                                }
                            }
                        });
                        break;
                }
            }
        });
        mCommentAdapter.setOnLoadMoreListener(this);
        // Paging is driven by the adapter's load-more listener set above, not by the refresh
        // layout.
        mBinding.refresh.setEnableLoadMore(false);
        mBinding.recycler.setAdapter(mCommentAdapter);
        // Every delivered page goes to setData with the current isRefresh value.
        mModelView.getCommentNodeBeanMutableLiveData().observe(this, new Observer<CommentNodeBean>() {
            @Override
            public void onChanged(CommentNodeBean commentNodeBean) {
                setData(isRefresh, commentNodeBean.getPage().getList());
            }
        });
        // Fires onRefresh, which resets to page 1 and requests the first page of replies.
        mBinding.refresh.autoRefresh();
    }

    @Override
    protected void initData() {
        bean = getIntent().getParcelableExtra("bean");
        dynamicUid = getIntent().getStringExtra("dynamicUid");
        // Both ids start at the header comment: mLastId may later move to a reply, commentId never
        // does.
        mLastId = bean.getId();
        commentId = bean.getId();
        lastName = bean.getNickname();
        mBinding.tvName.setText(bean.getNickname());
        // Type 1 shows text, type 2 a picture and type 4 a voice control, matching the SEND_TYPE
        // constants.
        mBinding.tvContent.setVisibility(bean.getType() == 1 ? View.VISIBLE : View.GONE);
        mBinding.contentPicRiv.setVisibility(bean.getType() == 2 ? View.VISIBLE : View.GONE);
        mBinding.layoutPlayVoice.setVisibility(bean.getType() == 4 ? View.VISIBLE : View.GONE);
        switch (bean.getType()) {
            case SEND_TYPE_PIC:
                // Tapping the picture opens the viewer with a one-item list at index 0.
                mBinding.contentPicRiv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> urlList = new ArrayList<>();
                        urlList.add(bean.getUrl());
                        PictureActivity.start(getActivity(), urlList, 0);
                    }
                });
                PicUtils.showPic(mBinding.contentPicRiv, bean.getUrl());
                break;
            case SEND_TYPE_TEXT:
                mBinding.tvContent.setText(bean.getContent());
                break;
            case SEND_TYPE_VOICE:
                // A voice header starts playing as soon as the screen opens; the animated GIF runs
                // at half speed and is replaced by the static icon on completion.
                MediaHelper.playSound(bean.getUrl(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mBinding.ivPlayAnim.setImageResource(R.drawable.play_black_voice);
                    }
                });
                GifDrawable gifFromResource = null;
                try {
                    gifFromResource = new GifDrawable(mContext.getResources(), R.drawable.play_voice_black_gif);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                gifFromResource.setSpeed((float) 0.5);   //设置播放速度减小一倍
                mBinding.ivPlayAnim.setImageDrawable(gifFromResource);
                gifFromResource.start();   //gif开始播放
                break;
            default:
                break;
        }
        // The author tag stays visible only when the header comment was written by the post's
        // owner.
        if (!dynamicUid.equals(bean.getUid())) {
            mBinding.tvAuthor.setVisibility(View.GONE);
        }
        PicUtils.showPic(mBinding.ivImage, bean.getHeadPortrait());
        mBinding.tvName.getPaint().setFakeBoldText(true);
        // The plain popup's action 0 copies whatever the last long press stored in
        // mContentCopyText.
        mPopCopy.getAction().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 0) {
                    cmb.setText(mContentCopyText);
                    ToastUtil.toastLongMessage("复制成功");
                }
            }
        });
        // Action 0 copies and action 1 deletes the comment whose id is in clickMyComment.
        mPopCopyAndDel.getAction().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 0) {
                    //复制评论内容
                    cmb.setText(mContentCopyText);
                    ToastUtil.toastLongMessage("复制成功");
                } else if (integer == 1) {
                    Map<String, Object> m = new HashMap<>();
                    m.put("dynamicCommentId", clickMyComment);
                    // The delete request is sent before the local list changes, without waiting
                    // for its result.
                    mModelView.deleteDynamicComment(m);
                    // Deleting the header comment closes this screen and posts DynamicCommentEvent
                    // so listeners elsewhere can react; deleting a reply removes only the first
                    // row with that id, with no reload.
                    if (clickMyComment == bean.getId()) {
                        EventBus.getDefault().post(new DynamicCommentEvent());
                        finish();
                    } else {
                        for (int i = 0; i < mCommentAdapter.getData().size(); i++) {
                            if (mCommentAdapter.getData().get(i).getId() == clickMyComment) {
                                mCommentAdapter.remove(i);
                                break;
                            }
                        }
                    }
                }
            }
        });
        // The header author or the post owner gets copy and delete; anyone else gets copy only.
        mBinding.tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mContentCopyText = mBinding.tvContent.getText().toString();
                if (mLocalUserUtils.getUid().equals(bean.getUid()) || mLocalUserUtils.getUid().equals(dynamicUid)) {
                    clickMyComment = bean.getId();
                    mPopCopyAndDel.show(mBinding.tvContent);
                } else {
                    mPopCopy.show(mBinding.tvContent);
                }
                return true;
            }
        });
        mBinding.tvTime.setText(TimeUtils.getTimeMaxThreeDay(bean.getCreateTime()));
        // Result of sending a reply: on code 0 the list reloads from page 1 so the new reply
        // appears, otherwise the server message is shown.
        mModelView.getCommentsDynamicLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseBean) {
                if (baseBean.getCode() == 0) {
                    mCurrentPage = 1;
                    isRefresh = true;
                    getData();
                    ToastUtils.showShort("评论成功");
                    hideInputKeyboard(mBinding.dynamicEdCommentInput);
                }else {
                    ToastUtils.showShort(baseBean.getMsg());
                }
            }
        });
    }

    /**
     * Requests the page in mCurrentPage: after a refresh delivers page 1, setData raises it to 2,
     * so the next load-more asks for page 2.
     */
    private void getData() {
        params.put("commentId", commentId);
        params.put("currentPage", mCurrentPage);
        params.put("pageSize", mPageSize);
        mModelView.getCommentListOfComments(params);
    }

    @Override
    protected void setListener() {
        addClick(findViewById(R.id.layout_back), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        mBinding.dynamicEdCommentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action is consumed by returning true, but only the send action
                // commits a comment.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    commitComment();
                }
                return true;
            }
        });
        addClick(mBinding.sendVoiceOrTextIv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Toggles between text mode (1) and voice mode (4); picture mode is never part of
                // this toggle.
                if (sendType == SEND_TYPE_TEXT) {
                    sendType = SEND_TYPE_VOICE;
                    mBinding.sendVoiceOrTextIv.setImageResource(R.drawable.select_add_text_enbale);
                    mBinding.dynamicVoiceInput.setVisibility(View.VISIBLE);
                    mBinding.dynamicEdCommentInput.setVisibility(View.GONE);
                } else {
                    sendType = SEND_TYPE_TEXT;
                    mBinding.sendVoiceOrTextIv.setImageResource(R.drawable.select_add_voice_enbale);
                    mBinding.dynamicVoiceInput.setVisibility(View.GONE);
                    mBinding.dynamicEdCommentInput.setVisibility(View.VISIBLE);
                }
            }
        });
        addClick(mBinding.ivPic, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Needs both image and camera permission; the single picked image's path is
                // adapted for scoped storage and uploaded.
                XXPermissions.with(DynamicCommentDetailsActivity.this)
                        .permission(Permission.READ_MEDIA_IMAGES, Permission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (allGranted) {
                                    PictureSelectorExKt.openGallerySingleImage(DynamicCommentDetailsActivity.this, list -> {
                                        // Set before the upload so the commitComment call in the
                                        // upload callback sends a picture comment.
                                        sendType = SEND_TYPE_PIC;
                                        uploadFile(ScopeStorageUtilsKt.getAdaptedPath(list.get(0).getAvailablePath()));
                                        return Unit.INSTANCE;
                                    });
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                if (doNotAskAgain) {
                                    com.p.component_base.utils.ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                    XXPermissions.startPermissionActivity(DynamicCommentDetailsActivity.this, permissions);
                                }else {
                                    com.p.component_base.utils.ToastUtils.showToastShort("请打开读取相册和相机权限");

                                }
                            }
                        });
            }
        });
        // Each touch event asks for permissions, and the event is handled inside onGranted with
        // the captured MotionEvent; returning false leaves the view's own touch handling in place.
        mBinding.dynamicVoiceInput.setOnTouchListener((v, event) -> {
            XXPermissions.with(DynamicCommentDetailsActivity.this)
                    .permission(Permission.RECORD_AUDIO, Permission.MANAGE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            if (allGranted) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        //记录按下的位置
                                        mAudioCancel = true;
                                        mStartRecordY = event.getY();
                                        // 开始录音的美化动画
                                        startRecording();
                                        mBinding.dynamicVoiceInput.setText("松开结束");
                                        AudioRecorder.getInstance().startRecord(new AudioRecorder.Callback() {
                                            @Override
                                            public void onCompletion(Boolean success) {
                                                recordComplete(success);
                                            }

                                            @Override
                                            public void onVoiceDb(double db) {
                                            }
                                        });
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                    case MotionEvent.ACTION_UP:
                                        // 停止录音的美化动画
                                        mAudioCancel = (event.getY() - mStartRecordY) < -100;
                                        stopRecording();
                                        AudioRecorder.getInstance().stopRecord();
                                        mBinding.dynamicVoiceInput.setText("按住说话");

                                        break;
                                    case MotionEvent.ACTION_MOVE:

                                        // Sliding past the same threshold shows the cancel hint,
                                        // and sliding back restores the recording overlay.
                                        if ((event.getY() - mStartRecordY) < -100) {
                                            mAudioCancel = true;
                                            cancelRecording();
                                        } else {
                                            if (mAudioCancel) {
                                                startRecording();
                                            }
                                            mAudioCancel = false;
                                        }
                                        mBinding.dynamicVoiceInput.setText("松开结束");
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            if (doNotAskAgain) {
                                com.p.component_base.utils.ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                XXPermissions.startPermissionActivity(DynamicCommentDetailsActivity.this, permissions);
                            }else {
                                com.p.component_base.utils.ToastUtils.showToastShort("这里需要访问音频权限，请同意或者去应用权限设置里面打开权限");
                            }
                        }
                    });
            return false;
        });
        // Tapping anywhere on a reply row makes it the reply target.
        mCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommentNodeBean.PageBean.ListBean bean = mCommentAdapter.getData().get(position);
                lastName = bean.getNickname();
                mLastId = bean.getId();
                mBinding.dynamicEdCommentInput.setHint("回复@ " + bean.getNickname());
                showInputKeyboard(mBinding.dynamicEdCommentInput);
            }
        });
        mCommentAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {

            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The copy text comes from the reply's content field, whatever its type.
                mContentCopyText = mCommentAdapter.getData().get(position).getContent();
                // Deletion is offered to the header's author, the post's owner, or the reply's own
                // author; for other users only text replies (type 1) get the copy popup.
                if (mLocalUserUtils.getUid().equals(bean.getUid())
                        || mLocalUserUtils.getUid().equals(dynamicUid)
                        || mLocalUserUtils.getUid().equals(mCommentAdapter.getData().get(position).getUid())) {
                    clickMyComment = mCommentAdapter.getData().get(position).getId();
                    // The popup is told the reply's type before it is shown.
                    mPopCopyAndDel.setType(mCommentAdapter.getData().get(position).getType());
                    mPopCopyAndDel.show(view);
                } else if (mCommentAdapter.getData().get(position).getType() == 1) {
                    mPopCopy.show(view);
                }
                return true;
            }
        });
        // Tapping the header resets the reply target to the header comment itself.
        addClick(mBinding.layoutHeadTitle, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                lastName = bean.getNickname();
                mLastId = bean.getId();
                mBinding.dynamicEdCommentInput.setHint("发射评论...");
                showInputKeyboard(mBinding.dynamicEdCommentInput);
            }
        });
        // The avatar and the name both open the header author's profile.
        addClick(mBinding.ivImage, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                UserDetailsActivity.neStart(mContext, bean.getUid());
            }
        });
        addClick(mBinding.tvName, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                UserDetailsActivity.neStart(mContext, bean.getUid());
            }
        });
    }

    /**
     * Checks run in order: failure or zero length shows error 5, a cancel gesture shows the cancel
     * state, under 1000 ms shows "too short", and anything else is uploaded. For example, 800 ms
     * is too short, while 2750 ms uploads with voiceDuration 2.
     */
    private void recordComplete(boolean success) {
        int recordTime = AudioRecorder.getInstance().getDuration();  // 获取录音时长
        final float duration = recordTime / 1000.0f;                // 换算成 s
        TUIChatLog.i(TAG, "recordComplete duration:" + recordTime);
        if (!success || recordTime == 0) {
            stopAbnormally(5);
        } else if (mAudioCancel == true) {
            // 用户意图为取消发送
            cancelRecording();
        } else if (recordTime < 1000) {
            // 提示录音时间太短，不发送消息
            stopAbnormally(4);
        } else {
            // 结束录音显示
            stopRecording();
            voicePath = AudioRecorder.getInstance().getPath();
            voiceDuration = (int) (duration);
            sendType = SEND_TYPE_VOICE;
            uploadFile(voicePath);
        }
    }

    private void uploadFile(String path) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        File file = new File(path);
        partList.add(MultipartBody.Part.createFormData("fileNames",
                StringUtils.hanzi2base64(file.getName()),
                RequestBody.create(MediaType.parse("audio/*"), file)));
        mProgressDialog.setText("正在上传...");
        EnterChatRoomProgressDialog.show(mProgressDialog, this);
        mUploadFileModel.uploadFile(partList, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // The result is cast to UploadFilesResult; its paths are stored, then the comment
                // is sent with the current sendType.
                UploadFilesResult uploadFilesResult = (UploadFilesResult) baseData;
                httpFilePath = uploadFilesResult.getData();
                commitComment();
            }

            @Override
            public void error(BaseData baseData) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The progress dialog is dismissed when the upload stream completes.
                EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
            }
        });
    }

    private void commitComment() {
        // Only text mode requires non-empty input; picture and voice modes send httpFilePath and
        // voiceDuration.
        if (sendType == SEND_TYPE_TEXT) {
            content = mBinding.dynamicEdCommentInput.getText().toString();
            if (TextUtils.isEmpty(content)) {
                com.p.component_base.utils.ToastUtils.showToastShort("评论不能未空");
                return;
            }
        }
        mModelView.commentsDynamicNew(bean.getDynamicId(), mLastId, content,sendType,httpFilePath,voiceDuration);
        // After a picture is sent, the mode goes back to whichever input is visible, so the next
        // comment matches what the user sees.
        if (sendType == SEND_TYPE_PIC) {
            sendType = mBinding.dynamicVoiceInput.getVisibility() == View.VISIBLE ? SEND_TYPE_VOICE : SEND_TYPE_TEXT;
        }
        mBinding.dynamicEdCommentInput.setText("");
    }
    private void startRecording() {
        // Posted to contentCl so it runs on the main thread; it stops any audio playing, shows the
        // overlay and starts the volume animation that the other recording methods stop.
        mBinding.contentCl.post(new Runnable() {
            @Override
            public void run() {
                AudioPlayer.getInstance().stopPlay();
                mBinding.voiceRecordingView.setVisibility(View.VISIBLE);
                mBinding.recordingIcon.setImageResource(R.drawable.recording_volume);
                mVolumeAnim = (AnimationDrawable) mBinding.recordingIcon.getDrawable();
                mVolumeAnim.start();

                mBinding.recordingTips.setTextColor(Color.WHITE);
                mBinding.recordingTips.setText("手指上滑，取消发送");
            }
        });
    }

    private void stopRecording() {
        // The overlay hides 500 ms later; it relies on mVolumeAnim having been set by
        // startRecording.
        mBinding.contentCl.postDelayed(new Runnable() {
            @Override
            public void run() {
                mVolumeAnim.stop();
                mBinding.voiceRecordingView.setVisibility(View.GONE);
            }
        }, 500);

    }

    /**
     * Type 4 shows "too short" and any other value a recording failure; the message stays up for
     * 1000 ms before the overlay hides.
     */
    private void stopAbnormally(int type) {
        mBinding.contentCl.post(new Runnable() {
            @Override
            public void run() {
                mVolumeAnim.stop();
                mBinding.recordingIcon.setImageResource(R.drawable.ic_volume_dialog_length_short);
                mBinding.recordingTips.setTextColor(Color.WHITE);
                if (type == 4) {
                    mBinding.recordingTips.setText("说话时间太短");
                } else {
                    mBinding.recordingTips.setText("录音失败");
                }
            }
        });

        mBinding.contentCl.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.voiceRecordingView.setVisibility(View.GONE);
            }
        }, 1000);
    }

    private void cancelRecording() {
        // Changes only the icon and tip; the overlay stays until stopRecording or stopAbnormally
        // hides it.
        mBinding.contentCl.post(new Runnable() {
            @Override
            public void run() {
                mBinding.recordingIcon.setImageResource(R.drawable.ic_volume_dialog_cancel);
                mBinding.recordingTips.setText("松开手指，取消发送");
            }
        });
    }

    private void setData(boolean isRefresh, List<CommentNodeBean.PageBean.ListBean> list) {
        // The page number advances on every delivery, even an empty one; a null list counts as
        // size 0.
        mCurrentPage = mCurrentPage + 1;
        int size = list == null ? 0 : list.size();
        // A refresh replaces all rows and re-enables load-more; a later page is appended only when
        // it has rows.
        if (isRefresh) {
            mCommentAdapter.setNewData(list);
            mCommentAdapter.setEnableLoadMore(true);
        } else {
            if (size > 0) {
                mCommentAdapter.addData(list);
            }
        }

        // A short page ends paging: with mPageSize 10, seven rows call loadMoreEnd, while ten call
        // loadMoreComplete so another page can be requested.
        if (size < mPageSize) {
            mCommentAdapter.loadMoreEnd();
        } else {
            mCommentAdapter.loadMoreComplete();
        }
        mBinding.refresh.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mCurrentPage = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        getData();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_comment_dynamic_details;
    }

}
