/*
 * Shows one post's detail screen: its author, text, media, like list and paged comments, with
 * actions to like, comment or reply, follow, share, report and delete. Each user action and each
 * load goes through http(), which lazily builds one DynamicCommentPresenter and registers this
 * activity as the view for every result. The detail request starts the chain: its result stores
 * the post bean, binds the content and then asks for the first comment page and the like list.
 * Most later handlers read that stored bean, so the UI actions assume the detail load has already
 * succeeded.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.DateUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ShareUtil;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.utils.ViewUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.CommentListInfo;
import com.p.component_data.bean.DynamicDetailsBean;
import com.p.component_data.bean.DynamicsZanListInfo;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.event.HomeRecommendEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.DynamicCommentListAdapter;
import com.melvifen.by.mvp.adapter.DynamicImgAdapter;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.CommentDynamicContract;
import com.melvifen.by.mvp.contract.DeleteDynamicContract;
import com.melvifen.by.mvp.contract.GetDynamicCommentContract;
import com.melvifen.by.mvp.contract.GetDynamicDetailContract;
import com.melvifen.by.mvp.contract.GetDynamicZanContract;
import com.melvifen.by.mvp.contract.MessageConctract;
import com.melvifen.by.mvp.contract.SharePageContract;
import com.melvifen.by.mvp.contract.ZanDynamicContract;
import com.melvifen.by.mvp.event.CommentSuccessEvent;
import com.melvifen.by.mvp.presenter.DynamicCommentPresenter;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.view.activity.live.BlacklistStatusActivity;
import com.melvifen.by.mvp.view.design.MoreOperationDialog;
import com.melvifen.by.mvp.view.design.ShareDialog;
import com.melvifen.by.mvp.view.fragment.friend.SelectFriendSendCardDialog;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.event.DynamicEvent;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 动态详情
 */

public class DynamicDetailsOldActivity extends BaseActivity
        implements GetDynamicCommentContract.GetDynamicCommentView,
        CommentDynamicContract.CommentView, ZanDynamicContract.ZanDynamicView, GetDynamicZanContract.GetDynamicZanView,
        MoreOperationDialog.OperationCallback, ShareDialog.ShareCallback, MessageConctract.MessageView, SelectFriendSendCardDialog.SelectCardCallback, GetDynamicDetailContract.GetDynamicView, SharePageContract.ShareDynamicView, ChangeAttentionContract.ChangeAttentionView, DeleteDynamicContract.DeleteView {
    protected boolean isLogin = false;

    private RecyclerView mCommentRv;
    private LinearLayout mLlParent;
    private TextView mTvName;
    private TextView mTvContent;
    private TextView mTvAge;
    private TextView mTvCreateTime;
    private ImageView mImgHead;
    private ImageView mImgCover;
    private ImageView mImgPlay;
    private TextView mTvZan;
    private RecyclerView mRvImgs;
    private LinearLayout mLlZanTitle;
    private TextView mTvZanCount;
    private TextView mTvZanContent;
    private TextView mTvZanMore;
    private TextView mTvCommentTitle;
    private TextView mTvComment;
    private LinearLayout mLlCommentInput;
    private EditText mEdCommentInput;
    private TextView mTvSendComment;
    private TextView mTvAttention;
    private LinearLayout mOpArea;
    private ImageView mImgMoreOperation;

    private DynamicCommentListAdapter mCommentListAdapter;
    private DynamicImgAdapter mDynamicImgAdapter;
    private DynamicDetailsBean.DataBean mDynamicDetailsBean;

    private DynamicCommentPresenter mDynamicCommentPresenter;

    /**
     * Action codes consumed only by the switch in http(); each selects one request or local
     * action, and every request also carries the current dynamicId.
     */
    private final int GET_DYNAMIC_COMMENT = 0;
    private final int COMMENT_DYNAMIC = 1;

    private final int ZAN_DYNAMIC = 4;
    private final int CANCEL_ZAN_DYNAMIC = 5;
    private final int GET_ZAN_LIST = 6;
    private final int SEND_DYNAMIC = 7;
    private final int GET_DYNAMIC_DETAIL = 8;
    private final int GET_SHARE_DYNAMIC_PAGE = 9;
    private final int ATTENTION = 10;
    private final int UN_ATTENTION = 11;
    private final int DELETE_DYNAMIC = 12;
    /**
     * Last known line count of the comment input, so the TextWatcher relayouts only when the count
     * changes.
     */
    private int mEdInputLines = 1;

    /**
     * Id of the comment being replied to; -1 means a top-level comment, in which case no lastId is
     * sent.
     */
    private int mCommentId = -1;
    private MsgSendController mMsgSendController = new MsgSendController();
    /**
     * One-based comment page; reset to 1 on refresh or after posting, incremented on load-more,
     * and used by bindComment to choose replace or append.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 10;
    /**
     * Chat account picked in the friend selector; set in selected() before SEND_DYNAMIC and reused
     * by the chat shortcut in sendSuccess().
     */
    private String toAccount;
    private int mCoverType = -1;//none = -1/img = 0/video = 1
    /**
     * Post id from the launch intent; -1 when the extra is absent.
     */
    private int mDynamicId = -1;

    /**
     * List position from the launch intent; -9 when absent, which makes setZanCountResult() return
     * the like state through setResult instead of an event.
     */
    private int mPosition;

    /**
     * Puts only the dynamicId extra, so activities opened this way keep mPosition at -9 and report
     * like changes with setResult.
     */
    public static void newStart(Context mContext, int dynamicId) {
        Intent intent = new Intent(mContext, DynamicDetailsOldActivity.class);
        intent.putExtra("dynamicId", dynamicId);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    protected void initView() {
        mLlParent = findViewById(R.id.ll_parent);
        mCommentRv = bindViewById(R.id.dynamic_comment_rv);
        mTvName = findViewById(R.id.dynamic_tv_name);
        mTvContent = findViewById(R.id.dynamic_tv_content);
        mTvAge = findViewById(R.id.dynamic_tv_age);
        mTvCreateTime = findViewById(R.id.dynamic_create_time);
        mImgHead = findViewById(R.id.dynamic_img_head);
        mImgCover = findViewById(R.id.dynamic_img_cover);
        mImgPlay = findViewById(R.id.dynamic_img_play);
        mTvZan = findViewById(R.id.dynamic_tv_zan);
        mRvImgs = findViewById(R.id.dynamic_imgs_rv);
        mLlZanTitle = findViewById(R.id.dynamic_ll_zan_title);
        mTvZanCount = findViewById(R.id.dynamic_tv_zan_count);
        mTvZanContent = findViewById(R.id.dynamic_tv_zan_content);
        mTvZanMore = findViewById(R.id.dynamic_tv_zan_more);
        mTvCommentTitle = findViewById(R.id.dynamic_tv_comment_title);
        mTvComment = findViewById(R.id.dynamic_tv_comment);
        mLlCommentInput = findViewById(R.id.dynamic_ll_comment_input);
        mEdCommentInput = findViewById(R.id.dynamic_ed_comment_input);
        mTvSendComment = findViewById(R.id.dynamic_tv_comment_send);
        mTvAttention = findViewById(R.id.user_details_attention);
        mOpArea = findViewById(R.id.dynamic_ll_op_area);
        mImgMoreOperation = getImgRight();
        mImgMoreOperation.setImageResource(R.drawable.ic_more_operation_black);

        bindTitleMiddle("动态详情");
        initFinishByImgLeft();

        // Refresh resets to page 1 and load-more moves to the next page, and both reuse
        // GET_DYNAMIC_COMMENT. The refresh layout's indicator is finished right after the request
        // is sent, without waiting for its result.
        super.initRefresh(R.id.layout_refresh, new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mCurrentPage += 1;
                http(GET_DYNAMIC_COMMENT);
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mCurrentPage = 1;
                http(GET_DYNAMIC_COMMENT);
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the loading state; reDynamicDetail() switches it to success only when the detail
        // call returns code 0.
        initLoading(null);
        Intent intent = getIntent();
        mDynamicId = intent.getIntExtra("dynamicId", -1);
        mPosition = intent.getIntExtra("position", -9);
        http(GET_DYNAMIC_DETAIL);
    }

    /**
     * The attention button stays INVISIBLE rather than GONE on the viewer's own post, so it keeps
     * its layout space. For other users, isFans 0 shows the unfollowed style and any other value
     * shows the followed style. This needs mDynamicDetailsBean set, which reDynamicDetail() does
     * before calling it.
     */
    private void initAttention() {
        boolean isOwn = SPUserUtils.getString("cmi_user_id").equals(mDynamicDetailsBean.getUid());
        mTvAttention.setVisibility(isOwn ? View.INVISIBLE : View.VISIBLE);
        if (!isOwn && mDynamicDetailsBean.getIsFans() == 0) {
            ViewUtils.unAttention(mContext, mTvAttention);
        } else if (!isOwn && mDynamicDetailsBean.getIsFans() != 0) {
            ViewUtils.attention(mContext, mTvAttention);
        }
    }

    @Override
    protected void setListener() {

        // throttleFirst drops repeated taps within the window, so a double tap sends one request
        // or opens one screen.
        addDisPosable(RxView.clicks(mTvComment)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (!isLogin() || mDynamicDetailsBean == null) {
                        return;
                    }
                    // Resetting to -1 makes the next send a top-level comment on the post, even if
                    // a reply target had been chosen earlier.
                    mCommentId = -1;
                    mLlCommentInput.setVisibility(View.VISIBLE);
                    mOpArea.setVisibility(View.GONE);
                    mEdCommentInput.requestFocus();
                    mEdCommentInput.setHint("评论@" + mDynamicDetailsBean.getNickname());
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }));

        addDisPosable(RxView.clicks(mTvSendComment)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    http(COMMENT_DYNAMIC);
                }));

        // Tapping the page background closes the input bar and brings back the action area.
        addDisPosable(RxView.clicks(mLlParent)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    mLlCommentInput.setVisibility(View.GONE);
                    mOpArea.setVisibility(View.VISIBLE);
                }));

        addDisPosable(RxView.clicks(mTvZan)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (!isLogin() || mDynamicDetailsBean == null) {
                        return;
                    }
                    // Chooses the request from the current like state: isZan 0 sends a like, any
                    // other value cancels it.
                    http(mDynamicDetailsBean.getIsZan() == 0 ? ZAN_DYNAMIC : CANCEL_ZAN_DYNAMIC);
                }));

        addDisPosable(RxView.clicks(mImgHead)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (mDynamicDetailsBean != null) {
                        UserDetailsActivity.neStart(mContext, mDynamicDetailsBean.getUid());
                    }
                }));

        addDisPosable(RxView.clicks(mImgCover)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // mCoverType was set by bindDynamicContent(): 0 opens the image viewer, 1
                    // opens the video, and -1 (no media) ignores the tap.
                    if (mCoverType == 0) {
                        PictureActivity.start(mContext, mDynamicDetailsBean.getImgs());
                    } else if (mCoverType == 1) {
                        VideoDetailsActivity.getInstance(mContext, "" + mDynamicDetailsBean.getVideo());
                    }
                }));

        addDisPosable(RxView.clicks(mTvZanMore)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, ZanListActivity.class);
                    intent.putExtra("dynamicId", mDynamicId);
                    startActivity(intent);
                }));

        addDisPosable(RxView.clicks(mImgMoreOperation)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    MobclickAgentUtils.onEventClickObject(mContext, MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_DYNAMIC_MORE_BUTTON);
                    // The first initDialog flag is true when the viewer is the post's author.
                    MoreOperationDialog.with(mContext)
                            .initDialog(mDynamicDetailsBean.getUid().equals(SPUserUtils.getString("cmi_user_id")), false)
                            .setOperationCallback(this)
                            .show(getSupportFragmentManager());
                }));

        addDisPosable(RxView.clicks(mTvAttention)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (mDynamicDetailsBean != null) {
                        // Toggles by the stored isFans value, which addSuccess() and
                        // cancelSuccess() update, so each tap flips the state.
                        if (mDynamicDetailsBean.getIsFans() == 0) {
                            http(ATTENTION);
                        } else {
                            http(UN_ATTENTION);
                        }
                    }
                }));


        mEdCommentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mEdInputLines != mEdCommentInput.getLineCount()) {
                    mEdInputLines = mEdCommentInput.getLineCount();
                    mEdCommentInput.requestLayout();
                }
            }
        });


        mEdCommentInput.setOnFocusChangeListener((v, hasFocus) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Losing focus hides both the keyboard and the input bar through hideKeyboard();
            // gaining focus asks for the keyboard implicitly.
            if (!hasFocus && imm != null) {
                //隐藏软键盘
                hideKeyboard(imm, v.getWindowToken());
            } else if (imm != null) {
                //获取焦点,显示软键盘
                imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        mEdCommentInput.setOnKeyListener((v, keyCode, event) -> {
            // Clearing focus on Back release runs the focus listener's hide path. Returning false
            // leaves the key event unconsumed, so normal Back handling still runs.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                mEdCommentInput.clearFocus();
            }
            return false;
        });
    }


    /**
     * Closes the keyboard for the given window and swaps the comment bar back to the action area,
     * the same view state that commentSuccess() restores.
     */
    private void hideKeyboard(InputMethodManager imm, IBinder windowToken) {
        imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        mLlCommentInput.setVisibility(View.GONE);
        mOpArea.setVisibility(View.VISIBLE);
    }


    /**
     * Builds the presenter once and registers this activity for each view type it reports to,
     * through the constructor and the four setters. Later calls reuse it.
     */
    private void http(int action) {
        if (mDynamicCommentPresenter == null) {
            mDynamicCommentPresenter = new DynamicCommentPresenter(this,
                    this, this, this, this);
            mDynamicCommentPresenter.setGetDynamicZanView(this);
            mDynamicCommentPresenter.setMessageView(this);
            mDynamicCommentPresenter.setChangeAttentionView(this);
            mDynamicCommentPresenter.setDeleteView(this);
        }

        Map<String, Object> data = new HashMap<>();
        data.put("dynamicId", mDynamicId);

        switch (action) {

            case GET_DYNAMIC_COMMENT://评论列表
                data.put("currentPage", mCurrentPage);
                data.put("pageSize", mPageSize);
                mDynamicCommentPresenter.getComment(data);
                break;
            case COMMENT_DYNAMIC://发表评论
                // An empty input is rejected with a toast before any request is built;
                // whitespace-only text is not empty and passes.
                String commentContent = getCommentContent();
                if (TextUtils.isEmpty(commentContent)) {
                    ToastUtils.showToastShort("评论内容为空");
                    return;
                }
                data.put("content", commentContent);
                // lastId is sent only for replies, when a comment row was tapped and set
                // mCommentId.
                if (mCommentId != -1) {
                    data.put("lastId", mCommentId);
                }
                mDynamicCommentPresenter.commentDynamic(data);
                break;
            case ZAN_DYNAMIC://点赞
                mDynamicCommentPresenter.zanDyanmic(data);
                break;
            case CANCEL_ZAN_DYNAMIC://取消点赞
                mDynamicCommentPresenter.cancelZanDynamic(data);
                break;
            case GET_ZAN_LIST://点赞列表
                data.put("currentPage", 1);
                data.put("pageSize", 20);
                mDynamicCommentPresenter.getDynamicZanList(data);
                break;
            case SEND_DYNAMIC:
                // Cover choice order is video first, then the first image picked from the image
                // list, then the author's head portrait when the post has no media.
                String cover;
                if (!TextUtils.isEmpty(mDynamicDetailsBean.getVideo())) {
                    cover = mDynamicDetailsBean.getVideo();
                } else if (!TextUtils.isEmpty(mDynamicDetailsBean.getImgs())) {
                    cover = PicUtils.getImgInList(mDynamicDetailsBean.getImgs());
                } else {
                    cover = mDynamicDetailsBean.getHeadPortrait();
                }

                // The message is sent through the controller directly, not through the presenter,
                // and the success toast follows the call immediately.
                mMsgSendController.sendDynamicMsg(String.valueOf(toAccount),
                        mDynamicId, mDynamicDetailsBean.getNickname(),
                        mDynamicDetailsBean.getContent(), cover);
                ToastUtils.showToastShort("分享成功");
                break;
            case GET_DYNAMIC_DETAIL:
                mDynamicCommentPresenter.getDynamicDetail(data);
                break;
            case GET_SHARE_DYNAMIC_PAGE:
                mDynamicCommentPresenter.shareDynamic(data);
                break;
            case ATTENTION:
                // followUserId is the post author's uid; the click handler reaches this only after
                // checking that the detail bean is loaded.
                data.put("followUserId", mDynamicDetailsBean.getUid());
                mDynamicCommentPresenter.addAttention(data);
                break;
            case UN_ATTENTION:
                data.put("followUserId", mDynamicDetailsBean.getUid());
                mDynamicCommentPresenter.cancelAttention(data);
                break;
            case DELETE_DYNAMIC:
                mDynamicCommentPresenter.deleteDynamic(data);
                break;
        }
    }

    /**
     * 获取评论内容
     */
    private String getCommentContent() {
        return mEdCommentInput.getText().toString();
    }

    /**
     * Video takes priority over images, so a post with both shows only the video cover. With
     * neither, no cover view is made visible and mCoverType stays as it was.
     */
    private void bindDynamicContent() {
        DynamicDetailsBean.DataBean dataBean = mDynamicDetailsBean;
        mTvName.setText(dataBean.getNickname());

        String content = dataBean.getContent();
        mTvContent.setText(TextUtils.isEmpty(content) ? "" : content);
        mTvAge.setText(DateUtils.getAge(dataBean.getBirthday()));
        ViewUtils.showGender(this, mTvAge, dataBean.getGender());
        mTvCreateTime.setText(DateUtils.getTimeFormatText(dataBean.getCreateTime()));
        String imgs = dataBean.getImgs();
        String video = dataBean.getVideo();
        if (!TextUtils.isEmpty(video)) {//视频
            initVideoCover(video);
        } else if (!TextUtils.isEmpty(imgs)) {//图片
            initImg(imgs);
        }

        PicUtils.showPicWithCircle(mContext, mImgHead, "" + mDynamicDetailsBean.getHeadPortrait(), 0);
    }

    /**
     * A comma in imgs marks several images, shown in a grid; otherwise the single URL goes into
     * the cover view, sized by the post's width and height.
     */
    private void initImg(String imgs) {
        mCoverType = 0;
        if (imgs.contains(",")) {
            List<String> imgList = PicUtils.getImgList(imgs);
            mRvImgs.setVisibility(View.VISIBLE);
            mDynamicImgAdapter = new DynamicImgAdapter(mContext, imgList);
            mRvImgs.setAdapter(mDynamicImgAdapter);

            // Exactly 4 images use 2 columns, a 2 by 2 block; any other count uses 3, so 5 images
            // lay out as rows of 3 and 2.
            if (imgList.size() != 4) {
                mRvImgs.setLayoutManager(new GridLayoutManager(mContext, 3));
            } else {
                mRvImgs.setLayoutManager(new GridLayoutManager(mContext, 2));
            }

            // Taps open the viewer on the full list starting at the tapped index.
            mDynamicImgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                PictureActivity.start(mContext, imgList, position);
            });
        } else {
            mImgCover.setVisibility(View.VISIBLE);
            PicUtils.showCompressPic(mContext, mImgCover, "" + imgs, mDynamicDetailsBean.getWidth(), mDynamicDetailsBean.getHeight(), 0);
        }
    }

    private void initVideoCover(String video) {
        mCoverType = 1;
        mImgCover.setVisibility(View.VISIBLE);
        mImgPlay.setVisibility(View.VISIBLE);
        PicUtils.showCompressPic(mContext, mImgCover, "" + video, mDynamicDetailsBean.getWidth(), mDynamicDetailsBean.getHeight(), 0);
    }


    /**
     * The first call creates the adapter with whatever page arrived, along with its layout manager
     * and click handlers. Later calls replace the data when mCurrentPage is 1 and append
     * otherwise, so a refresh or a new comment resets the list while load-more extends it.
     */
    private void bindComment(List<CommentListInfo.DataBean.DynamicCommentsBean> dynamicComments) {

        if (mCommentListAdapter == null) {
            mCommentListAdapter = new DynamicCommentListAdapter(mContext, dynamicComments);
            mCommentRv.setAdapter(mCommentListAdapter);
            mCommentRv.setLayoutManager(new LinearLayoutManager(mContext));
            // Tapping a comment row prepares a reply: it stores that comment's id for lastId,
            // opens the input bar and shows the commenter's nickname in the hint.
            mCommentListAdapter.setOnItemClickListener((adapter, view, position) -> {
                CommentListInfo.DataBean.DynamicCommentsBean dataBean = (CommentListInfo.DataBean.DynamicCommentsBean) adapter.getItem(position);
                mCommentId = dataBean.getId();
                mLlCommentInput.setVisibility(View.VISIBLE);
                mOpArea.setVisibility(View.GONE);
                mEdCommentInput.requestFocus();
                mEdCommentInput.setHint("回复@" + dataBean.getNickname());
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            });
            mCommentListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.comment_user_head) {//点击头像
                    CommentListInfo.DataBean.DynamicCommentsBean dataBean = (CommentListInfo.DataBean.DynamicCommentsBean) adapter.getItem(position);
                    UserDetailsActivity.neStart(mContext, dataBean.getUid());
                }
            });
        } else {
            if (mCurrentPage == 1) {
                mCommentListAdapter.setNewData(dynamicComments);
            } else {
                mCommentListAdapter.addData(dynamicComments);
            }
        }
        //标题
        if (!mCommentListAdapter.getData().isEmpty()) {
            mTvCommentTitle.setVisibility(View.VISIBLE);
        } else {
            mTvCommentTitle.setVisibility(View.GONE);
        }
    }

    /**
     * When another screen reports a posted comment, the detail is fetched again; its result then
     * refetches the comments and the like list.
     */
    @Subscribe
    public void commentSuccessEvent(CommentSuccessEvent event) {
        http(GET_DYNAMIC_DETAIL);
    }

    @Override
    public void reComment(CommentListInfo listInfo) {
        // Passes true only when a full page came back, e.g. 10 of 10; a short page such as 7
        // passes false.
        finishLoadMore(listInfo.getData().getDynamicComments().size() == mPageSize);
        bindComment(listInfo.getData().getDynamicComments());
    }

    @Override
    public void commentSuccess(BaseData baseData) {
        // After posting, the input bar closes, the text is cleared and page 1 is reloaded, so the
        // new comment appears through the replace path in bindComment().
        mLlCommentInput.setVisibility(View.GONE);
        mOpArea.setVisibility(View.VISIBLE);
        mCurrentPage = 1;
        mEdCommentInput.setText(null);
        http(GET_DYNAMIC_COMMENT);
    }


    @Override
    public void zanSuccess(BaseData baseData) {
        // The count is bumped locally for an immediate update, e.g. 3 becomes 4. The following
        // like-list request then overwrites it with the server's total.
        mDynamicDetailsBean.setIsZan(1);
        mDynamicDetailsBean.setZanCount(mDynamicDetailsBean.getZanCount() + 1);
        mTvZan.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(mContext, R.drawable.ic_zan_yes), null, null, null);
        mTvZan.setText(String.valueOf(mDynamicDetailsBean.getZanCount()));
        http(GET_ZAN_LIST);
        setZanCountResult();
    }

    @Override
    public void cancelZanSuccess(BaseData baseData) {
        mDynamicDetailsBean.setIsZan(0);
        mTvZan.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(mContext, R.drawable.ic_zan), null, null, null);
        mDynamicDetailsBean.setZanCount(mDynamicDetailsBean.getZanCount() - 1);
        // A count that drops to 0 shows the label text instead of the number, matching
        // reDynamicZanList().
        if (mDynamicDetailsBean.getZanCount() == 0) {
            mTvZan.setText("点赞");
        } else {
            mTvZan.setText(String.valueOf(mDynamicDetailsBean.getZanCount()));
        }
        http(GET_ZAN_LIST);
        setZanCountResult();
    }

    /**
     * With no position extra (-9), the new count and isZan are returned to the caller as RESULT_OK
     * extras. Otherwise a HomeRecommendEvent carries them with the list position.
     */
    private void setZanCountResult() {
        if (mPosition == -9) {
            Intent intent = new Intent();
            intent.putExtra("zanCount", mDynamicDetailsBean.getZanCount());
            intent.putExtra("isZan", mDynamicDetailsBean.getIsZan());
            setResult(RESULT_OK, intent);
        } else {
            EventBus.getDefault().post(new HomeRecommendEvent(mPosition, mDynamicDetailsBean.getZanCount(), mDynamicDetailsBean.getIsZan()));
        }
    }

    @Override
    public void reDynamicZanList(DynamicsZanListInfo dynamicsZanListInfo) {
        StringBuilder buffer = new StringBuilder();
        List<DynamicsZanListInfo.DataBean.DynamicZanUserListBean> dynamicZanUserList = dynamicsZanListInfo.getData().getDynamicZanUserList();

        // Joins nicknames with commas and no trailing separator; for example, users A, B and C
        // produce "A,B,C". The list comes from page 1 with pageSize 20.
        for (int i = 0; i < dynamicZanUserList.size(); i++) {
            buffer.append(dynamicZanUserList.get(i).getNickname());
            if (i == dynamicZanUserList.size() - 1) {
                break;
            } else {
                buffer.append(",");
            }
        }

        mTvZanContent.setText(buffer);
        mTvZanCount.setText(String.valueOf(dynamicsZanListInfo.getData().getTotal()));

        // The server total becomes the stored count, replacing any local change made in
        // zanSuccess() or cancelZanSuccess().
        mDynamicDetailsBean.setZanCount(dynamicsZanListInfo.getData().getTotal());
        mTvZan.setText(dynamicsZanListInfo.getData().getTotal() == 0 ? "点赞" : String.valueOf(mDynamicDetailsBean.getZanCount()));

        // The like header shows only when the total is positive.
        if (mDynamicDetailsBean.getZanCount() > 0) {
            mLlZanTitle.setVisibility(View.VISIBLE);
        } else {
            mLlZanTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void report() {
        ReportActivity.newStart(mContext, 1, mDynamicDetailsBean.getUid(), mDynamicDetailsBean.getNickname());
    }

    /**
     * The share URL is fetched once. Until it exists, the share request runs and
     * shareDynamicResult() opens the dialog; after that, the dialog opens directly with the cached
     * URL.
     */
    @Override
    public void share() {
        if (TextUtils.isEmpty(mDynamicInfoURL)) {
            http(GET_SHARE_DYNAMIC_PAGE);
        } else {
            ShareDialog.with(mContext)
                    .initDialog()
                    .setShareCallback(this)
                    .show(getSupportFragmentManager());
        }
    }

    @Override
    public void delete() {
        // Deletion runs only after the user confirms; cancel does nothing.
        ConfirmDialog.with(mContext)
                .setTitle("提示")
                .setContent("确定删除该动态?")
                .setConfirmCallback(new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void confirm() {
                        http(DELETE_DYNAMIC);
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .initDialog()
                .show(getSupportFragmentManager());
    }

    @Override
    public void selectPy() {

        // Sending the post to a friend requires login; the chosen account arrives in selected().
        if (!isLogin()) {
            return;
        }

        SelectFriendSendCardDialog.with(mContext)
                .setSelectCardCallback(this)
                .initDialog()
                .show(getSupportFragmentManager());
    }

    @Override
    public void selectWx() {
        // Scene 0 here and 1 in selectWxFriendGroup() pick the two share targets. The URL is set
        // because ShareDialog opens only after mDynamicInfoURL is filled.
        ShareUtil.WxShare(mContext, 0, ShareUtil.getWxWeb(mDynamicInfoURL, mDynamicDetailsBean.getNickname() + "个人动态",
                mDynamicDetailsBean.getContent()));
    }

    @Override
    public void selectWxFriendGroup() {
        ShareUtil.WxShare(mContext, 1,ShareUtil.getWxWeb(mDynamicInfoURL, mDynamicDetailsBean.getNickname() + "个人动态",
                mDynamicDetailsBean.getContent()));
    }

    @Override
    public void selectQQ() {
        // Uses the first entry of the image string as the share picture, through
        // StringUtils.GetFirstString.
        ShareUtil.QQShare(this, mDynamicDetailsBean.getNickname() + "个人动态",
                mDynamicInfoURL, mDynamicDetailsBean.getContent(), StringUtils.GetFirstString(mDynamicDetailsBean.getImgs()));
    }

    @Override
    public void selectLink() {
        ShareUtil.copyUrl(mContext, mDynamicInfoURL);
    }

    @Override
    public void sendSuccess(BaseData baseData) {
        // Offers to open the chat with the friend the post was sent to; staying leaves the screen
        // unchanged.
        ConfirmDialog.with(mContext)
                .setTitle("发送成功")
                .setContent("是否前往聊天界面?")
                .setCancelText("留在动态")
                .setConfirmText("立即前往")
                .initDialog()
                .setConfirmCallback(new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void confirm() {
                        ChatActivity.newStart(mContext, 1, String.valueOf(toAccount), mDynamicDetailsBean.getNickname());
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Stores the chosen account first, because SEND_DYNAMIC and the later chat shortcut both read
     * toAccount.
     */
    @Override
    public void selected(String account) {
        this.toAccount = account;
        http(SEND_DYNAMIC);
    }

    @Override
    public void reDynamicDetail(DynamicDetailsBean detailsBean) {
        //Code 10033	用户动态：动态不存在或者已经删除
        if (detailsBean.getCode() == 10033 || detailsBean.getCode() == 10043) {
            ToastUtils.showToastShort("动态不存在或已删除");
            return;
        }

        // Any other non-zero code returns silently, so the screen stays in its loading state.
        if (detailsBean.getCode() != 0) {
            return;
        }
        // The bean must be stored before initAttention() and bindDynamicContent(), which read it.
        // The follow-up comment and like requests are sent only after the content is bound.
        mDynamicDetailsBean = detailsBean.getData();
        mLoadService.showSuccess();
        initAttention();
        bindDynamicContent();
        http(GET_DYNAMIC_COMMENT);
        http(GET_ZAN_LIST);

        // The like icon comes from the server's isZan here; later changes update it in
        // zanSuccess() and cancelZanSuccess().
        mTvZan.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(mContext, mDynamicDetailsBean.getIsZan() == 0 ? R.drawable.ic_zan : R.drawable.ic_zan_yes),
                null, null, null);
    }

    /**
     * Cached share page URL; null until shareDynamicResult() runs, which is what share() checks.
     */
    private String mDynamicInfoURL;

    @Override
    public void shareDynamicResult(String url) {
        mDynamicInfoURL = url;
        ShareDialog.with(mContext)
                .initDialog()
                .setShareCallback(this)
                .show(getSupportFragmentManager());
    }

    @Override
    public void addSuccess(FollowBean baseObject) {
        ToastUtils.showToastShort("关注成功，并已订阅对方动态~");
        // Updating isFans makes the next tap on the button send the unfollow request.
        mDynamicDetailsBean.setIsFans(1);
        ViewUtils.attention(mContext, mTvAttention);
    }

    @Override
    public void cancelSuccess(FollowBean baseObject) {
        ToastUtils.showToastShort(getString(R.string.cancel_attention_success));
        mDynamicDetailsBean.setIsFans(0);
        ViewUtils.unAttention(mContext, mTvAttention);
    }

    @Override
    public void deleteResult(BaseObject baseObject) {
        // Only code 0 counts as deleted: it posts a DynamicEvent, shows a toast and closes the
        // screen. Other codes leave the screen as is.
        if (baseObject.code == 0) {
            EventBus.getDefault().post(new DynamicEvent());
            ToastUtils.showToastShort("删除成功");
            finish();
        }
    }

    @Override
    public void onError(BaseData baseData) {
        // Only these two codes are handled here, opening the blacklist status screen with true or
        // false; any other error is ignored by this method.
        if (baseData.getCode() == 10053) {
            BlacklistStatusActivity.startActivity(this, true, null);
        } else if (baseData.getCode() == 10054) {
            BlacklistStatusActivity.startActivity(this, false, null);
        }
    }

    /**
     * Supplies this activity to BaseActivity wherever it asks for the hosting Activity.
     */
    @Override
    protected Activity getActivity() {
        return this;
    }

}
