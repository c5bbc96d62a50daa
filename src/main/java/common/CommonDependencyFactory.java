package common;

import dagger.internal.Factory;
import search.transport.TransportCategoryResolver;

/**
 * Creates the transport category resolver, which needs nothing, so one shared factory serves every
 * graph; each get() gives a new resolver.
 */
public final class CommonDependencyFactory implements Factory<TransportCategoryResolver> {
  @Override
  public TransportCategoryResolver get() {
    return newInstance();
  }

  public static CommonDependencyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransportCategoryResolver newInstance() {
    return new TransportCategoryResolver();
  }

  private static final class InstanceHolder {
    private static final CommonDependencyFactory INSTANCE = new CommonDependencyFactory();
  }
}
