/*
 * Two-slot gift banner area: each incoming gift message goes to a free slot, to a slot already
 * showing the same sender, gift and receiver combo, or to a FIFO queue when both slots are busy.
 * On a layout pass that changes size, it finds both GiftItemLayout children. On the first such
 * pass it also registers itself as their exit listener with indexes 0 and 1 and builds slide-in
 * and float-out animations from their sizes. A slot's three-second timer calls startOutAnim, which
 * frees that slot, pulls the oldest queued message and sends it back through addGift. addGift
 * needs that first layout done, since it reads the children and the queue created there.
 */
package com.melvifen.by.mvp.view.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.melvifen.by.R;

/**
 * description: 管理两个礼物条目的进出场动画，条目都在展示时缓存后续礼物消息
 */
public class GiftRootLayout extends LinearLayout implements GiftOutAnimListener {

    /**
     * Queue of messages waiting for a free slot; it is created in initAnim, not in the
     * constructors.
     */
    private LiveGiftImpl mLiveGiftMsgs;
    private GiftItemLayout mFirstGiftItem;
    private GiftItemLayout mSecondGiftItem;
    /**
     * Keeps initAnim to a single run, even though later size-changing layouts look the children up
     * again.
     */
    private boolean isAnimPrepare;
    private AnimatorSet mFirstInAnim;
    private AnimatorSet mFirstOutAnim;
    private AnimatorSet mSecondInAnim;
    private AnimatorSet mSecondOutAnim;

    public GiftRootLayout(Context context) {
        super(context);
    }

    public GiftRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftRootLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Waits for a layout pass with a size change and children present, so the widths read in
        // initAnim come from laid-out views.
        if (changed && getChildCount() != 0) {
            mFirstGiftItem = findViewById(R.id.first_gift);
            mSecondGiftItem = findViewById(R.id.second_gift);
            if (!isAnimPrepare) {
                mFirstGiftItem.setGiftOutAnimListener(this, 0);
                mSecondGiftItem.setGiftOutAnimListener(this, 1);
                initAnim();
            }
        }
    }

    private void initAnim() {
        mLiveGiftMsgs = new LiveGiftImpl();
        // Slide-in overshoot: with a width of 300 the banner moves from -300 to 100, past its rest
        // position, and settles at 0.
        int offset = 100;
        final float width = mFirstGiftItem.getWidth();
        float secondWidth = mSecondGiftItem.getWidth();
        // Resting translationY is saved here so each exit can be undone back to it when it ends.
        final float mFirstItemTransY = mFirstGiftItem.getTranslationY();
        final float mSecondItemTransY = mSecondGiftItem.getTranslationY();
        mFirstInAnim = new AnimatorSet();
        mFirstInAnim.setDuration(500);
        mFirstInAnim.setInterpolator(new DecelerateInterpolator());
        mFirstInAnim.playTogether(
                ObjectAnimator.ofFloat(mFirstGiftItem, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(mFirstGiftItem, "translationX", -width, offset, 0f)
        );
        mFirstOutAnim = new AnimatorSet();
        mFirstOutAnim.setDuration(500);
        mFirstOutAnim.setInterpolator(new DecelerateInterpolator());
        // The exit fades out while rising 300 pixels from the saved rest translation.
        mFirstOutAnim.playTogether(
                ObjectAnimator.ofFloat(mFirstGiftItem, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(mFirstGiftItem, "translationY",
                        mFirstItemTransY, mFirstItemTransY - 300f)
        );
        mSecondInAnim = new AnimatorSet();
        mSecondInAnim.setDuration(500);
        mSecondInAnim.setInterpolator(new DecelerateInterpolator());
        mSecondInAnim.playTogether(
                ObjectAnimator.ofFloat(mSecondGiftItem, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(mSecondGiftItem, "translationX", -secondWidth, offset, 0f)
        );
        mSecondOutAnim = new AnimatorSet();
        mSecondOutAnim.setDuration(500);
        mSecondOutAnim.setInterpolator(new DecelerateInterpolator());
        mSecondOutAnim.playTogether(
                ObjectAnimator.ofFloat(mSecondGiftItem, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(mSecondGiftItem, "translationY"
                        , mSecondItemTransY, mSecondItemTransY - 300f)
        );

        mFirstInAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        mSecondInAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        mFirstOutAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restores the rest position and hides the banner, so the next entry starts at the
                // original height.
                mFirstGiftItem.setTranslationY(mFirstItemTransY);
                mFirstGiftItem.setVisibility(INVISIBLE);
            }
        });

        mSecondOutAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mSecondGiftItem.setTranslationY(mSecondItemTransY);
                mSecondGiftItem.setVisibility(INVISIBLE);
            }
        });
        isAnimPrepare = true;
    }

    /**
     * A null message, which startOutAnim passes when the queue is empty, returns at once.
     */
    public void addGift(LiveGiftMsg liveGiftMsg) {
        if (liveGiftMsg == null) {
            return;
        }
        // Slot choice: both free uses the first; one busy first tries a combo on it, else uses the
        // free one; both busy tries each for a combo before queueing. E.g. with only the first
        // showing a rose from user A, the same rose from A to the same receiver updates it and
        // anything else opens the second.
        if ((mFirstGiftItem.getLiveGiftMsg() == null) && (mSecondGiftItem.getLiveGiftMsg() == null)) {
            newGift(mFirstGiftItem, liveGiftMsg);
        } else if ((mFirstGiftItem.getLiveGiftMsg() != null) && (mSecondGiftItem.getLiveGiftMsg() == null)) {
            if (mFirstGiftItem.isSameSenderAndGift(liveGiftMsg)) {
                loadGift(mFirstGiftItem, liveGiftMsg);
            } else {
                newGift(mSecondGiftItem, liveGiftMsg);
            }
        } else if ((mFirstGiftItem.getLiveGiftMsg() == null) && (mSecondGiftItem.getLiveGiftMsg() != null)) {
            if (mSecondGiftItem.isSameSenderAndGift(liveGiftMsg)) {
                loadGift(mSecondGiftItem, liveGiftMsg);
            } else {
                newGift(mFirstGiftItem, liveGiftMsg);
            }
        } else if ((mFirstGiftItem.getLiveGiftMsg() != null) && (mSecondGiftItem.getLiveGiftMsg() != null)) {
            if (mFirstGiftItem.isSameSenderAndGift(liveGiftMsg)) {
                loadGift(mFirstGiftItem, liveGiftMsg);
            } else if (mSecondGiftItem.isSameSenderAndGift(liveGiftMsg)) {
                loadGift(mSecondGiftItem, liveGiftMsg);
            } else {
                saveGift(liveGiftMsg);
            }
        }
    }

    /**
     * Starts the entry animation, then fills the banner, whose setLiveGiftMsg starts its
     * three-second exit timer.
     */
    public void newGift(GiftItemLayout giftItemLayout, LiveGiftMsg liveGiftMsg) {
        if (giftItemLayout == mFirstGiftItem) {
            Log.e("TAG", "1");
            startFirstAnim();
            mFirstGiftItem.setLiveGiftMsg(liveGiftMsg);
        } else {
            Log.e("TAG", "2");
            startSecondAnim();
            mSecondGiftItem.setLiveGiftMsg(liveGiftMsg);
        }
    }

    /**
     * Adds to the slot's combo count and restarts its timer without replaying the entry animation.
     */
    public void loadGift(GiftItemLayout giftItemLayout, LiveGiftMsg liveGiftMsg) {
        if (giftItemLayout == mFirstGiftItem) {
            Log.e("TAG", "1s");
            mFirstGiftItem.updateGiftMsg(liveGiftMsg);
        } else {
            Log.e("TAG", "2s");
            mSecondGiftItem.updateGiftMsg(liveGiftMsg);
        }
    }

    public void saveGift(LiveGiftMsg liveGiftMsg) {
        Log.e("TAG", "保存");
        mLiveGiftMsgs.saveGiftMsg(liveGiftMsg);
    }

    private void startFirstAnim() {
        // Cancel comes first: ending a running exit fires its end listener, which hides the
        // banner, and the visibility set below shows it again.
        mFirstOutAnim.cancel();
        mFirstInAnim.start();
        mFirstGiftItem.setAlpha(1);
        mFirstGiftItem.setVisibility(VISIBLE);
    }

    private void startSecondAnim() {
        mSecondOutAnim.cancel();
        mSecondInAnim.start();
        mSecondGiftItem.setAlpha(1);
        mSecondGiftItem.setVisibility(VISIBLE);
    }

    @Override
    public void startOutAnim(int index) {
        // Dequeues before freeing the slot; a waiting message then goes through addGift with this
        // slot counted as empty, and the exit animation is skipped.
        LiveGiftMsg livegift = this.mLiveGiftMsgs.getGiftMsg();
        Log.e("TAG", "到了这里");
        if (index == 0) {
            mFirstGiftItem.setLiveGiftMsg(null);
            if (livegift == null) {
                mFirstOutAnim.start();
            }
        } else {
            mSecondGiftItem.setLiveGiftMsg(null);
            if (livegift == null) {
                mSecondOutAnim.start();
            }
        }
        // With an empty queue livegift is null and addGift does nothing.
        addGift(livegift);
    }

}
