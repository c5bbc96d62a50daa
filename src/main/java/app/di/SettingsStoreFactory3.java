/*
 * Supplies an AdvertisingIdSource created by CoreProviders.createDataSource from a Context, which
 * is resolved on each get call; ApiClientFactory2 requests this type as one of its inputs.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;
import app.device.AdvertisingIdSource;
import javax.inject.Provider;

public final class SettingsStoreFactory3 implements Factory<AdvertisingIdSource> {
  private final Provider<Context> contextProvider;

  public SettingsStoreFactory3(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdvertisingIdSource get() {
    return provideSettingsStore(contextProvider.get());
  }

  public static SettingsStoreFactory3 create(Provider<Context> contextProvider) {
    return new SettingsStoreFactory3(contextProvider);
  }

  public static AdvertisingIdSource provideSettingsStore(Context context) {
    // A null data source raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(CoreProviders.createDataSource(context));
  }
}
