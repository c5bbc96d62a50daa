/*
 * Supplies navigation objects from one Cicerone built around a SeatSelectionRouter that receives
 * Analytics, plus the base URL config taken from its provider. The router and the navigator holder
 * must come from the same Cicerone instance to stay linked.
 */
package app.di11

import analytics.Analytics
import app.seats3.SeatSelectionRouter
import baseurl.BaseUrlConfig
import baseurl.BaseUrlConfigProvider
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder

object NavigationModule {
    @JvmStatic
    fun getBaseUrlConfig(baseUrlConfigProvider: BaseUrlConfigProvider): BaseUrlConfig = baseUrlConfigProvider.baseUrlConfig

    @JvmStatic
    fun provideCicerone(analytics: Analytics): Cicerone<SeatSelectionRouter> = Cicerone.create(SeatSelectionRouter(analytics))

    @JvmStatic
    fun provideRouter(cicerone: Cicerone<SeatSelectionRouter>): SeatSelectionRouter = cicerone.router

    @JvmStatic
    fun provideNavigatorHolder(cicerone: Cicerone<SeatSelectionRouter>): NavigatorHolder = cicerone.getNavigatorHolder()
}
