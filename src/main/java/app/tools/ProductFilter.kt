/*
 * Accepts every offer while whitelisting is off; otherwise accepts only offers whose subgroup is
 * in the configured whitelist set.
 */
package app.tools

import cyrovia.ProductOffer
import cyrovia.ProductSubgroup

class ProductFilter(
    private val config: FilterConfig,
) {
    fun accepts(product: ProductOffer): Boolean {
        val isWhitelist = config.segmentState
        if (!isWhitelist) {
            return true
        }

        val allowed = product.subgroup in config.subgroupWhitelist
        return allowed
    }
}
