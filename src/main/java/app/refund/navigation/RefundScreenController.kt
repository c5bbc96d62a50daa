/*
 * Drives refund-flow navigation by opening screens through the inherited NavigationRouter and
 * waiting for their results as RxJava Maybes keyed by the screen key. Leaving the flow and going
 * back are handed to an ExternalRouter. Each waiting Maybe opens its screen only when subscribed.
 * It succeeds on a matching result, completes empty on any other result, and disposes the result
 * listener when cancelled.
 */
package app.refund.navigation

import app.navigation6.NavigationRouter
import app.drarevan.result.OpenedTicketState
import app.drarevan.result.OperationResult
import io.reactivex.rxjava3.core.Maybe
import ru.zenvinex.core.main.model.CalendarSelection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class RefundScreenController(
    private val externalRouter: ExternalRouter,
) : NavigationRouter<RefundScreen>() {

    /**
     * Sends the result under requestId first, then closes all screens of this router.
     */
    fun finishWithResult(requestId: String, result: OpenedTicketState) {
        sendResult(requestId, result)
        closeAll()
    }

    /**
     * Nothing is opened until subscription; subscription and delivery both run on the Android main
     * thread, and only an OpenedTicketState result becomes a success.
     */
    fun awaitScreenResult(screen: RefundScreen): Maybe<OpenedTicketState> {
        return Maybe.create<OpenedTicketState> { emitter ->
            val disposable = setResultListener(screen.screenKey) { result ->
                if (result is OpenedTicketState) {
                    emitter.onSuccess(result)
                } else {
                    emitter.onComplete()
                }
            }
            // The result subscription is disposed through emitter.setCancellable, so the listener does not
            // outlive the emitter.
            emitter.setCancellable { disposable.dispose() }
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { openScreen(screen) }
    }

    /**
     * Same pattern as awaitScreenResult, keyed on a new CalendarScreen; any result that
     * parseSelection rejects completes the Maybe empty.
     */
    fun selectCalendarDates(calendarParams: CalendarSelection.Single): Maybe<CalendarSelection.Single> {
        val screen = RefundScreen.CalendarScreen(calendarParams)
        return Maybe.create<CalendarSelection.Single> { emitter ->
            val disposable = setResultListener(screen.screenKey) { result: Any ->
                val dates = RefundScreen.CalendarScreen.parseSelection(result)
                if (dates != null) {
                    emitter.onSuccess(dates)
                } else {
                    emitter.onComplete()
                }
            }
            emitter.setCancellable { disposable.dispose() }
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { openScreen(screen) }
    }

    /**
     * Starts the wait and returns at once; an OpenedTicketState from the params screen is
     * forwarded under requestId and the flow is closed, while any other result ends with no
     * action.
     */
    fun fetchParamsResult(requestId: String, arg: OperationResult) {
        val screen = RefundScreen.ParamsScreen(arg)
        awaitScreenResult(screen)
            .doOnSuccess { finishWithResult(requestId, it) }
            .subscribe()
    }

    fun exitFlow() = externalRouter.exitFlow()

    fun goBack() = externalRouter.goBack()

    /**
     * Opens the article without listening for a result.
     */
    fun openRefundArticle(refundArticle: RefundArticle) {
        val screen = RefundScreen.ArticleScreen(refundArticle)
        openScreen(screen)
    }

    /**
     * Flow exit and back navigation go through this interface instead of this router's own screen
     * stack.
     */
    interface ExternalRouter {
        fun exitFlow()
        fun goBack()
    }
}
