/*
 * Payment types keyed by string, with lookup by key and a normalization that merges acquiring
 * variants.
 */
package ru.zenvinex.core.main.model

enum class PaymentType(val type: String) {
    ACQUIRING_GOOGLE_PAY("acquiring_google_pay"),
    ACQUIRING_SBP("acquiring_sbp"),
    ACQUIRING("acquiring"),
    GDS("gds"),
    SOFORT("sofort"),
    IDEAL("ideal");

    companion object {
        /**
         * Null or unmatched strings give null.
         */
        fun fromType(type: String?): PaymentType? {
            return entries.firstOrNull { type == it.type }
        }

        /**
         * Google Pay and SBP acquiring strings become the plain acquiring string; any other string
         * is returned unchanged.
         */
        fun String.normalizePaymentType(): String {
            return when (this) {
                ACQUIRING_GOOGLE_PAY.type -> ACQUIRING.type
                ACQUIRING_SBP.type -> ACQUIRING.type
                else -> this
            }
        }
    }
}
