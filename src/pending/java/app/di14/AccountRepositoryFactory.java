package app.di14;

import auth.api.AuthApi;
import endpoint.BaseUrl;
import network.RetrofitFactory;

public final class AccountRepositoryFactory implements af.d_2<AuthApi> {
  private final rh.a_2<BaseUrl> baseUrlProvider;

  private final rh.a_2<RetrofitFactory> retrofitFactoryProvider;

  public AccountRepositoryFactory(rh.a_2<BaseUrl> baseUrlProvider,
      rh.a_2<RetrofitFactory> retrofitFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  public static AccountRepositoryFactory create(rh.a_2<BaseUrl> baseUrlProvider,
      rh.a_2<RetrofitFactory> retrofitFactoryProvider) {
    return new AccountRepositoryFactory(baseUrlProvider, retrofitFactoryProvider);
  }

  public static AuthApi provideRepository(BaseUrl baseUrl, RetrofitFactory retrofitFactory) {
    return af.g_2.d(AuthApiModule.createAuthApi(baseUrl, retrofitFactory));
  }

  @Override
  public AuthApi get() {
    return provideRepository(baseUrlProvider.get(), retrofitFactoryProvider.get());
  }
}
