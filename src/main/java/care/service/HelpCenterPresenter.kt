/*
 * Presenter for the help-center screen that publishes block visibility once, on creation. For each
 * action it logs an analytics event tagged with the parent screen before navigating.
 */
package care.service

import androidx.lifecycle.MutableLiveData
import app.fragment.BaseViewModel
import app.locale.LocaleSettingSupplier
import app.navigation.AppNavigator
import language.Language
import support.events.SupportNavigator

class HelpCenterPresenter(
    private val parentScreen: String,
    private val analytics: SupportNavigator,
    private val router: AppNavigator,
    private val getLocalizationStateUseCase: LocaleSettingSupplier
) : BaseViewModel() {

    fun interface Factory {
        fun create(parentScreen: String): HelpCenterPresenter
    }

    val state = MutableLiveData<CareServiceViewState>()

    /**
     * State is computed only here, so a locale change after creation shows only in a newly created
     * presenter.
     */
    init {
        updateState()
    }

    private fun updateState() {
        state.setValue(
            CareServiceViewState(
                isFaqBlockVisible = isRussianLocale(),
                isOrderQuestionBlockVisible = true,
            )
        )
    }

    private fun isRussianLocale(): Boolean {
        return getLocalizationStateUseCase.invoke().language == Language.RUSSIAN
    }

    fun openChat() {
        analytics.openChat(parentScreen)
        // Pops this screen before the next navigation call, as openRefundAgreement also does.
        router.popBackStack()
        router.closeAll()
    }

    fun openHelpCenter() {
        analytics.openFaq(parentScreen)
        router.openLink("https://help.example")
    }

    fun openRefundAgreement() {
        analytics.openOrders(parentScreen)
        router.popBackStack()
        router.openOrders()
    }
}
