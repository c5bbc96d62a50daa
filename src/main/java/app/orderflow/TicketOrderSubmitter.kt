/*
 * Applies a booking response to the search form and then stores it as a search session, routing
 * the user by outcome. submitTicket puts the deferred form dispatch before the session save,
 * handles results on the main thread, and finishes to main on error or to root on success.
 */
package app.orderflow

import app.locale.LocaleSettingSupplier
import app.search.form2.SearchFormAction
import app.search.form2.SearchFormStore
import app.search.query.SearchOptions
import app.locale.codes.LanguageCode
import app.filters.SearchController
import mapping.TicketSearchMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.mainflow.common.view.MainFlowRouter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class TicketOrderSubmitter(
    private val orderRouter: MainFlowRouter,
    private val searchFormStore: SearchFormStore,
    private val searchSession: SearchController,
    private val localizationStateUseCase: LocaleSettingSupplier
) {

    /**
     * Defers the null check and dispatch until subscription, so the form changes only when the
     * chain runs, not when it is built.
     */
    private fun deferOrder(ticketResponse: BaseTicketResponse?): Completable =
        Completable.defer { buildOrder(ticketResponse) }

    private fun buildOrder(response: BaseTicketResponse?): CompletableSource =
        if (response != null) {
            val query = TicketSearchMapper.toSearchQuery(response)
            searchFormStore.dispatch(SearchFormAction.SetQuery(query))
        } else {
            // A null response fails here, which ends the concatenated chain before the session
            // save is subscribed.
            Completable.error(IllegalStateException("ticketResponse must not be null"))
        }

    private fun onOrderError() {
        orderRouter.finishToMain()
    }

    private fun onOrderTerminated() {
        orderRouter.finishToRoot()
    }

    private fun saveSearchSession(ticketResponse: BaseTicketResponse?): Completable =
        if (ticketResponse != null) {
            // A throwing supplier becomes an error Completable instead of an exception escaping
            // submitTicket.
            val localization = runCatching { localizationStateUseCase() }.getOrNull()
                ?: return Completable.error(NullPointerException("localization must not be null"))
            val options = SearchOptions(
                languageCode = LanguageCode(localization.language.code),
                currency = localization.currency,
                country = localization.countryCode,
            )

            val query = TicketSearchMapper.toSearchQuery(ticketResponse)

            searchSession.search(query, options, true)
        } else {
            Completable.error(NullPointerException("ticketResponse must not be null"))
        }

    /**
     * saveSearchSession is called while the array is built, so its localization read and mapping
     * run before the deferred dispatch; concatArray subscribes the two in order, and the empty
     * subscribe handlers drop any error once the router has been called.
     */
    fun submitTicket(ticketResponse: BaseTicketResponse?) {
        // Runs the form update and the search session save together
        Completable.concatArray(
            deferOrder(ticketResponse),
            saveSearchSession(ticketResponse)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { onOrderError() }
            .doOnComplete { onOrderTerminated() }
            .subscribe({}, {})
    }
}
