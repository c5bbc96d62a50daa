/*
 * Adapts SearchParamsFactory to the PasswordFlowViewModel.Factory interface: create forwards its
 * four arguments unchanged to createParams, and the static create wraps one adapter in an
 * InstanceFactory, so every lookup of that provider returns the same adapter object.
 */
package app.booking.di;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SearchParamsFactoryImpl implements PasswordFlowViewModel.Factory {
  private final SearchParamsFactory factory;

  SearchParamsFactoryImpl(SearchParamsFactory factory) {
    this.factory = factory;
  }

  public static Provider<PasswordFlowViewModel.Factory> create(SearchParamsFactory factory) {
    return InstanceFactory.create(new SearchParamsFactoryImpl(factory));
  }

  @Override
  public PasswordFlowViewModel create(String firstValue, boolean firstFlag, String secondValue, boolean secondFlag) {
    return factory.createParams(firstValue, firstFlag, secondValue, secondFlag);
  }
}
