/*
 * Gives Gson a TypeToken describing SeatMapResponse for type-based JSON conversion.
 */
package ru.zenvinex.cyrovia.aviaseatselection.seat_picker.internal.data

import app.seatmap.SeatMapResponse
import com.google.gson.reflect.TypeToken

class SeatMapTypeToken : TypeToken<SeatMapResponse>()
