package ru.zenvinex.itinerary.navigation

import java.io.Serializable

/**
 * What the smart-route information sheet ("INFORMATION_SMART") opens with; its view model reports
 * the sheet's opening and closing in the form that fits the variant.
 */
sealed class SmartScreenParams : Serializable {

    /**
     * Opened for a tracked itinerary, reported under its id and the screen it came from.
     */
    data class Variant1(
        val trackingId: String,
        val trackingSource: String,
    ) : SmartScreenParams()

    /**
     * Opened without tracking data; reported as it is.
     */
    object Variant2 : SmartScreenParams()
}
