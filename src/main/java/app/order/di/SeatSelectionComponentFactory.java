/*
 * Builds a SeatSelectionComponent from five inputs: a BaseUrlProvider, a RetrofitFactory, an
 * AccountView, a BookingRepository and an ExceptionLogger. The work is done by
 * RefundModule.providers.createSeatSelectionComponent. The factory only stores one provider per
 * input. get reads all five in parameter order and passes the values to newInstance, which rejects
 * a null result with NullPointerException. The resulting component is the input type of
 * RefundableBookingFactory.
 */
package app.order.di;

import account.AccountView;
import app.logging.ExceptionLogger;
import hosts.BaseUrlProvider;
import app.order.domain.BookingRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import network.RetrofitFactory;
import javax.inject.Provider;
import seatselection.di.SeatSelectionComponent;

public final class SeatSelectionComponentFactory implements Factory<SeatSelectionComponent> {
  private final Provider<BaseUrlProvider> baseUrlProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<AccountView> accountViewProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  /**
   * Supplies the ExceptionLogger handed to the component along with the network and booking
   * inputs.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public SeatSelectionComponentFactory(Provider<BaseUrlProvider> baseUrlProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<AccountView> accountViewProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.accountViewProvider = accountViewProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Asks every provider again on each call, so calling get twice runs the component creation
   * twice.
   */
  @Override
  public SeatSelectionComponent get() {
    return newInstance(baseUrlProvider.get(), retrofitFactoryProvider.get(), accountViewProvider.get(), bookingRepositoryProvider.get(), exceptionLoggerProvider.get());
  }

  public static SeatSelectionComponentFactory create(Provider<BaseUrlProvider> baseUrlProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<AccountView> accountViewProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new SeatSelectionComponentFactory(baseUrlProvider, retrofitFactoryProvider, accountViewProvider, bookingRepositoryProvider, exceptionLoggerProvider);
  }

  /**
   * Static form for callers holding all five values; the creation goes through the providers
   * member of RefundModule, and a normal return is never null.
   */
  public static SeatSelectionComponent newInstance(BaseUrlProvider baseUrlProvider,
      RetrofitFactory retrofitFactory, AccountView accountView,
      BookingRepository bookingRepository, ExceptionLogger exceptionLogger) {
    return Preconditions.checkNotNull(RefundModule.providers.createSeatSelectionComponent(baseUrlProvider, retrofitFactory, accountView, bookingRepository, exceptionLogger));
  }
}
