package airlines

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Puts airline logos into their image views: the logo's picture from its URL, over the airline's
 * colour while it loads or when it can't be had.
 */
object AirlineLogoLoader {

    /**
     * Loads the marketing airline's logo, and the operating airline's into its own view when there
     * is one; without one that view is cleared.
     */
    fun load(
        airlineLogoUrl: String,
        backgroundColor: Int,
        airlineLogo: ImageView,
        operatingLogoUrl: String?,
        operatingBackgroundColor: Int,
        operatingLogo: ImageView,
    ) {
        loadInto(airlineLogo, airlineLogoUrl, backgroundColor)
        if (operatingLogoUrl != null) {
            loadInto(operatingLogo, operatingLogoUrl, operatingBackgroundColor)
        } else {
            Glide.with(operatingLogo).clear(operatingLogo)
            operatingLogo.setImageDrawable(null)
        }
    }

    private fun loadInto(view: ImageView, url: String, color: Int) {
        Glide.with(view)
            .load(url)
            .placeholder(ColorDrawable(color))
            .error(ColorDrawable(color))
            .into(view)
    }
}
