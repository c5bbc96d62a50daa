/*
 * Declares the four values that the account link component exposes to other modules. The empty
 * companion object lets Dependencies.kt attach its provide functions to it as extensions.
 */
package accountlink.di

import app.providers.TariffProvider
import app.railway.epics.RailwayStateStore
import railway.tariff.RailwayTariffResolver

/**
 * Точки взаимодействия с остальными модулями при помощи DI
 */
interface AccountLinkDependencies {
    val viewDependency: RailwayTariffResolver
    val repositoryDependency: app.providers.PlacesCompletable
    val navigationDependency: TariffProvider
    val analyticsDependency: RailwayStateStore

    companion object
}
