/*
 * Binds one reply under a parent comment into a row: avatar, names, time, and a body that is text,
 * a picture or a voice clip depending on the node's type. The host sets dynamicUid and lastId
 * before rows bind. dynamicUid decides the author badges. lastId decides whether a node answers
 * the parent comment directly or answers another reply, and that choice shows or hides the arrow
 * and the replied-to name. Long text collapses with a toggle whose state is stored on the node, so
 * scrolling back restores it. Tapping reply stamps the parent id on the node and posts the node on
 * the default EventBus.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.HomeDynamicCommentBean;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.mvvm.utils.TimeUtils;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CommentOnCommentAdapter extends BaseQuickAdapter<HomeDynamicCommentBean.PageBean.Node, BaseViewHolder> {

    /**
     * Compared with each node's getUid and getLastUid to pick the author badges; while it is
     * unset, equals against null is false, so no badge appears.
     */
    private String dynamicUid;
    /**
     * Compared with each node's getLastId: an equal value means the node replies straight to the
     * parent comment. It stays 0 until setLastId is called.
     */
    private int lastId;

    public void setDynamicUid(String dynamicUid) {
        this.dynamicUid = dynamicUid;
    }

    //父类动态评论id
    public void setLastId(int lastId) {
        this.lastId = lastId;
    }
    //父类动态评论bean
    private HomeDynamicCommentBean.PageBean.ListBean bean;

    public void setBean(HomeDynamicCommentBean.PageBean.ListBean bean) {
        this.bean = bean;
    }

    public CommentOnCommentAdapter(@LayoutRes int layoutResId, @Nullable List<HomeDynamicCommentBean.PageBean.Node> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeDynamicCommentBean.PageBean.Node item) {
        AppCompatTextView tvContent = baseViewHolder.getView(R.id.tv_content);
        ShapeImageView ivImage = baseViewHolder.getView(R.id.iv_image);
        PicUtils.showHeadPic(mContext,ivImage, item.getHeadPortrait(), R.drawable.ic_default_play_with);
        // LinkMovementMethod lets clickable spans inside the content receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());//可点击
        // Registered on every bind, so a long-press on the text always reaches the adapter's child
        // long-click listener.
        baseViewHolder.addOnLongClickListener(R.id.tv_content);
        // setGone shows the view when the condition is true, so the picture appears only for type
        // 2 and the voice layout only for type 4.
        baseViewHolder.setGone(R.id.content_pic_riv,item.getType()==2);
        baseViewHolder.setGone(R.id.layout_play_voice,item.getType()==4);
        //是否显示作者标签
        baseViewHolder.setGone(R.id.tv_author_1,item.getUid().equals(dynamicUid));
        // Marks the replied-to person as the author, but only on a reply to another reply; e.g.
        // with lastId 10, a node whose lastId is 25 and whose lastUid equals dynamicUid shows this
        // badge.
        baseViewHolder.setGone(R.id.tv_author_2,item.getLastId() != lastId && item.getLastUid().equals(dynamicUid));
        //是否显示箭头图标
        baseViewHolder.setGone(R.id.iv_triangle,item.getLastId() != lastId);
        //是否显示被回复者名字
        baseViewHolder.setGone(R.id.tv_comment_to_comment_name,item.getLastId() != lastId);
        baseViewHolder.setText(R.id.tv_comment_to_comment_name,item.getLastNickname());
        baseViewHolder.setText(R.id.tv_comment_name,item.getNickname());
        baseViewHolder.setText(R.id.tv_time, TimeUtils.getTimeMaxThreeDay(item.getCreateTime()));
        switch (item.getType()){
            case 2:
                tvContent.setVisibility(View.GONE);
                baseViewHolder.addOnLongClickListener(R.id.content_pic_riv);
                baseViewHolder.addOnClickListener(R.id.content_pic_riv);
                RoundedImageView roundedImageView = baseViewHolder.getView(R.id.content_pic_riv);
                PicUtils.showPic(roundedImageView, item.getUrl());
                break;
            case 1:
                tvContent.setVisibility(View.VISIBLE);
                String splitContent = item.getContent();
                tvContent.setText(splitContent);
                break;
            case 4:
                tvContent.setVisibility(View.GONE);
                baseViewHolder.addOnClickListener(R.id.layout_play_voice);
                GifImageView ivPlayAnim = baseViewHolder.getView(R.id.iv_play_anim);
                ImageView playSoundIv = baseViewHolder.getView(R.id.play_sound_iv);
                // The clip length is shown with a double-prime suffix, e.g. audioTime 15 shows
                // 15''.
                baseViewHolder.setText(R.id.tv_voice_time,item.getAudioTime()+"''");
                // Both branches set both images, so a recycled row never keeps another item's
                // playing look.
                if (item.isPlaying()){
                    GifDrawable gifDrawable = null;
                    try {
                        gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.icon_sound_play_bg);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    gifDrawable.setSpeed(0.5f);
                    ivPlayAnim.setImageDrawable(gifDrawable);
                    gifDrawable.start();
                    playSoundIv.setImageResource(R.drawable.icon_dynamic_voice_play_puse);
                }else {
                    ivPlayAnim.setImageResource(R.drawable.icon_sound_bg_1);
                    playSoundIv.setImageResource(R.drawable.icon_dynamic_voice_play);
                }
                break;
        }
        TextView tvWatchAllContent = baseViewHolder.getView(R.id.tv_watch_all_content);
        // The toggle appears only past 60 characters: an 80-character body shows it, while 60 or
        // fewer hides it.
        if (!TextUtils.isEmpty(item.getContent()) && item.getContent().length() > 60) {
            tvWatchAllContent.setVisibility(View.VISIBLE);
        } else {
            tvWatchAllContent.setVisibility(View.GONE);
        }
        // This block runs for every type and overwrites the text set in case 1, so the expand
        // flag, not the switch, decides the final text.
        if (!TextUtils.isEmpty(item.getContent())) {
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

        // The listener updates the views directly and then flips the node's flag, so the expand
        // check above reproduces the same state when the row is bound again.
        tvWatchAllContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The MethodInfo enter and end calls wrap the handler body; the end call must come
                // after the work.
                MethodInfo.onClickEventEnter(v, CommentOnCommentAdapter.class);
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
        baseViewHolder.getView(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CommentOnCommentAdapter.class);
                // Stamps the parent comment id onto the node before posting it, so whoever
                // receives the Node knows which parent comment it belongs under.
                item.setCommentId(lastId);
                EventBus.getDefault().post(item);
                MethodInfo.onClickEventEnd();
            }
        });
    }
}
