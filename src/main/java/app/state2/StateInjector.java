/*
 * Injects members by writing straight into SeatSelectionFragment fields, so those fields must stay
 * visible from this package and must not be final.
 */
package app.state2;

import currency.CurrencyTool;

import app.booking.seat.SeatSelectionViewModel;

import javax.inject.Provider;

public final class StateInjector {
  public static void injectBus(SeatSelectionFragment instance, CurrencyTool bus) {
    instance.currencyTool = bus;
  }

  public static void injectListener(SeatSelectionFragment instance,
      Provider<SeatSelectionViewModel> listener) {
    // Creates no view model here; it stores the provider itself for later get() calls.
    instance.viewModelProvider = listener;
  }
}
