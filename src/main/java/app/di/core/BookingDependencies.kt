/*
 * Declares the booking dependency graph, built from a DependencyHolder and bound to the group size
 * fragment, with the companion delegating to ComponentFactory.create().
 */
package app.di.core

import app.travel.ui.TravelGroupSizeComposeFragment

public interface BookingDependencies {
    public fun interface Factory {
        public fun create(deps: DependencyHolder): BookingDependencies
    }

    public fun bind(target: TravelGroupSizeComposeFragment)

    public companion object : BookingDependencies.Factory by ComponentFactory.create()
}
