package pelmetix

import com.github.terrakok.cicerone.androidx.ActivityScreen
import app.navigation6.BottomSheetScreen
import text.UiText
import webview.StandAloneWebViewLauncher

/**
 * Launcher and sheet factory for agreement screens.
 *
 * Provides methods to show agreement lists or open standalone web view pages.
 *
 * @property standAloneWebViewLauncher Launcher used for opening standalone web view agreement pages.
 */
internal class AgreementLauncher(
    private val standAloneWebViewLauncher: StandAloneWebViewLauncher,
) {

    /**
     * Prepares the navigation target for the Agreement list sheet.
     */
    fun agreementSheet(
        requestId: String,
        agreementTypes: List<UiText>,
    ): BottomSheetScreen = BottomSheetScreen.FACTORY.create {
        // The sheet receives requestId and the agreement items in this order.
        AgreementListRequest(
            requestId,
            agreementTypes,
        )
    }

    /**
     * Creates an activity screen that opens the agreement in a standalone web view.
     */
    fun agreementLauncher(agreementType: Int, categoryItems: AgreementData?): ActivityScreen {
        // Both values go to createIntent unchanged; a null categoryItems is passed through as null.
        return ActivityScreen { _ ->
            standAloneWebViewLauncher.createIntent(agreementType, categoryItems)
        }
    }

}
