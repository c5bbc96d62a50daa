/*
 * Builds SearchFormPreferences from a SearchFormState and a Preferences object. get resolves the
 * two providers in that order and passes the results to the constructor, returning a new object on
 * every call with nothing cached.
 */
package app.search.form;

import dagger.internal.Factory;
import app.locale2.Preferences;
import javax.inject.Provider;
import searchform.SearchFormState;

public final class ClientFactory implements Factory<SearchFormPreferences> {
  private final Provider<SearchFormState> clientProvider;

  private final Provider<Preferences> loggerProvider;

  public ClientFactory(Provider<SearchFormState> clientProvider,
      Provider<Preferences> loggerProvider) {
    this.clientProvider = clientProvider;
    this.loggerProvider = loggerProvider;
  }

  public static ClientFactory create(Provider<SearchFormState> clientProvider,
      Provider<Preferences> loggerProvider) {
    return new ClientFactory(clientProvider, loggerProvider);
  }

  /**
   * Usable without providers when both objects are already at hand.
   */
  public static SearchFormPreferences newInstance(SearchFormState client, Preferences logger) {
    return new SearchFormPreferences(client, logger);
  }

  @Override
  public SearchFormPreferences get() {
    return newInstance(clientProvider.get(), loggerProvider.get());
  }
}
