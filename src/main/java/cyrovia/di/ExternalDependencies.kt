package cyrovia.di

import app.logging.AppLogger
import baseurl.BaseUrlConfig
import network.RetrofitFactory

/**
 * Inputs supplied from outside; CyroviaModule builds CyroviaDependencies from them.
 */
interface ExternalDependencies {
    val appLogger: AppLogger
    val retrofitFactory: RetrofitFactory
    val baseUrlConfig: BaseUrlConfig

    val cyroviaSource: CyroviaSource
}
