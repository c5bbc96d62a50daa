/*
 * Shows an order's status as a card with one status line (a tinted start icon plus colored text)
 * and one action button. Every show method restyles the same statusText and sets the button's
 * visibility, so the last call decides what is on screen. A button click either resubmits the
 * order through the injected TicketOrderSubmitter or invokes the caller's refresh callback.
 * Construction inflates the layout into this card, applies card styling and hands the view to the
 * host OrderActivity.
 */
package booking.railway

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.booking.view.BookingOrder
import order.status.view.FlightInfoHolder
import app.ids.Colors
import app.ids.DimenRes
import app.ids.Drawables
import app.ids.LayoutRes
import app.resources.StringRes
import app.locale2.DateUtils
import app.mainflow.LargeResIds
import app.orderflow.TicketOrderSubmitter
import booking.pdf.PdfTypeTool
import app.resources2.ResourceDensity
import app.resources2.create
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.app.databinding.ViewOrderErrorStatusBinding
import ru.zenvinex.mainflow.common.view.OrderActivity
import ru.zenvinex.mainflow.step_payment.status.view.OrderFlightInfo
import theme.themeOrDefColor
import tinting.tint
import app.viewbinding.AttachedViewBindingDelegate
import java.util.Date
import javax.inject.Inject

class OrderErrorStatusView constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), FlightInfoHolder, ResourceDensity by ResourceDensity.create(context) {

    /**
     * The binding is read only from methods that run after init has inflated the layout.
     */
    private val ui by AttachedViewBindingDelegate(ViewOrderErrorStatusBinding::bind)
    /**
     * This is lateinit, so it must be set before a search-again or rebook button is clicked,
     * because startNewSearch reads it.
     */
    @Inject
    internal lateinit var startNewSearchUseCase: TicketOrderSubmitter

    /**
     * Read only by showReceipts. It must be set before that method runs with a BookingGetResponse.
     */
    @Inject
    internal lateinit var pdfTypeTool: PdfTypeTool

    init {
        // Passing this as the root attaches the inflated children to this card, and the ui binding
        // finds them there.
        View.inflate(context, LayoutRes.viewOrderErrorStatus, this)
        setCardBackgroundColor(context.themeOrDefColor(Colors.cardBackground))
        // Pixel sizes are converted to float because cardElevation and radius take float values.
        cardElevation = resources.getDimensionPixelSize(DimenRes.cardElevation).toFloat()
        radius = resources.getDimensionPixelSize(DimenRes.cardRadius).toFloat()

        (context as OrderActivity).attachView(this)
    }

    /**
     * Satisfies FlightInfoHolder by exposing the bound flight info view.
     */
    override val flightInfo: OrderFlightInfo
        get() = ui.flightInfo

    /**
     * Shared by the search-again and rebook buttons. Both hand the same order to submitTicket.
     */
    private fun startNewSearch(order: BaseTicketResponse) {
        startNewSearchUseCase.submitTicket(order)
    }

    /**
     * Hides the button and styles the line with the expiring color. The text states the minutes
     * left when that count is positive.
     */
    fun showExpiringStatus(order: BookingOrder) {
        with(ui) {
            actionButton.setVisibility(View.GONE)
            // When drawableOf returns null, the tint is skipped and no start icon is set.
            statusText.let { textView ->
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    drawableOf(Drawables.expiringStatusIcon)?.also { it.tint(textView.context, Colors.expiringStatus) },
                    null,
                    null,
                    null
                )
                textView.compoundDrawablePadding =
                    textView.context.resources.getDimensionPixelSize(DimenRes.statusIconPadding)
                textView.setTextColor(ContextCompat.getColor(textView.context, Colors.expiringStatus))
                // The Long minute count is narrowed with toInt. A value of 15 selects the
                // with-time string formatted with 15, and zero or below selects the string without
                // time.
                val minutesLeft = DateUtils.minutesBetween(order.bookingExpirationDate, Date()).toInt()
                if (minutesLeft > 0) {
                    textView.setText(textView.context.getString(LargeResIds.expiringStatusWithTime, minutesLeft))
                } else {
                    textView.setText(textView.context.getString(LargeResIds.expiringStatusWithoutTime))
                }
            }
        }
    }

    /**
     * Shows the search-again button. Each call replaces the click listener, so a click submits the
     * order from the latest call.
     */
    fun showSearchAgainButton(order: BaseTicketResponse) {
        with(ui) {
            actionButton.setVisibility(View.VISIBLE)
            actionButton.setText(StringRes.searchAgainButton)
            actionButton.setOnClickListener {
                startNewSearch(order)
            }
            statusText.let { textView ->
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    drawableOf(Drawables.expiringStatusIcon)?.also { it.tint(textView.context, Colors.inactiveStatus) },
                    null,
                    null,
                    null
                )
                textView.compoundDrawablePadding =
                    textView.context.resources.getDimensionPixelSize(DimenRes.statusIconPadding)
                textView.setTextColor(ContextCompat.getColor(textView.context, Colors.inactiveStatus))
                textView.setText(StringRes.searchAgainStatus)
            }
        }
    }

    /**
     * Uses the receipts icon with the inactive color and the search-again status text, and hides
     * the button.
     */
    fun showReceipts(order: BaseTicketResponse) {
        with(ui) {
            actionButton.setVisibility(View.GONE)
            statusText.let { textView ->
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    drawableOf(Drawables.receiptsStatusIcon)?.also { it.tint(textView.context, Colors.inactiveStatus) },
                    null,
                    null,
                    null
                )
                textView.compoundDrawablePadding =
                    textView.context.resources.getDimensionPixelSize(DimenRes.statusIconPadding)
                textView.setTextColor(ContextCompat.getColor(textView.context, Colors.inactiveStatus))
                textView.setText(StringRes.searchAgainStatus)
            }
            // Only a BookingGetResponse fills the receipts list. For other response types the list
            // is left as it was.
            if (order is BookingGetResponse) {
                receiptsList.showReceipts(order, pdfTypeTool.getPdfFiles(order))
            }
        }
    }

    /**
     * isOrderActual chooses the actual color over the inactive one for both the icon and the text.
     */
    fun showInactiveStatus(isOrderActual: Boolean) {
        val colorRes = if (isOrderActual) Colors.actualStatus else Colors.inactiveStatus
        with(ui) {
            actionButton.setVisibility(View.GONE)
            statusText.let { textView ->
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    drawableOf(Drawables.inactiveStatusIcon)?.also { it.tint(textView.context, colorRes) },
                    null,
                    null,
                    null
                )
                textView.compoundDrawablePadding =
                    textView.context.resources.getDimensionPixelSize(DimenRes.statusIconPadding)
                textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
                textView.setText(StringRes.inactiveStatus)
            }
        }
    }

    /**
     * Like showInactiveStatus, but it shows a rebook button that resubmits the order and sets the
     * rebook status text.
     */
    fun showRebookButton(order: BaseTicketResponse, isOrderActual: Boolean) {
        with(ui) {
            actionButton.setVisibility(View.VISIBLE)
            actionButton.setText(StringRes.rebookButton)
            actionButton.setOnClickListener {
                startNewSearch(order)
            }
            val colorRes = if (isOrderActual) Colors.actualStatus else Colors.inactiveStatus
            statusText.let { textView ->
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    drawableOf(Drawables.inactiveStatusIcon)?.also { it.tint(textView.context, colorRes) },
                    null,
                    null,
                    null
                )
                textView.compoundDrawablePadding =
                    textView.context.resources.getDimensionPixelSize(DimenRes.statusIconPadding)
                textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
                textView.setText(StringRes.rebookStatus)
            }
        }
    }

    /**
     * Uses the default icon and text. The color follows isOrderActual as in the other
     * inactive-style states.
     */
    fun showDefaultStatus(isOrderActual: Boolean) {
        val colorRes = if (isOrderActual) Colors.actualStatus else Colors.inactiveStatus
        with(ui) {
            actionButton.setVisibility(View.GONE)
            statusText.let { textView ->
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    drawableOf(Drawables.defaultStatusIcon)?.also { it.tint(textView.context, colorRes) },
                    null,
                    null,
                    null
                )
                textView.compoundDrawablePadding =
                    textView.context.resources.getDimensionPixelSize(DimenRes.statusIconPadding)
                textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
                textView.setText(StringRes.defaultStatus)
            }
        }
    }

    /**
     * The color is always refreshStatus. When the callback is null, the button still shows but a
     * click does nothing.
     */
    fun showRefreshButton(onOrderRefresh: (() -> Unit)?) {
        with(ui) {
            actionButton.setVisibility(View.VISIBLE)
            actionButton.setText(StringRes.refreshButton)
            val colorRes = Colors.refreshStatus
            actionButton.setOnClickListener {
                onOrderRefresh?.invoke()
            }
            statusText.let { textView ->
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    drawableOf(Drawables.defaultStatusIcon)?.also { it.tint(textView.context, colorRes) },
                    null,
                    null,
                    null
                )
                textView.compoundDrawablePadding =
                    textView.context.resources.getDimensionPixelSize(DimenRes.statusIconPadding)
                textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
                textView.setText(StringRes.refreshStatus)
            }
        }
    }
}
