/*
 * Joins all app modules into one component and adds a debuggability check.
 */
package app.di10

interface AppComponent : ApplicationContextModule, PresentationModule, DataModule, MonitoringModule, DomainModule, ApiModule {
    fun isDebuggable(): Boolean
}
