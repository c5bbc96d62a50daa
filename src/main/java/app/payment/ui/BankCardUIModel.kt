/*
 * Holds a bank card's number, expiry month, expiry year and payment system, all nullable, with
 * equality, hashing and text written out by hand over those four fields.
 */
package app.payment.ui

import app.payment.card.PaymentSystem

class BankCardUIModel(
    val number: String?,
    val expireMonth: String?,
    val expireYear: String?,
    val paymentSystem: PaymentSystem?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankCardUIModel) return false

        if (number != other.number) return false
        if (expireMonth != other.expireMonth) return false
        if (expireYear != other.expireYear) return false
        if (paymentSystem != other.paymentSystem) return false

        return true
    }

    /**
     * Starts from the hash of number, then for each later field multiplies by 31 and adds that
     * field's hash, with 0 for null; for example, all four fields null gives 0.
     */
    override fun hashCode(): Int {
        var result = number?.hashCode() ?: 0
        result = 31 * result + (expireMonth?.hashCode() ?: 0)
        result = 31 * result + (expireYear?.hashCode() ?: 0)
        result = 31 * result + (paymentSystem?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BankCardUIModel(number=$number, expireMonth=$expireMonth, expireYear=$expireYear, paymentSystem=$paymentSystem)"
    }


}
