/*
 * Supplies an OrderLinkLauncher from DataModule.provideProcessInfoProvider, which takes an
 * Application. The static provide wraps the result in Dagger's non-null check.
 */
package app.di;

import android.app.Application;

import dagger.internal.Factory;
import app.dialog2.OrderLinkLauncher;
import dagger.internal.Preconditions;

public final class DatabaseFactory implements Factory<OrderLinkLauncher> {
  @Override
  public OrderLinkLauncher get() {
    return provide(null);
  }

  public static OrderLinkLauncher provide(Application app) {
    return Preconditions.checkNotNullFromProvides(DataModule.provideProcessInfoProvider(app));
  }
}
