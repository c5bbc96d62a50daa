package app.di12;

import zk.l0_2;

/**
 * Supplies the main scheduler from SchedulersModule on every get(). The nested holder creates the
 * single instance on first use.
 */
public final class PrimaryConfigProvider implements af.d_2<l0_2> {
  public static PrimaryConfigProvider instance() {
    return PrimaryConfigHolder.instance();
  }

  public static l0_2 provideConfig() {
    return af.g_2.d(SchedulersModule.getMainScheduler());
  }

  @Override
  public l0_2 get() {
    return provideConfig();
  }

  private static final class PrimaryConfigHolder {
    private static final PrimaryConfigProvider instance = new PrimaryConfigProvider();

    static PrimaryConfigProvider instance() {
      return instance;
    }
  }
}
