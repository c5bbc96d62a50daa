/*
 * Dagger component for AgreementFragment that builds its graph only from an AgreementDeps instance
 * and exposes it through AgreementDependencies and FragmentComponent.
 */
package agreement2

import agreement.web.AgreementDependencies
import component.FragmentComponent
import dagger.Component

/**
 * Установка подключения для фрагмента [AgreementFragment].
 */
@Component(
        dependencies = [AgreementDeps::class]
)
interface AgreementComponent : AgreementDependencies, FragmentComponent {

    @Component.Factory
    interface ComponentBuilder {

        fun create(deps: AgreementDeps): AgreementComponent
    }

    companion object {

        /**
         * Shortcut over the generated factory; each call returns a new component.
         */
        fun create(deps: AgreementDeps): AgreementComponent = DaggerAgreementComponent.factory()
                .create(deps)
    }

    fun inject(target: AgreementFragment)
}
