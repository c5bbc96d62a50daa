package app.booking.di;

import af.e_2;
import af.h_2;

/**
 * Adapts SearchParamsFactory to PasswordFlowViewModel.Factory. Arguments pass through unchanged
 * and in the same order.
 */
public final class SearchParamsFactoryImpl implements PasswordFlowViewModel.Factory {
  private final SearchParamsFactory factory;

  SearchParamsFactoryImpl(SearchParamsFactory factory) {
    this.factory = factory;
  }

  public static h_2<PasswordFlowViewModel.Factory> create(SearchParamsFactory factory) {
    return e_2.a(new SearchParamsFactoryImpl(factory));
  }

  @Override
  public PasswordFlowViewModel create(String firstValue, boolean firstFlag, String secondValue, boolean secondFlag) {
    return factory.createParams(firstValue, firstFlag, secondValue, secondFlag);
  }
}
