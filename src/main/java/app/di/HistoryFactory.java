/*
 * Extracts a ThemeProvider from an onboarding FeatureComponent via
 * NotificationsModule.getNotificationsStorage. ReportFactory, StorageModuleFactory and
 * ValidatorFactory2 take the same component type and call other NotificationsModule getters. The
 * provider is re-read on every get() call.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.vallanex.ThemeProvider;
import onboarding.di.FeatureComponent;
import dagger.internal.Preconditions;

public final class HistoryFactory implements Factory<ThemeProvider> {
  private final Provider<FeatureComponent> loaderProvider;

  public HistoryFactory(Provider<FeatureComponent> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  @Override
  public ThemeProvider get() {
    return provide(loaderProvider.get());
  }

  public static HistoryFactory create(Provider<FeatureComponent> loaderProvider) {
    return new HistoryFactory(loaderProvider);
  }

  public static ThemeProvider provide(FeatureComponent loader) {
    return Preconditions.checkNotNullFromProvides(NotificationsModule.getNotificationsStorage(loader));
  }
}
