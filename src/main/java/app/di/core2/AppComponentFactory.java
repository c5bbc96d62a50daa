/*
 * Turns an AppDependencies object into an AppComponent that injects the subscription list
 * fragment. ComponentImpl sets up both providers once, in its constructor. They read the stored
 * dependencies only when asked, so a missing dependency shows up at get() time, not at create().
 * The presenter provider goes to the fragment unwrapped, and the view-model provider goes behind a
 * lazy.
 */
package app.di.core2;

import app.search.subscription.BraraRiaPresenter;
import app.search.subscription.NotificationsViewModel;
import brararia.ui.BraraRiaListFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * AppComponent instances are built only through factory(), with one ComponentImpl per
 * AppDependencies object. The subscription list gets a provider of item presenters (a new one per
 * row) and the list view model, created once on first use.
 */
public final class AppComponentFactory {
  private AppComponentFactory() {
  }

  public static AppComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(AppDependencies deps) {
      // A null dependencies object fails here, at creation, rather than later inside a provider.
      Preconditions.checkNotNull(deps);
      return new ComponentImpl(deps);
    }
  }

  private static final class ComponentImpl implements AppComponent {
    private final AppDependencies appDependencies;

    private Provider<BraraRiaPresenter> braraRiaPresenterProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private ComponentImpl(AppDependencies appDependenciesParam) {
      this.appDependencies = appDependenciesParam;
      initialize();
    }

    private void initialize() {
      // Each get() builds a new presenter and calls every getter again; a null from any getter
      // throws through checkNotNullFromComponent.
      this.braraRiaPresenterProvider = () -> new BraraRiaPresenter(
          Preconditions.checkNotNullFromComponent(appDependencies.getImageLoader()),
          Preconditions.checkNotNullFromComponent(appDependencies.getConnectivity()),
          Preconditions.checkNotNullFromComponent(appDependencies.getNavigation()),
          Preconditions.checkNotNullFromComponent(appDependencies.getRemoteConfig()),
          Preconditions.checkNotNullFromComponent(appDependencies.getSearchSessionRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.getSearchController()),
          Preconditions.checkNotNullFromComponent(appDependencies.getLocaleSettingSupplier()));
      // Same pattern as the presenter provider: this provider caches nothing itself, and only the
      // lazy wrapper added during injection does.
      this.notificationsViewModelProvider = () -> new NotificationsViewModel(
          Preconditions.checkNotNullFromComponent(appDependencies.getImageLoader()),
          Preconditions.checkNotNullFromComponent(appDependencies.getNotifications()),
          Preconditions.checkNotNullFromComponent(appDependencies.getNavigation()),
          Preconditions.checkNotNullFromComponent(appDependencies.getPaymentGateway()),
          Preconditions.checkNotNullFromComponent(appDependencies.getLocaleSettingSupplier()),
          Preconditions.checkNotNullFromComponent(appDependencies.getRemoteConfig()),
          Preconditions.checkNotNullFromComponent(appDependencies.getFavouriteSearch()));
    }

    @Override
    public void inject(BraraRiaListFragment target) {
      injectBraraRiaListFragment(target);
    }

    private BraraRiaListFragment injectBraraRiaListFragment(BraraRiaListFragment instance) {
      // Passed on unwrapped, so every get() on the fragment's field builds a separate presenter.
      instance.braraRiaListItemViewModelFactory = braraRiaPresenterProvider;
      // Each injection creates a new lazy. Within one fragment the view model is built once, on
      // the first get(), and then reused; another inject call starts over.
      instance.braraRiaListViewModelFactory = DoubleCheck.lazy(notificationsViewModelProvider);
      return instance;
    }
  }
}
