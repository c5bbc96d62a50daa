/*
 * Provides the Callbacks binding from SearchNavigationProvider.createSearchNavigator, given an
 * AppNavigator resolved on each get call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.navigation.AppNavigator;
import order.params.Callbacks;
import javax.inject.Provider;

public final class ValidatorFactory3 implements Factory<Callbacks> {
  /**
   * Despite its name, this provider yields the AppNavigator.
   */
  private final Provider<AppNavigator> configProvider;

  public ValidatorFactory3(Provider<AppNavigator> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Callbacks get() {
    return provideValidator(configProvider.get());
  }

  public static ValidatorFactory3 create(Provider<AppNavigator> configProvider) {
    return new ValidatorFactory3(configProvider);
  }

  public static Callbacks provideValidator(AppNavigator config) {
    // Only a non-null check is added; a null result from createSearchNavigator raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(SearchNavigationProvider.createSearchNavigator(config));
  }
}
