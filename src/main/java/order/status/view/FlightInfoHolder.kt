/*
 * Gives status cards one way to expose their flight-info view.
 */
package order.status.view

import ru.zenvinex.mainflow.step_payment.status.view.OrderFlightInfo

internal interface FlightInfoHolder {

    val flightInfo: OrderFlightInfo
}
