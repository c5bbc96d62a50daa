/*
 * Sets the activity's navigatorHolder field to the given Navigator; inject only delegates to
 * injectNavigatorHolder, and a later call overwrites an earlier value.
 */
package app.di.providers;

import app.navigation.core.Navigator;
import ru.zenvinex.activities.NavHostActivity;

public final class NavHostInjector {
  public static void injectNavigatorHolder(NavHostActivity instance, Navigator navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void inject(NavHostActivity instance, Navigator navigatorHolder) {
    injectNavigatorHolder(instance, navigatorHolder);
  }
}
