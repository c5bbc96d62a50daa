/*
 * A web view whose background is set at creation to the color resolved for the app's background
 * color resource.
 */
package ru.zenvinex.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.common.text.ColorRes
import colors.ColorResolver

class ColoredWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(ColorResolver.resolve(context, ColorRes.BACKGROUND))
    }
}
