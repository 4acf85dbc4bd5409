/*
 * Plays queued one-shot SVGA level-up banners inside parentView, one prompt at a time.
 * addRoomGiftMsg appends a prompt and starts playback only when nothing is showing. The head of
 * the list is the prompt on screen, and it is removed only when its animation finishes; the next
 * prompt then starts one second later. showGlamourUpgradeSvga picks an asset and rank by prompt
 * type, decodes the asset, fills its text and image slots from the prompt, and plays it in one
 * lazily created view. cleanView empties the queue and detaches the view, leaving the list null.
 */
package com.melvifen.by.mvvm.utils.chatroom;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.openrum.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.utils.ScreenUtil;
import com.p.component_data.bean.LevelUpgradePromptUserBean;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.mvvm.utils.BitmapUtils;
import com.melvifen.by.mvvm.utils.GlideApp;
import com.melvifen.by.mvvm.utils.RankUtils;
import com.melvifen.by.widget.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class UserChatRoomLevelUPAnimationUtils extends BaseAnimotion {

    private FrameLayout parentView;
    private SVGAImageView svgaImageView;
    /**
     * Pending prompts in arrival order; index 0 is the one playing or about to play. cleanView
     * sets this to null.
     */
    private List<LevelUpgradePromptUserBean> levelUpgradePromptUserBeans = null;
    /**
     * True from the moment a prompt is dispatched until its animation finishes, so addRoomGiftMsg
     * never starts a second prompt over a running one.
     */
    private boolean isShowLevelUpgrade;
    private Activity mContext;
    private RankUtils mRankUtils;

    public UserChatRoomLevelUPAnimationUtils(Activity mContext, FrameLayout parentView) {
        this.mContext = mContext;
        this.levelUpgradePromptUserBeans = new ArrayList<>();
        this.parentView = parentView;
    }


    public void addRoomGiftMsg(LevelUpgradePromptUserBean levelUpgradePromptUserBean) {
        levelUpgradePromptUserBeans.add(levelUpgradePromptUserBean);
        // The size check always holds right after the add, so the flag alone decides. If two
        // prompts arrive back to back, the first starts and the second only waits in the list.
        if (levelUpgradePromptUserBeans.size() > 0 && !isShowLevelUpgrade) {
            showGlamourUpgradeSvga(levelUpgradePromptUserBeans.get(0));
        }
    }

    private void showGlamourUpgradeSvga(LevelUpgradePromptUserBean levelUpgradePromptUserBean) {
        if (mContext == null) {
            return;
        }
        // The view is built once and reused for every prompt: full screen width by 270dp, playing
        // a single loop each time.
        if (svgaImageView == null) {
            svgaImageView = new SVGAImageView(mContext);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtil.getScreenWidth(mContext), DensityUtils.dp2px(mContext, 270));
            svgaImageView.setLoops(1);
            svgaImageView.setLayoutParams(layoutParams);
            parentView.addView(svgaImageView);
        }
        isShowLevelUpgrade = true;
        SVGAParser parser = new SVGAParser(mContext);
        String svga = "ml.svga";
        if (mRankUtils == null){
            mRankUtils = new RankUtils(BanyouApplication.getInstance());
        }
        RankUtils.RankImageAndColor level;
        // Type 1 uses the cf asset with getLevel under rank kind 0. Any other type keeps the ml
        // asset with getCharmLevel under rank kind 1. The level icon below repeats the same
        // choice.
        if (levelUpgradePromptUserBean.getType() == 1) {
            level = mRankUtils.getLevel(levelUpgradePromptUserBean.getLevel(), 0);
            svga = "cf.svga";
        } else {
            level = mRankUtils.getLevel(levelUpgradePromptUserBean.getCharmLevel(), 1);
        }
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                svgaImageView.clear();
                isShowLevelUpgrade = false;
                // The finished prompt is the head, so removing index 0 drops it. The next prompt
                // stays at the head until its own animation ends.
                if (levelUpgradePromptUserBeans != null && !levelUpgradePromptUserBeans.isEmpty()) {
                    levelUpgradePromptUserBeans.remove(0);
                    if (!levelUpgradePromptUserBeans.isEmpty()) {
                        svgaImageView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The list is checked again because cleanView may have cleared or
                                // nulled it during the one-second delay.
                                if (levelUpgradePromptUserBeans != null && !levelUpgradePromptUserBeans.isEmpty()) {
                                    showGlamourUpgradeSvga(levelUpgradePromptUserBeans.get(0));
                                }
                            }
                        }, 1000);
                    }
                }
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
        // Effectively final copy of the chosen rank, so the parser callback can read it.
        RankUtils.RankImageAndColor finalLevel = level;
        parser.decodeFromAssets(svga, new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {

            }

            @Override
            public void onComplete(SVGAVideoEntity entity) {
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                TextPaint paint = new TextPaint();
                paint.setColor(Color.WHITE);
                paint.setTextSize(30);

                TextPaint paint1 = new TextPaint();
                paint1.setColor(Color.WHITE);
                paint1.setTextSize(40);
                StringBuilder builder = new StringBuilder();
                // The first text slot is the description, then the rank's subRank, then the level
                // suffix character.
                builder.append(levelUpgradePromptUserBean.getDescription()).append(finalLevel.subRank).append("级");
                dynamicEntity.setDynamicText(new StaticLayout(builder, paint, builder.length(), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false), "shengjimingcheng");
                StringBuilder builder1;
                // Nicknames longer than five characters keep only their first five, so ABCDEFG
                // becomes ABCDE.
                if (levelUpgradePromptUserBean.getNickName().length() > 5) {
                    builder1 = new StringBuilder(levelUpgradePromptUserBean.getNickName().substring(0, 5));
                } else {
                    builder1 = new StringBuilder(levelUpgradePromptUserBean.getNickName());
                }
                dynamicEntity.setDynamicText(new StaticLayout(builder1, paint1, builder1.length(), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false), "yonghunicheng");
                if (mContext != null) {
                    if (!mContext.isFinishing() && !mContext.isDestroyed()) {
                        // The avatar loads asynchronously and is set on the same dynamic entity
                        // handed to the drawable below, so it can arrive after playback has begun.
                        // No load is started once the activity is finishing or destroyed.
                        GlideApp.with(mContext)
                                .asBitmap()
                                .load(levelUpgradePromptUserBean.getHeadPortrait())
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        dynamicEntity.setDynamicImage(BitmapUtils.circleBitmap(BitmapUtils.compressImage(resource)), "touxiang");
                                    }
                                });
                    }
                }



                // The level icon slot is filled only for a positive level of the matching type;
                // otherwise it is left unset.
                if (levelUpgradePromptUserBean.getType() == 1) {
                    if (levelUpgradePromptUserBean.getLevel() > 0) {
                        dynamicEntity.setDynamicImage(BitmapFactoryInstrumentation.decodeResource(mContext.getResources(), mRankUtils.getLevelImg(levelUpgradePromptUserBean.getLevel(),0), null), "dengjitubiao");
                    }
                } else {
                    if (levelUpgradePromptUserBean.getCharmLevel() > 0) {
                        dynamicEntity.setDynamicImage(BitmapFactoryInstrumentation.decodeResource(mContext.getResources(), mRankUtils.getLevelImg(levelUpgradePromptUserBean.getCharmLevel(),1), null), "dengjitubiao");
                    }
                }

                // The field is null here if cleanView ran while the asset was decoding. A view
                // created at that point is not added to parentView.
                if (svgaImageView == null) {
                    svgaImageView = new SVGAImageView(mContext);
                }

                SVGADrawable drawable = new SVGADrawable(entity, dynamicEntity);
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.startAnimation();
            }
        }, null);
    }


    /**
     * Does nothing once the list is already null, so repeated calls return at once.
     */
    public void cleanView() {
        if (levelUpgradePromptUserBeans != null) {
            levelUpgradePromptUserBeans.clear();
            // The view only exists once an animation has been shown
            if (svgaImageView != null) {
                // Stops playback, detaches the view from parentView and drops the reference.
                svgaImageView.stopAnimation();
                svgaImageView.clear();
                parentView.removeView(svgaImageView);
                svgaImageView = null;
            }
            levelUpgradePromptUserBeans = null;
        }
    }
}
