/*
 * Supplies the main CoroutineDispatcher from SchedulersModule to BookingService through a
 * stateless Factory. instance returns one shared object, and each get calls provideConfig again,
 * which throws if the module returns null.
 */
package app.di12;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrimaryConfigProvider implements Factory<CoroutineDispatcher> {
  public static PrimaryConfigProvider instance() {
    return PrimaryConfigHolder.instance();
  }

  public static CoroutineDispatcher provideConfig() {
    return Preconditions.checkNotNullFromProvides(SchedulersModule.getMainScheduler());
  }

  @Override
  public CoroutineDispatcher get() {
    return provideConfig();
  }

  /**
   * The JVM creates the instance when this holder class is first used, with no locking in this
   * code.
   */
  private static final class PrimaryConfigHolder {
    private static final PrimaryConfigProvider instance = new PrimaryConfigProvider();

    static PrimaryConfigProvider instance() {
      return instance;
    }
  }
}
