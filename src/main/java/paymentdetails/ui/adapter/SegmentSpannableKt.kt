/*
 * Builds route text of departure city, arrow image and arrival city, tinting the arrow with the
 * highlight colour on round trips.
 */
package paymentdetails.ui.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.payment.details.RouteInfo
import app.span.TintedImageSpan
import ru.zenvinex.paymentdetails.ui.common.R

internal fun RouteInfo.buildSegmentText(context: Context): SpannableStringBuilder {
    return SpannableStringBuilder(departureCityName).apply {
        append("  ")
        val color = if (isRoundTrip) R.drawable.highlight_color else R.drawable.default_color
        // The span covers the second appended space, leaving one plain space on each side of the
        // arrow.
        setSpan(TintedImageSpan(R.drawable.arrow, context, color), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        append(" ")
        append(arrivalCityName)
    }
}
