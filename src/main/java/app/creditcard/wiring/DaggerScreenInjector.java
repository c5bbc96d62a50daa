/*
 * Builds a ScreenInjector from ScreenDependencies: factory() returns a stateless builder whose
 * create wraps the dependencies in ScreenInjectorImpl.
 */
package app.creditcard.wiring;

import app.search.filters.FilterId;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * ScreenInjector in the form Dagger generates: FilterId has no injected members, so inject does nothing.
 */
@DaggerGenerated
public final class DaggerScreenInjector {
  private DaggerScreenInjector() {
  }

  public static ScreenInjector.ScreenInjectorBuilder factory() {
    return new Factory();
  }

  private static final class Factory implements ScreenInjector.ScreenInjectorBuilder {
    @Override
    public ScreenInjector create(ScreenDependencies deps) {
      // Null dependencies throw NullPointerException here, so an injector only ever exists over a
      // real ScreenDependencies object, which it keeps for its whole life.
      Preconditions.checkNotNull(deps);
      return new ScreenInjectorImpl(deps);
    }
  }

  private static final class ScreenInjectorImpl implements ScreenInjector {
    private final ScreenDependencies deps;

    private ScreenInjectorImpl(ScreenDependencies deps) {
      this.deps = deps;
    }

    @Override
    public void inject(FilterId target) {
    }
  }
}
