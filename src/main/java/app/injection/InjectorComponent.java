/*
 * Builds the rate-app screens' injector: factory() returns a Factory whose create rejects null
 * deps and wraps them in InjectorImpl. InjectorImpl turns six bindings into providers that call
 * the deps getters on every get, with nothing cached. Each inject method builds a fresh view model
 * factory for its fragment from those providers.
 */
package app.injection;

import androidx.lifecycle.ViewModel;
import app.di.factories.RateAppAction;
import app.di.factories.RateAppWithTextAction;
import app.flow.di.FlowComponentFactory;
import app.flow.di.FlowFactoryImpl;
import app.flow.di.FlowListenerBinder;
import app.flow.di.RateAppFragment;
import app.flow.di.RateAppViewModel;
import app.rating.RateAppNegativeViewModel;
import app.rating.RateAppReviewFragment;
import app.resources.RateAppRouter;
import app.settings.SettingsMode;
import app.whats_new.callbacks.WhatsNewSourceTracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import rateapp.fragment.RateAppNavigator;
import rateapp.fragment.RateAppThanksFragment;
import ratings.di.RateAppComponent;
import viewmodel.ViewModelFactory;
import viewmodel.ViewModelFactoryProvider;

/**
 * The rate-app screens' component (Injector), in the form Dagger generates: it builds their view
 * models from the host's Dependencies and injects RateAppFragment, RateAppReviewFragment and
 * RateAppThanksFragment.
 */
@DaggerGenerated
public final class InjectorComponent {
  private InjectorComponent() {
  }

  public static Injector.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements Injector.Factory {
    @Override
    public Injector create(Dependencies deps) {
      // A null deps fails here, at creation, rather than on the first injection.
      Preconditions.checkNotNull(deps);
      return new InjectorImpl(deps);
    }
  }

  private static final class InjectorImpl implements Injector {
    private final Provider<RateAppRouter> rateAppRouterProvider;

    private final Provider<RateAppComponent> rateAppComponentProvider;

    private final Provider<RateAppAction> rateAppActionProvider;

    private final Provider<RateAppWithTextAction> rateAppWithTextActionProvider;

    private final Provider<WhatsNewSourceTracker> whatsNewSourceTrackerProvider;

    private final Provider<RateAppNavigator> rateAppNavigatorProvider;

    private InjectorImpl(final Dependencies dependencies) {
      // Each provider below calls its deps getter anew on every get. checkNotNullFromComponent
      // throws a NullPointerException if the getter returns null. The router comes from
      // getCheckoutRepository, and the other four follow the same pattern with their own getters.
      this.rateAppRouterProvider = new Provider<RateAppRouter>() {
        @Override
        public RateAppRouter get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getCheckoutRepository());
        }
      };
      this.rateAppComponentProvider = new Provider<RateAppComponent>() {
        @Override
        public RateAppComponent get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getSearchRepository());
        }
      };
      this.rateAppActionProvider = new Provider<RateAppAction>() {
        @Override
        public RateAppAction get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getLocalizationRepository());
        }
      };
      this.rateAppWithTextActionProvider = new Provider<RateAppWithTextAction>() {
        @Override
        public RateAppWithTextAction get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getCurrencyRates());
        }
      };
      this.whatsNewSourceTrackerProvider = new Provider<WhatsNewSourceTracker>() {
        @Override
        public WhatsNewSourceTracker get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics3());
        }
      };
      // Builds a new RateAppNavigator on each get, over a router fetched from the provider above.
      this.rateAppNavigatorProvider = new Provider<RateAppNavigator>() {
        @Override
        public RateAppNavigator get() {
          return new RateAppNavigator(rateAppRouterProvider.get());
        }
      };
    }

    /**
     * A new factory on each call, built from four of the providers; the with-text action provider
     * is not among them.
     */
    private RateAppViewModel.ViewModelFactory rateAppViewModelFactory() {
      return FlowFactoryImpl.create(FlowComponentFactory.create(rateAppRouterProvider, rateAppComponentProvider, rateAppActionProvider, whatsNewSourceTrackerProvider)).get();
    }

    private RateAppNegativeViewModel.Factory rateAppNegativeViewModelFactory() {
      // The deps are fetched when create runs, not when this factory is made. Each view model gets
      // whatever the getters return at that moment, plus the caller's fromSource.
      return new RateAppNegativeViewModel.Factory() {
        @Override
        public RateAppNegativeViewModel create(SettingsMode fromSource) {
          return new RateAppNegativeViewModel(rateAppRouterProvider.get(), rateAppWithTextActionProvider.get(), whatsNewSourceTrackerProvider.get(), fromSource);
        }
      };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ViewModelFactory viewModelFactory() {
      // The raw cast lets a Provider<RateAppNavigator> sit in a map of Provider<ViewModel>. The
      // singleton map is immutable and holds only the RateAppNavigator key.
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(RateAppNavigator.class, (Provider) rateAppNavigatorProvider);
      return ViewModelFactoryProvider.newInstance(creators);
    }

    @Override
    public void injectTicketTarget(RateAppFragment target) {
      // RateAppFragment gets its factory through FlowListenerBinder instead of a field assignment.
      FlowListenerBinder.setListener(target, rateAppViewModelFactory());
    }

    @Override
    public void injectSeatTarget(RateAppReviewFragment target) {
      // Each inject call gives the fragment a new factory, so no factory is shared between
      // fragments.
      target.viewModelFactory = rateAppNegativeViewModelFactory();
    }

    @Override
    public void injectFormTarget(RateAppThanksFragment target) {
      target.viewModelFactory = viewModelFactory();
    }
  }
}
