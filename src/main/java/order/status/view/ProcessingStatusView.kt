/*
 * A card showing that an order is being processed. showProcessingInfo writes the fixed processing
 * message, shows or hides an info card for optional extra text, records that text in infoText and
 * reports the message to an optional callback. The loader is made visible when the card is
 * attached to a window and hidden when it is detached, and flightInfo exposes the order-info child
 * for FlightInfoHolder.
 */
package order.status.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import app.colors.resolveColor
import app.common.text.asString
import app.mainflow.AppColors
import app.mainflow.AppDimens
import app.mainflow.AppLayouts
import app.mainflow.LargeResIds
import text.UiText
import app.viewbinding.AttachedViewBindingDelegate
import ru.zenvinex.mainflow.databinding.ViewOrderStatusProcessingBinding
import ru.zenvinex.mainflow.step_payment.status.view.OrderFlightInfo

internal class ProcessingStatusView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), FlightInfoHolder {

    private val ui by AttachedViewBindingDelegate { view: ViewGroup -> ViewOrderStatusProcessingBinding.bind(view) }

    override val flightInfo: OrderFlightInfo
        get() = ui.orderInfo

    init {
        inflate(context, AppLayouts.layoutProcessing, this)
        setCardBackgroundColor(context resolveColor AppColors.cardBackground)
        cardElevation = resources.getDimensionPixelSize(AppDimens.cardElevation).toFloat()
        radius = resources.getDimensionPixelSize(AppDimens.cornerRadius).toFloat()
    }

    /**
     * Resolved text of the info last passed to showProcessingInfo, or null when none was given;
     * readable from outside but written only by that method.
     */
    var infoText: String? = null
        private set

    fun showProcessingInfo(info: UiText?, onShownStatus: ((String) -> Unit)? = null) {
        val orderStatusText = context.getString(LargeResIds.orderProcessing)
        ui.messageText.text = orderStatusText
        // Null info hides the card, so a subtitle from an earlier call is not left on screen.
        if (info != null) {
            ui.infoCard.isVisible = true
            ui.infoCard.setSubtitle(info)
        } else {
            ui.infoCard.isVisible = false
        }
        val infoText = when (info) {
            null -> null
            else -> info.asString(context)
        }
        this.infoText = infoText
        // The callback receives the processing message, not the info text.
        onShownStatus?.invoke(orderStatusText)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Loader visibility follows window attachment, so it is shown only while the card is
        // attached.
        ui.loader.isVisible = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ui.loader.isVisible = false
    }
}
