/*
 * A Dagger factory for GetAvailableSbpBanksNetworkService. create stores four providers; get
 * resolves each once per call, in field order, and passes the values to newInstance, which calls
 * the service's constructor. The wildcard types let providers of any subtype be passed in, and no
 * service is kept between calls.
 */
package sbp.banks;

import banks.BankRepository;
import baseurl.BaseUrlConfigProvider;
import network.RetrofitFactory;
import ru.zenvinex.payment.data.network.ResponseStatus;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new GetAvailableSbpBanksNetworkService on every get() over what its providers give.
 */
public final class GetAvailableSbpBanksNetworkServiceFactory implements Factory<GetAvailableSbpBanksNetworkService> {
  /**
   * Declared as ? extends, so a provider of a subclass or implementation is accepted.
   */
  private final Provider<? extends RetrofitFactory> retrofitFactoryProvider;

  private final Provider<? extends BaseUrlConfigProvider> urlConfigProviderProvider;

  private final Provider<? extends BankRepository> sbpBanksRepositoryProvider;

  private final Provider<? extends ResponseStatus> paymentConfigurationProvider;

  /**
   * Stores the providers only; they are first asked on get.
   */
  public GetAvailableSbpBanksNetworkServiceFactory(Provider<? extends RetrofitFactory> retrofitFactoryProvider, Provider<? extends BaseUrlConfigProvider> urlConfigProviderProvider, Provider<? extends BankRepository> sbpBanksRepositoryProvider, Provider<? extends ResponseStatus> paymentConfigurationProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.urlConfigProviderProvider = urlConfigProviderProvider;
    this.sbpBanksRepositoryProvider = sbpBanksRepositoryProvider;
    this.paymentConfigurationProvider = paymentConfigurationProvider;
  }

  @Override
  public GetAvailableSbpBanksNetworkService get() {
    // A new service on each call, built from whatever the four providers return at that moment,
    // asked left to right.
    return newInstance(retrofitFactoryProvider.get(), urlConfigProviderProvider.get(), sbpBanksRepositoryProvider.get(), paymentConfigurationProvider.get());
  }

  public static GetAvailableSbpBanksNetworkServiceFactory create(Provider<? extends RetrofitFactory> retrofitFactoryProvider, Provider<? extends BaseUrlConfigProvider> urlConfigProviderProvider, Provider<? extends BankRepository> sbpBanksRepositoryProvider, Provider<? extends ResponseStatus> paymentConfigurationProvider) {
    return new GetAvailableSbpBanksNetworkServiceFactory(retrofitFactoryProvider, urlConfigProviderProvider, sbpBanksRepositoryProvider, paymentConfigurationProvider);
  }

  /**
   * Builds the service from values at hand, with no providers involved.
   */
  public static GetAvailableSbpBanksNetworkService newInstance(RetrofitFactory retrofitFactory, BaseUrlConfigProvider urlConfigProvider, BankRepository sbpBanksRepository, ResponseStatus paymentConfiguration) {
    return new GetAvailableSbpBanksNetworkService(retrofitFactory, urlConfigProvider, sbpBanksRepository, paymentConfiguration);
  }
}
