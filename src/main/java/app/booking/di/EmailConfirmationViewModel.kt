/*
 * Turns account events into navigator dialogs and a notifications sign-in for the
 * email-confirmation screen. The subscription is made once in init and handed to the base class
 * through add. Two callback slots share errorHandler, which shows an error dialog and, for an
 * expired auth token, also logs analytics and clears account data.
 */
package app.booking.di

import account.AccountView
import analytics2.SessionAnalytics
import analytics5.AnalyticsScreen
import app.account.analytics.toErrorKey
import app.fragment.BaseViewModel
import app.vallanex.NotificationsInteractor
import app.navigation.AppNavigator
import ru.zenvinex.core.error.AccountException

class EmailConfirmationViewModel(
    private val account: AccountView,
    private val router: AppNavigator,
    private val notificationsInteractor: NotificationsInteractor,
    private val appAnalytics: SessionAnalytics
) : BaseViewModel() {

    /**
     * Passed as both the first and the seventh callback of account.subscribe, so both error paths
     * behave the same.
     */
    private val errorHandler: (Throwable) -> Unit = { error ->
        router.action("DIALOG_ERROR", error)
        handleError(error)
    }

    init {
        observeActions()
    }

    private fun handleError(error: Throwable) {
        if (error is AccountException.AuthTokenExpiredException) {
            appAnalytics.sendErrorState(
                error.toErrorKey(),
                error.message,
                AnalyticsScreen.PROFILE.value
            )
            // Runs after the analytics call, so the report is sent before account data is cleared.
            account.clearData()
        }
    }

    private fun observeActions() {
        // account.subscribe takes twenty positional callbacks, and the position of each one
        // decides which event triggers it, so moving an argument changes its meaning.
        add(
            account.subscribe(
                errorHandler, null, { action ->
                    router.action("DIALOG_EMAIL_IS_CONFIRMED_ERROR", action)
                }, {
                    router.action("DIALOG_EMAIL_IS_CONFIRMED")
                }, null,
                null, errorHandler, null,
                null, null, null,
                null,
                {
                    // Reads accountId and token when the callback fires, not when subscribing, so
                    // the values current at that moment are sent.
                    notificationsInteractor.onAccountSignIn(
                        account.accountId, account.token
                    )
                },
                null, null, null, null, null, null, null
            )
        )
    }

}
