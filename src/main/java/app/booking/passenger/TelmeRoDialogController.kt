/*
 * Connects the mileage card editor to the order navigator through results stored under string
 * keys. loadAirlines registers a listener for the airline request code, opens the airline list
 * dialog and returns a Maybe for the chosen code; selectAirline stores a code under that same key
 * and closes the dialog, which feeds that listener. save stores the edited request under the
 * caller's key and goes back.
 */
package app.booking.passenger

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.telmeRo.TelmeRoDialogContract
import app.telmeRo.TelmeRoSaveRequest
import app.navigation3.OrderNavigator
import zenvelin.AirlinesListFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.zenvinex.api.booking.model.AirlineJson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.subjects.MaybeSubject

class TelmeRoDialogController(
    private val router: OrderNavigator
) : TelmeRoDialogContract {
    
    /**
     * saveTelmeRo runs only inside the lambda passed here.
     */
    override fun save(resultId: Any, state: TelmeRoSaveRequest): Completable = 
        Completable.fromAction { saveTelmeRo(resultId, state) }
    
    /**
     * The listener is set before the dialog opens, so a result stored under the key while it is
     * open reaches the subject; a String result succeeds the Maybe and anything else completes it
     * empty.
     */
    override fun loadAirlines(items: HashMap<String, AirlineJson>): Maybe<String> {
        val subject = MaybeSubject.create<String>()
        router.setResultListener(AIRLINES_DIALOG_REQUEST_CODE) { result: Any ->
            emitFirstString(subject, result)
        }
        router.showDialog(
            FragmentScreen { 
                context: FragmentFactory -> createTelmeRoDialog(items, context) 
            }
        )
        return subject
    }
    override fun selectAirline(id: Int, code: String): Completable =
        Completable.fromAction { notifyAirlineSelected(code) }
    
    companion object {
        /**
         * The same code serves as the result key as a string and, parsed with toInt, as the
         * dialog's request code.
         */
        const val AIRLINES_DIALOG_REQUEST_CODE = "2001"
    }
    
    /**
     * resultId must be a String; otherwise the cast throws when the Completable from save is
     * subscribed.
     */
    private fun saveTelmeRo(resultId: Any, state: TelmeRoSaveRequest) {
        router.setResult(resultId as String, state)
        router.goBack()
    }
    
    private fun notifyAirlineSelected(airlineCode: String) {
        router.setResult(AIRLINES_DIALOG_REQUEST_CODE, airlineCode)
        router.goBack()
    }
    
    private fun emitFirstString(subject: MaybeSubject<String>, result: Any) {
        val selectedAirlineCode = result as? String
        if (selectedAirlineCode != null) {
            subject.onSuccess(selectedAirlineCode)
        } else {
            subject.onComplete()
        }
    }
    
    private fun createTelmeRoDialog(
        items: HashMap<String, AirlineJson>,
        context: FragmentFactory
    ): Fragment {
        return AirlinesListFragment.newInstance(
            AIRLINES_DIALOG_REQUEST_CODE.toInt(),
            items
        )
    }
}
