/*
 * Builds the settings screen's object graph in Dagger's generated form. A caller takes a Factory
 * from factory() and passes the host's SettingsDependencies to create, which returns a component
 * holding three providers. inject then hands those provider objects to a SettingsFragment. Each
 * provider is a lambda that reads its dependencies only when it is called. A getter that returns
 * null therefore fails only when its view model is first requested, not when the component is
 * created.
 */
package app.settings.di;

import accountlinks.AccountLinksViewModel;
import accountlinks.NotificationsSettingsViewModel;
import accountlinks.RegionalSettingsViewModel;
import app.injection6.SettingsFragment;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import settings.SettingsDependencies;

/**
 * SettingsComponent in the form Dagger generates: the notification, social network and regional
 * settings view models from the host's SettingsDependencies, a new one on each get.
 */
@DaggerGenerated
public final class DaggerSettingsComponent {
  /**
   * Private, so the class is reached only through factory().
   */
  private DaggerSettingsComponent() {
  }

  /**
   * Each call returns a new Factory, which holds no state.
   */
  public static SettingsComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements SettingsComponent.Factory {
    @Override
    public SettingsComponent create(SettingsDependencies dependencies) {
      // Rejects a null dependencies object at creation, before any provider exists; the individual
      // getters are checked later, on each get.
      Preconditions.checkNotNull(dependencies);
      return new SettingsComponentImpl(dependencies);
    }
  }

  private static final class SettingsComponentImpl implements SettingsComponent {
    /**
     * These fields are set once in the constructor. The fragment receives these provider objects,
     * not view models.
     */
    private final Provider<NotificationsSettingsViewModel> notificationsSettingsViewModelProvider;

    private final Provider<AccountLinksViewModel> accountLinksViewModelProvider;

    private final Provider<RegionalSettingsViewModel> regionalSettingsViewModelProvider;

    private SettingsComponentImpl(final SettingsDependencies deps) {
      // Every getter is called again on each get(). checkNotNullFromComponent throws a
      // NullPointerException as soon as one returns null, and the view model is then not built.
      this.notificationsSettingsViewModelProvider = () -> new NotificationsSettingsViewModel(
          Preconditions.checkNotNullFromComponent(deps.getAccount()),
          Preconditions.checkNotNullFromComponent(deps.getTopicSubscriber()),
          Preconditions.checkNotNullFromComponent(deps.getUserSettingsAnalytics()),
          Preconditions.checkNotNullFromComponent(deps.getConnectivity()),
          Preconditions.checkNotNullFromComponent(deps.getNotificationsInteractor()),
          Preconditions.checkNotNullFromComponent(deps.getPushNotificationSettings()),
          Preconditions.checkNotNullFromComponent(deps.getNavigationHost()),
          Preconditions.checkNotNullFromComponent(deps.getUserSession()),
          Preconditions.checkNotNullFromComponent(deps.getAppNavigator()),
          Preconditions.checkNotNullFromComponent(deps.getRoamingOrdersRefresher()),
          Preconditions.checkNotNullFromComponent(deps.getAppConfigRepo()));
      // Uses getAccount, getConnectivity and getAppNavigator like the other providers, but asks
      // the dependencies for them anew on each get.
      this.accountLinksViewModelProvider = () -> new AccountLinksViewModel(
          Preconditions.checkNotNullFromComponent(deps.getAccount()),
          Preconditions.checkNotNullFromComponent(deps.getConnectivity()),
          Preconditions.checkNotNullFromComponent(deps.getAppNavigator()),
          Preconditions.checkNotNullFromComponent(deps.getAccountLinksComponent()));
      // Eighteen dependencies, the most of the three, all read and null-checked the same way.
      this.regionalSettingsViewModelProvider = () -> new RegionalSettingsViewModel(
          Preconditions.checkNotNullFromComponent(deps.getAccount()),
          Preconditions.checkNotNullFromComponent(deps.getAppNavigator()),
          Preconditions.checkNotNullFromComponent(deps.getLocalCountryRepository()),
          Preconditions.checkNotNullFromComponent(deps.getUserSettingsAnalytics()),
          Preconditions.checkNotNullFromComponent(deps.getLocalizationSettingSupplier()),
          Preconditions.checkNotNullFromComponent(deps.getAvailableLanguagesSource()),
          Preconditions.checkNotNullFromComponent(deps.getCountryListProvider()),
          Preconditions.checkNotNullFromComponent(deps.getAvailableCurrenciesSource()),
          Preconditions.checkNotNullFromComponent(deps.getLocaleSettingSupplier()),
          Preconditions.checkNotNullFromComponent(deps.getCountryRepository()),
          Preconditions.checkNotNullFromComponent(deps.getCurrencySignSource()),
          Preconditions.checkNotNullFromComponent(deps.getLocalizationSettingsRepository()),
          Preconditions.checkNotNullFromComponent(deps.getLocalizationSettingsStore()),
          Preconditions.checkNotNullFromComponent(deps.getLocalizationSettingsGateway()),
          Preconditions.checkNotNullFromComponent(deps.getClearLocalizationAction()),
          Preconditions.checkNotNullFromComponent(deps.getAppConfigRepo()),
          Preconditions.checkNotNullFromComponent(deps.getPushNotificationSettings()),
          Preconditions.checkNotNullFromComponent(deps.getSubscriptionRepository()));
    }

    /**
     * Several fragments can be injected from one component. They share the same provider objects,
     * yet each get still builds its own view model.
     */
    @Override
    public void inject(SettingsFragment target) {
      // The field names differ from the view model types. settingsViewModelProvider gets the
      // notifications one, socialNetworkSettingsViewModelProvider the account links one, and
      // localizationSettingsViewModelProvider the regional one.
      target.settingsViewModelProvider = notificationsSettingsViewModelProvider;
      target.socialNetworkSettingsViewModelProvider = accountLinksViewModelProvider;
      target.localizationSettingsViewModelProvider = regionalSettingsViewModelProvider;
    }
  }
}
