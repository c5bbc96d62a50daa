/*
 * Sets up the in-app debug panel in three dependent steps. A DebugConfigRepository is backed by
 * the private shared preferences file "debug_data" and receives the environment's isDebug flag,
 * read once at construction. That repository, together with config state, the host keeper and the
 * environment, feeds DebugPanelComponentFactory to produce a ServiceLocator.
 * provideDebugPanelBuilder then needs both the repository and that locator to build the
 * DebugPanelApi entry point.
 */
package app.di

import android.content.Context
import app.di6.ServiceLocator
import app.settings2.ConfigStateStore
import app.settings2.DebugConfigRepository
import app.settings2.PrefsDebugConfigRepository
import l30.DebugPanelComponentFactory
import debugpanel.DebugPanelApi
import p30.DebugPanelFactory
import hosts.HostKeeper
import environment.AppEnvironmentRepository

/**
 * Public, unlike most sibling modules, so code outside the module can reach these providers.
 */
object DebugModule {

    /**
     * Tool for the debug panel settings within app to be changed.
     */
    @JvmStatic
    fun provideDebugConfigRepo(
        context: Context,
        appEnvironmentRepository: AppEnvironmentRepository
    ): DebugConfigRepository = PrefsDebugConfigRepository(
        context.getSharedPreferences("debug_data", Context.MODE_PRIVATE),
        appEnvironmentRepository.isDebug()
    )

    /**
     * Create dependencyInjection DebugPanelComponent
     */
    @JvmStatic
    fun createDebugPanelComponent(
        configRepo: ConfigStateStore,
        debugConfigRepo: DebugConfigRepository,
        hostKeeper: HostKeeper,
        appEnvironmentRepository: AppEnvironmentRepository
    ): ServiceLocator = DebugPanelComponentFactory.create(
        configRepo,
        debugConfigRepo,
        hostKeeper,
        appEnvironmentRepository
    )

    /**
     * DebugPanel entry point
     */
    @JvmStatic
    fun provideDebugPanelBuilder(
        debugConfigRepo: DebugConfigRepository,
        debugPanelComponent: ServiceLocator,
        appEnvironmentRepository: AppEnvironmentRepository
    ): DebugPanelApi = DebugPanelFactory.builder(
        debugConfigRepo,
        debugPanelComponent,
        appEnvironmentRepository
    )
}
