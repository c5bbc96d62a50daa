package meal

import app.navigation6.BottomSheetScreen
import app.webview.CartRepository
import com.github.terrakok.cicerone.androidx.ActivityScreen

internal class MealNavigator(
    private val webViewLauncher: CartRepository,
) {

    fun webViewIntentScreen() = ActivityScreen {
        webViewLauncher.createIntent(330)
    }

    /**
     * Every time this lambda runs, it creates a new fragment.
     */
    fun bottomSheetScreen() = BottomSheetScreen.Companion.invoke {
        Step2MealFragment.create()
    }
}
