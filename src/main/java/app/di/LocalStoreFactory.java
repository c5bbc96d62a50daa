/*
 * Supplies a location.SearchLastKnownCountryUseCase from LocationModule.locationRepository. Its
 * feature.FeatureComponent input is the type that ApplicationScopedFactory produces.
 */
package app.di;

import feature.FeatureComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalStoreFactory implements Factory<location.SearchLastKnownCountryUseCase> {
  private final Provider<FeatureComponent> provider;

  public LocalStoreFactory(Provider<FeatureComponent> provider) {
    this.provider = provider;
  }

  public static LocalStoreFactory create(Provider<FeatureComponent> provider) {
    return new LocalStoreFactory(provider);
  }

  public static location.SearchLastKnownCountryUseCase provideLocalStore(FeatureComponent featureComponent) {
    // A null use case from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(LocationModule.locationRepository(featureComponent));
  }

  @Override
  public location.SearchLastKnownCountryUseCase get() {
    return provideLocalStore(provider.get());
  }
}
