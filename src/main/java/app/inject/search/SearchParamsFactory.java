/*
 * Supplies a RequestResultCallback built from an Integer provider and a ResultNavigator provider.
 * Each get reads both providers and returns a new callback.
 */
package app.inject.search;

import dagger.internal.Factory;

import app.navigation.ResultNavigator;

import javax.inject.Provider;

public final class SearchParamsFactory implements Factory<RequestResultCallback> {
  private final Provider<Integer> intProvider;

  private final Provider<ResultNavigator> paramsProvider;

  public SearchParamsFactory(Provider<Integer> intProvider,
                             Provider<ResultNavigator> paramsProvider) {
    this.intProvider = intProvider;
    this.paramsProvider = paramsProvider;
  }

  public static SearchParamsFactory create(Provider<Integer> intProvider,
                                                               Provider<ResultNavigator> paramsProvider) {
    return new SearchParamsFactory(intProvider, paramsProvider);
  }

  /**
   * Builds the callback directly from values already in hand, without going through any provider.
   */
  public static RequestResultCallback newInstance(int intValue, ResultNavigator resultNavigator) {
    return new RequestResultCallback(intValue, resultNavigator);
  }

  @Override
  public RequestResultCallback get() {
    // The Integer from intProvider is unboxed to int here, so that provider must not yield null.
    return newInstance(intProvider.get(), paramsProvider.get());
  }
}
