package railway.seats

import android.webkit.JavascriptInterface

/**
 * What the carriage map page calls back through its "MapActionHandler" object: a seat picked, the
 * map's drawn width, a tap on a seat that can't be taken, and a drawing error.
 */
class SeatMapBridge(
    private val onSeatChanged: (String) -> Unit?,
    private val onNewWidth: (String) -> Unit?,
    private val onDisabledSeatClick: (String) -> Unit?,
    private val onError: (String) -> Unit?,
) {

    @JavascriptInterface
    fun changeSeat(seatNumber: String) {
        onSeatChanged(seatNumber)
    }

    @JavascriptInterface
    fun setWidth(width: String) {
        onNewWidth(width)
    }

    @JavascriptInterface
    fun clickDisabledSeat(seatNumber: String) {
        onDisabledSeatClick(seatNumber)
    }

    @JavascriptInterface
    fun error(message: String) {
        onError(message)
    }
}
