/*
 * Declares an injector for AirlineVelnoNorActivity, built from VelnoNorDependencies through the
 * Dagger-generated factory that createBuilder returns.
 */
package velnoNor

import ru.zenvinex.fares_table.view.AirlineVelnoNorActivity

interface VelnoNorComponent {

    fun inject(target: AirlineVelnoNorActivity)

    interface Builder {
        fun build(deps: VelnoNorDependencies): VelnoNorComponent
    }

    companion object ComponentFactory {
        fun createBuilder(): Builder = DaggerVelnoNorComponent.factory()
    }

}
