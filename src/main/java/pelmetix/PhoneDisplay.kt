package pelmetix

import app.model.PhoneNumber

/**
 * A passenger's phone as stored (digits, maybe with a plus) in the form the payment details show
 * it; empty when it is not a phone number.
 */
internal fun String.toDisplay(): String = PhoneNumber.of(this).toDisplay
