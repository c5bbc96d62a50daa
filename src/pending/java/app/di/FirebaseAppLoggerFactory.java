package app.di;

import android.content.Context;
import app.logging.FirebaseAppLogger;
import app.main.ApplicationInfo2;

public final class FirebaseAppLoggerFactory implements af.d_2<FirebaseAppLogger> {
  private final rh.a_2<Context> contextProvider;

  private final rh.a_2<ApplicationInfo2> applicationInfoProvider;

  public FirebaseAppLoggerFactory(rh.a_2<Context> contextProvider,
      rh.a_2<ApplicationInfo2> applicationInfoProvider) {
    this.contextProvider = contextProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  public static FirebaseAppLoggerFactory create(rh.a_2<Context> contextProvider,
      rh.a_2<ApplicationInfo2> applicationInfoProvider) {
    return new FirebaseAppLoggerFactory(contextProvider, applicationInfoProvider);
  }

  /**
   * The logger is produced by AppInfoModule.createAppInfo from the Context and ApplicationInfo2,
   * passed through in that order.
   */
  public static FirebaseAppLogger provideFirebaseAppLogger(Context context,
      ApplicationInfo2 applicationInfo) {
    return af.g_2.d(AppInfoModule.createAppInfo(context, applicationInfo));
  }

  @Override
  public FirebaseAppLogger get() {
    // Both providers are read on each call.
    return provideFirebaseAppLogger(contextProvider.get(), applicationInfoProvider.get());
  }
}
