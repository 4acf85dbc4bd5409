/*
 * Binds chat-room message records to rows of a single shared row layout, picking which section of
 * that layout to show from each message's type. convert first hides every section, because a
 * recycled row may still show the last message's section. One switch branch then fills and reveals
 * the matching section, using helpers that build coloured SpannableStrings for join, gift,
 * collection and red-envelope texts, set level badges or size the image view. Join messages can
 * get a tappable welcome icon when isUpMicPlaying is set; tapping it reports the row position
 * through OnCallHelloCallBack. A static helper, ToSBC, converts half-width characters to
 * full-width ones.
 */
package com.melvifen.by.mvvm.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.view.text.TextViewExKt;
import com.view.text.config.Align;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.MsgBean;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.RankUtils;
import com.melvifen.by.mvvm.utils.ResIdUtil;
import com.melvifen.by.mvvm.utils.extension.GlideKt;
import com.melvifen.by.widget.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatroomMsgTypeAdapter extends BaseQuickAdapter<MsgBean, BaseViewHolder> {

    /**
     * Image bounds are stored in pixels, converted once from dp when the class loads. At a density
     * factor of 1 these are 75 by 100 px at most and 30 by 30 px at least.
     */
    private static final int MAX_IMAGE_WIDTH = ConvertUtils.dp2px(75);
    private static final int MAX_IMAGE_HEIGHT = ConvertUtils.dp2px(100);
    /**
     * The smallest side allowed after a large image is scaled down: 60 % of the matching maximum,
     * so 60 px tall or 45 px wide at density 1.
     */
    private static final int MIN_IMAGE_SCALE_HEIGHT = (int) (0.6 * MAX_IMAGE_HEIGHT);
    private static final int MIN_IMAGE_SCALE_WIDTH = (int) (0.6 * MAX_IMAGE_WIDTH);
    private static final int MIN_IMAGE_HEIGHT = ConvertUtils.dp2px(30);
    private static final int MIN_IMAGE_WIDTH = ConvertUtils.dp2px(30);



    private float alpha = 0.5f;
    /**
     * This opacity is applied to the text-message bubble and to the protocol, notice and ban
     * sections on every bind.
     */
    private float alphaChatInfo = 1.0f;
    /**
     * Maps a wealth level or a charm value to a badge drawable. The second argument of getLevelImg
     * is 0 for the wealth level and 1 for charm.
     */
    private RankUtils mRankUtils;

    /**
     * When true, join messages for users not already called get the clickable welcome icon.
     * convert reads the flag only while binding, so rows that are already bound keep their old
     * state until they are bound again.
     */
    private boolean isUpMicPlaying;


    /**
     * Only changes the flag. Rows pick up the new value the next time convert runs for them.
     */
    public void setUpMicPlaying(boolean upMicPlaying) {
        isUpMicPlaying = upMicPlaying;
    }

    /**
     * Resolves a colour through the application's resources rather than the row context, using the
     * theme-less getColor(int).
     */
    public int getIntColor(int colorId) {
        return BanyouApplication.getInstance().getResources().getColor(colorId);
    }

    /**
     * The adapter starts with the welcome icon disabled and builds its RankUtils from the
     * application instance.
     */
    public ChatroomMsgTypeAdapter(Context context, int layoutResId, List<MsgBean> data) {
        super(layoutResId, data);
        isUpMicPlaying = false;
        mRankUtils = new RankUtils(BanyouApplication.getInstance());
    }
    /**
     * Bubble marks listed here name drawables that carry an "fj" prefix. convert prepends it
     * before resolving the resource, so "qpk11" resolves to "fjqpk11", while an unlisted mark such
     * as "qpk3" is used as it stands.
     */
    private List<String> xHdpiListBg = new ArrayList<String>() {
        {
            add("qpk10");
            add("qpk11");
            add("qpk12");
        }
    };
    /**
     * Receives the adapter position when the welcome icon inside a join message is tapped. When
     * this is null, the tap does nothing.
     */
    private OnCallHelloCallBack onCallHelloCallBack;

    public OnCallHelloCallBack getOnCallHelloCallBack() {
        return onCallHelloCallBack;
    }

    public void setOnCallHelloCallBack(OnCallHelloCallBack onCallHelloCallBack) {
        this.onCallHelloCallBack = onCallHelloCallBack;
    }

    /**
     * Called for each row bind. The order matters: every section is hidden and the shared text
     * colour is reset first, and only then does the branch for the message type reveal and fill
     * its own views. A type with no matching case leaves the row with every listed section hidden.
     */
    @Override
    protected void convert(BaseViewHolder helper, MsgBean item) {
        // Rows are recycled, so each section a previous message may have shown is hidden before
        // the current type decides what is visible.
        helper.setGone(R.id.show_privilege_ll, false);
        helper.setGone(R.id.layout_chat_inspect_info, false);
        helper.setGone(R.id.layout_enter_room, false);
        helper.setGone(R.id.layout_chat_info, false);
        helper.setGone(R.id.layout_red_bag, false);
        helper.setGone(R.id.layout_chat_info_protocol, false);
        helper.setGone(R.id.speak_img_iv, false);
        helper.setGone(R.id.chat_message_layout, false);
        helper.setGone(R.id.gift_send_msg_rl, false);
        helper.setGone(R.id.barrage_speak_type_tv, false);
        // SHOW_GIFT recolours this text view, so the default colour is restored here for every
        // other type that reuses it.
        helper.setTextColor(R.id.live_msg_content_new, ContextCompat.getColor(mContext, R.color.txt_ff));
        helper.getView(R.id.layout_chat_info);
        int msgType = item.getMsgType();
        switch (msgType) {
            // An image message shows the avatar row with the picture in place of the text bubble.
            // Badges come from setLevel, and an empty avatar URL falls back to the default head
            // drawable.
            case MsgBean.IMG_MSG:
                helper.setGone(R.id.chat_message_layout, true);
                helper.setGone(R.id.iv_msg_image, true);
                helper.setGone(R.id.layout_chat_info, false);
                setLevel(helper, item);
                if (TextUtils.isEmpty(item.getHeadPortrait())) {
                    ((ImageView) helper.getView(R.id.head_img_civ)).setImageResource(R.drawable.rank_defult_head);
                } else {
                    PicUtils.showHeadPic(mContext, (ImageView) helper.getView(R.id.head_img_civ), item.getHeadPortrait(), R.drawable.rank_defult_head);
                }
                helper.setText(R.id.send_nikeName_tv, item.getSendName());
                // The view is sized from the image's own reported dimensions before loading, so
                // the row has its final size before Glide loads the picture into it.
                checkAndResizeImageView(helper.getView(R.id.iv_msg_image),item);
                GlideKt.showCornerCenterCrop((ImageView) helper.getView(R.id.iv_msg_image), item.getImageUrl(), 8);
                // The image tap is handled by whoever registers the adapter's child-click
                // listener, not inside this class.
                helper.addOnClickListener(R.id.iv_msg_image);
                break;
            case MsgBean.TEXT_MSG:
                helper.setGone(R.id.iv_msg_image, false);
                helper.setGone(R.id.chat_message_layout, true);
                setLevel(helper, item);
                if (TextUtils.isEmpty(item.getHeadPortrait())) {
                    ((ImageView) helper.getView(R.id.head_img_civ)).setImageResource(R.drawable.rank_defult_head);
                } else {
                    PicUtils.showHeadPic(mContext, (ImageView) helper.getView(R.id.head_img_civ), item.getHeadPortrait(), R.drawable.rank_defult_head);
                }
                helper.setText(R.id.send_nikeName_tv, item.getSendName());
                // Emoji codes in the message text are turned into images by FaceManager before the
                // text is shown in the bubble.
                FaceManager.handlerEmojiText((TextView) helper.getView(R.id.msg_content_new), item.getMsg(), false);
                helper.setGone(R.id.layout_chat_info, true);
                helper.setAlpha(R.id.layout_chat_info,alphaChatInfo);
                //巡查员类型
                if (item.getUserGenre() == 1) {
                    helper.setGone(R.id.chat_message_layout, false);
                    FaceManager.handlerEmojiText((TextView) helper.getView(R.id.live_inspect_msg_content_new), "     巡查员" + item.getSendName() + ":" + item.getMsg(), false);
                    helper.setGone(R.id.layout_chat_inspect_info, true);
                    helper.setGone(R.id.layout_chat_info, false);
                } else {
                    helper.setGone(R.id.layout_chat_inspect_info, false);
                    helper.setGone(R.id.layout_chat_info, true);
                }
                // An empty bubble mark means the default bubble, qpk0. Otherwise the mark is
                // turned into a drawable name and looked up at runtime.
                if (TextUtils.isEmpty(item.getChatBubbleMark())){
                    helper.setBackgroundRes(R.id.layout_chat_info, R.drawable.qpk0);
                }else {
                    // getIdentifier returns 0 when no drawable with that name exists in the app
                    // package. That case is handled just below by falling back to qpk0.
                    int background = mContext.getResources().getIdentifier((xHdpiListBg.contains(item.getChatBubbleMark()) ? "fj" : "") + item.getChatBubbleMark() + "", "drawable", mContext.getApplicationInfo().packageName);
                    if (background != 0){
                        // If setting the resolved drawable as a background throws, the default
                        // bubble is used instead of failing the bind.
                        try {
                            helper.setBackgroundRes(R.id.layout_chat_info, background);
                        }catch (Exception e){
                            helper.setBackgroundRes(R.id.layout_chat_info, R.drawable.qpk0);
                        }
                    }else {
                        helper.setBackgroundRes(R.id.layout_chat_info, R.drawable.qpk0);
                    }
                }
                break;
            case MsgBean.JOIN_MSG:
                helper.setGone(R.id.iv_msg_image, false);
                // An inspector joining gets a fixed warning line in the inspector layout and no
                // normal join row. For any other user, the join row is built below.
                if (item.getUserGenre() == 1) {
                    helper.setText(R.id.live_inspect_msg_content_new, "     巡查员" + item.getSendName() + "已进入房间，请注意规范行为");
                    helper.setGone(R.id.layout_chat_inspect_info, true);
                    helper.setGone(R.id.layout_enter_room, false);
                    helper.setGone(R.id.content_tv, false);
                } else {
                    helper.setGone(R.id.layout_chat_inspect_info, false);
                    SpannableString joinMsg = null;
                    // A source user id of "0" means the user entered without following anyone,
                    // which gives the plain welcome text. Any other id gives the "followed someone
                    // into the room" text, which names the source user's nickname.
                    if (!item.getSourceUserId().equals("0")) {
                        joinMsg = showFallowJoinMsg(item);
                        helper.setText(R.id.content_tv, joinMsg);
                    } else {
                        joinMsg = showJoinMsg(item);
                        helper.setText(R.id.content_tv, joinMsg);
                    }
                    helper.setGone(R.id.layout_enter_room, true);
                    helper.setGone(R.id.content_tv, true);
                    // The welcome icon must be attached after setText above. setImagespan
                    // positions it using the text view's current length, which at this point
                    // equals the length of joinMsg.
                    if (isUpMicPlaying && !item.isCall()) {
                        helper.addOnClickListener(R.id.content_tv);
                        setImagespan(joinMsg, helper.getView(R.id.content_tv), helper.getAdapterPosition());
                    }
                }
                break;
            case MsgBean.SHOW_PROTOCOL:
                helper.setGone(R.id.iv_msg_image, false);
                helper.setText(R.id.live_msg_protocol, item.getMsg());
                helper.setAlpha(R.id.layout_chat_info_protocol,alphaChatInfo);
                helper.setBackgroundRes(R.id.layout_chat_info_protocol, R.drawable.icon_room_chat_msg_bg2);
                helper.setTextColor(R.id.live_msg_protocol, getIntColor(R.color.c_21FFEC));
                helper.setGone(R.id.layout_chat_info_protocol, true);
                break;
            // Gift messages show the whole line, sender, recipient, count and gift, as one
            // spannable in the shared content view. The separate badge views are hidden because
            // noble medal, VIP, wealth and charm badges are added as inline tags instead.
            case MsgBean.SHOW_GIFT:
                SpannableString giftMsg6 = null;
                helper.setGone(R.id.iv_msg_image, false);
                helper.setGone(R.id.gift_send_msg_rl, true);
                helper.setGone(R.id.iv_nobleMedal_level,false);
                helper.setGone(R.id.iv_wealth_level,false);
                helper.setGone(R.id.iv_glamour_level,false);
                // An empty prefix is passed, so the text starts directly with the sender name.
                giftMsg6 = getGiftMsg("", item);
                helper.setTextColor(R.id.live_msg_content_new, ContextCompat.getColor(mContext, R.color.c_ffffff_70));
                helper.setText(R.id.live_msg_content_new, giftMsg6);
                // Tags are added in a fixed order: noble medal from a URL, then the VIP image,
                // then the wealth level, then charm. Each one is added only when its value is
                // present or above zero.
                if (!TextUtils.isEmpty(item.getNobleMedal())) {
                    TagConfig tagConfig1 = new TagConfig(Type.URL);
                    tagConfig1.setImageUrl(item.getNobleMedal());
                    tagConfig1.setWidth(DensityUtils.dp2px(mContext, 22));
                    tagConfig1.setHeight(DensityUtils.dp2px(mContext, 22));
                    tagConfig1.setMarginRight(DensityUtils.dp2px(mContext, 5));
                    tagConfig1.setAlign(Align.BASELINE);
                    TextViewExKt.addTag((TextView) helper.getView(R.id.live_msg_content_new), tagConfig1);
                }
                if (item.getIsVip() == 1) {
                    TagConfig tagConfig1 = new TagConfig(Type.IMAGE);
                    // The VIP drawable is looked up by name, so VIP level 3 resolves the drawable
                    // named "vip3" through ResIdUtil.
                    tagConfig1.setImageResource(ResIdUtil.drawable(mContext,"vip"+item.getVipLevel()));
                    tagConfig1.setWidth(DensityUtils.dp2px(mContext, 42));
                    tagConfig1.setHeight(DensityUtils.dp2px(mContext, 22));
                    tagConfig1.setMarginRight(DensityUtils.dp2px(mContext, 5));
                    tagConfig1.setAlign(Align.BASELINE);
                    TextViewExKt.addTag((TextView) helper.getView(R.id.live_msg_content_new), tagConfig1);
                }
                if (item.getLevel() > 0) {
                    TagConfig tagConfig1 = new TagConfig(Type.IMAGE);
                    tagConfig1.setImageResource(mRankUtils.getLevelImg(item.getLevel(),0));
                    tagConfig1.setMarginRight(DensityUtils.dp2px(mContext, 5));
                    tagConfig1.setAlign(Align.BASELINE);
                    TextViewExKt.addTag((TextView)helper.getView(R.id.live_msg_content_new), tagConfig1);
                }
                if (item.getCharm() > 0) {
                    TagConfig tagConfig1 = new TagConfig(Type.IMAGE);
                    tagConfig1.setImageResource(mRankUtils.getLevelImg(item.getCharm(),1));
                    tagConfig1.setMarginRight(DensityUtils.dp2px(mContext, 5));
                    tagConfig1.setAlign(Align.BASELINE);
                    TextViewExKt.addTag((TextView)helper.getView(R.id.live_msg_content_new), tagConfig1);
                }
                // The gift row uses its own rounded background, and the text-message bubble stays
                // hidden.
                helper.setGone(R.id.layout_chat_info, false);
                helper.setBackgroundRes(R.id.gift_send_msg_content_rl, R.drawable.shape_chat_room_msg_bg);

                break;
            // A collection event reuses the enter-room row with a two-colour "name favourited the
            // room" text.
            case MsgBean.Collection:
                helper.setGone(R.id.iv_msg_image, false);
                SpannableString collectMsg = getCollectMsg(item);
                helper.setText(R.id.content_tv, collectMsg);
                helper.setGone(R.id.layout_enter_room, true);
                helper.setGone(R.id.content_tv, true);

                break;
            // A privilege-card use shows the user's name, the card name and the card image in the
            // privilege row.
            case MsgBean.Privilege:
                helper.setGone(R.id.iv_msg_image, false);
                helper.setGone(R.id.show_privilege_ll, true);
                helper.setText(R.id.used_nikeName_tv, item.getSendName());
                helper.setText(R.id.privilege_name_iv, item.getCardName());
                PicUtils.showPic(mContext, (ImageView) helper.getView(R.id.privilege_img_iv), item.getCardImgUrl(), 0);
                break;
            // Notice messages share the protocol row with protocol and ban messages. They differ
            // only in text colour and background.
            case MsgBean.SHOW_Notice_MSG:
                helper.setGone(R.id.iv_msg_image, false);
                helper.setText(R.id.live_msg_protocol, item.getMsg());
                helper.setTextColor(R.id.live_msg_protocol, getIntColor(R.color.c_FFE779));
                helper.setBackgroundRes(R.id.layout_chat_info_protocol, R.drawable.icon_room_chat_msg_bg1);
                helper.setAlpha(R.id.layout_chat_info_protocol,alphaChatInfo);
                helper.setGone(R.id.layout_chat_info_protocol, true);
                break;

            // Receiving from, sending and randomly distributing a red envelope all use the
            // red-envelope row. They differ only in how their text is built.
            case MsgBean.SHOW_GET_RED_BAG:
                helper.setGone(R.id.iv_msg_image, false);
                helper.setGone(R.id.layout_red_bag, true);
                SpannableString joinMsg = showGetRedBagMsg(item);
                helper.setText(R.id.red_bag_tv, joinMsg);
                break;
            case MsgBean.SHOW_SEND_RED_BAG:
                helper.setGone(R.id.iv_msg_image, false);
                helper.setGone(R.id.layout_red_bag, true);
                SpannableString sendRedMsg = showSendRedBagMsg(item);
                helper.setText(R.id.red_bag_tv, sendRedMsg);
                break;
            case MsgBean.SHOW_SEND_RANDOM_NUMBER:
                helper.setGone(R.id.iv_msg_image, false);
                helper.setGone(R.id.layout_red_bag, true);
                SpannableString sendRandomMsg = showSendRandomMsg(item);
                helper.setText(R.id.red_bag_tv, sendRandomMsg);
                break;

            // A room-wide broadcast reuses the gift row with a speaker icon and a different
            // background. The whole "name：message" text takes a single colour.
            case MsgBean.SHOW_ALL_BARRAGE:
                helper.setGone(R.id.iv_msg_image, false);
                helper.setGone(R.id.gift_send_msg_rl, true);
                helper.setGone(R.id.speak_img_iv, true);
                helper.setGone(R.id.iv_nobleMedal_level,false);
                helper.setGone(R.id.iv_wealth_level,false);
                helper.setGone(R.id.iv_glamour_level,false);
                StringBuilder  sendKImg = new StringBuilder();
                String sendInfok=sendKImg.append(item.getSendName()).append("：").append(item.getMsg()).toString();
                SpannableString gift = new SpannableString(sendInfok);
                // A flag of 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE. The span covers the full text.
                gift.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_FFDF8A)), 0,
                        sendInfok.toString().length(), 18);
                helper.setText(R.id.live_msg_content_new,gift);
                // The broadcast icon tag is added before the badge tags, and all tags here use
                // CENTER alignment, where the gift branch uses BASELINE.
                TagConfig tagConfig = new TagConfig(Type.IMAGE);
                tagConfig.setImageResource(R.drawable.icon_all_speak);
                tagConfig.setMarginRight(DensityUtils.dp2px(mContext, 5));
                tagConfig.setAlign(Align.CENTER);
                TextViewExKt.addTag((TextView) helper.getView(R.id.live_msg_content_new), tagConfig);

                if (!TextUtils.isEmpty(item.getNobleMedal())) {
                    TagConfig tagConfig1 = new TagConfig(Type.URL);
                    tagConfig1.setImageUrl(item.getNobleMedal());
                    tagConfig1.setWidth(DensityUtils.dp2px(mContext, 22));
                    tagConfig1.setHeight(DensityUtils.dp2px(mContext, 22));
                    tagConfig1.setMarginRight(DensityUtils.dp2px(mContext, 5));
                    tagConfig1.setAlign(Align.CENTER);
                    TextViewExKt.addTag((TextView) helper.getView(R.id.live_msg_content_new), tagConfig1);
                }
                if (item.getIsVip() == 1) {
                    TagConfig tagConfig1 = new TagConfig(Type.IMAGE);
                    tagConfig1.setImageResource(ResIdUtil.drawable(mContext,"vip"+item.getVipLevel()));
                    tagConfig1.setWidth(DensityUtils.dp2px(mContext, 42));
                    tagConfig1.setHeight(DensityUtils.dp2px(mContext, 22));
                    tagConfig1.setMarginRight(DensityUtils.dp2px(mContext, 5));
                    tagConfig1.setAlign(Align.CENTER);
                    TextViewExKt.addTag((TextView) helper.getView(R.id.live_msg_content_new), tagConfig1);
                }
                if (item.getLevel() > 0) {
                    TagConfig tagConfig1 = new TagConfig(Type.IMAGE);
                    tagConfig1.setImageResource(mRankUtils.getLevelImg(item.getLevel(),0));
                    tagConfig1.setMarginRight(DensityUtils.dp2px(mContext, 5));
                    tagConfig1.setAlign(Align.CENTER);
                    TextViewExKt.addTag((TextView)helper.getView(R.id.live_msg_content_new), tagConfig1);
                }
                if (item.getCharm() > 0) {
                    TagConfig tagConfig1 = new TagConfig(Type.IMAGE);
                    tagConfig1.setImageResource(mRankUtils.getLevelImg(item.getCharm(),1));
                    tagConfig1.setMarginRight(DensityUtils.dp2px(mContext, 5));
                    tagConfig1.setAlign(Align.CENTER);
                    TextViewExKt.addTag((TextView)helper.getView(R.id.live_msg_content_new), tagConfig1);
                }
                helper.setBackgroundRes(R.id.gift_send_msg_content_rl, R.drawable.icon_laba);
                break;
            // Ban notices use the protocol row in a red text colour. No background is set in this
            // branch.
            case MsgBean.SHOW_BAN_CHAT:
                helper.setGone(R.id.iv_msg_image, false);
                helper.setText(R.id.live_msg_protocol, item.getMsg());
                helper.setAlpha(R.id.layout_chat_info_protocol,alphaChatInfo);
                helper.setTextColor(R.id.live_msg_protocol, getIntColor(R.color.c_ff3271));
                helper.setGone(R.id.layout_chat_info_protocol, true);
                break;


        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Sizes the image view from the image's reported width and height. Sides below 30 dp are
     * raised to 30 dp. If either side exceeds its maximum, the longer side is capped at its
     * maximum and the other side shrinks in proportion, but never below 60 % of its own maximum.
     * Otherwise each side larger than the minimum is used as it is.
     */
    private void checkAndResizeImageView(ImageView imageView, MsgBean msgBean) {
        float width = msgBean.getImageWidth();
        float height = msgBean.getImageHeight();
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Raises each undersized side to the minimum. A later branch may still overwrite these
        // values when the other side is over its maximum.
        if (width<MIN_IMAGE_WIDTH || height<MIN_IMAGE_HEIGHT) {
            if (width < MIN_IMAGE_WIDTH) {
                layoutParams.width = MIN_IMAGE_WIDTH;
            }
            if (height < MIN_IMAGE_HEIGHT) {
                layoutParams.height = MIN_IMAGE_HEIGHT;
            }
        }
        // Example at density 1 with a 300 by 200 image: width is at least height, so width becomes
        // 75. The height computes to 50, which is below 60, so height becomes 60.
        if (width>MAX_IMAGE_WIDTH || height>MAX_IMAGE_HEIGHT){
            if (width >= height) {
                // This works out to scaling by MAX/width. With width 300, scale = (300 - 75) / 300
                // = 0.75, and the other side keeps 1 - 0.75 = 25 % of its size.
                float scale = (width - MAX_IMAGE_WIDTH) / msgBean.getImageWidth();
                layoutParams.width = MAX_IMAGE_WIDTH;
                // realHeight = height × (1 - scale) = height × 75 / 300. A 300 by 200 image gives
                // 50.
                int realHeight = (int) (height - msgBean.getImageHeight() * scale);
                if (realHeight < MIN_IMAGE_SCALE_HEIGHT) {
                    layoutParams.height = MIN_IMAGE_SCALE_HEIGHT;
                } else {
                    layoutParams.height = realHeight;
                }
            } else {
                // Taller images are scaled the same way on the height: a 100 by 400 image gives
                // scale 0.75, height 100 and a computed width of 25. That is raised to the 45 px
                // floor.
                float scale = (height - MAX_IMAGE_HEIGHT) / msgBean.getImageHeight();
                layoutParams.height = MAX_IMAGE_HEIGHT;
                int realWidth = (int) (width - msgBean.getImageWidth() * scale);
                if (realWidth < MIN_IMAGE_SCALE_WIDTH) {
                    layoutParams.width = MIN_IMAGE_SCALE_WIDTH;
                } else {
                    layoutParams.width = realWidth;
                }
            }
        } else {
            // Within bounds, a 20 by 40 image keeps the 30 px width set by the minimum check and
            // takes 40 as its height.
            if (width > MIN_IMAGE_WIDTH) {
                layoutParams.width = (int)width;
            }
            if (height > MIN_IMAGE_HEIGHT) {
                layoutParams.height = (int)height;
            }
        }
        // Setting the layout params again is what makes the view apply the changed size.
        imageView.setLayoutParams(layoutParams);
    }



    /**
     * Adds the welcome icon to a join message and makes that same character tappable. Both spans
     * cover the second-to-last character of the text, which is a trailing space in both join
     * formats. For a 15-character text that is index 13 to 14. The position is captured at bind
     * time and passed to OnCallHelloCallBack on tap.
     */
    private void setImagespan( SpannableString joinMsg1 ,TextView textView, int position){
        Drawable drawable2 = ContextCompat.getDrawable(mContext, R.drawable.icon_wellcome_ta);//获取资源
        int w = drawable2.getIntrinsicWidth();//获取资源本身的宽
        int h = drawable2.getIntrinsicHeight();
        // The left bound of 10 keeps the icon inside a span w px wide but leaves a 10 px gap
        // before it.
        drawable2.setBounds(10, 0, w, h);
        ImageSpan imageSpan1 = new ImageSpan(drawable2, ImageSpan.ALIGN_BOTTOM);
        // The text view must already show joinMsg1, because the indexes come from its text length
        // and not from joinMsg1 itself.
        joinMsg1.setSpan(imageSpan1, textView.getText().length() - 2, textView.getText().length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start1 = joinMsg1.getSpanStart(drawable2);
        int end1 = joinMsg1.getSpanEnd(drawable2);
        ClickableSpan clickableSpan=new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (onCallHelloCallBack != null){
                    onCallHelloCallBack.onCallHello(position);
                }
            }
        };
        // ClickableSpans returned for the looked-up range are removed before the new one is
        // attached.
        ClickableSpan[] spans1 = joinMsg1.getSpans(start1, end1, ClickableSpan.class);
        if (spans1.length != 0) {
            for (ClickableSpan span : spans1) {
                joinMsg1.removeSpan(span);
            }
        }
        joinMsg1.setSpan(clickableSpan, textView.getText().length() - 2, textView.getText().length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // ClickableSpan only receives taps when the TextView uses a link movement method. The text
        // is then set again so the new spans are displayed.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(joinMsg1);
    }
    /**
     * Shows or hides each badge pair in the avatar row. The plain id and the id with the "1"
     * suffix are always toggled together. A wealth level or charm of 0 hides its pair, an empty
     * noble medal URL hides the medal pair, and the VIP badge is shown only when isVip is 1.
     */
    private void setLevel(BaseViewHolder helper, MsgBean item) {
        // Any exception is printed and ends the remaining badge updates for this row, but the bind
        // itself still goes on.
        try {
            if (item.getLevel() == 0) {
                helper.setGone(R.id.iv_wealth_level, false);
                helper.setGone(R.id.iv_wealth_level1, false);
            } else {
                helper.setGone(R.id.iv_wealth_level, true);
                helper.setGone(R.id.iv_wealth_level1, true);
                helper.setImageResource(R.id.iv_wealth_level,mRankUtils.getLevelImg(item.getLevel(),0));
                helper.setImageResource(R.id.iv_wealth_level1,mRankUtils.getLevelImg(item.getLevel(),0));
            }
            if (item.getCharm() == 0) {
                helper.setGone(R.id.iv_glamour_level, false);
                helper.setGone(R.id.iv_glamour_level1, false);
            } else {
                helper.setGone(R.id.iv_glamour_level, true);
                helper.setGone(R.id.iv_glamour_level1, true);
                helper.setImageResource(R.id.iv_glamour_level,mRankUtils.getLevelImg(item.getCharm(),1));
                helper.setImageResource(R.id.iv_glamour_level1,mRankUtils.getLevelImg(item.getCharm(),1));
            }
            if (TextUtils.isEmpty(item.getNobleMedal())) {
                helper.setGone(R.id.iv_nobleMedal_level, false);
                helper.setGone(R.id.iv_nobleMedal_level1, false);
            } else {
                helper.setGone(R.id.iv_nobleMedal_level, true);
                helper.setGone(R.id.iv_nobleMedal_level1, true);
                PicUtils.showPic(mContext,helper.getView(R.id.iv_nobleMedal_level),item.getNobleMedal());
                PicUtils.showPic(mContext,helper.getView(R.id.iv_nobleMedal_level1),item.getNobleMedal());
            }
            if (item.getIsVip() == 1) {
                helper.setGone(R.id.iv_vip,true);
                helper.setImageResource(R.id.iv_vip,ResIdUtil.drawable(mContext,"vip"+item.getVipLevel()));
            } else {
                helper.setGone(R.id.iv_vip, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the screen that hosts the list. The position passed in is the adapter
     * position at the time the row was bound.
     */
    public interface OnCallHelloCallBack{
        void onCallHello(int position);
    }
    // 礼物信息
    private SpannableString getGiftMsg(String defaultStr, MsgBean item) {
        // Builds "prefix + sender + ':' + gift-to marker + recipient + ' ' + count + counter +
        // gift name". Example with sender "Ann", recipient "Bo", count 3 and gift "Rose":
        // "Ann:送给Bo 3个Rose". Only two ranges are coloured: the sender with the colon, and the
        // recipient name.
        StringBuilder stringBuilder = new StringBuilder();
        String sendGiftStr = defaultStr;
       String sendK=stringBuilder.append(sendGiftStr).append(item.getSendName()).append(":")
                .append("送给")
                .append(item.getAcceptName()).append(" ").append(item.getGiftCount()).append("个").append(item.getMsg()).toString();
        String subString = sendGiftStr + item.getSendName() + ":";
        int length2 = item.getAcceptName().length();
        SpannableString gift = new SpannableString(sendK);
        // iStart is the length of the prefix, sender and colon: 4 for "Ann:". That covers the
        // first coloured range.
        int iStart = (sendGiftStr + item.getSendName() + ":").length();
        gift.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_88ffffff)), 0, iStart,
                18);
        // The recipient span starts two characters after iStart, skipping the two-character
        // gift-to marker. It ends after the recipient's length: for "Bo" that is 6 to 8.
        gift.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_FFDF8A)), iStart + 2, length2 + subString.length() + 2, 18);
        return gift;
    }

    // 收藏房间信息
    private SpannableString getCollectMsg(MsgBean item) {
        // The text is the sender name, a space and the fixed "favourited the room" phrase. For
        // "Ann" the length is 3 + 1 + 5 = 9.
        StringBuilder stringBuilder = new StringBuilder();
        String sendGiftStr = stringBuilder.append(item.getSendName()).append(" ").append("收藏了房间").toString();
        String subString = item.getSendName();
        SpannableString gift = new SpannableString(sendGiftStr);
        // The first span runs to the name length plus one, so for "Ann" it covers 0 to 4: the name
        // and the separating space.
        int iStart = (item.getSendName() + ":").length();
        gift.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_FFDF8A)), 0, iStart,
                18);
        // The second span starts at the end of the name, so the two colour spans overlap on the
        // separating space. It runs to the end of the text.
        gift.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_88ffffff)), subString.length(), sendGiftStr.length(), 18);
        return gift;
    }

    // 文本消息，颜色随聊天气泡变化
    private SpannableString showTextMsg(String defaultStr, MsgBean item) {
        // The split point sits just after the full-width colon, so for "Ann" with an empty prefix
        // it is 4. Everything before it gets the name colour, and everything after it gets the
        // message colour.
        int vipUserIndex = (defaultStr + item.getSendName() + "：").length();
        StringBuilder stringBuilder2 = new StringBuilder();
        SpannableString gift = new SpannableString(stringBuilder2.append(defaultStr).append(item.getSendName()).append("：").append(item.getMsg()).toString());
        // The bubble mark chooses a colour pair: "qpk1" gives the a9ffdd pair, "qpk2" gives the
        // e0cc43 pair, and any other non-empty mark gives the f6a9ff pair. An empty mark gives the
        // white pair.
        if (!TextUtils.isEmpty(item.getChatBubbleMark())){
            int textColor = R.color.c_f6a9ff_40;
            int textColor2 = R.color.c_f6a9ff_70;
            if ("qpk1".equals(item.getChatBubbleMark())){
                textColor = R.color.c_a9ffdd_40;
                textColor2 = R.color.c_a9ffdd_70;
            }else  if ("qpk2".equals(item.getChatBubbleMark())){
                textColor = R.color.c_e0cc43_40;
                textColor2 = R.color.c_e0cc43_70;
            }
            gift.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, textColor)), 0, vipUserIndex,
                    18);
            gift.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, textColor2)), vipUserIndex, stringBuilder2.toString().length(), 18);
        }else{
            gift.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_ffffff_50)), 0, vipUserIndex,
                    18);
            gift.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_ffffff_70)), vipUserIndex, stringBuilder2.toString().length(), 18);
        }

        return gift;
    }


    private SpannableString showJoinMsg(MsgBean item) {
        // Builds "welcome + two spaces + name + two spaces + enter-room phrase + two spaces". For
        // "Ann" that is 2 + 5 + 8 = 15 characters. The trailing spaces are where setImagespan
        // later places the welcome icon.
        String sendK="  " + item.getSendName();
        String showK = "欢迎" + sendK+"  进入房间  ";
        SpannableString userNikeName = new SpannableString(showK);
        // For a new user, the badge image replaces the first space after the welcome word, at
        // index 2 to 3.
        if (item.getIsNewUser() > 0) {
            ImageSpan imageSpan = getImageSpan(item.getIsNewUser());
            userNikeName.setSpan(imageSpan, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        userNikeName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_ffffff_50)), 0, 2,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The name range starts at 2 and spans sendK, so it includes the two leading spaces: 2 to
        // 7 for "Ann". It is drawn white and bold.
        userNikeName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.txt_ff)), 2, 2+sendK.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        userNikeName.setSpan(styleSpan,2, 2+sendK.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        userNikeName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_ffffff_50)),2+sendK.length(),showK.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return userNikeName;
    }

    private SpannableString showFallowJoinMsg(MsgBean item) {
        // For a new user, three spaces are put before the name so the badge can replace the first
        // one. The name range then starts with those spaces.
        String sendK = "";
        if (item.getIsNewUser() > 0) {
            sendK = "   " + item.getSendName();

        }else {
            sendK = item.getSendName();
        }
        String acceptK = item.getSourceNickname();
        // Example without a badge, with "Ann" and "Bo": "Ann 跟随 Bo  进入房间  ". The offset of 4 below
        // is the length of " 跟随 ": the follow word with one space on each side.
        String showK = sendK+" 跟随 "+acceptK+"  进入房间  ";
        SpannableString userNikeName = new SpannableString(showK);
        if (item.getIsNewUser() > 0) {
            ImageSpan imageSpan = getImageSpan(item.getIsNewUser());
            userNikeName.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        userNikeName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_FFDF8A)), 0, sendK.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The spans alternate gold, grey, gold, grey. For the example that is 0–3, 3–7, 7–9 and
        // 9–end.
        userNikeName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_ffffff_50)), sendK.length(), sendK.length() + 4,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        userNikeName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_FFDF8A)), sendK.length() + 4, sendK.length() + 4 + acceptK.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        userNikeName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_ffffff_50)), sendK.length() + 4 + acceptK.length(), showK.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return userNikeName;
    }

    /**
     * Maps the new-user type to its badge drawable: 1 to icon_new_1 up to 6 to icon_new_6. The
     * callers only call this for types above zero.
     */
    private ImageSpan getImageSpan(int userType) {
        Drawable drawable = null;
        switch (userType){
            case 1:drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_new_1);
                break;
            case 2: drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_new_2);
                break;
            case 3:drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_new_3);
                break;
            case 4:  drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_new_4);
                break;
            case 5: drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_new_5);
                break;
            case 6: drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_new_6);
                break;
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // The left bound of 10 leaves a small gap before the badge within its span width, the same
        // as the welcome icon.
        drawable.setBounds(10, 0, w, h);
        ImageSpan imageSpan1 = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        return imageSpan1;
    }

    //get 红包
    private SpannableString showGetRedBagMsg(MsgBean item) {
        // The text joins four parts: sender plus "at", source nickname plus "'s red envelope", the
        // message, and the amount plus the currency word. Grey and pink alternate on those four
        // parts in that order.
        String sendK=item.getSendName() + "在";
        String acceptK=item.getSendUsernickName() + "的红包里";
        String getRedBag=item.getGetEnvelopeNumber() + "星钻";
        // The span offsets below are cumulative sums of the part lengths, so the message must not
        // be null.
        String showK = sendK+acceptK+item.getMsg()+getRedBag;
        SpannableString userNikeName = new SpannableString(showK);
        userNikeName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_ffffff_50)), 0, sendK.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        userNikeName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_ffe9e)), sendK.length(), sendK.length()+acceptK.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        userNikeName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_ffffff_50)), sendK.length()+acceptK.length(), sendK.length()+acceptK.length()+item.getMsg().length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        userNikeName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_ffe9e)), sendK.length()+acceptK.length()+item.getMsg().length(), showK.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return userNikeName;
    }

    //send moneyredbag
    private SpannableString showSendRedBagMsg(MsgBean item) {
        // The text is the sender, then the message, then "one red envelope". The sender and the
        // closing phrase are pink, and the message between them is grey.
        String sendK=item.getSendName();
        String getRedBag=item.getMsg()+"一个红包";
        String showK = sendK+getRedBag;
        SpannableString userNikeName = new SpannableString(showK);
        userNikeName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_ffe9e)), 0, sendK.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        userNikeName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_ffffff_50)), sendK.length(), sendK.length()+item.getMsg().length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        userNikeName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_ffe9e)), sendK.length()+item.getMsg().length(), showK.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return userNikeName;
    }

    //send randomredbag
    private SpannableString showSendRandomMsg(MsgBean item) {
        // The sender name is pink, and the rest of the message uses the c_6a6b66 colour.
        String sendK=item.getSendName();
        String showK = sendK+item.getMsg();
        SpannableString userNikeName = new SpannableString(showK);
        userNikeName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_ffe9e)), 0, sendK.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        userNikeName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_6a6b66)), sendK.length(), showK.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return userNikeName;
    }

    //半角转换为全角
    public static String ToSBC(String input) {
        // Works on a copy of the characters, so the input string is not changed.
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // An ASCII space becomes the ideographic space U+3000. Its code is not 65248 away from
            // the space's code, so it needs its own case.
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] < '\177') {
                c[i] = (char) (c[i] + 65248);

            }
        }
        return new String(c);
    }

}
