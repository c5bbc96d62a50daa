/*
 * Wires the dependency graph that gives TravelGroupSizeComposeFragment its
 * ViewModelProvider.Factory. ComponentFactory.create returns a factory whose create takes a
 * DependencyHolder and builds a component, whose constructor runs initialize. initialize chains
 * providers from the holder's search form store, search repository and exception logger through
 * the travel group size view model provider into a map keyed by class. That map feeds a
 * ViewModelFactory, which is memoized so that bind injects the same factory into each fragment it
 * is given.
 */
package app.di.core;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.MapProviderFactory;
import dagger.internal.SingleCheck;

import androidx.lifecycle.ViewModelProvider;

import app.logging.ExceptionLogger;
import app.search.form2.SearchFormStore;
import app.search3.FirstSearchQueryFactory;
import app.search3.FirstSearchQueryProvider;
import app.search3.TravelGroupCabinUpdater;
import app.search3.TravelGroupCabinUpdaterFactory;
import app.travel.ui.FragmentMembersInjector;
import app.travel.ui.TravelGroupSizeComposeFragment;
import app.travel.ui.TravelGroupSizeViewModel;
import app.travel.ui.TravelGroupSizeViewModelFactory;
import search3.SearchRepository;
import viewmodel.ViewModelFactory;
import viewmodel.ViewModelFactoryProvider;

public final class ComponentFactory {
    public static BookingDependencies.Factory create() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements BookingDependencies.Factory {
        @Override
        public BookingDependencies create(DependencyHolder holder) {
            // Rejects a null holder here, so the failure appears when the component is made rather
            // than at the first injection.
            Preconditions.checkNotNull(holder);
            return new ComponentImpl(holder);
        }
    }

    private static final class ComponentImpl implements BookingDependencies {
        private final ComponentImpl self = this;

        private Provider<SearchFormStore> configProvider;
        private Provider<FirstSearchQueryProvider> sessionProvider;
        private Provider<TravelGroupCabinUpdater> repositoryProvider;
        private Provider<SearchRepository> apiProvider;
        private Provider<ExceptionLogger> storeProvider;
        private Provider<TravelGroupSizeViewModel> serviceProvider;
        private Provider builderProvider;
        private Provider<ViewModelFactory> workerProvider;
        private Provider<ViewModelProvider.Factory> viewModelProvider;

        /**
         * Order matters: each provider is built from providers assigned above it, and a line that
         * read a field not yet assigned would capture null.
         */
        private void initialize(DependencyHolder dependencies) {
            configProvider = new ConfigProvider(dependencies);

            // The query provider and the cabin updater both read from the same configProvider,
            // which calls the holder again on each get.
            sessionProvider = FirstSearchQueryFactory.create(configProvider);

            repositoryProvider = TravelGroupCabinUpdaterFactory.create(configProvider);

            apiProvider = new ApiProvider(dependencies);

            storeProvider = new StoreProvider(dependencies);

            serviceProvider = TravelGroupSizeViewModelFactory.create(sessionProvider, repositoryProvider, apiProvider, storeProvider);

            // A one-entry map keyed by view model class; the raw cast lets the typed provider sit
            // in the map's generic value slot.
            builderProvider = MapProviderFactory
                    .builder(1)
                    .put(TravelGroupSizeViewModel.class, (Provider) serviceProvider)
                    .build();

            workerProvider = ViewModelFactoryProvider.create(builderProvider);

            // SingleCheck keeps the first ViewModelFactory it creates, so every later bind reuses
            // that one instance.
            viewModelProvider = SingleCheck.provider((Provider) workerProvider);
        }

        @Override
        public void bind(TravelGroupSizeComposeFragment instance) {
            injectInto(instance);
        }

        private TravelGroupSizeComposeFragment injectInto(TravelGroupSizeComposeFragment fragment) {
            // Obtains the memoized factory and sets it on the fragment; the fragment is returned
            // for chaining, but bind ignores the result.
            FragmentMembersInjector.injectViewModelFactory(fragment, viewModelProvider.get());
            return fragment;
        }

        private static final class ConfigProvider implements Provider<SearchFormStore> {
            private final DependencyHolder component;

            ConfigProvider(DependencyHolder dependencies) {
                component = dependencies;
            }

            @Override
            public SearchFormStore get() {
                // Calls the holder on every get; checkNotNullFromComponent throws if the holder
                // returns null instead of letting null into the graph.
                return Preconditions.checkNotNullFromComponent(component.getFlightsFeature());
            }
        }

        private static final class ApiProvider implements Provider<SearchRepository> {
            private final DependencyHolder component;

            ApiProvider(DependencyHolder dependencies) {
                component = dependencies;
            }

            @Override
            public SearchRepository get() {
                return Preconditions.checkNotNullFromComponent(component.getSearchFeature());
            }
        }

        private static final class StoreProvider implements Provider<ExceptionLogger> {
            private final DependencyHolder component;

            StoreProvider(DependencyHolder dependencies) {
                component = dependencies;
            }

            @Override
            public ExceptionLogger get() {
                return Preconditions.checkNotNullFromComponent(component.getExceptionLogger());
            }
        }

        private ComponentImpl(DependencyHolder dependencies) {
            initialize(dependencies);
        }
    }
}
