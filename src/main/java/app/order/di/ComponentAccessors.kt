/*
 * Builds the order flow's routers as thin objects that pass calls to the given MainFlowRouter, and
 * reads the post-sale services off a PostsaleComponent. The rating and baggage routers keep no
 * state; each of their calls goes to the one MainFlowRouter they were made with.
 */
package app.order.di

import ancillary.baggage.BaggageRouter
import app.mainflow.component.ScreenComponents
import app.postsale.PostsaleComponent
import app.postsale.PostsaleDependenciesImpl
import close.CloseNavigator
import cyrovia.flow.AncillaryRepository
import cyrovia.flow.BookingInteractor
import cyrovia.flow.CyroviaLoader
import cyrovia.flow.PurchaseInteractor
import online.selvevia.OnlineRegistrationsSource
import ralvenex.RalveNexViewModel
import booking.pdf.PdfData
import flights.onlinereg.Router
import io.reactivex.rxjava3.core.Maybe
import payment.card.BankCardJson
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.mainflow.common.view.MainFlowRouter

/**
 * The order graph's providers that build a screen's router over the order flow's MainFlowRouter,
 * and those that read the post-sale graph's services off its PostsaleComponent.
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
        // No connection is shown as the flow router's DIALOG_INTERNET_REQUIRED action, not through
        // a method of MainFlowRouter itself.
        override fun showNoConnection() = mainFlowRouter.flowRouter.action("DIALOG_INTERNET_REQUIRED")

        // close() and goBack() differ: close goes to closeAll, while goBack goes to the router's
        // goBack.
        override fun close() = mainFlowRouter.closeAll()

        override fun showError(throwable: Throwable) = mainFlowRouter.showError(throwable)

        override fun showPdf(pdfData: PdfData, isFromPopup: Boolean) = mainFlowRouter.openPdf(pdfData, isFromPopup)

        // Card choice and price confirmation both answer with a Maybe from the router, so the
        // baggage screen gets a card, or nothing, from the order flow. buildPayment passes a null
        // card on as it is.
        override fun observeBankCard(): Maybe<BankCardJson> = mainFlowRouter.chooseCard()

        override fun buildPayment(params: BankCardJson?, totalPrice: Price): Maybe<BankCardJson> =
            mainFlowRouter.confirmCardPrice(params, totalPrice)

        override fun goBack() = mainFlowRouter.goBack()

        override fun openSupport() = mainFlowRouter.openNotice()
    }

    @JvmStatic
    fun createCloseNavigator(mainFlowRouter: MainFlowRouter): CloseNavigator = object : CloseNavigator {}

    /**
     * Each call builds a new PostsaleComponent from the deps and screen components; the accessors
     * below read from whichever component they are given.
     */
    @JvmStatic
    fun createComponent(deps: PostsaleDependenciesImpl, screenComponents: ScreenComponents): PostsaleComponent =
        PostsaleComponent.factory().build(deps, screenComponents)

    /**
     * Each accessor returns the value of one PostsaleComponent property, so whether it gives a
     * shared or a new object is up to that component.
     */
    @JvmStatic
    fun sessionComponent(component: PostsaleComponent): AncillaryRepository = component.ancRepo

    @JvmStatic
    fun paymentComponent(component: PostsaleComponent): BookingInteractor = component.ancInteractor

    @JvmStatic
    fun paymentFlowComponent(component: PostsaleComponent): CyroviaLoader = component.ancSelection

    @JvmStatic
    fun accountComponent(component: PostsaleComponent): PurchaseInteractor = component.ancTracker

    @JvmStatic
    fun searchComponent(component: PostsaleComponent): OnlineRegistrationsSource = component.onlineRegistration

    @JvmStatic
    fun checkoutComponent(component: PostsaleComponent): RalveNexViewModel = component.bookingDelegate
}
