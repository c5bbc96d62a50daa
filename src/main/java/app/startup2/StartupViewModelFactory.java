/*
 * Dagger-style factory for StartupViewModel over seven providers. The constructor and create only
 * store them. get asks each provider once and passes the results to newInstance, which calls the
 * view model's constructor directly. Nothing is kept between calls, so each get yields a new view
 * model.
 */
package app.startup2;

import analytics.Analytics;
import app.di4.Initializable;
import app.locale2.Connectivity;
import app.localization.LocalizationDelegate;
import auth.smartlock.SmartLockApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import onboarding.OnboardingRepository;
import specialservice.view.SpecialServiceView;

public final class StartupViewModelFactory implements Factory<StartupViewModel> {
  /**
   * One provider per constructor argument, kept final. The order of these fields matches the
   * argument order used in get and newInstance.
   */
  private final Provider<LocalizationDelegate> localizationDelegateProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SmartLockApi> smartLockHelperProvider;

  /**
   * Typed SpecialServiceView but passed on as the supportChat argument.
   */
  private final Provider<SpecialServiceView> supportChatProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<Initializable> startupInitializerProvider;

  private final Provider<Connectivity> connectivityMonitorProvider;

  public StartupViewModelFactory(Provider<LocalizationDelegate> localizationDelegateProvider,
      Provider<Analytics> analyticsProvider, Provider<SmartLockApi> smartLockHelperProvider,
      Provider<SpecialServiceView> supportChatProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<Initializable> startupInitializerProvider,
      Provider<Connectivity> connectivityMonitorProvider) {
    this.localizationDelegateProvider = localizationDelegateProvider;
    this.analyticsProvider = analyticsProvider;
    this.smartLockHelperProvider = smartLockHelperProvider;
    this.supportChatProvider = supportChatProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.startupInitializerProvider = startupInitializerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public StartupViewModel get() {
    // Java evaluates the arguments left to right, so the providers are called in this order before
    // the view model exists. An exception from one stops the providers after it.
    return newInstance(localizationDelegateProvider.get(), analyticsProvider.get(), smartLockHelperProvider.get(), supportChatProvider.get(), onboardingRepositoryProvider.get(), startupInitializerProvider.get(), connectivityMonitorProvider.get());
  }

  public static StartupViewModelFactory create(
      Provider<LocalizationDelegate> localizationDelegateProvider,
      Provider<Analytics> analyticsProvider, Provider<SmartLockApi> smartLockHelperProvider,
      Provider<SpecialServiceView> supportChatProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<Initializable> startupInitializerProvider,
      Provider<Connectivity> connectivityMonitorProvider) {
    return new StartupViewModelFactory(localizationDelegateProvider, analyticsProvider, smartLockHelperProvider, supportChatProvider, onboardingRepositoryProvider, startupInitializerProvider, connectivityMonitorProvider);
  }

  /**
   * Builds the view model from seven values a caller already has, without providers. The arguments
   * must stay in StartupViewModel's constructor order, localization delegate first and
   * connectivity monitor last.
   */
  public static StartupViewModel newInstance(LocalizationDelegate startUpInitializeLocalizationDelegate,
      Analytics analytics, SmartLockApi smartLockHelper, SpecialServiceView supportChat,
      OnboardingRepository onboardingRepository, Initializable startupInitializer,
      Connectivity connectivityMonitor) {
    return new StartupViewModel(startUpInitializeLocalizationDelegate, analytics, smartLockHelper, supportChat, onboardingRepository, startupInitializer, connectivityMonitor);
  }
}
