/*
 * Provides a CountryEnabledCheck obtained from LocalizationModule2.getLocalizationDictionary for a
 * ContextProvider; get resolves the ContextProvider each time and fails with NullPointerException
 * if the call returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.localization.context.ContextProvider;
import javax.inject.Provider;
import app.countries2.CountryEnabledCheck;

public final class LoggerFactory2 implements Factory<CountryEnabledCheck> {
  private final Provider<ContextProvider> clientProvider;

  public LoggerFactory2(Provider<ContextProvider> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public CountryEnabledCheck get() {
    return provideLogger(clientProvider.get());
  }

  public static LoggerFactory2 create(Provider<ContextProvider> clientProvider) {
    return new LoggerFactory2(clientProvider);
  }

  public static CountryEnabledCheck provideLogger(ContextProvider client) {
    // Only the declared return type matters here: whatever getLocalizationDictionary returns is
    // bound as CountryEnabledCheck.
    return Preconditions.checkNotNullFromProvides(LocalizationModule2.getLocalizationDictionary(client));
  }
}
