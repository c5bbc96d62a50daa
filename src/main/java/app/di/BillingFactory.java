/*
 * Produces the FeatureDependencies object through StaticTextsModule.provideStaticTextsComponent,
 * feeding it a RetrofitFactory, a LocaleSettingSupplier, a BaseUrlProvider and an
 * AppEnvironmentRepository. get() pulls each provider once per call and passes the values
 * positionally to the static provide. FilterFactory in this package takes a FeatureDependencies of
 * the same type to obtain a BookingDataSource.
 */
package app.di;

import dagger.internal.Factory;
import environment.AppEnvironmentRepository;
import hosts.BaseUrlProvider;
import javax.inject.Provider;
import app.locale.LocaleSettingSupplier;
import network.RetrofitFactory;
import dependencies.FeatureDependencies;
import dagger.internal.Preconditions;

public final class BillingFactory implements Factory<FeatureDependencies> {
  private final Provider<RetrofitFactory> clientProvider;

  private final Provider<LocaleSettingSupplier> storeProvider;

  private final Provider<BaseUrlProvider> sessionProvider;

  private final Provider<AppEnvironmentRepository> settingsProvider;

  public BillingFactory(Provider<RetrofitFactory> clientProvider,
      Provider<LocaleSettingSupplier> storeProvider, Provider<BaseUrlProvider> sessionProvider,
      Provider<AppEnvironmentRepository> settingsProvider) {
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FeatureDependencies get() {
    // The argument order here must match provide's parameter order. Because the four types differ,
    // the compiler rejects a swap.
    return provide(clientProvider.get(), storeProvider.get(), sessionProvider.get(), settingsProvider.get());
  }

  public static BillingFactory create(Provider<RetrofitFactory> clientProvider,
      Provider<LocaleSettingSupplier> storeProvider, Provider<BaseUrlProvider> sessionProvider,
      Provider<AppEnvironmentRepository> settingsProvider) {
    return new BillingFactory(clientProvider, storeProvider, sessionProvider, settingsProvider);
  }

  public static FeatureDependencies provide(RetrofitFactory client, LocaleSettingSupplier store,
      BaseUrlProvider session, AppEnvironmentRepository settings) {
    return Preconditions.checkNotNullFromProvides(StaticTextsModule.provideStaticTextsComponent(client, store, session, settings));
  }
}
