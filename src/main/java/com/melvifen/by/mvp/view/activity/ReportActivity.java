/*
 * Runs a screen for reporting another user. It loads report reasons through ReportReasonPresenter
 * into a label view, takes a written remark, and collects images and at most one video in a
 * three-column grid. The grid is backed by mediaBeans, where a trailing type-0 entry serves as the
 * add cell; the picker callbacks and the delete handler remove and re-add that cell so it stays
 * last. A submit tap is validated, confirmed in a dialog, then passed to http(SUBMIT). That step
 * either uploads the attachments as multipart parts and lets uploadSuccess send the report with
 * the returned addresses, or sends the report at once when nothing is attached. Presenter results
 * come back through the contract methods at the end, which close the progress dialog or finish the
 * activity.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding3.view.RxView;
import com.luck.picture.lib.entity.LocalMedia;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.FileBean;
import com.p.component_data.bean.ReportReason;
import com.p.component_data.bean.UploadFilesResult;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.ImageVideoListAdapter;
import com.melvifen.by.mvp.adapter.ReportReasonAdapter;
import com.melvifen.by.mvp.contract.GetReportReasonContract;
import com.melvifen.by.mvp.contract.SubmitReportContract;
import com.melvifen.by.mvp.contract.UploadFileContract;
import com.melvifen.by.mvp.presenter.ReportReasonPresenter;
import com.melvifen.by.mvp.view.design.MultiLineEditView;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.utils.image.PictureSelectorExKt;
import com.melvifen.by.mvvm.utils.image.ScopeStorageUtilsKt;
import com.melvifen.by.mvvm.view.dialog.dynamic.DialogReportMore;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the view for all three presenter contracts and as the reason adapter's selection
 * listener, so a single ReportReasonPresenter drives reason loading, file upload and report
 * submission back into this activity.
 */
public class ReportActivity extends BaseActivity implements ReportReasonAdapter.OnSelectChangedListener, GetReportReasonContract.View, UploadFileContract.UploadFileView, SubmitReportContract.View {

    private List<String> mVideoPaths = new ArrayList<>();
    /**
     * Currently chosen reason, null until the user picks one; the submit click refuses to go on
     * while it is null. Both onSelectChanged and the label view listener write it.
     */
    private ReportReason mSelectItem;
    /**
     * Intent extra key for the report type; newStart writes it and initData reads it, so both must
     * use this constant.
     */
    public static final String REPOR_TYPR = "report_type";
    /**
     * Request codes for the switch in http(); the three values must stay distinct.
     */
    private final int GET_REPORT_REASON = 0;
    private final int SUBMIT = 1;
    private final int UPLOAD_FILE = 2;
    /**
     * Sent as targetType in the submit map; initData falls back to -2 when the extra is absent.
     */
    private int targetType;//举报类型
    /**
     * Compared against the clip duration in minutes: 180000 ms gives 3.0, which passes, while
     * 200000 ms gives about 3.33 and is rejected.
     */
    private final int MAX_VIDEO_LENGTH = 3;//最大3分钟
    /**
     * Upper bound for the value FileUtil.getFileOrFilesSize returns for the picked video; a larger
     * clip is rejected before any duration or thumbnail work.
     */
    private final int MAX_VIDEO_SIZE = 40;//最大40M
    // 最大图片选择数
    private static final int MAX_IMAGE_COUNT = 9;
    /**
     * True once a video entry is in mediaBeans. It blocks a second video pick and is reset when
     * the type-2 entry is deleted from the grid.
     */
    private boolean isSelectVideo;

    private CustomTitleBar mCustomTitleBar;
    private TextView mReasonTitle;
    private LabelsView labelsView;
    private ImageVideoListAdapter mImageVideoListAdapter;
    private MultiLineEditView mMultiLineEditView;
    private RecyclerView mRecyclerView;
    private TextView mTvSubmitBtn;
    private String mNickName;
    private String mUserId;
    /**
     * Multipart parts built in http(SUBMIT); cleared after upload success or failure, so a retried
     * submit does not send the same files twice.
     */
    private List<MultipartBody.Part> mPartList;
    /**
     * Recreated for each upload or submit request; the upload callbacks and errorSubmitReport
     * dismiss whichever instance is current.
     */
    private EnterChatRoomProgressDialog mProgressDialog;
    /**
     * Created lazily in http() on the first request and reused afterwards.
     */
    private ReportReasonPresenter mReportReasonPresenter;
    /**
     * Backing list shared with mImageVideoListAdapter: type 0 marks the add cell, type 1 an image,
     * and type 2 the video, which is inserted at index 0. Each change is followed by setNewData so
     * the grid redraws.
     */
    List<FileBean> mediaBeans = new ArrayList<>();

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_report;
    }

    /**
     * @param mContext:     上下文
     * @param type:         举报类型
     * @param mCmiUserId:   被举报人的id
     * @param mCmiNickname: 被举报人的nickname
     */
    public static void newStart(Context mContext, int type, String mCmiUserId, String mCmiNickname) {
        // The extra keys written here must match the ones initData reads back.
        Intent intent = new Intent(mContext, ReportActivity.class);
        intent.putExtra(REPOR_TYPR, type);
        intent.putExtra("cmi_user_id", mCmiUserId);
        intent.putExtra("cmi_nickname", mCmiNickname);
        mContext.startActivity(intent);
    }

    /**
     * Binds the views and makes the title bar's left button close the screen; initData and
     * setListener depend on these fields being bound.
     */
    @Override
    protected void initView() {

        mCustomTitleBar = findViewById(R.id.mCustomTitleBar);
        mCustomTitleBar.setCenterText("举报中心");
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        mReasonTitle = findViewById(R.id.tv_reason_title);
        labelsView = findViewById(R.id.labels);
        mMultiLineEditView = findViewById(R.id.ed_remarks);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mTvSubmitBtn = findViewById(R.id.tv_submit_btn);
    }

    /**
     * Reads the intent extras, builds the highlighted title, seeds the grid with one add cell,
     * wires the grid clicks and then requests the reason list.
     */
    @Override
    protected void initData() {

        Intent intent = getIntent();
        targetType = intent.getIntExtra(REPOR_TYPR, -2);
        mUserId = intent.getStringExtra("cmi_user_id");
        mNickName = intent.getStringExtra("cmi_nickname");

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("举报" + " ");
        builder.append(mNickName + "");
        builder.append(" " + "的原因:");
        // The nickname starts at index 3, right after the two-character prefix and its space; for
        // a three-letter nickname the span covers indices 3 to 6, so only the name is coloured.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ff4081)), 3, mNickName.length() + 3
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mReasonTitle.setText(builder);
        mPartList = new ArrayList<>();

        // The no-argument FileBean is used as the add cell; the item click handler below opens the
        // chooser only for type 0.
        mediaBeans.add(new FileBean());
        mImageVideoListAdapter = new ImageVideoListAdapter(this, mediaBeans);
        mRecyclerView.setAdapter(mImageVideoListAdapter);
        // Three columns, so nine entries fill three rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mImageVideoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the type-0 add cell opens the picture/video chooser; tapping an image or
                // the video does nothing here.
                if (((FileBean) adapter.getItem(position)).getType() == 0) {
                    showDialogReportMore();
                }
            }
        });

        mImageVideoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Deleting the video frees the single video slot again.
                if (((FileBean) adapter.getItem(position)).getType() == 2) {
                    isSelectVideo = false;
                }
                mediaBeans.remove(position);
                // After a removal, restore the add cell when the last entry is media; removing one
                // of nine images leaves eight and no add cell, so one is appended.
                if (mediaBeans.get(mediaBeans.size() - 1).getType() != 0) {
                    mediaBeans.add(new FileBean());
                }
                mImageVideoListAdapter.setNewData(mediaBeans);
            }
        });

        // The reason labels arrive later through reReportReasonList.
        http(GET_REPORT_REASON);
    }

    /**
     * Callback from ReportReasonAdapter; stores the choice that the submit check reads.
     */
    @Override
    public void onSelectChanged(ReportReason item) {
        mSelectItem = item;
    }

    /**
     * Submit flow: check the reason and remark, ask for confirmation, then hand off to
     * http(SUBMIT).
     */
    @Override
    protected void setListener() {
        // throttleFirst drops taps within two seconds of the first, so a double tap opens only one
        // confirmation dialog; the subscription is registered through addDisPosable.
        addDisPosable(RxView.clicks(mTvSubmitBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (mSelectItem == null) {
                        ToastUtils.showToastShort("请选择举报原因");
                        return;
                    }

                    String contentText = mMultiLineEditView.getContentText();
                    //当选择其他原因选项时，则必须要有备注描述才可以提交。
                    if (mSelectItem.getItem().equals("其他") && TextUtils.isEmpty(contentText)) {
                        ToastUtils.showToastShort("选择[其他]原因时需要填写文字备注");
                        return;
                    }
                    // The request starts only on confirm; cancel leaves the form as it is so the
                    // user can edit and tap again.
                    ConfirmDialog.with(mContext)
                            .setContent("您确定要提交对 " + mNickName + " 的举报吗")
                            .initDialog()
                            .setConfirmCallback(new ConfirmDialog.ConfirmCallback() {
                                @Override
                                public void confirm() {
                                    http(SUBMIT);
                                }

                                @Override
                                public void cancel() {

                                }
                            }).show(getSupportFragmentManager());

                }));

    }

    /**
     * Shows the chooser with picture and video options. Each checks CAMERA plus the matching
     * READ_MEDIA permission; when either is missing it shows an explanation dialog and requests
     * them, otherwise it opens the picker directly. Both branches of each option run the same
     * picker code.
     */
    private void showDialogReportMore() {
        DialogReportMore dialogReportMore = new DialogReportMore();
        dialogReportMore.setOnClickListener(new DialogReportMore.MoreOnClickListener() {
            @Override
            public void picture() {
                // Both permissions must already be granted to skip the explanation dialog.
                if (!XXPermissions.isGranted(ReportActivity.this, "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES")) {
                    showConfirmDialog(0, "提示","请同意该相机、存储权限用与上传您的举报的照片到社区等。", "取消", "确定", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            // Requested only after the user confirms the explanation dialog; the
                            // chooser is dismissed as soon as the request is issued, not when it
                            // returns.
                            XXPermissions.with(ReportActivity.this).permission("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA").request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    if (allGranted) {
                                        // Assumes the last entry is the add cell: with two images
                                        // plus the add cell the size is 3, so 7 more may be
                                        // picked.
                                        int maxSelect = MAX_IMAGE_COUNT - (mediaBeans.size() - 1);//剩余可选图片数
                                        PictureSelectorExKt.openGalleryImage(ReportActivity.this, maxSelect, list -> {
                                            // Drop the add cell before appending so that it can be
                                            // put back at the end.
                                            if (mediaBeans.get(mediaBeans.size() - 1).getType() == 0) {
                                                mediaBeans.remove(mediaBeans.size() - 1);
                                            }

                                            for (LocalMedia localMedia : list) {
                                                // Each picked image becomes a type-1 entry holding
                                                // the adapted path and a File for that same path.
                                                mediaBeans.add(new FileBean(ScopeStorageUtilsKt.getAdaptedPath(localMedia.getAvailablePath()), 1, new File(ScopeStorageUtilsKt.getAdaptedPath(localMedia.getAvailablePath()))));
                                            }

                                            // The add cell returns only below nine entries: from
                                            // an empty grid, picking eight gives size 8, so the
                                            // cell is added and one more pick is allowed; picking
                                            // that one gives nine entries and no add cell, which
                                            // closes the grid.
                                            if (mediaBeans.size() < MAX_IMAGE_COUNT && mediaBeans.get(mediaBeans.size() - 1).getType() != 0) {
                                                mediaBeans.add(new FileBean());
                                            }

                                            mImageVideoListAdapter.setNewData(mediaBeans);
                                            return Unit.INSTANCE;
                                        });
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {

                                    // Without the never-ask-again flag a denial shows nothing, and
                                    // the add cell can be tapped again.
                                    if (doNotAskAgain) {
                                        ToastUtils.showToastShort("请打开读取相册和相机权限");
                                    }

                                }
                            });
                            dialogReportMore.dismiss();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    // Same flow as the granted branch above, run directly when both permissions
                    // are already held.
                    int maxSelect = MAX_IMAGE_COUNT - (mediaBeans.size() - 1);//剩余可选图片数
                    PictureSelectorExKt.openGalleryImage(ReportActivity.this, maxSelect, list -> {
                        if (mediaBeans.get(mediaBeans.size() - 1).getType() == 0) {
                            mediaBeans.remove(mediaBeans.size() - 1);
                        }

                        for (LocalMedia localMedia : list) {
                            mediaBeans.add(new FileBean(ScopeStorageUtilsKt.getAdaptedPath(localMedia.getAvailablePath()), 1, new File(ScopeStorageUtilsKt.getAdaptedPath(localMedia.getAvailablePath()))));
                        }

                        if (mediaBeans.size() < MAX_IMAGE_COUNT && mediaBeans.get(mediaBeans.size() - 1).getType() != 0) {
                            mediaBeans.add(new FileBean());
                        }

                        mImageVideoListAdapter.setNewData(mediaBeans);
                        return Unit.INSTANCE;
                    });
                }
            }

            @Override
            public void video() {
                // Same permission pattern as picture(), with READ_MEDIA_VIDEO in place of
                // READ_MEDIA_IMAGES.
                if (!XXPermissions.isGranted(ReportActivity.this, "android.permission.CAMERA", "android.permission.READ_MEDIA_VIDEO")) {
                    showConfirmDialog(0, "提示","请同意该相机、存储权限用与上传您的举报的照片到社区等。", "取消", "确定", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            XXPermissions.with(ReportActivity.this).permission("android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA").request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    if (allGranted) {
                                        // Only one video is allowed; isSelectVideo is set once a
                                        // clip has passed the checks.
                                        if (!isSelectVideo) {
                                            FileUtil.initPath(ReportActivity.this);
                                            PictureSelectorExKt.openGallerySingleVideo(ReportActivity.this, 0, true, list -> {
                                                // Only the first picked item is used.
                                                String availablePath = ScopeStorageUtilsKt.getAdaptedPath(list.get(0).getAvailablePath());
                                                double video = FileUtil.getFileOrFilesSize(availablePath, 3);//判断视频大小
                                                // An oversized clip is rejected with a toast, and
                                                // nothing is added to the grid.
                                                if (video > MAX_VIDEO_SIZE) {
                                                    mVideoPaths.clear();
                                                    ToastUtils.showToastLong("不可以上传大小超过" + MAX_VIDEO_SIZE + "MB的视频");
                                                    return Unit.INSTANCE;
                                                }
                                                //判断视频时长
                                                MediaPlayer mediaPlayer = new MediaPlayer();
                                                try {
                                                    mediaPlayer.setDataSource(availablePath);
                                                    mediaPlayer.prepare();
                                                    int duration = mediaPlayer.getDuration();
                                                    // A duration of 0 skips the length check and the
                                                    // clip is accepted; a clip of 240000 ms gives 4.0
                                                    // minutes and is rejected.
                                                    if (duration != 0) {
                                                        if (duration / (1000 * 60f) > MAX_VIDEO_LENGTH) {
                                                            mVideoPaths.clear();
                                                            ToastUtils.showToastLong("不可以上传时长超过" + MAX_VIDEO_LENGTH + "分钟的视频");
                                                            return Unit.INSTANCE;
                                                        }
                                                    }
                                                } catch (IOException e) {
                                                    // A failure in setDataSource or prepare is only
                                                    // logged; the clip still goes on to thumbnail
                                                    // extraction and is added to the grid.
                                                    e.printStackTrace();
                                                } finally {
                                                    // Runs on every exit, including the early return for
                                                    // an overlong clip, so the player is released each
                                                    // time.
                                                    mediaPlayer.release();
                                                }
                                                //获取视频缩略图地址
                                                MediaMetadataRetriever media = new MediaMetadataRetriever();
                                                media.setDataSource(ReportActivity.this, Uri.parse(availablePath));
                                                // Takes the sync frame nearest to time 0 as the
                                                // thumbnail; a null bitmap skips saving.
                                                Bitmap bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                                                String Path = bitmap != null ? FileUtil.saveBitmapPath("", bitmap) : null;

                                                try {
                                                    media.release();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                                // Recycled only after saveBitmapPath has used it.
                                                if (bitmap != null) {
                                                    bitmap.recycle();
                                                }
                                                ArrayList<String> getCropPath = new ArrayList<>();
                                                getCropPath.add(Path);

                                                // The video goes to index 0, ahead of images and the
                                                // add cell, so the add cell stays last; a new add
                                                // cell is appended only if none is present and there
                                                // are fewer than nine entries.
                                                mediaBeans.add(0, new FileBean(availablePath, 2, new File(availablePath)));
                                                if (mediaBeans.size() < MAX_IMAGE_COUNT && mediaBeans.get(mediaBeans.size() - 1).getType() != 0) {
                                                    mediaBeans.add(new FileBean());
                                                }
                                                mImageVideoListAdapter.setNewData(mediaBeans);
                                                isSelectVideo = true;

                                                return Unit.INSTANCE;
                                            });
                                        } else {
                                            // Shown when a video is already in the grid.
                                            ToastUtil.toastShortMessage("只能选择一条视频哦！");

                                        }
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    // With never-ask-again the user is sent to the app's
                                    // permission settings through XXPermissions; otherwise only a
                                    // hint toast is shown.
                                    if (doNotAskAgain) {
                                        ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                        XXPermissions.startPermissionActivity(ReportActivity.this, permissions);
                                    } else {
                                        ToastUtils.showToastShort("这里需要访问文件和拍摄权限，请同意或者去应用权限设置里面打开权限");
                                    }
                                }
                            });
                            dialogReportMore.dismiss();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    // Same video checks as the granted branch above, run directly when both
                    // permissions are already held.
                    if (!isSelectVideo) {
                        FileUtil.initPath(ReportActivity.this);
                        PictureSelectorExKt.openGallerySingleVideo(ReportActivity.this, 0, true, list -> {
                            String availablePath = ScopeStorageUtilsKt.getAdaptedPath(list.get(0).getAvailablePath());
                            double video = FileUtil.getFileOrFilesSize(availablePath, 3);//判断视频大小
                            if (video > MAX_VIDEO_SIZE) {
                                mVideoPaths.clear();
                                ToastUtils.showToastLong("不可以上传大小超过" + MAX_VIDEO_SIZE + "MB的视频");
                                return Unit.INSTANCE;
                            }
                            //判断视频时长
                            MediaPlayer mediaPlayer = new MediaPlayer();
                            try {
                                mediaPlayer.setDataSource(availablePath);
                                mediaPlayer.prepare();
                                int duration = mediaPlayer.getDuration();
                                if (duration != 0) {
                                    if (duration / (1000 * 60f) > MAX_VIDEO_LENGTH) {
                                        mVideoPaths.clear();
                                        ToastUtils.showToastLong("不可以上传时长超过" + MAX_VIDEO_LENGTH + "分钟的视频");
                                        return Unit.INSTANCE;
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                mediaPlayer.release();
                            }
                            //获取视频缩略图地址
                            MediaMetadataRetriever media = new MediaMetadataRetriever();
                            media.setDataSource(ReportActivity.this, Uri.parse(availablePath));
                            Bitmap bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                            String Path = bitmap != null ? FileUtil.saveBitmapPath("", bitmap) : null;

                            try {
                                media.release();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (bitmap != null) {
                                bitmap.recycle();
                            }
                            ArrayList<String> getCropPath = new ArrayList<>();
                            getCropPath.add(Path);

                            mediaBeans.add(0, new FileBean(availablePath, 2, new File(availablePath)));
                            if (mediaBeans.size() < MAX_IMAGE_COUNT && mediaBeans.get(mediaBeans.size() - 1).getType() != 0) {
                                mediaBeans.add(new FileBean());
                            }
                            mImageVideoListAdapter.setNewData(mediaBeans);
                            isSelectVideo = true;
                            return Unit.INSTANCE;
                        });
                    } else {
                        ToastUtil.toastShortMessage("只能选择一条视频哦！");

                    }
                }
            }
        });

        dialogReportMore.show(getSupportFragmentManager());
    }

    /**
     * Single entry point for presenter requests; the presenter is built once and given this
     * activity as the view for reasons, upload and submit.
     */
    private void http(int aType) {
        if (mReportReasonPresenter == null) {
            mReportReasonPresenter = new ReportReasonPresenter();
            mReportReasonPresenter.setReportReasonView(this,this,this);
        }
        // Sent empty for the reason request; only the submit path fills it.
        Map<String, Object> map = new HashMap<>();
        switch (aType) {
            case GET_REPORT_REASON:
                mReportReasonPresenter.getReportReasonList(map);
                break;
            case UPLOAD_FILE:
                // Uploads whatever parts mPartList already holds, behind a progress dialog.
                mProgressDialog = new EnterChatRoomProgressDialog(getActivity());
                EnterChatRoomProgressDialog.show(mProgressDialog, this);
                mReportReasonPresenter.uploadFile(mPartList);
                break;
            case SUBMIT:
                // Every entry except the add cell, image or video alike, becomes a part under the
                // form field fileNames, its file name passed through StringUtils.hanzi2base64.
                for (FileBean file : mediaBeans) {
                    if (file.getType() != 0) {
                        File file1 = new File(file.getUrl());
                        mPartList.add(MultipartBody.Part.createFormData("fileNames",
                                StringUtils.hanzi2base64(file1.getName()), RequestBody.create(MediaType.parse("audio/*"), file1)));
                    }

                }

                // The dialog stays up until uploadSuccess, uploaderror or errorSubmitReport closes
                // it, or the activity finishes after a successful report.
                mProgressDialog = new EnterChatRoomProgressDialog(getActivity());
                EnterChatRoomProgressDialog.show(mProgressDialog, this);
                // With attachments, the report waits for uploadSuccess to add the returned
                // addresses; with none, it is sent at once without imgUrl.
                if (!mPartList.isEmpty()) {
                    mReportReasonPresenter.uploadFile(mPartList);
                }else{
                    map.put("targetType", targetType);
                    map.put("target", mUserId);
                    map.put("reportItem", mSelectItem.getId());
                    map.put("content", mMultiLineEditView.getContentText());
                    mReportReasonPresenter.submitReport(map);
                }
                break;
        }
    }

    /**
     * Fills the label view with reason names taken from getItem and keeps mSelectItem in step with
     * the label selection.
     */
    @Override
    public void reReportReasonList(List<ReportReason> reportReasonList) {
        labelsView.setLabels(reportReasonList, new LabelsView.LabelTextProvider<ReportReason>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, ReportReason data) {
                return data.getItem();
            }
        });

        //选中变化回调
        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object
                    data, boolean isSelect, int position) {
                // Stores the changed label's data as the chosen reason that the submit check
                // reads.
                mSelectItem = (ReportReason) data;
            }
        });

    }

    /**
     * Second step of a submit with attachments: builds the same fields as the direct path plus
     * imgUrl, the uploaded addresses joined by commas.
     */
    @Override
    public void uploadSuccess(UploadFilesResult result) {
        EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
        // Cleared here so a later submit does not resend these parts.
        mPartList.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("targetType", targetType);
        map.put("target", mUserId);
        map.put("reportItem", mSelectItem.getId());
        map.put("content", mMultiLineEditView.getContentText());
        //拼接上传后的文件地址
        StringBuilder url = new StringBuilder();
        for (String value : result.getData()) {
            url.append(value).append(",");
        }
        // Strips the trailing comma: for addresses a and b the builder holds "a,b," and becomes
        // "a,b"; with no addresses it stays empty.
        if (url.length() > 1) {
            url.replace(url.length() - 1, url.length(), "");
        }
        map.put("imgUrl", url);
        mReportReasonPresenter.submitReport(map);
    }

    /**
     * Closes the dialog and drops the parts; the grid keeps its media, so tapping submit again
     * rebuilds them.
     */
    @Override
    public void uploaderror(BaseData baseData) {
        EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
        mPartList.clear();
    }

    /**
     * Closes the screen once the report is accepted.
     */
    @Override
    public void successSubmitReport(BaseObject<String> data) {
        ToastUtils.showToastLong("举报成功");
        finish();
    }

    /**
     * Only hides the dialog; the form stays filled for another attempt.
     */
    @Override
    public void errorSubmitReport(BaseObject<String> data) {
        if (mProgressDialog != null) {
            EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
        }
    }
}
