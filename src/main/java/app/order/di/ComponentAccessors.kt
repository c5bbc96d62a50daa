package app.order.di

import ancillary.baggage.BaggageRouter
import booking.pdf.PdfData
import flights.onlinereg.Router
import io.reactivex.rxjava3.core.Maybe
import payment.card.BankCardJson
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.mainflow.common.view.MainFlowRouter

/**
 * The order graph's providers that build a screen's router over the order flow's MainFlowRouter.
 */
object ComponentAccessors {

    /** The online registration screen's router: back and errors go to the order flow. */
    @JvmStatic
    fun createRatingNavigator(mainFlowRouter: MainFlowRouter): Router = object : Router {
        override fun goBack() = mainFlowRouter.goBack()

        override fun showError(throwable: Throwable) = mainFlowRouter.showError(throwable)
    }

    /** The post-sale baggage purchase's router: its card sheets, PDFs and errors go to the order flow. */
    @JvmStatic
    fun createOrderFlowNavigator(mainFlowRouter: MainFlowRouter): BaggageRouter = object : BaggageRouter {
        override fun showNoConnection() = mainFlowRouter.flowRouter.action("DIALOG_INTERNET_REQUIRED")

        override fun close() = mainFlowRouter.closeAll()

        override fun showError(throwable: Throwable) = mainFlowRouter.showError(throwable)

        override fun showPdf(pdfData: PdfData, isFromPopup: Boolean) = mainFlowRouter.openPdf(pdfData, isFromPopup)

        override fun observeBankCard(): Maybe<BankCardJson> = mainFlowRouter.chooseCard()

        override fun buildPayment(params: BankCardJson?, totalPrice: Price): Maybe<BankCardJson> =
            mainFlowRouter.confirmCardPrice(params, totalPrice)

        override fun goBack() = mainFlowRouter.goBack()

        override fun openSupport() = mainFlowRouter.openNotice()
    }
}
