/*
 * Assembles a ReserveSeatsHandler from ten inputs: the checkout's seat map, fare, currency,
 * baggage and extra services holders, the account view, the base URL config provider, the
 * exception logger, the application info and a FeatureComponent. The factory keeps only the
 * providers, and every input is fetched through its provider on each get(). The inputs are passed
 * in the exact order of ReserveSeatsHandler's constructor, so each field pairs with its argument
 * by type and position.
 */
package booking.app;

import account.AccountView;
import app.checkout.BaggageHolder;
import app.checkout.CurrencyHolder;
import app.checkout.ExtraServicesHolder;
import app.checkout.FareHolder;
import app.checkout.SeatMapHolder;
import app.logging.ExceptionLogger;
import app.main.ApplicationInfo2;
import baseurl.BaseUrlConfigProvider;
import mindboxapi.FeatureComponent;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ReserveSeatsHandler on every get() over what its providers give.
 */
public final class ReserveSeatsHandlerFactory implements Factory<ReserveSeatsHandler> {
  /**
   * Gives the SeatMapHolder, which is the handler's first constructor argument.
   */
  private final Provider<? extends SeatMapHolder> contactDetailsRepositoryProvider;

  /**
   * Gives the AccountView, the second argument.
   */
  private final Provider<? extends AccountView> accountProvider;

  /**
   * Gives the FareHolder, the third argument.
   */
  private final Provider<? extends FareHolder> quoteDetailsRepositoryProvider;

  /**
   * Gives the CurrencyHolder, the fourth argument.
   */
  private final Provider<? extends CurrencyHolder> passengersGroupRepositoryProvider;

  /**
   * Gives the BaseUrlConfigProvider, the fifth argument, whose baseUrlConfig holds the service
   * hosts.
   */
  private final Provider<? extends BaseUrlConfigProvider> baseConfigUrlConfigProviderProvider;

  /**
   * Gives the BaggageHolder, the sixth argument.
   */
  private final Provider<? extends BaggageHolder> itineraryRepositoryProvider;

  /**
   * Gives the ExtraServicesHolder, the seventh argument.
   */
  private final Provider<? extends ExtraServicesHolder> bookingRepositoryProvider;

  /**
   * Gives the ExceptionLogger, the eighth argument.
   */
  private final Provider<? extends ExceptionLogger> errorLoggerProvider;

  /**
   * Gives the ApplicationInfo2, the ninth argument.
   */
  private final Provider<? extends ApplicationInfo2> applicationInfoProvider;

  /**
   * Gives the FeatureComponent, which is the tenth and last argument.
   */
  private final Provider<? extends FeatureComponent> galvenorComponentProvider;

  /**
   * Only stores the providers. Nothing is resolved here, so building the factory does not build
   * any holder or logger.
   */
  public ReserveSeatsHandlerFactory(Provider<? extends SeatMapHolder> contactDetailsRepositoryProvider, Provider<? extends AccountView> accountProvider, Provider<? extends FareHolder> quoteDetailsRepositoryProvider, Provider<? extends CurrencyHolder> passengersGroupRepositoryProvider, Provider<? extends BaseUrlConfigProvider> baseConfigUrlConfigProviderProvider, Provider<? extends BaggageHolder> itineraryRepositoryProvider, Provider<? extends ExtraServicesHolder> bookingRepositoryProvider, Provider<? extends ExceptionLogger> errorLoggerProvider, Provider<? extends ApplicationInfo2> applicationInfoProvider, Provider<? extends FeatureComponent> galvenorComponentProvider) {
    this.contactDetailsRepositoryProvider = contactDetailsRepositoryProvider;
    this.accountProvider = accountProvider;
    this.quoteDetailsRepositoryProvider = quoteDetailsRepositoryProvider;
    this.passengersGroupRepositoryProvider = passengersGroupRepositoryProvider;
    this.baseConfigUrlConfigProviderProvider = baseConfigUrlConfigProviderProvider;
    this.itineraryRepositoryProvider = itineraryRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.galvenorComponentProvider = galvenorComponentProvider;
  }

  @Override
  public ReserveSeatsHandler get() {
    // Calls all ten providers on every request, in constructor order, so a new handler always
    // receives what the bindings give at that moment.
    return newInstance(contactDetailsRepositoryProvider.get(), accountProvider.get(), quoteDetailsRepositoryProvider.get(), passengersGroupRepositoryProvider.get(), baseConfigUrlConfigProviderProvider.get(), itineraryRepositoryProvider.get(), bookingRepositoryProvider.get(), errorLoggerProvider.get(), applicationInfoProvider.get(), galvenorComponentProvider.get());
  }

  /**
   * Mirrors the constructor's parameter list, and changing ReserveSeatsHandler's constructor means
   * changing this list, the constructor, get() and newInstance() together.
   */
  public static ReserveSeatsHandlerFactory create(Provider<? extends SeatMapHolder> contactDetailsRepositoryProvider, Provider<? extends AccountView> accountProvider, Provider<? extends FareHolder> quoteDetailsRepositoryProvider, Provider<? extends CurrencyHolder> passengersGroupRepositoryProvider, Provider<? extends BaseUrlConfigProvider> baseConfigUrlConfigProviderProvider, Provider<? extends BaggageHolder> itineraryRepositoryProvider, Provider<? extends ExtraServicesHolder> bookingRepositoryProvider, Provider<? extends ExceptionLogger> errorLoggerProvider, Provider<? extends ApplicationInfo2> applicationInfoProvider, Provider<? extends FeatureComponent> galvenorComponentProvider) {
    return new ReserveSeatsHandlerFactory(contactDetailsRepositoryProvider, accountProvider, quoteDetailsRepositoryProvider, passengersGroupRepositoryProvider, baseConfigUrlConfigProviderProvider, itineraryRepositoryProvider, bookingRepositoryProvider, errorLoggerProvider, applicationInfoProvider, galvenorComponentProvider);
  }

  /**
   * Builds from already resolved objects and bypasses the providers, so a caller can make a
   * handler directly with its own holders.
   */
  public static ReserveSeatsHandler newInstance(SeatMapHolder contactDetailsRepository, AccountView account, FareHolder quoteDetailsRepository, CurrencyHolder passengersGroupRepository, BaseUrlConfigProvider baseConfigUrlConfigProvider, BaggageHolder itineraryRepository, ExtraServicesHolder bookingRepository, ExceptionLogger errorLogger, ApplicationInfo2 applicationInfo, FeatureComponent galvenorComponent) {
    return new ReserveSeatsHandler(contactDetailsRepository, account, quoteDetailsRepository, passengersGroupRepository, baseConfigUrlConfigProvider, itineraryRepository, bookingRepository, errorLogger, applicationInfo, galvenorComponent);
  }
}
