package app.di;

import android.app.Application;
import feature.FeatureComponent;

public final class ApplicationScopedFactory implements af.d_2<FeatureComponent> {
  private final rh.a_2<Application> provider;

  public ApplicationScopedFactory(rh.a_2<Application> provider) {
    this.provider = provider;
  }

  public static ApplicationScopedFactory create(rh.a_2<Application> provider) {
    return new ApplicationScopedFactory(provider);
  }

  /**
   * The FeatureComponent comes from LocationModule.provideLocationComponent, with the Application
   * as its only input.
   */
  public static FeatureComponent provideAppComponent(Application application) {
    return af.g_2.d(LocationModule.provideLocationComponent(application));
  }

  @Override
  public FeatureComponent get() {
    // The Application is resolved on every call, and this class keeps no result.
    return provideAppComponent(provider.get());
  }
}
