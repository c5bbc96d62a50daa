/*
 * A Dagger factory for CyroviaApi. get() pulls the base url and the Retrofit factory from their
 * providers and passes them to the constructor through newInstance, which callers holding both
 * values can also call directly.
 */
package cyrovia.di;

import baseurl.BaseUrl;
import dagger.internal.Factory;
import javax.inject.Provider;
import network.RetrofitFactory;

/**
 * Builds a new CyroviaApi on every get() from the cyrovia base url and the Retrofit factory.
 */
public final class CyroviaApiFactory implements Factory<CyroviaApi> {
  /**
   * Providers are kept rather than values, so each get() reads both of them again.
   */
  private final Provider<? extends BaseUrl> baseCyroviaUrlProvider;
  private final Provider<? extends RetrofitFactory> retrofitFactoryProvider;

  public CyroviaApiFactory(Provider<? extends BaseUrl> baseCyroviaUrlProvider, Provider<? extends RetrofitFactory> retrofitFactoryProvider) {
    this.baseCyroviaUrlProvider = baseCyroviaUrlProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  public static CyroviaApiFactory create(Provider<? extends BaseUrl> baseCyroviaUrlProvider, Provider<? extends RetrofitFactory> retrofitFactoryProvider) {
    return new CyroviaApiFactory(baseCyroviaUrlProvider, retrofitFactoryProvider);
  }

  /**
   * The url comes first and the Retrofit factory second, the order the constructor takes them in.
   */
  public static CyroviaApi newInstance(BaseUrl baseCyroviaUrl, RetrofitFactory retrofitFactory) {
    return new CyroviaApi(baseCyroviaUrl, retrofitFactory);
  }

  @Override
  public CyroviaApi get() {
    return newInstance(baseCyroviaUrlProvider.get(), retrofitFactoryProvider.get());
  }
}
