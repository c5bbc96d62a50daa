/*
 * Static setters that write dependencies straight into MainActivity's fields, one field per
 * setter, with no null checks. The setter names do not match the fields or types they fill, e.g.
 * setPreferences fills flowRouter and setErrorReporter fills supportChat, so a caller has to pick
 * each setter by its parameter type. Since MainActivity lives in another package, the fields must
 * be public, and each setter overwrites whatever the field held.
 */
package app.main;

import analytics.Analytics;
import app.booking.di.EmailConfirmationViewModel;
import app.locale.LocaleSettingSupplier;
import app.locale.LocalizationSettingSupplier;
import app.locale2.Preferences;
import app.navigation.AppNavigator;
import app.navigation.TabsProvider;
import app.navigation.core.Navigator;
import appupdate.LaunchAppUpdate;
import appupdate.ResumeAppUpdate;
import dagger.Lazy;
import javax.inject.Provider;
import mainscreen.InitialLanguageSettingViewModel;
import mainscreen.NavigationViewModel;
import push.deeplink.DeepLinkHandler;
import ru.zenvinex.main.MainActivity;
import ru.zenvinex.rateapp.domain.InAppReviewService;
import specialservice.view.SpecialServiceView;

/**
 * Members injection of MainActivity's fields, in the order of their declaration.
 */
public final class MainActivityInjector {
  private MainActivityInjector() {
  }

  /**
   * None of the setters reads another field, so they work in any order.
   */
  public static void setDeepLinkHandler(MainActivity instance, DeepLinkHandler deepLinksHandler) {
    instance.deepLinksHandler = deepLinksHandler;
  }

  public static void setNavigator(MainActivity instance, AppNavigator router) {
    instance.router = router;
  }

  public static void setAnalytics(MainActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void setSupportChat(MainActivity instance, Navigator navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void setPreferences(MainActivity instance, Preferences flowRouter) {
    instance.flowRouter = flowRouter;
  }

  public static void setResultRouter(MainActivity instance, TabsProvider tabIdRepository) {
    instance.tabIdRepository = tabIdRepository;
  }

  public static void setErrorReporter(MainActivity instance, SpecialServiceView supportChat) {
    instance.supportChat = supportChat;
  }

  /**
   * A Lazy defers creation: the view model is built on the first get() and the same one is
   * returned after.
   */
  public static void setTicketBinder(MainActivity instance,
      Lazy<NavigationViewModel> navigationViewModelProvider) {
    instance.navigationViewModelProvider = navigationViewModelProvider;
  }

  public static void setNotificationProvider(MainActivity instance,
      Lazy<EmailConfirmationViewModel> accountStatusViewModelProvider) {
    instance.accountStatusViewModelProvider = accountStatusViewModelProvider;
  }

  /**
   * A Provider, unlike the Lazy setters, can hand out a new view model on each get() unless its
   * binding is scoped.
   */
  public static void setOrderBinder(MainActivity instance,
      Provider<InitialLanguageSettingViewModel> initialLanguageSettingViewModelProvider) {
    instance.initialLanguageSettingViewModelProvider = initialLanguageSettingViewModelProvider;
  }

  public static void setSearchSession(MainActivity instance,
      InAppReviewService inAppReviewService) {
    instance.inAppReviewService = inAppReviewService;
  }

  public static void setSessionBundle(MainActivity instance, LaunchAppUpdate launchAppUpdate) {
    instance.launchAppUpdate = launchAppUpdate;
  }

  public static void setAppBundle(MainActivity instance, ResumeAppUpdate resumeAppUpdate) {
    instance.resumeAppUpdate = resumeAppUpdate;
  }

  public static void setScopeProvider(MainActivity instance,
      LocalizationSettingSupplier getLocalizationChangedStateUseCase) {
    instance.getLocalizationChangedStateUseCase = getLocalizationChangedStateUseCase;
  }

  public static void setNetworkClient(MainActivity instance,
      LocaleSettingSupplier getLocalizationStateUseCase) {
    instance.getLocalizationStateUseCase = getLocalizationStateUseCase;
  }
}
