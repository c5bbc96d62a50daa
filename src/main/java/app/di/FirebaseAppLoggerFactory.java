/*
 * Supplies a FirebaseAppLogger from AppInfoModule.createAppInfo, given a Context and an
 * ApplicationInfo2. On each get(), both providers are resolved in that order and the values are
 * passed to the static method. This class caches no result.
 */
package app.di;

import android.content.Context;
import app.logging.FirebaseAppLogger;
import app.main.ApplicationInfo2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirebaseAppLoggerFactory implements Factory<FirebaseAppLogger> {
  private final Provider<Context> contextProvider;

  /**
   * Kept separate from the context provider, so each input is fetched only when get() runs.
   */
  private final Provider<ApplicationInfo2> applicationInfoProvider;

  public FirebaseAppLoggerFactory(Provider<Context> contextProvider,
      Provider<ApplicationInfo2> applicationInfoProvider) {
    this.contextProvider = contextProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  public static FirebaseAppLoggerFactory create(Provider<Context> contextProvider,
      Provider<ApplicationInfo2> applicationInfoProvider) {
    return new FirebaseAppLoggerFactory(contextProvider, applicationInfoProvider);
  }

  public static FirebaseAppLogger provideFirebaseAppLogger(Context context,
      ApplicationInfo2 applicationInfo) {
    // If createAppInfo returns null, this throws NullPointerException, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(AppInfoModule.createAppInfo(context, applicationInfo));
  }

  @Override
  public FirebaseAppLogger get() {
    return provideFirebaseAppLogger(contextProvider.get(), applicationInfoProvider.get());
  }
}
