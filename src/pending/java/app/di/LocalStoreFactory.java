package app.di;

import feature.FeatureComponent;

public final class LocalStoreFactory implements af.d_2<location.SearchLastKnownCountryUseCase> {
  private final rh.a_2<FeatureComponent> provider;

  public LocalStoreFactory(rh.a_2<FeatureComponent> provider) {
    this.provider = provider;
  }

  public static LocalStoreFactory create(rh.a_2<FeatureComponent> provider) {
    return new LocalStoreFactory(provider);
  }

  /**
   * Needs the location FeatureComponent that ApplicationScopedFactory builds from the Application;
   * the use case is taken from that component.
   */
  public static location.SearchLastKnownCountryUseCase provideLocalStore(FeatureComponent featureComponent) {
    return af.g_2.d(LocationModule.provideLocationProvider(featureComponent));
  }

  @Override
  public location.SearchLastKnownCountryUseCase get() {
    return provideLocalStore(provider.get());
  }
}
