/*
 * Supplies the IO dispatcher from SchedulersModule to the booking network services through a
 * stateless Factory. instance returns one shared object, and each get calls provideConfig again,
 * which throws if the module returns null.
 */
package app.di12;

import app.dispatchers.IoDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryConfigProvider implements Factory<IoDispatcher> {
  public static SecondaryConfigProvider instance() {
    return SecondaryConfigHolder.instance();
  }

  public static IoDispatcher provideConfig() {
    return Preconditions.checkNotNullFromProvides(SchedulersModule.getIoScheduler());
  }

  @Override
  public IoDispatcher get() {
    return provideConfig();
  }

  /**
   * The JVM creates the instance when this holder class is first used, with no locking in this
   * code.
   */
  private static final class SecondaryConfigHolder {
    private static final SecondaryConfigProvider instance = new SecondaryConfigProvider();

    static SecondaryConfigProvider instance() {
      return instance;
    }
  }
}
