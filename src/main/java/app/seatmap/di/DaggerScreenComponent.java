/*
 * Keeps the dependencies, request id and screen type given to Factory.create and builds refund
 * view models from them on each getter call. Both getters pull the router and the clipboard
 * manager from deps at call time. getRouter also uses the request id, a new SessionTimer and
 * several further deps. getStateStore needs nothing beyond those two except the screen type.
 */
package app.seatmap.di;

import app.refund.RefundScreenType;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import refund.ui.base.RefundComposeViewModel;
import refund.ui.base.RefundViewModel;
import refund.ui.base.SessionTimer;

/**
 * ScreenComponent in the form Dagger generates: the refund screen's view models for one refund
 * request and screen type, over the host's ComponentDependencies. Unscoped: every call builds anew.
 */
@DaggerGenerated
public final class DaggerScreenComponent {
  private DaggerScreenComponent() {
  }

  public static ScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ScreenComponent.Factory {
    @Override
    public ScreenComponent create(ComponentDependencies deps, String requestId,
        RefundScreenType screenType) {
      // All three inputs are checked here, so a null fails when the component is created, not when
      // a view model is requested.
      Preconditions.checkNotNull(deps);
      Preconditions.checkNotNull(requestId);
      Preconditions.checkNotNull(screenType);
      return new ScreenComponentImpl(deps, requestId, screenType);
    }
  }

  private static final class ScreenComponentImpl implements ScreenComponent {
    private final ComponentDependencies deps;

    private final String requestId;

    private final RefundScreenType screenType;

    private ScreenComponentImpl(ComponentDependencies depsParam, String requestIdParam,
        RefundScreenType screenTypeParam) {
      this.deps = depsParam;
      this.requestId = requestIdParam;
      this.screenType = screenTypeParam;
    }

    private SessionTimer sessionTimer() {
      // A fresh timer is made on every call, so no two RefundViewModel instances from getRouter
      // share a timer.
      return new SessionTimer(Preconditions.checkNotNullFromComponent(deps.getStringResolver()));
    }

    @Override
    public RefundViewModel getRouter() {
      // Each call builds a new RefundViewModel; any deps getter that returns null throws here
      // through checkNotNullFromComponent before the view model exists.
      return new RefundViewModel(Preconditions.checkNotNullFromComponent(deps.getRefundRouter()), Preconditions.checkNotNullFromComponent(deps.getAccount()), Preconditions.checkNotNullFromComponent(deps.getPermissionChecker()), requestId, screenType, Preconditions.checkNotNullFromComponent(deps.getClipboardManager()), sessionTimer(), Preconditions.checkNotNullFromComponent(deps.provideAppEnvironmentRepository()), Preconditions.checkNotNullFromComponent(deps.getPushRegistry()), Preconditions.checkNotNullFromComponent(deps.getFeatureFlags()));
    }

    @Override
    public RefundComposeViewModel getStateStore() {
      // Also a new instance per call; it shares no objects with getRouter's view model except what
      // deps itself returns twice.
      return new RefundComposeViewModel(Preconditions.checkNotNullFromComponent(deps.getRefundRouter()), Preconditions.checkNotNullFromComponent(deps.getClipboardManager()), screenType);
    }
  }
}
