package app.order.di

import accountlink.di.AccountLinkDependencies
import railway.tariff.RailwayTariffResolver

/**
 * The order's railway texts come from the railway component's own resolver.
 */
interface RailwayAndTextsModule {
    companion object {
        @JvmStatic
        fun provideRailwayComponent(dependencies: AccountLinkDependencies): RailwayTariffResolver =
            dependencies.viewDependency
    }
}
