/*
 * Binds each DynamicBean in a feed list to one row and shows the author, an optional label and
 * circle, the post time, the text with a fold toggle, an image grid, a voice clip, a video preview
 * and the like, comment and relationship state. The base adapter calls convert once per row that
 * is bound; convert sets each section's visibility from the bean and hands image rows to
 * setImgShow, which picks one of nine fixed grid layouts by image count. Copy and delete popups
 * are created once, on the first bind, and shared by every row, so their actions read fields that
 * the host must set beforehand. mImageViews is cleared on each bind and refilled with the image
 * views of the row bound last, and getImageViews exposes that list.
 */
package com.melvifen.by.mvvm.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.DynamicBean;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvp.view.activity.VideoDetailsActivity;
import com.melvifen.by.mvvm.modelview.DynamicFollowModelView;
import com.melvifen.by.mvvm.utils.GlideApp;
import com.melvifen.by.mvvm.utils.ImageCompressParams;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.mvvm.utils.TimeUtils;
import com.melvifen.by.mvvm.utils.Utils;
import com.melvifen.by.mvvm.view.activity.home.DynamicDetailsActivity;
import com.melvifen.by.mvvm.view.activity.home.LabelDynamicListActivity;
import com.melvifen.by.pop.PopCopy;
import com.melvifen.by.pop.PopCopyAndDel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Rows read only from their DynamicBean and from isCircle, but the popup actions share mutable
 * fields across all rows, so those fields describe a single pending action at a time.
 */
public class DynamicFollowAdapter extends MyBaseQuickAdapter<DynamicBean, BaseViewHolder> {
    private LocalUserUtils mLocalUserUtils = new LocalUserUtils();
    /**
     * Holds the ImageViews filled by the most recent convert call, in the same order as the image
     * addresses in that row's imgs string; it is cleared at the start of every bind.
     */
    private List<ImageView> mImageViews = new ArrayList<>();
    /**
     * Both popups stay null until the first convert, and that null check is also the guard that
     * registers their observers only once.
     */
    private PopCopyAndDel mPopCopyAndDel;
    private PopCopy mPopCopy;
    private int mPosition;
    /**
     * When true, the circle block is hidden on every row even if the bean has a circle image; it
     * is read during bind only.
     */
    private boolean isCircle = false;
    /**
     * Fetched from the context together with the popups; the copy actions write mContentCopyText
     * into it.
     */
    private ClipboardManager cmb;
    /**
     * The text that action 0 of either popup puts on the clipboard; it must be set before the
     * popup reports that action.
     */
    private String mContentCopyText;
    /**
     * Id of the comment that action 1 deletes; -1 until assigned. It is sent to the server and
     * also matched against comment ids as a string, for example 42 becomes "42".
     */
    private int clickMyComment = -1;
    /**
     * Comment list that action 1 removes the deleted entry from; it must be non-null before that
     * action fires.
     */
    private HomeCommentAdapter clickHomeCommentAdapter;
    /**
     * Available row width in pixels: the display width minus the dp_20 dimension. For example,
     * 1080 px minus 60 px at density 3 gives 1020.
     */
    private int mScreenWidth;
    /**
     * Built on the application instance rather than the activity, and used only for the delete
     * request that popup action 1 sends.
     */
    private DynamicFollowModelView mModelView;

    public DynamicFollowAdapter(Context context, int layoutResId, List<DynamicBean> data) {
        super(context, layoutResId, data);
        // getDimension comes from the base adapter and yields a whole pixel count, so the
        // subtraction is integer math.
        mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels - getDimension(R.dimen.dp_20);
        mModelView = new DynamicFollowModelView(BanyouApplication.getInstance());
    }

    /**
     * Only rows bound after this call pick up the new value, so the caller must refresh the list
     * for visible rows to change.
     */
    public void setCircle(boolean circle) {
        isCircle = circle;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean item) {
        // Cleared before setImgShow refills it, so getImageViews never mixes views from two rows.
        mImageViews.clear();
        // The popups are lazily created and shared by all rows. Creating them inside the null
        // check keeps the two observe calls below to a single registration each, so an action is
        // not handled once per bound row.
        if (mPopCopyAndDel == null) {
            mPopCopyAndDel = new PopCopyAndDel(mContext);
            mPopCopy = new PopCopy(mContext);
            cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            //注册观察者
            FragmentActivity activity = (FragmentActivity) mContext;
            // The plain copy popup reports a single action code, 0, which copies the current text
            // and shows a toast.
            mPopCopy.getAction().observe(activity, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    if (integer == 0) {
                        //复制
                        cmb.setText(mContentCopyText);
                        ToastUtil.toastLongMessage("复制成功");
                    }
                }
            });
            // The copy-and-delete popup reports 0 for copy and 1 for delete; any other code is
            // ignored.
            mPopCopyAndDel.getAction().observe(activity, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    if (integer == 0) {
                        //复制
                        cmb.setText(mContentCopyText);
                        ToastUtil.toastLongMessage("复制成功");
                    } else if (integer == 1) {
                        //删除
                        Map<String, Object> parmas = new HashMap<>();
                        // The id is put into the request map under "dynamicCommentId" and sent
                        // through the model view; the local list is then updated at once, without
                        // waiting for the reply.
                        parmas.put("dynamicCommentId", clickMyComment);
                        mModelView.deleteDynamicComment(parmas);
                        // 刷新这个item
                        for (int i = 0; i < clickHomeCommentAdapter.getData().size(); i++) {
                            // Ids are compared as strings, and only the first match is removed
                            // before the loop breaks. If no id matches, nothing is removed and the
                            // outer list is not refreshed.
                            if (clickHomeCommentAdapter.getData().get(i).getId().equals("" + clickMyComment)) {
                                clickHomeCommentAdapter.remove(i);
                                // The comment list sits inside a row of this adapter, so the whole
                                // list is refreshed for the row height to follow the removed
                                // comment.
                                notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            });
        }
        TextView labelNameView = helper.getView(R.id.label_name_tv);
        // An empty label hides the chip; the text is still set below, so a reused view never keeps
        // an old label.
        if (TextUtils.isEmpty(item.getLableName()))
            helper.setGone(R.id.label_name_tv, false);
        else helper.setGone(R.id.label_name_tv, true);
        helper.setText(R.id.label_name_tv, item.getLableName());
        // The click always opens the label's list with the bean's label id and name; when the
        // label is empty the view is hidden, so it cannot be tapped.
        labelNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DynamicFollowAdapter.class);
                LabelDynamicListActivity.newStart(mContext, item.getLableId(), item.getLableName());
                MethodInfo.onClickEventEnd();
            }
        });
        // The nickname is passed through StringUtils.stringSub before display, and the bold look
        // comes from the paint flag rather than from a typeface.
        helper.setText(R.id.tv_name, StringUtils.stringSub(item.getNickname()));
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.getPaint().setFakeBoldText(true);
        // 圈子显示
        if (!TextUtils.isEmpty(item.getCircleImage())) {  // 是否显示圈子
            // The second setGone overrides the first, so the circle block ends up visible only
            // when the bean has a circle image and isCircle is false.
            helper.setGone(R.id.layout_select_circle, true);
            helper.setGone(R.id.layout_select_circle, !isCircle);
            // 设置圈子名称
            helper.setText(R.id.tv_text, item.getCircleName());
            PicUtils.showPic((ImageView) helper.getView(R.id.iv_img), item.getCircleImage());
        } else {
            helper.setGone(R.id.layout_select_circle, false);
        }
        // The circle tap is delivered as a child click to the adapter's listener, which is outside
        // this class; it is registered even while the block is hidden.
        helper.addOnClickListener(R.id.layout_select_circle);
        ShapeImageView ivImage = helper.getView(R.id.iv_image);
        // An empty createTime yields blank, hidden text; otherwise TimeUtils.getTimeMaxThreeDay
        // formats it and the view is shown.
        helper.setText(R.id.tv_time, TextUtils.isEmpty(item.getCreateTime()) ? "" : TimeUtils.getTimeMaxThreeDay(item.getCreateTime()));
        helper.setGone(R.id.tv_time, !TextUtils.isEmpty(item.getCreateTime()));
        PicUtils.showHeadPic(mContext, ivImage, item.getHeadPortrait(), R.drawable.ic_default_play_with);
        helper.setText(R.id.tv_like_count, item.getZanCount() + "");
        helper.setText(R.id.tv_comment_count, item.getCommentCount() + "");
        // Relationship 0 hides the relationship button with GONE; other values show it and leave
        // the switch below to refine the choice.
        helper.setGone(R.id.tv_collect, (item.getUserRelationship() == 0) ? false : true);
        // The comment count click logs a statistics event first and then opens the detail page
        // with the flag true.
        helper.setOnClickListener(R.id.tv_comment_count, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DynamicFollowAdapter.class);
                MobclickAgentUtils.onEventClickObject(mContext, MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_DYNAMIC_COMMENT_BUTTON);
                DynamicDetailsActivity.newStart(mContext, item.getId(), true);
                MethodInfo.onClickEventEnd();
            }
        });
        helper.addOnClickListener(R.id.tv_collect);

        // Values 1 and 2 keep the button visible, while 3 and 4 make it INVISIBLE, so it keeps its
        // space; any other non-zero value keeps the visibility set above.
        switch (item.getUserRelationship()) {
            case 1:
            case 2:
                helper.setVisible(R.id.tv_collect, true);
                break;
            case 3:
            case 4:
                helper.setVisible(R.id.tv_collect, false);
                break;
        }
        TextView tvContent = helper.getView(R.id.tv_content);
        helper.setText(R.id.tv_content, item.getContent());
        helper.setGone(R.id.tv_content, !TextUtils.isEmpty(item.getContent()));

        // The fold toggle appears only for content longer than 60 characters. For example, 80
        // characters shows it, while 60 or fewer hides it even though the collapsed branch below
        // still runs.
        if (!TextUtils.isEmpty(item.getContent()) && (item.getContent().length() > 60)) {
            helper.setGone(R.id.tv_watch_all_content, true);
        } else {
            helper.setGone(R.id.tv_watch_all_content, false);
        }
        if (!TextUtils.isEmpty(item.getContent())) {
            // item.isExpand decides the starting state, so a row keeps its folded or unfolded
            // state after being scrolled away and bound again. Expanded shows the full text in up
            // to 100 lines; collapsed shows stringSub(content, 60) in at most 3 lines.
            if (item.isExpand()) {
                helper.setText(R.id.tv_content, item.getContent());
                tvContent.setMaxLines(100);
            } else {
                tvContent.setMaxLines(3);
                helper.setText(R.id.tv_content, StringUtils.stringSub(item.getContent(), 60));
            }
        }
        // Label and arrow follow the same flag: folded shows "展开" with a down arrow, unfolded
        // shows "收起" with an up arrow.
        helper.setText(R.id.tv_watch_all_content, item.isExpand() ? "收起" : "展开");
        ((TextView) helper.getView(R.id.tv_watch_all_content)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, item.isExpand() ? R.drawable.ic_up_blue : R.drawable.ic_down_blue, 0);
        // The click updates the views in place and flips item.isExpand, without notifying the
        // adapter. For example, tapping a folded 80-character post shows all 80 characters in up
        // to 100 lines, switches to "收起" with the up arrow, and stores true on the bean.
        helper.setOnClickListener(R.id.tv_watch_all_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DynamicFollowAdapter.class);
                if (!item.isExpand()) {
                    helper.setText(R.id.tv_content, item.getContent());
                    tvContent.setMaxLines(100);
                    helper.setText(R.id.tv_watch_all_content, "收起");
                    ((TextView) helper.getView(R.id.tv_watch_all_content)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_up_blue, 0);
                    item.setExpand(true);
                } else {
                    helper.setText(R.id.tv_content, StringUtils.stringSub(item.getContent(), 60));
                    tvContent.setMaxLines(3);
                    helper.setText(R.id.tv_watch_all_content, "展开");
                    ((TextView) helper.getView(R.id.tv_watch_all_content)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_down_blue, 0);
                    item.setExpand(false);
                }
                MethodInfo.onClickEventEnd();
            }
        });
        // iv_one is looked up here and passed to setImgShow as the target for the single-image
        // case.
        ImageView iv_1 = helper.getView(R.id.iv_one);
        // This and each addOnClickListener call register child clicks that the base adapter
        // forwards to an external listener, which tells rows apart by view id.
        helper.addOnClickListener(R.id.iv_right);
        // Opening the avatar is skipped when the uid is null; the name click below opens the
        // profile without that check.
        helper.setOnClickListener(R.id.iv_image, new View.OnClickListener() {  // 个人信息
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DynamicFollowAdapter.class);
                if(Objects.nonNull(item.getUid())){
                    UserDetailsActivity.neStart(mContext, item.getUid());
                }
                MethodInfo.onClickEventEnd();
            }
        });
        helper.setOnClickListener(R.id.tv_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DynamicFollowAdapter.class);
                UserDetailsActivity.neStart(mContext, item.getUid());
                MethodInfo.onClickEventEnd();
            }
        });

        // 显示多张图片
        if (TextUtils.isEmpty(item.getImgs())) {
            helper.setGone(R.id.layout_imgs, false);
        } else {
            setImgShow(helper, item, iv_1);
        }
        //显示语音
        if (TextUtils.isEmpty(item.getAudio())) {
            helper.setGone(R.id.voice_content_ll, false);
        } else {
            helper.setGone(R.id.voice_content_ll, true);
        }

        if (!TextUtils.isEmpty(item.getAudio())) {
            // The duration is shown as the raw audioTime followed by two single quotes, so 15
            // appears as 15''.
            helper.setText(R.id.voice_time_tv, item.getAudioTime() + "''");
            helper.addOnClickListener(R.id.play_sound_iv);
            ImageView play_sound_iv = helper.getView(R.id.play_sound_iv);
            GifImageView mGifImageView = helper.getView(R.id.mGifImageView);
            // item.isPlaying is set outside this class; a playing row gets the animated GIF at
            // half speed and the pause icon, and any other row gets the static frame and the play
            // icon.
            if (item.isPlaying()) {
                GifDrawable mGifDrawable = null;
                try {
                    // The GIF is decoded from the raw resource on every bind of a playing row, and
                    // a fresh drawable is started each time.
                    mGifDrawable = new GifDrawable(mContext.getResources(), R.drawable.icon_sound_play_bg);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mGifDrawable.setSpeed(0.5f);
                mGifImageView.setImageDrawable(mGifDrawable);
                mGifDrawable.start();
                play_sound_iv.setImageResource(R.drawable.icon_dynamic_voice_play_puse);
            } else {
                mGifImageView.setImageResource(R.drawable.icon_sound_bg_1);
                play_sound_iv.setImageResource(R.drawable.icon_dynamic_voice_play);
            }
        }

        // initShowImage hides every image layout first, so a bean with a video shows only the
        // video preview inside the media container, even if it also has images.
        if (!TextUtils.isEmpty(item.getVideo())) {
            initShowImage(helper);
            helper.setGone(R.id.layout_imgs, true);
            helper.setGone(R.id.video_content_cl, true);
            RoundedImageView imageView = helper.getView(R.id.video_img_riv);
            // The video address is handed to Glide with centre crop and dp_5 rounded corners; the
            // application context keeps the request from being tied to the activity.
            GlideApp.with(mContext.getApplicationContext()).load(item.getVideo())
                    .transform(new CenterCrop(), new RoundedCorners(getDimension(R.dimen.dp_5)))
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, DynamicFollowAdapter.class);
                    VideoDetailsActivity.getInstance(mContext, item.getVideo());
                    MethodInfo.onClickEventEnd();
                }
            });
        }

        // An isZan of exactly 1 shows the filled icon; any other value shows the outlined one.
        helper.setImageResource(R.id.iv_zan, item.getIsZan() == 1 ? R.drawable.home_follow : R.drawable.un_home_follow);
        helper.addOnClickListener(R.id.layout_zan, R.id.layout_share);

        // The inline comment list and its "see all" link are always hidden in this adapter.
        helper.setGone(R.id.rv_comment, false);
        helper.setGone(R.id.tv_watch_all, false);
    }

    /**
     * The caller passes only non-empty imgs strings. The string is split on commas, and every part
     * gets a size suffix from ImageCompressParams, chosen by whether Utils.isSimulator reports an
     * emulator. The count then picks one of nine fixed layouts, and the image views are added to
     * mImageViews in address order.
     */
    private void setImgShow(BaseViewHolder helper, DynamicBean item, ImageView iv_one) {
        helper.setGone(R.id.layout_imgs, true);
        // String.split drops trailing empty strings, so an input made only of commas such as ",,"
        // yields zero parts and reaches the hidden branch below.
        String[] strings = item.getImgs().split(",");
        for (int i = 0; i < strings.length; i++) {
            if (Utils.isSimulator()) {
                strings[i] = strings[i] + ImageCompressParams.INDEX_BIG_IMAGE_SIMULATOR;
            } else {
                strings[i] = strings[i] + ImageCompressParams.INDEX_BIG_IMAGE_PHONE;
            }
        }
        if (strings.length == 0) {
            helper.setGone(R.id.layout_imgs, false);
        } else {
            helper.setGone(R.id.layout_imgs, true);
            // All grid layouts are hidden first so a reused row never shows the previous bean's
            // grid. For more than 9 images no case matches, and the container stays visible but
            // empty.
            initShowImage(helper);
            switch (strings.length) {
                case 1:
                    // The single image alone is loaded as a bitmap, with centre crop and dp_10
                    // rounded corners, into the view passed in; the grids use
                    // PicUtils.showStaticPic instead.
                    GlideApp.with(mContext.getApplicationContext())
                            .asBitmap()
                            .load(strings[0])
                            .transform(new CenterCrop(), new RoundedCorners(getDimension(R.dimen.dp_10)))
                            .into(iv_one);
                    helper.setGone(R.id.iv_one, true);
                    helper.addOnClickListener(R.id.iv_one);
                    helper.setGone(R.id.layout_one, true);
                    mImageViews.add(iv_one);
                    break;
                case 2:
                    // Each grid case follows one pattern: show its layout, load address i into
                    // view i, register the views as child clicks, and add them to mImageViews in
                    // the same order, so a click can be matched to its address by index.
                    helper.setGone(R.id.layout_type_2, true);
                    ImageView iv_type_2_1 = helper.getView(R.id.iv_type_1);
                    ImageView iv_type_2_2 = helper.getView(R.id.iv_type_2);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_2_1, strings[0]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_2_2, strings[1]);
                    helper.addOnClickListener(R.id.iv_type_1, R.id.iv_type_2);
                    mImageViews.add(iv_type_2_1);
                    mImageViews.add(iv_type_2_2);
                    break;
                case 3:
                    helper.setGone(R.id.layout_type_3, true);
                    ImageView iv_type_3_1 = helper.getView(R.id.iv_type_3_1);
                    ImageView iv_type_3_2 = helper.getView(R.id.iv_type_3_2);
                    ImageView iv_type_3_3 = helper.getView(R.id.iv_type_3_3);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_3_1, strings[0]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_3_2, strings[1]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_3_3, strings[2]);
                    helper.addOnClickListener(R.id.iv_type_3_1, R.id.iv_type_3_2, R.id.iv_type_3_3);
                    mImageViews.add(iv_type_3_1);
                    mImageViews.add(iv_type_3_2);
                    mImageViews.add(iv_type_3_3);
                    break;
                case 4:
                    helper.setGone(R.id.layout_type_4, true);
                    ImageView iv_type_4_1 = helper.getView(R.id.iv_type_4_1);
                    ImageView iv_type_4_2 = helper.getView(R.id.iv_type_4_2);
                    ImageView iv_type_4_3 = helper.getView(R.id.iv_type_4_3);
                    ImageView iv_type_4_4 = helper.getView(R.id.iv_type_4_4);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_4_1, strings[0]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_4_2, strings[1]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_4_3, strings[2]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_4_4, strings[3]);
                    helper.addOnClickListener(R.id.iv_type_4_1, R.id.iv_type_4_2, R.id.iv_type_4_3, R.id.iv_type_4_4);
                    mImageViews.add(iv_type_4_1);
                    mImageViews.add(iv_type_4_2);
                    mImageViews.add(iv_type_4_3);
                    mImageViews.add(iv_type_4_4);
                    break;
                case 5:
                    helper.setGone(R.id.layout_type_5, true);
                    ImageView iv_type_5_1 = helper.getView(R.id.iv_type_5_1);
                    ImageView iv_type_5_2 = helper.getView(R.id.iv_type_5_2);
                    ImageView iv_type_5_3 = helper.getView(R.id.iv_type_5_3);
                    ImageView iv_type_5_4 = helper.getView(R.id.iv_type_5_4);
                    ImageView iv_type_5_5 = helper.getView(R.id.iv_type_5_5);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_5_1, strings[0]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_5_2, strings[1]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_5_3, strings[2]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_5_4, strings[3]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_5_5, strings[4]);
                    helper.addOnClickListener(R.id.iv_type_5_1, R.id.iv_type_5_2, R.id.iv_type_5_3, R.id.iv_type_5_4, R.id.iv_type_5_5);
                    mImageViews.add(iv_type_5_1);
                    mImageViews.add(iv_type_5_2);
                    mImageViews.add(iv_type_5_3);
                    mImageViews.add(iv_type_5_4);
                    mImageViews.add(iv_type_5_5);
                    break;
                case 6:
                    helper.setGone(R.id.layout_type_6, true);
                    ImageView iv_type_6_1 = helper.getView(R.id.iv_type_6_1);
                    ImageView iv_type_6_2 = helper.getView(R.id.iv_type_6_2);
                    ImageView iv_type_6_3 = helper.getView(R.id.iv_type_6_3);
                    ImageView iv_type_6_4 = helper.getView(R.id.iv_type_6_4);
                    ImageView iv_type_6_5 = helper.getView(R.id.iv_type_6_5);
                    ImageView iv_type_6_6 = helper.getView(R.id.iv_type_6_6);
                    helper.addOnClickListener(R.id.iv_type_6_1, R.id.iv_type_6_2, R.id.iv_type_6_3, R.id.iv_type_6_4, R.id.iv_type_6_5, R.id.iv_type_6_6);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_6_1, strings[0]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_6_2, strings[1]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_6_3, strings[2]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_6_4, strings[3]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_6_5, strings[4]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_6_6, strings[5]);
                    mImageViews.add(iv_type_6_1);
                    mImageViews.add(iv_type_6_2);
                    mImageViews.add(iv_type_6_3);
                    mImageViews.add(iv_type_6_4);
                    mImageViews.add(iv_type_6_5);
                    mImageViews.add(iv_type_6_6);
                    break;
                case 7:
                    helper.setGone(R.id.layout_type_7, true);
                    ImageView iv_type_7_1 = helper.getView(R.id.iv_type_7_1);
                    ImageView iv_type_7_2 = helper.getView(R.id.iv_type_7_2);
                    ImageView iv_type_7_3 = helper.getView(R.id.iv_type_7_3);
                    ImageView iv_type_7_4 = helper.getView(R.id.iv_type_7_4);
                    ImageView iv_type_7_5 = helper.getView(R.id.iv_type_7_5);
                    ImageView iv_type_7_6 = helper.getView(R.id.iv_type_7_6);
                    ImageView iv_type_7_7 = helper.getView(R.id.iv_type_7_7);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_7_1, strings[0]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_7_2, strings[1]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_7_3, strings[2]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_7_4, strings[3]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_7_5, strings[4]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_7_6, strings[5]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_7_7, strings[6]);
                    helper.addOnClickListener(R.id.iv_type_7_1, R.id.iv_type_7_2, R.id.iv_type_7_3, R.id.iv_type_7_4, R.id.iv_type_7_5, R.id.iv_type_7_6, R.id.iv_type_7_7);
                    mImageViews.add(iv_type_7_1);
                    mImageViews.add(iv_type_7_2);
                    mImageViews.add(iv_type_7_3);
                    mImageViews.add(iv_type_7_4);
                    mImageViews.add(iv_type_7_5);
                    mImageViews.add(iv_type_7_6);
                    mImageViews.add(iv_type_7_7);
                    break;
                case 8:
                    helper.setGone(R.id.layout_type_8, true);
                    ImageView iv_type_8_1 = helper.getView(R.id.iv_type_8_1);
                    ImageView iv_type_8_2 = helper.getView(R.id.iv_type_8_2);
                    ImageView iv_type_8_3 = helper.getView(R.id.iv_type_8_3);
                    ImageView iv_type_8_4 = helper.getView(R.id.iv_type_8_4);
                    ImageView iv_type_8_5 = helper.getView(R.id.iv_type_8_5);
                    ImageView iv_type_8_6 = helper.getView(R.id.iv_type_8_6);
                    ImageView iv_type_8_7 = helper.getView(R.id.iv_type_8_7);
                    ImageView iv_type_8_8 = helper.getView(R.id.iv_type_8_8);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_8_1, strings[0]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_8_2, strings[1]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_8_3, strings[2]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_8_4, strings[3]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_8_5, strings[4]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_8_6, strings[5]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_8_7, strings[6]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_8_8, strings[7]);
                    helper.addOnClickListener(R.id.iv_type_8_1, R.id.iv_type_8_2, R.id.iv_type_8_3, R.id.iv_type_8_4, R.id.iv_type_8_5, R.id.iv_type_8_6, R.id.iv_type_8_7, R.id.iv_type_8_8);
                    mImageViews.add(iv_type_8_1);
                    mImageViews.add(iv_type_8_2);
                    mImageViews.add(iv_type_8_3);
                    mImageViews.add(iv_type_8_4);
                    mImageViews.add(iv_type_8_5);
                    mImageViews.add(iv_type_8_6);
                    mImageViews.add(iv_type_8_7);
                    mImageViews.add(iv_type_8_8);
                    break;
                case 9:
                    helper.setGone(R.id.layout_type_9, true);
                    ImageView iv_type_9_1 = helper.getView(R.id.iv_type_9_1);
                    ImageView iv_type_9_2 = helper.getView(R.id.iv_type_9_2);
                    ImageView iv_type_9_3 = helper.getView(R.id.iv_type_9_3);
                    ImageView iv_type_9_4 = helper.getView(R.id.iv_type_9_4);
                    ImageView iv_type_9_5 = helper.getView(R.id.iv_type_9_5);
                    ImageView iv_type_9_6 = helper.getView(R.id.iv_type_9_6);
                    ImageView iv_type_9_7 = helper.getView(R.id.iv_type_9_7);
                    ImageView iv_type_9_8 = helper.getView(R.id.iv_type_9_8);
                    ImageView iv_type_9_9 = helper.getView(R.id.iv_type_9_9);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_9_1, strings[0]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_9_2, strings[1]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_9_3, strings[2]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_9_4, strings[3]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_9_5, strings[4]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_9_6, strings[5]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_9_7, strings[6]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_9_8, strings[7]);
                    PicUtils.showStaticPic(mContext.getApplicationContext(), iv_type_9_9, strings[8]);
                    helper.addOnClickListener(R.id.iv_type_9_1, R.id.iv_type_9_2, R.id.iv_type_9_3, R.id.iv_type_9_4, R.id.iv_type_9_5, R.id.iv_type_9_6, R.id.iv_type_9_7, R.id.iv_type_9_8, R.id.iv_type_9_9);
                    mImageViews.add(iv_type_9_1);
                    mImageViews.add(iv_type_9_2);
                    mImageViews.add(iv_type_9_3);
                    mImageViews.add(iv_type_9_4);
                    mImageViews.add(iv_type_9_5);
                    mImageViews.add(iv_type_9_6);
                    mImageViews.add(iv_type_9_7);
                    mImageViews.add(iv_type_9_8);
                    mImageViews.add(iv_type_9_9);
                    break;
            }
        }
    }

    /**
     * Returns the live list, not a copy, and it reflects only the row bound most recently; the
     * next bind clears and refills it.
     */
    public List<ImageView> getImageViews() {
        return mImageViews;
    }

    /**
     * Hides the video preview and all nine image layouts but leaves the outer media container as
     * it is; the callers set that container themselves.
     */
    private void initShowImage(BaseViewHolder helper) {
        helper.setGone(R.id.video_content_cl, false);
        helper.setGone(R.id.layout_one, false);
        helper.setGone(R.id.layout_type_2, false);
        helper.setGone(R.id.layout_type_3, false);
        helper.setGone(R.id.layout_type_4, false);
        helper.setGone(R.id.layout_type_5, false);
        helper.setGone(R.id.layout_type_6, false);
        helper.setGone(R.id.layout_type_7, false);
        helper.setGone(R.id.layout_type_8, false);
        helper.setGone(R.id.layout_type_9, false);
    }
}
