package app.di13;

import android.app.Application;

import review.AppSettings;

public final class ApplicationServiceFactory implements af.d_2<AppSettings> {
  private final rh.a_2<Application> applicationProvider;

  public ApplicationServiceFactory(rh.a_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationServiceFactory create(rh.a_2<Application> applicationProvider) {
    return new ApplicationServiceFactory(applicationProvider);
  }

  public static AppSettings provideService(Application application) {
    return af.g_2.d(ServiceModule.provideAppSettings(application));
  }

  @Override
  public AppSettings get() {
    return provideService(applicationProvider.get());
  }
}
