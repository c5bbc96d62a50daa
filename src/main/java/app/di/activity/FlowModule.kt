/*
 * Holds three provider functions on the Providers companion that adapt objects to the interfaces
 * other code asks for. One gives a PdfRouter that asks the AppNavigator for the internet-required
 * dialog. One gives a ContentSupplier that returns one fixed BraraRiaViewModel. One gives a
 * BookingDataSource read from a FeatureDependencies.
 */
package app.di.activity

import booking.source.BookingDataSource
import dependencies.FeatureDependencies
import app.inject.ContentSupplier
import app.navigation.AppNavigator
import pdf.download.PdfRouter
import app.search.subscription.BraraRiaPresenter2 as BraraRiaViewModel

interface FlowModule {

    companion object Providers {

        @JvmStatic
        fun createInternetDialog(router: AppNavigator): PdfRouter {
            return InternetDialogAction(router)
        }

        @JvmStatic
        fun createViewModelHolder(viewModel: BraraRiaViewModel): ContentSupplier {
            return ViewModelHolder(viewModel)
        }

        @JvmStatic
        fun createStaticTexts(staticTextsComponent: FeatureDependencies): BookingDataSource {
            // Returns the argument's dependencies property itself rather than building a new
            // source.
            return staticTextsComponent.dependencies
        }

        private class InternetDialogAction(
            private val router: AppNavigator,
        ) : PdfRouter {

            override fun showNoConnection() {
                router.action("DIALOG_INTERNET_REQUIRED")
            }
        }

        private class ViewModelHolder(
            private val viewModel: BraraRiaViewModel
        ) : ContentSupplier {

            /**
             * Hands back the same instance on every call, the one captured at construction.
             */
            override fun get(): BraraRiaViewModel {
                return viewModel
            }
        }
    }
}
