/*
 * Supplies an AirlineViewModel.Factory to an AirlineVelnoNorActivity by writing the activity's
 * viewModelFactory field directly.
 */
package app.velnoNor.binding;

import app.airline2.AirlineViewModel;

import ru.zenvinex.fares_table.view.AirlineVelnoNorActivity;

public final class VelnoNorActivityBinder {
    public static void injectViewModelFactory(AirlineVelnoNorActivity airlineVelnoNorActivity, AirlineViewModel.Factory factory) {
        airlineVelnoNorActivity.viewModelFactory = factory;
    }
}
