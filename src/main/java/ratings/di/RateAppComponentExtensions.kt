/*
 * Builds a RateAppComponent by handing its dependencies to ComponentProvider.create.
 */
package ratings.di

import app.di13.ComponentProvider

fun RateAppComponent.Companion.createRateAppComponent(
        deps: RateAppDependencies
): RateAppComponent {
    return ComponentProvider.create(deps)
}
