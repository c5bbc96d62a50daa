/*
 * Supplies ThemeSource only through the static provideService, which builds it with
 * DecorThemeFactory and throws NullPointerException if that returns null. Calling get() on an
 * instance always throws.
 */
package app.di2;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.config5.AppConfigRepo;
import ui.pricemap.ThemeSource;

public final class ServiceModule implements Factory<ThemeSource> {
  public static ThemeSource provideService(Application application,
      AppConfigRepo appConfigurationRepo) {
    return Preconditions.checkNotNullFromProvides(DecorThemeFactory.create(application, appConfigurationRepo));
  }

  @Override
  public ThemeSource get() {
    throw new UnsupportedOperationException("See factory method for injection");
  }
}
