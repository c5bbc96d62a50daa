/*
 * Builds a ConfigStateStore by merging a ConfigStore with a DebugConfigRepository in
 * DataModule.provideMergedConfigRepository. ConfigResolverFactory produces the ConfigStore type,
 * and ConfigStateStore is an input to ConfigFactory2, so when those bindings are used this step
 * sits between them. get() resolves the source provider before the formatter provider, and a null
 * result throws NullPointerException.
 */
package app.di;

import app.settings2.ConfigStateStore;
import app.settings2.ConfigStore;
import app.settings2.DebugConfigRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LoggerFactory implements Factory<ConfigStateStore> {
  private final Provider<ConfigStore> sourceProvider;

  private final Provider<DebugConfigRepository> formatterProvider;

  public LoggerFactory(Provider<ConfigStore> sourceProvider,
      Provider<DebugConfigRepository> formatterProvider) {
    this.sourceProvider = sourceProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public ConfigStateStore get() {
    return provide(sourceProvider.get(), formatterProvider.get());
  }

  public static LoggerFactory create(Provider<ConfigStore> sourceProvider,
      Provider<DebugConfigRepository> formatterProvider) {
    return new LoggerFactory(sourceProvider, formatterProvider);
  }

  public static ConfigStateStore provide(ConfigStore source, DebugConfigRepository formatter) {
    return Preconditions.checkNotNullFromProvides(DataModule.provideMergedConfigRepository(source, formatter));
  }
}
