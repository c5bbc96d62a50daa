/*
 * Holds whether subgroup whitelisting is on and which subgroups it admits.
 */
package app.tools

import cyrovia.ProductSubgroup

class FilterConfig(
    private val isWhitelistEnabled: Boolean,
    val subgroupWhitelist: Set<ProductSubgroup>,
) {

    val segmentState: Boolean
        get() = isWhitelistEnabled

}
