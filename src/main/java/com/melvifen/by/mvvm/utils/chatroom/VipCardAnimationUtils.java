/*
 * Shows a queue of image URLs as cards, one after another. Each card is drawn rounded into
 * imageView, resized to the bitmap's aspect ratio, and spun once. It is then held for three
 * seconds and shrunk to nothing while sliding onto hideView's position. addImageUr appends a URL
 * and starts the chain only when no card is showing. The head of imgs is the card on screen; it is
 * removed when its shrink ends, which either starts the next card or, with the queue empty, resets
 * through cleanView.
 */
package com.melvifen.by.mvvm.utils.chatroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.GlideApp;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.Rotate3dAnimation;

import java.util.ArrayList;
import java.util.List;

public class VipCardAnimationUtils {

    private ImageView imageView;
    private View hideView;
    /**
     * rotation, mAnimationSet and holdRunnable are kept as fields so cleanView can cancel the
     * spin, the shrink set and the pending hold step.
     */
    private Rotate3dAnimation rotation;
    private AnimationSet mAnimationSet;
    private Runnable holdRunnable;
    private List<String> imgs;
    private boolean isShowVipCard;
    private Context mContext;

    /**
     * This constructor creates its own ImageView, which is not attached to any layout, and leaves
     * hideView null.
     */
    public VipCardAnimationUtils(Context context) {
        this.mContext = context;
        this.imgs = new ArrayList<>();
        this.imageView = new ImageView(mContext);
    }

    /**
     * imageView must carry ConstraintLayout.LayoutParams, because the load callback casts them.
     * hideView is the position each card moves to.
     */
    public VipCardAnimationUtils(Context context, ImageView imageView, View hideView) {
        this.mContext = context;
        this.imgs = new ArrayList<>();
        this.imageView = imageView;
        this.hideView = hideView;
    }

    public void addImageUr(String image) {
        imgs.add(image);
        // The flag, not the size check, decides: a URL added while a card is showing only waits in
        // imgs.
        if (imgs.size() > 0 && !isShowVipCard) {
            loadAnimation(hideView, imgs.get(0));
        }
    }

    private void loadAnimation(View element, String image) {
        isShowVipCard = true;
        RequestManager requestManager = GlideApp.with(mContext);
        // The same URL is loaded twice. PicUtils draws the rounded picture into imageView, while
        // the Glide bitmap below is used only for its dimensions.
        PicUtils.showPicWithRound(BanyouApplication.getInstance(), imageView, image, 10, 0);
        requestManager
                .asBitmap()
                .load(image)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                        // Height comes from the width already in the params, before width is
                        // replaced by dp_300. With a width of 600 and a 400x200 bitmap, height
                        // becomes 600*200/400 = 300.
                        params.height = (int) (params.width * resource.getHeight() * 1f / resource.getWidth());
                        params.width = (int) mContext.getResources().getDimension(R.dimen.dp_300);
                        imageView.setLayoutParams(params);
                        // Posted so the view's width and height reflect the new layout params
                        // before the rotation center is computed.
                        imageView.post(new Runnable() {
                            @Override
                            public void run() {
                                final float centerX = imageView.getWidth() / 2.0f;
                                final float centerY = imageView.getHeight() / 2.0f;
                                // One full 0 to 360 turn about the laid-out center, linear, over
                                // one second; fillAfter keeps the final transform.
                                rotation = new Rotate3dAnimation(mContext, 0, 360, centerX, centerY, 0.0f, false);
                                rotation.setDuration(1000);
                                rotation.setInterpolator(new LinearInterpolator());
                                rotation.setFillAfter(true);
                                imageView.startAnimation(rotation);
                                imageView.setVisibility(View.VISIBLE);
                                rotation.setAnimationListener(new Animation.AnimationListener() {

                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        // Stored so cleanView can remove it if the card is
                                        // dismissed during the three-second hold.
                                        holdRunnable = new Runnable() {
                                            @Override
                                            public void run() {
                        // Each translation delta is the target position minus the card position.
                        // With imageView.x at 100 and element.x at 40, the card moves 60px left
                        // while it shrinks.
                        setAnimation(0, -(imageView.getX() - element.getX()), 0, -(imageView.getY() - element.getY()), 1500);
                                            }
                                        };
                                        imageView.postDelayed(holdRunnable, 3000);
                                    }
                                });
                            }
                        });
                    }
                });
    }

    private void setAnimation(float fromX, float toX, float fromY, float toY, long duration) {
        Animation translateAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
        translateAnimation.setDuration(duration);
        // Scales from full size to zero around the view's center, running in parallel with the
        // translation for the same duration.
        Animation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(duration);
        // Passing false means the set does not impose a shared interpolator on its children.
        mAnimationSet = new AnimationSet(false);
        mAnimationSet.addAnimation(scaleAnimation);
        mAnimationSet.setFillAfter(false);
        mAnimationSet.addAnimation(translateAnimation);
        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The card is hidden when the shrink ends; because fillAfter is false, the shrunk
                // transform is not kept.
                imageView.setVisibility(View.GONE);
                // The next card passes hideView as element, so it also moves toward hideView.
                if (imgs.size() > 0) {
                    imgs.remove(0);
                    if (imgs.size() > 0) {
                        loadAnimation(hideView, imgs.get(0));
                    } else {
                        isShowVipCard = false;
                        cleanView();
                    }
                }
            }
        });
        imageView.startAnimation(mAnimationSet);
    }


    public void cleanView() {
        imgs.clear();
        isShowVipCard = false;
        if (rotation != null) {
            rotation.cancel();
        }
        if (mAnimationSet != null){
            mAnimationSet.cancel();
        }
        // Removing the hold step stops a pending shrink from running after cleanup.
        if (holdRunnable != null) {
            imageView.removeCallbacks(holdRunnable);
        }
        // Clears the picture and detaches any animation from the view.
        imageView.setImageDrawable(null);
        imageView.setAnimation(null);
    }
}
