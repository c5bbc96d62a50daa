/*
 * Dagger factory for CheckoutApiProvider. get() asks the Retrofit factory provider and then the
 * config provider, and provideCheckoutApi hands CheckoutApiProvider.Holder and a Retrofit-creating
 * lambda to ComponentBuilderKtKt.build.
 */
package app.seatselection.di;

import app.checkout.api.CheckoutApiProvider;
import app.di.solvaria.ComponentBuilderKtKt;
import baseurl.BaseUrlConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.RetrofitFactory;

/**
 * Builds the checkout API graph over a Retrofit for the main API host on every get(); the
 * component scopes it.
 */
public final class CheckoutApiModule_ProvideCheckoutApiFactory implements Factory<CheckoutApiProvider> {
  private final Provider<RetrofitFactory> retrofitProvider;

  private final Provider<BaseUrlConfig> configProvider;

  public CheckoutApiModule_ProvideCheckoutApiFactory(Provider<RetrofitFactory> retrofitProvider,
      Provider<BaseUrlConfig> configProvider) {
    this.retrofitProvider = retrofitProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CheckoutApiProvider get() {
    return provideCheckoutApi(retrofitProvider.get(), configProvider.get());
  }

  public static CheckoutApiModule_ProvideCheckoutApiFactory create(
      Provider<RetrofitFactory> retrofitProvider, Provider<BaseUrlConfig> configProvider) {
    return new CheckoutApiModule_ProvideCheckoutApiFactory(retrofitProvider, configProvider);
  }

  public static CheckoutApiProvider provideCheckoutApi(RetrofitFactory retrofit,
      BaseUrlConfig config) {
    // The lambda captures retrofit and config, so the main API host is read only when build calls
    // the lambda, not when provideCheckoutApi is entered. A null result from build throws instead
    // of being injected.
    return Preconditions.checkNotNullFromProvides(ComponentBuilderKtKt.build(CheckoutApiProvider.Holder,
        () -> retrofit.create(config.getMainApiHost())));
  }
}
