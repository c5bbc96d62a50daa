/*
 * Builds the passenger notebook's Component from a ComponentDeps. factory() returns a Factory
 * whose create() rejects a null deps and wraps it in ComponentImpl. inject() gives
 * NotebookFragment a view model factory that builds one NotebookPassengersViewModel per
 * passengerRequestId from the deps' account, localization (in NotebookAnalytics), navigation,
 * remote config and network client.
 */
package injection;

import app.notebook.NotebookFragment;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import notebook.NotebookPassengersViewModel;
import notebook.analytics.NotebookAnalytics;

/**
 * Component in the form Dagger generates: the passenger notebook's view model factory from the
 * host's ComponentDeps.
 */
@DaggerGenerated
public final class DaggerComponent {
  private DaggerComponent() {
  }

  public static Component.ComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements Component.ComponentFactory {
    @Override
    public Component create(ComponentDeps deps) {
      // A null deps throws here, at creation, and not later at inject.
      Preconditions.checkNotNull(deps);
      return new ComponentImpl(deps);
    }
  }

  private static final class ComponentImpl implements Component {
    private final ComponentDeps deps;

    private ComponentImpl(ComponentDeps deps) {
      this.deps = deps;
    }

    private NotebookPassengersViewModel.Factory notebookPassengersViewModelFactory() {
      // The deps are read each time the lambda runs, not at inject, and a null from any of them
      // throws then.
      return passengerRequestId -> new NotebookPassengersViewModel(
          Preconditions.checkNotNullFromComponent(deps.getAccount()),
          new NotebookAnalytics(Preconditions.checkNotNullFromComponent(deps.getLocalization())),
          Preconditions.checkNotNullFromComponent(deps.getNavigation()),
          Preconditions.checkNotNullFromComponent(deps.getRemoteConfig()),
          Preconditions.checkNotNullFromComponent(deps.getNetworkClient()),
          passengerRequestId);
    }

    @Override
    public void inject(NotebookFragment target) {
      // Each inject call sets a new factory on the fragment.
      target.notebookViewModelFactory = notebookPassengersViewModelFactory();
    }
  }
}
