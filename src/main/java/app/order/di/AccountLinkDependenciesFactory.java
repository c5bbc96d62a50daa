/*
 * Supplies an AccountLinkDependencies to Dagger by asking a RailwayModule to build a railway
 * component from eight services. The factory keeps the module and one Provider per service. get
 * pulls a value from each provider and passes them, with the module, to the static newInstance.
 * newInstance calls RailwayModule.createRailwayComponent and rejects a null result. create and the
 * constructor set up the same factory; create is the static entry point.
 */
package app.order.di;

import accountlink.di.AccountLinkDependencies;
import app.logging.AppLogger;
import app.travel3.TravelApi;
import hosts.BaseUrlProvider;
import booking.core.CartRepository;
import booking.core.ProductCategoryRepository;
import app.order.domain.BookingRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import environment.AppEnvironmentRepository;
import network.RetrofitFactory;
import javax.inject.Provider;

public final class AccountLinkDependenciesFactory implements Factory<AccountLinkDependencies> {
  /**
   * Held as a plain object rather than a provider because newInstance calls an instance method on
   * it; the same module serves every get call.
   */
  private final RailwayModule module;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<BaseUrlProvider> baseUrlProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<TravelApi> travelApiProvider;

  private final Provider<AppEnvironmentRepository> appEnvironmentRepositoryProvider;

  private final Provider<ProductCategoryRepository> productCategoryRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  /**
   * Only stores the arguments; no provider is asked for anything here, so nothing is built until
   * get runs.
   */
  public AccountLinkDependenciesFactory(RailwayModule module,
      Provider<AppLogger> loggerProvider, Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<BaseUrlProvider> baseUrlProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<TravelApi> travelApiProvider,
      Provider<AppEnvironmentRepository> appEnvironmentRepositoryProvider,
      Provider<ProductCategoryRepository> productCategoryRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.travelApiProvider = travelApiProvider;
    this.appEnvironmentRepositoryProvider = appEnvironmentRepositoryProvider;
    this.productCategoryRepositoryProvider = productCategoryRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  /**
   * Each call reads every provider once, in the order createRailwayComponent takes them. Whether a
   * provider hands back a new or a shared object is decided by that provider, so two get calls may
   * or may not share services.
   */
  @Override
  public AccountLinkDependencies get() {
    return newInstance(module, loggerProvider.get(), retrofitFactoryProvider.get(), baseUrlProvider.get(), bookingRepositoryProvider.get(), travelApiProvider.get(), appEnvironmentRepositoryProvider.get(), productCategoryRepositoryProvider.get(), cartRepositoryProvider.get());
  }

  public static AccountLinkDependenciesFactory create(RailwayModule module,
      Provider<AppLogger> loggerProvider, Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<BaseUrlProvider> baseUrlProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<TravelApi> travelApiProvider,
      Provider<AppEnvironmentRepository> appEnvironmentRepositoryProvider,
      Provider<ProductCategoryRepository> productCategoryRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    return new AccountLinkDependenciesFactory(module, loggerProvider, retrofitFactoryProvider, baseUrlProvider, bookingRepositoryProvider, travelApiProvider, appEnvironmentRepositoryProvider, productCategoryRepositoryProvider, cartRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all the values build the dependencies without providers.
   * Preconditions.checkNotNull throws NullPointerException when createRailwayComponent returns
   * null, so a call that returns normally never yields null.
   */
  public static AccountLinkDependencies newInstance(RailwayModule instance, AppLogger logger,
      RetrofitFactory retrofitFactory, BaseUrlProvider baseUrlProvider,
      BookingRepository bookingRepository, TravelApi travelApi,
      AppEnvironmentRepository appEnvironmentRepository,
      ProductCategoryRepository productCategoryRepository, CartRepository cartRepository) {
    return Preconditions.checkNotNull(instance.createRailwayComponent(logger, retrofitFactory, baseUrlProvider, bookingRepository, travelApi, appEnvironmentRepository, productCategoryRepository, cartRepository));
  }
}
