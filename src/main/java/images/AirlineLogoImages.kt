package images

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import baseurl.BaseUrlConfigProvider
import com.bumptech.glide.Glide
import place.AirlineCode

/**
 * Loads the airline's logo from the static host, at the path that AirlineLogoProvider builds:
 * {host}images/inline/air-logos/{CODE}.png. While it loads, or when it can't be had, the view
 * shows plain grey. The Application gives the host (BaseUrlConfigProvider).
 */
fun ImageView.loadAirlineLogo(code: AirlineCode) {
    val host = (context.applicationContext as BaseUrlConfigProvider).baseUrlConfig.staticApiHost.url
    Glide.with(this)
        .load("${host}images/inline/air-logos/${code.normalized()}.png")
        .placeholder(ColorDrawable(LOGO_PLACEHOLDER_COLOR))
        .error(ColorDrawable(LOGO_PLACEHOLDER_COLOR))
        .into(this)
}

private const val LOGO_PLACEHOLDER_COLOR = 0xFFCFD8DC.toInt()
