/*
 * Provides three router implementations as anonymous objects that forward every call to
 * AppNavigator: web-view close plus PDF viewing, a no-connection dialog, and request-result
 * delivery.
 */
package app.di.providers

import agreement.AgreementRouter
import app.config5.AppConfigRepo
import app.navigation.AppNavigator
import booking.pdf.PdfData
import booking.pdf.postViewPdf
import pdf.download.PdfRouter
import agreement2.AgreementRouter as AgreementRouter2

interface WebViewModule {
    companion object {

        @JvmStatic
        fun provideWebViewActions(
            appConfigurationRepo: AppConfigRepo,
            router: AppNavigator,
        ): AgreementRouter = object : AgreementRouter {
            // The config is read on each close call, not when the router is provided; it sends 306
            // when train orders are enabled, otherwise 301.
            override fun close() = router.navigateToWithData(
                "WEB_VIEW_ACTIONS",
                if (appConfigurationRepo.currentConfig.isTrainOrdersEnabled) 306 else 301
            )

            // postViewPdf is an AppNavigator extension from booking.pdf and receives both
            // arguments unchanged.
            override fun openPdf(pdfData: PdfData, isFromPopup: Boolean) =
                router.postViewPdf(pdfData, isFromPopup)
        }

        @JvmStatic
        fun provideDialogActions(
            router: AppNavigator,
        ): PdfRouter = object : PdfRouter {
            override fun showNoConnection() = router.navigateTo("DIALOG_INTERNET_REQUIRED")
        }

        @JvmStatic
        fun provideRequestActions(
            router: AppNavigator,
        ): AgreementRouter2 = object : AgreementRouter2 {
            // Passes the request id through unchanged, even when null, and uses Unit as the result
            // value.
            override fun handleRequestId(requestIdArg: Int?) = router.setResult(requestIdArg, Unit)
        }
    }
}
