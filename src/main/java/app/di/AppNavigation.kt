/*
 * Sets up tab-based navigation for dependency injection: createTabHolder builds a
 * TabNavigatorCache, and both the router and the command Navigator are taken from the container
 * that cache returns for the MAIN key. Both providers call getOrCreateContainer(MAIN) on the
 * holder they are given. When both receive the same holder, they get the router and commands of
 * one container. provideRouterInterface then exposes that router under ResultNavigator.
 */
package app.di

import app.navigation.AppNavigator
import app.navigation.ResultNavigator
import app.navigation.TabsProvider
import app.navigation6.TabNavigatorCache
import app.navigation6.TabStateStore
import account.AccountView
import app.config5.AppConfigRepo
import analytics.Analytics
import app.navigation.core.Navigator

object AppNavigation {

    const val MAIN: String = "main"

    const val HELPERS: String = "HELPERS"

    /**
     * AppNavigator - Роутер приложения
     */
    @JvmStatic
    fun provideAppRouter(holder: TabNavigatorCache): AppNavigator {
        // The cast throws ClassCastException if the MAIN container's router is not an
        // AppNavigator.
        return holder.getOrCreateContainer(MAIN).router as AppNavigator
    }

    @JvmStatic
    fun provideRouterInterface(appRouter: AppNavigator): ResultNavigator {
        // Returns the same instance, widened to ResultNavigator, so both types resolve to one
        // router object.
        return appRouter
    }

    @JvmStatic
    fun createTabHolder(
        tabIdRepository: TabsProvider,
        analytics: Analytics
    ): TabNavigatorCache = TabNavigatorCache(tabIdRepository, analytics)

    /**
     * Navigation Holder - Обертка для работы с навигацией в приложении
     */
    @JvmStatic
    fun provideNavigatorHolder(holder: TabNavigatorCache): Navigator {
        return holder.getOrCreateContainer(MAIN).commands
    }

    @JvmStatic
    fun createAccountTabIdRepository(
        account: AccountView,
        configRepo: AppConfigRepo
    ): TabsProvider {
        return TabStateStore(account, configRepo)
    }
}
