package app.creditcard.compose

import androidx.annotation.DrawableRes
import app.ids.R
import app.payment.card.PaymentSystem

/**
 * The vector icon at the start of the card number field: the card of a recognised payment system,
 * or the blank card while the number matches none.
 */
@DrawableRes
fun cardSystemIconRes(paymentSystem: PaymentSystem?): Int =
    if (paymentSystem != null) R.drawable.card_system_known else R.drawable.card_system_unknown
