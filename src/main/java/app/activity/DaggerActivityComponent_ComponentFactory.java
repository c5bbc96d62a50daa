/*
 * Builds an ActivityComponent that holds the given ActivityDeps and forwards each getter to it,
 * and on every call it checks that the dependency did not return null. The component adds no
 * bindings or caching of its own, so every value comes from deps at the moment of the call.
 */
package app.activity;

import analytics.Analytics;
import app.locale2.Connectivity;
import app.logging.AppLogger;
import dagger.internal.Preconditions;

/**
 * ActivityComponent's factory, in the style of Dagger's generated component factories: the component
 * hands on what the given ActivityDeps provide.
 */
public final class DaggerActivityComponent_ComponentFactory implements ActivityComponent.ComponentFactory {
  /**
   * The constructor is private, so instances come only from factory().
   */
  private DaggerActivityComponent_ComponentFactory() {
  }

  public static ActivityComponent.ComponentFactory factory() {
    return new DaggerActivityComponent_ComponentFactory();
  }

  @Override
  public ActivityComponent create(ActivityDeps deps) {
    // A null deps fails here at creation, rather than later at the first getter call.
    Preconditions.checkNotNull(deps);
    return new ActivityComponentImpl(deps);
  }

  private static final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityDeps activityDeps;

    private ActivityComponentImpl(ActivityDeps activityDepsParam) {
      this.activityDeps = activityDepsParam;
    }

    @Override
    public Connectivity getRouter() {
      return Preconditions.checkNotNullFromComponent(activityDeps.getRouter());
    }

    @Override
    public Analytics getEventBus() {
      return Preconditions.checkNotNullFromComponent(activityDeps.getEventBus());
    }

    @Override
    public AppLogger getStore() {
      // getStore hands on the AppLogger from deps, as its return type shows.
      return Preconditions.checkNotNullFromComponent(activityDeps.getAppLogger());
    }
  }
}
