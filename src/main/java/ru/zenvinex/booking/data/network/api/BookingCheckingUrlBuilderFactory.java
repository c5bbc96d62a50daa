/*
 * Dagger factory for BookingCheckingUrlBuilder. create stores one provider, get pulls a
 * BaseUrlConfigProvider from it on each call, and newInstance calls the constructor directly.
 * Generated code can thus use either the factory or newInstance with an instance it already has.
 */
package ru.zenvinex.booking.data.network.api;

import baseurl.BaseUrlConfigProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new BookingCheckingUrlBuilder on every get() over what its providers give.
 */
public final class BookingCheckingUrlBuilderFactory implements Factory<BookingCheckingUrlBuilder> {
  private final Provider<? extends BaseUrlConfigProvider> baseUrlConfigProviderProvider;

  public BookingCheckingUrlBuilderFactory(Provider<? extends BaseUrlConfigProvider> baseUrlConfigProviderProvider) {
    this.baseUrlConfigProviderProvider = baseUrlConfigProviderProvider;
  }

  @Override
  public BookingCheckingUrlBuilder get() {
    // The provider is queried on every call, never cached here.
    return newInstance(baseUrlConfigProviderProvider.get());
  }

  public static BookingCheckingUrlBuilderFactory create(Provider<? extends BaseUrlConfigProvider> baseUrlConfigProviderProvider) {
    return new BookingCheckingUrlBuilderFactory(baseUrlConfigProviderProvider);
  }

  public static BookingCheckingUrlBuilder newInstance(BaseUrlConfigProvider baseUrlConfigProvider) {
    return new BookingCheckingUrlBuilder(baseUrlConfigProvider);
  }
}
