/*
 * Implements ExternalDependencies by passing the given factory, logger and URL config straight
 * through, and derives cyroviaSource from the app config repository captured at construction.
 */
package cyrovia.di

import app.logging.AppLogger
import app.config5.AppConfigRepo
import app.tools.FilterConfig
import cyrovia.ProductSubgroup
import baseurl.BaseUrlConfig
import network.RetrofitFactory

class DefaultExternalDependencies(
    override val retrofitFactory: RetrofitFactory,
    override val appLogger: AppLogger,
    override val baseUrlConfig: BaseUrlConfig,
    configRepo: AppConfigRepo
) : ExternalDependencies {

    override val cyroviaSource: CyroviaSource = object : CyroviaSource {
        // A getter, not a stored value: each read builds a new FilterConfig from
        // configRepo.currentConfig, so a changed whitelist shows on the next read; toSet drops
        // duplicate subgroups.
        override val cyrovia: FilterConfig
            get() = FilterConfig(
                isWhitelistEnabled = false,
                subgroupWhitelist = configRepo.currentConfig
                    .productSubgroupWhiteList
                    .map { ProductSubgroup(it) }
                    .toSet()
            )
    }
}
