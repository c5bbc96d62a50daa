/*
 * Loads order changes for a booking and publishes them through LiveData. Construction starts a
 * static-text subscription that posts a title; it is kept in a BufferedItemSink that onCleared
 * empties. The Completable from applyChanges is not added to that sink, so whoever subscribes to
 * it owns it.
 */
package booking.orderchanges

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.content2.LocaleUpdate
import app.config5.AppConfigRepo
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.core.main.model.BookingToken
import app.locale2.BufferedItemSink
import app.locale2.ItemSink
import account.AccountView
import dependencies.FeatureDependencies
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Completable
import components.OrderChangesComponent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import orderchanges.OrderChanges

class OrderChangesViewModelImpl(

        private val account: AccountView,
        private val orderChangesComponent: OrderChangesComponent,
        private val configRepo: AppConfigRepo,
        private val staticTextsComponent: FeatureDependencies

) : OrderChangesViewModel, ItemSink {

    private var completionCallback: (() -> Unit)? = null
    private var lastResponse: BaseTicketResponse? = null

    /**
     * Holds every subscription registered through add, including the one started in init.
     */
    private val disposables: BufferedItemSink = BufferedItemSink()
    private var bookingToken: BookingToken? = null

    private val processingState: MutableLiveData<Boolean> = MutableLiveData(false)
    private val changesState: MutableLiveData<OrderChanges?> = MutableLiveData(null)
    private val titleState: MutableLiveData<String> = MutableLiveData("")

    init {
        loadStaticTexts()
    }

    @SuppressLint("CheckResult")
    private fun loadStaticTexts() {
        // There is no observeOn here, so the callback may run off the main thread, which is why
        // onStaticTextsLoaded uses postValue.
        add(staticTextsComponent
                .dependencies
                .loadStatus()
                .subscribeBy { onStaticTextsLoaded(localeUpdate = it) })
    }

    private fun onStaticTextsLoaded(localeUpdate: LocaleUpdate) {
        titleState.postValue(localeUpdate.title())
    }

    /**
     * Uses setValue, which needs the main thread; the observeOn in applyChanges provides it.
     * processing mirrors changes.isProcessing.
     */
    private fun onChangesLoaded(changes: OrderChanges) {
        changesState.value = changes
        processingState.value = changes.isProcessing
    }

    private fun logError(err: Throwable) {
        err.printStackTrace()
    }

    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun applyChanges(response: BaseTicketResponse): Completable {

        // With the flag off, nothing is loaded, the stored response and token are left as they
        // were, and an already completed Completable is returned.
        if (!configRepo.currentConfig.isNewOrderChangesEnabled) {
            return Completable.complete()
        }

        lastResponse = response
        // A null response token throws here at once, before any Completable is returned.
        bookingToken = BookingToken(response.token!!)

        // Nothing is fetched until the caller subscribes. ignoreElement drops the value, so
        // results reach the UI only through onChangesLoaded. doOnError only logs, so the error
        // still reaches the subscriber.
        return orderChangesComponent
                .api()
                .loadChanges(
                        account.getToken() ?: "",
                        requireNotNull(bookingToken)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { onChangesLoaded(it) }
                .doOnError { logError(it) }
                .ignoreElement()

    }

    fun clearDisposables() = disposables.clear()

    override val processing: LiveData<Boolean>
        get() = processingState

    override val changes: LiveData<OrderChanges?>
        get() = changesState

    override fun setCompletionCallback(callback: (() -> Unit)?) {
        completionCallback = callback
    }

    override fun onCleared() {
        clearDisposables()
    }
}
