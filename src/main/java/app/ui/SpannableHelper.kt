/*
 * Wraps a String as a Spannable and colors a range of it using a color resource.
 */
package app.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat

/**
 * endIndex defaults to the full length, and EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
 * uncolored.
 */
fun Spannable.setForegroundColor(context: Context, colorRes: Int, startIndex: Int, endIndex: Int = length) {
    setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
}

fun String.toSpannable(): Spannable = SpannableString
    .valueOf(this)
