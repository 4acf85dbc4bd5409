// Stand-in for the spannable library (com.drake.spannable), which no registry serves: put spans on text and
// on the matches of a string in it. Written from this app's callers.
package com.drake.spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

/** The text with the span from start to end. */
fun CharSequence.setSpan(what: Any?, start: Int, end: Int, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val builder = SpannableStringBuilder(this)
    if (what != null) builder.setSpan(what, start, end, flags)
    return builder
}

/**
 * Each match of oldValue gets what replacement gives for it: text takes the match's place, a span (or an
 * array or list of spans) goes on the match, null leaves it as it is.
 */
fun CharSequence.replaceSpan(
    oldValue: String,
    ignoreCase: Boolean = false,
    replacement: MatchResult.() -> Any?
): CharSequence {
    val options = if (ignoreCase) setOf(RegexOption.IGNORE_CASE, RegexOption.LITERAL) else setOf(RegexOption.LITERAL)
    val builder = SpannableStringBuilder(this)
    // from the last match back, so the earlier ranges stay where they were
    for (match in Regex(oldValue, options).findAll(this).toList().asReversed()) {
        val start = match.range.first
        val end = match.range.last + 1
        when (val result = match.replacement()) {
            null -> Unit
            is CharSequence -> builder.replace(start, end, result)
            is Array<*> -> result.forEach { builder.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            is List<*> -> result.forEach { builder.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            else -> builder.setSpan(result, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}
