package app.order.di

import accountlink.di.AccountLinkDependencies
import agreement.AgreementRouter
import booking.pdf.PdfData
import railway.tariff.RailwayTariffResolver
import ru.zenvinex.mainflow.common.view.MainFlowRouter

/**
 * The order's railway texts come from the railway component's own resolver.
 */
interface RailwayAndTextsModule {
    companion object {
        @JvmStatic
        fun provideRailwayComponent(dependencies: AccountLinkDependencies): RailwayTariffResolver =
            dependencies.viewDependency

        /** The order's agreement screen: closing it goes back, its PDFs open in the order flow. */
        @JvmStatic
        fun providePdfRouter(router: MainFlowRouter): AgreementRouter = object : AgreementRouter {
            override fun close() = router.goBack()

            override fun openPdf(pdfData: PdfData, isFromPopup: Boolean) = router.openPdf(pdfData, isFromPopup)
        }
    }
}
