/*
 * Builds the AppSettings object from an Application. get() pulls the Application from the injected
 * provider and hands it to ServiceModule.provideAppSettings. The factory caches nothing itself, so
 * each get() builds a new result.
 */
package app.di13;

import android.app.Application;

import review.AppSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationServiceFactory implements Factory<AppSettings> {
  private final Provider<Application> applicationProvider;

  public ApplicationServiceFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationServiceFactory create(Provider<Application> applicationProvider) {
    return new ApplicationServiceFactory(applicationProvider);
  }

  /**
   * Throws NullPointerException when ServiceModule.provideAppSettings returns null, so a caller
   * never receives a null AppSettings.
   */
  public static AppSettings provideService(Application application) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.provideAppSettings(application));
  }

  @Override
  public AppSettings get() {
    return provideService(applicationProvider.get());
  }
}
