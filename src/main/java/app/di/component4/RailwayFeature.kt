/*
 * Declares a dependency interface extending AccountLinkDependencies, with a companion factory
 * built from FeatureDependencies and a build flag.
 */
package app.di.component4

import accountlink.di.AccountLinkDependencies
import accountlink.di.FeatureDependencies

interface RailwayFeature : AccountLinkDependencies {
    interface Factory {
        fun create(deps: FeatureDependencies, isBuildInternal: Boolean): AccountLinkDependencies
    }

    companion object {
        val factory: Factory = ComponentFactory.builder()
    }
}
