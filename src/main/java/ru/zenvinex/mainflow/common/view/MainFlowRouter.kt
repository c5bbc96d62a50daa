/*
 * Presenter-side entry point for the main flow. Most public methods wrap their arguments in a
 * FlowCommand (the kinds FragmentNavigator handles) and pass it to execute. chooseCard,
 * confirmCardPrice and openRefundForm instead return a Maybe: it registers a result listener under
 * a request key, navigates to a sheet, and then either emits the chosen value or completes empty.
 * showCardChooser and submitForm send results back under such keys through dismissResult.
 * flowRouter covers string-keyed navigation, actions and Int-keyed results.
 */
package ru.zenvinex.mainflow.common.view

import account.AccountView
import analytics.Analytics
import android.net.Uri
import cardchooser.CardChooserBottomSheet
import cardprice.CardPriceBottomSheet
import app.config5.AppConfigRepo
import velvezo.FormType
import ru.zenvinex.itinerary.navigation.ItineraryStep as ItineraryOrigin
import ru.zenvinex.itinerary.navigation.ItineraryScreenParams as ItineraryRequest
import ru.zenvinex.itinerary.navigation.SmartScreenParams as ItinerarySelection
import itineraryparams.ItineraryParams
import app.navigation6.BottomSheetScreen
import app.navigation6.MainFlowNavigator
import app.navigation6.TabStateStore
import app.navigation.AppNavigator
import order.params.Callbacks
import app.booking.sheet.OrderFormArgs
import payment.card.BankCardJson
import booking.pdf.PdfData
import app.legal.PopupResult
import io.reactivex.rxjava3.core.Maybe as Observable2
import routing.BackCommand
import routing.BasePresenter
import routing.DismissCommand
import routing.UploadCommand
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.core.main.model.Price
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as IoScheduler
import bottomsheet.dialog.SingleSelectBottomSheetDialogFragment
import booking.analytics.BaseTicketAnalyticsParams
import ticketform.TicketForm
import screen.nav.FormSubmitCallbacks
import ui.ticket.PassengerDetailArgs

/**
 * analytics is only handed to MainFlowNavigator and is not kept as a property; account and
 * configRepo are kept and also feed the tab store.
 */
class MainFlowRouter(
    private val account: AccountView,
    private val configRepo: AppConfigRepo,
    analytics: Analytics,
    private val orderExternalRouter: Callbacks,
) : BasePresenter(), FormSubmitCallbacks {

    val flowRouter = MainFlowNavigator(
        tabIdRepository = TabStateStore(account, configRepo),
        analytics = analytics,
    )

    /**
     * A null data argument is ignored without any navigation; openPdf is the non-null variant with
     * the same effect.
     */
    fun openPdfPopup(data: PdfData?, isFromPopup: Boolean) {
        if (data == null) return
        execute(OpenPdfCommand(PopupResult(isFromPopup, data)))
    }

    fun openPdf(pdfData: PdfData, fromPopup: Boolean) {
        execute(OpenPdfCommand(PopupResult(fromPopup, pdfData)))
    }

    fun openNotice() {
        execute(OpenArticleCommand(328))
    }

    /**
     * Builds a copy of the account contacts, or an empty list when contacts is null, and always
     * appends a BankCardJson(null) entry at the end. A null contacts list therefore yields a
     * one-item list.
     */
    fun chooseCard(): Observable2<BankCardJson> {
        val list = account.contacts?.toMutableList() ?: arrayListOf()
        list += BankCardJson(null)

        // The timestamp suffix makes each call's key unique, e.g. "postsale_card_chooser:12345",
        // so results from earlier sheets do not reach this listener.
        val requestKey = "postsale_card_chooser:${System.currentTimeMillis()}"
        val screen = BottomSheetScreen.FACTORY.create("postsale_card_chooser") {
            CardChooserBottomSheet(requestKey, list)
        }

        return Observable2
            .create<BankCardJson> { emitter ->
                val handler = subscribeForResult(requestKey) { result ->
                    val item = (result as? SingleSelectBottomSheetDialogFragment.ListDialogResult<*>)?.item
                    if (item is BankCardJson) {
                        emitter.onSuccess(item)
                    } else {
                        emitter.onComplete()
                    }
                }
                // Disposing the subscription removes the result listener.
                emitter.setCancellable { handler.dispose() }
            }
            .subscribeOn(IoScheduler.mainThread())
            .observeOn(IoScheduler.mainThread())
            .doOnSubscribe { navigateTo(screen) }
    }

    fun confirmCardPrice(card: BankCardJson?, price: Price): Observable2<BankCardJson> {
        // toInt keeps the low 32 bits of the millisecond time, so the id can be negative; for
        // example, 4294967297 becomes 1.
        val requestId = System.currentTimeMillis().toInt()
        val screen = BottomSheetScreen.FACTORY.create { CardPriceBottomSheet.newInstance(requestId, price, card) }
        // showCardChooser calls dismissResult with requestId.toString(), the same form as this
        // key, and that is how a picked card reaches this listener.
        val screenKey = requestId.toString()
        return Observable2
            .create<BankCardJson> { emitter ->
                val handler = subscribeForResult(screenKey) { result ->
                    if (result is BankCardJson) {
                        emitter.onSuccess(result)
                    } else {
                        emitter.onComplete()
                    }
                }
                emitter.setCancellable { handler.dispose() }
            }
            .subscribeOn(IoScheduler.mainThread())
            .observeOn(IoScheduler.mainThread())
            .doOnSubscribe { navigateTo(screen) }
    }

    fun openItinerary(
        itineraryParams: ItineraryParams,
        baseAnalyticsParams: BaseTicketAnalyticsParams,
        fromScreen: ItineraryOrigin,
    ) {
        val data = ItineraryRequest.Log(
            details = itineraryParams,
            itinerary = baseAnalyticsParams,
            source = fromScreen,
        )
        execute(OpenItineraryCommand(data))
    }

    fun openTicketInfo(data: PassengerDetailArgs) {
        execute(OpenTicketInfoCommand(data))
    }

    fun openBaggage() {
        execute(OpenBaggageCommand)
    }

    fun openOnlineRegistration() {
        execute(OpenOnlineRegistrationCommand)
    }

    fun finishToMain() {
        // finishToMain, finishToRoot, closeToRoot and closeAll all close first, then call a Callbacks
        // method. closeToRoot and closeAll share onPushOpened, the app navigator's closeAll.
        execute(CloseCommand)
        orderExternalRouter.onPushReceived()
    }

    fun finishToRoot() {
        execute(CloseCommand)
        orderExternalRouter.onPushDismissed()
    }

    fun openSeatSelectionSummary() {
        execute(OpenSeatSummaryCommand)
    }

    fun openRefundForm(
        order: BookingGetResponse,
        availableFormTypes: List<FormType>,
        isVoidAvailable: Boolean,
    ): Observable2<TicketForm> {
        val args = OrderFormArgs(order, availableFormTypes, isVoidAvailable)
        // The form args provide both the listener key and the screen passed to navigateTo, so they
        // stay in step; submitForm delivers a TicketForm under that key.
        val requestKey = args.screenKey
        return Observable2
            .create<TicketForm> { emitter ->
                val handler = subscribeForResult(requestKey) { result ->
                    if (result is TicketForm) {
                        emitter.onSuccess(result)
                    } else {
                        emitter.onComplete()
                    }
                }
                emitter.setCancellable { handler.dispose() }
            }
            .subscribeOn(IoScheduler.mainThread())
            .observeOn(IoScheduler.mainThread())
            .doOnSubscribe { navigateTo(args) }
    }

    fun release() {
        // Detaches only flowRouter's navigator.
        flowRouter.navigator.detach()
    }

    fun showCardChooser(requestId: Int, card: BankCardJson) {
        dismissResult(requestId.toString(), card)
    }

    fun goBack() {
        execute(BackCommand())
    }

    override fun onBack() = goBack()

    /**
     * A close from a submitted form's callbacks takes the same path as closeAll: close, then
     * onPushOpened.
     */
    override fun onClose() = closeAll()

    override fun onFormSubmitted(requestId: String, formData: TicketForm) = submitForm(requestId, formData)

    /**
     * The result is delivered before the dismiss command, so the listener receives the form while
     * its sheet is being closed.
     */
    fun submitForm(requestId: String, formData: TicketForm) {
        dismissResult(requestId, formData)
        execute(DismissCommand(null))
    }

    fun closeToRoot() {
        execute(CloseCommand)
        orderExternalRouter.onPushOpened()
    }

    fun openSuccessScreen() {
        // the article depends on the app config
        val articleId = if (configRepo.currentConfig.isTrainOrdersEnabled) 306 else 301
        execute(OpenArticleCommand(articleId))
    }

    fun openLink(link: Uri) {
        execute(OpenLinkCommand(link))
    }

    fun openUrl(link: String) {
        // Uri.parse does no validation, so any string becomes an OpenLinkCommand.
        val uri = Uri.parse(link)
        execute(OpenLinkCommand(uri))
    }

    fun openRefundAgreement() {
        flowRouter.navigateTo("AGREEMENT_REFUND")
    }

    fun openSelection(selection: ItinerarySelection) {
        execute(OpenSelectionCommand(selection))
    }

    fun dismissRequest(requestIdArg: Int?) {
        // Sends Unit as the result for the given id, which may be null.
        flowRouter.setResult(requestIdArg, Unit)
    }

    fun setResultBlock(requestId: Int, block: (Any) -> Unit) {
        // Null results are dropped, so block only ever receives non-null values.
        flowRouter.setResultListener(requestId) { result -> result?.let(block) }
    }

    fun subscribeToNotifications(requestId: Int) {
        // The request id is wrapped in an ActionRequest for the string-keyed action.
        flowRouter.action("DIALOG_SUBSCRIBE_TO_NOTIFICATIONS", AppNavigator.ActionRequest(requestId))
    }

    fun showError(throwable: Throwable) {
        execute(ErrorCommand(throwable))
    }

    fun openPayment() {
        execute(OpenArticleCommand(318))
    }

    fun openCancel() {
        execute(OpenArticleCommand(302))
    }

    fun openResult() {
        execute(OpenResultCommand)
    }

    fun closeAll() {
        execute(CloseCommand)
        orderExternalRouter.onPushOpened()
    }

    /**
     * Extends UploadCommand so that commands pass through execute. Parameterless commands are
     * objects, which FragmentNavigator matches by identity; commands that carry data are classes,
     * matched by type.
     */
    sealed interface FlowCommand : UploadCommand
    object CloseCommand : FlowCommand
    class OpenLinkCommand(val link: Uri) : FlowCommand
    class OpenArticleCommand(val articleId: Int) : FlowCommand
    class OpenItineraryCommand(val params: ItineraryRequest.Log) : FlowCommand
    /**
     * The PopupResult carries both the popup flag and the PDF data that FragmentNavigator reads to
     * choose the host.
     */
    class OpenPdfCommand(val data: PopupResult<PdfData>) : FlowCommand

    //Oblavo
    object OpenBaggageCommand : FlowCommand
    object OpenOnlineRegistrationCommand : FlowCommand

    object OpenSeatSummaryCommand : FlowCommand
    class OpenSelectionCommand(val selection: ItinerarySelection) : FlowCommand

    class OpenTicketInfoCommand(val params: PassengerDetailArgs) : FlowCommand

    object OpenResultCommand : FlowCommand

    /**
     * Carries the throwable for FragmentNavigator to show in a dialog.
     */
    class ErrorCommand(
        val throwable: Throwable
    ) : FlowCommand
}
