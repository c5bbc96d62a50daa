package app.images

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.core.R
import baseurl.BaseUrlConfigProvider
import place.AirlineCode
import rail.routing.CarrierCode

/** The static host that carrier logos are loaded from; the Application gives it (BaseUrlConfigProvider). */
fun logoBaseUrl(context: Context): String =
    (context.applicationContext as BaseUrlConfigProvider).baseUrlConfig.staticApiHost.url

/** A carrier's logo on the static host, at the same path as images.loadAirlineLogo loads it from. */
fun logoUrl(baseUrl: String, code: CarrierCode): String =
    "${baseUrl}images/inline/air-logos/${AirlineCode.normalize(code.value)}.png"

/** Plain grey while a logo loads. */
fun logoPlaceholder(context: Context): Drawable = ColorDrawable(LOGO_PLACEHOLDER_COLOR)

/** The logo's border width in pixels, for Glide's bitmap transformations. */
fun logoBorderWidthPx(resources: Resources): Float = resources.getDimension(R.dimen.logo_border_width)

private const val LOGO_PLACEHOLDER_COLOR = 0xFFCFD8DC.toInt()
