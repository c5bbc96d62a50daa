/*
 * Extends the referral dialog view model with actions for the hotel search screen. Two tracking
 * calls go to the hotel search analytics listener, and the legal information dialog is opened
 * through the navigator. All other dependencies go to the parent, together with a
 * RussianLocaleChecker built from the same locale setting supplier.
 */
package app.hotels

import account.AccountView
import account.api.AccountApi2
import app.locale.LocaleSettingSupplier
import app.locale.LocalizationSettingSupplier
import app.navigation.AppNavigator
import app.orderflow.RussianLocaleChecker
import app.referral2.ReferralDialogViewModel
import analytics2.HotelSearchListener
import mainscreen.MainScreenAnalytics

class HotelsViewModel(
    account: AccountView,
    hotelsAnalytics: HotelSearchListener,
    router: AppNavigator,
    mainScreenAnalytics: MainScreenAnalytics,
    accountDataSource: AccountApi2,
    getLocalizationStateUseCase: LocaleSettingSupplier,
    getLocalizationState: LocalizationSettingSupplier
) : ReferralDialogViewModel(
    account,
    mainScreenAnalytics,
    router,
    accountDataSource,
    getLocalizationStateUseCase,
    getLocalizationState,
    RussianLocaleChecker(getLocalizationStateUseCase),
) {

    private val analytics: HotelSearchListener = hotelsAnalytics

    /**
     * Kept as a private property because the constructor parameter is only passed on to the
     * parent.
     */
    private val router: AppNavigator = router

    fun trackScreenShown() {
        analytics.onSearchCancelled()
    }

    fun trackSearchOpened() {
        analytics.onClose()
    }

    fun showLegalInformationDialog() {
        // The dialog is requested by its string action key through the navigator.
        router.action("DIALOG_LEGAL_INFORMATION")
    }
}
