package app.payment

import android.text.Editable
import androidx.annotation.DrawableRes
import app.payment.card.PaymentSystem
import com.kupi.R
import payment2.Cvv
import payment2.Pan
import validation.CardDateValidator
import validation.CardHolderValidator
import validation.ValidationResult

/**
 * Card pictures by payment system, and the card form's checks and formatting.
 */
object CardValidator {
    /**
     * The card picture for a recognised payment system; none (0) when the system is unknown.
     */
    @DrawableRes
    fun getPaymentIcon(paymentSystem: PaymentSystem?): Int =
        if (paymentSystem != null) R.drawable.card_tile else 0

    /**
     * The number (digits, and asterisks when masked) passes the given rule; an unmasked number
     * is a valid [Pan] (digits only, its check digit right).
     */
    fun checkCardNumber(cardNumber: String, validator: (String) -> Boolean, isMasked: Boolean): Boolean =
        (isMasked || runCatching { Pan.validate(cardNumber) }.isSuccess) && validator(cardNumber)

    /** The security code: a valid [Cvv] (three digits). */
    fun checkCvv(cvv: String): Boolean = runCatching { Cvv.validate(cvv) }.isSuccess

    /** The expiry as MM/YY, a month that has not passed. */
    fun checkExpireDate(expireDate: String): Boolean =
        CardDateValidator().validate(expireDate) == ValidationResult.Valid

    /** The holder's name in Latin letters. */
    fun checkHolderName(holderName: String): Boolean =
        CardHolderValidator().validate(holderName) == ValidationResult.Valid

    /**
     * The number in groups of four, separated by spaces. Formatting its own output gives it back
     * unchanged.
     */
    fun formatCardNumber(cardNumber: String, isMasked: Boolean): String =
        cardNumber.filter { it.isDigit() || (isMasked && it == '*') }.chunked(4).joinToString(" ")

    /**
     * Up to four digits as MM/YY: the slash comes once a third digit is typed, so that deleting
     * back over it works.
     */
    fun formatExpireDate(text: String): String {
        val digits = text.filter(Char::isDigit).take(4)
        return if (digits.length > 2) digits.substring(0, 2) + "/" + digits.substring(2) else digits
    }

    /** Replaces the field's text only when it differs, so a text watcher calling this settles. */
    fun updateText(editable: Editable, text: String) {
        if (editable.toString() != text) {
            editable.replace(0, editable.length, text)
        }
    }
}
