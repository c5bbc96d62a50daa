/*
 * Gson helpers on the shared GsonHolder instance: a map becomes JSON text, and JSON text becomes a
 * BookingGetResponse.
 */
package account.json

import app.result.GeneratedMarker
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse

@GeneratedMarker
fun Map<String, Any?>.toJsonString(): String = GsonHolder.gson.toJson(this)

fun String.parseBookingResponse() =
  GsonHolder.gson.fromJson(this, BookingGetResponse::class.java)
