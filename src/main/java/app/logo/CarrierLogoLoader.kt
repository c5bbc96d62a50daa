package app.logo

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.core.view.isVisible
import app.core.R
import app.images.logoBaseUrl
import app.images.logoBorderWidthPx
import app.images.logoPlaceholder
import app.images.logoUrl
import app.transform.AirlineLogoTransformation
import app.transform.CarrierLogoTransformation
import app.transform.LogoTransformation
import com.bumptech.glide.Glide
import rail.routing.CarrierCode

/**
 * Puts carrier logos into the image views of a search result, as SearchVariantLogoRow draws them
 * in Compose: the railway logo for a train, or the marketing airline's logo over the operating one.
 */
object CarrierLogoLoader {

    /** The railway's own logo, ringed in [trainColor]. */
    fun showRzd(context: Context, trainColor: Int, logo: ImageView) {
        Glide.with(logo).clear(logo)
        logo.setImageResource(R.drawable.ic_railway_logo)
        logo.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setStroke(logoBorderWidthPx(context.resources).toInt(), trainColor)
        }
        logo.isVisible = true
    }

    /**
     * The marketing carrier's logo; the operating carrier's logo is shown behind it only when the
     * codes differ.
     */
    fun showCarrier(
        airlineColor: Int,
        carrierColor: Int,
        marketingCarrierCode: String,
        operatingCarrierCode: String,
        logo: ImageView,
        operatingCarrierLogo: ImageView,
    ) {
        val borderWidthPx = logoBorderWidthPx(logo.resources)
        logo.background = null
        load(logo, marketingCarrierCode, airlineColor, AirlineLogoTransformation(borderWidthPx))
        logo.isVisible = true
        if (marketingCarrierCode != operatingCarrierCode) {
            load(operatingCarrierLogo, operatingCarrierCode, carrierColor, CarrierLogoTransformation(borderWidthPx))
            operatingCarrierLogo.isVisible = true
        } else {
            Glide.with(operatingCarrierLogo).clear(operatingCarrierLogo)
            operatingCarrierLogo.isVisible = false
        }
    }

    private fun load(view: ImageView, code: String, color: Int, transformation: LogoTransformation) {
        val context = view.context
        transformation.setBorderColor(color)
        Glide.with(view)
            .load(logoUrl(logoBaseUrl(context), CarrierCode(code)))
            .placeholder(logoPlaceholder(context))
            .transform(transformation)
            .into(view)
    }
}
