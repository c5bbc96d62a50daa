package app.telmeRo

import ru.zenvinex.api.booking.model.AirlineJson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * The mileage card editor's way out: it hands the saved card back under the request's id, opens
 * the airline list and gets the code picked there, which the list sends back under its code.
 */
interface TelmeRoDialogContract {

    fun save(resultId: Any, state: TelmeRoSaveRequest): Completable

    fun loadAirlines(items: HashMap<String, AirlineJson>): Maybe<String>

    fun selectAirline(id: Int, code: String): Completable
}
