/*
 * Dagger component that takes every binding from LoginComponentDeps and injects them into
 * FennoNixFragment.
 */
package app.login.di

import dagger.Component
import fennonix.FennoNixFragment

@Component(
    dependencies = [LoginComponentDeps::class],
)
interface LoginComponent {
    fun inject(target: FennoNixFragment)

    @Component.Factory
    interface LoginComponentBuilder {
        fun build(deps: LoginComponentDeps): LoginComponent
    }

    companion object {
        /**
         * create wraps the factory so that callers pass only the deps object.
         */
        fun create(deps: LoginComponentDeps): LoginComponent {
            return DaggerLoginComponent.factory().build(deps)
        }
    }
}
