package textstyle

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Styles over the whole text of a debug panel label.
 */
fun Spannable.bold() {
    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Greys the text out: the label of a value that is not the config's.
 */
fun Spannable.dimmed() {
    setSpan(ForegroundColorSpan(Color.GRAY), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * What a feature's label starts with: the application's name and a space.
 */
fun Context.contextPrefix(): CharSequence = "${applicationInfo.loadLabel(packageManager)} "
