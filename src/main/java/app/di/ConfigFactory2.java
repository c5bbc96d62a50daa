/*
 * Builds the AppConfigRepo by passing Preferences, a ConfigStateStore, the Application and an
 * AppEnvironmentRepository to DataModule.provideAppConfigRepository. LoggerFactory produces the
 * ConfigStateStore type from a ConfigStore and a DebugConfigRepository. ConfigResolverFactory in
 * turn produces the ConfigStore type from two RemoteConfigSource values. So when those bindings
 * are used, this object sits at the end of that configuration chain.
 */
package app.di;

import android.app.Application;

import app.config5.AppConfigRepo;
import app.settings2.ConfigStateStore;
import app.locale2.Preferences;
import dagger.internal.Factory;
import environment.AppEnvironmentRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ConfigFactory2 implements Factory<AppConfigRepo> {
  private final Provider<Preferences> httpProvider;

  private final Provider<ConfigStateStore> sessionProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppEnvironmentRepository> settingsProvider;

  public ConfigFactory2(Provider<Preferences> httpProvider,
      Provider<ConfigStateStore> sessionProvider, Provider<Application> applicationProvider,
      Provider<AppEnvironmentRepository> settingsProvider) {
    this.httpProvider = httpProvider;
    this.sessionProvider = sessionProvider;
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AppConfigRepo get() {
    return provide(httpProvider.get(), sessionProvider.get(), applicationProvider.get(), settingsProvider.get());
  }

  public static ConfigFactory2 create(Provider<Preferences> httpProvider,
      Provider<ConfigStateStore> sessionProvider, Provider<Application> applicationProvider,
      Provider<AppEnvironmentRepository> settingsProvider) {
    return new ConfigFactory2(httpProvider, sessionProvider, applicationProvider, settingsProvider);
  }

  public static AppConfigRepo provide(Preferences http, ConfigStateStore session,
      Application application, AppEnvironmentRepository settings) {
    // Arguments are passed positionally in the same order as the constructor's providers. A null
    // result from DataModule throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DataModule.provideAppConfigRepository(http, session, application, settings));
  }
}
