/*
 * Supplies an ErrorReporter from DomainModule.provideDefaultSearchHelper, which takes no inputs.
 * The factory therefore holds no state, and one shared instance serves every caller.
 */
package app.di;

import app.locale2.ErrorReporter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultSchedulerFactory implements Factory<ErrorReporter> {
  @Override
  public ErrorReporter get() {
    return provide();
  }

  public static DefaultSchedulerFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static ErrorReporter provide() {
    return Preconditions.checkNotNullFromProvides(DomainModule.provideDefaultSearchHelper());
  }

  /**
   * The holder class is initialized only on first use of INSTANCE, and the JVM runs class
   * initialization once, so create() returns the same factory without locking.
   */
  private static final class SingletonHolder {
    private static final DefaultSchedulerFactory INSTANCE = new DefaultSchedulerFactory();
  }
}
