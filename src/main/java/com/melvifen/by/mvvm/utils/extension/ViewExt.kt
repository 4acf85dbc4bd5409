package com.melvifen.by.mvvm.utils.extension

import android.content.res.Resources
import android.graphics.Rect
import android.os.SystemClock
import android.view.TouchDelegate
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * View helpers used by the Kotlin screens and pops: visibility, clicks, sizes and colours.
 */

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Clicks of this view, keeping only the first one in each [windowDuration] milliseconds.
 */
fun View.throttleClicks(windowDuration: Long = 1000): Observable<Unit> =
    Observable.create<Unit> { emitter ->
        setOnClickListener { if (!emitter.isDisposed) emitter.onNext(Unit) }
        emitter.setCancellable { setOnClickListener(null) }
    }.throttleFirst(windowDuration, TimeUnit.MILLISECONDS)

/**
 * Plain click listener. With a [scope] the action runs inside it, so nothing runs once the
 * scope (for example the screen's lifecycleScope) is cancelled.
 */
fun <T : View> T.click(scope: CoroutineScope? = null, action: (T) -> Unit) {
    setOnClickListener {
        if (scope == null) action(this) else scope.launch { action(this@click) }
    }
}

/**
 * Like [click], but a click within [delay] milliseconds of the last handled one is ignored.
 */
fun <T : View> T.clickTrigger(scope: CoroutineScope? = null, delay: Long = 600, action: (T) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= delay) {
            lastClick = now
            if (scope == null) action(this) else scope.launch { action(this@clickTrigger) }
        }
    }
}

/**
 * Grows the touch area of this view by [size] pixels on each side, through its parent's
 * TouchDelegate, once the view is laid out.
 */
fun View.expandTouchArea(size: Int = dp2px(10)) {
    val parentView = parent as? View ?: return
    parentView.post {
        val rect = Rect()
        getHitRect(rect)
        rect.inset(-size, -size)
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}

fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * This many dp in pixels, as the type the caller needs: an Int (rounded) or a Float (exact).
 */
@JvmName("intDp2px")
inline fun <reified T : Number> Int.dp2px(): T {
    val px = this * Resources.getSystem().displayMetrics.density
    return when (T::class) {
        Float::class -> px as T
        Double::class -> px.toDouble() as T
        else -> (px + 0.5f).toInt() as T
    }
}

/**
 * A colour of the app's resources, read through the application context.
 */
fun getResColor(@ColorRes id: Int): Int =
    ContextCompat.getColor(com.blankj.utilcode.util.Utils.getApp(), id)
