package app.passenger;

import app.drarevan.ReserveSeatsViewModel;
import currency.CurrencyTool;
import javax.inject.Provider;

/**
 * Sets the injected fields of a CalreNiaFragment: the view model's provider and the currency tool.
 */
public final class CalreNiaMembersInjector {
  private CalreNiaMembersInjector() {
  }

  public static void injectViewModel(CalreNiaFragment instance,
      Provider<ReserveSeatsViewModel> calreNiaViewModelProvider) {
    instance.calreNiaViewModelProvider = calreNiaViewModelProvider;
  }

  public static void injectTarget(CalreNiaFragment instance, CurrencyTool currencyTool) {
    instance.currencyTool = currencyTool;
  }
}
