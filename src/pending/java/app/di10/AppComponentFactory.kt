/*
 * Assembles the application component from six separately built modules. AppComponentImpl uses
 * Kotlin interface delegation, so each module member is forwarded to the instance passed in. Only
 * isDebuggable is implemented here: it reads the application's flags through a check object run
 * inside LoggingExceptionHandler.runCatching.
 */
package app.di10

import android.content.pm.ApplicationInfo
import cloud.galvenor.mobile_sdk.utils.LoggingExceptionHandler

internal object AppComponentFactory {
    fun create(
        applicationContextModule: ApplicationContextModule,
        domainModule: DomainModule,
        monitoringModule: MonitoringModule,
        presentationModule: PresentationModule,
        dataModule: DataModule,
        apiModule: ApiModule,
    ): AppComponent = AppComponentImpl(
        applicationContextModule = applicationContextModule,
        domainModule = domainModule,
        monitoringModule = monitoringModule,
        presentationModule = presentationModule,
        dataModule = dataModule,
        apiModule = apiModule,
    )

    /**
     * Kept private, so callers only see the AppComponent interface that create returns.
     */
    private class AppComponentImpl(
        private val applicationContextModule: ApplicationContextModule,
        private val domainModule: DomainModule,
        private val monitoringModule: MonitoringModule,
        private val presentationModule: PresentationModule,
        private val dataModule: DataModule,
        private val apiModule: ApiModule,
    ) : AppComponent,
        ApplicationContextModule by applicationContextModule,
        PresentationModule by presentationModule,
        DataModule by dataModule,
        MonitoringModule by monitoringModule,
        DomainModule by domainModule,
        ApiModule by apiModule {

        // Evaluated on every call; falls back to false if the check fails
        override fun isDebuggable(): Boolean =
            LoggingExceptionHandler.runCatching(false, DebuggableCheck(applicationContextModule))

        private class DebuggableCheck(
            private val appContextModule: ApplicationContextModule,
        ) : () -> Boolean {
            // Tests one bit: with FLAG_DEBUGGABLE equal to 2, flags 6 give 6 and 2 = 2, so true;
            // flags 4 give 0, so false.
            override fun invoke(): Boolean =
                (appContextModule.getApplication().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }
    }
}
