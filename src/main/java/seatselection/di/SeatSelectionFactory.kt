/*
 * Lets callers build the component through DefaultHolder, which hands deps to
 * FeatureComponent.createComponent.
 */
package seatselection.di

import app.di.component2.FeatureComponent

fun SeatSelectionComponent.DefaultHolder.createComponent(deps: SeatSelectionDependencies): SeatSelectionComponent {
    return FeatureComponent.createComponent(deps)
}
