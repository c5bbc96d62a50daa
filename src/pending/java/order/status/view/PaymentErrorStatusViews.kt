package order.status.view

import android.widget.Button
import android.widget.TextView
import ru.zenvinex.mainflow.databinding.ViewOrderPaymentErrorStatusBinding
import ru.zenvinex.mainflow.step_payment.status.view.OrderFlightInfo

// The payment error card's views under the names PaymentErrorView gives them: the action button,
// the caption under it and the order's flight info.

internal val ViewOrderPaymentErrorStatusBinding.actionButton: Button
    get() = retryButton

internal val ViewOrderPaymentErrorStatusBinding.actionCaption: TextView
    get() = titleText

internal val ViewOrderPaymentErrorStatusBinding.flightInfo: OrderFlightInfo
    get() = orderInfo
