/*
 * Builds the AuthApi from a base URL and a RetrofitFactory. get() resolves both providers and
 * hands them to AuthApiModule.createAuthApi. The factory does no caching; AccountComponent wraps
 * it in DoubleCheck to keep one AuthApi per component.
 */
package app.di14;

import auth.api.AuthApi;
import baseurl.BaseUrl;
import network.RetrofitFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountRepositoryFactory implements Factory<AuthApi> {
  private final Provider<BaseUrl> baseUrlProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  public AccountRepositoryFactory(Provider<BaseUrl> baseUrlProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  public static AccountRepositoryFactory create(Provider<BaseUrl> baseUrlProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new AccountRepositoryFactory(baseUrlProvider, retrofitFactoryProvider);
  }

  /**
   * Throws NullPointerException if AuthApiModule.createAuthApi returns null, and can be called
   * directly without a factory instance.
   */
  public static AuthApi provideRepository(BaseUrl baseUrl, RetrofitFactory retrofitFactory) {
    return Preconditions.checkNotNullFromProvides(AuthApiModule.createAuthApi(baseUrl, retrofitFactory));
  }

  @Override
  public AuthApi get() {
    return provideRepository(baseUrlProvider.get(), retrofitFactoryProvider.get());
  }
}
