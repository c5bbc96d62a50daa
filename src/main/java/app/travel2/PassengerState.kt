/*
 * Defines the five kinds of passenger row shown in an adapter list, each keyed by its passenger
 * index.
 */
package app.travel2

import text.UiText
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterItem.AdapterItemIndex

sealed interface PassengerState : AdapterItem {

    data class PassengerWithPlace(
        val passengerIndex: Int,
        val fullName: String,
        val placeInfo: UiText,
        val transportInfo: UiText,
        val tariffInfo: UiText,
    ) : PassengerState {
        /**
         * Every variant builds its id from group 0 and the passenger index, so replacing one
         * variant with another for the same passenger keeps the id unchanged.
         */
        override val id: AdapterItemIndex get() = AdapterItemIndex(0, passengerIndex)
        /**
         * Uses data-class equality over every field and the concrete class, so any changed text,
         * or a different variant, makes this return false.
         */
        override fun isSameItem(other: AdapterItem) = this == other
    }

    data class ChildWithoutPlace(
        val passengerIndex: Int,
        val fullName: String,
        val tariffInfo: UiText,
    ) : PassengerState {
        override val id: AdapterItemIndex get() = AdapterItemIndex(0, passengerIndex)
        override fun isSameItem(other: AdapterItem) = this == other
    }

    /**
     * Carries only the index, so two empty rows for the same passenger always count as the same
     * item.
     */
    data class EmptyPassenger(val passengerIndex: Int) : PassengerState {
        override val id: AdapterItemIndex get() = AdapterItemIndex(0, passengerIndex)
        override fun isSameItem(other: AdapterItem) = this == other
    }

    data class EmptyPlace(
        val passengerIndex: Int,
        val title: UiText,
        val description: UiText,
    ) : PassengerState {
        override val id: AdapterItemIndex get() = AdapterItemIndex(0, passengerIndex)
        override fun isSameItem(other: AdapterItem) = this == other
    }

    data class ErrorPlace(
        val passengerIndex: Int,
        val fullName: String,
        val error: UiText,
    ) : PassengerState {
        override val id: AdapterItemIndex get() = AdapterItemIndex(0, passengerIndex)
        override fun isSameItem(other: AdapterItem) = this == other
    }
}
