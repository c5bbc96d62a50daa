/*
 * Builds a RemoteConfigSource from a Context and an AppEnvironmentRepository via
 * ConfigModule.provideCloudConfigDataSource. ConfigResolverFactory combines RemoteConfigSource
 * values in pairs into a ConfigStore, so when the binding is used this source can be one of those
 * two. get() resolves the context provider first, then the settings provider, on every call.
 */
package app.di;

import android.content.Context;

import app.settings2.RemoteConfigSource;
import dagger.internal.Factory;
import environment.AppEnvironmentRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class UploadFactory implements Factory<RemoteConfigSource> {
  private final Provider<Context> contextProvider;

  private final Provider<AppEnvironmentRepository> settingsProvider;

  public UploadFactory(Provider<Context> contextProvider,
      Provider<AppEnvironmentRepository> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RemoteConfigSource get() {
    return provide(contextProvider.get(), settingsProvider.get());
  }

  public static UploadFactory create(Provider<Context> contextProvider,
      Provider<AppEnvironmentRepository> settingsProvider) {
    return new UploadFactory(contextProvider, settingsProvider);
  }

  public static RemoteConfigSource provide(Context context, AppEnvironmentRepository settings) {
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideCloudConfigDataSource(context, settings));
  }
}
