package app.guarantee

import cyrovia.tagsheet.TagLabelBottomSheet
import app.model.TransportMode
import app.navigation6.BottomSheetScreen
import gd.q_2
import hd.a_2
import webview.CartRepository

class GuaranteeNavigation(
    private val webViewLauncher: CartRepository,
) {

    /**
     * Each factory lambda ignores its argument, so every call builds a new screen with no input.
     */
    fun buildInfoSheet(): q_2 {
        return BottomSheetScreen.FACTORY.create { _ -> Step2GuaranteeFragment.newInstance() }
    }

    fun buildAirplaneSheet(): q_2 {
        return BottomSheetScreen.FACTORY.create { _ ->
            TagLabelBottomSheet.createBottomSheetDialog(
                tag = TransportMode.AIRPLANE,
                screenName = "step2:guarantee:modal_tag",
            )
        }
    }

    fun buildWebViewLink(): q_2 {
        return a_2.b { _ ->
            webViewLauncher.createIntent(331)
        }
    }
}
