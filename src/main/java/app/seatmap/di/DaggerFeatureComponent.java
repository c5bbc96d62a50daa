/*
 * Builds a RefundRequestPresenter on demand from a host ComponentDependencies and a request id
 * that are fixed when the component is created. Factory.create rejects a null host or a null id.
 * viewModel then pulls each collaborator from the host at call time and adds a new SessionTimer
 * built from the host's string resolver.
 */
package app.seatmap.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import refund.ui.RefundRequestPresenter;
import refund.ui.base.SessionTimer;

/**
 * FeatureComponent in the form Dagger generates: the void screen's presenter for one refund
 * request, over the host's ComponentDependencies. Unscoped: every call builds anew.
 */
@DaggerGenerated
public final class DaggerFeatureComponent {
  private DaggerFeatureComponent() {
  }

  public static FeatureComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements FeatureComponent.Factory {
    @Override
    public FeatureComponent create(ComponentDependencies host, String requestId) {
      Preconditions.checkNotNull(host);
      Preconditions.checkNotNull(requestId);
      return new FeatureComponentImpl(host, requestId);
    }
  }

  private static final class FeatureComponentImpl implements FeatureComponent {
    private final ComponentDependencies host;

    private final String requestId;

    private FeatureComponentImpl(ComponentDependencies hostParam, String requestIdParam) {
      this.host = hostParam;
      this.requestId = requestIdParam;
    }

    private SessionTimer sessionTimer() {
      // checkNotNullFromComponent throws if the host returns null, so a missing host binding fails
      // at the moment the presenter is built.
      return new SessionTimer(Preconditions.checkNotNullFromComponent(host.getStringResolver()));
    }

    @Override
    public RefundRequestPresenter viewModel() {
      // Every call constructs a new presenter and a new SessionTimer and asks the host again for
      // each dependency. The requestId given to create is passed as the fourth constructor
      // argument.
      return new RefundRequestPresenter(Preconditions.checkNotNullFromComponent(host.getRefundRouter()), Preconditions.checkNotNullFromComponent(host.getClipboardManager()), Preconditions.checkNotNullFromComponent(host.getPermissionChecker()), requestId, Preconditions.checkNotNullFromComponent(host.getPushRegistry()), Preconditions.checkNotNullFromComponent(host.getAccount()), Preconditions.checkNotNullFromComponent(host.provideAppEnvironmentRepository()), Preconditions.checkNotNullFromComponent(host.getCurrencyTool()), sessionTimer());
    }
  }
}
