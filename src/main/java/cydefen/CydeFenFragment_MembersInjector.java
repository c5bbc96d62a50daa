package cydefen;

import app.inject.search.SuggestViewModel;

/**
 * Sets the injected field of a CydeFenFragment: the factory of its view model.
 */
public final class CydeFenFragment_MembersInjector {
  private CydeFenFragment_MembersInjector() {
  }

  public static void injectCydeFenViewModelFactory(CydeFenFragment instance,
      SuggestViewModel.Factory cydeFenViewModelFactory) {
    instance.cydeFenViewModelFactory = cydeFenViewModelFactory;
  }
}
