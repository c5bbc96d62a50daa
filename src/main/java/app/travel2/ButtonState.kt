/*
 * Describes the action button as one of four states, which differ in price text, passenger count
 * and click callback.
 */
package app.travel2

import text.UiText

sealed interface ButtonState {

    val isEnabled: Boolean

    class PriceButtonState(
        val priceText: UiText,
    ) : ButtonState {
        /**
         * Price and change buttons are always enabled.
         */
        override val isEnabled = true
    }

    class ChangeButtonState(
        val priceText: UiText,
        val passengerCount: Int,
        val changeClickListener: () -> Unit
    ) : ButtonState {
        override val isEnabled = true
    }

    class PassengerCountButtonState(
        val passengerCount: Int
    ) : ButtonState {
        /**
         * Passenger-count and select buttons start disabled, but the flag is var, so callers can
         * enable them.
         */
        override var isEnabled: Boolean = false
    }

    class SelectButtonState(
        val passengerCount: Int,
        val selectClickListener: () -> Unit
    ) : ButtonState {
        override var isEnabled: Boolean = false
    }
}
