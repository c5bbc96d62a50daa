/*
 * Turns refund screens into presentations the navigation layer can show, and returns null for
 * screens of any other type. Most screens become a full fragment presentation. The calendar
 * becomes a bottom sheet, and the article becomes a browser fragment on a URL chosen from the
 * current brand and language. The refund request screen picks its fragment from a configuration
 * flag read on each call.
 */
package app.refund.navigation

import app.config5.AppConfigRepo
import environment.AppEnvironmentRepository
import app.locale.LocaleSettingSupplier as GetLocalizationStateUseCase
import app.navigation6.ScreenPresenter
import app.refund.RefundScreenType
import com.github.terrakok.cicerone.Screen
import refund.result.RefundResultFragment
import refund.ui.RefundVoidFragment
import refund.ui.base.RefundComposeFragment
import refund.ui.base.RefundFragment
import refund.ui.calendar.ExchangeCalendarFragment
import ru.zenvinex.tools.browser.BrowserFragment

internal class RefundScreenRouteMapper(
    private val appConfigurationRepo: AppConfigRepo,
    private val appEnvironmentRepository: AppEnvironmentRepository,
    private val getLocalizationStateUseCase: GetLocalizationStateUseCase,
) : ScreenPresenter() {

    override fun createPresentation(screen: Screen): ScreenPresentation? {
        if (screen !is RefundScreen) return null

        // Because this is a when expression over a sealed class, a new RefundScreen subtype will
        // not compile until it is mapped here. Each fragment gets screen.screenKey, the key the
        // controller passes to subscribeResult.
        val fr = when (screen) {
            RefundScreen.ExchangeScreen -> RefundFragment.newInstance(
                screen.screenKey,
                RefundScreenType.EXCHANGE
            )

            is RefundScreen.CalendarScreen -> {
                // Returns directly so the calendar shows as a bottom sheet instead of the
                // FragmentPresentation built at the end.
                return BottomSheetPresentation(
                    ExchangeCalendarFragment.newInstance(
                        screen.screenKey,
                        screen.initialSelection
                    )
                )
            }

            is RefundScreen.ArticleScreen -> {
                // Brand and locale are read each time an article opens, so a language change
                // applies to the next article.
                val url: String = buildArticleUrl(screen.article)
                BrowserFragment.newInstanceFromLink(url)
            }

            RefundScreen.RefundRequestScreen -> {
                // The flag is read from the current config on every navigation; when set, the
                // Compose fragment returns early, otherwise a RefundFragment of type REFUND falls
                // through to the shared FragmentPresentation.
                if (appConfigurationRepo.getCurrentConfig().isNewRefundEnabled()) {
                    return FragmentPresentation(
                        RefundComposeFragment.newInstance(screen.screenKey)
                    )
                } else {
                    RefundFragment.newInstance(
                        screen.screenKey,
                        RefundScreenType.REFUND
                    )
                }
            }

            is RefundScreen.ParamsScreen -> RefundResultFragment.newInstance(
                screen.screenKey,
                screen.params
            )

            // The service screen's fragment receives only the screen key.
            RefundScreen.ServiceScreen -> RefundVoidFragment.newInstance(screen.screenKey)
        }

        // Reached by the exchange, article, flag-off refund request, params and service branches.
        return FragmentPresentation(fr)
    }

    /**
     * Combines the environment's app brand with the current locale's language; with ZENVINEX and
     * Russian, DEATH_REASON_DOCS resolves to its russianUrl, while RZD_FARE, RZD_REFUND and
     * AVIA_REFUND resolve to russianUrl for any pair.
     */
    private fun buildArticleUrl(refundArticle: RefundArticle): String {
        val localeState = getLocalizationStateUseCase()
        return refundArticle.getLocalizedUrl(
            appEnvironmentRepository.appBrand(),
            localeState.language
        )
    }
}
