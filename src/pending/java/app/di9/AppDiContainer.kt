/*
 * Builds the app dependency graph once from a context and holds the resulting component for later
 * lookups. Modules are created in dependency order, each factory taking modules built before it,
 * and the results are then combined into one component.
 */
package app.di9

import android.app.Application
import android.content.Context
import app.di10.ApiModuleFactory
import app.di10.AppComponent
import app.di10.AppComponentFactory
import app.di10.ApplicationContextModuleFactory
import app.di10.DataModuleFactory
import app.di10.DomainModuleFactory
import insurance.InsuranceEvent
import app.di10.ReferenceModuleFactory
import app.logger.Logger

// Контейнер с единственный экземпляром AppComponent
object AppDiContainer {

    /**
     * Reading this before init has completed throws UninitializedPropertyAccessException.
     */
    lateinit var appModule: AppComponent

    fun isInitialized(): Boolean = this::appModule.isInitialized

    fun init(appContext: Context) {
        // Repeated calls return early, so only the first caller's context is used.
        if (isInitialized()) return
        Logger.log(this, "GalvenorDI init in ${Thread.currentThread().name}")
        // The cast throws ClassCastException if the application context is not an Application.
        val applicationContext = appContext.applicationContext as Application

        // The order matters. Each later factory takes modules built above it: data needs context
        // and API, domain needs data and API, and reference needs context, API and data.
        val applicationContextModule = ApplicationContextModuleFactory.create(applicationContext)
        val apiModule = ApiModuleFactory.create(applicationContextModule)
        val dataModule = DataModuleFactory.create(applicationContextModule, apiModule)
        val domainModule = DomainModuleFactory.create(dataModule, apiModule)
        val referenceModule = ReferenceModuleFactory.create(applicationContextModule, apiModule, dataModule)
        // The result built here is passed on as the search session data module.
        val searchSessionProviderImpl = InsuranceEvent.create(domainModule, referenceModule, apiModule, dataModule, applicationContextModule)

        // The assignment comes last, so isInitialized turns true only after every module is built.
        // If an earlier factory throws, the container stays uninitialized and a later init
        // retries.
        appModule = AppComponentFactory.create(
            applicationContextModule = applicationContextModule,
            domainModule = domainModule,
            referenceModule = referenceModule,
            searchSessionDataModule = searchSessionProviderImpl,
            dataModule = dataModule,
            apiModule = apiModule,
        )
    }
}
