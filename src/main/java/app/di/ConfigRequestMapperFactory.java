/*
 * Provides a ConfigResponseToRequestMapper from NetworkModule.provideRequestMapper; with no
 * dependencies and no state, create returns a single shared factory held in a lazy holder class.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.zenvinex.api_impl.config.mappers.ConfigResponseToRequestMapper;

public final class ConfigRequestMapperFactory implements Factory<ConfigResponseToRequestMapper> {
  @Override
  public ConfigResponseToRequestMapper get() {
    return provideConfigRequestMapper();
  }

  public static ConfigRequestMapperFactory create() {
    return InstanceHolder.instance();
  }

  public static ConfigResponseToRequestMapper provideConfigRequestMapper() {
    // The shared factory does not cache the mapper: each call asks NetworkModule anew, and a null
    // result surfaces as NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideRequestMapper());
  }

  private static final class InstanceHolder {
    private static final ConfigRequestMapperFactory INSTANCE = new ConfigRequestMapperFactory();

    static ConfigRequestMapperFactory instance() {
      return INSTANCE;
    }
  }
}
