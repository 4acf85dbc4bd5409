/*
 * Binds second-level replies under a comment, showing avatar, relative time, name, an author badge
 * and a reply line that depends on the reply type: 1 text, 2 picture, 4 voice. convert sets
 * visibility and click handling per type. showCommentMsg builds the styled "回复 nickname [作者]:
 * content" text, whose nickname part opens that user's profile. dynamicUid must be set before
 * binding, because both the author badge and the 作者 tag compare against it. Avatar and name taps
 * open the replier's profile, while text and voice taps go to the adapter's child listeners.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.PictureActivity;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvvm.bean.CommentNodeBean;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.TimeUtils;
import com.melvifen.by.widget.RadiusBgSpan;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CommentOfCommentAdapter extends BaseQuickAdapter<CommentNodeBean.PageBean.ListBean, BaseViewHolder> {

    /**
     * Uid of the post's author; items whose uid or lastUid equals it get the author markers.
     */
    private String dynamicUid;
    private int mPosition;

    public void setDynamicUid(String dynamicUid) {
        this.dynamicUid = dynamicUid;
    }

    public CommentOfCommentAdapter(int layoutResId, List<CommentNodeBean.PageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentNodeBean.PageBean.ListBean item) {
        PicUtils.showPic((ImageView) helper.getView(R.id.iv_image), item.getHeadPortrait());
        helper.setText(R.id.tv_time, TimeUtils.getTimeMaxThreeDay(item.getCreateTime()));

        helper.setText(R.id.tv_name, item.getNickname());
        TextView tvName = helper.getView(R.id.tv_name);
        //动态作者
        helper.setVisible(R.id.tv_author, item.getUid().equals(dynamicUid));
        // The text line shows for every type because it always carries the 回复 prefix; the picture
        // and voice blocks appear only for types 2 and 4.
        helper.setGone(R.id.tv_content, true);
        helper.setGone(R.id.content_pic_riv, item.getType() == 2);
        helper.setGone(R.id.layout_play_voice, item.getType() == 4);

        // Only text replies append their content after the colon; other types show just the prefix
        // and nickname.
        helper.setText(R.id.tv_content, showCommentMsg(item, item.getType() == 1));

        TextView tvContent = helper.getView(R.id.tv_content);
        // LinkMovementMethod is what lets the ClickableSpan on the nickname receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHintTextColor(mContext.getResources().getColor(android.R.color.transparent));
        switch (item.getType()) {
            case 1:
                //文字
                helper.addOnLongClickListener(R.id.tv_content);
                helper.addOnClickListener(R.id.tv_content);
                break;
            case 2:
                //图片
                helper.addOnLongClickListener(R.id.content_pic_riv);
                // A picture tap opens a one-image viewer at index 0 with the reply's url; long
                // presses go to the adapter's long-click listener.
                helper.getView(R.id.content_pic_riv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every click handler in this file wraps its body between MethodInfo enter
                        // and end calls, in that order.
                        MethodInfo.onClickEventEnter(v, CommentOfCommentAdapter.class);
                        List<String> imageList = new ArrayList<>();
                        imageList.add(item.getUrl());
                        PictureActivity.start(mContext, imageList, 0);
                        MethodInfo.onClickEventEnd();
                    }
                });
                PicUtils.showPic((RoundedImageView) helper.getView(R.id.content_pic_riv), item.getUrl());
                break;
            case 4:
                //语音
                helper.addOnLongClickListener(R.id.layout_play_voice);
                helper.addOnClickListener(R.id.layout_play_voice);

                GifImageView playAnimIv = helper.getView(R.id.iv_play_anim);
                // The duration is shown with a '' suffix, so 12 becomes 12''.
                helper.setText(R.id.tv_voice_time, item.getAudioTime() + "''");

                //添加动画播放
                if (item.isPlaying()) {
                    // While playing, the sound GIF runs at half speed; otherwise a static play
                    // icon is set, which also resets a recycled row.
                    GifDrawable gifDrawable = null;
                    try {
                        gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.icon_sound_play_bg);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    //控制播放速度
                    gifDrawable.setSpeed(0.5f);
                    playAnimIv.setImageDrawable(gifDrawable);
                    gifDrawable.start();

                } else {
                    playAnimIv.setImageResource(R.drawable.play_black_voice);
                }

                break;

        }
        // Avatar and name open the replier's own profile, unlike the nickname span in the text,
        // which opens the replied-to user.
        helper.setOnClickListener(R.id.iv_image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CommentOfCommentAdapter.class);
                UserDetailsActivity.neStart(mContext, item.getUid());
                MethodInfo.onClickEventEnd();
            }
        });


        helper.setOnClickListener(R.id.tv_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CommentOfCommentAdapter.class);
                UserDetailsActivity.neStart(mContext, item.getUid());
                MethodInfo.onClickEventEnd();
            }
        });

    }

    /**
     * Builds the reply text and places its spans by offset. The prefix "回复 " is 3 characters, so
     * the nickname starts at 3. When lastUid matches dynamicUid, two spaces go after the nickname
     * and before the colon, around 作者. Example: nickname Ann, author match and content hi give "回复
     * Ann  作者  : hi". Here star1 is "Ann  " (5 characters), so 0-3 is black, 3-8 grey and
     * clickable, 8-10 has the rounded background, and 10 to the end is black. Without a match,
     * author is empty and the background span has zero length.
     */
    private SpannableString showCommentMsg(CommentNodeBean.PageBean.ListBean commentItem, boolean showContent) {
        //回复 昵称 [作者]: 内容
        StringBuilder star1 = new StringBuilder();
        star1.append(commentItem.getLastNickname());

        StringBuilder star2 = new StringBuilder(": ");
        if (showContent) {
            star2.append(commentItem.getContent());
        }
        StringBuilder author = new StringBuilder();
        if (commentItem.getLastUid().equals(dynamicUid)) {
            author.append("作者");
        }
        if (!TextUtils.isEmpty(author)) {
            star1.append("  ");
            star2.insert(0, "  ");
        }
        StringBuilder str = new StringBuilder();
        str.append("回复 ");
        str.append(star1);
        str.append(author);
        str.append(star2);
        SpannableString spanString = new SpannableString(str.toString());

        //回复 黑色
        ForegroundColorSpan greySpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black));
        spanString.setSpan(greySpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //昵称 灰色
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_989A96));
        //点击事件
        ClickableSpan clickSpan = new ClickableSpan() {
            // Opens the profile of the user being replied to (lastUid), not the replier.
            @Override
            public void onClick(View view) {
                UserDetailsActivity.neStart(mContext, commentItem.getLastUid());
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(ContextCompat.getColor(mContext, R.color.c_989A96));
                paint.setUnderlineText(false);
            }
        };
        // star1.length() already counts the two spaces added in the author case, so the grey
        // clickable range covers them.
        spanString.setSpan(span, 3, star1.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(clickSpan, 3, star1.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //作者 带背景
        RadiusBgSpan mSpan = new RadiusBgSpan(ContextCompat.getColor(mContext, R.color.c_97a7c4_10), ContextCompat.getColor(mContext, R.color.c_989A96),
                (int) mContext.getResources().getDimension(R.dimen.dp_2));
        spanString.setSpan(mSpan, 3 + star1.length(), 3 + star1.length() + author.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //内容 黑色
        ForegroundColorSpan black = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black));
        spanString.setSpan(black, 3 + star1.length() + author.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanString;
    }

}
