/*
 * Maps each refund reason to its lowercase snake_case backend string. The analytics name returns
 * the same string, so changing one changes both.
 */
package refund

/**
 * The when has no else branch, so adding a RefundReason constant fails to compile until a mapping
 * is added here.
 */
fun RefundReason.backendName(): String =
    when (this) {
        RefundReason.FLIGHT_CANCELLATION -> "flight_cancellation"
        RefundReason.FLIGHT_DELAY -> "flight_delay"
        RefundReason.COUNTRY_BAN -> "country_ban"
        RefundReason.PASSENGER_ILLNESS -> "passenger_illness"
        RefundReason.DEATH -> "death"
        RefundReason.VISA_REFUSAL -> "visa_refusal"
    }

fun RefundReason.analyticsName(): String = backendName()
