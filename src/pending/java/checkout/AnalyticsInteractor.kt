package checkout

import analytics.Analytics
import dialogs.AnalyticsDialog
import errors.AnalyticsError

/**
 * Reports the seat picker's screen, dialogs, errors and outcome as analytics events.
 */
class AnalyticsInteractor(private val analytics: Analytics) {

    private fun post(event: String) = analytics.trackEvent(event, null)

    fun trackScreenOpened() = post("seat_picker_shown")

    fun trackOpenedWithoutDetails() = post("seat_picker_without_details")

    fun trackClose() = post("seat_picker_close")

    fun trackSkip() = post("seat_picker_skip")

    fun trackSeatsConfirmed() = post("seat_picker_confirmed")

    fun trackOnlineRegistration() = post("seat_picker_online_registration")

    fun trackError(error: AnalyticsError) = post(error.analyticsName)

    fun trackDialogShown(dialog: AnalyticsDialog) = post("${dialog.analyticsName}_shown")

    fun trackDialogConfirmed(dialog: AnalyticsDialog) = post("${dialog.analyticsName}_confirmed")

    fun trackDialogDismissed(dialog: AnalyticsDialog) = post("${dialog.analyticsName}_dismissed")
}
