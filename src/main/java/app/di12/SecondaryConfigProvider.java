package app.di12;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the IO scheduler from SchedulersModule on every get(). The nested holder creates the
 * single instance on first use.
 */
public final class SecondaryConfigProvider implements Factory<CoroutineDispatcher> {
  public static SecondaryConfigProvider instance() {
    return SecondaryConfigHolder.instance();
  }

  public static CoroutineDispatcher provideConfig() {
    return Preconditions.checkNotNullFromProvides(SchedulersModule.getIoScheduler());
  }

  @Override
  public CoroutineDispatcher get() {
    return provideConfig();
  }

  private static final class SecondaryConfigHolder {
    private static final SecondaryConfigProvider instance = new SecondaryConfigProvider();

    static SecondaryConfigProvider instance() {
      return instance;
    }
  }
}
