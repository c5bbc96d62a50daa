/*
 * A Dagger factory that makes an AncOrderTokenStore from the logger its provider hands over.
 * newInstance serves callers that already hold a logger.
 */
package cyrovia.di;

import app.logging.AppLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AncOrderTokenStore on every get(); the component scopes it.
 */
public final class AncOrderTokenStoreFactory implements Factory<AncOrderTokenStore> {
  private final Provider<? extends AppLogger> appLoggerProvider;

  public AncOrderTokenStoreFactory(Provider<? extends AppLogger> appLoggerProvider) {
    this.appLoggerProvider = appLoggerProvider;
  }

  public static AncOrderTokenStoreFactory create(Provider<? extends AppLogger> appLoggerProvider) {
    return new AncOrderTokenStoreFactory(appLoggerProvider);
  }

  public static AncOrderTokenStore newInstance(AppLogger appLogger) {
    return new AncOrderTokenStore(appLogger);
  }

  @Override
  public AncOrderTokenStore get() {
    // Nothing is cached here: each call asks the provider again and returns a new store.
    return newInstance(appLoggerProvider.get());
  }
}
