package mainscreen.di

import account.AccountView
import analytics.Analytics
import app.locale2.Preferences
import app.component5.FragmentDependencies
import app.search2.SearchHistoryItemsLoader
import app.search2.SearchInteractor
import app.search2.TrendingRoutesLoader
import app.vallanex.PushNotificationSettingsInteractor
import appopen.AppOpenedRepository
import currency.CurrencyTool
import dependencies.FeatureDependencies
import environment.AppEnvironmentRepository
import mainscreen.MainScreenAnalytics
import mainscreenusecase.IsMainScreenAnimationEnabledUseCase
import mainscreenusecase.IsShowStaticSloganUseCase
import mainscreenusecase.IsUseOnlyAviaTextsUseCase
import navigation.MainScreenRouter
import notifications.NeedToShowNotificationBannerUseCase
import routes.search.RoutesSearchStore
import utm.UtmParamsManager
import whatsnewanalytics.WhatsNewAnalytics

/**
 * What the main screen takes from the app: the search form's dependencies, and those of its
 * history, trending routes, "What's new" banner and notification banner. The main screen's own
 * (internal) parts, the "What's new" state and source and the trending routes' analytics, are
 * built by MainScreenComponent from the settings, the static texts and the analytics given here.
 */
interface MainScreenDependencies : FragmentDependencies {
    val mainScreenRouter: MainScreenRouter
    val mainScreenAnalytics: MainScreenAnalytics
    val utmParamsManager: UtmParamsManager
    val appEnvironmentRepository: AppEnvironmentRepository
    val trendingRoutesStore: RoutesSearchStore
    val trendingRoutesLoader: TrendingRoutesLoader
    val analyticsClient: Analytics
    val currencyTool: CurrencyTool
    val settings: Preferences
    val featureDependencies: FeatureDependencies
    val whatsNewAnalytics: WhatsNewAnalytics
    val needToShowNotificationBannerUseCase: NeedToShowNotificationBannerUseCase
    val appOpenedRepository: AppOpenedRepository
    val pushNotificationSettingsInteractor: PushNotificationSettingsInteractor
    val account: AccountView
    val searchInteractor: SearchInteractor
    val searchHistoryItemsLoader: SearchHistoryItemsLoader
    val isMainScreenAnimationEnabledUseCase: IsMainScreenAnimationEnabledUseCase
    val isUseOnlyAviaTextsUseCase: IsUseOnlyAviaTextsUseCase
    val isShowStaticSloganUseCase: IsShowStaticSloganUseCase

    /** The host (activity or application) that hands out the main screen's dependencies. */
    interface Owner {
        fun mainScreenDependencies(): MainScreenDependencies
    }
}
