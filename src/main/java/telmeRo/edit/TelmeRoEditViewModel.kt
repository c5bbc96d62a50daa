/*
 * Keeps the mile card dialog's form state in LiveData: the selected airline, the typed number, and
 * flags for saving, deleting and choosing the airline. Airlines load asynchronously through the
 * query use case, and their results land on the main thread. setPan and changeAirline recompute
 * saveEnabled. Save and delete build a request from the current airline and number and send it
 * through the router. Each subscription is handed to add.
 */
package telmeRo.edit

import androidx.lifecycle.MutableLiveData
import app.airline.Airline
import app.fragment.BaseViewModel
import app.telmeRo.TelmeRoAction
import app.telmeRo.TelmeRoDialogContract
import app.telmeRo.TelmeRoSaveRequest
import ru.zenvinex.api.booking.model.AirlineJson
import ru.zenvinex.api.booking.model.milecards.TelmeRoFull
import search2.QuerySearchFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Edits a passenger's mile card, or creates one when oldTelmeRo is null, and sends the result
 * back through router under requestId.
 */
class TelmeRoEditViewModel(
    private val getAirlineByCodeUseCase: QuerySearchFunction,
    private val router: TelmeRoDialogContract,
    private val availableAirlines: HashMap<String, AirlineJson>?,
    private val requestId: Any,
    private val indexOfPassenger: Int,
    private val oldTelmeRo: TelmeRoFull?,
    private val changingTelmeRoIndex: Int?
) : BaseViewModel() {

    /**
     * Takes only the per-dialog arguments. The use case and router are not parameters here, so
     * whatever implements it has to provide them.
     */
    interface Factory {
        fun create(
            availableAirlines: HashMap<String, AirlineJson>?,
            requestId: Any,
            indexOfPassenger: Int,
            oldTelmeRo: TelmeRoFull?,
            changingTelmeRoIndex: Int?
        ): TelmeRoEditViewModel
    }

    /**
     * Holds the typed card number. Outside the initial setup, setPan is the only writer.
     */
    private val pan = MutableLiveData<String>()
    val airlineEnabled = MutableLiveData<Boolean>()

    val airline = MutableLiveData<Airline>()
    val saveEnabled = MutableLiveData<Boolean>()
    val newCard = MutableLiveData<Boolean>()
    val deleteEnabled = MutableLiveData<Boolean>()

    init {
        newCard.value = oldTelmeRo === null
        initialize()
        // The airline load has not delivered yet at this point, so saveEnabled starts false.
        updateSaveEnabled()
    }

    private fun initialize() {
        // With exactly one available airline, that airline is locked in and the airline field and
        // delete are disabled. Otherwise the airline stays selectable.
        if (availableAirlines != null && availableAirlines.size == 1) {
            changeAirline(availableAirlines.keys.elementAt(0))
            pan.value = oldTelmeRo?.pan ?: ""
            airlineEnabled.value = false
            deleteEnabled.value = false
        } else {
            // For a new card, the first key of the HashMap is chosen, and HashMap order is
            // unspecified. When editing, the old card's airline is loaded instead.
            selectDefaultAirline()
            loadAirlineForCard()
            airlineEnabled.value = true
        }
    }

    private fun loadAirlineForCard() {
        if (oldTelmeRo == null) return
        pan.value = oldTelmeRo.pan
        // Unlike changeAirline, this result only sets airline. saveEnabled keeps its value until
        // setPan or changeAirline recomputes it.
        getAirlineByCodeUseCase.invoke(oldTelmeRo.airlineCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(airline::setValue)
            .let(::add)
    }

    // Saving needs an airline and a non-blank number, and something must differ from the card being edited.
    private fun updateSaveEnabled() {
        val pn = pan.value
        // Example: editing pan "123" on airline "SU". Typing "124" makes it true. Typing "123"
        // again gives false. A value of "  " is blank, so it also gives false.
        saveEnabled.value = airline.value != null && !(pn == null || pn.isBlank())
                && (oldTelmeRo?.airlineCode != airline.value?.code
                || oldTelmeRo?.pan != pan.value)
    }

    private fun buildSaveRequest(telmeRoNumber: String, action: TelmeRoAction): TelmeRoSaveRequest {
        val selectedAirline = airline.value
        val airlineName = selectedAirline?.name
        val airlineCode = selectedAirline?.code
        // If no airline has loaded, the code and name are passed as null.
        val telmeRoFull = TelmeRoFull(telmeRoNumber, airlineCode, airlineName)
        return TelmeRoSaveRequest(
            action,
            telmeRoFull,
            changingTelmeRoIndex,
            indexOfPassenger
        )
    }

    private fun selectDefaultAirline() {
        if (oldTelmeRo == null) changeAirline(availableAirlines?.keys?.firstOrNull())
    }

    private fun changeAirline(newAirlineCode: String?) {
        getAirlineByCodeUseCase.invoke(newAirlineCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loadedAirline ->
                airline.value = loadedAirline
                updateSaveEnabled()
            }
            .let(::add)
    }

    fun deleteTelmeRo() {
        // Sends the number currently typed, which may differ from the old card's number.
        val telmeRoSaveRequest = buildSaveRequest(pan.value ?: "", TelmeRoAction.DELETE)
        router.save(requestId, telmeRoSaveRequest)
            .subscribe()
            .let(::add)
    }

    fun setPan(pan: String?) {
        pan ?: return
        // Ignores repeats, so typing the same value does not re-post LiveData or recompute
        // saveEnabled.
        if (pan == this.pan.value) return
        this.pan.value = pan
        updateSaveEnabled()
    }

    fun saveTelmeRo() {
        // saveEnabled is not checked here, and a null number sends nothing.
        val telmeRoNumber = pan.value ?: return
        val action = if (oldTelmeRo == null) TelmeRoAction.CREATE else TelmeRoAction.EDIT
        val telmeRoSaveRequest = buildSaveRequest(telmeRoNumber, action)
        router.save(requestId, telmeRoSaveRequest)
            .subscribe()
            .let(::add)
    }

    fun updateAvailableAirlines(availableAirlines: HashMap<String, AirlineJson>) {
        // Every code emitted by the router goes through changeAirline. The parameter map is not
        // stored, so the constructor's availableAirlines stays as it was.
        router.loadAirlines(availableAirlines)
            .subscribe(::changeAirline)
            .let(::add)
    }

}
