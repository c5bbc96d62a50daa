/*
 * Builds the crash-handling graph from CrashDependencies. factory() returns a Factory whose create
 * rejects null and wraps the dependencies in a graph that hands out a CrashHandler. The handler is
 * built on the first getCrashHandler call and the same instance is returned afterwards.
 */
package app.bootstrap;

import app.crash.CrashDependencies;
import app.crash.CrashHandler;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerDependencyGraph {
  private DaggerDependencyGraph() {
  }

  public static DependencyGraph.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements DependencyGraph.Factory {
    @Override
    public DependencyGraph create(CrashDependencies dependencies) {
      // checkNotNull throws NullPointerException on null, before any graph is built.
      Preconditions.checkNotNull(dependencies);
      return new DependencyGraphImpl(dependencies);
    }
  }

  private static final class DependencyGraphImpl implements DependencyGraph {
    private final DependencyGraphImpl dependencyGraphImpl = this;

    private Provider<CrashHandler> crashHandlerProvider;

    private DependencyGraphImpl(CrashDependencies dependenciesParam) {
      initialize(dependenciesParam);
    }

    private void initialize(final CrashDependencies dependenciesParam) {
      final CrashDependencies dependencies = dependenciesParam;
      // DoubleCheck.provider memoizes the lambda with double-checked locking, so each graph
      // constructs one CrashHandler, on its first get.
      this.crashHandlerProvider = DoubleCheck.provider(() -> new CrashHandler(dependencies));
    }

    @Override
    public CrashHandler getCrashHandler() {
      return crashHandlerProvider.get();
    }
  }
}
