/*
 * Dagger factory for ApiServices. create stores two providers, get pulls a RetrofitFactory and a
 * BaseUrlConfigProvider from them on each call and passes both to newInstance, which calls the
 * constructor directly. Generated code can therefore build the service either through this factory
 * or by calling newInstance with instances it already holds.
 */
package ru.zenvinex.booking.data.network.api;

import baseurl.BaseUrlConfigProvider;
import network.RetrofitFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ApiServices on every get() over what its providers give.
 */
public final class ApiServicesFactory implements Factory<ApiServices> {
  /**
   * The wildcard bound accepts a provider of any RetrofitFactory subtype.
   */
  private final Provider<? extends RetrofitFactory> retrofitFactoryProvider;

  private final Provider<? extends BaseUrlConfigProvider> baseUrlConfigProviderProvider;

  public ApiServicesFactory(Provider<? extends RetrofitFactory> retrofitFactoryProvider, Provider<? extends BaseUrlConfigProvider> baseUrlConfigProviderProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.baseUrlConfigProviderProvider = baseUrlConfigProviderProvider;
  }

  @Override
  public ApiServices get() {
    // Each call asks both providers again; whether they hand back shared or fresh instances is up
    // to them.
    return newInstance(retrofitFactoryProvider.get(), baseUrlConfigProviderProvider.get());
  }

  public static ApiServicesFactory create(Provider<? extends RetrofitFactory> retrofitFactoryProvider, Provider<? extends BaseUrlConfigProvider> baseUrlConfigProviderProvider) {
    return new ApiServicesFactory(retrofitFactoryProvider, baseUrlConfigProviderProvider);
  }

  public static ApiServices newInstance(RetrofitFactory retrofitFactory, BaseUrlConfigProvider baseUrlConfigProvider) {
    return new ApiServices(retrofitFactory, baseUrlConfigProvider);
  }
}
