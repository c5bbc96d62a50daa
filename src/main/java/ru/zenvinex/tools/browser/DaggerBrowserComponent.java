/*
 * Builds the browser screen's Dagger component from a BrowserDependencies instance and uses it to
 * fill a BrowserActivity's base fields.
 */
package ru.zenvinex.tools.browser;

import app.startup2.BaseActivityInjector;
import app.startup2.StartupViewModelFactory;
import dagger.internal.Preconditions;

public final class DaggerBrowserComponent {
  private DaggerBrowserComponent() {
  }

  public static BrowserComponent.Builder factory() {
    return new Factory();
  }

  private static final class Factory implements BrowserComponent.Builder {
    @Override
    public BrowserComponent build(BrowserDependencies deps) {
      // A null dependencies object fails here, before any component is built.
      Preconditions.checkNotNull(deps);
      return new BrowserComponentImpl(deps);
    }
  }

  private static final class BrowserComponentImpl implements BrowserComponent {
    private final BrowserDependencies browserDependencies;

    private BrowserComponentImpl(BrowserDependencies browserDependenciesParam) {
      this.browserDependencies = browserDependenciesParam;
    }

    /**
     * Each get() makes a new view model from the dependencies' current values.
     */
    private StartupViewModelFactory startupViewModelFactory() {
      final BrowserDependencies deps = browserDependencies;
      // Each supplier reads its dependency only when called, and checkNotNullFromComponent throws
      // if that dependency returns null, so such a failure happens on use rather than at
      // injection.
      return StartupViewModelFactory.create(() -> Preconditions.checkNotNullFromComponent(deps.httpClientBuilder()), () -> Preconditions.checkNotNullFromComponent(deps.analytics()), () -> Preconditions.checkNotNullFromComponent(deps.smartLockApi()), () -> Preconditions.checkNotNullFromComponent(deps.specialServiceView()), () -> Preconditions.checkNotNullFromComponent(deps.onboardingRepository()), () -> Preconditions.checkNotNullFromComponent(deps.initializable()), () -> Preconditions.checkNotNullFromComponent(deps.connectivity()));
    }

    @Override
    public void inject(BrowserActivity target) {
      // A fresh factory is built on each inject, while the logger and environment repository are
      // fetched and null-checked now, so a null from either fails the injection itself.
      BaseActivityInjector.setStartupViewModel(target, startupViewModelFactory());
      BaseActivityInjector.setAppLogger(target, Preconditions.checkNotNullFromComponent(browserDependencies.appLogger()));
      BaseActivityInjector.setEnvironmentRepository(target, Preconditions.checkNotNullFromComponent(browserDependencies.appEnvironmentRepository()));
    }
  }
}
