package app.booking.di;

import account.auth.PasswordResetToken;
import af.e_2;
import af.h_2;

/**
 * Adapts SearchResultsFactory to PasswordSignInViewModel.Factory. The token is passed through
 * unchanged.
 */
public final class SearchResultsFactoryImpl implements PasswordSignInViewModel.Factory {
  private final SearchResultsFactory factory;

  SearchResultsFactoryImpl(SearchResultsFactory factory) {
    this.factory = factory;
  }

  public static h_2<PasswordSignInViewModel.Factory> create(
      SearchResultsFactory searchResultsFactory) {
    return e_2.a(new SearchResultsFactoryImpl(searchResultsFactory));
  }

  @Override
  public PasswordSignInViewModel create(PasswordResetToken token) {
    return factory.createResults(token);
  }
}
