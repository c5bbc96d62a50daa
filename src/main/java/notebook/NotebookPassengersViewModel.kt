/*
 * Drives a passenger list: loadPassengers streams the account's stored passengers into LiveData,
 * fetching from the server when none are stored, alongside an error value and a loading flag.
 * Adding or editing a passenger needs connectivity, records an analytics action, then navigates to
 * the passenger screen, while submitPassenger either edits or hands the passenger back, depending
 * on the request id given at creation.
 */
package notebook

import account.AccountView
import account.api.AccountApi2
import app.dialog2.SingleLiveEvent
import app.fragment.BaseViewModel
import app.locale2.Connectivity
import app.navigation.AppNavigator
import androidx.lifecycle.MutableLiveData
import notebook.analytics.NotebookAnalytics
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.api.account.model.account_get.Passenger
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class NotebookPassengersViewModel(
    private val account: AccountView,
    private val notebookAnalytics: NotebookAnalytics,
    private val router: AppNavigator,
    private val accountService: AccountApi2,
    private val connectivityMonitor: Connectivity,
    private val passengerRequestId: Int
) : BaseViewModel() {

    private val errorSubject = MutableLiveData<Throwable>()
    private val loadingSubject = SingleLiveEvent<Boolean>()
    private val passengersSubject = MutableLiveData<List<Passenger>>()

    val errors: MutableLiveData<Throwable>
        get() = errorSubject

    val passengers: MutableLiveData<List<Passenger>>
        get() = passengersSubject

    val loading: SingleLiveEvent<Boolean>
        get() = loadingSubject

    fun addPassenger() {
        savePassenger(null)
    }

    private fun checkConnectivity(): Boolean {
        return connectivityMonitor.isConnected.also { isConnected ->
            if (!isConnected) {
                // When offline, the internet-required dialog opens and savePassenger stops, so no
                // analytics or navigation happen.
                router.navigateTo("DIALOG_INTERNET_REQUIRED")
            }
        }
    }

    fun loadPassengers() {
        val token = account.getToken()
        // Without a token no stream starts: errors gets a bare Exception and loading is never
        // switched on.
        if (token == null) {
            errorSubject.setValue(Exception())
            return
        }
        loadingSubject.setValue(true)
        // The stream is subscribed on the io scheduler, so the flatMap body sets loading with
        // postValue, while the subscribe callbacks, observed on the main thread, use setValue.
        add(
            account.observePassengers().distinctUntilChanged()
                .flatMap { passengers ->
                    loadingSubject.postValue(true)
                    // Falls back to the server when no passengers are stored in the account
                    when {
                        passengers.isEmpty() -> {
                            accountService.getPassengers(token)
                                .toObservable()
                                .doOnNext { list ->
                                    loadingSubject.postValue(false)
                                    // The fetched list is saved into the account before it is
                                    // shown.
                                    account.setPassengers(list)
                                }
                        }
                        else -> {
                            loadingSubject.postValue(false)
                            Observable.just(passengers)
                        }
                    }
                }
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::showPassengers,
                    { throwable ->
                        errorSubject.setValue(throwable)
                        // An error ends the stream, so later account changes go unobserved until
                        // loadPassengers runs again.
                        loadingSubject.setValue(false)
                    }
                )
        )
    }

    private fun savePassenger(passenger: Passenger?) {
        if (!checkConnectivity()) {
            return
        }
        // A null passenger counts as ADD and navigates with null data; any other passenger counts
        // as EDIT.
        val action = if (passenger == null) NotebookAnalytics.Action.ADD else NotebookAnalytics.Action.EDIT
        notebookAnalytics.trackPassenger(action, account.getBirthDate(), account.getAccountId(), passenger)
        router.navigateToWithData("NOTEBOOK_PASSENGER", passenger)
    }

    private fun showPassengers(passengersList: List<Passenger>) {
        // Clearing the error first keeps an old error from showing beside a fresh list.
        errorSubject.setValue(null)
        loadingSubject.setValue(false)
        passengersSubject.setValue(passengersList)
    }

    fun submitPassenger(passenger: Passenger) {
        // A request id of -1 opens the edit flow; any other id returns the passenger as the result
        // for that id.
        when (passengerRequestId) {
            -1 -> savePassenger(passenger)
            else -> router.setResult(passengerRequestId, passenger)
        }
    }

    companion object

    interface Factory {
        fun create(passengerRequestId: Int): NotebookPassengersViewModel
    }
}
