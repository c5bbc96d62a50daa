package app.di12;

import zk.l0_2;

/**
 * Supplies the IO scheduler from SchedulersModule on every get(). The nested holder creates the
 * single instance on first use.
 */
public final class SecondaryConfigProvider implements af.d_2<l0_2> {
  public static SecondaryConfigProvider instance() {
    return SecondaryConfigHolder.instance();
  }

  public static l0_2 provideConfig() {
    return af.g_2.d(SchedulersModule.getIoScheduler());
  }

  @Override
  public l0_2 get() {
    return provideConfig();
  }

  private static final class SecondaryConfigHolder {
    private static final SecondaryConfigProvider instance = new SecondaryConfigProvider();

    static SecondaryConfigProvider instance() {
      return instance;
    }
  }
}
