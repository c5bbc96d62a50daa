/*
 * Combines two RemoteConfigSource values into one ConfigStore through
 * ConfigModule.provideCombinedConfigDataSource. get() asks firstProvider, then secondProvider, and
 * passes the values in that order. UploadFactory produces the RemoteConfigSource type, so it can
 * be one of the two sources.
 */
package app.di;

import app.settings2.ConfigStore;
import app.settings2.RemoteConfigSource;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ConfigResolverFactory implements Factory<ConfigStore> {
  private final Provider<RemoteConfigSource> firstProvider;

  private final Provider<RemoteConfigSource> secondProvider;

  public ConfigResolverFactory(Provider<RemoteConfigSource> firstProvider,
      Provider<RemoteConfigSource> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ConfigStore get() {
    // Both arguments share a type, so swapping them still compiles but hands the combining method
    // its sources in reverse. Keep the first/second order here and at every create call.
    return provide(firstProvider.get(), secondProvider.get());
  }

  public static ConfigResolverFactory create(Provider<RemoteConfigSource> firstProvider,
      Provider<RemoteConfigSource> secondProvider) {
    return new ConfigResolverFactory(firstProvider, secondProvider);
  }

  public static ConfigStore provide(RemoteConfigSource first, RemoteConfigSource second) {
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideCombinedConfigDataSource(first, second));
  }
}
