/*
 * Lists fare types, each tied to its raw fare key string.
 */
package refund

enum class FareType(
    val value: String,
) {
    FULL("Full"),
    CHILD("Child"),
    FREE_CHILD("FreeChild"),
    PUPIL("Pupil"),
    SENIOR("Senior"),
    JUNIOR("Junior"),
    ROUND_TRIP("BackwardWayInRoundTripWithDiscount"),
    BIRTHDAY("Birthday"),
    BIRTHDAY_ACCOMPANYING("BirthdayAccompanying"),
    ADDITIONAL_FREE_CHILD("AdditionalFreeChild"),
    SINGLE("Single"),
    KUPEK("Kupek"),
    NONREFUNDABLE("nonrefundable"),
    ;

    companion object {
        /**
         * Runs a linear, exact and case-sensitive search over the raw keys, returning null when
         * nothing matches. NONREFUNDABLE's key is all lowercase, unlike the others, so
         * "NonRefundable" gives null.
         */
        fun fromValue(fareKey: String): FareType? = entries.find { it.value == fareKey }
    }
}
