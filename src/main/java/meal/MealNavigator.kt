/*
 * Builds the navigation screens for the meal flow: an activity screen from the web-view launcher's
 * intent and a bottom sheet holding the meal fragment.
 */
package meal

import app.navigation6.BottomSheetScreen
import webview.StandAloneWebViewLauncher
import com.github.terrakok.cicerone.androidx.ActivityScreen

internal class MealNavigator(
    private val webViewLauncher: StandAloneWebViewLauncher,
) {

    fun webViewIntentScreen() = ActivityScreen {
        webViewLauncher.createIntent(330)
    }

    fun bottomSheetScreen() = BottomSheetScreen.FACTORY.create {
        Step2MealFragment.create()
    }
}
