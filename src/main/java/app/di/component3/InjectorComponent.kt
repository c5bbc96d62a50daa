/*
 * Dagger component that injects PersonalDataFragment from ComponentDependencies. The companion
 * create wraps the generated factory, so callers pass only the dependencies.
 */
package app.di.component3

import app.injection4.PersonalDataFragment
import dagger.Component

@Component(dependencies = [ComponentDependencies::class])
interface InjectorComponent {

    fun inject(target: PersonalDataFragment)

    @Component.Factory
    interface ComponentFactory {
        fun create(deps: ComponentDependencies): InjectorComponent
    }

    companion object {
        fun create(deps: ComponentDependencies): InjectorComponent {
            return DaggerInjectorComponent.factory().create(deps)
        }
    }
}
