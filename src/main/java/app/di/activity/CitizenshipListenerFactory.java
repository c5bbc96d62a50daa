package app.di.activity;

import citizenship.CountryResultListener;
import app.navigation.AppNavigator;
import dagger.internal.Preconditions;

/**
 * Provides the country picker's listener: the chosen country goes back as the request's result.
 */
public final class CitizenshipListenerFactory {
  private CitizenshipListenerFactory() {
  }

  public static CountryResultListener create(AppNavigator router) {
    return Preconditions.checkNotNullFromProvides(CountryPickerRouting.createCountryPicker(router));
  }
}
