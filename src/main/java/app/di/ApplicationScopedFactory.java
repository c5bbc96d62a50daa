/*
 * Supplies a feature.FeatureComponent that LocationModule.provideLocationComponent builds from the
 * Application. get() resolves the Application and hands it to the static method, which callers
 * already holding one can call directly.
 */
package app.di;

import android.app.Application;
import feature.FeatureComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationScopedFactory implements Factory<FeatureComponent> {
  private final Provider<Application> provider;

  public ApplicationScopedFactory(Provider<Application> provider) {
    this.provider = provider;
  }

  public static ApplicationScopedFactory create(Provider<Application> provider) {
    return new ApplicationScopedFactory(provider);
  }

  public static FeatureComponent provideAppComponent(Application application) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so no null
    // component is handed out.
    return Preconditions.checkNotNullFromProvides(LocationModule.provideLocationComponent(application));
  }

  @Override
  public FeatureComponent get() {
    return provideAppComponent(provider.get());
  }
}
