/*
 * Builds the dependency component that serves SearchFiltersFragment and TripFilterFragment.
 * AppComponentFactory hands out a BuilderImpl, whose create rejects a null Dependencies and builds
 * a ComponentImpl around it. The component wraps each needed Dependencies getter in a small
 * provider and assembles from them a shared SearchEventHandler and a single
 * SearchFiltersViewModel. It then fills fields of the two fragments when inject is called. The
 * Dependencies getters wrapped this way run each time their provider is asked.
 */
package app.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.config5.AppConfigRepo;
import app.resources3.PairDependencyFactory;
import app.resources3.SearchEventHandler;
import app.filters.SearchController;

import common.CommonDependencyFactory;

import currency.CurrencyTool;

import search.events.SearchEventListener;
import search.ui.ListenerBinder;
import search.ui.HandlerBinder;
import search.ui.RecordCreator;
import search.ui.RecordFactoryDelegate;
import search.ui.SchedulerProvider;
import search.ui.SearchFiltersFragment;
import search.ui.SearchFiltersViewModel;
import search.ui.TripFilterFragment;
import search.ui.TripFiltersViewModel;
import search.ui.ViewModelFactory;

public final class AppComponentFactory {
  public static ScreenComponent.ComponentFactory createBuilder() {
    return new BuilderImpl();
  }

  private static final class BuilderImpl implements ScreenComponent.ComponentFactory {
    @Override
    public ScreenComponent create(Dependencies dependencies) {
      // A null Dependencies fails here with a NullPointerException, before any provider is built.
      Preconditions.checkNotNull(dependencies);
      return new ComponentImpl(dependencies);
    }
  }

  private static final class ComponentImpl implements ScreenComponent {
    private final ComponentImpl self = this;

    /**
     * Kept after initialize so inject(SearchFiltersFragment) can read getCoroutineDispatchers
     * directly instead of through a provider.
     */
    private final Dependencies flowScope;

    private Provider<SearchController> searchControllerProvider;

    private Provider<SearchEventListener> searchEventListenerProvider;

    private Provider<TripFiltersViewModel.TripFilterViewModelFactory> tripFilterFactoryProvider;

    private RecordCreator recordCreator;

    private Provider<SearchEventHandler> searchEventHandlerProvider;

    private Provider<SchedulerProvider> schedulerProvider;

    private Provider<AppConfigRepo> appConfigRepoProvider;

    private Provider<CurrencyTool> currencyToolProvider;

    private Provider<SearchFiltersViewModel> filtersViewModelProvider;

    /**
     * Order matters: searchControllerProvider must be assigned before recordCreator and
     * searchEventHandlerProvider read it, and the five providers passed to ViewModelFactory must
     * all exist before filtersViewModelProvider is built, otherwise null providers would be
     * captured.
     */
    private void initialize(final Dependencies dependencies) {
      this.searchControllerProvider = new SearchControllerProvider(dependencies);
      this.recordCreator = RecordCreator.create(searchControllerProvider, CommonDependencyFactory.create());
      this.tripFilterFactoryProvider = RecordFactoryDelegate.asProvider(recordCreator);
      this.searchEventListenerProvider = new SearchEventListenerProvider(dependencies);
      // DoubleCheck makes this provider create the SearchEventHandler once, on first get(), and
      // return that instance afterwards, so every consumer in this component shares it.
      this.searchEventHandlerProvider = DoubleCheck.provider(PairDependencyFactory.create(searchControllerProvider, searchEventListenerProvider));
      this.schedulerProvider = new SchedulerProviderHolder(dependencies);
      this.appConfigRepoProvider = new AppConfigRepoProvider(dependencies);
      this.currencyToolProvider = new CurrencyToolProvider(dependencies);
      // Also wrapped in DoubleCheck, so getStore returns the same SearchFiltersViewModel on every
      // call for the life of this component.
      this.filtersViewModelProvider = DoubleCheck.provider(ViewModelFactory.create(schedulerProvider, searchEventHandlerProvider, appConfigRepoProvider, searchControllerProvider, currencyToolProvider, CommonDependencyFactory.create()));
    }

    private SearchFiltersFragment injectMembers(SearchFiltersFragment instance) {
      // A null dispatcher value from Dependencies makes checkNotNullFromComponent throw instead of
      // binding null into the fragment.
      HandlerBinder.bindHandler(instance, Preconditions.checkNotNullFromComponent(flowScope.getCoroutineDispatchers()));
      return instance;
    }

    private TripFilterFragment injectFragment(TripFilterFragment instance) {
      // get() runs on each injection, so whether two fragments receive the same object depends on
      // the provider built from recordCreator.
      ListenerBinder.bindListener(instance, tripFilterFactoryProvider.get());
      return instance;
    }

    @Override
    public SearchFiltersViewModel getStore() {
      return filtersViewModelProvider.get();
    }

    @Override
    public void inject(TripFilterFragment fragment) {
      injectFragment(fragment);
    }

    @Override
    public void inject(SearchFiltersFragment fragment) {
      injectMembers(fragment);
    }

    /**
     * flowScope is assigned before initialize runs; initialize itself reads only its argument.
     */
    private ComponentImpl(Dependencies dependencies) {
      this.flowScope = dependencies;
      initialize(dependencies);
    }

    private static final class SearchControllerProvider implements Provider<SearchController> {
      private final Dependencies dependencies;

      SearchControllerProvider(Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public SearchController get() {
        // Each of these adapter providers calls its Dependencies getter anew on every get() and
        // throws NullPointerException if that getter returns null; nothing is cached at this
        // level.
        return Preconditions.checkNotNullFromComponent(dependencies.getSearchController());
      }
    }

    private static final class SearchEventListenerProvider implements Provider<SearchEventListener> {
      private final Dependencies dependencies;

      SearchEventListenerProvider(Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public SearchEventListener get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getSearchEventListener());
      }
    }

    private static final class SchedulerProviderHolder implements Provider<SchedulerProvider> {
      private final Dependencies dependencies;

      SchedulerProviderHolder(Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public SchedulerProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCompanyInfo());
      }
    }

    private static final class AppConfigRepoProvider implements Provider<AppConfigRepo> {
      private final Dependencies dependencies;

      AppConfigRepoProvider(Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AppConfigRepo get() {
        // Serves AppConfigRepo from the same getCoroutineDispatchers getter that injectMembers
        // uses for SearchFiltersFragment.
        return Preconditions.checkNotNullFromComponent(dependencies.getCoroutineDispatchers());
      }
    }

    private static final class CurrencyToolProvider implements Provider<CurrencyTool> {
      private final Dependencies dependencies;

      CurrencyToolProvider(Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CurrencyTool get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCurrencyTool());
      }
    }
  }
}
