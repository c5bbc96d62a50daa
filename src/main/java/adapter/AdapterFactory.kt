/*
 * Builds the payment details adapter from five delegates, each picking one PaymentDetailsRow
 * subtype by its class. Spacing rows only resize their view. Header, subheader and route header
 * rows share the group title layout, and each subtype supplies its own text. Price rows fill a
 * title and a price. Every delegate inflates through the same helper.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.common.text.asString
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.kupi.R
import paymentdetails.PaymentDetailsRow
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AsyncDelegationAdapter

/**
 * The list of a completed order's payment details: one row kind per [PaymentDetailsRow] kind.
 */
object AdapterFactory {

    /**
     * Header and subheader titles resolve with the item view's context. The route header is built
     * from its two city names.
     */
    fun create(): AsyncDelegationAdapter = AsyncDelegationAdapter(
        spacingDelegate(),
        titleDelegate<PaymentDetailsRow.HeaderRow> { it.title.asString(context) },
        titleDelegate<PaymentDetailsRow.SubheaderRow> { it.title.asString(context) },
        titleDelegate<PaymentDetailsRow.RouteHeaderRow> {
            // For example, Paris to Rome reads "Paris ⇄ Rome" for a round trip and "Paris → Rome"
            // one way.
            val arrow = if (it.isRoundTrip) " ⇄ " else " → "
            it.departureCityName + arrow + it.arrivalCityName
        },
        priceDelegate(),
    )

    /**
     * attachToRoot is false: the parent supplies the layout params, and the RecyclerView adds the
     * view itself.
     */
    private fun inflate(parent: ViewGroup, layoutRes: Int) =
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

    private fun spacingDelegate(): AdapterDelegate<List<AdapterItem>> =
        adapterDelegate<PaymentDetailsRow.SpacingRow, AdapterItem>(
            R.layout.spacing,
            block = {
                bind {
                    // The enum's size in dp becomes pixels. SPACING_16 at density 2.75 gives 44.0,
                    // so 44 px; toInt drops any fraction.
                    val dp = when (item.spacingSize) {
                        PaymentDetailsRow.SpacingRow.SpacingSize.SPACING_8 -> 8
                        PaymentDetailsRow.SpacingRow.SpacingSize.SPACING_16 -> 16
                        PaymentDetailsRow.SpacingRow.SpacingSize.SPACING_24 -> 24
                    }
                    // Assigning the params back, rather than only changing their height, makes the
                    // view request a new layout.
                    itemView.layoutParams = itemView.layoutParams.apply {
                        height = (dp * itemView.resources.displayMetrics.density).toInt()
                    }
                }
            },
            layoutInflater = ::inflate,
        )

    private inline fun <reified I : PaymentDetailsRow> titleDelegate(
        crossinline text: android.view.View.(I) -> String,
    ): AdapterDelegate<List<AdapterItem>> =
        adapterDelegate<I, AdapterItem>(
            R.layout.group_title,
            block = {
                bind { (itemView.findViewById<TextView>(R.id.title)).text = itemView.text(item) }
            },
            layoutInflater = ::inflate,
        )

    /**
     * Title and price are both resolved with asString against the item view's context.
     */
    private fun priceDelegate(): AdapterDelegate<List<AdapterItem>> =
        adapterDelegate<PaymentDetailsRow.PriceRow, AdapterItem>(
            R.layout.price_details,
            block = {
                bind {
                    itemView.findViewById<TextView>(R.id.title).text = item.title.asString(context)
                    itemView.findViewById<TextView>(R.id.price).text = item.price.asString(context)
                }
            },
            layoutInflater = ::inflate,
        )
}
