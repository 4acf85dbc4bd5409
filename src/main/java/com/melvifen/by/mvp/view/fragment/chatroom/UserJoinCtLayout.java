/*
 * Shows a slide-in notice for a chat-room audience member who joins. join() puts the member's name
 * in the item and slides it up from below over 500 ms. When that slide ends, sendOutMsg clears any
 * pending post on mHandler and schedules out() 2000 ms later, which slides the item back down and
 * hides it. Both animator sets are built lazily on first use and then reused.
 */
package com.melvifen.by.mvp.view.fragment.chatroom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_data.bean.CtAudienceInfo;
import com.melvifen.by.R;

public class UserJoinCtLayout extends FrameLayout {

    /**
     * Created on the first join() or out() call. Their start and end offsets come from the item's
     * translationY and height at that moment, and later calls never recompute them.
     */
    private AnimatorSet joinAnim;
    private AnimatorSet outAnim;
    /**
     * Join notice item container.
     */
    private RelativeLayout mJoinItem;
    private TextView mTvUserName;

    /**
     * Only delays the slide-out. Handler() binds to the looper of the thread that constructs this
     * view.
     */
    private Handler mHandler = new Handler();
    /**
     * A single shared instance, so the delayed slide-out is one reusable task.
     */
    private Runnable mRunnable = this::out;

    public UserJoinCtLayout(Context context) {
        super(context);
        initView();
    }

    public UserJoinCtLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UserJoinCtLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        XMLParseInstrumentation.inflate(getContext(), R.layout.custom_join_ct, this);
        mJoinItem = findViewById(R.id.rl_join_item);
        mTvUserName = findViewById(R.id.user_name);
        // INVISIBLE rather than GONE keeps the item in layout, so getHeight() can report a real
        // height when the animations are built.
        mJoinItem.setVisibility(INVISIBLE);
    }

    private void initJoinAnim() {
        joinAnim = new AnimatorSet();

        // Animation should start from out of screen , so it cant be seen actually.
        float offsetY = mJoinItem.getTranslationY();
        // Example: height 120 and translationY 0 give a slide from 120 to 0. If the item has not
        // been laid out yet, its height is 0 and start equals end.
        float joinStartOffset = mJoinItem.getHeight() + offsetY;
        float joinEndOffset = offsetY;

        joinAnim.setDuration(500);
        joinAnim.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator join = ObjectAnimator.ofFloat(mJoinItem, "translationY",
                new float[]{joinStartOffset, joinEndOffset});
        joinAnim.playTogether(join);
        joinAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mJoinItem.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Every completed slide-in arms the automatic slide-out.
                sendOutMsg();
            }
        });
    }

    private void initOutAnim() {
        outAnim = new AnimatorSet();

        // Animation ends out of screen, so it cant be seen actually.
        float offsetY = mJoinItem.getTranslationY();
        float outStartOffset =  offsetY;
        // Mirror of the join offsets: with height 120 and translationY 0 it slides from 0 to 120.
        float outEndOffset = offsetY + mJoinItem.getHeight();
        outAnim.setDuration(500);
        outAnim.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator out = ObjectAnimator.ofFloat(mJoinItem, "translationY",
                new float[]{outStartOffset, outEndOffset});
        outAnim.playTogether(out);
        outAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mJoinItem.setVisibility(INVISIBLE);
            }
        });
    }

    public void join(CtAudienceInfo ctAudienceInfo) {
        // The set is built even when the info is null, so the offsets are captured on the very
        // first call.
        if (joinAnim == null) {
            initJoinAnim();
        }
        if (ctAudienceInfo == null) {
            return;
        }
        mTvUserName.setText(ctAudienceInfo.name);
        // Both sets drive translationY on the same view. Cancelling a running set also fires its
        // onAnimationEnd listener.
        if (outAnim != null) {
            outAnim.cancel();
        }
        // Cancelling before start makes a repeated join restart from the hidden offset instead of
        // ignoring the call.
        joinAnim.cancel();
        joinAnim.start();
    }

    private void out() {
        if (outAnim == null) {
            initOutAnim();
        }
        outAnim.start();
    }

    private void sendOutMsg() {
        // Clearing everything on mHandler keeps at most one delayed slide-out queued.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(mRunnable, 2000);
    }
}
