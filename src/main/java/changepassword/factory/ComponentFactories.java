/*
 * Builds the search form feature by hand from the dependencies its caller passes in. Values read
 * straight from deps are fetched anew on each get(), while the query storage and the store are
 * each built at most once per component and then reused. The constructor assigns providers in
 * dependency order, because later ones take earlier fields as arguments.
 */
package changepassword.factory;

import app.filters.DateUpdater;
import app.locale2.Preferences;
import app.search.form.ClientFactory;
import app.search.form.PreferencesQueryStorage;
import app.search.form.SearchFormPreferences;
import app.search.form.ServiceFactory;
import app.search.form2.SearchFormStore;
import app.search.form2.SearchFormStoreImpl;
import app.search3.CoercedSearchQueryUpdater;
import app.search3.SearchQueryUpdater;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import searchform.SearchFormComponent;
import searchform.SearchFormComponentDependencies;
import searchform.SearchFormState;

/**
 * The search form component that FeatureComponentProvider hands out, in the form the generated
 * components of this tree take. One component keeps one store: the query storage reads and writes
 * the preferences, the store starts from the kept query, and the updater writes into the store.
 */
final class ComponentFactories {

    private ComponentFactories() {
    }

    /**
     * Returns a new, stateless Factory on every call, so the components it builds share nothing.
     */
    static FeatureComponentProvider.ComponentFactory create() {
        return new Factory();
    }

    private static final class Factory implements FeatureComponentProvider.ComponentFactory {
        @Override
        public SearchFormComponent create(SearchFormComponentDependencies deps) {
            // A null deps fails here at once instead of later inside a provider.
            Preconditions.checkNotNull(deps);
            return new ComponentImpl(deps);
        }
    }

    private static final class ComponentImpl implements SearchFormComponent {
        private final Provider<SearchFormState> formStateProvider;
        private final Provider<Preferences> preferencesProvider;
        private final Provider<DateUpdater> dateUpdaterProvider;
        private final Provider<SearchFormPreferences> migrationProvider;
        private final Provider<PreferencesQueryStorage> storageProvider;
        private final Provider<SearchFormStore> storeProvider;

        private ComponentImpl(SearchFormComponentDependencies deps) {
            // Each of these three re-reads deps on every get() and throws if the dependencies hand
            // back null.
            formStateProvider = () -> Preconditions.checkNotNullFromComponent(deps.getFormState());
            preferencesProvider = () -> Preconditions.checkNotNullFromComponent(deps.getPreferences());
            dateUpdaterProvider = () -> Preconditions.checkNotNullFromComponent(deps.getCoerceSearchQueryAtLeastUseCase());
            migrationProvider = ClientFactory.create(formStateProvider, preferencesProvider)::get;
            // DoubleCheck keeps the first storage built, so its inputs are consulted once per
            // component; the cast gives the method reference the Provider type DoubleCheck takes.
            storageProvider = DoubleCheck.provider((Provider<PreferencesQueryStorage>) ServiceFactory.create(formStateProvider, preferencesProvider, migrationProvider)::get);
            // The one cached storage is passed for both constructor arguments, so the store reads
            // and writes the same object.
            storeProvider = DoubleCheck.provider((Provider<SearchFormStore>) () -> new SearchFormStoreImpl(storageProvider.get(), storageProvider.get(), formStateProvider.get()));
        }

        @Override
        public SearchQueryUpdater getViewModel() {
            // A new updater on each call, but every one writes into the same cached store that
            // getActions() returns.
            return new CoercedSearchQueryUpdater(storeProvider.get(), dateUpdaterProvider.get());
        }

        @Override
        public SearchFormStore getActions() {
            return storeProvider.get();
        }
    }
}
