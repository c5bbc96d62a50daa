package navigation

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.navigation.AppNavigator
import io.reactivex.rxjava3.core.Maybe
import searchsource.SearchOrigin

/**
 * Where the main screen leads: the results of the search just started, the price map, the AI
 * assistant, the search form; and the notification banner with the permission it asks for.
 * Screens are opened by their keys on the app's navigator.
 */
class MainScreenRouter(
    private val navigator: AppNavigator,
    private val openSystemSettings: (Intent) -> Unit,
    private val packageName: String,
) {
    /** The results screen reads where its search came from; a search from the main screen's own blocks (its history) counts as the form's. */
    fun openSearchResults(origin: String = SearchOrigin.FROM_SEARCH_FORM.value) {
        navigator.navigateToWithData("SEARCH_RESULTS", origin)
    }

    fun openPriceMap() {
        navigator.navigateToWithData("PRICE_MAP", null)
    }

    fun openAssistant() {
        navigator.navigateTo("ASSISTANT_KUPI_GPT")
    }

    fun openSearchForm() {
        navigator.action("SHOW_SEARCH_FORM")
    }

    /** The banner that offers all notifications; emits whether the user accepted it. */
    fun showPushBanner(): Maybe<Boolean> = navigator.actionAsync("DIALOG_PUSH_SERVICE_AND_MARKETING")

    /** The banner that offers the service notifications only. */
    fun showServicePushBanner(): Maybe<Boolean> = navigator.actionAsync("DIALOG_PUSH_SERVICE")

    /** Asks Android for the notification permission; emits whether it was granted. */
    fun requestNotificationPermission(): Maybe<Boolean> =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Maybe.just(true)
        } else {
            navigator.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                .map { permissions -> permissions.all { it.isGranted } }
        }

    fun openNotificationSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        openSystemSettings(intent.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.O }
            ?: Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
    }

    /** Which notifications a banner offers. */
    enum class PushBanner { ALL, SERVICE }
}
