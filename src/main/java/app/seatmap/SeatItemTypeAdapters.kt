/*
 * Builds a Gson factory that reads each seat item's "type" field, "aisle" or "seat", to choose the
 * SeatItem subtype.
 */
package app.seatmap

import app.seatmap.SeatMapResponse.SeatItem
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory

val seatItemAdapterFactory: RuntimeTypeAdapterFactory<SeatItem> =
    RuntimeTypeAdapterFactory
        .of(SeatItem::class.java, "type", false)
        .registerSubtype(SeatItem.Aisle::class.java, "aisle")
        .registerSubtype(SeatItem.Seat::class.java, "seat")
