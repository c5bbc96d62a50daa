/*
 * Assigns three view-model Provider fields on a SettingsFragment, one method per field. Each
 * stores the provider itself rather than an instance, so the fragment obtains a view model only
 * when it calls get, and whether repeated calls share one depends on that provider.
 */
package app.injection6;

import accountlinks.AccountLinksViewModel;
import accountlinks.NotificationsSettingsViewModel;
import accountlinks.RegionalSettingsViewModel;
import javax.inject.Provider;

public final class FieldInjector {
  public static void injectLocalizationSettingsViewModelProvider(SettingsFragment instance,
      Provider<RegionalSettingsViewModel> localizationSettingsViewModelProvider) {
    instance.localizationSettingsViewModelProvider = localizationSettingsViewModelProvider;
  }

  public static void injectSettingsViewModelProvider(SettingsFragment instance,
      Provider<NotificationsSettingsViewModel> settingsViewModelProvider) {
    instance.settingsViewModelProvider = settingsViewModelProvider;
  }

  public static void injectSocialNetworkSettingsViewModelProvider(SettingsFragment instance,
      Provider<AccountLinksViewModel> socialNetworkSettingsViewModelProvider) {
    instance.socialNetworkSettingsViewModelProvider = socialNetworkSettingsViewModelProvider;
  }
}
