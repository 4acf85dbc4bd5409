/*
 * Tells a single tap from a double tap using a 500 ms window. onTouchEvent counts ACTION_DOWN
 * events and posts a delayed message to a handler that holds the layout weakly. A second tap
 * inside the window draws a heart at the touch point and fires onLikeListener, while a lone tap
 * fires onPauseListener once the window expires. Each heart is a child ImageView that pops, fades
 * while rising, and then removes itself.
 */
package com.melvifen.by.mvp.view.fragment.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation
import com.melvifen.by.R
import java.lang.ref.WeakReference
import java.util.Random

/**
 * @Description:     双击点赞
 */
class LikeLayout : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * A single Drawable is shared by every heart, and its intrinsic size sets each heart's layout
     * size and position.
     */
    private val icon: Drawable = resources.getDrawable(R.drawable.ic_heart, null)
    /**
     * Built with the no-argument Handler constructor, so it posts to the Looper of the thread that
     * constructs the view.
     */
    private val mHandler = LikeLayoutHandler(this)
    private var mClickCount = 0
    public var onLikeListener: () -> Unit = {}
    public var onPauseListener: () -> Unit = {}

    init {
        // Hearts scaled up to 2x or moved by translationY are not clipped to their own bounds.
        clipChildren = false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    val x = it.x
                    val y = it.y
                    mClickCount++
                    mHandler.removeCallbacksAndMessages(null)
                    // Any second or later tap inside the window is a like. For example, three
                    // quick taps give two hearts and two onLikeListener calls.
                    if (mClickCount >= 2) {
                        addHeartView(x, y)
                        onLikeListener.invoke()
                        mHandler.sendEmptyMessageDelayed(HANDLER_PAUSE, 500)
                    } else {
                        // If no second tap comes within 500 ms, pauseClick fires the single-tap
                        // listener.
                        mHandler.sendEmptyMessageDelayed(HANDLER_LIKE, 500)
                    }
                }
            }
        }
        return true
    }

    private fun pauseClick() {
        if (mClickCount == 1)
            onPauseListener.invoke()
        mClickCount = 0
    }

    /**
     * Clears the count and cancels pending timers, so a tap still waiting on its window fires no
     * listener.
     */
    fun onPause() {
        mClickCount = 0
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun addHeartView(x: Float, y: Float) {
        val params = LayoutParams(icon.intrinsicWidth, icon.intrinsicHeight)
        // Centers the heart horizontally on the touch point with its bottom edge there. For a
        // 100x100 icon tapped at (300, 400), the margins are left 250 and top 300.
        params.leftMargin = (x - icon.intrinsicWidth / 2).toInt()
        params.topMargin = (y - icon.intrinsicHeight).toInt()

        val img = ImageView(context)
        img.scaleType = ImageView.ScaleType.MATRIX
        val matrix = Matrix()
        // postRotate without a pivot rotates the image about its top-left corner.
        matrix.postRotate(getRandomRotate()) //图片进行随机旋转
        img.imageMatrix = matrix
        img.setImageDrawable(icon)
        img.layoutParams = params

        addView(img)

        val showAnimSet = getShowAnimSet(img)
        val hideAnimSet = getHideAnimSet(img)

        // The pop runs first (scale 1.2 to 1.0 over 100 ms), and its end starts the hide set. The
        // hide set's end removes the ImageView.
        showAnimSet.start()
        showAnimSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                hideAnimSet.start()
            }
        })
        hideAnimSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                removeView(img)
            }
        })
    }

    private fun getShowAnimSet(view: ImageView): AnimatorSet {
        val showScaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 1.0f)
        val showScaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 1.0f)
        val mShowAnimatorSet = AnimatorSet()
        mShowAnimatorSet.playTogether(showScaleXAnim, showScaleYAnim)
        mShowAnimatorSet.duration = 100
        return mShowAnimatorSet
    }

    private fun getHideAnimSet(view: ImageView): AnimatorSet {
        // The hide set, run over 500 ms, fades the heart to 0.1 alpha, grows it to 2x and raises
        // it 150 pixels.
        val hideAlphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.1f)
        val hideScaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 2.0f)
        val hideScaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 2.0f)
        val hideTranslateYAnim = ObjectAnimator.ofFloat(view, "translationY", 0f, -150f)
        val hideAnimatorSet = AnimatorSet()
        hideAnimatorSet.playTogether(hideAlphaAnim, hideScaleXAnim, hideScaleYAnim, hideTranslateYAnim)
        hideAnimatorSet.duration = 500
        return hideAnimatorSet
    }

    private fun getRandomRotate(): Float {
        // Gives whole degrees from -10 to 9.
        return (Random().nextInt(20) - 10).toFloat()
    }

    companion object {
        const val HANDLER_LIKE = 0
        const val HANDLER_PAUSE = 1

        private class LikeLayoutHandler : Handler {
            /**
             * Held weakly, so a queued message does not keep the layout alive. Once the reference
             * is cleared, the message does nothing.
             */
            private val mView: WeakReference<LikeLayout>

            constructor(view: LikeLayout) {
                mView = WeakReference(view)
            }

            override fun handleMessage(msg: Message) {
                AsynchronousInstrumentation.handlerMessageBegin(this, msg)
                super.handleMessage(msg)
                when (msg.what) {
                    HANDLER_LIKE -> {
                        val layout = mView.get()
                        layout?.pauseClick()
                    }
                    HANDLER_PAUSE -> {
                        val layout = mView.get()
                        layout?.onPause()
                    }
                }
                AsynchronousInstrumentation.handlerMessageEnd()
            }
        }
    }


}
