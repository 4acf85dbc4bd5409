// Stand-in for the text-tag library (com.view.text, TextViewEx.kt -> TextViewExKt), which no registry serves:
// addTag puts a picture (a drawable resource, or one loaded from a URL with Glide) before a TextView's
// text, standing on the line as the TagConfig says, with its right margin. Written from this app's callers.
package com.view.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.view.text.config.Align
import com.view.text.config.TagConfig
import com.view.text.config.Type

fun TextView.addTag(config: TagConfig) {
    val span = TagSpan(config)
    if (config.type == Type.IMAGE && config.imageResource != 0) {
        span.drawable = ContextCompat.getDrawable(context, config.imageResource)
    }
    val tagged = SpannableStringBuilder(" ").append(text ?: "")
    tagged.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = tagged
    if (config.type == Type.URL) {
        Glide.with(context.applicationContext).load(config.imageUrl).into(object : CustomTarget<Drawable>(
            if (config.width > 0) config.width else Target.SIZE_ORIGINAL,
            if (config.height > 0) config.height else Target.SIZE_ORIGINAL
        ) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                span.drawable = resource
                // lays the text out again around the loaded picture
                text = text
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}

private class TagSpan(private val config: TagConfig) : ReplacementSpan() {

    var drawable: Drawable? = null
        set(value) {
            value?.setBounds(0, 0, if (config.width > 0) config.width else value.intrinsicWidth,
                if (config.height > 0) config.height else value.intrinsicHeight)
            field = value
        }

    private val width get() = if (config.width > 0) config.width else drawable?.bounds?.width() ?: 0
    private val height get() = if (config.height > 0) config.height else drawable?.bounds?.height() ?: 0

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null && height > 0) {
            val font = paint.fontMetricsInt
            if (config.align == Align.BASELINE) {
                fm.ascent = minOf(font.ascent, -height)
                fm.descent = font.descent
            } else {
                val middle = (font.ascent + font.descent) / 2
                fm.ascent = minOf(font.ascent, middle - height / 2)
                fm.descent = maxOf(font.descent, middle + height - height / 2)
            }
            fm.top = minOf(font.top, fm.ascent)
            fm.bottom = maxOf(font.bottom, fm.descent)
        }
        return width + config.marginRight
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        val picture = drawable ?: return
        val font = paint.fontMetricsInt
        val pictureHeight = picture.bounds.height()
        val dy = if (config.align == Align.BASELINE) y - pictureHeight
        else y + (font.ascent + font.descent) / 2 - pictureHeight / 2
        canvas.save()
        canvas.translate(x, dy.toFloat())
        picture.draw(canvas)
        canvas.restore()
    }
}
