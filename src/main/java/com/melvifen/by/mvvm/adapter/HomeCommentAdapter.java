/*
 * Binds comment rows under a user post: the nickname, an author badge prefix and a body whose form
 * depends on the comment type, which can be text, a tappable picture or a voice clip. The post
 * owner's uid comes from setDynamicUid and is compared with each comment's uid to decide the
 * badge. Voice rows only register a child click and reflect the item's playing flag, by swapping
 * an animated GIF for a still icon.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_data.bean.CommentBean;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.PictureActivity;
import com.melvifen.by.widget.RadiusBgSpan;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * DESC 首页 -- 用户动态 评论
 */
public class HomeCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public HomeCommentAdapter(int layoutResId, List<CommentBean> data) {
        super(layoutResId, data);
    }

    /**
     * Set this before binding. Rows bound earlier keep the badge computed from the old value until
     * they are rebound.
     */
    public void setDynamicUid(int dynamicUid) {
        this.dynamicUid = dynamicUid;
    }

    private int dynamicUid;



    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {

        // type 1：文字 2：图片 3：视频 4：音频
        helper.setGone(R.id.tv_comment_info, item.getType()==1);
        // Each of the three views shows only for its own type, so a video comment (type 3) shows
        // none of them.
        helper.setGone(R.id.comment_type_pic_tv, item.getType()==2);
        helper.setGone(R.id.layout_play_voice, item.getType()==4);
        helper.setText(R.id.nickName_tv, item.getNickname());
        helper.setText(R.id.preAuthor_tv, showCommentMsg(item));
        helper.setText(R.id.tv_comment_info, item.getContent());
        GifImageView mIvVoice = helper.getView(R.id.iv_play_anim);
        // Two apostrophes are appended to the duration, so 15 shows as 15''. The text is set for
        // every type but is visible only on voice rows.
        helper.setText(R.id.tv_voice_time, item.getAudioTime() + "''");
        helper.addOnClickListener(R.id.nickName_tv);

        switch (item.getType()) {
            //文字(在上面设置) 2图片 4音频
            case 2:
                helper.getView(R.id.comment_type_pic_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, HomeCommentAdapter.class);
                        //跳转图片展示页
                        List<String> urls = new ArrayList<>();
                        // The viewer gets a one-element list opened at index 0, so only this
                        // comment's picture is shown.
                        urls.add(item.getUrl());
                        PictureActivity.start(mContext, urls, 0);
                        MethodInfo.onClickEventEnd();
                    }
                });
                break;
            case 4:
                helper.addOnClickListener(R.id.layout_play_voice);
                //状态 控制语音动画 播放停止
                if (item.isPlaying()) {
                    //播放动画
                    GifDrawable gifDrawable = null;
                    try {
                        gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.play_voice_yellow_gif);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    gifDrawable.setSpeed(0.5f);//gif速度
                    mIvVoice.setImageDrawable(gifDrawable);//GifImageView加载的资源
                    gifDrawable.start();

                } else {
                    //停止动画
                    mIvVoice.setImageResource(R.drawable.play_green_voice);
                }
                break;
        }

    }


    /**
     * 消息作者 显示是否是作者
     */
    private SpannableString showCommentMsg(CommentBean item) {
        //作者
        String preAuthor = item.getUid().equals(dynamicUid+"") ? "作者" : "";
        String preAuthorLenstr = !TextUtils.isEmpty(preAuthor) ? "  " : "";
        String preAuthorLen2str = !TextUtils.isEmpty(preAuthor) ? "  " : "";
        // For the author this gives two spaces, the badge word, two spaces and a full-width colon.
        // For anyone else it gives only the colon.
        String comment = preAuthorLenstr + preAuthor + preAuthorLen2str + "：";
        SpannableString preAuthorMsg = new SpannableString(comment);
        preAuthorMsg.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_97A7C4)),
                0, preAuthorLenstr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The rounded background covers only the badge word that follows the two leading spaces.
        // For a two-character badge that is range 2 to 4.
        preAuthorMsg.setSpan(new RadiusBgSpan(ContextCompat.getColor(mContext, R.color.c_97a7c4_10),
                        ContextCompat.getColor(mContext, R.color.c_97a7c4), (int) mContext.getResources().getDimension(R.dimen.dp_2)),
                preAuthorLenstr.length(), preAuthorLenstr.length() + preAuthor.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return preAuthorMsg;
    }
}
