/*
 * Static setters that each write one dependency into a field of a SeatSelectionFragment. The field
 * each method fills is the one in its body, and its name differs from the method's name.
 */
package app.seatselection.ui;

import app.component7.ResultCallback;
import app.navigation.core.Navigator;
import app.seats3.SeatSelectionNavigator;
import app.seats3.SeatSelectionRouter;
import app.seatselection3.SeatSelectionFragment;

/**
 * Writes the seat selection container's injected fields, each by its type.
 */
public final class SeatSelectionFragment_Injector {
  public static void injectNavigator(SeatSelectionFragment instance, Navigator navigator) {
    instance.ciceroneHolder = navigator;
  }

  /**
   * The SeatSelectionNavigator argument lands in the fragment's navigator field.
   */
  public static void injectRouter(SeatSelectionFragment instance, SeatSelectionNavigator router) {
    instance.navigator = router;
  }

  public static void injectExternalRouter(SeatSelectionFragment instance,
      SeatSelectionRouter externalRouter) {
    instance.router = externalRouter;
  }

  /**
   * The ResultCallback is stored in the field named externalRouter.
   */
  public static void injectResultCallback(SeatSelectionFragment instance,
      ResultCallback resultCallback) {
    instance.externalRouter = resultCallback;
  }
}
