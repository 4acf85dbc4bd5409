/*
 * Shows one dynamic fetched by id, with its images, video thumbnail or audio clip, its like,
 * follow, share and delete actions, and a comment bar that sends text, picture or voice comments.
 * initViews assigns binding and mModelView and registers the detail observer, and initData then
 * reads the id, builds the comment-list pager and requests the detail, so initViews has to run
 * first. The detail observer stores mDynamicBean, which nearly every click handler reads
 * afterwards. Text comments go straight to commentsDynamicNew, while pictures and recordings first
 * pass through uploadFile, whose success stores httpFilePath and then calls commitComment. Reply
 * targets arrive as EventBus events that set lastid and commentId, and the comment-result observer
 * uses them to choose which refresh event to post.
 */
package com.melvifen.by.mvvm.view.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding3.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.DynamicBean;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.UploadFilesResult;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer;
import com.tencent.qcloud.tuikit.tuichat.component.AudioRecorder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityDynamicDetailsNewBinding;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.view.activity.PictureActivity;
import com.melvifen.by.mvp.view.activity.ReportActivity;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvp.view.activity.VideoDetailsActivity;
import com.melvifen.by.mvp.view.design.MoreOperationDialog;
import com.melvifen.by.mvp.view.design.ShareDialog;
import com.melvifen.by.mvp.view.fragment.friend.InviteDialog;
import com.melvifen.by.mvp.view.fragment.friend.SelectFriendSendCardDialog;
import com.melvifen.by.mvvm.adapter.ViewPagerAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.HomeDynamicCommentBean;
import com.melvifen.by.mvvm.bean.NewDynamicDetailBean;
import com.melvifen.by.mvvm.event.ChatRoomLoadingFinshingEvent;
import com.melvifen.by.mvvm.event.DynamicCommentEvent;
import com.melvifen.by.mvvm.event.DynamicCommentToCommentEvent;
import com.melvifen.by.mvvm.event.HomeCommentRefreshEvent;
import com.melvifen.by.mvvm.event.RefreshDynmicListEvent;
import com.melvifen.by.mvvm.model.UploadFileModel;
import com.melvifen.by.mvvm.modelview.DynamicFollowModelView;
import com.melvifen.by.mvvm.utils.MediaHelper;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.mvvm.utils.TimeUtils;
import com.melvifen.by.mvvm.utils.image.PictureSelectorExKt;
import com.melvifen.by.mvvm.utils.image.ScopeStorageUtilsKt;
import com.melvifen.by.mvvm.view.fragment.home.DynamicCommentListFragment;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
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
 * Implements the friend-card, operation-menu, invite and share dialog callbacks so that every
 * choice made in those dialogs comes back into this activity. It is also the click listener for
 * the image-grid views, so onClick can map a tapped view to an image index. Its refresh callback
 * reloads the comment list from the pull-to-refresh layout.
 */
public class DynamicDetailsActivity extends MyBaseActivity
        implements SelectFriendSendCardDialog.SelectCardCallback, MoreOperationDialog.OperationCallback,
        InviteDialog.SelectCardCallback, ShareDialog.ShareCallback, View.OnClickListener,
        OnRefreshListener {
    /**
     * Typed view of the base class's dataBinding. It is cast in initViews, and every other method
     * reaches the layout's views through it, so nothing may touch it before initViews has run.
     */
    private ActivityDynamicDetailsNewBinding binding;
    /**
     * Holds only the comment-list fragment that initVP adds. This list is handed to the ViewPager
     * adapter, so the pager has a single page.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Created in initVP from the dynamic id. The detail observer calls setDynamicUid on it, so
     * initVP must run before the detail response arrives; initData keeps that order by calling
     * initVP just before getDynamicDetail.
     */
    private DynamicCommentListFragment dynamicCommentListFragment;
    /**
     * Kind of comment being composed, sent to the server unchanged by commitComment. The toggle,
     * the picture picker and recordComplete change it. A successful comment sets it back to text,
     * and so do the two reply subscribers.
     */
    private int sendType = SEND_TYPE_TEXT;
    /**
     * Comment kinds as sent to the server: 1 for text, 2 for a picture, 4 for voice. Any value
     * other than text skips the empty-input check in commitComment.
     */
    private static final int SEND_TYPE_TEXT = 1;
    private static final int SEND_TYPE_PIC = 2;
    private static final int SEND_TYPE_VOICE = 4;
    /**
     * Volume animation taken from recordingIcon inside startRecording. stopRecording and
     * stopAbnormally call stop() on it, so startRecording's posted runnable has to have run before
     * either of them.
     */
    private AnimationDrawable mVolumeAnim;
    /**
     * content is reread from the input box only when sendType is text. voicePath stores the path
     * of the last finished recording before that file is uploaded.
     */
    private String content, voicePath;
    /**
     * httpFilePath receives the server's file list from uploadFile's success callback.
     * commitComment sends it with every comment, including text ones.
     */
    private List<String> mPicPaths, httpFilePath;
    /**
     * Sends chat messages that carry the dynamic, once per chosen friend in selectedUsers and once
     * in sendShare.
     */
    private MsgSendController mMsgSendController = new MsgSendController();
    /**
     * Display width in pixels minus dp_30, computed once in initViews. setSingleImgWidthAndHeight
     * uses it for images that are more than three times wider than tall.
     */
    private int mScreenWidth;
    /**
     * Upload progress dialog. uploadFile shows it, and it is dismissed in the upload's onComplete
     * or when a ChatRoomLoadingFinshingEvent arrives.
     */
    private EnterChatRoomProgressDialog mProgressDialog;
    /**
     * isShowMicDialog is true while the microphone permission dialog is on screen; the voice
     * button's touch listener ignores events then, so a held finger cannot open a second dialog.
     * mAudioCancel decides whether a finished recording is thrown away in recordComplete instead
     * of being uploaded.
     */
    private boolean isShowMicDialog = false, isRefresh = true, mAudioCancel;                          //录音是否取消
    /**
     * Y position of the finger at ACTION_DOWN on the voice button. Later moves are measured
     * against it to detect a swipe upward that cancels the recording.
     */
    private float mStartRecordY;
    /**
     * Whole seconds of the last accepted recording, from integer division of milliseconds; for
     * example, 2500 ms is stored as 2.
     */
    private int voiceDuration; //语音时长
    private TextView tvTitle, tvRight;
    /**
     * Circle image view inside layoutCircleInfo. The detail observer looks it up only when the
     * dynamic has a circle image.
     */
    private ImageView ivImg;

    /**
     * Starts the screen with only the "id" extra. isRoll is missing, so initData reads false and
     * leaves the app bar expanded.
     */
    public static void newStart(Context context, int id) {
        Intent starter = new Intent(context, DynamicDetailsActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    /**
     * Dynamic id from the "id" extra, or 0 if the extra is absent. Every detail, like, share,
     * delete and comment request sends it.
     */
    private int id;
    /**
     * List position read from the "pos" extra. The current value, 0, is the default, and neither
     * newStart puts this extra. The value is copied into the RefreshDynmicListEvent posted after a
     * share and into the one built after a detail load.
     */
    private int pos;
    /**
     * Container for the circle image and circle name, shown only when the dynamic has a circle
     * image.
     */
    private LinearLayout layoutCircleInfo;
    private LocalUserUtils mLocalUserUtils = new LocalUserUtils();
    /**
     * Stays null until the first successful detail response. The click handlers, share callbacks
     * and onClick all dereference it.
     */
    private DynamicBean mDynamicBean;
    /**
     * lastid is the id of the comment being answered, and 0 means a top-level comment; it is sent
     * with each comment. commentId is the first-level comment whose reply list is refreshed after
     * a successful reply. For a first-level target both hold the same id; for a second-level node
     * commentId is its parent's id.
     */
    private int lastid, commentId;
    /**
     * Circle owner id copied from the detail response.
     */
    private String circleOwner;
    /**
     * Source of every LiveData this screen observes: detail, like, share, delete, comment and
     * follow.
     */
    private DynamicFollowModelView mModelView;
    /**
     * Uploads picked pictures and recorded voice files before they are attached to a comment.
     */
    private UploadFileModel mUploadFileModel;//上传图片或者声音

    /**
     * As the other newStart, but also passes isRoll. When it is true, initData collapses the app
     * bar without animation so the comment list is in view at once.
     */
    public static void newStart(Context context, int id, boolean isRoll) {
        Intent starter = new Intent(context, DynamicDetailsActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("isRoll", isRoll);
        context.startActivity(starter);
    }

    @Override
    protected int getContentView() {
        // Layout inflated by the base class, which exposes it as dataBinding.
        return R.layout.activity_dynamic_details_new;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initViews() {

        // The cast has to come first in this method, because every view access below goes through
        // binding.
        binding = (ActivityDynamicDetailsNewBinding) dataBinding;

        // The title bar's left button closes the screen; its right button does nothing.
        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // Reads pos before any observer can copy it into a RefreshDynmicListEvent.
        pos = getIntent().getIntExtra("pos", pos);
        mModelView = new DynamicFollowModelView(getApplication());
        mUploadFileModel = new UploadFileModel();
        layoutCircleInfo = findViewById(R.id.layout_select_circle);
        mProgressDialog = new EnterChatRoomProgressDialog(getActivity());
        //获取动态详情
        mModelView.getDynamicDetailsBeanMutableLiveData().observe(this, new Observer<NewDynamicDetailBean>() {
            @Override
            public void onChanged(NewDynamicDetailBean dynamicDetailBean) {
                if (dynamicDetailBean.getCode() == 0) {
                    circleOwner = dynamicDetailBean.getData().getCircleOwner();
                    mDynamicBean = dynamicDetailBean.getData();
                    // The counts come from the server here. Later likes and shares change the
                    // local bean and the views directly, without fetching the detail again.
                    binding.tvCommentCount.setText(String.valueOf(mDynamicBean.getCommentCount()));
                    // Passes the publisher's uid to the comment list. This relies on initVP having
                    // already created the fragment.
                    dynamicCommentListFragment.setDynamicUid(mDynamicBean.getUid());
                    // setImage reads mDynamicBean, so the assignment just above it must come
                    // first.
                    setImage();
                    binding.tvLikeCount.setText(String.valueOf(mDynamicBean.getZanCount()));
                    // An isZan value of 1 shows the filled icon; any other value shows the outline
                    // icon. The ivZan click handler applies the same rule.
                    binding.ivZan.setImageResource(mDynamicBean.getIsZan() == 1 ? R.drawable.home_follow : R.drawable.un_home_follow);

                    // The circle section appears only when a circle image URL is present; the
                    // circle name alone does not show it.
                    if (!TextUtils.isEmpty(mDynamicBean.getCircleImage())) {
                        ivImg = layoutCircleInfo.findViewById(R.id.iv_img);
                        layoutCircleInfo.setVisibility(View.VISIBLE);
                        TextView tvText = layoutCircleInfo.findViewById(R.id.tv_text);
                        PicUtils.showPic(ivImg, mDynamicBean.getCircleImage());
                        tvText.setText(mDynamicBean.getCircleName());
                    } else {
                        layoutCircleInfo.setVisibility(View.GONE);
                    }
                    //添加标签名称
                    if (TextUtils.isEmpty(mDynamicBean.getLableName())) {
                        binding.labelNameTv.setVisibility(View.GONE);
                    } else {
                        binding.labelNameTv.setVisibility(View.VISIBLE);
                        binding.labelNameTv.setText(mDynamicBean.getLableName());
                    }
                    binding.tvName.setText(StringUtils.stringSub(mDynamicBean.getNickname()));
                    // The expand button appears only for content over 60 characters. Text of 61
                    // characters shows it; text of 60 or fewer hides it, because nothing is cut
                    // off.
                    if (!TextUtils.isEmpty(mDynamicBean.getContent()) && mDynamicBean.getContent().length() > 60) {
                        binding.tvWatchAllContent.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvWatchAllContent.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(mDynamicBean.getContent())) {
                        // The expanded state lives on mDynamicBean, and the toggle listener below
                        // flips the same flag, so this branch and the button label always agree.
                        if (mDynamicBean.isExpand()) {  //如果展开了内容
                            binding.tvComment.setText(mDynamicBean.getContent());
                            binding.tvComment.setMaxLines(100);
                        } else {
                            // The collapsed view shows the text cut by stringSub at 60 characters
                            // and limits it to 3 lines. The expanded view allows 100 lines.
                            binding.tvComment.setMaxLines(3);
                            binding.tvComment.setText(StringUtils.stringSub(mDynamicBean.getContent(), 60));
                        }
                    } else {
                        binding.tvComment.setText("");
                    }
                    binding.tvWatchAllContent.setText(mDynamicBean.isExpand() ? "收起" : "展开");
                    binding.tvWatchAllContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, mDynamicBean.isExpand() ? R.drawable.ic_up_blue : R.drawable.ic_down_blue, 0);
                    // Each tap swaps the content between full and cut text, updates the label and
                    // arrow icon, and stores the new state on the bean.
                    binding.tvWatchAllContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!mDynamicBean.isExpand()) {
                                binding.tvComment.setText(mDynamicBean.getContent());
                                binding.tvComment.setMaxLines(100);
                                binding.tvWatchAllContent.setText("收起");
                                binding.tvWatchAllContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_up_blue, 0);
                                mDynamicBean.setExpand(true);

                            } else {
                                binding.tvComment.setText(StringUtils.stringSub(mDynamicBean.getContent(), 60));
                                binding.tvComment.setMaxLines(3);
                                binding.tvWatchAllContent.setText("展开");
                                binding.tvWatchAllContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_down_blue, 0);
                                mDynamicBean.setExpand(false);
                            }
                        }
                    });

                    setInfo();
                    PicUtils.showHeadPic(mContext, binding.ivImage, mDynamicBean.getHeadPortrait(), R.drawable.ic_default_play_with);
                    // Makes the comment list reload on every successful detail load, the same
                    // event that pull-to-refresh posts.
                    EventBus.getDefault().post(new HomeCommentRefreshEvent());
                    List<String> imgList = new ArrayList<>();
                    if (!TextUtils.isEmpty(mDynamicBean.getImgs())) {
                        imgList = new ArrayList<>(Arrays.asList(mDynamicBean.getImgs().split(",")));
                    }
                    setInfo();
                    // Resets the reply target, so the next send after a reload is a top-level
                    // comment.
                    lastid = 0;
                    // Hides the follow button on the user's own dynamic. The relationship checks
                    // below set its visibility again, so the final state follows
                    // getUserRelationship.
                    if (new LocalUserUtils().getUid().equals(dynamicDetailBean.getData().getUid())) {
                        binding.tvCollect.setVisibility(View.INVISIBLE);
                    }
                    // Clears any half-typed text and restores the top-level hint, in step with the
                    // lastid reset above.
                    binding.dynamicEdCommentInput.setText("");
                    binding.dynamicEdCommentInput.setHint("发射评论...");
                    RefreshDynmicListEvent event = new RefreshDynmicListEvent();
                    event.setPos(pos);
                    event.setListBean(mDynamicBean);
                    // An empty create time hides the time label instead of formatting it.
                    if (!TextUtils.isEmpty(mDynamicBean.getCreateTime())) {
                        binding.tvTime.setText(TimeUtils.getTimeMaxThreeDay(mDynamicBean.getCreateTime()) + " 发布");
                    } else {
                        binding.tvTime.setVisibility(View.GONE);
                    }
                    // A relationship of 0 hides the follow button; any other value shows it,
                    // before the switch below refines that.
                    binding.tvCollect.setVisibility(mDynamicBean.getUserRelationship() != 0 ?
                            View.VISIBLE : View.GONE);

                    // Values 1 and 2 show the button with its shaped background, and 3 and 4 hide
                    // it. Other non-zero values keep it visible from the line above. The follow
                    // observer in initData repeats these cases after a follow request.
                    switch (mDynamicBean.getUserRelationship()) {
                        case 1:
                        case 2:
                            binding.tvCollect.setVisibility(View.VISIBLE);
                            binding.tvCollect.setBackgroundResource(R.drawable.shape_9cc745_10_radius);
                            break;
                        case 3:
                        case 4:
                            binding.tvCollect.setVisibility(View.GONE);
                            break;
                    }

                    // This observer does nothing with the like response. The ivZan handler has
                    // already updated the count and icon locally.
                    mModelView.getZanLiveData().observe(DynamicDetailsActivity.this, new Observer<BaseData>() {
                        @Override
                        public void onChanged(BaseData baseData) {
                        }
                    });

                    // Tapping the content text opens the keyboard for a top-level comment: it
                    // shows the dimming overlay and clears lastid.
                    binding.tvComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showInputKeyboard(binding.dynamicEdCommentInput);
                            binding.view.setVisibility(View.VISIBLE);
                            lastid = 0;
                            binding.dynamicEdCommentInput.setHint("发射评论...");
                        }
                    });

                    // Sets the time text again from the response data, without the empty check
                    // made above.
                    binding.tvTime.setText(TimeUtils.getTimeMaxThreeDay(dynamicDetailBean.getData().getCreateTime()) + " 发布");
                } else {
                    // A non-zero code is handled as a deleted dynamic: the content is hidden and
                    // the screen closes.
                    binding.contentCl.setVisibility(View.GONE);
                    ToastUtils.showToastShort("该条动态已删除");
                    finish();
                }

            }
        });
        // Computed once here. It is used only in setSingleImgWidthAndHeight.
        mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels - getDimension(R.dimen.dp_30);
        // The overlay view sits behind the open input. Tapping it closes the keyboard, drops the
        // reply target and, if voice or picture mode is active, shows the text box again.
        binding.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputKeyboard(binding.dynamicEdCommentInput);
                binding.view.setVisibility(View.GONE);
                binding.dynamicEdCommentInput.setHint("发射评论...");
                lastid = 0;
                if (sendType != SEND_TYPE_TEXT) {
                    binding.sendVoiceOrTextIv.setImageResource(R.drawable.select_add_voice_enbale);
                    binding.dynamicVoiceInput.setVisibility(View.GONE);
                    binding.dynamicEdCommentInput.setVisibility(View.VISIBLE);
                }
            }
        });
        // This activity is the pull-to-refresh listener; see onRefresh.
        binding.smartRefresh.setOnRefreshListener(this);

    }

    /**
     * EventBus handler that dismisses the progress dialog, the same dialog that uploadFile shows.
     */
    @Subscribe
    public void chatRoomLoadingFinshingEvent(ChatRoomLoadingFinshingEvent event) {
        EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
    }

    //设置图片
    private void setImage() {
        if (TextUtils.isEmpty(mDynamicBean.getImgs())) {
            binding.mBanner.setVisibility(View.GONE);
        } else {
            binding.mBanner.setVisibility(View.VISIBLE);
            // The banner is built only when images exist, since initBannerView splits getImgs()
            // without a null check.
            initBannerView();
        }
        if (!TextUtils.isEmpty(mDynamicBean.getVideo())) { //如果是视频显示视频
            binding.mBanner.setVisibility(View.GONE);
            bindViewById(R.id.video_content_cl).setVisibility(View.VISIBLE);
            RoundedImageView imageView = bindViewById(R.id.video_img_riv);
            // The video URL itself is given to showPic as the thumbnail source. A tap opens
            // VideoDetailsActivity with that URL.
            PicUtils.showPic(imageView, mDynamicBean.getVideo());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoDetailsActivity.getInstance(mContext, mDynamicBean.getVideo());
                }
            });

        } else {
            bindViewById(R.id.video_content_cl).setVisibility(View.GONE);
        }

        binding.voiceContentLl.setVisibility(TextUtils.isEmpty(mDynamicBean.getAudio()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(mDynamicBean.getAudio())) { //音频显示音频
            binding.mBanner.setVisibility(View.GONE);
            // The duration is shown with two apostrophes after it; for example, 12 becomes 12''.
            binding.voiceTimeTv.setText(mDynamicBean.getAudioTime() + "''");
        }
    }

    /**
     * Lays the images out in a fixed grid chosen by how many comma-separated entries there are.
     * Only counts from 1 to 9 show a grid. For 10 or more, initShowImage leaves every grid hidden
     * while the layout_imgs container stays visible.
     */
    private void setImgShow(DynamicBean mDynamicBean, ImageView iv) {
        bindViewById(R.id.layout_imgs).setVisibility(View.VISIBLE);
        // String.split drops trailing empty strings. Only input made of commas, such as ",,",
        // gives length 0. An empty string gives one empty entry, and "a,b,c" gives 3.
        String[] img = mDynamicBean.getImgs().split(",");
        if (img.length == 0) {
            bindViewById(R.id.layout_imgs).setVisibility(View.GONE);

        } else {
            bindViewById(R.id.layout_imgs).setVisibility(View.VISIBLE);
            // Hides every grid layout and the video block first, so only the layout picked below
            // ends up visible.
            initShowImage();
            // Case k shows layout_type_k, loads img[0] to img[k-1] into its k views, and registers
            // this activity as their click listener, so onClick can turn the view id back into the
            // image index.
            switch (img.length) {
                case 1:
                    // For one image the passed-in view receives the picture, while the click
                    // listener goes on R.id.iv_one.
                    PicUtils.showPic(mContext.getApplicationContext(), iv, img[0]);
                    bindViewById(R.id.layout_one).setVisibility(View.VISIBLE);
                    bindViewById(R.id.iv_one).setOnClickListener(this);
                    break;
                case 2:
                    bindViewById(R.id.layout_type_2).setVisibility(View.VISIBLE);
                    ImageView one = bindViewById(R.id.iv_type_1);
                    ImageView two = bindViewById(R.id.iv_type_2);
                    PicUtils.showPic(mContext.getApplicationContext(), one, img[0]);
                    PicUtils.showPic(mContext.getApplicationContext(), two, img[1]);
                    one.setOnClickListener(this);
                    two.setOnClickListener(this);
                    break;
                case 3:
                    bindViewById(R.id.layout_type_3).setVisibility(View.VISIBLE);
                    ImageView one3 = bindViewById(R.id.iv_type_3_1);
                    ImageView two3 = bindViewById(R.id.iv_type_3_2);
                    ImageView three3 = bindViewById(R.id.iv_type_3_3);
                    PicUtils.showPic(mContext.getApplicationContext(), one3, img[0]);
                    PicUtils.showPic(mContext.getApplicationContext(), two3, img[1]);
                    PicUtils.showPic(mContext.getApplicationContext(), three3, img[2]);
                    one3.setOnClickListener(this);
                    two3.setOnClickListener(this);
                    three3.setOnClickListener(this);
                    break;
                case 4:
                    bindViewById(R.id.layout_type_4).setVisibility(View.VISIBLE);
                    ImageView iv1 = bindViewById(R.id.iv_type_4_1);
                    ImageView iv2 = bindViewById(R.id.iv_type_4_2);
                    ImageView iv3 = bindViewById(R.id.iv_type_4_3);
                    ImageView iv4= bindViewById(R.id.iv_type_4_4);
                    PicUtils.showPic(mContext.getApplicationContext(), iv1, img[0]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv2, img[1]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv3, img[2]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv4, img[3]);
                    iv1.setOnClickListener(this);
                    iv2.setOnClickListener(this);
                    iv3.setOnClickListener(this);
                    iv4.setOnClickListener(this);
                    break;
                case 5:
                    bindViewById(R.id.layout_type_5).setVisibility(View.VISIBLE);
                    ImageView iv51 = bindViewById(R.id.iv_type_5_1);
                    ImageView iv52 = bindViewById(R.id.iv_type_5_2);
                    ImageView iv53 = bindViewById(R.id.iv_type_5_3);
                    ImageView iv54= bindViewById(R.id.iv_type_5_4);
                    ImageView iv55 = bindViewById(R.id.iv_type_5_5);
                    PicUtils.showPic(mContext.getApplicationContext(), iv51, img[0]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv52, img[1]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv53, img[2]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv54, img[3]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv55, img[4]);
                    iv51.setOnClickListener(this);
                    iv52.setOnClickListener(this);
                    iv53.setOnClickListener(this);
                    iv54.setOnClickListener(this);
                    iv55.setOnClickListener(this);
                    break;
                case 6:
                    bindViewById(R.id.layout_type_6).setVisibility(View.VISIBLE);
                    ImageView iv61 = bindViewById(R.id.iv_type_6_1);
                    ImageView iv62 = bindViewById(R.id.iv_type_6_2);
                    ImageView iv63 = bindViewById(R.id.iv_type_6_3);
                    ImageView iv64= bindViewById(R.id.iv_type_6_4);
                    ImageView iv65= bindViewById(R.id.iv_type_6_5);
                    ImageView iv66= bindViewById(R.id.iv_type_6_6);
                    iv61.setOnClickListener(this);
                    iv62.setOnClickListener(this);
                    iv63.setOnClickListener(this);
                    iv64.setOnClickListener(this);
                    iv65.setOnClickListener(this);
                    iv66.setOnClickListener(this);

                    PicUtils.showPic(mContext.getApplicationContext(), iv61, img[0]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv62, img[1]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv63, img[2]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv64, img[3]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv65, img[4]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv66, img[5]);
                    break;
                case 7:
                    bindViewById(R.id.layout_type_7).setVisibility(View.VISIBLE);
                    ImageView iv71 = bindViewById(R.id.iv_type_7_1);
                    ImageView iv72 = bindViewById(R.id.iv_type_7_2);
                    ImageView iv73 = bindViewById(R.id.iv_type_7_3);
                    ImageView iv74= bindViewById(R.id.iv_type_7_4);
                    ImageView iv75 = bindViewById(R.id.iv_type_7_5);
                    ImageView iv76 = bindViewById(R.id.iv_type_7_6);
                    ImageView iv77 = bindViewById(R.id.iv_type_7_7);
                    PicUtils.showPic(mContext.getApplicationContext(), iv71, img[0]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv72, img[1]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv73, img[2]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv74, img[3]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv75, img[4]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv76, img[5]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv77, img[6]);
                    iv71.setOnClickListener(this);
                    iv72.setOnClickListener(this);
                    iv73.setOnClickListener(this);
                    iv74.setOnClickListener(this);
                    iv75.setOnClickListener(this);
                    iv76.setOnClickListener(this);
                    iv77.setOnClickListener(this);
                    break;
                case 8:
                    bindViewById(R.id.layout_type_8).setVisibility(View.VISIBLE);
                    ImageView iv81 = bindViewById(R.id.iv_type_8_1);
                    ImageView iv82 = bindViewById(R.id.iv_type_8_2);
                    ImageView iv83 = bindViewById(R.id.iv_type_8_3);
                    ImageView iv84= bindViewById(R.id.iv_type_8_4);
                    ImageView iv85= bindViewById(R.id.iv_type_8_5);
                    ImageView iv86= bindViewById(R.id.iv_type_8_6);
                    ImageView iv87= bindViewById(R.id.iv_type_8_7);
                    ImageView iv88= bindViewById(R.id.iv_type_8_8);
                    PicUtils.showPic(mContext.getApplicationContext(), iv81, img[0]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv82, img[1]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv83, img[2]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv84, img[3]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv85, img[4]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv86, img[5]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv87, img[6]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv88, img[7]);
                    iv81.setOnClickListener(this);
                    iv82.setOnClickListener(this);
                    iv83.setOnClickListener(this);
                    iv84.setOnClickListener(this);
                    iv85.setOnClickListener(this);
                    iv86.setOnClickListener(this);
                    iv87.setOnClickListener(this);
                    iv88.setOnClickListener(this);
                    break;
                case 9:
                    bindViewById(R.id.layout_type_9).setVisibility(View.VISIBLE);
                    ImageView iv91 = bindViewById(R.id.iv_type_9_1);
                    ImageView iv92 = bindViewById(R.id.iv_type_9_2);
                    ImageView iv93 = bindViewById(R.id.iv_type_9_3);
                    ImageView iv94= bindViewById(R.id.iv_type_9_4);
                    ImageView iv95= bindViewById(R.id.iv_type_9_5);
                    ImageView iv96= bindViewById(R.id.iv_type_9_6);
                    ImageView iv97= bindViewById(R.id.iv_type_9_7);
                    ImageView iv98= bindViewById(R.id.iv_type_9_8);
                    ImageView iv99= bindViewById(R.id.iv_type_9_9);
                    iv91.setOnClickListener(this);
                    iv92.setOnClickListener(this);
                    iv93.setOnClickListener(this);
                    iv94.setOnClickListener(this);
                    iv95.setOnClickListener(this);
                    iv96.setOnClickListener(this);
                    iv97.setOnClickListener(this);
                    iv98.setOnClickListener(this);
                    iv99.setOnClickListener(this);
                    PicUtils.showPic(mContext.getApplicationContext(), iv91, img[0]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv92, img[1]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv93, img[2]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv94, img[3]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv95, img[4]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv96, img[5]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv97, img[6]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv98, img[7]);
                    PicUtils.showPic(mContext.getApplicationContext(), iv99, img[8]);
                    break;
            }
        }
    }

    /**
     * Resets the media area by hiding the video block and all nine grid layouts. setImgShow calls
     * it before showing one layout, which keeps a stale layout from staying visible.
     */
    private void initShowImage() {
        bindViewById(R.id.video_content_cl).setVisibility(View.GONE);
        bindViewById(R.id.layout_one).setVisibility(View.GONE);
        bindViewById(R.id.layout_type_2).setVisibility(View.GONE);
        bindViewById(R.id.layout_type_3).setVisibility(View.GONE);
        bindViewById(R.id.layout_type_4).setVisibility(View.GONE);
        bindViewById(R.id.layout_type_5).setVisibility(View.GONE);
        bindViewById(R.id.layout_type_6).setVisibility(View.GONE);
        bindViewById(R.id.layout_type_7).setVisibility(View.GONE);
        bindViewById(R.id.layout_type_8).setVisibility(View.GONE);
        bindViewById(R.id.layout_type_9).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // A missing extra gives id 0. The detail request is still sent with that value.
        id = getIntent().getIntExtra("id", 0);
        boolean isRoll = getIntent().getBooleanExtra("isRoll", false);
        if (isRoll) {
            // Posted so the collapse happens after the app bar has been laid out. Passing false
            // for animation makes the collapse instant.
            binding.appBarLayout.post(new Runnable() {
                @Override
                public void run() {
                    binding.appBarLayout.setExpanded(false, false);
                }
            });
        }

        // A successful share raises the local share count by one and posts a
        // RefreshDynmicListEvent with pos and the updated bean. A failed share changes nothing.
        mModelView.getShareLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    mDynamicBean.setShareCount(mDynamicBean.getShareCount() + 1);
                    setInfo();
                    RefreshDynmicListEvent event = new RefreshDynmicListEvent();
                    event.setPos(pos);
                    event.setListBean(mDynamicBean);
                    EventBus.getDefault().post(event);
                }
            }
        });

        // On a successful delete it shows a toast and finishes at once. The list-update event is
        // posted 400 ms later from a runnable queued before finish(). A failure shows the server
        // message instead.
        mModelView.getDeleteLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (0 == baseData.getCode()) {
                    ToastUtils.showToastShort("删除动态成功");
                    binding.ivImage.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        RefreshDynmicListEvent event = new RefreshDynmicListEvent();
                                                        // Writes the screen's id onto the bean so receivers
                                                        // of the delete event (type 1) see which dynamic was
                                                        // removed.
                                                        mDynamicBean.setId(id);
                                                        event.setListBean(mDynamicBean);
                                                        event.type = 1; //删除
                                                        EventBus.getDefault().post(event);
                                                    }
                                                }
                            , 400);

                    finish();
                } else {
                    ToastUtil.toastShortMessage(baseData.getMsg());
                }
            }
        });

        // Must come before getDynamicDetail, because the detail observer calls into the fragment
        // that initVP creates.
        initVP();
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", id);
        mModelView.getDynamicDetail(params);

        // After a successful comment it posts DynamicCommentEvent when lastid is 0 and
        // DynamicCommentToCommentEvent(commentId) when it is a reply. It then resets the reply
        // target, the comment kind, the keyboard, the hint and the overlay. A failure only shows
        // the server message.
        mModelView.getCommentsDynamicLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData dataBean) {
                if (dataBean.getCode() == 0) { //评论成功
                    //通知回复刷新
                    if (lastid == 0) {
                        // Top-level comment: the whole comment list is told to refresh.
                        EventBus.getDefault().post(new DynamicCommentEvent());
                    } else {
                        // Reply: commentId names the first-level comment whose replies must
                        // reload, even when the reply answered a second-level node.
                        EventBus.getDefault().post(new DynamicCommentToCommentEvent(commentId));
                    }
                    lastid = 0;
                    ToastUtils.showToastShort("评论成功");
                    sendType = SEND_TYPE_TEXT;
                    hideInputKeyboard(binding.dynamicEdCommentInput);
                    binding.dynamicEdCommentInput.setHint("发射评论...");
                    binding.view.setVisibility(View.GONE);
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(dataBean.getMsg());
                }
            }
        });

        // A follow or unfollow result with a non-zero relationship is stored on the bean, and the
        // same visibility cases as the detail observer are applied. A result of 0 leaves both the
        // bean and the button unchanged.
        mModelView.getFollowBeanMutableLiveData().observe(this, new Observer<FollowBean>() {
            @Override
            public void onChanged(FollowBean followBean) {
                if (followBean.getUserRelationship() != 0) {
                    mDynamicBean.setUserRelationship(followBean.getUserRelationship());

                    switch (mDynamicBean.getUserRelationship()) {
                        case 1:
                        case 2:
                            binding.tvCollect.setVisibility(View.VISIBLE);
                            binding.tvCollect.setBackgroundResource(R.drawable.shape_9cc745_10_radius);
                            break;
                        case 3:
                        case 4:
                            binding.tvCollect.setVisibility(View.GONE);
                            break;
                    }

                }
            }
        });

    }

    /**
     * 初始化ViewPager等
     */
    private void initVP() {
        // The fragment gets the dynamic id at construction, so id must already have been read from
        // the intent, as initData does just before calling this.
        dynamicCommentListFragment = new DynamicCommentListFragment(id);
        mFragments.add(dynamicCommentListFragment);

        binding.chatRoomVp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mFragments));
        // The adapter has a single fragment, so page 0 is the only page.
        binding.chatRoomVp.setCurrentItem(0);

    }

    private void initBannerView() {
        // The list of URLs is split from getImgs(), and the click handler below reuses it, so a
        // tap on position n opens PictureActivity at entry n of the same list.
        String[] img = mDynamicBean.getImgs().split(",");
        List<String> list_path = new ArrayList<>(Arrays.asList(img));   //处理数据
        //设置内置样式
        binding.mBanner.setBannerStyle(1);
        //设置图片加载器，图片加载器在下方
        binding.mBanner.setImageLoader(new MyLoader());
        //设置图片网址或地址的集合
        binding.mBanner.setImages(list_path);
        // The titles are the same URL strings as the images.
        binding.mBanner.setBannerTitles(list_path);
        //设置轮播的动画效果
        binding.mBanner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔时间
        binding.mBanner.setDelayTime(2000);
        //设置是否为自动轮播
        binding.mBanner.isAutoPlay(false);
        // All three page-change callbacks are empty.
        binding.mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // start() comes last, after every setter has been applied.
        binding.mBanner.setIndicatorGravity(6).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                PictureActivity.start(mContext, list_path, position);
            }
        }).start();//banner设置方法全部调用完毕时最后调用


    }

    @Subscribe
    public void subConnemt(HomeDynamicCommentBean.PageBean.ListBean data) {
        showInputKeyboard(binding.dynamicEdCommentInput);
        binding.view.setVisibility(View.VISIBLE);
        lastid = data.getId();
        commentId = data.getId();
        binding.dynamicEdCommentInput.setHint("回复@" + " " + data.getNickname());
        sendType = SEND_TYPE_TEXT;
        binding.sendVoiceOrTextIv.setImageResource(R.drawable.select_add_voice_enbale);
        binding.dynamicVoiceInput.setVisibility(View.GONE);
        binding.dynamicEdCommentInput.setVisibility(View.VISIBLE);
    }

    // 在Java代码中监听刷新事件
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Asks the comment list to reload, then stops the refresh spinner after a fixed 1300 ms,
        // whether or not the reload has finished by then.
        EventBus.getDefault().post(new HomeCommentRefreshEvent());
        // The Handler is created on the main thread, where onRefresh runs, so finishRefresh also
        // runs on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.smartRefresh.finishRefresh();
            }
        }, 1300);
    }

    //接收二级评论数据
    @Subscribe
    public void sendComment(HomeDynamicCommentBean.PageBean.Node data) {
        // Reply to a second-level node. lastid is the node's own id, sent as the comment's target,
        // and commentId is the node's parent comment id, so the result observer refreshes that
        // parent's reply list.
        showInputKeyboard(binding.dynamicEdCommentInput);
        binding.view.setVisibility(View.VISIBLE);
        lastid = data.getId();
        commentId = data.getCommentId();
        binding.dynamicEdCommentInput.setHint("回复@" + " " + data.getNickname());
        sendType = SEND_TYPE_TEXT;
        binding.sendVoiceOrTextIv.setImageResource(R.drawable.select_add_voice_enbale);
        binding.dynamicVoiceInput.setVisibility(View.GONE);
        binding.dynamicEdCommentInput.setVisibility(View.VISIBLE);
    }

    /**
     * Only text mode checks for empty input and rereads content. Picture and voice comments reach
     * here from uploadFile with httpFilePath already set. The input is cleared as soon as the
     * request is sent, not when it succeeds.
     */
    private void commitComment() {
        if (sendType == SEND_TYPE_TEXT) {// 文字评论
            content = binding.dynamicEdCommentInput.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToastShort("评论不能未空");
                return;
            }
        }
        // Sends the current id, the reply target, the text, the kind, the uploaded paths and the
        // voice seconds together, whatever the kind. The result arrives in the comment observer.
        mModelView.commentsDynamicNew(id, lastid, content, sendType, httpFilePath, voiceDuration);
        binding.dynamicEdCommentInput.setText("");
    }

    /**
     * Does nothing when the dynamic has no audio. Otherwise it starts playback through MediaHelper
     * and shows an animated GIF at half speed with a pause icon. The completion listener puts back
     * the still image and the play icon.
     */
    private void playVoice() {
        if (TextUtils.isEmpty(mDynamicBean.getAudio()))
            return;
        MediaHelper.playSound(mDynamicBean.getAudio(), new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                binding.mGifImageView.setImageResource(R.drawable.icon_sound_bg_1);
                binding.playSoundIv.setImageResource(R.drawable.icon_dynamic_voice_play);
            }
        });
        GifDrawable gifFromResource = null;
        try {
            gifFromResource = new GifDrawable(getResources(), R.drawable.icon_sound_play_bg);
        } catch (IOException e) {
            e.printStackTrace();
        }
        gifFromResource.setSpeed(0.5f);
        binding.mGifImageView.setImageDrawable(gifFromResource);
        gifFromResource.start();
        binding.playSoundIv.setImageResource(R.drawable.icon_dynamic_voice_play_puse);
    }

    @Override
    protected void setListener() {
        addClick(binding.ivBack, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        addClick(binding.playSoundIv, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                playVoice();
            }
        });
        // The avatar and, below, the name both open the publisher's profile using the uid from the
        // loaded bean.
        addClick(binding.ivImage, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                UserDetailsActivity.neStart(DynamicDetailsActivity.this, mDynamicBean.getUid()); //动态发布者
            }
        });

        addClick(binding.tvName, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                UserDetailsActivity.neStart(DynamicDetailsActivity.this, mDynamicBean.getUid()); //动态发布者
            }
        });


        // The keyboard's send action posts the comment and consumes the event. Any other action is
        // left to the default handling.
        binding.dynamicEdCommentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    commitComment();
                    return true;
                }
                return false;
            }
        });
        // Showing the overlay on touch lets a later tap outside close the input. It returns false
        // so the EditText still takes focus and opens the keyboard.
        binding.dynamicEdCommentInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    binding.view.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        // Switches between text and voice on ACTION_DOWN and consumes the event. Text mode goes to
        // voice; any other mode, picture included, goes back to text.
        binding.sendVoiceOrTextIv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (sendType == SEND_TYPE_TEXT) {
                        sendType = SEND_TYPE_VOICE;
                        binding.sendVoiceOrTextIv.setImageResource(R.drawable.select_add_text_enbale);
                        binding.dynamicVoiceInput.setVisibility(View.VISIBLE);
                        binding.dynamicEdCommentInput.setVisibility(View.GONE);
                    } else {
                        sendType = SEND_TYPE_TEXT;
                        binding.sendVoiceOrTextIv.setImageResource(R.drawable.select_add_voice_enbale);
                        binding.dynamicVoiceInput.setVisibility(View.GONE);
                        binding.dynamicEdCommentInput.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
                return false;
            }
        });

        // Picture comments start in selectPic, which ends in uploadFile and then commitComment.
        addClick(binding.ivPic, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectPic();
            }
        });

        // Touches on the hold-to-talk button are passed to sendVoiceFile unless the permission
        // dialog is open. It returns false, so the view's own touch handling still runs.
        binding.dynamicVoiceInput.setOnTouchListener((view, event) -> {
            if (!isShowMicDialog) {
                sendVoiceFile(event);
            }
            return false;
        });

        // Taps within 2 seconds of the previous one are dropped. The menu opens only after the
        // detail has loaded, and it is told whether the stored "cmi_user_id" matches the
        // publisher's uid and the circle owner.
        addDisPosable(RxView.clicks(binding.ivRight)
                .throttleFirst(2, TimeUnit.SECONDS) // 此处重复点击无效
                .subscribe(unit -> {
                    if (mDynamicBean != null)
                        MoreOperationDialog.with(mContext)
                                .initDialog(mDynamicBean.getUid().equals(SPUserUtils
                                        .getString("cmi_user_id")), SPUserUtils.getString("cmi_user_id").equals(mDynamicBean.getCircleOwner()))
                                .setOperationCallback(this)
                                .show(getSupportFragmentManager());
                }));


        // This button and layoutShare below open the same share dialog, and only when isLogin()
        // returns true.
        addClick(binding.ivShare, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {   //分享
                if (isLogin()) {

                    ShareDialog.with(mContext).initDialog()
                            .setShareCallback(DynamicDetailsActivity.this)
                            .show(getSupportFragmentManager());
                }
            }
        });

        addClick(binding.layoutShare, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {   //分享
                if (isLogin()) {
                    ShareDialog.with(mContext).initDialog()
                            .setShareCallback(DynamicDetailsActivity.this)
                            .show(getSupportFragmentManager());
                }
            }
        });

        // Relationship 1 or 2 sends a follow request, and any other value sends an unfollow
        // request. The button updates only when the follow observer receives the result.
        addClick(binding.tvCollect, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mDynamicBean.getUserRelationship() == 1 || mDynamicBean.getUserRelationship() == 2) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("followUserId", mDynamicBean.getUid());
                    mModelView.addAttention(params);
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("followUserId", mDynamicBean.getUid());
                    mModelView.cancelAttention(params);
                }
            }
        });


        // Logs the tap event first. Then, if logged in, it updates the like state before any
        // server reply. For example, isZan 0 with a count of 5 sends zan, sets isZan to 1 and
        // shows 6 with the filled icon; a second tap sends unZan and goes back to 5.
        addClick(binding.ivZan, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_DYNAMIC_LIKE_BUTTON);

                Map<String, Object> param = new HashMap<>();
                param.put("dynamicId", id);

                if (isLogin()) {
                    if (mDynamicBean.getIsZan() == 0) {
                        mModelView.zan(param);
                        mDynamicBean.setIsZan(1);
                        mDynamicBean.setZanCount(mDynamicBean.getZanCount() + 1);
                    } else {
                        mModelView.unZan(param);
                        mDynamicBean.setIsZan(0);
                        mDynamicBean.setZanCount(mDynamicBean.getZanCount() - 1);
                    }
                    binding.ivZan.setImageResource(mDynamicBean.getIsZan() == 1 ? R.drawable.home_follow : R.drawable.un_home_follow);
                    binding.tvLikeCount.setText(String.valueOf(mDynamicBean.getZanCount()));
                    setInfo();
                }
            }
        });

    }

    /**
     * Needs both READ_MEDIA_IMAGES and CAMERA. If either is missing, a confirm dialog asks first
     * and then requests them, and the gallery opens only when all are granted. A picked image sets
     * picture mode and is uploaded from its adapted path, using only the first selected item.
     */
    private void selectPic() {
        if (!XXPermissions.isGranted(this,
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.CAMERA")) {
            showConfirmDialog(0, "提示", "请同意该相机、存储权限用与上传您的照片到评论。", "取消", "确定",
                    new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            XXPermissions.with(DynamicDetailsActivity.this)
                                    .permission("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA")
                                    .request(new OnPermissionCallback() {

                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // A partial grant, where all is false, does nothing,
                                            // so the gallery stays closed.
                                            if (all) {
                                                PictureSelectorExKt.openGallerySingleImage(DynamicDetailsActivity.this, (medias) -> {
                                                    sendType = SEND_TYPE_PIC;
                                                    uploadFile(ScopeStorageUtilsKt.getAdaptedPath(medias.get(0).getAvailablePath()));
                                                    return Unit.INSTANCE;
                                                });
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // never means the denial is permanent, so the user is
                                            // sent to the app's permission settings; otherwise
                                            // only a toast is shown.
                                            if (never) {
                                                ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                XXPermissions.startPermissionActivity(DynamicDetailsActivity.this, permissions);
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
            PictureSelectorExKt.openGallerySingleImage(this, (medias) -> {
                sendType = SEND_TYPE_PIC;
                uploadFile(ScopeStorageUtilsKt.getAdaptedPath(medias.get(0).getAvailablePath()));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Without RECORD_AUDIO and MANAGE_EXTERNAL_STORAGE it shows the permission dialog and blocks
     * further touches until the dialog is confirmed or cancelled. A grant starts no recording, so
     * the user has to press again. With the permissions granted, each touch event drives the
     * recording.
     */
    private void sendVoiceFile(MotionEvent event) {
        if (!XXPermissions.isGranted(this, "android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            this.isShowMicDialog = true;
            showConfirmDialog(0, "提示", "请同意该录音、存储权限用与上传您的语音到评论。", "取消", "确定",false,
                    new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            isShowMicDialog = false;
                            XXPermissions.with(DynamicDetailsActivity.this)
                                    .permission("android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE")
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            if (never) {
                                                ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                XXPermissions.startPermissionActivity(DynamicDetailsActivity.this, permissions);
                                            } else {
                                                ToastUtils.showToastShort("这里需要访问音频权限，请同意或者去应用权限设置里面打开权限");
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void cancel() {
                            isShowMicDialog = false;

                        }
                    });
        } else {
            // Press starts recording, dragging up past 100 px marks it as cancelled and dragging
            // back resumes it, and release or cancel stops the recorder. The upload decision is
            // made later in recordComplete.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Starting with mAudioCancel set to true makes the first in-range ACTION_MOVE
                    // call startRecording again before clearing the flag, which redraws the
                    // recording UI.
                    mAudioCancel = true;
                    mStartRecordY = event.getY();
                    startRecording();
                    binding.dynamicVoiceInput.setText("松开结束");
                    // The recorder reports back through onCompletion, and recordComplete uses
                    // mAudioCancel as it stands at that moment.
                    AudioRecorder.getInstance().startRecord(new AudioRecorder.Callback() {
                        @Override
                        public void onCompletion(Boolean success) {
                            recordComplete(success);
                        }

                        @Override
                        public void onVoiceDb(double value) {

                        }

                    });
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Y grows downward, so a negative difference means the finger moved up. For
                    // example, start 500 and now 380 gives -120, which marks the recording as
                    // cancelled; moving back to 450 gives -50 and resumes.
                    if (event.getY() - mStartRecordY < -100) {
                        mAudioCancel = true;
                        cancelRecording();
                    } else {
                        if (mAudioCancel) {
                            startRecording();
                        }
                        mAudioCancel = false;
                    }
                    binding.dynamicVoiceInput.setText("松开结束");
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Only the release position decides cancellation. For example, start 500 and
                    // release at 390 gives -110, so the recording is discarded; release at 420
                    // gives -80, so it is kept.
                    mAudioCancel = event.getY() - mStartRecordY < -100;
                    stopRecording();
                    AudioRecorder.getInstance().stopRecord();
                    binding.dynamicVoiceInput.setText("按住说话");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A recording is uploaded only when the recorder reports success, the duration is non-zero, it
     * was not cancelled and it lasted at least 1000 ms. For example, 2500 ms is stored as 2
     * seconds and uploaded, 800 ms shows the too-short message (state 4), and a failure or 0 ms
     * shows the failure message (state 5).
     */
    private void recordComplete(boolean isSuccss) {
        int duration = AudioRecorder.getInstance().getDuration();
        TUIChatLog.i(TAG, "recordComplete duration:" + duration);
        if (isSuccss && (duration != 0)) {
            if (!mAudioCancel) {
                if (duration < 1000) {
                    stopAbnormally(4);
                } else {
                    stopRecording();
                    voicePath = AudioRecorder.getInstance().getPath();
                    voiceDuration = duration / 1000;
                    sendType = SEND_TYPE_VOICE;
                    // uploadFile's success calls commitComment, which sends voiceDuration and
                    // httpFilePath with sendType set to voice.
                    uploadFile(voicePath);
                }
            } else {
                cancelRecording();
            }
        } else {
            stopAbnormally(5);
        }
    }

    private void startRecording() {
        // The UI work is posted to the content view's queue. It stops any audio playing in the
        // chat component, shows the recording panel and starts the volume animation that
        // stopRecording and stopAbnormally later stop.
        binding.contentCl.post(new Runnable() {
            @Override
            public void run() {
                AudioPlayer.getInstance().stopPlay();
                binding.voiceRecordingView.setVisibility(View.VISIBLE);
                binding.recordingIcon.setImageResource(R.drawable.recording_volume);
                mVolumeAnim = (AnimationDrawable) binding.recordingIcon.getDrawable();
                mVolumeAnim.start();
                binding.recordingTips.setTextColor(Color.WHITE);
                binding.recordingTips.setText("手指上滑，取消发送");
            }
        });
    }

    private void stopRecording() {
        // Hides the recording panel after 500 ms. It is called both on release and again in
        // recordComplete for an accepted recording.
        binding.contentCl.postDelayed(new Runnable() {
            @Override
            public void run() {
                mVolumeAnim.stop();
                binding.voiceRecordingView.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * State 4 shows the too-short message, and any other value shows the generic failure message.
     * The panel stays visible for 1000 ms so the message can be read before it hides.
     */
    private void stopAbnormally(int voiceState) {
        binding.contentCl.post(new Runnable() {
            @Override
            public void run() {
                mVolumeAnim.stop();
                binding.recordingIcon.setImageResource(R.drawable.ic_volume_dialog_length_short);
                binding.recordingTips.setTextColor(Color.WHITE);
                if (voiceState == 4) {
                    binding.recordingTips.setText("说话时间太短");
                } else {
                    binding.recordingTips.setText("录音失败");
                }
            }
        });
        binding.contentCl.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.voiceRecordingView.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * Changes only the icon and tip text to the cancel state; the recorder keeps going. A
     * cancelled recording is discarded in recordComplete through mAudioCancel.
     */
    private void cancelRecording() {
        binding.contentCl.post(new Runnable() {
            @Override
            public void run() {
                binding.recordingIcon.setImageResource(R.drawable.ic_volume_dialog_cancel);
                binding.recordingTips.setText("松开手指，取消发送");
            }
        });
    }

    /**
     * Banner image loader. It casts each path to String, which matches the list of String URLs
     * that initBannerView passes in.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            PicUtils.showStaticPic(getApplicationContext(), imageView, (String) path);
        }
    }

    @Override
    public void selected(String code) {
        sendShare(code);
    }

    @Override
    public void selectPy() {
        InviteDialog.with(getActivity()).initDialog()
                .setSelectCardCallback(DynamicDetailsActivity.this)
                .show(getSupportFragmentManager());
    }

    @Override
    public void selectWx() {

    }

    @Override
    public void selectQQ() {

    }

    @Override
    public void selectLink() {

    }

    @Override
    public void selectWxFriendGroup() {
    }

    @Override
    public void selectedUsers(List<String> userIds) {  //选择好友分享
        String imgUrl = "";
        if (!TextUtils.isEmpty(mDynamicBean.getVideo())) {
            imgUrl = mDynamicBean.getVideo();
        } else if (!TextUtils.isEmpty(mDynamicBean.getImgs())) {
            imgUrl = PicUtils.getImgInList(mDynamicBean.getImgs());
        } else {
            imgUrl = mDynamicBean.getHeadPortrait();
        }
        for (String toId : userIds) {
            mMsgSendController.sendDynamicMsg(toId, id, mDynamicBean.getNickname(), mDynamicBean.getContent(),
                    imgUrl);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", id);
        mModelView.dynamicShareCallback(params);
    }

    /**
     * Uses the same thumbnail choice as selectedUsers. The share type string is used as the
     * message target id. The share is reported before the message is sent.
     */
    private void sendShare(String shareType) {
        String imgUrl = "";
        if (!TextUtils.isEmpty(mDynamicBean.getVideo())) {
            imgUrl = mDynamicBean.getVideo();
        } else if (!TextUtils.isEmpty(mDynamicBean.getImgs())) {
            imgUrl = PicUtils.getImgInList(mDynamicBean.getImgs());
        } else {
            imgUrl = mDynamicBean.getHeadPortrait();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", id);
        mModelView.dynamicShareCallback(params);
        mMsgSendController.sendDynamicMsg(String.valueOf(shareType), id, mDynamicBean.getNickname(), mDynamicBean.getContent(), imgUrl);
    }

    /**
     * Sends a single file as the "fileNames" multipart part, with its name encoded by
     * hanzi2base64, and shows the progress dialog while it uploads. The same method serves
     * pictures and voice, so callers must set sendType before calling. On success the returned
     * paths go into httpFilePath and the comment is posted; the error callback is empty.
     */
    private void uploadFile(String filePath) {
        List<MultipartBody.Part> fileParts = new ArrayList<>();
        File file = new File(filePath);
        RequestBody imageBody = RequestBody.create(MediaType.parse("audio/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("fileNames", com.tencent.qcloud.tuikit.timcommon.util.StringUtils.hanzi2base64(file.getName()), imageBody);
        fileParts.add(body);
        mProgressDialog.setText("正在上传...");
        EnterChatRoomProgressDialog.show(mProgressDialog, this);
        mUploadFileModel.uploadFile(fileParts, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                UploadFilesResult objects = (UploadFilesResult) data;
                httpFilePath = objects.getData();
                commitComment();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the progress dialog that was shown before the upload started.
                EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
            }

            @Override
            public void error(BaseData baseData) {
            }

        });
    }

    @Override
    public void report() {

        if (isLogin()) {
            ReportActivity.newStart(mContext, 1, mDynamicBean.getUid(),
                    mDynamicBean.getNickname());
        }
    }


    @Override
    public void share() {

        if (isLogin()) {
            MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_DYNAMIC_SHARE_BUTTON);
            ShareDialog.with(mContext).initDialog()
                    .setShareCallback(DynamicDetailsActivity.this)
                    .show(getSupportFragmentManager());
        }
    }

    @Override
    public void delete() {
        ConfirmDialog.with(mContext)
                .setTitle("提示")
                .setContent("确定删除该动态?")
                .setConfirmCallback(new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void confirm() {
                        Map<String, Object> params = new HashMap<>();
                        params.put("dynamicId", id);
                        mModelView.deleteDynamic(params);
                    }

                    @Override
                    public void cancel() {

                    }
                }).initDialog().show(getSupportFragmentManager());

    }

    /**
     * Sizes one image view from the image's width-to-height ratio r. A 0 width or height gives
     * dp_155 by dp_185. r below 1/3, for example 0.25, gives dp_200/3 wide by dp_200 tall; r from
     * 1/3 to 1, for example 0.5, gives dp_200*0.5 wide by dp_200 tall; r above 1 up to 3, for
     * example 2, gives dp_200 wide by dp_200/2 tall. Anything wider fills the parent's width at
     * mScreenWidth/3 high. A video always gives a dp_200 square. The view's layout params must be
     * RelativeLayout params.
     */
    private void setSingleImgWidthAndHeight(ImageView iv, DynamicBean itemBean) {
        Log.e("item", itemBean.getWidth() + ":" + itemBean.getHeight());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        if (itemBean.getWidth() == 0 || itemBean.getHeight() == 0) {
            params.width = getDimension(R.dimen.dp_155);
            params.height = getDimension(R.dimen.dp_185);
        } else {
            float dw = itemBean.getWidth() * 1.0f / itemBean.getHeight();
            if (dw < 0.33333334f) {
                params.width = getDimension(R.dimen.dp_200) / 3;
                params.height = getDimension(R.dimen.dp_200);
            } else if (0.33333334f <= dw && dw <= 1f) {
                params.width = (int) (getDimension(R.dimen.dp_200) * dw);
                params.height = getDimension(R.dimen.dp_200);

            } else if (1 < dw && dw <= 3) {
                params.width = getDimension(R.dimen.dp_200);
                params.height = (int) (getDimension(R.dimen.dp_200) / dw);

            } else {
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                params.height = mScreenWidth / 3;
            }
        }

        if (!TextUtils.isEmpty(itemBean.getVideo())) {
            params.width = getDimension(R.dimen.dp_200);
            params.height = getDimension(R.dimen.dp_200);
        }
        iv.setLayoutParams(params);

    }

    private void setInfo() {
    }

    @Override
    public void onClick(View v) {
        // The list is rebuilt from getImgs() on every tap, so the indices always match the current
        // bean. This needs mDynamicBean to be loaded.
        String[] img = mDynamicBean.getImgs().split(",");
        List<String> list = new ArrayList<>();
        for (int i = 0; i < img.length; i++) {
            list.add(img[i]);
        }
        // Each grid view opens the picture viewer at its position: the suffix minus one for the 3
        // to 9 image layouts, iv_type_1 and iv_type_2 for indices 0 and 1 of the two-image layout,
        // and iv_one for index 0.
        switch (v.getId()) {
            case R.id.iv_one:
                PictureActivity.start(getActivity(), list, 0);
                break;
            case R.id.iv_type_1:
                PictureActivity.start(getActivity(), list, 0);

                break;
            case R.id.iv_type_2:
                PictureActivity.start(getActivity(), list, 1);

                break;
            case R.id.iv_type_3_1:
                PictureActivity.start(getActivity(), list, 0);

                break;
            case R.id.iv_type_3_2:
                PictureActivity.start(getActivity(), list, 1);

                break;
            case R.id.iv_type_3_3:
                PictureActivity.start(getActivity(), list, 2);

                break;
            case R.id.iv_type_4_1:

                PictureActivity.start(getActivity(), list, 0);
                break;
            case R.id.iv_type_4_2:
                PictureActivity.start(getActivity(), list, 1);
                break;
            case R.id.iv_type_4_3:
                PictureActivity.start(getActivity(), list, 2);
                break;
            case R.id.iv_type_4_4:
                PictureActivity.start(getActivity(), list, 3);
                break;
            case R.id.iv_type_5_1:
                PictureActivity.start(getActivity(), list, 0);
                break;
            case R.id.iv_type_5_2:
                PictureActivity.start(getActivity(), list, 1);
                break;
            case R.id.iv_type_5_3:
                PictureActivity.start(getActivity(), list, 2);
                break;
            case R.id.iv_type_5_4:
                PictureActivity.start(getActivity(), list, 3);
                break;
            case R.id.iv_type_5_5:
                PictureActivity.start(getActivity(), list, 4);
                break;
            case R.id.iv_type_6_1:
                PictureActivity.start(getActivity(), list, 0);
                break;
            case R.id.iv_type_6_2:

                PictureActivity.start(getActivity(), list, 1);
                break;
            case R.id.iv_type_6_3:

                PictureActivity.start(getActivity(), list, 2);
                break;
            case R.id.iv_type_6_4:

                PictureActivity.start(getActivity(), list, 3);
                break;
            case R.id.iv_type_6_5:

                PictureActivity.start(getActivity(), list, 4);
                break;
            case R.id.iv_type_6_6:
                PictureActivity.start(getActivity(), list, 5);
                break;
            case R.id.iv_type_7_1:
                PictureActivity.start(getActivity(), list, 0);
                break;
            case R.id.iv_type_7_2:

                PictureActivity.start(getActivity(), list, 1);
                break;
            case R.id.iv_type_7_3:
                PictureActivity.start(getActivity(), list, 2);
                break;
            case R.id.iv_type_7_4:

                PictureActivity.start(getActivity(), list, 3);
                break;
            case R.id.iv_type_7_5:

                PictureActivity.start(getActivity(), list, 4);
                break;
            case R.id.iv_type_7_6:

                PictureActivity.start(getActivity(), list, 5);
                break;
            case R.id.iv_type_7_7:
                PictureActivity.start(getActivity(), list, 6);
                break;
            case R.id.iv_type_8_1:

                PictureActivity.start(getActivity(), list, 0);
                break;
            case R.id.iv_type_8_2:

                PictureActivity.start(getActivity(), list, 1);
                break;
            case R.id.iv_type_8_3:

                PictureActivity.start(getActivity(), list, 2);
                break;
            case R.id.iv_type_8_4:

                PictureActivity.start(getActivity(), list, 3);
                break;
            case R.id.iv_type_8_5:
                PictureActivity.start(getActivity(), list, 4);
                break;
            case R.id.iv_type_8_6:
                PictureActivity.start(getActivity(), list, 5);
                break;
            case R.id.iv_type_8_7:
                PictureActivity.start(getActivity(), list, 6);
                break;
            case R.id.iv_type_8_8:
                PictureActivity.start(getActivity(), list, 7);
                break;
            case R.id.iv_type_9_1:
                PictureActivity.start(getActivity(), list, 0);
                break;
            case R.id.iv_type_9_2:
                PictureActivity.start(getActivity(), list, 1);
                break;
            case R.id.iv_type_9_3:
                PictureActivity.start(getActivity(), list, 2);
                break;
            case R.id.iv_type_9_4:
                PictureActivity.start(getActivity(), list, 3);
                break;
            case R.id.iv_type_9_5:
                PictureActivity.start(getActivity(), list, 4);
                break;
            case R.id.iv_type_9_6:
                PictureActivity.start(getActivity(), list, 5);
                break;
            case R.id.iv_type_9_7:
                PictureActivity.start(getActivity(), list, 6);
                break;
            case R.id.iv_type_9_8:
                PictureActivity.start(getActivity(), list, 7);
                break;
            case R.id.iv_type_9_9:
                PictureActivity.start(getActivity(), list, 8);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The keyboard is hidden first, so it is closed when control returns from the gallery or
        // another screen.
        hideInputKeyboard(binding.dynamicEdCommentInput);
        super.onActivityResult(requestCode, resultCode, data);
    }

}
