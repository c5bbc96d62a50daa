/*
 * Supplies TransportCategoryResolver objects that need no inputs. get() and newInstance both end
 * in the no-argument constructor, so every call yields a separate resolver unless the caller keeps
 * one.
 */
package search.transport;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new TransportCategoryResolver on every get().
 */
public final class TransportFilterModule_Companion_BerthRepositoryFactory implements Factory<TransportCategoryResolver> {
  public TransportFilterModule_Companion_BerthRepositoryFactory() {
  }

  @Override
  public TransportCategoryResolver get() {
    return newInstance();
  }

  public static TransportFilterModule_Companion_BerthRepositoryFactory create() {
    return new TransportFilterModule_Companion_BerthRepositoryFactory();
  }

  public static TransportCategoryResolver newInstance() {
    return new TransportCategoryResolver();
  }
}
