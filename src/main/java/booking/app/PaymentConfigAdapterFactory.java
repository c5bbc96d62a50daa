/*
 * Supplies the ResponseStatus binding as a PaymentConfigAdapter built over the app configuration
 * repository. get() resolves AppConfigRepo again on each call, and newInstance() gives the
 * concrete adapter for building it directly.
 */
package booking.app;

import app.config5.AppConfigRepo;
import ru.zenvinex.payment.data.network.ResponseStatus;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PaymentConfigAdapter, bound as its ResponseStatus, on every get() over what its providers give.
 */
public final class PaymentConfigAdapterFactory implements Factory<ResponseStatus> {
  private final Provider<? extends AppConfigRepo> appConfigurationRepoProvider;

  public PaymentConfigAdapterFactory(Provider<? extends AppConfigRepo> appConfigurationRepoProvider) {
    this.appConfigurationRepoProvider = appConfigurationRepoProvider;
  }

  @Override
  public ResponseStatus get() {
    return newInstance(appConfigurationRepoProvider.get());
  }

  public static PaymentConfigAdapterFactory create(Provider<? extends AppConfigRepo> appConfigurationRepoProvider) {
    return new PaymentConfigAdapterFactory(appConfigurationRepoProvider);
  }

  /**
   * The return type stays PaymentConfigAdapter, and only get() narrows it to ResponseStatus.
   */
  public static PaymentConfigAdapter newInstance(AppConfigRepo appConfigurationRepo) {
    return new PaymentConfigAdapter(appConfigurationRepo);
  }
}
