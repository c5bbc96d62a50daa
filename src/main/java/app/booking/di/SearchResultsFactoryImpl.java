/*
 * Exposes SearchResultsFactory as PasswordSignInViewModel.Factory: create hands the token straight
 * to createResults, and the static create wraps one adapter in an InstanceFactory, so the
 * resulting provider always returns that same instance.
 */
package app.booking.di;

import account.auth.PasswordResetToken;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SearchResultsFactoryImpl implements PasswordSignInViewModel.Factory {
  private final SearchResultsFactory factory;

  SearchResultsFactoryImpl(SearchResultsFactory factory) {
    this.factory = factory;
  }

  public static Provider<PasswordSignInViewModel.Factory> create(
      SearchResultsFactory searchResultsFactory) {
    return InstanceFactory.create(new SearchResultsFactoryImpl(searchResultsFactory));
  }

  @Override
  public PasswordSignInViewModel create(PasswordResetToken token) {
    return factory.createResults(token);
  }
}
