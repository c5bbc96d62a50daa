/*
 * Serializable holder for screen names, step-two passengers, chosen insurance codes and a promo
 * code; the last three may be null.
 */
package app.payment2

import ru.zenvinex.api.booking.model.steptwo.StepTwoPassengers
import java.io.Serializable

data class AdditionalPaymentDetails(
    val currentScreen: String,
    val fromScreen: String,
    val passengers: StepTwoPassengers?,
    val selectedInsuranceCodes: List<String>?,
    val promoCode: String?,
): Serializable
