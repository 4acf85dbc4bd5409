/*
 * Shows one comment, read from the "comment" Intent extra, above a list of its replies, read from
 * the "reply" extra, and lets the user post a reply. Tapping the comment header or a reply row
 * sets mCommentId to that item's id. It also focuses the input and changes the hint to show who is
 * being answered. The send button then builds a map of dynamicId, content and lastId and passes it
 * to CommentReplyPresenter. On success the screen clears the input, posts CommentSuccessEvent on
 * EventBus and closes itself.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.utils.DateUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.CommentListInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.CommentReplyListAdapter;
import com.melvifen.by.mvp.contract.CommentDynamicContract;
import com.melvifen.by.mvp.event.CommentSuccessEvent;
import com.melvifen.by.mvp.presenter.CommentReplyPresenter;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.utils.PicUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论回复详情
 */
public class CommentReplyActivity extends BaseActivity implements
        CommentDynamicContract.CommentView {

    /**布局*/
    private RelativeLayout mRlCommentUser;
    private ImageView mImghead;
    private TextView mTvName;
    private TextView mTvContent;
    private TextView mTvTime;
    private RecyclerView mReplyRv;
    private EditText mEdCommentInput;
    private TextView mTvSendComment;

    /**数据*/
    private CommentReplyListAdapter mCommentReplyListAdapter;
    private CommentReplyPresenter mCommentReplyPresenter;
    private CommentListInfo.DataBean.DynamicCommentsBean mCommentsBean;
    /**
     * Stays -1 until the header or a reply row is tapped, and http() then falls back to the top
     * comment's id. A later tap overwrites it, so the last tap decides the reply target.
     */
    private int mCommentId = -1;    //子回复的id
    /**
     * Holds the last seen line count so afterTextChanged asks for a new layout only when the
     * number of lines actually changes.
     */
    private int mEdInputLines = 1;  //输入框当前行数


    @Override
    protected Activity getActivity() {
        return this;
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_comment_reply;
    }

    @Override
    protected void initView() {
        mRlCommentUser = findViewById(R.id.dynamic_rl_comment_user);
        mImghead = findViewById(R.id.dynamic_img_head);
        mTvName = findViewById(R.id.dynamic_tv_name);
        mTvContent = findViewById(R.id.dynamic_tv_content);
        addClick(mTvContent, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
            }
        });
        mTvTime = findViewById(R.id.dynamic_tv_time);
        mReplyRv = findViewById(R.id.reply_rv);
        mEdCommentInput = findViewById(R.id.dynamic_ed_comment_input);
        mTvSendComment = findViewById(R.id.dynamic_tv_comment_send);

        initFinishByImgLeft();
        initRefresh(R.id.layout_refresh, null);
        bindTitleMiddle("回复详情");

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mCommentsBean =  intent.getParcelableExtra("comment");
        // Must run after mCommentsBean is read on the line above, since initCommentUser reads
        // every header field from it.
        initCommentUser();

        ArrayList<CommentListInfo.DataBean.DynamicCommentsBean.NextNodesBean> replyBean =  intent.getParcelableArrayListExtra("reply");
        // Copies the parcelled ArrayList into the List type that bindData accepts.
        List<CommentListInfo.DataBean.DynamicCommentsBean.NextNodesBean> replyList = new ArrayList<>(replyBean);
        bindData(replyList);
    }


    private void initCommentUser() {
        mTvName.setText(mCommentsBean.getNickname());
        mTvTime.setText(DateUtils.getTimeFormatText(mCommentsBean.getCreateTime()));
        // String concatenation turns a null head portrait into the text "null" instead of passing
        // null to PicUtils.
        PicUtils.showPicWithCircle(mContext, mImghead, mCommentsBean.getHeadPortrait() + "", R.drawable.ic_default_face);
        mTvContent.setText(mCommentsBean.getContent());
    }


    @Override
    protected void setListener() {
        // throttleFirst lets only the first tap in each one-second window through. Tapping the
        // header makes the top comment itself the reply target.
        this.addDisPosable(RxView.clicks(mRlCommentUser).
                throttleFirst(1, TimeUnit.SECONDS).
                subscribe(o -> {
                    mCommentId = mCommentsBean.getId();
                            // requestFocus fires the focus listener set further down, which opens
                            // the soft keyboard.
                            mEdCommentInput.requestFocus();
                            mEdCommentInput.setHint("回复@" + mCommentsBean.getNickname());
                    }));

        // The two-second throttle drops repeated taps on send, so one quick double tap posts once.
        this.addDisPosable(RxView.clicks(mTvSendComment).
                throttleFirst(2, TimeUnit.SECONDS).
                subscribe(o -> {
                    http();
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
                // Example: the text wraps from one line to two, getLineCount returns 2 against the
                // stored 1, and the field is stored and laid out again. Edits that keep two lines
                // skip this.
                if (mEdInputLines != mEdCommentInput.getLineCount()) {
                    mEdInputLines = mEdCommentInput.getLineCount();
                    mEdCommentInput.requestLayout();
                }

            }
        });


        // Both tap handlers call requestFocus, so this listener opens the keyboard when a reply
        // target is picked and hides it when the field loses focus.
        mEdCommentInput.setOnFocusChangeListener((v, hasFocus) -> {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            //失去焦点隐藏键盘
            if (!hasFocus && inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }else{
                //得到焦点显示键盘
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(v,  InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }



    private void http() {
        // The presenter is created on the first send and reused for later ones.
        if (mCommentReplyPresenter == null) {
            mCommentReplyPresenter = new CommentReplyPresenter(this);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("dynamicId", mCommentsBean.getDynamicId());
        String content = getCommentContent();
        // TextUtils.isEmpty checks only for zero length, so text made only of spaces is still
        // sent. Only a truly empty field shows the toast.
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
            Log.e("content", content);
            // Example: with no tap, lastId is the top comment's id. After tapping a reply whose id
            // is 57, lastId is 57.
            if (mCommentId == -1) {
                map.put("lastId", mCommentsBean.getId());

            }else {
                map.put("lastId", mCommentId);

            }
            mCommentReplyPresenter.commentDynamic(map);
        }else {
            ToastUtils.showToastShort("评论内容为空");
        }
    }


    private String getCommentContent() {
        String content = mEdCommentInput.getText().toString();
        return content;
    }

    /**
     * 数据绑定列表
     * @param fansList
     */
    private void bindData(List<CommentListInfo.DataBean.DynamicCommentsBean.NextNodesBean> fansList) {

        // The adapter is built only on the first call and there is no else branch, so the list
        // shows the replies passed from the Intent and is not rebuilt later.
        if (mCommentReplyListAdapter == null) {
            mCommentReplyListAdapter = new CommentReplyListAdapter(mContext, fansList);
            mReplyRv.setAdapter(mCommentReplyListAdapter);
            mReplyRv.setLayoutManager(new LinearLayoutManager(mContext));

            mCommentReplyListAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The row's item is cast back to the reply bean so its id and nickname can become
                // the new reply target.
                CommentListInfo.DataBean.DynamicCommentsBean.NextNodesBean replyBean = (CommentListInfo.DataBean.DynamicCommentsBean.NextNodesBean) adapter.getItem(position);
                mCommentId = replyBean.getId();
                        mEdCommentInput.requestFocus();
                        mEdCommentInput.setHint("回复@" + replyBean.getNickname());

            });

        }
    }

    /**
     * 添加评论成功
     * @param baseData
     */
    @Override
    public void commentSuccess(BaseData baseData) {

        ToastUtils.showToastShort(baseData.getMsg());
        // The input is cleared, and CommentSuccessEvent tells other EventBus subscribers that a
        // comment was added before this screen closes.
        mEdCommentInput.setText("");
        EventBus.getDefault().post(new CommentSuccessEvent());
        finish();
    }
}
