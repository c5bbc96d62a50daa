/*
 * Builds the AppEnvironmentRepository binding: get pulls a Context, an AppLogger, an
 * AdvertisingIdSource and an ApplicationInfo2 from the stored providers and passes them, in that
 * order, through the static provideApiClient to CoreProviders.createAppEnvironment. A null result
 * is rejected with NullPointerException, and no repository is cached by this factory, so each get
 * call asks CoreProviders again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;
import app.logging.AppLogger;
import app.main.ApplicationInfo2;
import app.device.AdvertisingIdSource;
import javax.inject.Provider;
import environment.AppEnvironmentRepository;

public final class ApiClientFactory2 implements Factory<AppEnvironmentRepository> {
  private final Provider<Context> contextProvider;

  /**
   * The field names do not follow the types: hostProvider yields the AppLogger, settingsProvider
   * the AdvertisingIdSource and sessionProvider the ApplicationInfo2.
   */
  private final Provider<AppLogger> hostProvider;

  private final Provider<AdvertisingIdSource> settingsProvider;

  private final Provider<ApplicationInfo2> sessionProvider;

  public ApiClientFactory2(Provider<Context> contextProvider, Provider<AppLogger> hostProvider,
      Provider<AdvertisingIdSource> settingsProvider, Provider<ApplicationInfo2> sessionProvider) {
    this.contextProvider = contextProvider;
    this.hostProvider = hostProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AppEnvironmentRepository get() {
    return provideApiClient(contextProvider.get(), hostProvider.get(), settingsProvider.get(), sessionProvider.get());
  }

  public static ApiClientFactory2 create(Provider<Context> contextProvider,
      Provider<AppLogger> hostProvider, Provider<AdvertisingIdSource> settingsProvider,
      Provider<ApplicationInfo2> sessionProvider) {
    return new ApiClientFactory2(contextProvider, hostProvider, settingsProvider, sessionProvider);
  }

  public static AppEnvironmentRepository provideApiClient(Context context, AppLogger host,
      AdvertisingIdSource settings, ApplicationInfo2 session) {
    return Preconditions.checkNotNullFromProvides(CoreProviders.createAppEnvironment(context, host, settings, session));
  }
}
