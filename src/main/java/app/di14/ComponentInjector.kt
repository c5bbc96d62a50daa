/*
 * Supplies injection into a PasswordUpdateFragment; Factory.create passes the AppDependencies to
 * the builder from FeatureComponent.createFactory() and returns what it builds.
 */
package app.di14

import account.passwordupdate.PasswordUpdateFragment

internal interface ComponentInjector {
    fun inject(target: PasswordUpdateFragment)

    interface ComponentBuilder {
        fun create(deps: AppDependencies): ComponentInjector
    }

    companion object Factory {
        fun create(deps: AppDependencies): ComponentInjector {
            return FeatureComponent.createFactory().create(deps)
        }
    }
}
