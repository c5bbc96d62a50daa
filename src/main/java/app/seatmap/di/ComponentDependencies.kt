/*
 * Declares what a host must supply to the feature's components: one provider method for the
 * environment repository and eleven read-only properties, each typed as a service from another
 * module. FeatureComponent.Factory and ScreenComponent.Factory take an instance of it, and
 * PassengerComponent extends it.
 */
package app.seatmap.di

import account.AccountView
import app.config5.AppConfigRepo
import app.locale.LocaleSettingSupplier
import app.refund.navigation.RefundScreenController
import app.order.domain.BookingRepository
import currency.CurrencyTool
import dependencies.FeatureDependencies
import environment.AppEnvironmentRepository
import filestorage.FileStorageComponent
import refund.analytics.RefundAnalytics
import seatselection.di.SeatSelectionComponent
import upload.file.FilePickerRouter

interface ComponentDependencies {
    fun provideAppEnvironmentRepository(): AppEnvironmentRepository

    val account: AccountView
    val analytics: LocaleSettingSupplier
    val clipboardManager: SeatSelectionComponent
    val currencyTool: CurrencyTool
    val featureFlags: BookingRepository
    val fileStorageComponent: FileStorageComponent
    val permissionChecker: RefundAnalytics
    val pushRegistry: FeatureDependencies
    val refundRouter: RefundScreenController
    val stringResolver: AppConfigRepo
    val uploaderRouter: FilePickerRouter
}
