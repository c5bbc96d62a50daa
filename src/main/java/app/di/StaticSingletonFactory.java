/*
 * Provides an InsuranceMapper from DomainModule.provideInsuranceAdditionalMapper with no
 * dependencies; create returns one shared factory held in a lazily initialised holder class.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.mainflow.InsuranceMapper;

public final class StaticSingletonFactory implements Factory<InsuranceMapper> {
  @Override
  public InsuranceMapper get() {
    return provideStaticSingleton();
  }

  public static StaticSingletonFactory create() {
    return InstanceHolder.instance();
  }

  public static InsuranceMapper provideStaticSingleton() {
    // The factory is shared but the mapper is not cached: each get call invokes DomainModule
    // again.
    return Preconditions.checkNotNullFromProvides(DomainModule.provideInsuranceAdditionalMapper());
  }

  private static final class InstanceHolder {
    private static final StaticSingletonFactory INSTANCE = new StaticSingletonFactory();

    static StaticSingletonFactory instance() {
      return INSTANCE;
    }
  }
}
