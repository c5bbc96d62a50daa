/*
 * Converts HTML strings to Spanned text in legacy mode and puts the result on TextViews, from
 * either a string or a string resource.
 */
package app.ui

import android.text.Html
import android.text.Spanned
import android.widget.TextView
import androidx.annotation.StringRes

fun String.htmlToSpanned(): Spanned {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}

@JvmName("htmlToSpannedOf")
fun htmlToSpanned(html: String): Spanned = html.htmlToSpanned()

fun TextView.setHtmlTextRes(@StringRes textResId: Int) {
    text = context.getString(textResId).htmlToSpanned()
}

fun TextView.setHtmlText(text: String?) {
    // A null text leaves the current text unchanged.
    if (text != null) {
        this.text = text.htmlToSpanned()
    }
}
