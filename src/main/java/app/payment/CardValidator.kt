package app.payment

import androidx.annotation.DrawableRes
import app.payment.card.PaymentSystem
import com.kupi.R

/**
 * Card pictures by payment system.
 */
object CardValidator {
    /**
     * The card picture for a recognised payment system; none (0) when the system is unknown.
     */
    @DrawableRes
    fun getPaymentIcon(paymentSystem: PaymentSystem?): Int =
        if (paymentSystem != null) R.drawable.card_tile else 0
}
