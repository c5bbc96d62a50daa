package app.telmeRo

import ru.zenvinex.api.booking.model.AirlineJson
import ru.zenvinex.api.booking.model.milecards.TelmeRoFull
import java.io.Serializable

/**
 * The mileage card editor's request and answer: the action, the card (the one to change on the
 * way in, the saved one on the way out), its place in the passenger's list and the passenger's,
 * and the airlines by code that a card may belong to.
 */
class TelmeRoSaveRequest(
    val action: TelmeRoAction,
    val card: TelmeRoFull? = null,
    val changingTelmeRoIndex: Int? = null,
    val indexOfPassenger: Int? = null,
    val availableAirlines: HashMap<String, AirlineJson>? = null,
) : Serializable {

    val telmeroToChange: TelmeRoFull?
        get() = card
}
