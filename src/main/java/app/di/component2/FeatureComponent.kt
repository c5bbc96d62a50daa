/*
 * Serves seat-selection components through the companion object. The companion creates one
 * ComponentFactory when it is initialised and hands every createComponent call to it.
 */
package app.di.component2

import seatselection.di.SeatSelectionComponent
import seatselection.di.SeatSelectionDependencies

interface FeatureComponent : SeatSelectionComponent {
    interface FeatureComponentFactory {
        fun createComponent(deps: SeatSelectionDependencies): SeatSelectionComponent
    }

    companion object : FeatureComponentFactory {
        private val factory = ComponentFactory.create()
        override fun createComponent(deps: SeatSelectionDependencies): SeatSelectionComponent {
            return factory.createComponent(deps)
        }
    }
}
