/*
 * Provides a FirebaseAppLogger built from the context and ApplicationInfo2's build type isInternal
 * flag, which is read once when the logger is created.
 */
package app.di

import android.content.Context
import app.logging.FirebaseAppLogger
import app.main.ApplicationInfo2
import dagger.Module
import dagger.Provides

@Module
interface AppInfoModule {
  companion object {
    @Provides
    @JvmStatic
    fun createAppInfo(
        context: Context,
        applicationInfo: ApplicationInfo2,
    ): FirebaseAppLogger = FirebaseAppLogger(context, applicationInfo.buildType().isInternal)
  }
}
