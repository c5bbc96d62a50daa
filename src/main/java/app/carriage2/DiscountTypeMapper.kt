/*
 * Maps each seat-map JSON discount one-to-one onto the compartment passenger type of the same
 * name, and null onto null.
 */
package app.carriage2

import app.compartment.PassengerType
import ru.zenvinex.rzd.data.network.model.DiscountTypeJson

/**
 * Discount of a compartment from the seat-map JSON; an unknown discount (null) is dropped.
 */
class DiscountTypeMapper {

    /**
     * As an expression, this when must cover every enum constant and null, so a new
     * DiscountTypeJson constant stops compilation until it is mapped here.
     */
    fun toDiscountType(json: DiscountTypeJson?): PassengerType? = when (json) {
        DiscountTypeJson.PUPIL -> PassengerType.PUPIL
        DiscountTypeJson.JUNIOR -> PassengerType.JUNIOR
        DiscountTypeJson.SENIOR -> PassengerType.SENIOR
        DiscountTypeJson.ROUND_TRIP -> PassengerType.ROUND_TRIP
        DiscountTypeJson.BIRTHDAY -> PassengerType.BIRTHDAY
        DiscountTypeJson.BIRTHDAY_ACCOMPANYING -> PassengerType.BIRTHDAY_ACCOMPANYING
        DiscountTypeJson.KUPEK -> PassengerType.KUPEK
        DiscountTypeJson.SINGLE -> PassengerType.SINGLE
        null -> null
    }
}
