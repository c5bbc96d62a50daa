package ru.zenvinex.itinerary.navigation

import java.io.Serializable

/**
 * What the smart information sheet ("INFORMATION_SMART") opens with; its analytics tell the two
 * variants apart.
 */
sealed class SmartScreenParams : Serializable {

    /**
     * Tracked by the id and source of the item that opened the sheet.
     */
    data class Variant1(
        val trackingId: String,
        val trackingSource: String,
    ) : SmartScreenParams()

    /**
     * Tracked by the params as a whole.
     */
    class Variant2 : SmartScreenParams()
}
