/*
 * Supplies an OnCompleteListener created by ProvidersModule.PROVIDERS.createOnCompleteListener
 * from an ApiClient, which is resolved on each get call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.whats_new.callbacks.OnCompleteListener;
import javax.inject.Provider;
import apiclient.ApiClient;

public final class UserSessionFactory implements Factory<OnCompleteListener> {
  private final Provider<ApiClient> apiProvider;

  public UserSessionFactory(Provider<ApiClient> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OnCompleteListener get() {
    return provideUserSession(apiProvider.get());
  }

  public static UserSessionFactory create(Provider<ApiClient> apiProvider) {
    return new UserSessionFactory(apiProvider);
  }

  public static OnCompleteListener provideUserSession(ApiClient api) {
    // A null listener raises NullPointerException; each get call asks ProvidersModule again rather
    // than reusing an earlier result.
    return Preconditions.checkNotNullFromProvides(ProvidersModule.PROVIDERS.createOnCompleteListener(api));
  }
}
