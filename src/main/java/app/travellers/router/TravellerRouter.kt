package app.travellers.router

import app.locale.codes.CountryCode
import app.navigation3.OrderNavigator
import app.navigation6.BottomSheetScreen
import bottomsheet.dialog.SingleSelectBottomSheetDialogFragment.ListDialogResult
import bottomsheet.dialog.ZenvinexBottomSheetDialogFragment
import citizenship.CitizenSearchFragment
import citizenship.CitizenshipFragmentParams
import destinations.FragmentDestination
import documentpicker.DocumentPickerSheet
import documentpicker.HowSelectDocumentDialog
import documentpicker.NotebookPassengerSheet
import io.reactivex.rxjava3.core.Maybe
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.zenvinex.api.account.model.account_get.Passenger
import ru.zenvinex.core.main.model.Country
import travel.DocumentType
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The traveller forms' pickers on the booking flow's navigator: each opens its sheet or screen and
 * gives back the person's choice, which comes as the navigator's result for the picker's request.
 * A sheet closed without a choice ends the wait with a CancellationException.
 */
class TravellerRouter(
    private val router: OrderNavigator,
) {

    /** Shows how to find the document's details, until the person closes it. */
    suspend fun openHowToSelectDocument() {
        awaitSheet(HOW_TO_SELECT_DOCUMENT) { HowSelectDocumentDialog(it) }
    }

    /** The document type picked among [documentTypes]; [selected] is marked as the current one. */
    suspend fun selectDocumentType(documentTypes: List<DocumentType>, selected: DocumentType?): DocumentType =
        awaitItem(DOCUMENT_TYPE) { DocumentPickerSheet(it, documentTypes, documentTypes.indexOf(selected)) }

    /** The passenger picked from the notebook's [passengers]. */
    suspend fun openNotebook(passengers: List<Passenger>): Passenger =
        awaitItem(NOTEBOOK) { NotebookPassengerSheet(it, passengers) }

    /**
     * The country picked on the country search screen (the booking's country is [countryCode]);
     * empty when the person leaves the screen without a choice.
     */
    @Suppress("UNUSED_PARAMETER")
    fun selectCountry(countryCode: CountryCode): Maybe<Country> = Maybe.create { emitter ->
        val handler = router.setResultListener(COUNTRY) { result ->
            if (result is Country) emitter.onSuccess(result) else emitter.onComplete()
        }
        emitter.setCancellable { handler.dispose() }
        router.navigateTo(
            FragmentDestination(COUNTRY) { CitizenSearchFragment.newInstance(CitizenshipFragmentParams(COUNTRY, null)) }
        )
    }

    private suspend fun <T : Any> awaitItem(requestId: String, sheet: (String) -> ZenvinexBottomSheetDialogFragment): T {
        val result = awaitSheet(requestId, sheet)
        @Suppress("UNCHECKED_CAST")
        return (result as? ListDialogResult<T>)?.item ?: throw CancellationException("$requestId closed without a choice")
    }

    private suspend fun awaitSheet(
        requestId: String,
        sheet: (String) -> ZenvinexBottomSheetDialogFragment,
    ): ZenvinexBottomSheetDialogFragment.DialogResult = suspendCancellableCoroutine { continuation ->
        val handler = router.setResultListener(requestId) { result ->
            if (continuation.isActive) {
                if (result is ZenvinexBottomSheetDialogFragment.DialogResult) continuation.resume(result)
                else continuation.resumeWithException(IllegalStateException("Unexpected result $result"))
            }
        }
        continuation.invokeOnCancellation { handler.dispose() }
        router.navigateTo(BottomSheetScreen.create(requestId) { sheet(requestId) })
    }

    private companion object {
        const val HOW_TO_SELECT_DOCUMENT = "traveller_how_to_select_document"
        const val DOCUMENT_TYPE = "traveller_document_type"
        const val NOTEBOOK = "traveller_notebook"
        const val COUNTRY = "traveller_country"
    }
}
