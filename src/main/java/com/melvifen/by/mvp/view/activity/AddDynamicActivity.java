/*
 * Composes and publishes a post made of text plus one kind of media (up to nine images, a video,
 * or a voice recording), with a required label, an optional circle and a view permission.
 * initViews observes circle and hot-label LiveData, creates the image grid and restores any saved
 * draft. Button enable states are toggled so that voice excludes text and images, and images and
 * video exclude each other. A throttled publish click runs startAddDynamic, then http, then
 * publishDynamic after an optional file upload. The presenter's success callback clears the draft
 * and closes the screen, and the back arrow may store a JSON draft.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding3.view.RxView;
import com.luck.picture.lib.entity.LocalMedia;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.SPUserUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.UploadFilesResult;
import com.p.component_data.event.CloseLoadDialogEvent;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityAddDynamicBinding;
import com.melvifen.by.mvp.adapter.CollectChatRoomListAdapter;
import com.melvifen.by.mvp.adapter.DynamicHotLabelListAdapter;
import com.melvifen.by.mvp.adapter.ImageListAdapter;
import com.melvifen.by.mvp.contract.AddDynamicContract;
import com.melvifen.by.mvp.presenter.AddDynamicPresenter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.CircleTabListBean;
import com.melvifen.by.mvvm.bean.DynamicLabelBean;
import com.melvifen.by.mvvm.bean.DynamicPrivilegesBean;
import com.melvifen.by.mvvm.bean.SaveDynamicInfo;
import com.melvifen.by.mvvm.event.DynamicEvent;
import com.melvifen.by.mvvm.event.SelectCircleEvent;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.modelview.DynamicModeView;
import com.melvifen.by.mvvm.utils.MediaHelper;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.image.PictureSelectorExKt;
import com.melvifen.by.mvvm.utils.image.ScopeStorageUtilsKt;
import com.melvifen.by.mvvm.view.activity.dynamic.SelectChatRoomActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogAddDynamicSelectLabel;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogAddDynamicVoice;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Implements AddDynamicView so that AddDynamicPresenter can report a successful publish through
 * addDynamic. The initViews, initData, setListener, getContentView and getActivity overrides are
 * hooks declared by MyBaseActivity.
 */
public class AddDynamicActivity extends MyBaseActivity implements AddDynamicContract.AddDynamicView {

    /**
     * Text field whose content drives the text watcher and is read into mContent when publishing.
     */
    private EditText mEdInput;
    private RecyclerView mTagFlowLayout;
    private TextView mTvAddDynamic;
    /**
     * Circle id passed in the starting intent, or 0 when absent. A nonzero value makes the
     * circle-list observer preselect the matching circle and hide the list.
     */
    private int circleId;
    private ActivityAddDynamicBinding binding;

    /**
     * Key of the JSON draft: saveInfo writes it, deleteSaveInfo blanks it and getSaveInfo reads
     * it.
     */
    private final static String SAVE_DYNAMIC_INFO = "saveDynamicInfo";
    private LinearLayout layoutSelectCircle;
    /**
     * Source of the circle list and hot-label LiveData observed in initViews. It is built with the
     * application object.
     */
    private DynamicModeView mDynamicModeView;
    private TextView tvText;
    private ImageView ivCircleImg;
    /**
     * Circle the post will be published to, or null for none. It is set by the intent
     * preselection, the horizontal list, SelectCircleEvent or a restored draft.
     */
    private CircleTabListBean.DataBean mCircleDataBean;
    /**
     * Circle that matched circleId when the list loaded. The back handler compares against it to
     * decide whether a changed circle counts as an edit worth saving.
     */
    private CircleTabListBean.DataBean defaultCircleDataBean;
    //图片集合
    private ImageListAdapter mImageListAdapter;
    //最大图片数量
    private static final int MAX_IMAGE_COUNT = 9;
    /**
     * Label the post is tagged with. startAddDynamic refuses to publish while it is null, and both
     * the hot-label strip and the label dialog write it.
     */
    private DynamicLabelBean selectLabelBean;
    /**
     * Adapter for the hot labels plus a trailing blank entry. Its checked flags are kept in step
     * with selectLabelBean by id.
     */
    private DynamicHotLabelListAdapter hotLabelListAdapter;
    private StringBuilder mImgStrings;
    /**
     * Performs the multipart file upload in http before the post itself is sent.
     */
    private ChatRoomModel mChatRoomModel;
    /**
     * Progress dialog shown during the upload in http. It is dismissed on the upload result or by
     * closeLoadDialogEvent.
     */
    private EnterChatRoomProgressDialog mProgressDialog;
    /**
     * Path of the recorded voice clip. A non-empty value puts the screen in voice mode, which http
     * publishes as type 4 and saveInfo stores as type 4.
     */
    private String voiceFilePath;
    /**
     * Recording length reported by the voice dialog. It is shown with a '' suffix and sent as
     * audioTime only when above 0.
     */
    private int voiceTime;
    //视频时长限制
    private final int MAX_VIDEO_LENGTH = 3;
    //视频大小限制
    private final int MAX_VIDEO_SIZE = 40;
    /**
     * Draft read back by getSaveInfo. It is null when nothing could be parsed, and then nothing is
     * restored.
     */
    private SaveDynamicInfo mSaveDynamicInfo;
    /**
     * File names and request bodies gathered by setPartList from mPicPaths or mVideoPaths. Both
     * lists are created together whenever either is null.
     */
    private List<String> mFilesName;
    private List<File> mFils;
    private List<RequestBody> mMutilpartList;
    /**
     * Created lazily by http on the first publish.
     */
    private AddDynamicPresenter mAddDynamicPresenter;
    /**
     * The only request code handled by http's switch; startAddDynamic passes it.
     */
    private final int ADD_DYNAMIC = 0;
    private final int ADD_IMG = 1;
    /**
     * Post text captured in startAddDynamic and read later by publishDynamic, possibly after an
     * upload has finished.
     */
    private String mContent;
    /**
     * Adapted paths appended on every image pick and cleared when a video is picked. setPartList
     * reads this list.
     */
    private List<String> mPicPaths = new ArrayList<>();
    /**
     * Non-empty means video mode. An image pick clears it, a video pick refills it, and failing
     * the size or length check empties it again.
     */
    private List<String> mVideoPaths = new ArrayList<>();
    /**
     * Default view permission with id 1. The back handler treats id 1 as untouched, and
     * onActivityResult or a restored draft replace it.
     */
    private DynamicPrivilegesBean selectPrivilegesBean = new DynamicPrivilegesBean("公开", 1);
    private Handler handler = new Handler();

    /**
     * Order matters here. binding must be cast before initHotLabelRecyclerView uses it. The grid
     * adapter must exist (setImgs(null, true)) before getSaveInfo fills it. The listeners are
     * installed before the draft text is set, so the text watcher reacts to the restored text.
     */
    @Override
    protected void initViews() {
        // dataBinding comes from MyBaseActivity. The cast gives typed access to the layout views
        // used throughout this class.
        binding = (ActivityAddDynamicBinding) dataBinding;
        mEdInput = bindViewById(R.id.add_ed_text_input);
        // A missing extra yields 0, meaning no circle is preselected.
        circleId = getIntent().getIntExtra("circleId", 0);
        // The right-hand title text acts as the publish button. Its enabled state follows the
        // content rules repeated below, and setListener binds its click.
        mTvAddDynamic = getTvRight();
        mDynamicModeView = new DynamicModeView(getApplication());
        tvText = findViewById(R.id.tv_text);
        ivCircleImg = findViewById(R.id.iv_img);
        layoutSelectCircle = findViewById(R.id.layout_select_circle);
        mTvAddDynamic.setText("发布");
        setLeftImg(R.drawable.icon_white_back);
        bindTitleMiddle("发布内容");
        initHotLabelRecyclerView();
        // Runs when a circle list arrives; results with a non-zero code are ignored.
        mDynamicModeView.getCircleTabListBeanMutableLiveData().observe(this, new Observer<CircleTabListBean>() {
            @Override
            public void onChanged(CircleTabListBean circleTabListBean) {
                if (circleTabListBean.getCode() == 0) {
                    // When the intent carried a circle id, the list is hidden at once. The first
                    // circle whose id matches becomes both the current and the default selection,
                    // and its name and cover fill the selection row. If none matches, the list
                    // simply stays hidden.
                    if (circleId != 0) {
                        mTagFlowLayout.setVisibility(View.GONE);
                        for (CircleTabListBean.DataBean bean : circleTabListBean.getData()) {
                            if (circleId == bean.getCircleId()) {
                                mCircleDataBean = bean;
                                defaultCircleDataBean = mCircleDataBean;
                                tvText.setText(mCircleDataBean.getCircleName());
                                PicUtils.showPic(ivCircleImg, mCircleDataBean.getCover());
                                layoutSelectCircle.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                    // An empty result shows the tv_empty hint, and the adapter below is still
                    // installed with the empty list.
                    if (circleTabListBean.getData().size() == 0) {
                        findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                    }
                    // The adapter is rebuilt from each result. A tap therefore indexes the same
                    // data the list is showing.
                    CollectChatRoomListAdapter mCollectChatRoomListAdapter = new CollectChatRoomListAdapter(AddDynamicActivity.this, circleTabListBean.getData());
                    LinearLayoutManager optionsLayoutManager = new LinearLayoutManager(AddDynamicActivity.this);
                    optionsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    mTagFlowLayout.setLayoutManager(optionsLayoutManager);
                    mTagFlowLayout.setAdapter(mCollectChatRoomListAdapter);
                    mCollectChatRoomListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Picking a circle shows it in the selection row and hides the list.
                            // Any later change goes through select_chat_room.
                            mCircleDataBean = circleTabListBean.getData().get(position);
                            tvText.setText(mCircleDataBean.getCircleName());
                            PicUtils.showPic(ivCircleImg, mCircleDataBean.getCover());
                            layoutSelectCircle.setVisibility(View.VISIBLE);
                            mTagFlowLayout.setVisibility(View.GONE);
                        }
                    });
                }

            }
        });
        // Requests the circle list with no parameters; the result reaches the observer above
        // through its LiveData.
        mDynamicModeView.circleDynamic(new HashMap<>());
        // Requests the hot labels; the observer registered next receives them.
        mDynamicModeView.getHotLabelList();
        mDynamicModeView.getGetHotLabelListMutableLiveData().observe(this, new Observer<List<DynamicLabelBean>>() {
            @Override
            public void onChanged(List<DynamicLabelBean> dynamicLabelBeans) {
                // Appends a blank label as the final entry. The item-click handler skips the last
                // position, so this entry never becomes the selected label.
                dynamicLabelBeans.add(new DynamicLabelBean());
                hotLabelListAdapter.setNewData(dynamicLabelBeans);
                // A restored draft may have set the label before this list arrived, so the
                // checkmarks are re-derived here. Matching is by getId, so a label chosen in the
                // dialog is also found if it appears in the hot list.
                if (selectLabelBean != null) {
                    for (int i = 0; i < hotLabelListAdapter.getData().size(); i++) {
                        hotLabelListAdapter.getData().get(i).setChecked(false);
                        if (selectLabelBean.getId() == hotLabelListAdapter.getData().get(i).getId()) {
                            hotLabelListAdapter.getData().get(i).setChecked(true);
                        }
                    }
                    hotLabelListAdapter.notifyDataSetChanged();
                }
            }
        });
        mProgressDialog = new EnterChatRoomProgressDialog(this);
        // Horizontal list of circles. The circle observer fills it, and it is hidden once a circle
        // is chosen.
        mTagFlowLayout = bindViewById(R.id.chat_room_list_rv);
        mChatRoomModel = new ChatRoomModel();
        setListner();
        // This first call creates the grid adapter holding only the "add" placeholder cell.
        setImgs(null, true);
        // Must follow setImgs, so that restoring an image or video draft has an adapter to fill.
        getSaveInfo();
    }

    /**
     * Builds the horizontal hot-label strip with an empty adapter; the label observer in initViews
     * fills it later.
     */
    private void initHotLabelRecyclerView() {
        LinearLayoutManager optionsLayoutManager = new LinearLayoutManager(AddDynamicActivity.this);
        optionsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.hotLabelRc.setLayoutManager(optionsLayoutManager);
        hotLabelListAdapter = new DynamicHotLabelListAdapter(this, new ArrayList<>());
        binding.hotLabelRc.setAdapter(hotLabelListAdapter);
        hotLabelListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last position is the blank entry appended by the observer, and a tap on it
                // is ignored.
                if (position != hotLabelListAdapter.getData().size() - 1) {
                    // Single choice: every check is cleared before the tapped label is checked.
                    for (int i = 0; i < hotLabelListAdapter.getData().size(); i++) {
                        hotLabelListAdapter.getData().get(i).setChecked(false);
                    }
                    selectLabelBean = hotLabelListAdapter.getData().get(position);
                    binding.labelNextTv.setText(selectLabelBean.getName());
                    // The left icon is shown only while the label text is non-empty.
                    binding.labelLeftIv.setVisibility(TextUtils.isEmpty(binding.labelNextTv.getText().toString()) ? View.GONE : View.VISIBLE);
                    hotLabelListAdapter.getData().get(position).setChecked(true);
                    hotLabelListAdapter.notifyDataSetChanged();
                    // Publish-enable rule re-run after each label, privilege or draft change. A
                    // voice clip alone is enough; otherwise it needs text, a grid with more than
                    // one entry, or a video path. For example, grid [img, "add"] has size 2 and
                    // enables publishing, while ["add"] alone does not.
                    if (!TextUtils.isEmpty(voiceFilePath)) {
                        mTvAddDynamic.setEnabled(true);
                    } else {
                        if (mEdInput.getText().length() > 0 || mImageListAdapter.getData().size() > 1 || (mVideoPaths != null && mVideoPaths.size() > 0)) {
                            mTvAddDynamic.setEnabled(true);
                        } else {
                            mTvAddDynamic.setEnabled(false);
                        }
                    }
                }
            }
        });
        // The more_label_iv child opens the full label dialog.
        hotLabelListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.more_label_iv) {
                    showMoreLabelListDialog();
                }
            }
        });
    }

    /**
     * Installs the text watcher and the click handlers. Each media handler also toggles the other
     * media buttons, keeping voice, images and video apart.
     */
    private void setListner() {
        mEdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text or any image keeps publish on and the voice button off, because voice mode
                // hides the text field and empties the grid. Only an empty field with a bare grid
                // turns voice back on. For example, deleting the last character while the grid is
                // [img, "add"] keeps publishing enabled.
                if (s.length() > 0) {
                    mTvAddDynamic.setEnabled(true);
                    binding.addVoiceIv.setEnabled(false);
                } else if (mImageListAdapter.getData().size() > 1) {
                    mTvAddDynamic.setEnabled(true);
                    binding.addVoiceIv.setEnabled(false);
                } else {
                    mTvAddDynamic.setEnabled(false);
                    binding.addVoiceIv.setEnabled(true);
                }
            }
        });
        // Opens SelectChatRoomActivity, passing the current circle id when one is set.
        // selectCircleEvent below handles SelectCircleEvent posts.
        addClick(findViewById(R.id.select_chat_room), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(AddDynamicActivity.this, SelectChatRoomActivity.class);
                if (mCircleDataBean != null) {
                    intent.putExtra("circleId", mCircleDataBean.getCircleId());
                }
                startActivity(intent);
            }
        });

        //选择标签 展示更多标签弹框
        addClick(binding.labelContentLayout, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Tapping the label row opens the same dialog as the hot list's more icon.
                showMoreLabelListDialog();
            }
        });
        //录制声音
        addClick(binding.addVoiceIv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The dialog reports the saved clip path and its length. Voice mode then hides the
                // text field, the grid and the video preview, and empties the grid including its
                // placeholder.
                new DialogAddDynamicVoice(AddDynamicActivity.this, new DialogAddDynamicVoice.OnVoiceFilePathCallBack() {
                    @Override
                    public void voiceFilePath(String path, int time) {
                        voiceFilePath = path;
                        voiceTime = time;
                        binding.voiceContentLl.setVisibility(View.VISIBLE);
                        binding.voiceTimeTv.setText(time + "''");
                        binding.addEdTextInput.setVisibility(View.GONE);
                        binding.addRvImgs.setVisibility(View.GONE);
                        binding.videoContentCl.setVisibility(View.GONE);
                        // Emptying the grid matters because http, saveInfo and the back handler
                        // read its size. With no placeholder left, a size of 0 never counts as
                        // images.
                        mImageListAdapter.setNewData(new ArrayList<>());
                        binding.addVoiceIv.setEnabled(false);
                        // The image and video buttons come back only if the dialog returned an
                        // empty path; otherwise publishing is enabled.
                        if (TextUtils.isEmpty(voiceFilePath)) {
                            binding.addPicIv.setEnabled(true);
                            binding.addVideoIv.setEnabled(true);
                        } else {
                            binding.addPicIv.setEnabled(false);
                            binding.addVideoIv.setEnabled(false);
                            mTvAddDynamic.setEnabled(true);
                        }
                    }
                }).show(AddDynamicActivity.this.getSupportFragmentManager());
            }
        });
        //播放声音
        addClick(binding.playSoundIv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                playVoice();
            }
        });
        //删除录制的语音
        addClick(binding.deleteVoiceIv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                showConfirmDialog(0, "提示", "确认删除当前录音成品吗？", "取消", "确认", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void confirm() {
                        // The path is cleared first, so the check below always takes its first
                        // branch: all three media buttons are enabled and publishing is disabled.
                        voiceFilePath = null;
                        voiceTime = 0;
                        binding.voiceContentLl.setVisibility(View.GONE);
                        binding.addEdTextInput.setVisibility(View.VISIBLE);
                        binding.addRvImgs.setVisibility(View.VISIBLE);
                        // Releases MediaHelper, which playVoice used to play this clip.
                        MediaHelper.release();
                        if (TextUtils.isEmpty(voiceFilePath)) {
                            binding.addVoiceIv.setEnabled(true);
                            binding.addPicIv.setEnabled(true);
                            binding.addVideoIv.setEnabled(true);
                            mTvAddDynamic.setEnabled(false);
                        } else {
                            binding.addPicIv.setEnabled(false);
                            binding.addVideoIv.setEnabled(false);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
        //选择图片
        addClick(binding.addPicIv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Ignored while in voice mode.
                if (!TextUtils.isEmpty(voiceFilePath)) {
                    return;
                }
                // Both CAMERA and READ_MEDIA_IMAGES must be granted. Otherwise an explanation
                // dialog appears first, and the system request runs only after the user confirms.
                if (!XXPermissions.isGranted(AddDynamicActivity.this, "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES")) {
                    showConfirmDialog(0, "提示", "请同意存储权限用与上传您的照片到社区等。", "取消", "确定", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            // Requests both permissions; the gallery opens only when all of them
                            // are granted.
                            XXPermissions.with(AddDynamicActivity.this).permission("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA").request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        List<String> data = mImageListAdapter.getData();
                                        int maxSelectCount;
                                        // Only the last entry is tested here. [add] alone allows
                                        // 9, an empty grid also allows 9, and a full grid without
                                        // the trailing placeholder allows 0.
                                        if (data.size() > 0) {
                                            if ("add".equals(data.get(data.size() - 1))) {
                                                // Example: grid [a, b, "add"] has size 3, so 9 - 2 =
                                                // 7 more images may be picked.
                                                maxSelectCount = MAX_IMAGE_COUNT - (data.size() - 1);
                                            } else {
                                                maxSelectCount = 0;
                                            }
                                        } else {
                                            maxSelectCount = MAX_IMAGE_COUNT - data.size();
                                        }
                                        // The callback clears any video path and appends each
                                        // adapted path to mPicPaths. It then passes the same
                                        // adapted paths to setImgs, which merges them into the
                                        // grid.
                                        PictureSelectorExKt.openGalleryImage(AddDynamicActivity.this, maxSelectCount, false, result -> {
                                            mVideoPaths.clear();
                                            for (int i = 0; i < result.size(); i++) {
                                                mPicPaths.add(ScopeStorageUtilsKt.getAdaptedPath(result.get(i).getAvailablePath()));
                                            }
                                            List<String> mSelectList = new ArrayList<>();
                                            Iterator<LocalMedia> iterator = result.iterator();
                                            while (iterator.hasNext()) {
                                                LocalMedia obj = iterator.next();
                                                mSelectList.add(ScopeStorageUtilsKt.getAdaptedPath(obj.getAvailablePath()));
                                            }
                                            setImgs(mSelectList, true);
                                            return Unit.INSTANCE;
                                        });
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // When the user chose never to be asked again, a toast appears
                                    // and the app's permission settings page opens. Otherwise only
                                    // a toast appears.
                                    if (never) {
                                        ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(AddDynamicActivity.this, permissions);
                                    } else {
                                        ToastUtils.showToastShort("请打开读取相册和相机权限");
                                    }
                                }
                            });
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    // Permissions already granted: same count and gallery callback as the granted
                    // branch above, without the dialog.
                    List<String> data = mImageListAdapter.getData();
                    int maxSelectCount;
                    if (data.size() > 0) {
                        // Same count as in the permission callback above: [add] alone allows 9,
                        // and a full grid without the trailing placeholder allows 0.
                        if ("add".equals(data.get(data.size() - 1))) {
                            // Example: grid [a, b, c, d, e, "add"] has size 6, so 9 - 5 = 4 more
                            // may be picked.
                            maxSelectCount = MAX_IMAGE_COUNT - (data.size() - 1);
                        } else {
                            maxSelectCount = 0;
                        }
                    } else {
                        maxSelectCount = MAX_IMAGE_COUNT - data.size();
                    }
                    PictureSelectorExKt.openGalleryImage(AddDynamicActivity.this, maxSelectCount, false, result -> {
                        mVideoPaths.clear();
                        for (int i = 0; i < result.size(); i++) {
                            mPicPaths.add(ScopeStorageUtilsKt.getAdaptedPath(result.get(i).getAvailablePath()));
                        }
                        List<String> mSelectList = new ArrayList<>();
                        Iterator<LocalMedia> iterator = result.iterator();
                        while (iterator.hasNext()) {
                            LocalMedia obj = iterator.next();
                            mSelectList.add(ScopeStorageUtilsKt.getAdaptedPath(obj.getAvailablePath()));
                        }
                        setImgs(mSelectList, true);
                        return Unit.INSTANCE;
                    });
                }
            }
        });
        //打开相册选择视频
        addClick(binding.addVideoIv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Needs READ_MEDIA_VIDEO. The flow mirrors the image button: an explanation
                // dialog, the request, then the gallery on a full grant.
                if (!XXPermissions.isGranted(AddDynamicActivity.this, "android.permission.READ_MEDIA_VIDEO")) {
                    showConfirmDialog(0, "提示", "请同意存储权限用于帮助您拍摄照片或视频用用与上传您的举报的照片到社区等。", "取消", "确定", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            XXPermissions.with(AddDynamicActivity.this).permission("android.permission.READ_MEDIA_VIDEO").request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        // FileUtil.initPath runs before the picker opens, here and
                                        // in the already-granted branch below.
                                        FileUtil.initPath(AddDynamicActivity.this);
                                        // The picker receives 40 * 1024 = 40960 as its size
                                        // argument, and the chosen file is still measured again
                                        // below.
                                        PictureSelectorExKt.openGallerySingleVideo(AddDynamicActivity.this, MAX_VIDEO_SIZE * 1024L, true, result -> {
                                            // A video replaces any images, so both path lists are
                                            // cleared before the new paths are added.
                                            mPicPaths.clear();
                                            mVideoPaths.clear();
                                            for (int i = 0; i < result.size(); i++) {
                                                mVideoPaths.add(ScopeStorageUtilsKt.getAdaptedPath(result.get(i).getAvailablePath()));
                                            }
                                            // Only the first path is size-checked, timed and
                                            // previewed.
                                            String s = mVideoPaths.get(0);
                                            double fileOrFilesSize = FileUtil.getFileOrFilesSize(s, 3);
                                            // The size comes from getFileOrFilesSize(path, 3), and
                                            // the toast describes the limit in MB. Example: a
                                            // result of 41.5 against 40 clears the video list,
                                            // shows the toast and returns with the grid untouched.
                                            if (fileOrFilesSize > MAX_VIDEO_SIZE) {
                                                mVideoPaths.clear();
                                                ToastUtils.showToastLong("不可以上传大小超过" + MAX_VIDEO_SIZE + "MB的视频");
                                                return Unit.INSTANCE;
                                            }
                                            // 创建一个MediaPlayer对象
                                            MediaPlayer mediaPlayer = new MediaPlayer();
                                            try {
                                                // 设置要播放的文件的路径
                                                mediaPlayer.setDataSource(s);
                                                // 准备播放
                                                mediaPlayer.prepare();
                                                // 获取文件的时长（以毫秒为单位）
                                                int duration = mediaPlayer.getDuration();
                                                // Minutes are milliseconds / 60000f. For example,
                                                // 200000 ms gives 3.33 and is rejected, while
                                                // exactly 180000 ms gives 3.0 and passes because the
                                                // test is strictly greater. A duration of 0 skips
                                                // the check. If setDataSource or prepare throws
                                                // IOException, the check is skipped too and the
                                                // video is kept. The early return still runs
                                                // finally, so the player is released on every path.
                                                if (duration != 0) {
                                                    // 计算分钟
                                                    if (duration / 60000f > MAX_VIDEO_LENGTH) {
                                                        mVideoPaths.clear();
                                                        ToastUtils.showToastLong("不可以上传时长超过" + MAX_VIDEO_LENGTH + "分钟的视频");
                                                        return Unit.INSTANCE;
                                                    }
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            } finally {
                                                // 释放MediaPlayer资源
                                                mediaPlayer.release();
                                            }
                                            // The frame at time 0, snapped to the nearest sync
                                            // frame, becomes the thumbnail. It is written to a
                                            // file and only that file's path is kept.
                                            MediaMetadataRetriever media = new MediaMetadataRetriever();
                                            media.setDataSource(AddDynamicActivity.this, Uri.parse(s));// videoPath 本地视频的路径
                                            Bitmap bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                                            // 获取缩略图的路径
                                            String path = FileUtil.saveBitmapPath("", bitmap);
                                            // release is declared to throw IOException here, so it
                                            // is caught and logged.
                                            try {
                                                // 释放MediaMetadataRetriever对象
                                                media.release();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                            // The bitmap is recycled once saved, because the
                                            // preview loads the thumbnail from the file path.
                                            bitmap.recycle();
                                            List<String> picPaths = new ArrayList<>();
                                            picPaths.add(path);
                                            // Clearing the grid drops the images and the
                                            // placeholder. setImgs with false then shows the video
                                            // preview and disables the image and video buttons.
                                            mImageListAdapter.getData().clear();
                                            setImgs(picPaths, false);
                                            return Unit.INSTANCE;
                                        });
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(AddDynamicActivity.this, permissions);
                                    } else {
                                        ToastUtils.showToastShort("这里需要访问文件和拍摄权限，请同意或者去应用权限设置里面打开权限");
                                    }
                                }
                            });
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    // Permission already granted: the same steps as the callback above, namely
                    // clear the lists, check size and duration, build the thumbnail and show the
                    // preview.
                    FileUtil.initPath(AddDynamicActivity.this);
                    PictureSelectorExKt.openGallerySingleVideo(AddDynamicActivity.this, MAX_VIDEO_SIZE * 1024L, true, result -> {
                        mPicPaths.clear();
                        mVideoPaths.clear();
                        for (int i = 0; i < result.size(); i++) {
                            mVideoPaths.add(ScopeStorageUtilsKt.getAdaptedPath(result.get(i).getAvailablePath()));
                        }
                        // Same 40 limit and toast as the granted branch. On rejection the video
                        // list is empty while the grid is left as it was.
                        String s = mVideoPaths.get(0);
                        double fileOrFilesSize = FileUtil.getFileOrFilesSize(s, 3);
                        if (fileOrFilesSize > MAX_VIDEO_SIZE) {
                            mVideoPaths.clear();
                            ToastUtils.showToastLong("不可以上传大小超过" + MAX_VIDEO_SIZE + "MB的视频");
                            return Unit.INSTANCE;
                        }
                        // 创建一个MediaPlayer对象
                        MediaPlayer mediaPlayer = new MediaPlayer();
                        try {
                            // 设置要播放的文件的路径
                            mediaPlayer.setDataSource(s);
                            // 准备播放
                            mediaPlayer.prepare();
                            // 获取文件的时长（以毫秒为单位）
                            int duration = mediaPlayer.getDuration();
                            if (duration != 0) {
                                // 计算分钟
                                if (duration / 60000f > MAX_VIDEO_LENGTH) {
                                    mVideoPaths.clear();
                                    ToastUtils.showToastLong("不可以上传时长超过" + MAX_VIDEO_LENGTH + "分钟的视频");
                                    return Unit.INSTANCE;
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // 释放MediaPlayer资源
                            mediaPlayer.release();
                        }
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        // The retriever gets the path wrapped as a Uri here, while getSaveInfo
                        // passes the plain path string.
                        media.setDataSource(AddDynamicActivity.this, Uri.parse(s));// videoPath 本地视频的路径
                        Bitmap bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        // 获取缩略图的路径
                        String path = FileUtil.saveBitmapPath("", bitmap);
                        try {
                            // 释放MediaMetadataRetriever对象
                            media.release();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        bitmap.recycle();
                        List<String> picPaths = new ArrayList<>();
                        picPaths.add(path);
                        mImageListAdapter.getData().clear();
                        setImgs(picPaths, false);
                        return Unit.INSTANCE;
                    });
                }
            }
        });
        //删除视频
        addClick(binding.deleteVideoIv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                showConfirmDialog(0, "提示", "确认删除当前视频吗？", "取消", "确认", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void confirm() {
                        // Hides the video preview, drops the video path and shows the grid with
                        // its placeholder again. The voice button stays disabled while text
                        // exists, matching the text watcher.
                        binding.videoContentCl.setVisibility(View.GONE);
                        mVideoPaths.clear();
                        mImageListAdapter.getData().add("add");
                        mImageListAdapter.notifyDataSetChanged();
                        binding.addRvImgs.setVisibility(View.VISIBLE);
                        if (mEdInput.getText().length() > 0) {
                            binding.addVoiceIv.setEnabled(false);
                            binding.addPicIv.setEnabled(true);
                            binding.addVideoIv.setEnabled(true);
                        } else {
                            binding.addVoiceIv.setEnabled(true);
                            binding.addPicIv.setEnabled(true);
                            binding.addVideoIv.setEnabled(true);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });

        // Opens the privileges screen with the current choice and request code 300;
        // onActivityResult reads the returned bean.
        addClick(binding.setPrivilegesTv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                AddDynamicSetPrivilegesActivity.newStart(AddDynamicActivity.this, selectPrivilegesBean, 300);
            }
        });
    }

    /**
     * Opens the full label dialog with the current label preselected. Its callback applies the
     * chosen label like a hot-label tap: it checks the matching hot label by id and re-runs the
     * publish-enable rule.
     */
    private void showMoreLabelListDialog() {
        DialogAddDynamicSelectLabel dualogSelectLabel = new DialogAddDynamicSelectLabel(this,
                new DialogAddDynamicSelectLabel.OnSelectLabelCallBack() {
                    @Override
                    public void selectLabel(DynamicLabelBean dynamicLabelBean) {
                        selectLabelBean = dynamicLabelBean;
                        binding.labelNextTv.setText(selectLabelBean.getName());
                        binding.labelLeftIv.setVisibility(TextUtils.isEmpty(binding.labelNextTv.getText().toString()) ? View.GONE : View.VISIBLE);
                        // A label that is not in the hot list leaves every hot label unchecked.
                        for (int i = 0; i < hotLabelListAdapter.getData().size(); i++) {
                            hotLabelListAdapter.getData().get(i).setChecked(false);
                            if (selectLabelBean.getId() == hotLabelListAdapter.getData().get(i).getId()) {
                                hotLabelListAdapter.getData().get(i).setChecked(true);
                            }
                        }
                        hotLabelListAdapter.notifyDataSetChanged();

                        if (!TextUtils.isEmpty(voiceFilePath)) {
                            mTvAddDynamic.setEnabled(true);
                        } else {
                            if (mEdInput.getText().length() > 0 || mImageListAdapter.getData().size() > 1 || (mVideoPaths != null && mVideoPaths.size() > 0)) {
                                mTvAddDynamic.setEnabled(true);
                            } else {
                                mTvAddDynamic.setEnabled(false);
                            }
                        }
                    }
                });
        dualogSelectLabel.setSelectLabelBean(selectLabelBean);
        dualogSelectLabel.show(getSupportFragmentManager());
    }

    /**
     * Does nothing without a recorded clip. Playback goes through MediaHelper, whose completion
     * listener restores the static background and the play icon. Meanwhile this method starts the
     * animated GIF background at half speed and switches to the pause icon.
     */
    private void playVoice() {
        if (TextUtils.isEmpty(voiceFilePath)) return;
        MediaHelper.playSound(voiceFilePath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                binding.mGifImageView.setImageResource(R.drawable.icon_sound_bg_1);
                binding.playSoundIv.setImageResource(R.drawable.icon_dynamic_voice_play);
            }
        });

        GifDrawable gifDrawable = null;
        try {
            gifDrawable = new GifDrawable(getResources(), R.drawable.icon_sound_play_bg);
        } catch (IOException e) {
            e.printStackTrace();
        }
        gifDrawable.setSpeed(0.5f);
        binding.mGifImageView.setImageDrawable(gifDrawable);
        gifDrawable.start();
        binding.playSoundIv.setImageResource(R.drawable.icon_dynamic_voice_play_puse);
    }


    /**
     * Installs the back-arrow handler, which decides between closing at once and offering to keep
     * a draft.
     */
    @Override
    protected void initData() {
        getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSave starts true only for non-empty text. It then turns true for a voice clip,
                // a video, any grid entry besides the placeholder, a chosen label, or a circle
                // different from the one preselected through circleId.
                boolean isSave = TextUtils.isEmpty(mEdInput.getText().toString()) ? false : true;
                if (!TextUtils.isEmpty(voiceFilePath) || !mVideoPaths.isEmpty() || mImageListAdapter.getData().size() > 1) {
                    isSave = true;
                }
                // The circle test needs both beans. Choosing a circle on a screen opened without a
                // matching circleId therefore does not count on its own.
                if (mCircleDataBean != null && defaultCircleDataBean != null && mCircleDataBean.getCircleId() != defaultCircleDataBean.getCircleId()) {
                    isSave = true;
                }
                if (selectLabelBean != null) {
                    isSave = true;
                }
                // With nothing to keep and the privilege still at id 1, the screen closes at once.
                // Any other privilege id shows the dialog even when the composer is empty.
                if (selectPrivilegesBean.getId() == 1) {
                    if (!isSave) {
                        finish();
                        return;
                    }
                }
                // "Don't keep" closes without writing, so an older stored draft stays as it was.
                // "Keep" stores the current state with saveInfo before closing.
                showConfirmDialog(0, "温馨提示", "是否保留本次编辑内容？", "不保留", "保留", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void cancel() {
                        finish();
                    }

                    @Override
                    public void confirm() {
                        saveInfo();
                        finish();
                    }
                });
            }

        });
    }


    /**
     * 设置图片选择器视图
     */
    private void setImgs(List<String> list, boolean isImgList) {
        // Handles three cases. The first call creates the adapter, and a null list gives just the
        // "add" placeholder. Later calls with isImgList true merge images into the grid. Calls
        // with false show the video thumbnail found at list.get(0).
        List<String> stringList = new ArrayList<>();
        if (list != null) {
            stringList.addAll(list);
        } else {
            stringList.add("add");
        }
        // Listeners are attached only once, when the adapter is created.
        if (mImageListAdapter == null) {
            mImageListAdapter = new ImageListAdapter(this, stringList);
            binding.addRvImgs.setAdapter(mImageListAdapter);
            binding.addRvImgs.setLayoutManager(new GridLayoutManager(this, 3));
            mImageListAdapter.setOnItemClickListener((adapter, view, position) -> {
                String item = (String) adapter.getItem(position);
                // Only the placeholder cell reacts to taps. It asks for READ_MEDIA_IMAGES and
                // CAMERA before calling selectPhoto.
                if ("add".equals(item)) {
                    if (!XXPermissions.isGranted(AddDynamicActivity.this, "android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA")) {
                        showConfirmDialog(0, "提示", "请同意该相机、存储权限用与上传您的举报的照片到社区等。", "取消", "确定", new ConfirmDialog.ConfirmCallback() {
                            @Override
                            public void confirm() {
                                // getActivity returns this activity, which hosts the permission
                                // request.
                                XXPermissions.with(getActivity()).permission("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA").request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            selectPhoto();
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        if (never) {
                                            ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(AddDynamicActivity.this, permissions);
                                        } else {
                                            ToastUtils.showToastShort("这里需要访问文件和拍摄权限，请同意或者去应用权限设置里面打开权限");
                                        }
                                    }
                                });
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    } else {
                        selectPhoto();
                    }
                }
            });
            mImageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // After an image is removed, the placeholder is re-appended if absent, which
                    // happens when the grid was full. Example: 9 images, remove one, giving 8
                    // images plus "add".
                    if (view.getId() == R.id.iv_del) {
                        adapter.remove(position);
                        if (!mImageListAdapter.getData().contains("add")) {
                            mImageListAdapter.getData().add("add");
                            mImageListAdapter.notifyDataSetChanged();
                        }
                        // More than one entry means at least one image is left. Otherwise the
                        // buttons fall back to the text-only state, with publishing tied to
                        // whether text exists.
                        if (mImageListAdapter.getData().size() > 1) {
                            mTvAddDynamic.setEnabled(true);
                        } else {
                            if (mEdInput.getText().length() > 0) {
                                binding.addVoiceIv.setEnabled(false);
                                binding.addPicIv.setEnabled(true);
                                binding.addVideoIv.setEnabled(true);
                                mTvAddDynamic.setEnabled(true);
                            } else {
                                binding.addVoiceIv.setEnabled(true);
                                binding.addPicIv.setEnabled(true);
                                binding.addVideoIv.setEnabled(true);
                                mTvAddDynamic.setEnabled(false);
                            }
                        }
                    }
                }
            });
        } else {
            // Merges into the adapter's own list. The placeholder is removed from both lists, the
            // new paths are appended, and the placeholder is re-added only below 9 entries.
            // Example: 6 images plus 2 picked gives 8, so "add" follows; 6 plus 3 gives 9 with no
            // placeholder.
            List<String> data = mImageListAdapter.getData();
            if (isImgList) {
                data.remove("add");
                stringList.remove("add");
                data.addAll(stringList);
                if (data.size() < MAX_IMAGE_COUNT) {
                    data.add("add");
                }
                mImageListAdapter.setNewData(data);
                // Images disable the video button; the grid is shown and the video preview hidden.
                binding.addVideoIv.setEnabled(false);
                binding.addRvImgs.setVisibility(View.VISIBLE);
                binding.videoContentCl.setVisibility(View.GONE);
            } else {
                // Video: the preview replaces the grid, and both the image and video buttons stay
                // disabled until the video is deleted.
                binding.videoContentCl.setVisibility(View.VISIBLE);
                binding.addRvImgs.setVisibility(View.GONE);
                PicUtils.showPic(binding.videoImgRiv, stringList.get(0));
                binding.addPicIv.setEnabled(false);
                binding.addVideoIv.setEnabled(false);
            }
            // Any media enables publishing and disables voice, in both branches.
            mTvAddDynamic.setEnabled(true);
            binding.addVoiceIv.setEnabled(false);
        }
    }

    /**
     * Reads the last grid entry, so the grid must be non-empty. It is reached by tapping the
     * placeholder, so the grid holds at least that. Example: [a, b, "add"] gives 9 - 2 = 7. The
     * picked paths are then handled as for the picture button.
     */
    private void selectPhoto() {
        List<String> data = mImageListAdapter.getData();
        int maxSelectCount = MAX_IMAGE_COUNT - (("add".equals(data.get(data.size() - 1))) ? data.size() - 1 : data.size());
        PictureSelectorExKt.openGalleryImage(this, maxSelectCount, false, result -> {
            mVideoPaths.clear();
            for (int i = 0; i < result.size(); i++) {
                mPicPaths.add(ScopeStorageUtilsKt.getAdaptedPath(result.get(i).getAvailablePath()));
            }
            List<String> mSelectList = new ArrayList<>();
            Iterator<LocalMedia> iterator = result.iterator();
            while (iterator.hasNext()) {
                LocalMedia obj = iterator.next();
                mSelectList.add(ScopeStorageUtilsKt.getAdaptedPath(obj.getAvailablePath()));
            }
            setImgs(mSelectList, true);
            return Unit.INSTANCE;
        });
    }

    /**
     * EventBus subscriber for SelectCircleEvent. A bean fills the selection row with its name and
     * cover. Null clears the row with INVISIBLE, so it keeps its space. The circle list stays
     * hidden either way.
     */
    @Subscribe
    public void selectCircleEvent(SelectCircleEvent event) {
        mCircleDataBean = event.mDataBean;
        if (mCircleDataBean != null) {
            tvText.setText(mCircleDataBean.getCircleName());
            PicUtils.showPic(ivCircleImg, mCircleDataBean.getCover());
            layoutSelectCircle.setVisibility(View.VISIBLE);
            mTagFlowLayout.setVisibility(View.GONE);
        } else {
            mTagFlowLayout.setVisibility(View.GONE);
            layoutSelectCircle.setVisibility(View.INVISIBLE);
        }

    }


    @Override
    protected int getContentView() {
        return R.layout.activity_add_dynamic;
    }


    /**
     * Returns this activity; the grid's permission request uses it as the XXPermissions host.
     */
    @Override
    protected Activity getActivity() {
        return this;
    }


    /**
     * 上传文件参数
     */
    private void setPartList() {
        // The lists are created only when either is null, so later calls append to what earlier
        // calls added. Images take precedence: when any image path exists, the video list is not
        // read. Each file becomes a RequestBody typed image/jpg or video/mp4.
        if (mMutilpartList == null || mFilesName == null) {
            mMutilpartList = new ArrayList<>();
            mFilesName = new ArrayList<>();

        }
        if (mPicPaths != null && !mPicPaths.isEmpty()) {
            for (int i = 0; i < mPicPaths.size(); i++) {
                String imgPath = mPicPaths.get(i);
                File file = new File(imgPath);
                String fileName = file.getName();
                mFilesName.add(fileName);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                mMutilpartList.add(requestBody);
            }
        } else {
            if (mVideoPaths != null && !mVideoPaths.isEmpty()) {
                File file = new File(mVideoPaths.get(0));
                String fileName = file.getName();
                mFilesName.add(fileName);
                RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"), file);
                mMutilpartList.add(requestBody);
            }
        }
    }

    //点击事件
    @Override
    protected void setListener() {
        // throttleFirst passes the first click and drops further clicks for 2 seconds, so quick
        // repeated taps start only one publish. The subscription is handed to addDisPosable.
        addDisPosable(RxView.clicks(mTvAddDynamic).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                startAddDynamic();
            }
        }));
    }

    /**
     * 1. 选择标签，选择内容
     * 2. 上传内容， 格装配参数
     */
    private void startAddDynamic() {
        // A label is mandatory; without one a toast appears and nothing is sent.
        if (selectLabelBean == null) {
            ToastUtils.showToastLong("小主请选择标签哦~");
            return;
        }
        // The text is captured before building the request, because publishDynamic reads mContent
        // later, possibly after an upload.
        mContent = mEdInput.getText().toString();
        setPartList();
        http(ADD_DYNAMIC);
    }


    /**
     * The presenter is created on first use, and only ADD_DYNAMIC is handled.
     */
    private void http(int i) {
        if (mAddDynamicPresenter == null) {
            mAddDynamicPresenter = new AddDynamicPresenter(this);
        }
        Map<String, String> params = new HashMap<>();
        switch (i) {
            case ADD_DYNAMIC:
                final List<String> strings = mImageListAdapter.getData();
                List<MultipartBody.Part> mPartList = new ArrayList<>();
                // Type priority is voice 4, then video 3, then a grid with more than one entry 2,
                // else text 1. Example: with no voice or video and grid [img, "add"], the type is
                // 2.
                final int dynamicType = !TextUtils.isEmpty(voiceFilePath) ? 4 : !mVideoPaths.isEmpty() ? 3 : strings.size() > 1 ? 2 : 1;
                // Text-only posts skip the upload and are published at once.
                if (dynamicType == 1) {
                    publishDynamic(null, dynamicType);
                    return;
                } else if (dynamicType == 2) {
                    // Each grid path other than the placeholder becomes a "fileNames" form part,
                    // with its file name passed through StringUtils.hanzi2base64.
                    for (String s : strings) {
                        if (!TextUtils.equals(s, "add")) {
                            File file = new File(s);
                            MultipartBody.Part miltiPartBody = MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64(file.getName()), RequestBody.create(MediaType.parse("audio/*"), file));
                            mPartList.add(miltiPartBody);
                        }
                    }
                } else if (dynamicType == 4) {
                    // A voice post uploads its single clip.
                    File file = new File(voiceFilePath);
                    MultipartBody.Part miltiPartBody = MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64(file.getName()), RequestBody.create(MediaType.parse("audio/*"), file));
                    mPartList.add(miltiPartBody);
                } else {
                    // A video post uploads every path in mVideoPaths.
                    for (String s : mVideoPaths) {
                        File file = new File(s);
                        MultipartBody.Part miltiPartBody = MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64(file.getName()), RequestBody.create(MediaType.parse("audio/*"), file));
                        mPartList.add(miltiPartBody);
                    }
                }
                // The progress dialog shows while uploading. On success the returned
                // UploadFilesResult data becomes imgList for publishDynamic, with the type
                // computed above. On error the response is logged and the dialog dismissed without
                // publishing.
                if (mPartList.size() > 0) {
                    EnterChatRoomProgressDialog.show(mProgressDialog, AddDynamicActivity.this);
                    mChatRoomModel.uploadFile(mPartList, new MySubscriber() {
                        @Override
                        public void next(BaseData baseData) {
                            UploadFilesResult uploadFilesResult = (UploadFilesResult) baseData;
                            publishDynamic(uploadFilesResult.getData(), dynamicType);
                            EnterChatRoomProgressDialog.dissmiss(mProgressDialog);

                        }

                        @Override
                        public void error(BaseData obj) {
                            Log.e("BaseData", obj.toString());
                            EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }

                    });
                } else {
                    // When no parts were built, publishing continues without files.
                    publishDynamic(null, dynamicType);
                }
                break;
        }
    }

    /**
     * Uses a raw Map because it mixes strings with other values. Content is left out for voice
     * posts, and imgList holds the upload result. type and circleId go in as strings, while
     * labelId, viewPermissions and audioTime go in as their getters return them.
     */
    private void publishDynamic(List<String> imgList, int type) {
        Map params = new HashMap<>();
        if (type != 4) {
            params.put("content", mContent);
        }
        if (imgList != null) {
            params.put("imgList", imgList);
        }
        params.put("type", type + "");
        params.put("labelId", selectLabelBean.getId());
        params.put("viewPermissions", selectPrivilegesBean.getId());
        if (voiceTime > 0) {
            params.put("audioTime", voiceTime);
        }
        if (mCircleDataBean != null) {
            params.put("circleId", mCircleDataBean.getCircleId() + "");
        }
        // Sends the map through the presenter; addDynamic below is this view's success handler.
        mAddDynamicPresenter.addDynamic(params);
    }

    /**
     * Serializes the composer into a SaveDynamicInfo stored as JSON under SAVE_DYNAMIC_INFO, using
     * the same voice, then video, then image priority as http. Images test size != 0 rather than >
     * 1, so a grid holding only the placeholder is saved as type 2 with ["add"]. On restore,
     * setImgs strips that placeholder and adds it back.
     */
    private void saveInfo() {
        Gson gson = new Gson();
        SaveDynamicInfo entity = new SaveDynamicInfo();
        entity.setInputContent(mEdInput.getText().toString());
        if (!TextUtils.isEmpty(voiceFilePath)) {
            entity.setType(4);
            entity.setVoiceFilePath(voiceFilePath);
            entity.setAudioTime(voiceTime);
        } else if (!mVideoPaths.isEmpty()) {
            entity.setType(3);
            entity.setVideoPaths(mVideoPaths);
        } else if (mImageListAdapter.getData().size() != 0) {
            entity.setType(2);
            entity.setImgList(mImageListAdapter.getData());
        } else {
            entity.setType(1);
        }
        entity.setCircleBean(mCircleDataBean);
        entity.setDynamicLabelBean(selectLabelBean);
        entity.setPrivilegesBean(selectPrivilegesBean);
        // The input text is stored for every type, including voice drafts, where the field is
        // hidden.
        SPUserUtils.putString(SAVE_DYNAMIC_INFO, gson.toJson(entity));
    }

    /**
     * Overwrites the stored draft. It is called after a successful publish.
     */
    private void deleteSaveInfo() {
        SPUserUtils.putString(SAVE_DYNAMIC_INFO, "");
    }

    /**
     * Rebuilds the composer from the stored draft. A video draft that now fails the size or
     * duration check returns early, so its label, privilege and circle are not restored.
     */
    private void getSaveInfo() {
        Gson gson = new Gson();
        String saveString = SPUserUtils.getString(SAVE_DYNAMIC_INFO);
        mSaveDynamicInfo = gson.fromJson(saveString, SaveDynamicInfo.class);
        if (mSaveDynamicInfo == null) return;
        // Setting the text fires the text watcher installed earlier, which updates publishing and
        // the voice button.
        mEdInput.setText(mSaveDynamicInfo.getInputContent());
        switch (mSaveDynamicInfo.getType()) {
            case 1:
                break;
            case 2:
                // Saved grid entries, placeholder included, are merged into the grid by setImgs.
                setImgs(mSaveDynamicInfo.getImgList(), true);
                break;
            case 3:
                // Takes the saved list itself as mVideoPaths, then repeats the picker's size,
                // duration and thumbnail steps.
                mVideoPaths = mSaveDynamicInfo.getVideoPaths();
                String s = mVideoPaths.get(0);
                double fileOrFilesSize = FileUtil.getFileOrFilesSize(s, 3);
                if (fileOrFilesSize > MAX_VIDEO_SIZE) {
                    mVideoPaths.clear();
                    ToastUtils.showToastLong("不可以上传大小超过" + MAX_VIDEO_SIZE + "MB的视频");
                    return;
                }
                // 创建一个MediaPlayer对象
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    // 设置要播放的文件的路径
                    mediaPlayer.setDataSource(s);
                    // 准备播放
                    mediaPlayer.prepare();
                    // 获取文件的时长（以毫秒为单位）
                    int duration = mediaPlayer.getDuration();
                    if (duration != 0) {
                        // 计算分钟
                        if (duration / 60000f > MAX_VIDEO_LENGTH) {
                            mVideoPaths.clear();
                            ToastUtils.showToastLong("不可以上传时长超过" + MAX_VIDEO_LENGTH + "分钟的视频");
                            return;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // 释放MediaPlayer资源
                    mediaPlayer.release();
                }
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                // Uses the plain path string here, where the pickers pass a Uri.
                media.setDataSource(s);// videoPath 本地视频的路径
                Bitmap bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                // 获取缩略图的路径
                String path = FileUtil.saveBitmapPath("", bitmap);
                try {
                    // 释放MediaMetadataRetriever对象
                    media.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                bitmap.recycle();
                List<String> picPaths = new ArrayList<>();
                picPaths.add(path);
                mImageListAdapter.getData().clear();
                setImgs(picPaths, false);
                break;
            case 4:
                // Applies the same layout changes as the voice dialog callback in setListner.
                voiceFilePath = mSaveDynamicInfo.getVoiceFilePath();
                voiceTime = mSaveDynamicInfo.getAudioTime();
                binding.voiceContentLl.setVisibility(View.VISIBLE);
                binding.voiceTimeTv.setText(voiceTime + "''");
                binding.addEdTextInput.setVisibility(View.GONE);
                binding.addRvImgs.setVisibility(View.GONE);
                binding.videoContentCl.setVisibility(View.GONE);
                mImageListAdapter.setNewData(new ArrayList<>());
                binding.addVoiceIv.setEnabled(false);
                if (TextUtils.isEmpty(voiceFilePath)) {
                    binding.addPicIv.setEnabled(true);
                    binding.addVideoIv.setEnabled(true);
                } else {
                    binding.addPicIv.setEnabled(false);
                    binding.addVideoIv.setEnabled(false);
                    mTvAddDynamic.setEnabled(true);
                }
                break;
        }
        //设置标签
        selectLabelBean = mSaveDynamicInfo.getDynamicLabelBean();
        // Checkmarks are set against whatever hot labels are loaded at this moment. The publish
        // rule is re-run only when a label was saved.
        if (selectLabelBean != null) {
            binding.labelNextTv.setText(selectLabelBean.getName());
            for (int i = 0; i < hotLabelListAdapter.getData().size(); i++) {
                hotLabelListAdapter.getData().get(i).setChecked(false);
                if (selectLabelBean.getId() == hotLabelListAdapter.getData().get(i).getId()) {
                    hotLabelListAdapter.getData().get(i).setChecked(true);
                }
            }
            hotLabelListAdapter.notifyDataSetChanged();

            if (!TextUtils.isEmpty(voiceFilePath)) {
                mTvAddDynamic.setEnabled(true);
            } else {
                if (mEdInput.getText().length() > 0 || mImageListAdapter.getData().size() > 1 || (mVideoPaths != null && mVideoPaths.size() > 0)) {
                    mTvAddDynamic.setEnabled(true);
                } else {
                    mTvAddDynamic.setEnabled(false);
                }
            }
        }
        // Runs even without a saved label, hiding the icon while the label text is empty.
        binding.labelLeftIv.setVisibility(TextUtils.isEmpty(binding.labelNextTv.getText().toString()) ? View.GONE : View.VISIBLE);

        //发布权限
        selectPrivilegesBean = mSaveDynamicInfo.getPrivilegesBean();
        // The saved privilege replaces the default. When present, its status text is shown and the
        // publish rule re-run.
        if (selectPrivilegesBean != null) {
            binding.setPrivilegesTv.setVisibility(View.VISIBLE);
            binding.setPrivilegesTv.setText(selectPrivilegesBean.getStatusStr());
            if (!TextUtils.isEmpty(voiceFilePath)) {
                mTvAddDynamic.setEnabled(true);
            } else {
                if (mEdInput.getText().length() > 0 || mImageListAdapter.getData().size() > 1 || (mVideoPaths != null && mVideoPaths.size() > 0)) {
                    mTvAddDynamic.setEnabled(true);
                } else {
                    mTvAddDynamic.setEnabled(false);
                }
            }
        }
        // The saved circle replaces the current selection. When it is null, the row is hidden with
        // INVISIBLE, and the list is hidden in both cases.
        mCircleDataBean = mSaveDynamicInfo.getCircleBean();
        if (mCircleDataBean != null) {
            tvText.setText(mCircleDataBean.getCircleName());
            PicUtils.showPic(ivCircleImg, mCircleDataBean.getCover());
            layoutSelectCircle.setVisibility(View.VISIBLE);
            mTagFlowLayout.setVisibility(View.GONE);
        } else {
            mTagFlowLayout.setVisibility(View.GONE);
            layoutSelectCircle.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Handles only request 300 with RESULT_OK. It reads the bean stored under
     * "DynamicPrivilegesBean", shows its status text and re-runs the publish rule.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 300) {
                selectPrivilegesBean = data.getParcelableExtra("DynamicPrivilegesBean");
                binding.setPrivilegesTv.setVisibility(View.VISIBLE);
                binding.setPrivilegesTv.setText(selectPrivilegesBean.getStatusStr());
                if (!TextUtils.isEmpty(voiceFilePath)) {
                    mTvAddDynamic.setEnabled(true);
                } else {
                    if (mEdInput.getText().length() > 0 || mImageListAdapter.getData().size() > 1 || (mVideoPaths != null && mVideoPaths.size() > 0)) {
                        mTvAddDynamic.setEnabled(true);
                    } else {
                        mTvAddDynamic.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Success path: posts a DynamicEvent on EventBus, shows a toast, removes the stored draft and
     * closes the screen unless it is already finishing.
     */
    @Override
    public void addDynamic(BaseData baseData) {
        EventBus.getDefault().post(new DynamicEvent());
        ToastUtils.showToastShort("发布成功，审核通过可显示");
        deleteSaveInfo();
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Releases MediaHelper when the screen is destroyed, as is also done when a voice clip is
     * deleted.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaHelper.release();
    }

    /**
     * On a CloseLoadDialogEvent, when the progress dialog exists, dismisses it and shows a toast
     * saying the file size exceeds the limit.
     */
    @Subscribe
    public void closeLoadDialogEvent(CloseLoadDialogEvent event) {
        if (mProgressDialog != null) {
            EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
            ToastUtils.showToastShort("文件大小超出限制");
        }
    }
}
