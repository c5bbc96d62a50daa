package refund.presenter

import account.AccountView
import app.config5.AppConfigRepo
import app.fragment.BaseViewModel
import app.locale.LocaleSettingSupplier
import app.vallanex.PushNotificationSettingsInteractor

/**
 * The order screen's "notify me" service: turns the service (order) pushes on for the signed-in
 * account and brings the device's push registration in line with it. Built by the order component.
 */
class RefundDependencies(
    private val account: AccountView,
    private val pushSettings: PushNotificationSettingsInteractor,
    private val localeSettings: LocaleSettingSupplier,
    private val appConfigRepo: AppConfigRepo,
) : BaseViewModel() {

    fun requestNotifications() {
        if (!pushSettings.isServiceEnabled) {
            pushSettings.onLogout(account.token)
        }
    }
}
