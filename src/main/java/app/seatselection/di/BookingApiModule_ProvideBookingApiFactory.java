/*
 * Dagger factory for BookingApi. get() takes a SeatMapApi from its provider, and provideBookingApi
 * passes it to NetworkModule.createRepository.
 */
package app.seatselection.di;

import app.booking2.BookingApi;
import app.di11.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import seatmap.api.SeatMapApi;

/**
 * Wraps the seat map service in the caching repository from NetworkModule on every get().
 */
public final class BookingApiModule_ProvideBookingApiFactory implements Factory<BookingApi> {
  private final Provider<SeatMapApi> apiProvider;

  public BookingApiModule_ProvideBookingApiFactory(Provider<SeatMapApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BookingApi get() {
    return provideBookingApi(apiProvider.get());
  }

  public static BookingApiModule_ProvideBookingApiFactory create(Provider<SeatMapApi> apiProvider) {
    return new BookingApiModule_ProvideBookingApiFactory(apiProvider);
  }

  public static BookingApi provideBookingApi(SeatMapApi api) {
    // checkNotNullFromProvides throws if createRepository returns null. The result is not stored
    // here, so two get() calls give two repositories unless a scope wraps this factory.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.createRepository(api));
  }
}
