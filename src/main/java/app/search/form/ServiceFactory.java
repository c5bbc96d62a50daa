/*
 * Builds PreferencesQueryStorage from a SearchFormState, a Preferences object and a
 * SearchFormPreferences. Each get resolves the three providers in declaration order and constructs
 * a new storage object. Nothing is cached here, so whether the storage shares its
 * SearchFormPreferences with other consumers depends on the provider given for it.
 */
package app.search.form;

import dagger.internal.Factory;
import app.locale2.Preferences;
import javax.inject.Provider;
import searchform.SearchFormState;

public final class ServiceFactory implements Factory<PreferencesQueryStorage> {
  private final Provider<SearchFormState> serviceProvider;

  private final Provider<Preferences> loggerProvider;

  private final Provider<SearchFormPreferences> storeProvider;

  public ServiceFactory(Provider<SearchFormState> serviceProvider,
      Provider<Preferences> loggerProvider, Provider<SearchFormPreferences> storeProvider) {
    this.serviceProvider = serviceProvider;
    this.loggerProvider = loggerProvider;
    this.storeProvider = storeProvider;
  }

  public static ServiceFactory create(Provider<SearchFormState> serviceProvider,
      Provider<Preferences> loggerProvider, Provider<SearchFormPreferences> storeProvider) {
    return new ServiceFactory(serviceProvider, loggerProvider, storeProvider);
  }

  public static PreferencesQueryStorage newInstance(SearchFormState service, Preferences logger,
      SearchFormPreferences store) {
    return new PreferencesQueryStorage(service, logger, store);
  }

  @Override
  public PreferencesQueryStorage get() {
    // Resolves service, then logger, then store, matching the constructor's parameter order.
    return newInstance(serviceProvider.get(), loggerProvider.get(), storeProvider.get());
  }
}
