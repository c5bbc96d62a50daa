/*
 * Builds a string resource with a drawable icon shown at its end.
 */
package app.spans

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat

fun Context.textWithIcon(
    stringResId: Int,
    drawableResId: Int,
): Spannable = SpannableString.valueOf(
    getString(stringResId) + " ",
).apply {
    ContextCompat.getDrawable(this@textWithIcon, drawableResId)?.apply {
        // The icon is drawn at its intrinsic size.
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)

        // The range covers only the appended space; for example, "Pay " has length 4, so the icon
        // replaces index 3. If the drawable is null, only the space remains.
        setSpan(
            ImageSpan(this, DynamicDrawableSpan.ALIGN_BOTTOM),
            length - 1,
            length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE,
        )
    }
}
