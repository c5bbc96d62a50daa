/*
 * Provides a ConfigResponseToParamsMapMapper from NetworkModule.provideParamsMapMapper with no
 * inputs; because the factory holds no state, create hands out one shared instance from a lazily
 * initialised holder.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.zenvinex.api_impl.config.mappers.ConfigResponseToParamsMapMapper;

public final class ConfigParamsMapperFactory implements Factory<ConfigResponseToParamsMapMapper> {
  @Override
  public ConfigResponseToParamsMapMapper get() {
    return provideConfigParamsMapper();
  }

  public static ConfigParamsMapperFactory create() {
    return InstanceHolder.instance();
  }

  public static ConfigResponseToParamsMapMapper provideConfigParamsMapper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideParamsMapMapper());
  }

  /**
   * The JVM initialises this holder class on the first call to instance, so INSTANCE is built once
   * without extra locking.
   */
  private static final class InstanceHolder {
    private static final ConfigParamsMapperFactory INSTANCE = new ConfigParamsMapperFactory();

    static ConfigParamsMapperFactory instance() {
      return INSTANCE;
    }
  }
}
