/*
 * Builds a PaymentClient from a configuration pulled from the injected provider, creating a new
 * client on every get() with nothing cached.
 */
package di.payment;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentClientFactory implements Factory<PaymentClient> {
  private final Provider<payment.PaymentClientConfig> provider;

  public PaymentClientFactory(Provider<payment.PaymentClientConfig> provider) {
    this.provider = provider;
  }

  public static PaymentClientFactory create(Provider<payment.PaymentClientConfig> provider) {
    return new PaymentClientFactory(provider);
  }

  /**
   * Lets callers that already hold a config build a client without going through a provider.
   */
  public static PaymentClient createClient(payment.PaymentClientConfig config) {
    return new PaymentClient(config);
  }

  @Override
  public PaymentClient get() {
    return createClient(provider.get());
  }
}
