package app.validation.state

import java.util.Date

/**
 * What the step-one passenger checks go by: the date they count expiry and ages from, and whether
 * the booking is a railway one (railway rules for names, ages, e-mail and phone) or a flight.
 */
class StepOneValidationParams(
    val currentDate: Date,
    private val railway: Boolean,
) {
    fun isRailway(): Boolean = railway
}
