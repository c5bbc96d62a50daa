package logos

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide

/**
 * Airline logos for a segment: the marketing airline's logo and, when the flight is operated by
 * another airline, that airline's logo beside it. Each logo shows its background colour while it
 * loads or when it can't be had.
 */
object LogoLoader {

    fun loadAirlineLogo(
        logoUrl: String,
        backgroundColor: Int,
        logoView: ImageView,
        secondLogoUrl: String?,
        secondBackgroundColor: Int,
        secondLogoView: ImageView,
    ) {
        load(logoUrl, backgroundColor, logoView)
        // Without an operating carrier of its own there is no second logo.
        secondLogoView.isVisible = secondLogoUrl != null
        if (secondLogoUrl != null) {
            load(secondLogoUrl, secondBackgroundColor, secondLogoView)
        } else {
            Glide.with(secondLogoView).clear(secondLogoView)
        }
    }

    private fun load(url: String, backgroundColor: Int, view: ImageView) {
        Glide.with(view)
            .load(url)
            .placeholder(ColorDrawable(backgroundColor))
            .error(ColorDrawable(backgroundColor))
            .into(view)
    }
}

/** The same, as the segment views call it. */
fun loadAirlineLogo(
    logoUrl: String,
    backgroundColor: Int,
    logoView: ImageView,
    secondLogoUrl: String?,
    secondBackgroundColor: Int,
    secondLogoView: ImageView,
) = LogoLoader.loadAirlineLogo(logoUrl, backgroundColor, logoView, secondLogoUrl, secondBackgroundColor, secondLogoView)
