/*
 * Receives calls from page JavaScript: select parses a seat JSON string with Gson and forwards it,
 * and crash forwards an error message, using "Unknown error" when called without one.
 */
package ru.zenvinex.cyrovia.aviaseatselection.seat_picker.internal.presentation.view

import android.webkit.JavascriptInterface
import com.google.gson.Gson

internal class JavascriptBridge(
    private val gson: Gson,
    private val onSeatPicked: (Seat) -> Unit,
    private val onError: (String) -> Unit
) {

    @JavascriptInterface
    fun select(seatString: String) { // Called from the JS-code
        val seat = gson.fromJson(seatString, Seat::class.java)
        onSeatPicked(seat)
    }

    @JavascriptInterface
    fun crash(error: String) {
        onError(error)
    }

    @JavascriptInterface
    fun crash() = crash("Unknown error")
}
