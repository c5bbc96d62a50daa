/*
 * Dagger component built from ComponentDependencies that injects SettingsFragment; the companion
 * create wraps the Dagger-generated factory.
 */
package di2

import app.injection6.SettingsFragment

@dagger.Component(dependencies = [ComponentDependencies::class])
interface Component {

    fun inject(target: SettingsFragment)

    @dagger.Component.Factory
    fun interface ComponentFactory {
        fun create(deps: ComponentDependencies): Component
    }

    companion object {

        fun create(deps: ComponentDependencies): Component =
            DaggerComponent.factory().create(deps)
    }
}
