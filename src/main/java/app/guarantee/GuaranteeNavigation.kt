/*
 * Builds Cicerone screens for the guarantee flow: two bottom sheets, and an activity screen whose
 * intent comes from the injected web-view launcher.
 */
package app.guarantee

import cyrovia.tagsheet.TagLabelBottomSheet
import app.model.TransportMode
import app.navigation6.BottomSheetScreen
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen
import webview.StandAloneWebViewLauncher

class GuaranteeNavigation(
    private val webViewLauncher: StandAloneWebViewLauncher,
) {

    fun buildInfoSheet(): Screen {
        // The factory lambda ignores its argument and creates a fresh fragment each time the
        // screen is shown.
        return BottomSheetScreen.FACTORY.create { _ -> Step2GuaranteeFragment.newInstance() }
    }

    fun buildAirplaneSheet(): Screen {
        // The sheet is tagged for the airplane transport mode under a fixed request ID.
        return BottomSheetScreen.FACTORY.create { _ ->
            TagLabelBottomSheet.createBottomSheetDialog(
                transportMode = TransportMode.AIRPLANE,
                requestID = "step2:guarantee:modal_tag",
            )
        }
    }

    fun buildWebViewLink(): Screen {
        return ActivityScreen { _ ->
            webViewLauncher.createIntent(331)
        }
    }
}
