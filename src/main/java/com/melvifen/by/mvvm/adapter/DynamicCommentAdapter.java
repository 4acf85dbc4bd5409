/*
 * Binds each top-level comment of a post to a row: author badge, name, relative time, a body
 * chosen by type (text, picture or voice clip), a 60-character expand/collapse toggle, and a
 * nested reply list built with CommentOnCommentAdapter. Long-pressing a reply stores its text and
 * ids in fields and then opens a copy-only or a copy-and-delete popup. The popups' observers are
 * registered once, on the first bind, and read those fields to copy to the clipboard, or to delete
 * through DynamicFollowModel and then call onRefresh. Voice playback in every reply list is
 * tracked through mPosition and mPlayingAdapter, so starting one reply clears the playing mark on
 * the previous one.
 */
package com.melvifen.by.mvvm.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.BaseData;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.PictureActivity;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvvm.bean.HomeDynamicCommentBean;
import com.melvifen.by.mvvm.model.DynamicFollowModel;
import com.melvifen.by.mvvm.modelview.DynamicFollowModelView;
import com.melvifen.by.mvvm.utils.MediaHelper;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.mvvm.utils.TimeUtils;
import com.melvifen.by.pop.PopCopy;
import com.melvifen.by.pop.PopCopyAndDel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class DynamicCommentAdapter extends BaseQuickAdapter<HomeDynamicCommentBean.PageBean.ListBean, BaseViewHolder> {
    /**
     * Text of the last long-pressed reply; both popup observers copy this value, so it must be set
     * by the long-click handler before a popup action fires.
     */
    private String mContentCopyText;
    private PopCopy mPopCopy;
    private ClipboardManager cmb;
    private PopCopyAndDel mPopCopyAndDel;
    private CommentOnCommentAdapter clickHomeCommentAdapter;
    private LocalUserUtils mLocalUserUtils = new LocalUserUtils();
    /**
     * Id of the reply picked for deletion, sent as dynamicCommentId; it stays -1 until a deletable
     * reply is long-pressed.
     */
    private int clickMyComment = -1;
    /**
     * Id of the parent comment of the reply picked for deletion, handed to onRefresh after the
     * delete succeeds.
     */
    private int lastCommentId = -1;
    private FragmentActivity activity;
    private DynamicFollowModel mDynamicFollowModel;
    private int mPosition;
    /**
     * Reply adapter that holds the row at mPosition.
     */
    private BaseQuickAdapter mPlayingAdapter;
    private String dynamicUid;//动态用户Id
    private DynamicFollowModelView mModelView;

    public DynamicCommentAdapter(int layoutResId, List<HomeDynamicCommentBean.PageBean.ListBean> data, FragmentActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
        mModelView = new DynamicFollowModelView(BanyouApplication.getInstance());
    }

    /**
     * The listener must be set before a text comment is long-pressed or a delete succeeds, because
     * both paths call it without a null check.
     */
    public void setOnLongClick(onLongClick onLongClick) {
        mOnLongClick = onLongClick;
    }

    public void setDynamicUid(String dynamicUid) {
        this.dynamicUid = dynamicUid;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDynamicCommentBean.PageBean.ListBean item) {

        // The "author" badge shows only when the commenter's uid equals the post owner's uid from
        // setDynamicUid; for a non-null getUid and a null dynamicUid, equals returns false and the
        // badge is hidden.
        helper.setVisible(R.id.tv_author, item.getUid().equals(dynamicUid));
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_time, TimeUtils.getTimeMaxThreeDay(item.getCreateTime()));
        // The time is shown only when a creation time exists.
        helper.setGone(R.id.tv_time, !TextUtils.isEmpty(item.getCreateTime()));

        TextView tvName = ((TextView) helper.getView(R.id.tv_name));
        TextView tvContent = (TextView) helper.getView(R.id.tv_content);

        tvName.getPaint().setFakeBoldText(true);

        // These three lines show exactly one body view for types 1, 2 and 4; any other type hides
        // all three.
        helper.setGone(R.id.tv_content, item.getType() == 1);
        helper.setGone(R.id.content_pic_riv, item.getType() == 2);
        helper.setGone(R.id.layout_play_voice, item.getType() == 4);
        helper.addOnClickListener(R.id.ll_open);
        helper.addOnClickListener(R.id.ll_close);
        switch (item.getType()) {
            case 1:
                helper.setText(R.id.tv_content, item.getContent());
                helper.getView(R.id.tv_content).setLongClickable(true);
                helper.getView(R.id.tv_content).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // The adapter position is read at click time rather than at bind time, so
                        // it stays correct after rows above are inserted or removed.
                        mOnLongClick.onLongClick(helper.getAdapterPosition(), helper.getView(R.id.tv_content));
                        return true;
                    }
                });

                break;
            case 2:
                helper.addOnClickListener(R.id.content_pic_riv);
                RoundedImageView contentRiv = helper.getView(R.id.content_pic_riv);
                PicUtils.showPic(contentRiv, item.getUrl());
                break;
            case 4:
                helper.addOnClickListener(R.id.layout_play_voice);
                GifImageView playAnimView = helper.getView(R.id.iv_play_anim);
                ImageView playSoundView = helper.getView(R.id.play_sound_iv);
                // Clip length in seconds with a double-quote suffix, e.g. 12 becomes "12''".
                helper.setText(R.id.tv_voice_time, item.getAudioTime() + "''");

                // isPlaying is set on the bean by the code that starts playback, so a rebind keeps
                // the animated GIF and pause icon on the clip that is still playing.
                if (item.isPlaying()) {
                    GifDrawable gifDrawable = null;
                    try {
                        gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.icon_sound_play_bg);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    //gif动画以半速播放
                    gifDrawable.setSpeed(0.5f);
                    playAnimView.setImageDrawable(gifDrawable);
                    gifDrawable.start();
                    playSoundView.setImageResource(R.drawable.icon_dynamic_voice_play_puse);
                } else {
                    playAnimView.setImageResource(R.drawable.icon_sound_bg_1);
                    playSoundView.setImageResource(R.drawable.icon_dynamic_voice_play);
                }
                break;
        }

        TextView tvWatchAllContent = helper.getView(R.id.tv_watch_all_content);
        // The toggle appears only for content longer than 60 characters, matching the 60-character
        // cut used when collapsed.
        if (!TextUtils.isEmpty(item.getContent()) && item.getContent().length() > 60) {//超过60个字符
            tvWatchAllContent.setVisibility(View.VISIBLE);
        } else {
            tvWatchAllContent.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getContent())) {
            // Expansion state lives on the bean, so a recycled row is redrawn in the state the
            // user last chose: up to 100 lines when expanded, otherwise the first 60 characters in
            // at most 3 lines.
            if (item.isExpand()) {
                tvContent.setText(item.getContent());
                tvContent.setMaxLines(100);
            } else {
                tvContent.setMaxLines(3);
                tvContent.setText(StringUtils.stringSub(item.getContent(), 60));
            }
        } else {
            tvContent.setText("");
        }


        tvWatchAllContent.setText(item.isExpand() ? "收起" : "展开");
        tvWatchAllContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, item.isExpand() ? R.drawable.ic_up_blue : R.drawable.ic_down_blue, 0);
        tvWatchAllContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DynamicCommentAdapter.class);
                // The click updates the views directly and flips isExpand, so no notify call is
                // needed and a later rebind reproduces the same state.
                if (!item.isExpand()) {
                    tvContent.setText(item.getContent());
                    tvContent.setMaxLines(100);
                    tvWatchAllContent.setText("收起");
                    tvWatchAllContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_up_blue, 0);
                    item.setExpand(true);
                } else {
                    tvContent.setText(StringUtils.stringSub(item.getContent(), 60));
                    tvContent.setMaxLines(3);
                    tvWatchAllContent.setText("展开");
                    tvWatchAllContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_down_blue, 0);
                    item.setExpand(false);
                }
                MethodInfo.onClickEventEnd();
            }
        });

        // Popups, clipboard and observers are built lazily on the first bind and shared by all
        // rows; the check keeps each observer from being added again on every bind.
        if (null == mPopCopyAndDel) {
            mPopCopyAndDel = new PopCopyAndDel(mContext);
            mPopCopy = new PopCopy(mContext);
            cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

            // The cast throws ClassCastException unless the adapter's context is a
            // FragmentActivity; the activity also serves as the lifecycle owner of both observers.
            FragmentActivity mContext = (FragmentActivity) this.mContext;
            mPopCopy.getAction().observe(mContext, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    // Action 0 is copy; the copy-only popup handles no other action.
                    if (integer == 0) {
                        cmb.setText(mContentCopyText);
                        ToastUtil.toastLongMessage("复制成功");
                    }
                }
            });

            mPopCopyAndDel.getAction().observe(mContext, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    if (integer == 0) {
                        cmb.setText(mContentCopyText);
                        ToastUtil.toastLongMessage("复制成功");
                    } else if (integer == 1) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("dynamicCommentId", clickMyComment);
                        if (mDynamicFollowModel == null)
                            mDynamicFollowModel = new DynamicFollowModel();
                        mDynamicFollowModel.deleteDynamicComment(params, new MySubscriber() {
                            @Override
                            public void next(BaseData baseData) {
                                mOnLongClick.onRefresh(lastCommentId);
                            }

                            @Override
                            public void error(BaseData baseData) {

                            }
                        });
                    }
                }
            });
        }

        ShapeImageView imageHead = helper.getView(R.id.iv_image);
        PicUtils.showHeadPic(mContext, imageHead, item.getHeadPortrait(), R.drawable.ic_default_play_with);


        RecyclerView recyclerViewtable2 = helper.getView(R.id.rv_comment);
        helper.addOnClickListener(R.id.tv_content);
        helper.setOnClickListener(R.id.iv_image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DynamicCommentAdapter.class);
                UserDetailsActivity.neStart(mContext, item.getUid());
                MethodInfo.onClickEventEnd();
            }
        });
        helper.setOnClickListener(R.id.tv_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DynamicCommentAdapter.class);
                UserDetailsActivity.neStart(mContext, item.getUid());
                MethodInfo.onClickEventEnd();
            }
        });

        // The reply block is hidden only when no replies are loaded and the reply count is zero or
        // less.
        helper.setGone(R.id.child_comment_ll, !(item.getNodes().isEmpty() && (item.getNodesCount() <= 0)));
        helper.addOnClickListener(R.id.child_comment_ll);
        if (item.getNodesCount() > 0) {
            // A new nested adapter is built on every bind, so each row's reply list always
            // reflects that comment's current nodes.
            CommentOnCommentAdapter commentAdapter = new CommentOnCommentAdapter(R.layout.item_comment_on_comment, item.getNodes());
            commentAdapter.setDynamicUid(dynamicUid);
            commentAdapter.setLastId(item.getId());
            commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    HomeDynamicCommentBean.PageBean.Node node = (HomeDynamicCommentBean.PageBean.Node) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.layout_play_voice:
                            // Before a new clip starts, the mark on the reply that was playing is
                            // cleared, even when it sits in another comment's reply list.
                            if (mPosition != -1 && mPlayingAdapter != null) {
                                ((HomeDynamicCommentBean.PageBean.Node) mPlayingAdapter.getData().get(mPosition)).setPlaying(false);
                                mPlayingAdapter.notifyItemChanged(mPosition);
                            }
                            mPosition = position;
                            mPlayingAdapter = adapter;
                            ((HomeDynamicCommentBean.PageBean.Node) adapter.getData().get(position)).setPlaying(true);
                            adapter.notifyItemChanged(position);
                            // The completion callback keeps the adapter and position from this
                            // click, so the mark is removed from the reply that actually started,
                            // not from whichever one mPlayingAdapter points at later.
                            MediaHelper.playSound(node.getUrl(), new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    ((HomeDynamicCommentBean.PageBean.Node) adapter.getData().get(position)).setPlaying(false);
                                    adapter.notifyItemChanged(position);
                                }
                            });
                            break;
                        case R.id.content_pic_riv:
                            List<String> picList = new ArrayList<>();
                            picList.add(node.getUrl());
                            PictureActivity.start(activity,picList,0);
                            break;
                    }

                }
            });
            recyclerViewtable2.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            recyclerViewtable2.setAdapter(commentAdapter);

            if (item.getNodesCount() > 0) {
                helper.setGone(R.id.ll_more, true);
            }
            // Open and close links follow the loaded vs total counts. Example: 5 total with 2
            // loaded shows both, 2 of 2 shows only close, and 3 total with none loaded shows only
            // open.
            if (item.getNodesCount() > item.getNodes().size() && (!item.getNodes().isEmpty())) {
                helper.setGone(R.id.ll_open, true);
                helper.setGone(R.id.ll_close, true);
            } else if (item.getNodesCount() == item.getNodes().size()) {
                helper.setGone(R.id.ll_open, false);
                helper.setGone(R.id.ll_close, true);
            } else {
                helper.setGone(R.id.ll_open, true);
                helper.setGone(R.id.ll_close, false);
            }

            commentAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    HomeDynamicCommentBean.PageBean.Node node = (HomeDynamicCommentBean.PageBean.Node) adapter.getData().get(position);

                    clickHomeCommentAdapter = commentAdapter;
                    mContentCopyText = node.getContent();

                    // A reply can be deleted when the local user wrote it or owns the parent
                    // comment; every other reply gets the copy-only popup.
                    if (node.getUid().equals(mLocalUserUtils.getUid()) || mLocalUserUtils.getUid().equals(item.getUid())) {///自己的回复或自己评论下的回复可删除
                        clickMyComment = node.getId();

                        lastCommentId = item.getId();

                        mPopCopyAndDel.show(view);
                    } else {
                        mPopCopy.show(view);
                    }
                    return true;
                }
            });
        }


        helper.getView(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DynamicCommentAdapter.class);
                // The whole comment bean is posted on the default EventBus, so a subscriber can
                // open the reply input for this comment.
                EventBus.getDefault().post(item);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    private onLongClick mOnLongClick;

    /**
     * Callback to the host: onLongClick for a long-press on a top-level text comment, and
     * onRefresh with the parent comment id after a reply is deleted.
     */
    public interface onLongClick {
        void onLongClick(int position, View v);

        void onRefresh(int lastCommentId);
    }
}
